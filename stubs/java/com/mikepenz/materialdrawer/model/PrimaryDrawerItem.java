/*
 * Stand-in for MaterialDrawer's PrimaryDrawerItem (com.mikepenz.materialdrawer), which no registry
 * serves with the platform classes the app uses: an item with an icon and a name, shown as one
 * row of the side panel.
 */
package com.mikepenz.materialdrawer.model;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class PrimaryDrawerItem implements IDrawerItem {

    private String mName;
    private int mIcon;
    private long mIdentifier = -1;

    public PrimaryDrawerItem withName(String name) {
        mName = name;
        return this;
    }

    public PrimaryDrawerItem withIcon(int iconRes) {
        mIcon = iconRes;
        return this;
    }

    public PrimaryDrawerItem withIdentifier(long identifier) {
        mIdentifier = identifier;
        return this;
    }

    @Override
    public long getIdentifier() {
        return mIdentifier;
    }

    @Override
    public View generateView(Context context) {
        float dp = context.getResources().getDisplayMetrics().density;
        TextView row = new TextView(context);
        row.setText(mName);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setTextColor(0xDE000000);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinHeight((int) (48 * dp));
        row.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
        row.setCompoundDrawablePadding((int) (24 * dp));
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(mIcon, 0, 0, 0);
        return row;
    }
}
