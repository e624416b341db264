/*
 * Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity), which no registry serves:
 * it shows the source image under a title bar in the request's colours; 完成 cuts the centre of
 * the image to the requested aspect ratio, shrinks it to the largest result size, writes it as
 * JPEG into the destination and returns RESULT_OK with it. An image that can't be read or
 * written returns UCrop.RESULT_ERROR with the cause. It has no gestures.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    /** The gestures Options.setAllowedGestures names for each tab. */
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    private Bitmap mSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            mSource = readImage(intent.getParcelableExtra(UCrop.EXTRA_SOURCE));
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        getWindow().setStatusBarColor(intent.getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, Color.BLACK));
        int barHeight = Math.round(48 * getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(intent.getIntExtra(UCrop.EXTRA_TOOLBAR_COLOR, Color.DKGRAY));
        TextView title = new TextView(this);
        title.setText("裁剪");
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setPadding(barHeight / 4, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, barHeight, 1));
        TextView done = new TextView(this);
        done.setId(android.R.id.button1);
        done.setText("完成");
        done.setTextColor(Color.WHITE);
        done.setGravity(Gravity.CENTER);
        done.setPadding(barHeight / 4, 0, barHeight / 4, 0);
        done.setOnClickListener(v -> cropAndSave());
        bar.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));

        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(mSource);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void cropAndSave() {
        Intent intent = getIntent();
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_DESTINATION);
        // The crop and the JPEG write run here on the main thread; uCrop does them in a background
        // task.
        Bitmap cropped = crop(mSource,
                intent.getFloatExtra(UCrop.EXTRA_RATIO_X, 0), intent.getFloatExtra(UCrop.EXTRA_RATIO_Y, 0),
                intent.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0), intent.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0));
        try (OutputStream out = "file".equals(destination.getScheme())
                ? new FileOutputStream(new File(destination.getPath()))
                : getContentResolver().openOutputStream(destination)) {
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + destination);
            }
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        // Only the destination comes back, whereas uCrop's answer also holds the crop's aspect
        // ratio, width, height and offsets.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, destination));
        finish();
    }

    /**
     * The centre of the image at ratio x:y (the whole image when no ratio is set), made smaller
     * when it is wider than maxWidth or taller than maxHeight.
     */
    private static Bitmap crop(Bitmap source, float x, float y, int maxWidth, int maxHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (x > 0 && y > 0) {
            if (width * y > height * x) {
                width = Math.max(1, Math.round(height * x / y));
            } else {
                height = Math.max(1, Math.round(width * y / x));
            }
        }
        Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        if (maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
            float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        return result;
    }

    private Bitmap readImage(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("no source image");
        }
        try (InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(new File(uri.getPath()))
                : getContentResolver().openInputStream(uri)) {
            // The image is decoded at full size and as stored, whereas uCrop samples large images
            // down and turns them by their EXIF orientation.
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not an image: " + uri);
            }
            return bitmap;
        }
    }

    private void finishWithError(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }
}
