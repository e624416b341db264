/*
 * Shows an adapter's rows side by side in a sideways-scrolling row. A LinearLayout is the scroll
 * view's only child; fillRow empties it and adds one view per adapter item, and an observer
 * registered on the adapter runs fillRow again whenever the data changes or is invalidated.
 */
package com.mirenor.zhushou.lt01.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list laid out left to right that scrolls sideways: one view per adapter row, made again
 * whenever the adapter's data changes.
 */
public class HorizontalListView extends HorizontalScrollView {

    private LinearLayout mRow;
    private ListAdapter mAdapter;
    /**
     * Any change or invalidation rebuilds the whole row.
     */
    private DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        // The row is the single child a HorizontalScrollView may hold.
        addView(mRow);
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // The old adapter is detached so its changes no longer rebuild this row.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fillRow();
    }

    private void fillRow() {
        // Old views are removed first, so a rebuild never leaves stale items.
        mRow.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // No recycled view is passed, so every rebuild makes each item view anew.
            mRow.addView(mAdapter.getView(i, null, mRow));
        }
    }
}
