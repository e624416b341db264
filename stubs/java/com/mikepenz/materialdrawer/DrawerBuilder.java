/*
 * Stand-in for MaterialDrawer's DrawerBuilder (com.mikepenz.materialdrawer), which no registry
 * serves with the platform classes the app uses. build() lays a side panel over the activity's
 * content: header, one row (icon and name) per item, footer. The toolbar's navigation button
 * opens it; a tap on the shade beside it closes it; a tap on an item calls the
 * listener with that item and then closes the panel unless the listener returns true.
 */
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrawerBuilder {

    private Activity mActivity;
    private Toolbar mToolbar;
    private boolean mToggleAnimated;
    private int mSliderBackgroundColor = Color.WHITE;
    private View mHeader;
    private View mFooter;
    private final List<IDrawerItem> mItems = new ArrayList<>();
    private Drawer.OnDrawerItemClickListener mListener;

    public DrawerBuilder withActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public DrawerBuilder withToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        return this;
    }

    /** With true the toolbar shows the three-bar button that opens the panel. */
    public DrawerBuilder withActionBarDrawerToggleAnimated(boolean animated) {
        mToggleAnimated = animated;
        return this;
    }

    /** The panel lies in the activity's content, so it is always below the status bar. */
    public DrawerBuilder withDisplayBelowStatusBar(boolean displayBelowStatusBar) {
        return this;
    }

    /** The panel lies in the activity's content: the status bar stays as the activity set it. */
    public DrawerBuilder withTranslucentStatusBar(boolean translucentStatusBar) {
        return this;
    }

    public DrawerBuilder withSliderBackgroundColor(int color) {
        mSliderBackgroundColor = color;
        return this;
    }

    public DrawerBuilder withHeader(View header) {
        mHeader = header;
        return this;
    }

    public DrawerBuilder withFooter(View footer) {
        mFooter = footer;
        return this;
    }

    public DrawerBuilder addDrawerItems(IDrawerItem... items) {
        mItems.addAll(Arrays.asList(items));
        return this;
    }

    public DrawerBuilder withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public Drawer build() {
        Context context = mActivity;
        float dp = context.getResources().getDisplayMetrics().density;
        FrameLayout layer = new FrameLayout(context);
        layer.setVisibility(View.GONE);
        final Drawer drawer = new Drawer(layer);

        View shade = new View(context);
        shade.setBackgroundColor(0x99000000);
        shade.setOnClickListener(v -> drawer.closeDrawer());
        layer.addView(shade, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout slider = new LinearLayout(context);
        slider.setOrientation(LinearLayout.VERTICAL);
        slider.setBackgroundColor(mSliderBackgroundColor);
        // taps on the panel's empty parts stay on the panel
        slider.setClickable(true);
        int width = Math.min(context.getResources().getDisplayMetrics().widthPixels - (int) (56 * dp),
                (int) (320 * dp));
        layer.addView(slider, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START));

        if (mHeader != null) {
            slider.addView(mHeader, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Rows sit in a plain LinearLayout, so items past the panel's height are cut off;
        // MaterialDrawer scrolls them in a RecyclerView.
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        slider.addView(rows, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        for (int i = 0; i < mItems.size(); i++) {
            final IDrawerItem item = mItems.get(i);
            final int position = i;
            View row = item.generateView(context);
            row.setOnClickListener(v -> {
                if (mListener == null || !mListener.onItemClick(v, position, item)) {
                    drawer.closeDrawer();
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Header and footer stay fixed here; with withHeader and withFooter MaterialDrawer scrolls
        // them with the list.
        if (mFooter != null) {
            slider.addView(mFooter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // A plain layer over the content: no edge swipe opens it, as MaterialDrawer's DrawerLayout
        // does.
        ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
        content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (mToolbar != null) {
            // With false no icon is set here, though MaterialDrawer still shows its toggle and
            // only stops it turning into an arrow.
            if (mToggleAnimated) {
                mToolbar.setNavigationIcon(new MenuIcon((int) (24 * dp)));
            }
            mToolbar.setNavigationOnClickListener(v -> drawer.openDrawer());
        }
        return drawer;
    }

    /** The three white bars of the toolbar's button. */
    private static class MenuIcon extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;

        MenuIcon(int size) {
            mSize = size;
            mPaint.setColor(Color.WHITE);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float bar = b.height() / 12f;
            for (int i = 1; i <= 3; i++) {
                float middle = b.top + b.height() * i / 4f;
                canvas.drawRect(b.left + b.width() / 8f, middle - bar / 2, b.right - b.width() / 8f,
                        middle + bar / 2, mPaint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
