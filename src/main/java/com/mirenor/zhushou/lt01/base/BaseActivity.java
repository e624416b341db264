/*
 * Gives screens a shared start: onCreate sets mContext to the activity and builds one loading
 * dialog, which subclasses show while data loads and showLoadError closes when a request fails.
 * Runtime permission answers are passed on to XPermission, which is how its listeners hear back.
 */
package com.mirenor.zhushou.lt01.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.mirenor.zhushou.lt01.utils.XPermission;
import com.mirenor.zhushou.lt01.view.RxLoadingDialog;

public abstract class BaseActivity extends Activity implements View.OnClickListener {

    protected Context mContext;
    protected RxLoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The dialog exists once super.onCreate returns, so subclasses may use it from their own
        // onCreate on.
        mDialog = new RxLoadingDialog(this);
    }

    /**
     * Unlike BaseFragment, nothing here calls these three; each subclass must call them itself.
     */
    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setViewData();

    protected void setStatusBar() {
    }

    /**
     * For a request that failed: closes the loading dialog and says so.
     */
    protected void showLoadError() {
        mDialog.cancel();
        ToastUtils.showMyToast(this, "获取数据失败，请检查网络后重试哦~");
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The framework handler runs first, then XPermission matches the request code to its
        // pending listener.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
