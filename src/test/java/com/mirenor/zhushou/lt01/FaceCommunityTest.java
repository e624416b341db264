/*
 * Opens the article, photo-tag and community screens with extras as their callers would send them.
 * It waits for each request to set a list or show the no-comments tip, then checks titles, rows,
 * image grids, and where a tap or a comment submit leads. The static helpers hide the boilerplate:
 * start runs a full setup, await idles the main looper until an adapter exists, and tap fires an
 * item click without a row view. Comment submits depend on the stored login flag: with it unset a
 * submit opens login, and with it set the text is checked and the review toast is shown.
 */
package com.mirenor.zhushou.lt01;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.activity.FaceGuangChangDetailActivity;
import com.mirenor.zhushou.lt01.activity.FaceNewsDetailActivity;
import com.mirenor.zhushou.lt01.activity.ImageActivity;
import com.mirenor.zhushou.lt01.activity.LoginActivity;
import com.mirenor.zhushou.lt01.activity.SheQuDetailActivity;
import com.mirenor.zhushou.lt01.activity.SheQuDetailActivity2;
import com.mirenor.zhushou.lt01.activity.TopicsListActivity;
import com.mirenor.zhushou.lt01.activity.TuChongActivityDetailActivity;
import com.mirenor.zhushou.lt01.bean.SheQuListBean;
import com.mirenor.zhushou.lt01.utils.RxSPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The face-to-face, photo and community screens against the content stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FaceCommunityTest {

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns only once the adapter is non-null. The cast relies on the list and grid views used
     * here, whose adapters are ListAdapters.
     */
    static ListAdapter await(AdapterView<?> view) {
        Waits.idleUntil(() -> view.getAdapter() != null);
        return (ListAdapter) view.getAdapter();
    }

    /**
     * Passes a null view and uses the position as the id, so the listeners tested here work from
     * the position alone.
     */
    static void tap(AdapterView<?> view, int position) {
        view.performItemClick(null, position, position);
    }

    @Test
    public void newsDetailShowsTheArticleTitleAndItsBlocks() {
        FaceNewsDetailActivity activity = start(FaceNewsDetailActivity.class,
                intent(FaceNewsDetailActivity.class).putExtra("ID", "3021"));
        AdapterView<?> list = activity.findViewById(R.id.list_view);
        ListAdapter adapter = await(list);

        assertEquals("第一次约会，聊什么不尴尬", text(activity.getWindow().getDecorView(), R.id.tv_title));
        // Each block row shows either its text or its image, and the other view is gone. Here
        // block 0 is text and block 1 is an image.
        assertEquals(3, adapter.getCount());
        View textBlock = adapter.getView(0, null, list);
        assertEquals(View.VISIBLE, textBlock.findViewById(R.id.tv_content).getVisibility());
        assertEquals(View.GONE, textBlock.findViewById(R.id.iv_image).getVisibility());
        View imageBlock = adapter.getView(1, null, list);
        assertEquals(View.GONE, imageBlock.findViewById(R.id.tv_content).getVisibility());
        assertEquals(View.VISIBLE, imageBlock.findViewById(R.id.iv_image).getVisibility());
    }

    @Test
    public void anUnknownArticleShowsNoTitleAndNoBlocks() {
        FaceNewsDetailActivity activity = start(FaceNewsDetailActivity.class,
                intent(FaceNewsDetailActivity.class).putExtra("ID", "9999"));
        // An unknown id still sets an adapter, with no rows, so await returns instead of waiting
        // forever.
        ListAdapter adapter = await(activity.findViewById(R.id.list_view));

        assertEquals(0, adapter.getCount());
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void guangChangPostShowsItsImagesAndCommentsAndSubmitLoggedOutOpensLogin() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(
                "http://img.mianmianyue.com/trend/5201/1.jpg", "http://img.mianmianyue.com/trend/5201/2.jpg"));
        // The poster's name, text and two images are passed in the extras and shown as given; the
        // comment list is what await waits for.
        FaceGuangChangDetailActivity activity = start(FaceGuangChangDetailActivity.class,
                intent(FaceGuangChangDetailActivity.class).putExtra("ID", "5201").putExtra("name", "晴天小雨")
                        .putExtra("head", "http://img.mianmianyue.com/avatar/2018/0612/10231.jpg")
                        .putExtra("content", "周末去了趟海边").putExtra("list", images));
        View root = activity.getWindow().getDecorView();
        AdapterView<?> comments = activity.findViewById(R.id.list_view);
        ListAdapter adapter = await(comments);

        assertEquals("晴天小雨", text(root, R.id.tv_name));
        assertEquals("周末去了趟海边", text(root, R.id.tv_content));
        AdapterView<?> grid = activity.findViewById(R.id.grid_view);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, adapter.getCount());
        assertEquals("阳光男孩", text(adapter.getView(0, null, comments), R.id.tv_name));
        assertEquals("照片拍得真好看！", text(adapter.getView(0, null, comments), R.id.tv_content));
        // With comments present, the no-comments tip stays hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_tips).getVisibility());

        // No login flag is stored in this test, so submitting opens the login screen instead of
        // sending.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guangChangPostWithoutImagesOrCommentsAndAnEmptyCommentLoggedIn() {
        // Logged in, so the submit reaches the empty-text check.
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        FaceGuangChangDetailActivity activity = start(FaceGuangChangDetailActivity.class,
                intent(FaceGuangChangDetailActivity.class).putExtra("ID", "4040").putExtra("name", "木子李")
                        .putExtra("content", "今天天气真好").putExtra("list", new ArrayList<String>()));
        View tips = activity.findViewById(R.id.tv_tips);
        // This post has no comments, so the tip is shown and the list never gets an adapter; that
        // is why the wait is on the tip.
        Waits.idleUntil(() -> tips.getVisibility() == View.VISIBLE);

        // An empty image list hides the grid.
        assertEquals(View.GONE, activity.findViewById(R.id.grid_view).getVisibility());
        assertNull(((AdapterView<?>) activity.findViewById(R.id.list_view)).getAdapter());

        // An empty comment is refused with a toast and starts no screen.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入评论内容~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSubmittedCommentShowsItsToastAndEndsItsThread() {
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        // Three screens, one of them from another package, share the comment form ids and the
        // success toast, and all three get the same extras.
        Object[][] screens = {{FaceGuangChangDetailActivity.class, "4040"}, {SheQuDetailActivity2.class, "881102"},
                {com.daltalix.sxmhb.tmay.activity.ShiGameZhuanLanDetailActivity.class, "3001"}};
        for (Object[] screen : screens) {
            // The unchecked cast holds because every first entry is an Activity class.
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            Activity activity = start(type, intent(type).putExtra("ID", (String) screen[1]).putExtra("type", "1")
                    .putExtra("list", new ArrayList<>()));
            ((TextView) activity.findViewById(R.id.et_desc)).setText("说得好");
            // The count is taken before the tap, so the wait ends only on a toast raised after
            // this submit.
            int toasts = ShadowToast.shownToastCount();
            activity.findViewById(R.id.tv_submit).performClick();
            Waits.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("提交成功，请等待审核评论内容", ShadowToast.getTextOfLatestToast());
            Waits.threadsLeave(type);
        }
    }

    @Test
    public void tagDetailShowsItsPostsAndATapOpensThatPhoto() {
        TuChongActivityDetailActivity activity = start(TuChongActivityDetailActivity.class,
                intent(TuChongActivityDetailActivity.class).putExtra("ID", "21938"));
        AdapterView<?> grid = activity.findViewById(R.id.grid_view);
        // The tag screen's grid is filled by its request, while its title is fixed text rather
        // than the tag id.
        ListAdapter adapter = await(grid);

        assertEquals("活动部分作品", text(activity.getWindow().getDecorView(), R.id.tv_title_desc));
        assertEquals(3, adapter.getCount());
        assertEquals("红叶满山", text(adapter.getView(1, null, grid), R.id.tv_title));

        // Tapping post 1 opens the photo viewer with that post's user and image ids as extras.
        // Starting the viewer from that intent checks that it sets up from them without error.
        tap(grid, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3065127", opened.getStringExtra("user_id"));
        assertEquals("300933580", opened.getStringExtra("image_id"));
        start(ImageActivity.class, opened);
    }

    @Test
    public void topicListShowsItsPostsAndATapOpensThePostWithItsComments() {
        TopicsListActivity topics = start(TopicsListActivity.class,
                intent(TopicsListActivity.class).putExtra("type", "3"));
        AdapterView<?> list = topics.findViewById(R.id.list_view);
        // No wait is needed here: the topic list's adapter is already set when setup returns.
        ListAdapter adapter = (ListAdapter) list.getAdapter();

        assertEquals("闲聊吹水", text(topics.getWindow().getDecorView(), R.id.tv_title_desc));
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(0, null, list);
        assertEquals("远方", text(row, R.id.tv_name));
        // The like count is shown with its unit suffix.
        assertEquals("26个赞", text(row, R.id.tv_zan));

        // The tap passes the post's ID. The detail built from the started intent shows the same
        // name as the list row, while its comments still arrive by request.
        tap(list, 0);
        Intent opened = shadowOf(topics).getNextStartedActivity();
        assertEquals(SheQuDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("881105", opened.getStringExtra("ID"));
        SheQuDetailActivity detail = start(SheQuDetailActivity.class, opened);
        AdapterView<?> comments = detail.findViewById(R.id.list_view);
        ListAdapter commentAdapter = await(comments);

        View root = detail.getWindow().getDecorView();
        assertEquals("远方", text(root, R.id.tv_name));
        assertEquals("二十岁前一定要做的20件事，我已经完成了12件。", text(root, R.id.tv_content));
        assertEquals(1, ((AdapterView<?>) detail.findViewById(R.id.grid_view)).getAdapter().getCount());
        assertEquals(1, commentAdapter.getCount());
        assertEquals("小白", text(commentAdapter.getView(0, null, comments), R.id.tv_name));
        assertEquals(View.GONE, root.findViewById(R.id.tv_tips).getVisibility());
    }

    @Test
    public void aTextPostHidesItsImageGridInTheListAndInTheDetail() {
        TopicsListActivity topics = start(TopicsListActivity.class,
                intent(TopicsListActivity.class).putExtra("type", "10"));
        AdapterView<?> list = topics.findViewById(R.id.list_view);
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        assertEquals("兴趣爱好交友圈", text(topics.getWindow().getDecorView(), R.id.tv_title_desc));
        // Row 0 has pictures and row 1 is text only, so only row 0 keeps its image grid.
        assertEquals(View.VISIBLE, adapter.getView(0, null, list).findViewById(R.id.grid_view).getVisibility());
        assertEquals(View.GONE, adapter.getView(1, null, list).findViewById(R.id.grid_view).getVisibility());

        // an unknown feed has no comments: the tip stays
        SheQuDetailActivity detail = start(SheQuDetailActivity.class, intent(SheQuDetailActivity.class)
                .putExtra("ID", "1").putExtra("name", "路人").putExtra("content", "你好")
                .putExtra("list", new ArrayList<SheQuListBean.ResultsBean.AttachmentsBean>()));
        View tips = detail.findViewById(R.id.tv_tips);
        Waits.idleUntil(() -> tips.getVisibility() == View.VISIBLE);
        // An empty attachment list hides the grid in the detail too.
        assertEquals(View.GONE, detail.findViewById(R.id.grid_view).getVisibility());
    }

    @Test
    public void sheQuDetail2ShowsThePostWithItsImageAndComments() {
        // This variant takes a single image url extra instead of an attachment list.
        SheQuDetailActivity2 activity = start(SheQuDetailActivity2.class, intent(SheQuDetailActivity2.class)
                .putExtra("ID", "881102").putExtra("name", "阿九").putExtra("head", "avatar/2018/07/881102.jpg")
                .putExtra("url", "http://speedtopic.cdn.meetfave.com/feeds/2018/07/881102_0.jpg")
                .putExtra("content", "大家说说自己平时的样子吧，我就是个宅女。"));
        AdapterView<?> comments = activity.findViewById(R.id.list_view);
        ListAdapter adapter = await(comments);

        View root = activity.getWindow().getDecorView();
        assertEquals("详情", text(root, R.id.tv_title_desc));
        assertEquals("阿九", text(root, R.id.tv_name));
        assertEquals("大家说说自己平时的样子吧，我就是个宅女。", text(root, R.id.tv_content));
        // Glide took the one image into iv_image
        assertNotNull(root.findViewById(R.id.iv_image).getTag());
        // Two comments load, and with any comments present the tip is hidden.
        assertEquals(2, adapter.getCount());
        assertEquals("开心果", text(adapter.getView(1, null, comments), R.id.tv_name));
        assertEquals(View.GONE, root.findViewById(R.id.tv_tips).getVisibility());
    }
}
