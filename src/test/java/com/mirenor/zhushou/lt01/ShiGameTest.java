/*
 * Drives the game information screens under Robolectric and checks the texts they show once their
 * data has arrived. Each test starts a screen with an ID extra, plus a type extra for posts, then
 * waits in loadedList until the list has an adapter before reading anything. tap clicks a row and
 * pops the intent that the screen started. That intent is then used to build the next screen, so
 * the extras a list hands on are tested together with the detail screen that loads from them.
 * Failure, empty-list and comment-box paths are checked through toast texts and the state of the
 * latest dialog.
 */
package com.mirenor.zhushou.lt01;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.mirenor.zhushou.lt01.activity.ShiGameDetailActivity;
import com.mirenor.zhushou.lt01.activity.ShiGameGonglueActivity;
import com.mirenor.zhushou.lt01.activity.ShiGameNewsDetailActivity;
import com.mirenor.zhushou.lt01.activity.ShiGameZhuanLanActivity;
import com.mirenor.zhushou.lt01.activity.ShiGameZhuanLanDetailActivity;
import com.mirenor.zhushou.lt01.activity.ShiGameZhuanTiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.mirenor.zhushou.lt01.Screens.row;
import static com.mirenor.zhushou.lt01.Screens.start;
import static com.mirenor.zhushou.lt01.Screens.text;
import static org.robolectric.Shadows.shadowOf;

/** The game information screens, fed by the content stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShiGameTest {

    /** Waits until the screen's list got its adapter, i.e. the answer was shown. */
    private static ListView loadedList(Activity activity) {
        // The list is read into a local first because the wait condition below captures it, and a
        // lambda can only capture an effectively final variable.
        ListView list = activity.findViewById(R.id.list_view);
        // Waits.idleUntil re-checks the condition until the adapter is no longer null, so any text
        // read after this comes from the loaded answer and not from the empty layout.
        Waits.idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static Intent tap(Activity activity, ListView list, int position) {
        // getView with a null convertView builds a fresh row for performItemClick. The position is
        // passed both as the position and as the id, so row 1 reaches the listener with id 1.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // tap sees only what that click started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void subjectListsItsGamesAndATapShowsThatGame() {
        // Extras go in as name/value pairs, so this sends ID = "101".
        ShiGameZhuanTiActivity subject = start(ShiGameZhuanTiActivity.class, "ID", "101");
        ListView list = loadedList(subject);
        assertEquals("开放世界佳作", text(subject, R.id.tv_title));
        assertEquals("在广阔的世界里自由探索，总有下一座山等你去翻越", text(subject, R.id.tv_tips));
        assertEquals(3, list.getAdapter().getCount());
        // Position 1 is the second of the three rows counted above.
        assertEquals("星海远航", row(list, 1, R.id.tv_name));
        assertEquals("评分 8.6", row(list, 1, R.id.tv_score));

        Intent next = tap(subject, list, 1);
        // The tap must open the game detail and carry that row's game ID, not the subject ID.
        assertEquals(ShiGameDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("ID"));
        // The detail is built from the tapped intent itself, so the ID extra checked above is the
        // one that drives its load.
        ShiGameDetailActivity game = Robolectric.buildActivity(ShiGameDetailActivity.class, next).setup().get();
        // The detail has no list, so a filled name is the sign that its answer was shown.
        Waits.idleUntil(() -> !text(game, R.id.tv_name).isEmpty());
        assertEquals("游戏详情", text(game, R.id.tv_title_desc));
        assertEquals("星海远航", text(game, R.id.tv_name));
        assertEquals("Starsea Voyage", text(game, R.id.tv_ename));
        assertEquals("想玩人数 8421", text(game, R.id.tv_num));
        assertEquals("8.6", text(game, R.id.tv_score));
        assertEquals("PC / Xbox One", text(game, R.id.tv_pc));
        assertEquals("2018-09-12", text(game, R.id.tv_end));
        assertEquals("北斗游戏", text(game, R.id.tv_company2));
        // Only the opening of the long description is checked.
        assertTrue(text(game, R.id.tv_content).startsWith("上百个星系"));
    }

    @Test
    public void columnListsItsArticlesAndATapShowsThatTopicWithComments() {
        ShiGameZhuanLanActivity column = start(ShiGameZhuanLanActivity.class, "ID", "201");
        ListView list = loadedList(column);
        assertEquals("老玩家说", text(column, R.id.tv_title));
        assertEquals("每周一篇，聊聊游戏里的人和事", text(column, R.id.tv_tips));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("我在荒原上走了一百小时", row(list, 0, R.id.tv_title));

        Intent next = tap(column, list, 0);
        assertEquals(ShiGameZhuanLanDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", next.getStringExtra("ID"));
        ShiGameZhuanLanDetailActivity topic = Robolectric.buildActivity(ShiGameZhuanLanDetailActivity.class, next).setup().get();
        // The topic screen's comment list uses the same list_view id, so the same wait works for
        // it.
        ListView comments = loadedList(topic);
        assertEquals("详情", text(topic, R.id.tv_title_desc));
        assertTrue(text(topic, R.id.tv_content).contains("第一次走出山洞时"));
        // The HTML body is shown as rendered text, so no paragraph tags remain in the view.
        assertFalse(text(topic, R.id.tv_content).contains("<p>"));
        assertEquals(2, comments.getAdapter().getCount());
        assertEquals("路过的猫", row(comments, 0, R.id.tv_name));

        // the comment box sends nothing: a progress dialog, then the success toast a second later
        ((EditText) topic.findViewById(R.id.et_desc)).setText("写得真好");
        topic.findViewById(R.id.tv_submit).performClick();
        // The dialog is captured right after the click so the last wait can check that this same
        // dialog closes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        assertEquals("提交评论中...", shadowOf((ProgressDialog) dialog).getMessage().toString());
        // Waiting on the exact success text means the delayed post has run, rather than some
        // earlier toast being matched.
        Waits.idleUntil(() -> "提交成功，请等待审核评论内容".equals(ShadowToast.getTextOfLatestToast()));
        Waits.idleUntil(() -> !dialog.isShowing());
    }

    @Test
    public void guideScreenListsThatGamesGuideGroups() {
        ShiGameGonglueActivity guides = start(ShiGameGonglueActivity.class, "ID", "1001");
        ListView list = loadedList(guides);
        assertEquals("攻略列表", text(guides, R.id.tv_title_desc));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("主线流程", row(list, 1, R.id.tv_title));
        assertEquals("共14篇", row(list, 1, R.id.tv_num));
    }

    @Test
    public void postDetailTitlesEachTypeAndShowsItsHtmlAndComments() {
        // Each row gives the post ID, the type extra, the expected header, a phrase from the body
        // and the expected comment count as a string.
        String[][] posts = {
                {"5001", "1", "资讯详情", "宣布将于下月推出中文版", "2"},
                {"5002", "2", "攻略详情", "远程攻击能省下很多药", "1"},
                {"5003", "5", "评测详情", "谜题设计巧妙", "0"}};
        for (String[] post : posts) {
            // Each pass starts a separate activity, so the three posts don't share any views.
            ShiGameNewsDetailActivity detail = start(ShiGameNewsDetailActivity.class, "ID", post[0], "type", post[1]);
            ListView comments = loadedList(detail);
            assertEquals(post[2], text(detail, R.id.tv_title_desc));
            assertTrue(text(detail, R.id.tv_content).contains(post[3]));
            assertFalse(text(detail, R.id.tv_content).contains("</p>"));
            // Post 5003 expects 0 comments: an empty comment list still gets an adapter, which is
            // why loadedList returns for it.
            assertEquals(Integer.parseInt(post[4]), comments.getAdapter().getCount());
        }
    }

    @Test
    public void unknownGameEndsInTheRateToastWithTheLoadingDialogClosed() {
        ShiGameDetailActivity game = start(ShiGameDetailActivity.class, "ID", "9999");
        // An unknown ID ends in the rate toast and not in a filled screen.
        Waits.idleUntil(() -> "请求数据频率过快".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the loading dialog, and it has to be dismissed on this failure path
        // too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The name view keeps its empty layout text because nothing was bound.
        assertEquals("", text(game, R.id.tv_name));
    }

    @Test
    public void gameWithoutGuidesShowsAnEmptyListAndNoToast() {
        ShiGameGonglueActivity guides = start(ShiGameGonglueActivity.class, "ID", "1004");
        // An empty guide answer still sets an adapter, so the wait returns with a count of 0.
        ListView list = loadedList(guides);
        assertEquals(0, list.getAdapter().getCount());
        // No toast at all: an empty list is treated as a normal answer, not as an error.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void emptyCommentIsRefusedAndAnOtherTypeGetsThePlainTitle() {
        // Type 3 is none of the types titled in the table above, so the header falls back to the
        // plain 详情.
        ShiGameNewsDetailActivity detail = start(ShiGameNewsDetailActivity.class, "ID", "5002", "type", "3");
        loadedList(detail);
        assertEquals("详情", text(detail, R.id.tv_title_desc));
        // This is the loading dialog. It is captured before submit so the last assert can show
        // that no new dialog was opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入评论内容~", ShadowToast.getTextOfLatestToast());
        // Same instance: an empty comment only raises the toast and never reaches the progress
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog() == loading);
    }
}
