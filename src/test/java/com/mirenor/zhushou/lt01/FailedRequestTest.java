/*
 * Points the HTTP proxy port setting at a port where connections are refused, so every screen's
 * request fails. It then starts each listed screen in turn and checks that the loading dialog
 * closes and exactly one failure toast appears. The proxy port in effect before the test is put
 * back in a finally block, so later tests can reach the server again.
 */
package com.mirenor.zhushou.lt01;

import android.app.Activity;
import android.app.Dialog;

import com.mirenor.zhushou.lt01.activity.DetailActivity;
import com.mirenor.zhushou.lt01.activity.FaceNewsDetailActivity;
import com.mirenor.zhushou.lt01.activity.ShiGameDetailActivity;
import com.mirenor.zhushou.lt01.activity.ShiGameGonglueActivity;
import com.mirenor.zhushou.lt01.activity.ShiGameNewsDetailActivity;
import com.mirenor.zhushou.lt01.activity.ShiGameZhuanLanActivity;
import com.mirenor.zhushou.lt01.activity.ShiGameZhuanLanDetailActivity;
import com.mirenor.zhushou.lt01.activity.ShiGameZhuanTiActivity;
import com.mirenor.zhushou.lt01.activity.TuChongActivityDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Screens whose request fails: nothing answers at the http proxy's port. */
@RunWith(RobolectricTestRunner.class)
public class FailedRequestTest {

    @Test
    public void aFailedRequestClosesTheLoadingDialogAndSaysSo() throws Exception {
        // Screens from both packages, all expected to react to a failed request the same way.
        List<Class<? extends Activity>> screens = Arrays.asList(DetailActivity.class,
                FaceNewsDetailActivity.class, TuChongActivityDetailActivity.class, ShiGameDetailActivity.class,
                ShiGameGonglueActivity.class, ShiGameNewsDetailActivity.class, ShiGameZhuanLanActivity.class,
                ShiGameZhuanLanDetailActivity.class, ShiGameZhuanTiActivity.class,
                com.daltalix.sxmhb.tmay.activity.DetailActivity.class,
                com.daltalix.sxmhb.tmay.activity.TuChongActivityDetailActivity.class,
                com.daltalix.sxmhb.tmay.activity.ShiGameDetailActivity.class,
                com.daltalix.sxmhb.tmay.activity.ShiGameGonglueActivity.class,
                com.daltalix.sxmhb.tmay.activity.ShiGameNewsDetailActivity.class,
                com.daltalix.sxmhb.tmay.activity.ShiGameZhuanLanActivity.class,
                com.daltalix.sxmhb.tmay.activity.ShiGameZhuanLanDetailActivity.class,
                com.daltalix.sxmhb.tmay.activity.ShiGameZhuanTiActivity.class);
        String port = System.getProperty("http.proxyPort");
        // Binding port 0 takes a free port, and closing the socket when the block ends frees it
        // again, leaving a port that nothing is likely to listen on.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            for (Class<? extends Activity> screen : screens) {
                int toasts = ShadowToast.shownToastCount();
                // One set of extras serves every screen: an ID and type for the detail screens,
                // and a name and value for the draws screens.
                Screens.start(screen, "ID", "101", "type", "1", "name", "双色球", "value", "ssq");
                // The latest dialog right after setup is taken as the loading dialog, and the wait
                // ends once the failed request has closed it.
                Dialog loading = ShadowDialog.getLatestDialog();
                Waits.idleUntil(() -> !loading.isShowing());
                // Exactly one new toast must appear per screen, and the screen's class name is the
                // message shown if that check fails.
                assertEquals(screen.getName(), toasts + 1, ShadowToast.shownToastCount());
                assertEquals("获取数据失败，请检查网络后重试哦~", ShadowToast.getTextOfLatestToast());
            }
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
