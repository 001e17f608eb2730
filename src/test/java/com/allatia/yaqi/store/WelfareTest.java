/*
 * Tests the welfare centre and the screens it leads to against the test server: invitation
 * counters, records, rule page, share popup and face-to-face QR, the reward page, and the dividend
 * and profit-share H5 pages. The H5 pages are checked by the URL they load and by calling their
 * WebViewClient's shouldOverrideUrlLoading with the bridge URLs the page itself would navigate to,
 * then asserting on the dialog or Intent that follows. centre opens WelfareCenterActivity and
 * waits for its four items, and item taps one by adapter position and returns the Intent it
 * started; indices 0 to 3 follow the server's order of invitation, web page, profit share and
 * dividend. Storage permissions are granted before each share, and the WeChat buttons are checked
 * by the toast they show in the test environment.
 */
package com.allatia.yaqi.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.dialog.ShareDialog;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.http.config.URLConfig;
import com.allatia.yaqi.ui.activity.AuthenActivity;
import com.allatia.yaqi.ui.activity.FenHongActivity;
import com.allatia.yaqi.ui.activity.FenRunActivity;
import com.allatia.yaqi.ui.activity.InvitationActivity;
import com.allatia.yaqi.ui.loadWeb.LoadWebActivity;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.activity.WelfareActivity;
import com.allatia.yaqi.ui.fragment.FaceToFaceFragment;
import com.allatia.yaqi.ui.fragment.InviteFragment;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.welfarecenter.WelfareCenterActivity;
import com.allatia.yaqi.utils.user.LoginTask;
import com.lzy.okgo.OkGo;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;

/** Welfare centre, invitations, rewards, and the dividend / profit-share H5 pages with their URL bridge. */
public class WelfareTest extends ShopTest {

    @Test
    public void welfareCentreOpensEachKindOfActivity() throws Exception {
        // centre drains the starts made while opening, so each item call sees only the Intent of
        // its own tap.
        Activity centre = centre();
        assertEquals(InvitationActivity.class.getName(), item(centre, 0).getComponent().getClassName());
        Intent web = item(centre, 1);
        assertEquals(LoadWebActivity.class.getName(), web.getComponent().getClassName());
        // This item carries an absolute URL on the test server, whereas the dividend item passes
        // only a path.
        assertEquals(server.url() + "/web/koi/index.html", web.getStringExtra("url"));
        Intent fenRun = item(centre, 2);
        assertEquals(FenRunActivity.class.getName(), fenRun.getComponent().getClassName());
        // The profit-share screen receives the activity id from the centre's item data.
        assertEquals("ACT3", fenRun.getStringExtra("activityId"));
        Intent fenHong = item(centre, 3);
        assertEquals(FenHongActivity.class.getName(), fenHong.getComponent().getClassName());
        assertEquals("/fenhong/index.html", fenHong.getStringExtra("url"));
    }

    @Test
    public void inviteFriendsShowsCountersRulesRecordsShareAndQr() throws Exception {
        login("13800000041");
        String code = LoginTask.getUserInfo2().invitationcode;
        // Registers a second account with the first user's invitation code through the API, as
        // another device would; smsCode reads the code the test server generated for that number.
        api("/user-center/uc/checkAndSendVerificationCode.htm", "{\"mobile\":\"13800000042\"}");
        api("/user-center/uc/mobileRegister.htm", "{\"mobile\":\"13800000042\",\"code\":\"" + server.smsCode("13800000042")
                + "\",\"pwd\":\"abc123\",\"invitateCode\":\"" + code + "\"}");
        Activity invite = open(InvitationActivity.class);
        // The counter updates only after the invitation reply arrives, so the test polls until it
        // shows one invitee.
        Screen.until(() -> "1".equals(text(invite, R.id.tv_invitation_all)));
        assertEquals("10", text(invite, R.id.tv_invitation_dou));

        tap(invite.findViewById(R.id.iv_ruler));
        Intent rules = next(invite);
        assertEquals(LoadWebActivity.class.getName(), rules.getComponent().getClassName());
        // The rule page is opened in LoadWebActivity with the fixed URL from URLConfig.
        assertEquals(URLConfig.url_invitation_rule, rules.getStringExtra("url"));
        tap(invite.findViewById(R.id.iv_invitation_jl));
        // The reward button opens a dialog whose text is read from its window's decor view.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("邀请好友注册并完成首单，双方各得优豆1"));
        ShadowDialog.getLatestDialog().dismiss();

        tap(invite.findViewById(R.id.ll_jilu));
        // recordCount returns 0 while the records list has no adapter yet, so the wait keeps
        // polling instead of failing.
        Screen.until(() -> recordCount(invite) == 1);

        grantStorage();
        // The share button opens a popup window; topWindow returns its root because it is the last
        // window added.
        tap(invite.findViewById(R.id.iv_invitation));
        tap(topWindow().findViewById(R.id.ll_weCat));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        tap(topWindow().findViewById(R.id.ll_face));
        // The face-to-face button switches to the QR fragment, which assertQr checks for a drawn
        // bitmap.
        assertQr(invite);
    }

    @Test
    public void rewardPageAsksForLoginThenSharesAndGoesRiding() throws Exception {
        // Opened while no user is logged in, so the reward button asks for login first.
        Activity guest = open(WelfareActivity.class);
        Screen.run(300);
        tap(guest.findViewById(R.id.iv_welfare));
        // The dialog's yes button starts LoginActivity.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals(LoginActivity.class.getName(), next(guest).getComponent().getClassName());

        login("13800000043");
        Activity reward = open(WelfareActivity.class);
        Screen.run(500);
        // Opening the page as a logged-in user may start other screens; draining them keeps the
        // next check on the tap's own Intent.
        drain(reward);
        tap(reward.findViewById(R.id.iv_welfare));
        assertEquals(HomeActivity.class.getName(), next(reward).getComponent().getClassName());
        grantStorage();
        // The title's right button opens the share popup used for the moments button's toast
        // check.
        tap(reward.findViewById(R.id.iv_title_other));
        tap(topWindow().findViewById(R.id.ll_wxCircle));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dividendPageLoadsItsH5AndFollowsTheUrlBridge() throws Exception {
        login("13800000044");
        // The dividend Intent is kept so the same page can be launched again after the first one
        // finishes.
        Intent fenHong = item(centre(), 3);
        Activity page = Screen.launch(fenHong);
        WebView web = page.findViewById(R.id.web_fh);
        // The page loads its URL only after an async reply, so the test waits for a load to be
        // recorded.
        Screen.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // startsWith is used because more query parameters follow the activity id and the user's
        // personid.
        assertTrue(loaded, loaded.startsWith(HttpConfig.URL_WEB + "/fenhong/index.html?activityId=ACT2&personid="
                + LoginTask.getUserInfo2().personid));

        // The client is taken once, and each call on it acts as a navigation from the page.
        WebViewClient bridge = shadowOf(web).getWebViewClient();
        drain(page);
        bridge.shouldOverrideUrlLoading(web, HttpConfig.URL_WEB + "/toShare");
        // The share dialog appears only after the looper runs, so the test waits until it is the
        // latest dialog and showing.
        Screen.until(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        bridge.shouldOverrideUrlLoading(web, HttpConfig.URL_WEB + "/toIdentification");
        // toIdentification starts AuthenActivity carrying the page's activity id.
        Intent authen = next(page);
        assertEquals(AuthenActivity.class.getName(), authen.getComponent().getClassName());
        assertEquals("ACT2", authen.getStringExtra("activityId"));
        bridge.shouldOverrideUrlLoading(web, HttpConfig.URL_WEB + "/other.html");
        // A URL the bridge does not handle is loaded into the same WebView.
        assertEquals(HttpConfig.URL_WEB + "/other.html", shadowOf(web).getLastLoadedUrl());
        bridge.shouldOverrideUrlLoading(web, HttpConfig.URL_WEB + "/toHome");
        assertEquals(HomeActivity.class.getName(), next(page).getComponent().getClassName());
        // toHome both starts HomeActivity and finishes the page.
        assertTrue(page.isFinishing());

        Activity again = Screen.launch(fenHong);
        WebView web2 = again.findViewById(R.id.web_fh);
        // The client is attached during an async step, so the test waits before calling it.
        Screen.until(() -> shadowOf(web2).getWebViewClient() != null);
        shadowOf(web2).getWebViewClient().shouldOverrideUrlLoading(web2, HttpConfig.URL_WEB + "/goBack");
        // goBack finishes the page without starting another screen.
        assertTrue(again.isFinishing());
    }

    @Test
    public void dividendPageLoadsLoggedOutAndItsLoginLinkOpensLogin() throws Exception {
        Activity page = Screen.launch(item(centre(), 3));
        WebView web = page.findViewById(R.id.web_fh);
        Screen.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // Logged out, personid is empty, so the next parameter follows it directly as
        // "personid=&".
        assertTrue(loaded, loaded.startsWith(HttpConfig.URL_WEB + "/fenhong/index.html?activityId=ACT2&personid=&"));
        drain(page);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, HttpConfig.URL_WEB + "/toLogin");
        Intent login = next(page);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is told by its tag extra where it was opened from, and the page
        // finishes.
        assertEquals("3", login.getStringExtra("tag"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void profitSharePageLoadsItsH5AndSharesWithQr() throws Exception {
        login("13800000045");
        Activity page = Screen.launch(item(centre(), 2));
        WebView web = page.findViewById(R.id.web_fh);
        // No wait here: the test expects the URL to be loaded already by the time Screen.launch
        // returns.
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(HttpConfig.URL_WEB + "/fenrun/index.html?activityId=ACT3&personid="));
        // startTime is passed as a query parameter taken from the activity's data.
        assertTrue(loaded, loaded.contains("&startTime=1704067200&"));
        grantStorage();
        // goRecommend carries an image URL on the test server; a logged-in user gets the share
        // popup straight away.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, HttpConfig.URL_WEB + "/goRecommend?url=" + server.url() + "/files/p.png");
        Screen.run(300);
        tap(topWindow().findViewById(R.id.ll_face));
        assertQr(page);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, HttpConfig.URL_WEB + "/goBack");
        assertTrue(page.isFinishing());
    }

    @Test
    public void profitSharePageLogsInFromItsDialogAndThenShares() throws Exception {
        Activity page = Screen.launch(item(centre(), 2));
        String recommend = HttpConfig.URL_WEB + "/goRecommend?url=" + server.url() + "/files/p.png";
        WebView web = page.findViewById(R.id.web_fh);
        // Logged out, the same bridge URL opens a login dialog instead of the share popup.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, recommend);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Activity login = Screen.launch(next(page));
        Screen.run(300);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000047");
        tap(login.findViewById(R.id.btn_login_next));
        Screen.until(() -> server.smsCode("13800000047") != null);
        Screen.run(300);
        // Screen.find finds the EditText inside the verification code view; filling it in
        // completes the SMS login.
        Screen.find(login.findViewById(R.id.scv_vertify), EditText.class).setText(server.smsCode("13800000047"));
        // After a successful login the login screen finishes and starts FenRunActivity again,
        // which the next lines launch.
        Screen.until(login::isFinishing);

        Activity again = Screen.launch(next(login));
        assertEquals(FenRunActivity.class, again.getClass());
        grantStorage();
        WebView web2 = again.findViewById(R.id.web_fh);
        shadowOf(web2).getWebViewClient().shouldOverrideUrlLoading(web2, recommend);
        Screen.run(300);
        // After login the same bridge URL opens the share popup, proved by its WeChat button being
        // present.
        assertNotNull(topWindow().findViewById(R.id.ll_weCat));
    }

    @Test
    public void newcomerWelfareOpensTheInvitationH5AndSharesTheActivity() throws Exception {
        login("13800000046");
        Activity home = open(HomeActivity.class);
        Screen.run(500);
        tap(home.findViewById(R.id.layout_home_bottom_tab_ll_mine));
        // Switching to the mine tab may start screens of its own; draining them leaves only the
        // invitation tap's Intent for next.
        drain(home);
        tap(home.findViewById(R.id.fragment_mine_invitation_recommendation));
        Activity page = Screen.launch(next(home));
        WebView web = page.findViewById(R.id.web_fh);
        // the page and its share data come in separate replies
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // The page URL and the share data come in separate OkGo calls, so the wait also needs
        // OkGo's dispatcher to have no running or queued calls.
        Screen.until(() -> shadowOf(web).getLastLoadedUrl() != null
                && calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        Screen.run(300);
        String loaded = shadowOf(web).getLastLoadedUrl();
        LoginBeanss.DatasBean user = LoginTask.getUserInfo2();
        assertTrue(loaded, loaded.startsWith(HttpConfig.URL_WEB + "/invitation/index.html?personid=" + user.personid));
        // The loaded URL carries the user's personid, userid and activity id 2.
        assertTrue(loaded, loaded.contains("&activityId=2&userid=" + user.userid));
        grantStorage();
        tap(page.findViewById(R.id.iv_title_other));
        UMWeb shared = sharedWeb(topWindow().findViewById(R.id.ll_weCat));
        // The shared link is built from the user's invitation code and personid with type 1 and
        // activity id 2.
        assertEquals(HttpConfig.URL_WEB + "/invitation/register.html?invitedcode=" + user.invitationcode
                + "&personid=" + user.personid + "&type=1&activityId=2", shared.toUrl());
        assertEquals("邀请好友得优豆", shared.getTitle());
        assertEquals("邀请好友注册，双方各得优豆", shared.getDescription());
    }

    // ---- helpers ----

    private static Activity centre() throws Exception {
        Activity centre = open(WelfareCenterActivity.class);
        RecyclerView rv = centre.findViewById(R.id.activity_welfare_center_recycler_view);
        // Four activities come from the server; the extra run lets the rows bind before starts are
        // drained.
        Screen.until(() -> rv.getAdapter().getItemCount() == 4);
        Screen.run(600);
        drain(centre);
        return centre;
    }

    /** Taps the n-th activity of the welfare centre and returns what it opens. */
    private static Intent item(Activity centre, int n) {
        RecyclerView rv = centre.findViewById(R.id.activity_welfare_center_recycler_view);
        // findViewHolderForAdapterPosition returns null for a row not laid out, so the list is
        // scrolled to it and given time first.
        rv.scrollToPosition(n);
        Screen.run(200);
        tap(rv.findViewHolderForAdapterPosition(n).itemView);
        return next(centre);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int recordCount(Activity a) {
        InviteFragment f = (InviteFragment) fragment(a, InviteFragment.class);
        RecyclerView rv = f.getView().findViewById(R.id.rv_invite);
        // The records fragment sets its adapter only after data arrives, so a missing adapter
        // counts as no records.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static void assertQr(Activity a) {
        Screen.run(300);
        ImageView qr = fragment(a, FaceToFaceFragment.class).getView().findViewById(R.id.iv_face);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        // The QR code is drawn into a bitmap 800 pixels wide.
        assertEquals(800, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
    }

    /** The web link a share button of the popup hands to the share SDK. */
    private static UMWeb sharedWeb(View button) throws Exception {
        View.OnClickListener l = shadowOf(button).getOnClickListener();
        // Scans the listener's declared fields for a UMWeb, the share link the click hands on, and
        // returns the first one found.
        for (Field f : l.getClass().getDeclaredFields()) {
            if (f.getType() == UMWeb.class) {
                f.setAccessible(true);
                return (UMWeb) f.get(l);
            }
        }
        // Reached when the listener holds no UMWeb field.
        throw new AssertionError("no link shared");
    }

    private static void grantStorage() {
        // Robolectric's application shadow grants both storage permissions, so share actions that
        // check them go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
