/*
 * Drives MainActivity's bottom tabs and the screens their lists and tiles open, under Robolectric.
 * openTab clicks a tab label, lets the main looper commit the fragment change and returns the
 * visible child of the content frame. row and tapRow read or click the list_view inside a given
 * root, and next consumes the queued start intent and checks its target class. start then builds
 * that activity from the same intent, so each following screen is checked with exactly the extras
 * it was given. The web tests call the page's WebViewClient callbacks directly, and the chart and
 * pager tests draw or swipe the views by hand.
 */
package com.mirenor.zhushou.lt01;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirenor.zhushou.lt01.activity.DetailActivity;
import com.mirenor.zhushou.lt01.activity.ImageActivity2;
import com.mirenor.zhushou.lt01.activity.LHCActivity;
import com.mirenor.zhushou.lt01.activity.LuZhuActivity;
import com.mirenor.zhushou.lt01.activity.MainActivity;
import com.mirenor.zhushou.lt01.activity.MyWebActivity2;
import com.mirenor.zhushou.lt01.activity.SingleActivity;
import com.mirenor.zhushou.lt01.adapter.BigHistoryAdapter;
import com.mirenor.zhushou.lt01.bean.BigHistoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lottery tabs of MainActivity and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the main tab with this label and returns the root view of the fragment it shows. */
    private static View openTab(MainActivity main, String label) {
        // Every child of ll_tabs is cast to TextView, so a child that is not a TextView throws;
        // each child whose text equals the label is clicked.
        ViewGroup tabs = main.findViewById(R.id.ll_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(label)) {
                tabs.getChildAt(i).performClick();
            }
        }
        // The tab click's fragment change runs through the main looper, so the looper must be
        // idled before shown() can find the new fragment's view.
        ShadowLooper.idleMainLooper();
        return shown(main);
    }

    private static View shown(MainActivity main) {
        // Returns the first VISIBLE child of the content frame. This works because switching tabs
        // hides the old fragment's view instead of removing it, which the assertSame check in the
        // first test relies on.
        ViewGroup content = main.findViewById(R.id.fl_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                return content.getChildAt(i);
            }
        }
        throw new AssertionError("no fragment shown");
    }

    /** Taps a tab (TabItem) of the TabLayout with id tab in this view. */
    private static void tapTab(View root, int position) {
        ((ViewGroup) root.findViewById(R.id.tab)).getChildAt(position).performClick();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(View root, int position) {
        AdapterView<?> list = root.findViewById(R.id.list_view);
        // The row is a new view from the adapter, not the one on screen, so it always reflects the
        // adapter's current data, also after a tab switch.
        return list.getAdapter().getView(position, null, list);
    }

    private static void tapRow(View root, int position) {
        AdapterView<?> list = root.findViewById(R.id.list_view);
        // The fresh row, the position and the position again as id are passed to the list's item
        // click listener.
        list.performItemClick(row(root, position), position, position);
    }

    private static Intent next(Activity activity, Class<?> type) {
        // Consumes the oldest unread start intent and fails if it targets another class, so the
        // calls must follow the order of the taps.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the draws screen of this intent and returns its newest draw: issue and numbers. */
    private static String newestDraw(Intent intent) {
        DetailActivity detail = start(DetailActivity.class, intent);
        AdapterView<?> list = detail.findViewById(R.id.list_view);
        // The draws list gets its adapter after setup() returns, so the helper idles until an
        // adapter is set before reading row 0.
        Waits.idleUntil(() -> list.getAdapter() != null);
        View first = row(detail.getWindow().getDecorView(), 0);
        StringBuilder draw = new StringBuilder(text(first, R.id.tv_expect));
        LinearLayout balls = first.findViewById(R.id.ll);
        for (int i = 0; i < balls.getChildCount(); i++) {
            draw.append(' ').append(((TextView) balls.getChildAt(i)).getText());
        }
        // Joins the title, the issue and the balls with spaces: "双色球", "第2024150期" and the balls
        // 03 … 06 give the first draw expected in the tiles test.
        return text(detail.getWindow().getDecorView(), R.id.tv_title_desc) + " " + draw;
    }

    @Test
    public void mainShowsTheHomeHistoryAndItsSingleDoubleTab() {
        MainActivity main = startMain();
        View home = shown(main);
        assertEquals("心意红包", text(home, R.id.tv_title_desc));
        assertEquals(3, ((AdapterView<?>) home.findViewById(R.id.list_view)).getAdapter().getCount());
        // Row 0 shows the newest date; tab 1 refills the same list with other values (53, 67), and
        // tab 0 brings back 56.
        assertEquals("2018-05-21", text(row(home, 0), R.id.tv_date));
        assertEquals("56", text(row(home, 0), R.id.tv_1_1));
        assertEquals("64", text(row(home, 0), R.id.tv_1_2));

        tapTab(home, 1);
        assertEquals("53", text(row(home, 0), R.id.tv_1_1));
        assertEquals("67", text(row(home, 0), R.id.tv_1_2));
        tapTab(home, 0);
        assertEquals("56", text(row(home, 0), R.id.tv_1_1));

        // a draw whose second part is empty shows that column empty
        BigHistoryBean history = new Gson().fromJson("{\"items\":[{\"daytime\":\"2018-05-22 09:00\",\"dotOne\":\"56,\","
                + "\"dotTwo\":\"54,66\",\"dotThree\":\"60,60\",\"dotFour\":\"55,65\",\"dotFive\":\"67,53\"}]}", BigHistoryBean.class);
        // The adapter is built straight from the Gson-parsed items with a null parent, with no
        // screen layout around it; the dotOne value "56," gives "56" in the first column and an
        // empty second column.
        View row = new BigHistoryAdapter(main, history.items).getView(0, null, null);
        assertEquals("56", text(row, R.id.tv_1_1));
        assertEquals("", text(row, R.id.tv_1_2));

        // another tab and back: the same fragment view is shown again, not a new one
        openTab(main, "规则");
        // Going to the rules tab and back must return the very same view object, so the home
        // fragment is shown again rather than recreated.
        assertSame(home, openTab(main, "心意红包"));
    }

    @Test
    public void homeTilesOpenTheDrawsTheBeadRoadsAndTheLhcHistory() {
        MainActivity main = startMain();
        View home = shown(main);
        int[] tiles = {R.id.ll_home_1, R.id.ll_home_2, R.id.ll_home_3, R.id.ll_home_4};
        String[] draws = {"双色球 第2024150期 03 09 14 22 27 31 06", "福彩3D 第2024352期 3 8 1",
                "排列三 第2024352期 6 1 4", "排列五 第2024352期 6 1 4 7 2"};
        // Each of the four tiles opens the draws screen in turn, and newestDraw checks its title
        // and newest draw in tile order.
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(draws[i], newestDraw(next(main, DetailActivity.class)));
        }

        int[] roads = {R.id.ll_home_5, R.id.ll_home_6, R.id.ll_home_7, R.id.ll_home_8};
        String[] titles = {"大小路珠", "单双路珠", "前后路珠", "龙虎路珠"};
        String[] counts = {"大【3】 小【7】", "单【4】 双【7】", "前【4】 后【5】", "龙【7】 虎【3】"};
        // Each of the four bead-road tiles opens LuZhuActivity with its own title; the first row's
        // two counters are joined with a space, e.g. "大【3】" and "小【7】".
        for (int i = 0; i < roads.length; i++) {
            home.findViewById(roads[i]).performClick();
            View screen = start(LuZhuActivity.class, next(main, LuZhuActivity.class)).getWindow().getDecorView();
            assertEquals(titles[i], text(screen, R.id.tv_title_desc));
            assertEquals(counts[i], text(row(screen, 0), R.id.tv_num) + " " + text(row(screen, 0), R.id.tv_num2));
        }

        home.findViewById(R.id.iv_lhc).performClick();
        View lhc = start(LHCActivity.class, next(main, LHCActivity.class)).getWindow().getDecorView();
        assertEquals("六合彩", text(lhc, R.id.tv_title_desc));
        // The LHC history has three rows, and each row's ball strip holds seven balls.
        assertEquals(3, ((AdapterView<?>) lhc.findViewById(R.id.list_view)).getAdapter().getCount());
        assertEquals("第2018055期", text(row(lhc, 0), R.id.tv_issue));
        assertEquals(7, ((LinearLayout) row(lhc, 0).findViewById(R.id.ll)).getChildCount());
    }

    @Test
    public void aBeadRoadRowShowsEachRunAsAColumnOfItsSide() {
        // type is passed as an int extra; with 1 the screen shows the 大小 road for each ball.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuZhuActivity.class).putExtra("type", 1);
        View screen = start(LuZhuActivity.class, intent).getWindow().getDecorView();
        View first = row(screen, 0);
        assertEquals("第1球 - 大小", text(first, R.id.tv_name));
        // 路珠大小.json: the first ball's runs are 大 x2, 小 x3, ...
        ViewGroup runs = (ViewGroup) ((ViewGroup) first.findViewById(R.id.item_list)).getChildAt(0);
        assertEquals(4, runs.getChildCount());
        ViewGroup column = (ViewGroup) runs.getChildAt(0);
        assertEquals(2, column.getChildCount());
        assertEquals("大", ((TextView) column.getChildAt(0)).getText().toString());
        assertEquals("小", ((TextView) ((ViewGroup) runs.getChildAt(1)).getChildAt(0)).getText().toString());
    }

    @Test
    public void allTabListsTheLotteriesAndARowOpensItsDraws() {
        MainActivity main = startMain();
        View all = openTab(main, "全部");
        // The all tab lists seven lotteries, and clicking row 1, 大乐透, opens its draws with the
        // newest issue and seven numbers.
        assertEquals(7, ((AdapterView<?>) all.findViewById(R.id.list_view)).getAdapter().getCount());
        assertEquals("大乐透", text(row(all, 1), R.id.tv_name));

        tapRow(all, 1);
        assertEquals("大乐透 第2024149期 04 12 19 26 33 03 11", newestDraw(next(main, DetailActivity.class)));
    }

    @Test
    public void imageTabOpensTheTappedPicture() {
        MainActivity main = startMain();
        View grid = openTab(main, "姜子牙六合图");
        assertEquals("姜子牙六合图", text(grid, R.id.tv_title_desc));
        assertEquals(4, ((AdapterView<?>) grid.findViewById(R.id.list_view)).getAdapter().getCount());
        assertEquals("第057期 姜子牙六合图（一）", text(row(grid, 2), R.id.tv_title));

        tapRow(grid, 2);
        Intent intent = next(main, ImageActivity2.class);
        // The image screen receives the picture's address in the "url" extra, and it stays open
        // after setup.
        assertEquals("http://tuku.lhc.example/2018/057/jiangziya-1.jpg", intent.getStringExtra("url"));
        assertFalse(start(ImageActivity2.class, intent).isFinishing());
    }

    @Test
    public void newsTabOpensTheArticleInTheWebScreen() {
        MainActivity main = startMain();
        View news = openTab(main, "资讯");
        assertEquals(3, ((AdapterView<?>) news.findViewById(R.id.list_view)).getAdapter().getCount());
        assertEquals("福彩3D第2018136期分析：和值看13", text(row(news, 1), R.id.tv_title));

        tapRow(news, 1);
        MyWebActivity2 web = start(MyWebActivity2.class, next(main, MyWebActivity2.class));
        // The tapped row's article address must be the last URL the WebView was asked to load.
        assertEquals("https://vipc.cn/i/article/5b0258f0c2f4a1001d8e3a2c",
                shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void webScreenKeepsShareAndCommentLinksInTheApp() {
        String url = "https://vipc.cn/i/article/5b03a6e1c2f4a1001d8e3b71";
        MyWebActivity2 web = start(MyWebActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWebActivity2.class).putExtra("url", url));
        WebView view = web.findViewById(R.id.web);
        WebViewClient client = shadowOf(view).getWebViewClient();

        // false leaves the article link to the WebView itself. The comment link is taken over and
        // only shows a toast, and the share link is taken over and shows a dialog with the current
        // page's address.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://vipc.cn/i/article/2"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://vipc.cn/talk/1"));
        assertEquals("没有更多评论了!", ShadowToast.getTextOfLatestToast());

        assertTrue(client.shouldOverrideUrlLoading(view, "https://vipc.cn/share/1"));
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("分享", dialog.getTitle().toString());
        assertEquals("分享网址:" + url, dialog.getMessage().toString());
        // The positive button copies that address to the clipboard; the looper is idled so that
        // posted work from the click has run before the clip and toast are read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功,赶快去粘贴给小伙伴吧!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webScreenRefusesABadCertificateAndKeepsAPageWhoseImageFails() {
        // The proxy answers false to every call, so isForMainFrame is false and the request counts
        // as a subresource such as an image. A method with another return type would fail on that
        // answer, so only boolean methods may be called on it.
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> false);
        // Both web screen classes, one from each package, are held to the same behaviour.
        for (Class<? extends Activity> type : Arrays.asList(MyWebActivity2.class,
                com.daltalix.sxmhb.tmay.activity.MyWebActivity2.class)) {
            Activity web = start(type, new Intent(RuntimeEnvironment.getApplication(), type)
                    .putExtra("url", "https://vipc.cn/i/article/5b03a6e1c2f4a1001d8e3b71"));
            WebView view = web.findViewById(R.id.web);
            WebViewClient client = shadowOf(view).getWebViewClient();
            boolean[] proceeded = {false};
            // The handler records only proceed(), and the error passed is null; after the dialog's
            // positive button is clicked the flag must still be false, so that button does not
            // accept the certificate.
            client.onReceivedSslError(view, new SslErrorHandler() {
                @Override
                public void proceed() {
                    proceeded[0] = true;
                }
            }, null);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(type.getName(), proceeded[0]);

            // A failing subresource with a null error must leave the page in place: the same
            // WebView is still found under R.id.web.
            client.onReceivedError(view, image, null);
            assertSame(type.getName(), view, web.findViewById(R.id.web));
        }
    }

    /** The texts the chart draws: each bar's value, then the legend's label and the description. */
    private static List<String> drawnTexts(View chart) {
        // The 400x300 bitmap gives the chart a canvas to draw on; under the test's LEGACY graphics
        // mode, ShadowCanvas records each drawText call in order, and the loop reads them back as
        // strings.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void missTabDrawsBothChartsOfTheChosenBall() {
        MainActivity main = startMain();
        View miss = openTab(main, "号码遗漏");
        assertEquals("号码遗漏", text(miss, R.id.tv_title_desc));
        // Each chart draws seven texts: five bar values, the legend label and an empty
        // description. The first chart's label is 大 and the second's is 小.
        assertEquals("[9, 20, 7, 5, 13, 大, ]", drawnTexts(miss.findViewById(R.id.chart)).toString());
        assertEquals("[12, 20, 20, 9, 9, 小, ]", drawnTexts(miss.findViewById(R.id.chart2)).toString());

        // Tab 3 picks the fourth ball, and both charts draw that ball's values.
        tapTab(miss, 3);
        assertEquals("[13, 8, 20, 7, 7, 大, ]", drawnTexts(miss.findViewById(R.id.chart)).toString());
        assertEquals("[9, 14, 18, 6, 6, 小, ]", drawnTexts(miss.findViewById(R.id.chart2)).toString());
    }

    /** The text of the rule card the pager shows now. */
    private static String shownCard(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View card = pager.getChildAt(i);
            // A card is the shown one when its left edge, less the pager's left padding, equals
            // the pager's horizontal scroll, that is when it sits exactly in view after scrolling
            // has settled.
            if (card.getLeft() - pager.getPaddingLeft() == pager.getScrollX()) {
                return text(card, R.id.text);
            }
        }
        throw new AssertionError("no card shown");
    }

    private static void swipe(ViewGroup pager, float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        // Every touch runs along the vertical middle of the pager.
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves at quarter steps, 10 ms apart: from 0.9w to 0.1w they land at 0.7w, 0.5w,
            // 0.3w and 0.1w, a drag of 0.8 of the width.
            float x = fromX + (toX - fromX) * i / 4;
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, toX, y, 0));
        // Idling lets the settle scroll finish, so that scrollX matches a card before shownCard
        // reads it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rulesTabPagesThroughTheTenRuleCards() {
        MainActivity main = startMain();
        View rules = openTab(main, "规则");
        assertEquals("规则", text(rules, R.id.tv_title_desc));
        ViewGroup pager = rules.findViewById(R.id.viewpager);
        String[] starts = {"“时时彩”", "双色球", "福彩3D", "七乐彩", "大乐透", "七星彩", "排列三", "排列五", "至少选择1个和值", "任选二"};
        // The swipes are scaled to the measured width, so the pager must already have been laid
        // out by setup().
        float width = pager.getWidth();
        assertTrue(shownCard(pager).startsWith(starts[0]));
        for (int i = 1; i < starts.length; i++) {
            swipe(pager, width * 0.9f, width * 0.1f);
            assertTrue(starts[i], shownCard(pager).startsWith(starts[i]));
        }
        // no card after the last; a swipe the other way goes back one
        swipe(pager, width * 0.9f, width * 0.1f);
        // A further leftward swipe on the tenth card keeps it, and the rightward swipe after it
        // shows the ninth.
        assertTrue(shownCard(pager).startsWith(starts[9]));
        swipe(pager, width * 0.1f, width * 0.9f);
        assertTrue(shownCard(pager).startsWith(starts[8]));
        // a short drag stays on the card
        swipe(pager, width * 0.5f, width * 0.4f);
        // The moves land at 0.475w, 0.45w, 0.425w and 0.4w, a drag of only a tenth of the width,
        // which leaves the ninth card in place.
        assertTrue(shownCard(pager).startsWith(starts[8]));
    }

    @Test
    public void singleScreenShowsEachProvinceOnItsTab() {
        // SingleActivity is started without extras and opens on its first tab.
        SingleActivity single = Robolectric.buildActivity(SingleActivity.class).setup().get();
        View screen = single.getWindow().getDecorView();
        assertEquals("奇偶分布", text(screen, R.id.tv_title_desc));
        assertEquals("2018052242期", text(row(screen, 0), R.id.tv_period));

        tapTab(screen, 1);
        // Tab 1 fills the same list with another province's draws.
        assertEquals("2018052240期", text(row(screen, 0), R.id.tv_period));
        // 江西's newest draw 08,10,06,05,02: each ball with odd (单) or even (双) under it
        LinearLayout balls = row(screen, 0).findViewById(R.id.ll);
        LinearLayout parity = row(screen, 0).findViewById(R.id.ll2);
        // Ball 0 is 08, which is even, so 双 is shown under it; ball 3 is 05, which is odd, so 单.
        assertEquals("08", ((TextView) balls.getChildAt(0)).getText().toString());
        assertEquals("双", ((TextView) parity.getChildAt(0)).getText().toString());
        assertEquals("单", ((TextView) parity.getChildAt(3)).getText().toString());

        tapTab(screen, 2);
        assertEquals("2018052243期", text(row(screen, 0), R.id.tv_period));
        // The third tab's list holds three draws.
        assertEquals(3, ((AdapterView<?>) screen.findViewById(R.id.list_view)).getAdapter().getCount());
    }
}
