/*
 * Keeps at most one toast from this class on screen through the shared static toast field. Each
 * show cancels the previous toast before making a new one, and cancelMyToast dismisses it and
 * clears the field.
 */
package com.mirenor.zhushou.lt01.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.mirenor.zhushou.lt01.BaseApplication;

public class ToastUtils {

    private static Toast toast;

    public static void showMyToast(Context context, String content) {
        // Ignores the context argument and uses BaseApplication.getInstance() instead, with the
        // short duration.
        showToast(Toast.LENGTH_SHORT, BaseApplication.getInstance(), content);
    }

    public static void cancelMyToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public static void showToastLong(Activity mActivity, String s) {
        showToast(Toast.LENGTH_LONG, mActivity, s);
    }

    public static void showToast(int duration, Context context, String text) {
        if (toast != null) {
            // Cancels the earlier toast so a new message replaces it at once instead of queuing
            // behind it.
            toast.cancel();
        }
        toast = Toast.makeText(context, text, duration);
        toast.show();

    }
}
