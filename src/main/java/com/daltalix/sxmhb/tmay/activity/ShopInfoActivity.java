/*
 * Collects a shop's profile in a form and lets the user pick a square logo. Tapping the logo asks
 * for camera permission, then opens a dialog to choose camera or album. The chosen image comes
 * back in onActivityResult, is passed to uCrop for a 1:1 crop, and the cropped file is loaded into
 * the logo view with Glide. The submit button checks that name, phone and address are filled in,
 * shows a pending-review toast and closes the screen.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.mirenor.zhushou.lt01.utils.XPermission;
import com.mirenor.zhushou.lt01.view.RxDialogChooseImage;
import com.mirenor.zhushou.lt01.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShopInfoActivity extends BaseActivity implements
        View.OnClickListener {

    private ImageView mIv_logo;
    private TextView mTvTitleDesc;
    private TextView mTvTitleLeft;
    private EditText mEt_name, mEt_phone, mEt_addr, mEt_net, mEt_desc;
    private TextView mTv_submit;
    /**
     * Output Uri of the last successful uCrop run, set in onActivityResult when the crop result
     * arrives.
     */
    private Uri mResultUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);

        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {

        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);

        mIv_logo = (ImageView) findViewById(R.id.iv_logo);
        mEt_name = (EditText) findViewById(R.id.et_name);
        mEt_phone = (EditText) findViewById(R.id.et_phone);
        mEt_addr = (EditText) findViewById(R.id.et_addr);
        mEt_net = (EditText) findViewById(R.id.et_net);
        mEt_desc = (EditText) findViewById(R.id.et_desc);
        mTv_submit = (TextView) findViewById(R.id.tv_submit);

        // Logo, submit and the title's back text all route to onClick below, which tells them
        // apart by view id.
        mIv_logo.setOnClickListener(this);
        mTv_submit.setOnClickListener(this);

        mTvTitleLeft.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("店铺资料");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_logo:
                doCamera();

                break;

            case R.id.tv_title_left:

                finish();
                break;

            // Only name, phone and address are read, each trimmed, so input of spaces alone counts
            // as empty; the website and description fields are not read here. The checks run in
            // order and stop at the first empty field, showing that field's own toast.
            case R.id.tv_submit:
                String name = mEt_name.getText().toString().trim();
                String phone = mEt_phone.getText().toString().trim();
                String addr = mEt_addr.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showMyToast(this, "请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMyToast(this, "请输入接单电话");
                    return;
                }
                if (TextUtils.isEmpty(addr)) {
                    ToastUtils.showMyToast(this, "请输入店铺地址");
                    return;
                }
                ToastUtils.showMyToast(this, "信息提交成功，请等待审核");
                finish();
                break;


        }
    }

    private void doCamera() {
        // 101 is this permission request's code. A grant opens the image-source dialog, and a
        // denial shows a tips dialog saying photos cannot be uploaded.
        XPermission.requestPermissions(this, 101,
                new String[]{Manifest.permission.CAMERA},
                new XPermission.OnPermissionListener() {

                    @Override
                    public void onPermissionGranted() {
                        // 选择图片来源
                        initDialogChooseImage();
                    }

                    @Override
                    public void onPermissionDenied() {
                        XPermission.showTipsDialog(ShopInfoActivity.this, "相机",
                                "无法上传照片");
                    }
                });
    }

    private void initDialogChooseImage() {
        // The dialog starts the camera or album itself, and those results come back to
        // onActivityResult under the codes handled there.
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5002://选择相册之后的处理
                if (resultCode == RESULT_OK) {
                    //通过ucrop进行图片裁剪
                    initUCrop(data.getData());
                }
                break;
            case 5001://选择照相机之后的处理
                if (resultCode == RESULT_OK) {
                    //通过ucrop进行图片裁剪
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case 5003://剪切图片返回

                loadHeadView(RxPhotoTool.cropImageUri);
                break;

            //ucrop
            case UCrop.REQUEST_CROP://cro图片后返回

                if (resultCode == RESULT_OK) {
                    // On success uCrop returns the cropped file's Uri, which is kept in mResultUri
                    // and shown at once.
                    mResultUri = UCrop.getOutput(data);
                    loadHeadView(mResultUri);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);

                }
                break;
            case UCrop.RESULT_ERROR://cro发生错误
                UCrop.getError(data);
                break;
        }
        // The super call runs after every case, so BaseActivity still receives each result.
        super.onActivityResult(requestCode, resultCode, data);
    }


    //初始化UCrop
    private void initUCrop(Uri imgUrl) {
        // Names the crop output after the current time to the second, as yyyyMMdd_HHmmss.jpeg in
        // the app cache dir. Two crops within the same second write to the same file.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.CHINA);
        long currentTime = System.currentTimeMillis();
        String imageName = formatter.format(new Date(currentTime));
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), imageName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        // Sets one allowed-gesture value for each of uCrop's three tabs.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.title_bg));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.title_bg));
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        // Forces a square crop and caps the result at 1000x1000 pixels. start(this) launches
        // UCropActivity, whose result returns here under UCrop.REQUEST_CROP.
        UCrop.of(imgUrl, destinationUri)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(this);
    }

    //显示图片
    private void loadHeadView(Uri resultUri) {
        // Converts the Uri to a file path so Glide loads from a File. DiskCacheStrategy.RESULT
        // caches the transformed image, and a tenth-size thumbnail is shown first at low priority.
        String headPath = RxPhotoTool.getImageAbsolutePath(this, resultUri);
        File file = new File(headPath);

        Glide.with(ShopInfoActivity.this).load(file)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .thumbnail(0.1f)
                .priority(Priority.LOW)
                .into(mIv_logo);
    }


}
