/*
 * Edits the profile picture and nickname. Tapping the avatar asks for the camera permission and,
 * once granted, opens RxDialogChooseImage. Results for request codes 5001 and 5002 then arrive in
 * onActivityResult and are cropped to a square with UCrop; the cropped file is shown in the avatar
 * and remembered in mHeadPath. Save writes mHeadPath and the trimmed nickname to preferences
 * through RxSPTool, each only when non-empty, and then finishes. Leaving by the back arrow drops a
 * picked picture, because mHeadPath lives only in this instance.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltalix.sxmhb.tmay.R;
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
     * Absolute path of the last image shown in the avatar. It stays null until loadHeadView runs,
     * so saving before picking leaves the stored "headPath" untouched.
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
                // Each value is written only when non-empty, so saving with a blank name keeps the
                // earlier nickname rather than clearing it.
                if (!TextUtils.isEmpty(mHeadPath)) {
                    RxSPTool.putString(this, "headPath", mHeadPath);
                }
                if (!TextUtils.isEmpty(name)) {
                    RxSPTool.putString(this, "name", name);
                }
                EditUserinfoActivity.this.finish();
                break;
            case R.id.tv_title_left:
                EditUserinfoActivity.this.finish();
                break;
        }
    }

    private void doCamera() {
        // The chooser dialog opens only from the granted callback; a denial shows a tips dialog
        // about the camera and nothing else.
        XPermission.requestPermissions(this, 101, new String[]{Manifest.permission.CAMERA}, new XPermission.OnPermissionListener() {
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

    private void initDialogChooseImage() {
        final RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // picked from the gallery
            case 5002:
                if (resultCode == RESULT_OK) {
                    // A gallery pick hands its image back in the result intent, while the camera
                    // case below reads the static RxPhotoTool.imageUriFromCamera instead of the
                    // intent.
                    initUCrop(data.getData());
                }
                break;
            // taken with the camera
            case 5001:
                if (resultCode == RESULT_OK) {
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            // cropped by the system cropper
            case 5003:
                // This runs without a RESULT_OK check.
                loadHeadView(RxPhotoTool.cropImageUri);
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    // UCrop writes its output into the destination URI built in initUCrop and
                    // returns that URI in the result intent.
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
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initUCrop(Uri sourceUri) {
        // Names the output after the current time, to the second, in the app cache directory. Two
        // crops within the same second therefore share one file name, and the later one overwrites
        // the earlier.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = timeFormatter.format(new Date(time));
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), imageName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.title_bg));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.title_bg));
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);

        // A 1:1 aspect ratio with a 1000 by 1000 cap means, for example, that a 3000 by 2000 photo
        // comes back as a square of at most 1000 pixels per side.
        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(this);
    }

    private void loadHeadView(Uri sourceUri) {
        // The path is resolved from the URI before loading, and save later stores this path rather
        // than the URI.
        mHeadPath = RxPhotoTool.getImageAbsolutePath(this, sourceUri);
        File file = new File(mHeadPath);
        // Glide first shows a thumbnail at a tenth of the size, caches the transformed result on
        // disk, and loads at low priority.
        Glide.with(EditUserinfoActivity.this).load(file)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .thumbnail(0.1f)
                .priority(Priority.LOW)
                .into(mIv_head);
    }

}
