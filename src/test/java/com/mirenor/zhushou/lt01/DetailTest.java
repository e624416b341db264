/*
 * Opens the draws screen with a lottery name and code in its extras, then idles until the request
 * has filled or hidden the list. A known code titles the screen with the name and lists its draws.
 * An unknown code leaves the list with no adapter and shows the no-info panel instead.
 */
package com.mirenor.zhushou.lt01;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.activity.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The lottery draws screen against the content stand-in server (f.apiplus.net). */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private static DetailActivity start(String name, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("name", name).putExtra("value", value);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoredDrawsNewestFirst() {
        DetailActivity activity = start("双色球", "ssq");
        ListView list = activity.findViewById(R.id.list_view);
        // The adapter is set only once the asynchronous request answers, so reading it before this
        // wait would find null.
        Waits.idleUntil(() -> list.getAdapter() != null);

        assertEquals("双色球", text(activity.getWindow().getDecorView(), R.id.tv_title_desc));
        ListAdapter adapter = list.getAdapter();
        assertEquals(3, adapter.getCount());
        // Rows come newest first, the issue number falling by one per row.
        String[] expects = {"第2024150期", "第2024149期", "第2024148期"};
        for (int i = 0; i < expects.length; i++) {
            assertEquals(expects[i], text(adapter.getView(i, null, list), R.id.tv_expect));
        }
        View first = adapter.getView(0, null, list);
        assertEquals("2024-12-29 21:15:00", text(first, R.id.tv_time));
        LinearLayout balls = first.findViewById(R.id.ll);
        // The first draw's row holds seven number views, and the test checks the first and the
        // last.
        assertEquals(7, balls.getChildCount());
        assertEquals("03", ((TextView) balls.getChildAt(0)).getText().toString());
        assertEquals("06", ((TextView) balls.getChildAt(6)).getText().toString());

        // the title's back button closes the screen
        activity.findViewById(R.id.tv_title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCodeWithoutDrawsShowsTheNoInfoPanel() {
        DetailActivity activity = start("未知彩种", "nosuchcode");
        View panel = activity.findViewById(R.id.rl_no_info);
        // The wait is on the panel, because this case never gives the list an adapter to wait for.
        Waits.idleUntil(() -> panel.getVisibility() == View.VISIBLE);

        assertEquals("暂时没有数据哦~~", text(panel, R.id.tv_no_info));
        // With no draws no adapter is set at all, not even an empty one, so code that reads this
        // list must allow null.
        assertEquals(null, ((ListView) activity.findViewById(R.id.list_view)).getAdapter());
    }
}
