/*
 * Requests runtime permissions and reports one result to a listener. requestPermissions asks only
 * for the permissions not yet granted, or calls the listener at once if none are missing.
 * Otherwise it stores the request code and listener in static fields until
 * onRequestPermissionsResult, which BaseActivity forwards, matches the code, clears the pending
 * state and reports granted or denied. showTipsDialog explains a missing permission and offers to
 * open the app's settings page.
 */
package com.mirenor.zhushou.lt01.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and tells the listener the answer; BaseActivity hands the result
 * back through onRequestPermissionsResult.
 */
public class XPermission {

    /**
     * -1 means no request is pending.
     */
    private static int mRequestCode = -1;
    /**
     * Only one request is tracked; a second request before the first answer replaces this
     * listener.
     */
    private static OnPermissionListener mListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are asked for.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Everything already granted: the listener is called right away and nothing is stored.
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mListener = listener;
        activity.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Answers for another code, or with nothing pending, are ignored.
        if (requestCode != mRequestCode || mListener == null) {
            return;
        }
        OnPermissionListener listener = mListener;
        // Cleared before calling back, so a listener that starts a new request keeps that new
        // state.
        mListener = null;
        mRequestCode = -1;
        // One refused permission makes the whole request denied, reported once.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionDenied();
                return;
            }
        }
        // An empty result, which Android sends when the request is interrupted, counts as denied.
        if (grantResults.length > 0) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    public static void showTipsDialog(final Context context, String permission, String reason) {
        new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("当前应用缺少" + permission + "权限，" + reason + "。请点击\"设置\"-\"权限\"打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", (dialog, which) -> {
                    // The settings button opens this app's details page, where the user can grant
                    // permissions by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                })
                .show();
    }
}
