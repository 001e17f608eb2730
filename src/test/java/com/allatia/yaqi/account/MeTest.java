/*
 * Exercises the Me area against the stub server after logging in through AppTest. Tests click into
 * pages and check the started intent. For form saves, they query the server directly with the
 * user's token. Dialogs, permissions, activity results and phone-call states are driven through
 * Robolectric shadows. opens, started and text come from AccountTest, while mine() here opens home
 * on its Mine tab and AccountTest uses it too.
 */
package com.allatia.yaqi.account;

import static com.allatia.yaqi.account.AccountTest.opens;
import static com.allatia.yaqi.account.AccountTest.started;
import static com.allatia.yaqi.account.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.allatia.yaqi.AppTest;
import com.allatia.yaqi.R;
import com.allatia.yaqi.dialog.DialogSelectCarModel;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.ui.addContact.AddContactActivity;
import com.allatia.yaqi.ui.activity.AuthenActivity;
import com.allatia.yaqi.ui.callPolice.CallPoliceActivity;
import com.allatia.yaqi.ui.checkUpdate.CheckUpdateActivity;
import com.allatia.yaqi.ui.contact.ContactsActivity;
import com.allatia.yaqi.ui.enterprise.mine.MyEnterpriseActivity;
import com.allatia.yaqi.ui.enterprise.register.RegisterEnterpriseActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.modify.phone.ModifyPhoneActivity;
import com.allatia.yaqi.ui.modify.pwd.ModifyPwdActivity;
import com.allatia.yaqi.ui.personalInfo.PersonalInfoActivity;
import com.allatia.yaqi.ui.privacy.PrivacyNumberProtectActivity;
import com.allatia.yaqi.ui.securityCenter.MySecurityCenterActivity;
import com.allatia.yaqi.ui.setting.MySettingActivity;
import com.allatia.yaqi.ui.commonAddress.CommonAddressFragment;
import com.allatia.yaqi.ui.userProtocol.FeedbackActivity;
import com.allatia.yaqi.utils.user.LoginTask;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The Me area: mine page, profile, settings, logout, security centre, enterprise form. */
public class MeTest extends AppTest {

    @Before
    public void enableClicks() throws Exception {
        // Reuses AccountTest's reset of the static click flag through a throwaway instance.
        new AccountTest().enableClicks();
    }

    @Test
    public void minePageShowsProfileBeansAndSendsUncertifiedOwnerToCertification() throws Exception {
        login("13800000021");
        Activity home = mine();
        // Wallet and profile come in separate replies, in either order.
        Screen.until(() -> Screen.texts(home).contains("100U豆") && Screen.texts(home).contains("尾号0021"));
        assertTrue(Screen.texts(home).contains("尾号0021"));
        home.findViewById(R.id.fragment_mine_ll_switch_role).performClick();
        // For a user not certified as an owner, switch role brings up the car-model dialog; the
        // wait polls until that dialog is the latest one.
        Screen.until(() -> ShadowDialog.getLatestDialog() instanceof DialogSelectCarModel);
        Dialog cars = ShadowDialog.getLatestDialog();
        // Choosing special car sends the uncertified user to the certification screen with tag
        // "3".
        cars.findViewById(R.id.dialog_select_car_model_special_car_card_view).performClick();
        Intent auth = started(home);
        assertEquals(AuthenActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("3", auth.getStringExtra("tag"));
        // opens drains the log first, so only the security-centre click is checked here.
        assertEquals(MySecurityCenterActivity.class.getName(), opens(home, R.id.fragment_mine_security_center).getComponent().getClassName());
    }

    @Test
    public void profileSavesSexAndUploadedAvatar() throws Exception {
        login("13800000022");
        Activity home = mine();
        Activity info = Screen.launch(opens(home, R.id.fragment_mine_iv_avatar));
        assertEquals(PersonalInfoActivity.class, info.getClass());
        Screen.run(500);
        info.findViewById(R.id.activity_personal_info_tv_select_sex).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The sex picker is a NumberPicker inside the dialog; value 0 gives "男", as asserted
        // below.
        Screen.find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(0);
        // The confirm button is found by its text, the platform OK string, because click searches
        // the dialog's view tree.
        click(picker.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(android.R.string.ok));
        assertEquals("男", ((TextView) info.findViewById(R.id.activity_personal_info_tv_select_sex)).getText().toString());
        // Granting storage and camera lets the avatar click go straight to picking an image
        // instead of asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // After the run, earlier for-result starts are drained, so the next read is the avatar's
        // request.
        Screen.run(100);
        while (shadowOf(info).getNextStartedActivityForResult() != null) ;
        info.findViewById(R.id.activity_personal_info_iv_avatar).performClick();
        // The request code of the picker that the click launched, reused to send the result back.
        int pick = shadowOf(info).getNextStartedActivityForResult().requestCode;
        // Writes a small file into the cache dir, to be returned below as the picked image's URI.
        File photo = new File(info.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // Hands the file URI back as an OK result from the picker, so the screen uploads it when
        // saving.
        shadowOf(info).callOnActivityResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        text(info, R.id.activity_personal_info_et_nick_name, "小明");
        // The save button is the right-hand part of the title bar, searched within the title view.
        info.findViewById(R.id.activity_personal_info_title_view).findViewById(R.id.layout_title_rl_right).performClick();
        Screen.until(info::isFinishing);
        // Reads the profile back from the server with the user's token.
        String me = reply("/tz-usertenant/user/getUserDetailInfo.htm");
        // Sex is stored as "M" and the nickname as shortname, and the avatar URL points into the
        // server's /files/ path, so the upload reached the server.
        assertTrue(me, me.contains("\"general\":\"M\"") && me.contains("\"shortname\":\"小明\"")
                && me.contains("\"photourl\":\"" + server.url() + "/files/"));
    }

    @Test
    public void settingsOpenTheirPages() throws Exception {
        login("13800000023");
        Activity setting = open(MySettingActivity.class);
        Screen.run(300);
        // Each pair is a settings row id and the activity its click must start.
        Object[][] entries = {
                {R.id.fragment_new_setting_user_protocol, FeedbackActivity.class},
                {R.id.fragment_new_setting_chang_pwd, ModifyPwdActivity.class},
                {R.id.fragment_new_setting_chang_phone, ModifyPhoneActivity.class},
                {R.id.fragment_new_setting_check_app_update, CheckUpdateActivity.class}};
        for (Object[] e : entries) {
            assertEquals(((Class<?>) e[1]).getName(), opens(setting, (Integer) e[0]).getComponent().getClassName());
            // Lets ButterKnife's debouncer re-enable clicks before the next row is clicked.
            Screen.run(100);
        }
        // Common address shows a fragment inside settings rather than starting an activity, so the
        // fragment list is checked instead.
        setting.findViewById(R.id.fragment_new_setting_common_address).performClick();
        Screen.run(500);
        assertTrue(((FragmentActivity) setting).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CommonAddressFragment && f.isVisible()));
    }

    @Test
    public void logoutEndsTheSessionAndGoesHome() throws Exception {
        login("13800000024");
        // The token is kept before logout, to check below that the server no longer accepts it.
        String token = LoginTask.getUserInfo2().tokenid;
        Activity setting = open(MySettingActivity.class);
        Screen.run(300);
        setting.findViewById(R.id.fragment_new_setting_logout).performClick();
        Screen.until(setting::isFinishing);
        assertFalse(LoginTask.isLogin());
        assertEquals(HomeActivity.class.getName(), started(setting).getComponent().getClassName());
        // A 401 shows the session ended on the server, not only in the app.
        assertEquals(401, status("/tz-usertenant/user/getUserDetailInfo.htm", token));
    }

    @Test
    public void emergencyContactsAreAddedEditedAndDeleted() throws Exception {
        login("13800000025");
        Activity center = open(MySecurityCenterActivity.class);
        Screen.run(300);
        // The privacy-number row is only checked for the page it starts; that page is not opened.
        assertEquals(PrivacyNumberProtectActivity.class.getName(), opens(center, R.id.fragment_security_center_privacy_number_protection).getComponent().getClassName());
        Activity contacts = Screen.launch(opens(center, R.id.fragment_security_center_emergency_contact));
        assertEquals(ContactsActivity.class, contacts.getClass());
        RecyclerView list = contacts.findViewById(R.id.rv_contacts);

        // Add starts AddContactActivity for a result; editContact completes that round trip.
        contacts.findViewById(R.id.activity_contacts_bt_add).performClick();
        editContact(contacts, "妈妈", "13900000025");
        Screen.until(() -> Screen.texts(contacts).contains("妈妈"));

        // Tapping the first row opens the same edit screen for that contact.
        list.getChildAt(0).performClick();
        editContact(contacts, "母亲", "13900000026");
        Screen.until(() -> Screen.texts(contacts).contains("母亲"));
        assertTrue(Screen.texts(contacts).contains("13900000026"));

        list.getChildAt(0).performClick();
        // Saving with a blank name and phone deletes the contact, so the list empties.
        editContact(contacts, "", "");
        Screen.until(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void oneTapAlarmCallsAndReportsTheAlarm() throws Exception {
        login("13800000026");
        // With CALL_PHONE granted, confirming the alarm places a call directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity center = open(MySecurityCenterActivity.class);
        Screen.run(300);
        Activity police = Screen.launch(opens(center, R.id.fragment_security_center_iv_alarm));
        assertEquals(CallPoliceActivity.class, police.getClass());
        // Lets the screen finish starting before its button is used.
        Screen.run(1000);
        police.findViewById(R.id.activity_call_police_btn_alarm).performClick();
        while (shadowOf(police).getNextStartedActivity() != null) ;
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirm click starts the call; earlier starts were drained, so the next entry is the
        // call intent.
        Screen.run(100);
        assertEquals(Intent.ACTION_CALL, shadowOf(police).getNextStartedActivity().getAction());
        ShadowToast.reset();
        // Moving the call state to offhook and then idle tells the screen the call has ended; it
        // then reports the alarm and shows the toast.
        TelephonyManager tm = police.getSystemService(TelephonyManager.class);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        Screen.until(() -> "报警信息已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void alarmAsksAgainForARefusedCallPermission() throws Exception {
        login("13800000028");
        Activity center = open(MySecurityCenterActivity.class);
        Screen.run(300);
        Activity police = Screen.launch(opens(center, R.id.fragment_security_center_iv_alarm));
        Screen.run(1000);
        // Makes the system say a rationale should be shown, as it does after a refused request.
        shadowOf(police.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        police.findViewById(R.id.activity_call_police_btn_alarm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.run(100);
        // Without the permission, confirming requests CALL_PHONE again instead of calling.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(police).getLastRequestedPermission().requestedPermissions[0]);
        // Once the permission is granted, the same steps place the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        police.findViewById(R.id.activity_call_police_btn_alarm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.run(100);
        assertEquals(Intent.ACTION_CALL, shadowOf(police).getNextStartedActivity().getAction());
    }

    @Test
    public void enterpriseFormPicksSizeAndIndustry() throws Exception {
        login("13800000027");
        Activity home = mine();
        Activity mine = Screen.launch(opens(home, R.id.fragment_mine_my_enterprise));
        assertEquals(MyEnterpriseActivity.class, mine.getClass());
        Activity form = Screen.launch(opens(mine, R.id.activity_my_enterprise_tv_register_enterprise));
        assertEquals(RegisterEnterpriseActivity.class, form.getClass());
        form.findViewById(R.id.activity_register_enterprise_staff_size).performClick();
        // The staff-size dialog is the latest one shown.
        Dialog size = ShadowDialog.getLatestDialog();
        assertTrue(size.isShowing());
        RecyclerView sizes = size.findViewById(R.id.dialog_enterprise_size_recycler_view);
        Screen.run(200);
        // Six size options; the 200 ms run above lets the list lay out its rows before they are
        // counted.
        assertEquals(6, sizes.getAdapter().getItemCount());
        // Picks the second option.
        sizes.getChildAt(1).performClick();
        size.findViewById(R.id.dialog_enterprise_size_iv_close).performClick();
        assertFalse(size.isShowing());
        form.findViewById(R.id.activity_register_enterprise_industry).performClick();
        // Industry opens a dialog other than the size one.
        assertTrue(ShadowDialog.getLatestDialog() != size && ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- helpers ----

    /** Home with the Mine tab chosen. */
    static Activity mine() throws Exception {
        // Waits 500 ms both before and after the Mine tab click, so home and then the tab content
        // can load.
        Activity home = open(HomeActivity.class);
        Screen.run(500);
        home.findViewById(R.id.layout_home_bottom_tab_ll_mine).performClick();
        Screen.run(500);
        return home;
    }

    /** Fills the contact screen the list opened (for a result) and hands its result back to the list. */
    private static void editContact(Activity contacts, String name, String phone) throws Exception {
        // The add click or row click left one for-result start; its intent identifies the request
        // when the result is delivered.
        org.robolectric.shadows.ShadowActivity.IntentForResult req = shadowOf(contacts).getNextStartedActivityForResult();
        Activity edit = Screen.launch(req.intent);
        assertEquals(AddContactActivity.class, edit.getClass());
        text(edit, R.id.activity_add_new_contact_et_name, name);
        text(edit, R.id.activity_add_new_contact_et_phone, phone);
        edit.findViewById(R.id.activity_add_new_contact_tv_save).performClick();
        Screen.until(edit::isFinishing);
        // Delivers the edit screen's result code and data to the contacts screen, as the system
        // would on return.
        shadowOf(contacts).receiveResult(req.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    private static void click(View root, String text) {
        // A depth-first search of the view tree. The return ends only the current branch, so every
        // TextView with matching text is clicked.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** The server's reply to a later request with the user's token. */
    private static String reply(String path) throws Exception {
        HttpURLConnection c = connect(path, LoginTask.getUserInfo2().tokenid);
        // Reads the body as UTF-8; for an error status, getInputStream throws instead.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static int status(String path, String token) throws Exception {
        // getResponseCode sends the request and returns a 401 as a number instead of throwing.
        return connect(path, token).getResponseCode();
    }

    private static HttpURLConnection connect(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The token travels in the "token" header, as in AppTest.request.
        c.setRequestProperty("token", token);
        // The body is an empty JSON object; the request is sent when the response is read.
        c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        return c;
    }
}
