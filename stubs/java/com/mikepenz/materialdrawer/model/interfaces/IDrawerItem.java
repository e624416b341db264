/*
 * Stand-in for MaterialDrawer's IDrawerItem (com.mikepenz.materialdrawer), which no registry
 * serves with the platform classes the app uses: an item of the side panel.
 */
package com.mikepenz.materialdrawer.model.interfaces;

import android.content.Context;
import android.view.View;

public interface IDrawerItem {

    long getIdentifier();

    /** The row that the panel shows for this item. */
    View generateView(Context context);
}
