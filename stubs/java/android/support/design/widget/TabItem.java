/*
 * Stand-in for the design library's TabItem, which no registry serves: a tab declared as a child
 * of a TabLayout in a layout, showing its android:text. TabLayout makes it a tab when it is
 * added.
 */
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Unlike the library's, this view itself is the shown tab.
 */
public class TabItem extends TextView {

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // The selected tab's text is red, the others grey.
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFF44336, 0xFF666666}));
    }
}
