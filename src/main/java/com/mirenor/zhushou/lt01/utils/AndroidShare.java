package com.mirenor.zhushou.lt01.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a share to one messaging app through the system's send intent.
 */
public class AndroidShare {

    /**
     * A text-only share; the only kind the app makes, so no image is ever sent.
     */
    public static final int TEXT = 0;

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private Context mContext;

    public AndroidShare(Context context) {
        mContext = context;
    }

    /**
     * type and image are ignored, so this always sends plain text.
     */
    public void shareWeChatFriend(String title, String text, int type, Uri image) {
        share(WECHAT_PACKAGE, "微信", title, text);
    }

    public void shareQQFriend(String title, String text, int type, Uri image) {
        share(QQ_PACKAGE, "QQ", title, text);
    }

    /**
     * setPackage limits the intent to that one app. If the app is missing, startActivity throws
     * ActivityNotFoundException, which is caught here, and the user is told to install it.
     */
    private void share(String packageName, String appName, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(packageName);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMyToast(mContext, "您还没有安装" + appName);
        }
    }
}
