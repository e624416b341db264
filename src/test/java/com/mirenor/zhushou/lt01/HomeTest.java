/*
 * Drives the launcher activity under Robolectric and checks what the user sees and where taps
 * lead. Each test starts the activity with launch() and reads views through onScreen or the layout
 * ids. It then checks the screens that open by reading the queued start intents with started() or
 * shadowOf(...).getNextStartedActivity(), and each read takes the oldest intent not yet read.
 * Later screens are built from those intents, so a detail, shop, player or empty screen sees only
 * the extras the screen before it put in. The logged-in test writes the saved preferences before
 * launching, because the activity reads them when it is created.
 */
package com.mirenor.zhushou.lt01;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.mirenor.zhushou.lt01.activity.BaiMiApplyActivity;
import com.mirenor.zhushou.lt01.activity.BaiMiDetailActivity;
import com.mirenor.zhushou.lt01.activity.EditUserinfoActivity;
import com.mirenor.zhushou.lt01.activity.EmptyActivity;
import com.mirenor.zhushou.lt01.activity.HomeActivity;
import com.mirenor.zhushou.lt01.activity.LoginActivity;
import com.mirenor.zhushou.lt01.activity.SettingActivity;
import com.mirenor.zhushou.lt01.activity.ShopDetailActivity;
import com.mirenor.zhushou.lt01.activity.ShopInfoActivity;
import com.mirenor.zhushou.lt01.activity.VideoPlayerActivity;
import com.mirenor.zhushou.lt01.utils.RxSPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: the red-envelope list, its detail screens and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * setup() takes the activity through create, start and resume and attaches its window, so the
     * layout and the drawer exist before any test touches them.
     */
    private static HomeActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(HomeActivity.class, main).setup().get();
    }

    /** The views on screen (a hidden panel's are not) that show this text. */
    static ArrayList<View> onScreen(HomeActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the string, ignoring case, and a
        // ViewGroup only descends into VISIBLE children, so texts inside a hidden container count
        // as zero.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Opens the drawer with the toolbar's navigation button. */
    static void openDrawer(HomeActivity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked, so the loop relies on the navigation
        // icon being the only image button there; any other one would be clicked too.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    private static void tapDrawerItem(HomeActivity activity, String name) {
        // The drawer is opened each time because an item tap closes it, and its items then no
        // longer match in onScreen; get(0) throws if the name is not found.
        openDrawer(activity);
        onScreen(activity, name).get(0).performClick();
    }

    private static String started(android.app.Activity activity) {
        // Takes the oldest start intent not yet read and consumes it, so consecutive calls return
        // the screens in the order the taps opened them.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listFromTheAssetDrawerAndBackTwiceToLeave() {
        HomeActivity activity = launch();
        ListView list = activity.findViewById(R.id.list_view);
        // The asset holds three entries, and each row is built fresh by getView with no recycled
        // view, so it shows the bound values whatever is scrolled on screen.
        assertEquals(3, list.getAdapter().getCount());
        String[] money = {"¥ 1.5", "¥ 5.0", "¥ 12.88"};
        String[] content = {"老街麻辣烫新店开业", "丹东草莓今日到货", "周年庆期间领取红包"};
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(money[i], ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
            assertTrue(((TextView) row.findViewById(R.id.tv_desc)).getText().toString().startsWith(content[i]));
        }

        // the panel: header, five items, footer; shown only once opened, closed by an item's tap
        String[] panel = {"用户名", "我发出的", "我领到的", "我的钱包", "分享好友", "设置", "商家入驻"};
        // None of the seven texts is found before opening, each is found once and shown while
        // open, and none is found after an item tap. Together these checks show that the panel
        // starts hidden and that an item closes it.
        for (String text : panel) {
            assertEquals(text, 0, onScreen(activity, text).size());
        }
        openDrawer(activity);
        for (String text : panel) {
            assertEquals(text, 1, onScreen(activity, text).size());
            assertTrue(text, onScreen(activity, text).get(0).isShown());
        }
        onScreen(activity, "我的钱包").get(0).performClick();
        // not logged in: sign in first
        assertEquals(LoginActivity.class.getName(), started(activity));
        for (String text : panel) {
            assertEquals(text, 0, onScreen(activity, text).size());
        }

        // The first back press only shows the leave prompt and keeps the activity; a second press
        // right after finishes it.
        activity.onBackPressed();
        assertEquals("再按一次离开", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterMoreThanTwoSecondsPromptsAgain() throws InterruptedException {
        HomeActivity activity = launch();
        activity.onBackPressed();
        // Waits 2.1 s of real time, just over two seconds, so the second press counts as a new
        // first press: a second toast appears and the activity does not finish.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rowOpensDetailShopDialAndVideo() {
        HomeActivity home = launch();
        ListView list = home.findViewById(R.id.list_view);
        // Clicks position 1 with id 1; the row view passed in is a fresh one, so only the position
        // and id carry the choice of the second entry.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent toDetail = shadowOf(home).getNextStartedActivity();
        assertEquals(BaiMiDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        BaiMiDetailActivity detail = Robolectric.buildActivity(BaiMiDetailActivity.class, toDetail).setup().get();
        assertEquals("小周水果铺", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("新鲜草莓上市 红包抵现", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("杭州市西湖区文三路178号", ((TextView) detail.findViewById(R.id.tv_addr)).getText().toString());

        // The shop screen is built from the intent that the shop area queued, and it shows the
        // same name, phone number and address with their labels.
        detail.findViewById(R.id.ll_shop).performClick();
        Intent toShop = shadowOf(detail).getNextStartedActivity();
        ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class, toShop).setup().get();
        assertEquals("小周水果铺", ((TextView) shop.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("联系电话：0571-88230567", ((TextView) shop.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("商家地址：杭州市西湖区文三路178号", ((TextView) shop.findViewById(R.id.tv_addr)).getText().toString());

        detail.findViewById(R.id.tv_phone).performClick();
        // The phone tap opens the dialer with a tel: URI instead of placing the call itself.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88230567", dial.getDataString());

        detail.findViewById(R.id.iv_image2).performClick();
        Intent toVideo = shadowOf(detail).getNextStartedActivity();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, toVideo).setup().get();
        // The player plays the clip URI tied to the second image, and the START state shows that
        // start() was called on the VideoView during setup.
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals("http://media.hongbao.test/video/2.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void drawerItemsWhenLoggedIn() {
        // Both values are written to preferences before launch(), so the header shows the saved
        // name and the drawer items take the logged-in path instead of the login screen.
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "name", "小锦鲤");
        HomeActivity activity = launch();
        // the header shows the saved name and opens the profile, the footer the shop form
        openDrawer(activity);
        ((View) onScreen(activity, "小锦鲤").get(0).getParent()).performClick();
        // The tap goes to the parent of the name text, the header's container, and the footer is
        // tapped the same way through its text's parent.
        assertEquals(EditUserinfoActivity.class.getName(), started(activity));
        ((View) onScreen(activity, "商家入驻").get(0).getParent()).performClick();
        assertEquals(ShopInfoActivity.class.getName(), started(activity));
        activity.findViewById(R.id.iv_apply).performClick();
        assertEquals(BaiMiApplyActivity.class.getName(), started(activity));

        String[] names = {"我发出的", "我领到的", "我的钱包"};
        for (int i = 0; i < 3; i++) {
            // Each of the three items opens the empty screen with type "1", "2" or "3" as a string
            // extra, and that screen uses the item's name as its title.
            tapDrawerItem(activity, names[i]);
            Intent toEmpty = shadowOf(activity).getNextStartedActivity();
            assertEquals(String.valueOf(i + 1), toEmpty.getStringExtra("type"));
            EmptyActivity empty = Robolectric.buildActivity(EmptyActivity.class, toEmpty).setup().get();
            assertEquals(names[i], ((TextView) empty.findViewById(R.id.tv_title_desc)).getText().toString());
        }

        tapDrawerItem(activity, "分享好友");
        // The share item shows a dialog. Its tv_wx option sends an ACTION_SEND text intent to one
        // fixed package and closes the dialog.
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_wx).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("心意红包"));
        assertFalse(share.isShowing());

        tapDrawerItem(activity, "设置");
        // The settings item opens its screen right away; the login state set above is already true
        // here.
        assertEquals(SettingActivity.class.getName(), started(activity));
    }
}
