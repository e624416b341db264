/*
 * Stand-in for MaterialDrawer's Drawer (com.mikepenz.materialdrawer), which no registry serves
 * with the platform classes the app uses: the side panel that DrawerBuilder lays over an
 * activity's content, and the listener of taps on its items.
 */
package com.mikepenz.materialdrawer;

import android.view.View;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class Drawer {

    public interface OnDrawerItemClickListener {
        /**
         * @param position the item's place among the panel's items, from 0
         * @return true when the tap is handled in full; false lets the panel close after it
         */
        boolean onItemClick(View view, int position, IDrawerItem drawerItem);
    }

    /** The layer over the content: a dim shade with the panel at its start. */
    private final View mLayer;

    Drawer(View layer) {
        mLayer = layer;
    }

    public void openDrawer() {
        // Shown at once, with no slide or fade, unlike MaterialDrawer's animated DrawerLayout.
        mLayer.setVisibility(View.VISIBLE);
    }

    public void closeDrawer() {
        mLayer.setVisibility(View.GONE);
    }
}
