/*
 * Exercises account flows through the real screens against the stub server: registering with an
 * SMS code, password and SMS login, password reset and change, phone change, and token expiry.
 * Static helpers fill fields by id, tap or click buttons, and wait with Screen.until for a screen
 * to finish or a toast to appear. SMS codes are read back from the server's record of what it
 * sent. The started and opens helpers drain the application-wide start log. MeTest reuses text,
 * opens, started and enableClicks, and this class uses MeTest.mine.
 */
package com.allatia.yaqi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.allatia.yaqi.AppTest;
import com.allatia.yaqi.R;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.ui.activity.FenHongActivity;
import com.allatia.yaqi.ui.activity.ForgetActivity;
import com.allatia.yaqi.ui.activity.InvitationActivity;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.activity.RegistActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.modify.phone.ModifyPhoneActivity;
import com.allatia.yaqi.ui.modify.pwd.ModifyPwdActivity;
import com.allatia.yaqi.ui.setting.MySettingActivity;
import com.allatia.yaqi.ui.widget.SecurityCodeView;
import com.allatia.yaqi.utils.user.LoginTask;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Account jobs: password login, login targets, register, forgotten/changed password, new phone, expiry. */
public class AccountTest extends AppTest {

    /** ButterKnife's click debounce is a static flag that a test ending mid-click leaves off. */
    @Before
    public void enableClicks() throws Exception {
        // MeTest calls this method on a throwaway instance, which works because it touches only
        // static state.
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    @Test
    public void registeredUserLogsInWithPassword() throws Exception {
        // An empty invite code still gets typed into the invite field, as "".
        register("13800000011", "abc123", "");
        Activity login = passwordLogin("13800000011", "abc123");
        // passwordLogin returns once the screen finishes or a toast shows, which need not mean the
        // session is stored yet, so this waits for it.
        Screen.until(LoginTask::isLogin);
        assertEquals("13800000011", LoginTask.getPhone());
        // started drains the log and returns the newest explicit start, here home.
        assertEquals(HomeActivity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        register("13800000012", "abc123", "");
        // The password differs from the registered one only in its last character.
        passwordLogin("13800000012", "abc124");
        assertFalse(LoginTask.isLogin());
        // passwordLogin resets toasts first, so this toast comes from this attempt.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginFromDividendPageReturnsThereWithItsExtras() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // With tag "3" and these extras, login goes on to FenHongActivity and forwards activityId
        // and url, as the assertions below require.
        i.putExtra("activityId", "ACT1").putExtra("url", "/dividend").putExtra("tag", "3");
        Activity login = smsLogin(Screen.launch(i), "13800000013");
        Intent next = started(login);
        assertEquals(FenHongActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ACT1", next.getStringExtra("activityId"));
        assertEquals("/dividend", next.getStringExtra("url"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerWithInviteCodeCountsForTheInviter() throws Exception {
        // The inviter logs in first, to read its own invitation code from the stored user info.
        login("13800000014");
        String code = LoginTask.getUserInfo2().invitationcode;
        Activity reg = register("13800000015", "abc123", code);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started(reg).getComponent().getClassName());
        Activity inv = open(InvitationActivity.class);
        // Polls the invitation screen until its total reads "1", the one registration made with
        // the code.
        Screen.until(() -> "1".contentEquals(((TextView) inv.findViewById(R.id.tv_invitation_all)).getText()));
    }

    @Test
    public void forgottenPasswordIsResetBySms() throws Exception {
        register("13800000016", "abc123", "");
        Activity login = open(LoginActivity.class);
        // Switches the login screen to its password page, where the forgotten-password link is;
        // the 300 ms let the switch settle.
        login.findViewById(R.id.tv_pas_login).performClick();
        Screen.run(300);
        // opens returns the intent the click started, and Screen.launch creates that activity,
        // since nothing else brings it up.
        Activity forget = Screen.launch(opens(login, R.id.tv_wangji));
        assertEquals(ForgetActivity.class, forget.getClass());
        text(forget, R.id.et_phone, "13800000016");
        // tap is used because the code button reacts to touch events rather than to performClick.
        tap(forget.findViewById(R.id.bt_yzm));
        Screen.until(() -> server.smsCode("13800000016") != null);
        text(forget, R.id.et_yanzhema, server.smsCode("13800000016"));
        text(forget, R.id.et_mima, "xyz789");
        forget.findViewById(R.id.bt_forget).performClick();
        Screen.until(forget::isFinishing);
        // The old password must now fail and the new one must succeed.
        passwordLogin("13800000016", "abc123");
        assertFalse(LoginTask.isLogin());
        passwordLogin("13800000016", "xyz789");
        Screen.until(LoginTask::isLogin);
    }

    @Test
    public void changedPasswordAsksForLoginAndThenWorks() throws Exception {
        register("13800000017", "abc123", "");
        passwordLogin("13800000017", "abc123");
        Activity setting = open(MySettingActivity.class);
        Screen.run(300);
        Activity modify = Screen.launch(opens(setting, R.id.fragment_new_setting_chang_pwd));
        assertEquals(ModifyPwdActivity.class, modify.getClass());
        text(modify, R.id.activity_modify_pwd_et_original_pwd, "abc123");
        text(modify, R.id.activity_modify_pwd_et_new_pwd, "new456");
        text(modify, R.id.activity_modify_pwd_et_confirm_pwd, "new456");
        modify.findViewById(R.id.activity_modify_pwd_btn_ok).performClick();
        Screen.until(modify::isFinishing);
        // After the change the app starts login; logout then drops the old session so the new
        // password is checked from a logged-out state.
        assertEquals(LoginActivity.class.getName(), started(modify).getComponent().getClassName());
        LoginTask.logout();
        passwordLogin("13800000017", "new456");
        Screen.until(LoginTask::isLogin);
    }

    @Test
    public void realNamedUserChangesPhone() throws Exception {
        login("13800000018");
        String userId = LoginTask.getUserInfo2().userid;
        // Marks the user as real-name verified on the server directly, with the user's token, as
        // the verification screen would have.
        post("/tz-party/yaqiperson/realNameAuthentication.htm",
                "{\"personname\":\"张三\",\"idcard\":\"110101199001011234\"}", LoginTask.getUserInfo2().tokenid);
        Activity home = MeTest.mine();
        // Waits until the mine page's refresh has stored status "Y" before the phone change.
        Screen.until(() -> "Y".equals(LoginTask.getStatus()));
        changePhone(open(MySettingActivity.class), "13900000018");
        LoginTask.logout();
        // Logging in with the new number must give the same user id, showing the number moved to
        // the existing account rather than creating a new one.
        login("13900000018");
        assertEquals(userId, LoginTask.getUserInfo2().userid);
        home.finish();
    }

    @Test
    public void userWithoutRealNameChangesPhone() throws Exception {
        login("13800000010");
        String userId = LoginTask.getUserInfo2().userid;
        Activity home = MeTest.mine();
        // Waits until the mine page shows the last four digits of the phone, which means its
        // profile has loaded.
        Screen.until(() -> Screen.texts(home).contains("尾号0010"));
        changePhone(open(MySettingActivity.class), "13900000010");
        LoginTask.logout();
        login("13900000010");
        assertEquals(userId, LoginTask.getUserInfo2().userid);
        home.finish();
    }

    @Test
    public void phoneChangeGoesThroughAfterAMistypedCode() throws Exception {
        login("13800000071");
        Activity modify = Screen.launch(opens(open(MySettingActivity.class), R.id.fragment_new_setting_chang_phone));
        text(modify, R.id.activity_modify_phone_et_phone, "13900000071");
        modify.findViewById(R.id.activity_modify_phone_btn_fetch_verification_code).performClick();
        Screen.until(() -> server.smsCode("13900000071") != null);
        Screen.run(100);
        String code = server.smsCode("13900000071");
        // Drops the first digit to make a wrong code; a code 123456 would become 23456.
        text(modify, R.id.activity_modify_phone_et_verification_code, code.substring(1));
        // Toasts are reset so the wait below reacts only to the reply to this submit.
        ShadowToast.reset();
        modify.findViewById(R.id.activity_modify_phone_btn_ok).performClick();
        Screen.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // A wrong code leaves the screen open, so the right code can be entered on the same
        // screen.
        assertEquals("更新手机号失败", ShadowToast.getTextOfLatestToast());
        text(modify, R.id.activity_modify_phone_et_verification_code, code);
        modify.findViewById(R.id.activity_modify_phone_btn_ok).performClick();
        Screen.until(modify::isFinishing);
        assertEquals("13900000071", LoginTask.getMobile());
    }

    @Test
    public void expiredTokenClearsLoginAndOpensLogin() throws Exception {
        login("13800000019");
        // The test relies on server.reset making the token the app holds be refused, as an expired
        // one would.
        server.reset();
        Activity inv = open(InvitationActivity.class);
        Screen.until(() -> !LoginTask.isLogin());
        assertEquals(LoginActivity.class.getName(), started(inv).getComponent().getClassName());
        // When the token is refused, the app clears the login, starts the login screen and closes
        // the invitation screen.
        assertTrue(inv.isFinishing());
    }

    // ---- helpers ----

    /** Changes the phone number from the settings screen, with the SMS code sent to the new number. */
    static void changePhone(Activity setting, String mobile) throws Exception {
        // Gives the settings screen time to lay out before its row is clicked.
        Screen.run(300);
        Activity modify = Screen.launch(opens(setting, R.id.fragment_new_setting_chang_phone));
        assertEquals(ModifyPhoneActivity.class, modify.getClass());
        text(modify, R.id.activity_modify_phone_et_phone, mobile);
        modify.findViewById(R.id.activity_modify_phone_btn_fetch_verification_code).performClick();
        // until returns as soon as the server has recorded a code sent to this number.
        Screen.until(() -> server.smsCode(mobile) != null);
        Screen.run(100); // lets ButterKnife's debouncer re-enable clicks (the code may be there before any idle)
        text(modify, R.id.activity_modify_phone_et_verification_code, server.smsCode(mobile));
        modify.findViewById(R.id.activity_modify_phone_btn_ok).performClick();
        Screen.until(modify::isFinishing);
        assertEquals(mobile, LoginTask.getMobile());
    }

    /** Registers through the register screen; returns it once it has closed. */
    static Activity register(String mobile, String pwd, String invite) throws Exception {
        Activity reg = open(RegistActivity.class);
        text(reg, R.id.et_phone, mobile);
        tap(reg.findViewById(R.id.bt_yzm));
        Screen.until(() -> server.smsCode(mobile) != null);
        text(reg, R.id.et_yanzhema, server.smsCode(mobile));
        text(reg, R.id.et_mima, pwd);
        text(reg, R.id.et_invitateCode, invite);
        // Ticks the agreement button before submitting; register always does this.
        reg.findViewById(R.id.rb_rule).performClick();
        reg.findViewById(R.id.bt_regist).performClick();
        // Success means the register screen has closed.
        Screen.until(reg::isFinishing);
        return reg;
    }

    /** Logs in on the password page of the login screen; returns the login screen after the reply. */
    static Activity passwordLogin(String account, String pwd) throws Exception {
        // Clears old toasts, so the wait below can't be met by a toast from an earlier step.
        ShadowToast.reset();
        Activity login = open(LoginActivity.class);
        login.findViewById(R.id.tv_pas_login).performClick();
        Screen.run(300);
        text(login, R.id.et_zhanghao, account);
        text(login, R.id.et_password, pwd);
        login.findViewById(R.id.bt_login).performClick();
        // Returns on either outcome: finishing when the login is accepted, a toast when it is
        // refused; the caller checks which.
        Screen.until(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    /**
     * Like AppTest.login, but on a screen the caller opened with its own intent. It leaves the
     * start log alone, so the caller can read where login went.
     */
    static Activity smsLogin(Activity login, String mobile) {
        Screen.run(300);
        text(login, R.id.et_login_phone, mobile);
        login.findViewById(R.id.btn_login_next).performClick();
        Screen.until(() -> server.smsCode(mobile) != null);
        Screen.run(300);
        SecurityCodeView code = login.findViewById(R.id.scv_vertify);
        // The code goes into the EditText inside the composite code view; no button is pressed, so
        // entering the code alone leads to login.
        Screen.find(code, EditText.class).setText(server.smsCode(mobile));
        Screen.until(LoginTask::isLogin);
        Screen.run(500);
        return login;
    }

    static void text(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** A finger tap (views that react to touch rather than clicks). */
    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at point (1,1) inside the view; the ACTION_UP completes the tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Lets the view's reaction to the tap run.
        Screen.run(100);
    }

    /** The activity started last (the start log is app-wide, newest first; it is emptied here). */
    static Intent started(Activity a) {
        Intent last = null;
        // Reads the log until it is empty; since the newest entry comes first, the first one with
        // a component is the latest explicit start, and implicit intents are skipped.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) if (last == null && i.getComponent() != null) last = i;
        // Fails when nothing was started, or when every start was implicit.
        if (last == null) throw new AssertionError("nothing started from " + a.getClass().getSimpleName());
        return last;
    }

    /** Clicks the view and returns the activity that the click started. */
    static Intent opens(Activity a, int id) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
        // Earlier starts were drained just above, so started sees only what this click started.
        a.findViewById(id).performClick();
        Screen.run(100);
        return started(a);
    }

    /** What an earlier visit to another screen left on the server (posted with the user's token). */
    static void post(String path, String json, String token) throws Exception {
        // Takes the token before the JSON, the reverse of request's order.
        request(path, token, json);
    }
}
