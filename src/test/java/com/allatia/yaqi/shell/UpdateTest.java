/*
 * Tests the app's version check against versions set on the test server through hook. When the
 * lowest allowed version is above the app's own version, home shows ForceUpdateDialog, which Back
 * cannot close. Its button downloads the apk and starts an install view intent; the download is
 * answered locally by the interceptor that cdn adds to OkGo. When only a newer latest version is
 * set, AppUpdateDialog sends the user to the browser with the apk link. The Settings check page
 * shows the app's version and answers either with a "latest" toast or with that same dialog.
 */
package com.allatia.yaqi.shell;

import static com.allatia.yaqi.shell.ShellTest.hook;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.allatia.yaqi.AppTest;
import com.allatia.yaqi.R;
import com.allatia.yaqi.dialog.AppUpdateDialog;
import com.allatia.yaqi.dialog.ForceUpdateDialog;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.ui.checkUpdate.CheckUpdateActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.setting.MySettingActivity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The update check: forced and optional at start (the server compares the app's version), and from Settings. */
public class UpdateTest extends AppTest {

    private static final String APK = "application/vnd.android.package-archive";

    @Test
    public void forcedUpdateDownloadsAndInstallsTheApk() throws Exception {
        // Setting latest and lowest both to 9.0.0 makes the update forced; the memo is URL-encoded
        // because it holds non-ASCII text and a comma.
        hook("/__test/version?latest=9.0.0&lowest=9.0.0&memo=" + java.net.URLEncoder.encode("更快,更稳", "UTF-8"));
        // The interceptor must be in place before home opens, because the download starts from the
        // dialog that home shows.
        cdn();
        // Storage and install permissions are granted up front, so no permission request stands
        // between the update tap and the install intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES);
        Activity home = open(HomeActivity.class);
        Screen.until(() -> ShadowDialog.getLatestDialog() instanceof ForceUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本V9.0.0", ((TextView) dialog.findViewById(R.id.dialog_force_update_tv_title)).getText().toString());
        dialog.onBackPressed();
        // Back leaves the forced dialog open.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.dialog_force_update_btn_update).performClick();
        Intent[] install = new Intent[1];
        // Each poll removes one started activity, so intents other than ACTION_VIEW are skipped
        // until the install intent appears.
        Screen.until(() -> (install[0] = shadowOf(home).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertFalse(dialog.isShowing());
        assertEquals(APK, install[0].getType());
        // The apk is handed to the installer through the app's FileProvider authority, and the
        // file keeps the name app-release.apk.
        assertEquals("com.allatia.yaqi.fileprovider", install[0].getData().getAuthority());
        assertTrue(install[0].getData().getPath().endsWith("app-release.apk"));
    }

    @Test
    public void optionalUpdateOpensTheDownloadPageInTheBrowser() throws Exception {
        // With no lowest version, 9.0.0 is only the latest, so the update is optional.
        hook("/__test/version?latest=9.0.0");
        Activity home = open(HomeActivity.class);
        Screen.until(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_app_update_tv_ok).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith(".apk"));
    }

    @Test
    public void settingsCheckSaysLatestOrOffersTheUpdate() throws Exception {
        login("13800000021");
        Activity settings = open(MySettingActivity.class);
        Screen.run(300);
        settings.findViewById(R.id.fragment_new_setting_check_app_update).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(CheckUpdateActivity.class.getName(), next.getComponent().getClassName());
        Activity check = Screen.launch(next);
        Screen.run(300);
        // The check page shows the app's own version, 2.3.4, which the versions set on the server
        // are compared against.
        assertEquals("v2.3.4版本", ((TextView) check.findViewById(R.id.activity_check_update_tv_version)).getText().toString());

        check.findViewById(R.id.activity_check_update_btn_check).performClick();
        // With no newer version set by this test, the check ends in the toast and shows no update
        // dialog.
        Screen.until(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);

        // 2.4.0 is above 2.3.4, so the second check offers the update.
        hook("/__test/version?latest=2.4.0");
        check.findViewById(R.id.activity_check_update_btn_check).performClick();
        Screen.until(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_app_update_tv_ok).performClick();
        Intent browser = shadowOf(check).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith(".apk"));
    }

    /** The apk host (a CDN, not the app's server) answers any download with a few bytes. */
    private static void cdn() {
        // newBuilder keeps OkGo's existing client settings and only adds the interceptor. Requests
        // to hosts starting with "apk-" get a local 200 response with the APK media type and a
        // four-byte body, and all other requests go to the network unchanged.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain ->
                !chain.request().url().host().startsWith("apk-") ? chain.proceed(chain.request())
                        : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.get(APK), new byte[]{'P', 'K', 3, 4})).build()).build());
    }
}
