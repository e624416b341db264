package com.mirenor.zhushou.lt01.view.myviewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the current page at full size and scales the pages beside it down, keeping in place the
 * edge that faces the current page, so the neighbours peek in smaller.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the shown page and -1 / 1 for its left / right neighbour; farther
        // pages stay at the smallest size.
        float offset = Math.min(1f, Math.abs(position));
        // For example, position 0.5 gives offset 0.5 and scale 1 - 0.15 * 0.5 = 0.925, while
        // position -3 gives the minimum of 0.85.
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setPivotY(page.getHeight() / 2f);
        // Pivoting on the edge toward the centre keeps that edge still as the page shrinks, so the
        // gap to the shown page stays closed.
        if (position < 0) {
            page.setPivotX(page.getWidth());
        } else if (position > 0) {
            page.setPivotX(0);
        } else {
            page.setPivotX(page.getWidth() / 2f);
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
