package com.mirenor.zhushou.lt01.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;

/**
 * Chooses where a new picture comes from: the camera (request 5001, the photo goes to
 * RxPhotoTool.imageUriFromCamera) or the gallery (request 5002, the picked image comes back in
 * the result's data). The activity handles both in onActivityResult.
 */
public class RxDialogChooseImage extends Dialog implements View.OnClickListener {

    public enum LayoutType {
        TITLE
    }

    private Activity mActivity;

    /**
     * layoutType only decides whether the title shows. The activity is also the one that receives
     * both results, so the dialog must be built with the activity that handles them.
     */
    public RxDialogChooseImage(Activity activity, LayoutType layoutType) {
        super(activity);
        mActivity = activity;
        setContentView(R.layout.dialog_choose_image);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setVisibility(layoutType == LayoutType.TITLE ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_file).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:
                // The photo is saved to a new media record, whose uri the activity reads back.
                ContentValues values = new ContentValues();
                // The millisecond timestamp gives each photo its own display name.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // The uri is kept in a static field, so only the latest camera request's uri is
                // held. The activity must read it before another camera tap replaces it.
                RxPhotoTool.imageUriFromCamera = mActivity.getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, RxPhotoTool.imageUriFromCamera);
                mActivity.startActivityForResult(camera, 5001);
                break;
            case R.id.tv_file:
                Intent gallery = new Intent(Intent.ACTION_PICK);
                gallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                mActivity.startActivityForResult(gallery, 5002);
                break;
            default:
                break;
        }
        // Every button closes the dialog, cancel included, and the camera and gallery buttons
        // launch their intent first.
        cancel();
    }
}
