/*
 * Edits the profile photo and nickname. Tapping the head view asks for the camera permission
 * through XPermission and, once it is granted, opens RxDialogChooseImage. Results for the request
 * codes handled in onActivityResult (5001 after a photo and 5002 from the gallery, per the inline
 * comments) go to UCrop for a square crop. loadHeadView turns a cropped image into a file path,
 * keeps it in mHeadPath and shows it with Glide. Save writes mHeadPath and the trimmed nickname
 * through RxSPTool, each only when non-empty, and then finishes.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.utils.XPermission;
import com.mirenor.zhushou.lt01.view.CircleImageView;
import com.mirenor.zhushou.lt01.view.RxDialogChooseImage;
import com.mirenor.zhushou.lt01.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EditUserinfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private CircleImageView mIv_head;
    private EditText mEt_name;
    private EditText mEt_phone;
    private EditText mEt_addr;
    private TextView mTv_save;
    /**
     * Absolute path of the last image shown by loadHeadView; it stays null until a crop result
     * arrives.
     */
    private String mHeadPath;
    private Uri mResultUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_userinfo);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mIv_head = (CircleImageView) findViewById(R.id.iv_head);
        mEt_name = (EditText) findViewById(R.id.et_name);
        mEt_phone = (EditText) findViewById(R.id.et_phone);
        mEt_addr = (EditText) findViewById(R.id.et_addr);
        mTv_save = (TextView) findViewById(R.id.tv_save);

        mIv_head.setOnClickListener(this);
        mTv_save.setOnClickListener(this);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("个人资料");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                doCamera();
                break;
            case R.id.tv_save:
                String name = mEt_name.getText().toString().trim();
                // Each value is stored only when non-empty, so skipping the photo or leaving the
                // nickname blank writes nothing for that key.
                if (!TextUtils.isEmpty(mHeadPath)) {
                    RxSPTool.putString(this, "headPath", mHeadPath);
                }
                if (!TextUtils.isEmpty(name)) {
                    RxSPTool.putString(this, "name", name);
                }
                finish();
                break;
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    /**
     * 打开相机
     */
    private void doCamera() {
        // 101 is the request code given to XPermission. The chooser dialog opens only from the
        // granted callback, and a denial shows a tips dialog instead.
        XPermission.requestPermissions(this, 101, new String[]{
                Manifest.permission.CAMERA
        }, new XPermission.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                initDialogChooseImage();
            }

            @Override
            public void onPermissionDenied() {
                XPermission.showTipsDialog(EditUserinfoActivity.this, "相机", "无法上传照片");
            }
        });
    }

    /**
     * 修改头像选择对话框
     */
    private void initDialogChooseImage() {
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // For the gallery result, the picked image's Uri comes from the returned intent and is
            // handed to UCrop; a result other than RESULT_OK skips cropping.
            case 5002://相册成功后返回
                //裁剪框架
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    //开始裁剪
                    initUCrop(uri);
                }
                break;
            // For the camera result, the image Uri is read from RxPhotoTool.imageUriFromCamera
            // rather than from data.
            case 5001://拍照成功后返回
                //裁剪框架
                if (resultCode == RESULT_OK) {
                    //开始裁剪
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            // The plain-crop result is displayed from RxPhotoTool.cropImageUri.
            case 5003://普通裁剪后
                loadHeadView(RxPhotoTool.cropImageUri);
                break;
            // On success, UCrop.getOutput gives the Uri of the cropped file written to the
            // destination chosen in initUCrop, and that file is then shown.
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
        }
        // This is called after the switch, so the base class receives every result as well.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开裁剪对话框
     *
     * @param source 待裁剪的原图
     */
    private void initUCrop(Uri source) {
        // The destination is named from the current time down to the second plus .jpeg and placed
        // in the app cache directory, so crops started in different seconds get distinct files.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String destinationFileName = timeFormatter.format(new Date(time)) + ".jpeg";
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(
                UCropActivity.SCALE,
                UCropActivity.ROTATE,
                UCropActivity.ALL
        );
        //修改标题栏颜色
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.title_bg));
        //修改状态栏颜色
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.title_bg));
        //设置最大缩放
        options.setMaxScaleMultiplier(5);
        //设置图片在切换比例时的动画
        options.setImageToCropBoundsAnimDuration(666);
        // The 1:1 ratio and the 1000 by 1000 cap make the result square and at most 1000 pixels on
        // a side; a 3000 by 2000 source ends up no larger than 1000 by 1000.
        UCrop.of(source, destinationUri)
                //设置比例
                .withAspectRatio(1, 1)
                //设置最大结果尺寸
                .withMaxResultSize(1000, 1000)
                //配置
                .withOptions(options)
                .start(this);
    }

    /**
     * 获取并显示最新头像
     */
    private void loadHeadView(Uri uri) {
        // The Uri is converted to a filesystem path so it can be stored as a string on save and
        // loaded here as a File. Glide shows a tenth-size thumbnail first and caches the resized
        // result on disk.
        mHeadPath = RxPhotoTool.getImageAbsolutePath(this, uri);
        File file = new File(mHeadPath);
        Glide.with(this)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .thumbnail(0.1f)
                .priority(Priority.LOW)
                .into(mIv_head);
    }
}
