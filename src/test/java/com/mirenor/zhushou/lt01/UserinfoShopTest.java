/*
 * Checks the image path from the chooser dialog through uCrop's crop screen into the profile head
 * and the shop logo. Native graphics are used so bitmaps are really encoded and decoded. crop
 * takes the crop request the screen started, presses the crop screen's confirm button and delivers
 * its result back. png builds solid test images, and read decodes the cropped file to check its
 * size. Name and headPath live in RxSPTool preferences shared by the edit screen and HomeActivity.
 * checkForm walks a form's required fields in order, for both the shop form and the apply form.
 */
package com.mirenor.zhushou.lt01;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.mirenor.zhushou.lt01.activity.BaiMiApplyActivity;
import com.mirenor.zhushou.lt01.activity.EditUserinfoActivity;
import com.mirenor.zhushou.lt01.activity.HomeActivity;
import com.mirenor.zhushou.lt01.activity.ShopInfoActivity;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.view.RxDialogChooseImage;
import com.mirenor.zhushou.lt01.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile (head image and name), the shop form and the red-envelope apply form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserinfoShopTest {

    /**
     * One application context is used for preferences, permissions, the cache dir and the content
     * resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Job 6: from the drawer's header, a gallery picture goes through the crop screen into the head; 保存 stores it and HomeActivity shows the name. */
    @Test
    public void galleryPictureIsCroppedIntoHeadAndShownAtHome() throws Exception {
        // Logged in with a name before Home is built, so the drawer shows that name and can be
        // tapped.
        RxSPTool.putBoolean(app, "isLogin", true);
        RxSPTool.putString(app, "name", "小锦鲤");
        // The controller is kept so Home can be paused and resumed after the edit.
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        HomeTest.openDrawer(home);
        ((View) HomeTest.onScreen(home, "小锦鲤").get(0).getParent()).performClick();
        Intent toEdit = shadowOf(home).getNextStartedActivity();
        // Camera is granted before the edit screen starts, so tapping the head opens the chooser
        // and not the tips dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        EditUserinfoActivity edit = Robolectric.buildActivity(EditUserinfoActivity.class, toEdit).setup().get();
        ImageView head = edit.findViewById(R.id.iv_head);
        Drawable before = head.getDrawable();

        head.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_file).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // 5002 is the request code the screen uses for a gallery pick; it is checked again in the
        // failure test.
        assertEquals(5002, pick.requestCode);
        // A 300 x 200 picture is written to the cache dir so that a file uri can be returned as
        // the pick.
        File picture = new File(app.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png(300, 200));
        }
        // Returning the file uri makes the screen start the crop request that crop() picks up.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent cropped = crop(edit);
        Bitmap square = read(UCrop.getOutput(cropped));
        // The 300 x 200 picture comes out 200 x 200: a square of its shorter side.
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());
        // The head is updated after the crop result, so the wait is for a different drawable
        // instance.
        Waits.idleUntil(() -> head.getDrawable() != before);

        ((EditText) edit.findViewById(R.id.et_name)).setText("小红");
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("小红", RxSPTool.getString(app, "name"));
        // The stored head path is the crop output file, not the picked picture.
        assertEquals(UCrop.getOutput(cropped).getPath(), RxSPTool.getString(app, "headPath"));
        assertTrue(edit.isFinishing());

        // Pause and resume let Home read the preferences again, so the drawer shows the new name.
        homeController.pause().resume();
        HomeTest.openDrawer(home);
        assertEquals(1, HomeTest.onScreen(home, "小红").size());
    }

    /** A camera photo (no data in its result) is cropped from the uri the chooser kept. */
    @Test
    public void cameraPhotoIsCroppedIntoShopLogo() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShopInfoActivity shop = Robolectric.buildActivity(ShopInfoActivity.class).setup().get();
        ImageView logo = shop.findViewById(R.id.iv_logo);
        Drawable before = logo.getDrawable();

        logo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(5001, camera.requestCode);
        // The capture intent's output uri is the one RxPhotoTool keeps in its static field, and
        // the crop later reads from it.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(RxPhotoTool.imageUriFromCamera, photo);
        // Registering a stream for that uri makes reading the photo yield a 120 x 160 png.
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png(120, 160)));
        // A null result stands for a camera reply that carries no data, so the screen must use the
        // kept uri.
        shadowOf(shop).receiveResult(camera.intent, Activity.RESULT_OK, null);

        Bitmap square = read(UCrop.getOutput(crop(shop)));
        // 120 x 160 is cropped to 120 x 120, the shorter side.
        assertEquals(120, square.getWidth());
        assertEquals(120, square.getHeight());
        Waits.idleUntil(() -> logo.getDrawable() != before);
    }

    /** Job 7: each empty field gets its message; a filled form answers and closes. */
    @Test
    public void shopAndApplyFormsAskForEachFieldThenAnswerAndClose() {
        // Fields, values and messages line up by index in the order the form checks them.
        checkForm(ShopInfoActivity.class, new int[]{R.id.et_name, R.id.et_phone, R.id.et_addr},
                new String[]{"老街面馆", "13800000000", "杭州市西湖区文三路1号"},
                "请输入店铺名称", "请输入接单电话", "请输入店铺地址");
        checkForm(BaiMiApplyActivity.class, new int[]{R.id.et_name, R.id.et_amount, R.id.et_content},
                new String[]{"开业大吉", "88", "新店开业，进店有礼"},
                "请输入红包名称", "请输入红包金额", "请输入红包内容");
    }

    /** A picture that can't be read fails the crop; that and a cancelled crop keep the head, and 保存 with nothing new keeps the stored values. */
    @Test
    public void failedOrCancelledCropKeepsHeadAndStoredValues() {
        // Stored before the edit screen starts, so it loads these values.
        RxSPTool.putString(app, "name", "小明");
        RxSPTool.putString(app, "headPath", "/data/head.jpeg");
        EditUserinfoActivity edit = Robolectric.buildActivity(EditUserinfoActivity.class).setup().get();
        ImageView head = edit.findViewById(R.id.iv_head);
        Drawable before = head.getDrawable();

        // A cancelled pick starts no crop.
        edit.onActivityResult(5002, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(edit).getNextStartedActivityForResult());
        // A missing file still starts a crop request, and the failure happens on the crop screen.
        edit.onActivityResult(5002, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(app.getCacheDir(), "missing.png"))));
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        // The crop screen can't read the picture, so it finishes at once with RESULT_ERROR and an
        // error attached.
        assertTrue(crop.isFinishing());
        assertEquals(UCrop.RESULT_ERROR, shadowOf(crop).getResultCode());
        assertNotNull(UCrop.getError(shadowOf(crop).getResultIntent()));
        shadowOf(edit).receiveResult(request.intent, UCrop.RESULT_ERROR, shadowOf(crop).getResultIntent());
        // Also delivers a cancelled crop result to the screen.
        edit.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_CANCELED, null);
        // Posted work is run before the head is checked, so a late update would be seen.
        ShadowLooper.idleMainLooper();
        // Same drawable object: neither the failed crop nor the cancelled one touched the head.
        assertSame(before, head.getDrawable());

        // Saving with nothing new keeps the stored name and head path.
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("小明", RxSPTool.getString(app, "name"));
        assertEquals("/data/head.jpeg", RxSPTool.getString(app, "headPath"));
    }

    /** Without the camera permission a tips dialog explains it and no chooser opens. */
    @Test
    public void deniedCameraShowsTipsInsteadOfChooser() {
        ShopInfoActivity shop = Robolectric.buildActivity(ShopInfoActivity.class).setup().get();
        // Camera was never granted here, so tapping the logo requests it.
        shop.findViewById(R.id.iv_logo).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(shop).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is delivered directly with request code 101.
        shop.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});

        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(tips).getMessage().toString();
        assertTrue(message, message.contains("相机") && message.contains("无法上传照片"));
        // None of the shown dialogs is the image chooser.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof RxDialogChooseImage);
        }
    }

    /** Taps 完成 on the crop screen the activity started and hands its answer back. */
    private static Intent crop(Activity activity) {
        // Pops the next for-result intent, which has to be the crop request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, request.requestCode);
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        crop.findViewById(android.R.id.button1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        // The crop screen's own result intent goes back to the screen as if the crop had returned
        // it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        return result;
    }

    /**
     * Each pass taps submit with field i and all later fields still empty, expects messages[i],
     * and only then fills field i. For the shop form the first tap yields 请输入店铺名称, the second
     * 请输入接单电话 and the third 请输入店铺地址. The tap after the loop has every field filled.
     */
    private static void checkForm(Class<? extends Activity> type, int[] fields, String[] values, String... messages) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        for (int i = 0; i < fields.length; i++) {
            activity.findViewById(R.id.tv_submit).performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("信息提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    private static Bitmap read(Uri file) throws Exception {
        // The uri's path is opened as a plain file, so this only reads file uris such as the crop
        // output.
        try (FileInputStream in = new FileInputStream(file.getPath())) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Builds a solid blue image of the given size and returns its PNG bytes; PNG is lossless, so
     * the quality argument of 100 has no effect.
     */
    private static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
