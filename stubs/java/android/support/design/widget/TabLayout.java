/*
 * Stand-in for the design library's TabLayout, which no registry serves. The app never adds tabs
 * in code: its tabs are the TabItem children of the layout, in order, the first one selected. A
 * tap on a tab selects it and tells the listeners (unselected, selected, or reselected).
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private Tab mSelected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // A listener added twice is called twice; the library adds it once.
        mListeners.add(listener);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof TabItem) {
            // Each tab shares the row equally.
            params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            final Tab tab = new Tab(mTabs.size(), child);
            mTabs.add(tab);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(tab);
                }
            });
            if (mSelected == null) {
                mSelected = tab;
                child.setSelected(true);
            }
        }
        // Other children are added as they are; the library's TabLayout throws
        // IllegalArgumentException.
        super.addView(child, index, params);
    }

    private void select(Tab tab) {
        if (tab == mSelected) {
            for (OnTabSelectedListener listener : mListeners) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab old = mSelected;
        mSelected = tab;
        old.mView.setSelected(false);
        tab.mView.setSelected(true);
        for (OnTabSelectedListener listener : mListeners) {
            listener.onTabUnselected(old);
        }
        for (OnTabSelectedListener listener : mListeners) {
            listener.onTabSelected(tab);
        }
    }

    public static class Tab {

        private final int mPosition;
        private final View mView;

        Tab(int position, View view) {
            mPosition = position;
            mView = view;
        }

        public int getPosition() {
            return mPosition;
        }
    }

    public interface OnTabSelectedListener {

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
