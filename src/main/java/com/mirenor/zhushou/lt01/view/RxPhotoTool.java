package com.mirenor.zhushou.lt01.view;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The uris of a photo being taken or cropped, and the file behind an image uri.
 */
public class RxPhotoTool {

    /**
     * Where the camera of RxDialogChooseImage (request 5001) saves its photo.
     */
    public static Uri imageUriFromCamera;
    /**
     * Read after a plain crop (request 5003); nothing in the app sets it.
     */
    public static Uri cropImageUri;

    /**
     * The file path of an image uri: a file uri gives its path, a content uri the file of its
     * media record.
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        // A file uri carries its path itself and needs no query.
        if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            return imageUri.getPath();
        }
        // Null is returned when the provider gives no cursor or no row.
        String path = null;
        Cursor cursor = context.getContentResolver().query(imageUri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the result has no DATA column.
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
