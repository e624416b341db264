/*
 * Collects a shop's profile: a logo taken by camera or picked from the gallery and cropped square,
 * plus name, phone, address and other text fields. Tapping the logo asks for the camera permission
 * and then opens a photo chooser dialog. The picked image returns through onActivityResult, goes
 * to UCrop, and the cropped file is loaded into the logo view. Submitting checks that name, phone
 * and address are filled, shows a confirmation toast and closes the screen.
 */
package com.mirenor.zhushou.lt01.activity;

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
import com.mirenor.zhushou.lt01.R;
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

public class ShopInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mIv_logo;
    private EditText mEt_name;
    private EditText mEt_phone;
    private EditText mEt_addr;
    private EditText mEt_net;
    private EditText mEt_desc;
    private TextView mTv_submit;

    /**
     * Set from UCrop's output each time a crop finishes with RESULT_OK.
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
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mIv_logo = findViewById(R.id.iv_logo);
        mEt_name = findViewById(R.id.et_name);
        mEt_phone = findViewById(R.id.et_phone);
        mEt_addr = findViewById(R.id.et_addr);
        mEt_net = findViewById(R.id.et_net);
        mEt_desc = findViewById(R.id.et_desc);
        mTv_submit = findViewById(R.id.tv_submit);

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
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.iv_logo:
                doCamera();
                break;
            case R.id.tv_submit:
                // The values are trimmed, so input of only spaces counts as empty. The checks run
                // in name, phone, address order and stop at the first empty one, each with its own
                // toast.
                String s_name = mEt_name.getText().toString().trim();
                String s_phone = mEt_phone.getText().toString().trim();
                String s_addr = mEt_addr.getText().toString().trim();
                if (TextUtils.isEmpty(s_name)) {
                    ToastUtils.showMyToast(this, "请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(s_phone)) {
                    ToastUtils.showMyToast(this, "请输入接单电话");
                    return;
                }
                if (TextUtils.isEmpty(s_addr)) {
                    ToastUtils.showMyToast(this, "请输入店铺地址");
                    return;
                }

                // Only the three fields above are checked; the web and description fields may be
                // left empty.
                ToastUtils.showMyToast(this, "信息提交成功，请等待审核");
                finish();
                break;
        }
    }

    private void doCamera() {
        // Request code 101 tags this permission request. The chooser dialog opens only on grant,
        // and a denial shows a tips dialog that names the camera.
        XPermission.requestPermissions(this, 101, new String[]{Manifest.permission.CAMERA},
                new XPermission.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        initDialogChooseImage();
                    }

                    @Override
                    public void onPermissionDenied() {
                        XPermission.showTipsDialog(ShopInfoActivity.this, "相机",
                                "无法上传照片");
                    }
                });
    }

    /**
     * 初始化照片选择弹窗
     */
    private void initDialogChooseImage() {
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this,
                RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The crop flow works like this: codes 5001 (camera) and 5002 (gallery) pass their image
        // to initUCrop, UCrop answers under UCrop.REQUEST_CROP, and a successful crop is shown
        // through loadHeadView.
        switch (requestCode) {
            // 处理裁剪返回结果
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    mResultUri = UCrop.getOutput(data);
                    loadHeadView(mResultUri);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                }
                break;
            case UCrop.RESULT_ERROR:
                UCrop.getError(data);
                break;

            // 选择图库返回
            case 5002:
                if (resultCode == RESULT_OK) {
                    initUCrop(data.getData());
                }
                break;

            // 拍照后返回
            case 5001:
                if (resultCode == RESULT_OK) {
                    // The camera result is not read from data. The Uri comes from
                    // RxPhotoTool.imageUriFromCamera, which must already point at the captured
                    // photo.
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;

            // 处理剪切后的结果
            case 5003:
                // This case does not check resultCode before loading RxPhotoTool.cropImageUri.
                loadHeadView(RxPhotoTool.cropImageUri);
                break;
        }

        // The super call runs after every case, so the base class still receives each result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化裁剪
     *
     * @param imageUri Uri
     */
    private void initUCrop(Uri imageUri) {
        // The destination is a JPEG in the cache dir, named by the current time to the second in
        // yyyyMMdd_HHmmss form. Two crops started within the same second reuse one file name.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = timeFormatter.format(new Date(time));
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), imageName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        // Users may zoom up to five times and rotate. 666 is the animation time in milliseconds
        // for snapping the image back inside the crop bounds.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.title_bg));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.title_bg));
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        // The crop is fixed at a 1:1 ratio, and the result is scaled down to at most 1000 by 1000
        // pixels, so a 3000-pixel square selection comes back as 1000 by 1000. start(this)
        // delivers the result to onActivityResult under UCrop.REQUEST_CROP.
        UCrop.of(imageUri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(this);
    }

    private void loadHeadView(Uri uri) {
        // The Uri is turned into an absolute file path so that Glide loads a File. RESULT caching
        // keeps the resized output on disk, and LOW priority lets other loads go first.
        String headPath = RxPhotoTool.getImageAbsolutePath(this, uri);
        File file = new File(headPath);
        Glide.with(this).load(file)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .thumbnail(0.1f)
                .priority(Priority.LOW)
                .into(mIv_logo);
    }
}
