/*
 * Drives the login, registration and settings activities under Robolectric by tapping their views
 * directly. Results are read from the latest toast, the finishing state, the intents the screens
 * start, and the login flag and name stored through RxSPTool. Robolectric gives each test a fresh
 * application, so stored preferences start empty unless a test writes them first. The registration
 * test chains screens by feeding each captured start intent into the next buildActivity call.
 */
package com.mirenor.zhushou.lt01;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.activity.LoginActivity;
import com.mirenor.zhushou.lt01.activity.RegisterActivity;
import com.mirenor.zhushou.lt01.activity.SettingActivity;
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

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, registration and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** A new login screen (its button takes one tap in 4 s) with the account typed and sent. */
    private static LoginActivity login(Intent intent, String phone, String pwd) {
        // setup() runs create, start, resume and visible, so the views exist and are live before
        // the fields are filled. A null intent gives a plain launch.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(pwd);
        // Only one tap is made here, so each call gets its own first tap, judged on the fields
        // typed.
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    @Test
    public void loginWithTheKnownAccount() {
        // The known account shows the success toast, closes the screen, and stores the logged-in
        // flag with the phone number as the name.
        LoginActivity activity = login(null, "13800000000", "111111");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertTrue(RxSPTool.getBoolean(activity, "isLogin"));
        assertEquals("13800000000", RxSPTool.getString(activity, "name"));
    }

    @Test
    public void loginAnswersEmptyFieldsWrongPasswordAndQuickTaps() {
        // Each call builds a new screen, so the empty account, the empty password and the wrong
        // password each get a first tap of their own.
        login(null, "", "111111");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        login(null, "13800000000", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        LoginActivity activity = login(null, "13800000000", "123456");
        assertEquals("您输入的账号密码有误,请确认后重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_password)).setText("111111");
        // This second tap on the same screen falls inside the screen's tap window, so it is
        // refused even though the password is now right. The screen stays open and no login is
        // stored.
        activity.findViewById(R.id.bt_login).performClick();
        assertEquals("请勿多次点击", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(RxSPTool.getBoolean(activity, "isLogin"));
    }

    @Test
    public void registeredAccountIsAcceptedByLogin() {
        // Starts from the login screen's register link and builds the registration screen from the
        // exact intent that link started.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        first.findViewById(R.id.tv_register).performClick();
        Intent toRegister = shadowOf(first).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();

        TextView getCode = register.findViewById(R.id.tv_getcode);
        getCode.performClick();
        // Idling advances the looper clock and runs the countdown's posted steps. At 1.5 s it
        // reads 59 and the link refuses taps; after 60 s more it has run out and offers a retry.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("59", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新获取", getCode.getText().toString());

        ((EditText) register.findViewById(R.id.et_phone)).setText("13912345678");
        // A phone number without a password is refused first; once a password is added,
        // registration succeeds and hands back to login.
        register.findViewById(R.id.bt_register).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.et_password)).setText("abc123");
        register.findViewById(R.id.bt_register).performClick();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Intent toLogin = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // The login screen is opened with the intent that registration started, and it accepts the
        // new phone and password. This shows that the account registration saves is the one login
        // checks.
        LoginActivity second = login(toLogin, "13912345678", "abc123");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13912345678", RxSPTool.getString(second, "name"));
    }

    @Test
    public void settingsSwitchClearAndLogOut() {
        // The flag is written before the screen is built, so the account row reads it during setup
        // and shows the log-out label.
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = screen.get();
        Switch switch1 = activity.findViewById(R.id.switch1);
        // Each tap on the first row flips the switch.
        activity.findViewById(R.id.rl_1).performClick();
        assertTrue(switch1.isChecked());
        activity.findViewById(R.id.rl_1).performClick();
        assertFalse(switch1.isChecked());

        activity.findViewById(R.id.rl_2).performClick();
        assertEquals("清除成功！", ShadowToast.getTextOfLatestToast());

        TextView loginRow = activity.findViewById(R.id.tv_login);
        assertEquals("退出登录", loginRow.getText().toString());
        // The log-out row asks for confirmation; cancel only closes the dialog and leaves the flag
        // set.
        activity.findViewById(R.id.rl_3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(RxSPTool.getBoolean(activity, "isLogin"));

        activity.findViewById(R.id.rl_3).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Confirming clears the flag and opens the login screen.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(RxSPTool.getBoolean(activity, "isLogin"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming the same screen makes the account row read the flag again. The row
        // view held from before now shows the sign-in label.
        screen.pause().resume();
        assertEquals("立即登录", loginRow.getText().toString());
    }
}
