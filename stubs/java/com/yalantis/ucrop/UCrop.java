/*
 * Stand-in for uCrop (com.yalantis.ucrop), the image crop library, which no registry serves:
 * UCrop gathers a crop request (source, destination, aspect ratio, largest size, options) and
 * starts UCropActivity for it; getOutput and getError read the answer it returns.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    /** The request code start(Activity) uses. */
    public static final int REQUEST_CROP = 69;
    /** The result code of a crop that failed; getError(data) tells why. */
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_SOURCE = "ucrop.source";
    static final String EXTRA_DESTINATION = "ucrop.destination";
    static final String EXTRA_RATIO_X = "ucrop.ratio_x";
    static final String EXTRA_RATIO_Y = "ucrop.ratio_y";
    static final String EXTRA_MAX_WIDTH = "ucrop.max_width";
    static final String EXTRA_MAX_HEIGHT = "ucrop.max_height";
    static final String EXTRA_GESTURES = "ucrop.gestures";
    static final String EXTRA_TOOLBAR_COLOR = "ucrop.toolbar_color";
    static final String EXTRA_STATUS_BAR_COLOR = "ucrop.status_bar_color";
    static final String EXTRA_MAX_SCALE = "ucrop.max_scale";
    static final String EXTRA_ANIM_DURATION = "ucrop.anim_duration";
    static final String EXTRA_OUTPUT = "ucrop.output";
    static final String EXTRA_ERROR = "ucrop.error";

    private final Bundle mExtras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        mExtras.putParcelable(EXTRA_SOURCE, source);
        mExtras.putParcelable(EXTRA_DESTINATION, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        mExtras.putFloat(EXTRA_RATIO_X, x);
        mExtras.putFloat(EXTRA_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        mExtras.putInt(EXTRA_MAX_WIDTH, width);
        mExtras.putInt(EXTRA_MAX_HEIGHT, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        mExtras.putAll(options.mBundle);
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtras(mExtras);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** The destination holding the cropped image, from a RESULT_OK answer. */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    /** Why a RESULT_ERROR answer failed. */
    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * Looks of the crop screen. The gestures, zoom limit and animation time are kept with the
     * request; UCropActivity here has no gestures, so it only uses the colours.
     */
    public static class Options {

        private final Bundle mBundle = new Bundle();

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            mBundle.putIntArray(EXTRA_GESTURES, new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        public void setToolbarColor(int color) {
            mBundle.putInt(EXTRA_TOOLBAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            mBundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setMaxScaleMultiplier(float maxScaleMultiplier) {
            mBundle.putFloat(EXTRA_MAX_SCALE, maxScaleMultiplier);
        }

        public void setImageToCropBoundsAnimDuration(int durationMillis) {
            mBundle.putInt(EXTRA_ANIM_DURATION, durationMillis);
        }
    }
}
