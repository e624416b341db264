/*
 * Starts MainActivity, switches its tabs by their labels, and checks the lists each tab's fragment
 * fills. It also checks the greeting dialog a tapped person opens and the photo detail a tapped
 * post opens. The login flag is written through RxSPTool before the activity is built or resumed,
 * because the screens read it at those points. The photo test ends by writing the list beans
 * through Java serialization, since the detail screen receives its list as a serializable extra.
 */
package com.mirenor.zhushou.lt01;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirenor.zhushou.lt01.activity.LoginActivity;
import com.mirenor.zhushou.lt01.activity.MainActivity;
import com.mirenor.zhushou.lt01.activity.TuChongDetailActivity;
import com.mirenor.zhushou.lt01.bean.FaceGuangChangListBean;
import com.mirenor.zhushou.lt01.bean.TuChongListBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;
import com.mirenor.zhushou.lt01.utils.RxSPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The face-to-face and photo tabs of MainActivity (Fragment1 to Fragment4) and what they open. */
@RunWith(RobolectricTestRunner.class)
public class FaceTabsTest {

    private static void login(boolean in) {
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", in);
    }

    /** Taps the main tab with this label and returns the root view of the fragment it shows. */
    private static View openTab(MainActivity main, String label) {
        ViewGroup tabs = main.findViewById(R.id.ll_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(label)) {
                tabs.getChildAt(i).performClick();
            }
        }
        // Idling lets the fragment change caused by the tab click run before the content is
        // searched.
        ShadowLooper.idleMainLooper();
        ViewGroup content = main.findViewById(R.id.fl_content);
        // The shown fragment is taken to be the first visible child of the content frame, so
        // hidden tabs must not be VISIBLE. A label that matches no tab clicks nothing and returns
        // whichever page was already shown.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                return content.getChildAt(i);
            }
        }
        throw new AssertionError("no fragment shown");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh row from the adapter with no recycled view, so it reflects the data at that
     * position whatever the list has laid out.
     */
    private static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void recommendedPeopleGreetWhenLoggedInAndOpenLoginWhenLoggedOut() {
        login(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AdapterView<?> list = openTab(main, "推荐").findViewById(R.id.list_view);
        // The recommended tab lists four people, and row 1's info line joins its four fields with
        // middle dots.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("安静的猫", text(row(list, 1), R.id.tv_name));
        assertEquals("28岁 · 160cm · 处女座 · 杭州", text(row(list, 1), R.id.tv_info));

        // While logged in, a tap opens a greeting dialog naming that person. Its tv_2 button sends
        // the greeting, closes the dialog and shows a toast.
        list.performItemClick(null, 1, 1);
        Dialog hello = ShadowDialog.getLatestDialog();
        assertTrue(hello.isShowing());
        assertEquals("安静的猫", text(hello.getWindow().getDecorView(), R.id.tv_content));
        hello.findViewById(R.id.tv_2).performClick();
        assertFalse(hello.isShowing());
        assertEquals("招呼发送成功", ShadowToast.getTextOfLatestToast());

        // logged out: the flag is read again on resume, and a tap opens the login screen
        login(false);
        controller.pause().resume();
        list.performItemClick(null, 0, 0);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectedPeopleShowTheirFourGroupsAndGreet() {
        login(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = openTab(main, "精选");
        // The selected tab holds four lists with two people each, and the loop pairs each list id
        // with its expected first name.
        int[] lists = {R.id.list_view, R.id.list_view2, R.id.list_view3, R.id.list_view4};
        String[] firsts = {"小鹿乱撞", "知书达理", "温柔的你", "星星点灯"};
        for (int i = 0; i < lists.length; i++) {
            AdapterView<?> list = page.findViewById(lists[i]);
            assertEquals(2, list.getAdapter().getCount());
            assertEquals(firsts[i], text(row(list, 0), R.id.tv_name));
        }

        AdapterView<?> fourth = page.findViewById(R.id.list_view4);
        // Here the greeting is sent with tv_3, another button of the same dialog, and the result
        // matches tv_2 above.
        fourth.performItemClick(null, 1, 1);
        Dialog hello = ShadowDialog.getLatestDialog();
        assertEquals("初夏微凉", text(hello.getWindow().getDecorView(), R.id.tv_content));
        hello.findViewById(R.id.tv_3).performClick();
        assertFalse(hello.isShowing());
        assertEquals("招呼发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoGridOpensThePostsImages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdapterView<?> grid = openTab(main, "热门").findViewById(R.id.list_view);
        // The hot tab's grid shows three posts.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("秋日的胡杨林", text(row(grid, 0), R.id.tv_title));

        // Tapping post 0 hands all three of its image urls to the detail screen as a serializable
        // list, and that screen shows them as its grid items.
        grid.performItemClick(null, 0, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TuChongDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, ((List<?>) opened.getSerializableExtra("list")).size());

        TuChongDetailActivity detail = Robolectric.buildActivity(TuChongDetailActivity.class, opened).setup().get();
        AdapterView<?> images = detail.findViewById(R.id.grid_view);
        assertEquals(3, images.getAdapter().getCount());
        assertEquals("https://photo.tuchong.com/2752/f/301188254.jpg", images.getAdapter().getItem(0));

        // the list beans serialize whole, with their entries
        ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream());
        // One bean is read from the bundled JSON file and one is parsed from a minimal string.
        // writeObject throws if any nested entry type is not Serializable, which fails the test.
        out.writeObject(LocalJsonUtils.JsonToObject(LocalJsonUtils.getJson(main, "图虫热门.json"), TuChongListBean.class));
        out.writeObject(new Gson().fromJson("{\"result\":[{\"id\":1,\"images\":[\"a.jpg\"]}]}", FaceGuangChangListBean.class));
    }

    @Test
    public void fourthTabShowsItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup page = (ViewGroup) openTab(main, "更多");
        // The more tab's page is a plain view group whose second child holds the placeholder text.
        assertEquals("更多精彩，敬请期待", ((TextView) page.getChildAt(1)).getText().toString());
    }
}
