/*
 * Exercises the task screens and the two app pages that download an apk and hand it to the
 * installer. Task lists, details and boards are read straight after setup, with no wait. tap pops
 * the intent that a row click started, and the next screen is built from it. downloadsAndInstalls
 * is shared by the app page and the big-task page and takes the provider authority, because the
 * two screens use different ones. askForStorage denies the storage permission and returns the
 * recorded request, so the test can answer it through onRequestPermissionsResult and check both
 * outcomes.
 */
package com.mirenor.zhushou.lt01;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.mirenor.zhushou.lt01.Screens.row;
import static com.mirenor.zhushou.lt01.Screens.start;
import static com.mirenor.zhushou.lt01.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.mirenor.zhushou.lt01.activity.JueDetailActivity;
import com.mirenor.zhushou.lt01.activity.MTAppDetailActivity;
import com.mirenor.zhushou.lt01.activity.MTGameActivity;
import com.mirenor.zhushou.lt01.activity.MTGameDetailActivity;
import com.mirenor.zhushou.lt01.activity.MTPaiHangActivity;
import com.mirenor.zhushou.lt01.activity.MTTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The task screens: task lists, their detail, the boards, and the app pages that download and install. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    /**
     * Passed as the url extra to both download screens. The bytes they fetch are compared with the
     * local app.apk file in downloadsAndInstalls.
     */
    private static final String APK_URL = "http://download.stub/download/app.apk";

    /**
     * The list is found by id because these screens use different list ids. Position is passed as
     * both the position and the id of the click.
     */
    private static Intent tap(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void moreTasksListAndOpenTheTaskDetail() {
        // No extras are needed, and the rows can be read right away with no wait.
        MTGameActivity activity = start(MTGameActivity.class);
        ListView list = activity.findViewById(R.id.grid_view);
        assertEquals("任务", text(activity, R.id.tv_title_desc));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("注册悦读小说并阅读10分钟", row(list, 1, R.id.tv_name));
        assertEquals("+1.20元", row(list, 1, R.id.tv_money));

        Intent next = tap(activity, R.id.grid_view, 1);
        assertEquals(MTAppDetailActivity.class.getName(), next.getComponent().getClassName());
        MTAppDetailActivity detail = Robolectric.buildActivity(MTAppDetailActivity.class, next).setup().get();
        assertEquals("任务详情", text(detail, R.id.tv_title_desc));
        assertEquals("注册悦读小说并阅读10分钟", text(detail, R.id.tv_name));
        // The detail is built from the tapped intent, so these texts show what the list handed on
        // for row 1.
        assertEquals("1.20元", text(detail, R.id.tv_num));
        assertEquals("新用户注册，连续阅读10分钟", text(detail, R.id.tv_money));
        assertEquals("https://page.sample-host.example/task/1002.html",
                shadowOf((WebView) detail.findViewById(R.id.web)).getLastLoadedUrl());
        // The left title button finishes the detail.
        detail.findViewById(R.id.tv_title_left).performClick();
        assertTrue(detail.isFinishing());

        // the second package's list hands the description on as well
        next = tap(start(com.daltalix.sxmhb.tmay.activity.MTGameActivity.class), R.id.grid_view, 1);
        assertEquals("新用户注册，连续阅读10分钟", text(Robolectric.buildActivity(
                com.daltalix.sxmhb.tmay.activity.MTAppDetailActivity.class, next).setup().get(), R.id.tv_money));
    }
    @Test
    public void taskCategoriesShowTheirTitleAndTasks() {
        // Each row gives the type extra, the expected header and the name of the first task.
        String[][] expected = {{"1", "快速审核", "关注公众号领红包"}, {"2", "简单关注", "关注美食短视频账号"},
                {"3", "投票砍价", "为萌宠大赛投一票"}, {"4", "认证绑卡", "实名认证理财账户"}};
        // The activity is kept outside the loop so the last category, type 4, is reused below.
        MTTaskActivity activity = null;
        for (String[] category : expected) {
            activity = start(MTTaskActivity.class, "type", category[0]);
            assertEquals(category[1], text(activity, R.id.tv_title_desc));
            assertEquals(category[2], row(activity.findViewById(R.id.grid_view), 0, R.id.tv_name));
        }
        // The second task of type 4 shows its description in the list row.
        assertEquals("绑定一张信用卡并开启提醒", row(activity.findViewById(R.id.grid_view), 1, R.id.tv_desc));

        MTAppDetailActivity detail = Robolectric.buildActivity(MTAppDetailActivity.class,
                tap(activity, R.id.grid_view, 1)).setup().get();
        assertEquals("开通信用卡还款提醒", text(detail, R.id.tv_name));
        // The list row's reward reaches the detail as 5.00元, the same form as 1.20元 above.
        assertEquals("5.00元", text(detail, R.id.tv_num));
        assertEquals("绑定一张信用卡并开启提醒", text(detail, R.id.tv_money));
    }

    @Test
    public void boardsShowTheirRanks() {
        // Type 1 to 3 pick the board; the header names which one.
        MTPaiHangActivity apprentices = start(MTPaiHangActivity.class, "type", "1");
        ListView list = apprentices.findViewById(R.id.list_view);
        assertEquals("周收徒榜", text(apprentices, R.id.tv_title_desc));
        assertEquals(4, list.getAdapter().getCount());
        // Ranks are 1-based text: row 1 shows "2", and row 0 of the total board shows "1".
        assertEquals("2", row(list, 1, R.id.tv_rank));
        assertEquals("阿杰", row(list, 1, R.id.tv_name));
        assertEquals("288元", row(list, 1, R.id.tv_money));

        MTPaiHangActivity week = start(MTPaiHangActivity.class, "type", "2");
        assertEquals("周收入榜", text(week, R.id.tv_title_desc));
        assertEquals("王大锤", row(week.findViewById(R.id.list_view), 0, R.id.tv_name));

        MTPaiHangActivity total = start(MTPaiHangActivity.class, "type", "3");
        list = total.findViewById(R.id.list_view);
        assertEquals("总收入榜", text(total, R.id.tv_title_desc));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("1", row(list, 0, R.id.tv_rank));
        assertEquals("赚钱小能手", row(list, 0, R.id.tv_name));
        assertEquals("12680元", row(list, 0, R.id.tv_money));
    }

    /** Taps 下载 and waits for the installer: the apk is downloaded with progress and handed over by the provider. */
    private static void downloadsAndInstalls(Activity activity, String authority) throws Exception {
        ProgressBar bar = activity.findViewById(R.id.progressbar);
        // The click starts the download when the permission is already granted.
        activity.findViewById(R.id.tv_down).performClick();
        // The bar becomes visible as soon as the click lands, before the download has finished.
        assertEquals(View.VISIBLE, bar.getVisibility());
        Waits.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent install = shadowOf(activity).getNextStartedActivity();
        // After the download the bar stands at 100 and is hidden again.
        assertEquals(100, bar.getProgress());
        assertEquals(View.INVISIBLE, bar.getVisibility());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The flags are exactly the read grant, so the installer can open the provider's uri and
        // nothing else is set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags());
        // The uri is the authority plus the file name, which is why each screen passes its own
        // authority.
        assertEquals(Uri.parse("content://" + authority + "/app.apk"), install.getData());
        // read through the descriptor the provider hands out; it is left open, as closing one needs
        // java.io opened to the host on Java 17
        ParcelFileDescriptor served = activity.getContentResolver().openFileDescriptor(install.getData(), "r");
        InputStream in = new FileInputStream(served.getFileDescriptor());
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads until read returns -1, copying n bytes on each pass so a short last read isn't
        // padded.
        for (int n; (n = in.read(buffer)) != -1; ) {
            apk.write(buffer, 0, n);
        }
        // Byte-for-byte equality with the apk on disk; the path is resolved from the test's
        // working directory.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/download/app.apk")), apk.toByteArray());
    }

    @Test
    public void appPageDownloadsAndInstalls() throws Exception {
        // Granted before the screen starts, so 下载 skips the request and downloads at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // json names the data file the screen shows, and url is the apk to fetch.
        MTGameDetailActivity activity = start(MTGameDetailActivity.class, "json", "MT应用详情.json", "url", APK_URL);
        assertEquals("应用详情", text(activity, R.id.tv_title_desc));
        assertEquals("消除乐园", text(activity, R.id.tv_name));
        assertEquals("3.5元", text(activity, R.id.tv_money));
        assertEquals("注意：需首次下载安装，重复安装无效", text(activity, R.id.tv_tip));
        // This screen's provider authority.
        downloadsAndInstalls(activity, "com.jiuzhou.guanwang.zero1111.installapk");
    }

    @Test
    public void bigTasksShowTheirTaskAndDownload() throws Exception {
        String[] names = {"闪电借钱", "省心保险", "超市到家", "开心斗地主", "信用卡申请", "股票开户", "二手好车", "旅行酒店"};
        // IDs 1 to 8 each start their own activity, and each shows the name at index id - 1.
        for (int id = 1; id <= names.length; id++) {
            assertEquals(names[id - 1], text(start(JueDetailActivity.class, "ID", "" + id, "url", APK_URL), R.id.tv_name));
        }
        // The grant comes after the loop, which only reads names and never clicks 下载.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JueDetailActivity activity = start(JueDetailActivity.class, "ID", "1", "url", APK_URL);
        assertEquals("￥88", text(activity, R.id.tv_money));
        // The leading space and the zero-padded day count are part of the expected text.
        assertEquals(" 剩余 05 天结束", text(activity, R.id.tv_time));
        assertEquals("1268人参加", text(activity, R.id.tv_num));
        assertEquals("1.下载安装后用手机号注册2.完成身份认证", text(activity, R.id.tv_tip));
        assertEquals("注册认证后截图提交，审核通过即发放奖励", text(activity, R.id.tv_content));
        assertEquals("注册并完成身份认证", text(activity, R.id.tv_desc));
        // The 下载 button carries a count after the dash.
        assertEquals("下载 - 2536", text(activity, R.id.tv_down));
        // The big-task page's provider authority differs from the app page's.
        downloadsAndInstalls(activity, "com.jiuzhou.guanwang.zero1112.installapk");
    }

    /** Without the storage permission the screen asks for it; 下载 then waits for the answer. */
    private static ShadowActivity.PermissionsRequest askForStorage(Activity activity) {
        // Denied explicitly, so the click below must ask for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.tv_down).performClick();
        // Robolectric records the permission request as a started intent. Popping it here means a
        // later getNextStartedActivity sees only intents started after the request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only storage is asked for.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        return request;
    }

    @Test
    public void deniedStorageShowsTheTipsAndDownloadsNothing() {
        MTGameDetailActivity activity = start(MTGameDetailActivity.class, "json", "MT应用详情.json", "url", APK_URL);
        ShadowActivity.PermissionsRequest request = askForStorage(activity);
        // The test delivers the denial itself, since no system prompt runs in Robolectric.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The tips dialog explains the storage access.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("读写存储"));
        assertTrue(dialog.isShowing());
        // The download never began, so the bar stays hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressbar).getVisibility());
        // Null, because the request intent was already popped in askForStorage and nothing else
        // started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storageGrantedWhenAskedStartsTheDownload() throws Exception {
        JueDetailActivity activity = start(JueDetailActivity.class, "ID", "3", "url", APK_URL);
        ShadowActivity.PermissionsRequest request = askForStorage(activity);
        // Nothing is downloaded while the answer is pending.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressbar).getVisibility());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // A grant starts the download straight from the permission callback, without a second tap
        // on 下载.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressbar).getVisibility());
        Waits.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Uri.parse("content://com.jiuzhou.guanwang.zero1112.installapk/app.apk"),
                shadowOf(activity).getNextStartedActivity().getData());
    }
}
