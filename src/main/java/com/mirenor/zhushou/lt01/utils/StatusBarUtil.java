/*
 * Lets a screen's content extend under the status bar and sets that bar's colour, either fully
 * transparent or a dark tint. A given view can be pushed down by the bar's height so its content
 * stays visible below the bar.
 */
package com.mirenor.zhushou.lt01.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets a screen draw under the status bar, for pages whose top is an image.
 */
public class StatusBarUtil {

    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setStatusBar(activity, needOffsetView, Color.TRANSPARENT);
    }

    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        // Black at alpha 112 of 255, roughly 44% opaque.
        setStatusBar(activity, needOffsetView, Color.argb(112, 0, 0, 0));
    }

    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTransparentForImageView(activity, needOffsetView);
    }

    private static void setStatusBar(Activity activity, View needOffsetView, int color) {
        Window window = activity.getWindow();
        // The translucent flag is cleared so the colour set below is used instead.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Content is laid out from the very top of the screen, under the bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (needOffsetView != null) {
            // Adds to the existing top padding, so calling this twice on one view offsets it
            // twice; e.g. padding 8 px with a 72 px bar becomes 80 px.
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(),
                    needOffsetView.getPaddingTop() + statusBarHeight(activity),
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 0 when the platform exposes no such dimension, leaving the padding
        // unchanged.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
