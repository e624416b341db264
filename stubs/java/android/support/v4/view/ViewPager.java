/*
 * Stand-in for the support library's ViewPager, which no registry serves: pages side by side,
 * one page wide each with a margin between them, that a horizontal swipe moves by one. It keeps
 * the pages within the offscreen limit of the current one (asking the PagerAdapter for them and
 * giving the others back) and hands each page's position to the PageTransformer.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Lays the pages out side by side at pageStep intervals and keeps only the adapter's items within
 * the offscreen limit of mCurItem, through populate. After each layout it scrolls to mCurItem
 * times pageStep, unless a drag is under way. Unlike the support library's ViewPager, page changes
 * jump with no animation and have no page-change listeners. A swipe turns the page by drag
 * distance alone and ignores fling speed.
 */
public class ViewPager extends ViewGroup {

    private final List<ItemInfo> mItems = new ArrayList<>();
    private final List<View> mDrawingOrder = new ArrayList<>();
    private final int mTouchSlop;
    private PagerAdapter mAdapter;
    private int mCurItem;
    private int mOffscreenPageLimit = 1;
    private int mPageMargin;
    private PageTransformer mPageTransformer;
    private boolean mReverseDrawingOrder;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public void setPageMargin(int marginPixels) {
        mPageMargin = marginPixels;
        requestLayout();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            for (ItemInfo info : mItems) {
                mAdapter.destroyItem(this, info.position, info.object);
            }
            mItems.clear();
        }
        mAdapter = adapter;
        mCurItem = 0;
        populate();
        requestLayout();
    }

    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        mCurItem = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        populate();
        requestLayout();
        // Jumps straight to the page, whereas the library's setCurrentItem(int) animates the
        // scroll once the pager has been laid out.
        scrollTo(mCurItem * pageStep(), 0);
        transformPages();
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        mReverseDrawingOrder = reverseDrawingOrder;
        mPageTransformer = transformer;
        setChildrenDrawingOrderEnabled(transformer != null);
        transformPages();
    }

    /** Keeps the pages from mCurItem - limit to mCurItem + limit, and only those. */
    private void populate() {
        if (mAdapter == null) {
            return;
        }
        int first = Math.max(0, mCurItem - mOffscreenPageLimit);
        int last = Math.min(mAdapter.getCount() - 1, mCurItem + mOffscreenPageLimit);
        Iterator<ItemInfo> it = mItems.iterator();
        while (it.hasNext()) {
            ItemInfo info = it.next();
            if (info.position < first || info.position > last) {
                mAdapter.destroyItem(this, info.position, info.object);
                it.remove();
            }
        }
        for (int i = first; i <= last; i++) {
            if (infoOfPosition(i) == null) {
                mItems.add(new ItemInfo(mAdapter.instantiateItem(this, i), i));
            }
        }
    }

    private ItemInfo infoOfPosition(int position) {
        for (ItemInfo info : mItems) {
            if (info.position == position) {
                return info;
            }
        }
        return null;
    }

    private ItemInfo infoOfChild(View child) {
        for (ItemInfo info : mItems) {
            if (mAdapter.isViewFromObject(child, info.object)) {
                return info;
            }
        }
        return null;
    }

    private int clientWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageStep() {
        return clientWidth() + mPageMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = MeasureSpec.makeMeasureSpec(clientWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo info = infoOfChild(child);
            if (info != null) {
                int left = getPaddingLeft() + info.position * pageStep();
                child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
        if (!mDragging) {
            scrollTo(mCurItem * pageStep(), 0);
        }
        transformPages();
    }

    /** Position of each page against the shown one: 0 shown, -1 one page left, 1 one right. */
    private void transformPages() {
        if (mPageTransformer == null || clientWidth() <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float position = (child.getLeft() - getPaddingLeft() - getScrollX()) / (float) clientWidth();
            mPageTransformer.transformPage(child, position);
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Pages are drawn from left to right, or from right to left when asked to reverse.
        mDrawingOrder.clear();
        for (int j = 0; j < childCount; j++) {
            mDrawingOrder.add(getChildAt(j));
        }
        Collections.sort(mDrawingOrder, new Comparator<View>() {
            @Override
            public int compare(View a, View b) {
                int order = Integer.compare(a.getLeft(), b.getLeft());
                return mReverseDrawingOrder ? -order : order;
            }
        });
        return indexOfChild(mDrawingOrder.get(i));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    int max = (mAdapter.getCount() - 1) * pageStep();
                    scrollTo((int) Math.max(0, Math.min(max, mCurItem * pageStep() - dx)), 0);
                    transformPages();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // A drag of a quarter page or more turns the page that way.
                    int next = mCurItem;
                    if (dx <= -clientWidth() / 4f) {
                        next++;
                    } else if (dx >= clientWidth() / 4f) {
                        next--;
                    }
                    // Cancel is handled like a lift here, so a cancelled drag can still turn the
                    // page, whereas the library's ViewPager scrolls back to the current page on
                    // cancel.
                    setCurrentItem(next);
                }
                return true;
        }
        return true;
    }

    private static class ItemInfo {
        final Object object;
        final int position;

        ItemInfo(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    public interface PageTransformer {

        /** position: the page's place against the shown page, in page widths (0 shown). */
        void transformPage(View page, float position);
    }
}
