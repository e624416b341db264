/*
 * Checks three screens that load nothing from a server: the nickname editor, the HTML news text
 * and the feedback form. The nickname test also shows that a saved name reaches HomeActivity's
 * drawer through RxSPTool preferences. The feedback test shows the order in which the form checks
 * its fields before it answers and closes.
 */
package com.mirenor.zhushou.lt01;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.activity.EditTextActivity;
import com.mirenor.zhushou.lt01.activity.FeedBackActivity;
import com.mirenor.zhushou.lt01.activity.HomeActivity;
import com.mirenor.zhushou.lt01.activity.StringActivity;
import com.mirenor.zhushou.lt01.utils.RxSPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The standalone screens: nickname, news text and feedback. */
@RunWith(RobolectricTestRunner.class)
public class StandaloneTest {

    @Test
    public void editTextSavesTheNicknameAndRejectsAnEmptyOne() {
        EditTextActivity activity = Robolectric.buildActivity(EditTextActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_name);

        // A name of only spaces counts as empty, so the input is trimmed before it is checked.
        name.setText("   ");
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the screen open and writes nothing.
        assertFalse(activity.isFinishing());
        assertEquals("", RxSPTool.getString(activity, "name"));

        name.setText("小锦鲤");
        activity.findViewById(R.id.tv_save).performClick();
        assertTrue(activity.isFinishing());
        // The value is read back through the application context, so it lives in app-wide
        // preferences and not in the activity.
        assertEquals("小锦鲤", RxSPTool.getString(RuntimeEnvironment.getApplication(), "name"));

        // Both preferences are set before HomeActivity is built, so its drawer reads them when it
        // is created.
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeTest.openDrawer(home);
        // Exactly one view on screen shows the saved name.
        assertEquals(1, HomeTest.onScreen(home, "小锦鲤").size());
    }

    @Test
    public void stringShowsTheHtmlContentAsText() {
        // The HTML arrives through the content extra and is rendered, not shown as markup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StringActivity.class)
                .putExtra("content", "<p>本期双色球<b>一等奖</b>开出5注</p>");
        StringActivity activity = Robolectric.buildActivity(StringActivity.class, intent).setup().get();

        assertEquals("资讯详情", ((TextView) activity.findViewById(R.id.tv_title_desc)).getText().toString());
        // trim drops the line breaks that rendering a paragraph adds around its text.
        assertEquals("本期双色球一等奖开出5注",
                ((TextView) activity.findViewById(R.id.tv_content)).getText().toString().trim());
    }

    @Test
    public void feedbackChecksDescriptionThenContactThenAnswersAndCloses() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TextView submit = activity.findViewById(R.id.tv_title_right);
        // The feedback type spinner offers three choices.
        assertEquals(3, ((Spinner) activity.findViewById(R.id.spinner)).getAdapter().getCount());

        // With both fields empty the description is reported first, which shows the order of the
        // checks.
        submit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_desc)).setText("开奖结果刷新太慢");
        submit.performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // A missing contact still keeps the form open.
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_contact)).setText("13800138000");
        submit.performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Only a filled form answers and finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
