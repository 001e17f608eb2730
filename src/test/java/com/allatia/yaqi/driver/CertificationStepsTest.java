/*
 * Drives the certification screen, AuthenActivity, under Robolectric against the test server. Each
 * test logs one driver in, opens a step by its tag extra and fills the fields and photo slots
 * through the real views and dialogs. It then checks both the fragment now on top and what the
 * server reports when JSON is posted to it. The static helpers carry the shared steps: authen
 * launches a step, pick and pickDate answer the picker dialogs, top reads the fragment stack, and
 * types and datas read the server's replies. The @After puts DriverRoleUtil's type back to 0, so a
 * type set by one test does not carry into the next.
 */
package com.allatia.yaqi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.yaqi.AppTest;
import com.allatia.yaqi.R;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.ui.activity.AuthenActivity;
import com.allatia.yaqi.ui.activity.FenHongActivity;
import com.allatia.yaqi.ui.activity.FenRunActivity;
import com.allatia.yaqi.ui.activity.InvitationActivity;
import com.allatia.yaqi.ui.fragment.AuthenIngFragment;
import com.allatia.yaqi.ui.fragment.AuthenSecondFragment;
import com.allatia.yaqi.ui.fragment.AuthenThirdFragment;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.loadWeb.LoadWebActivity;
import com.allatia.yaqi.ui.setting.MySettingActivity;
import com.allatia.yaqi.utils.user.LoginTask;
import com.youth.banner.Banner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import me.yokeyword.fragmentation.SupportActivity;

/** The driver certification steps: real name, driving licence, vehicle, and the review screen. */
public class CertificationStepsTest extends AppTest {
    /**
     * The driver's mobile number doubles as userid and personid in every request body below.
     */
    private static final String DRIVER = "13800000051";

    @Test
    public void realNameStepTakesTheIdPhotosAndTheTypedNameAndPassesTheThreeFactorCheck() throws Exception {
        DriverTest.loggedIn(DRIVER);
        // Tag "1" opens the real-name step with role 1; the driver id stays empty here, and only
        // the vehicle step below is given one.
        Activity auth = authen("1", 1, "");
        EditText name = auth.findViewById(R.id.et_auth_first_name), id = auth.findViewById(R.id.et_auth_first_id);
        pick(auth, R.id.rl_auth_card_one, "id_front");
        Screen.run(500); // the photo's recognition: the server holds no name for a new user, so the fields stay empty
        // Joining both texts lets one assertion cover both fields: it passes only if the name and
        // the id number are both empty.
        assertEquals("", name.getText().toString() + id.getText());
        name.setText("王五");
        id.setText("110101199001011237");
        pick(auth, R.id.rl_auth_card_two, "id_back");
        // The test waits for the second-step fragment to reach the top of the stack instead of
        // waiting a fixed time.
        auth.findViewById(R.id.btn_auth_first).performClick();
        Screen.until(() -> top(auth) instanceof AuthenSecondFragment);

        // After the step, the server must hold the typed name and id number for this user, and the
        // certification record must name both ID photo categories with stored file paths.
        JsonObject user = datas(DriverTest.post("/tz-usertenant/user/getUserDetailInfo.htm", "{\"userid\":\"" + DRIVER + "\"}"));
        assertEquals(name.getText().toString(), user.get("personname").getAsString());
        assertEquals(id.getText().toString(), user.get("idcard").getAsString());
        String docs = datas(DriverTest.post("/yaqi-travels/driver/getCertification.htm", "{\"personid\":\"" + DRIVER + "\"}"))
                .get("certificationDetail").toString();
        assertTrue(docs, docs.contains("idcardpictureone") && docs.contains("idcardpicturetwo") && docs.contains("/files/"));
    }

    @Test
    public void realNameStepRejectsABadIdNumberAndChangesThePhoneOnlyWhenTheIdMatches() throws Exception {
        DriverTest.loggedIn(DRIVER);
        String id = "110101199001011237", phone = "13800000052";
        // The real name is registered on the server first, so that the id typed later has a record
        // to be matched against.
        DriverTest.post("/tz-party/yaqiperson/realNameAuthentication.htm", "{\"personid\":\"" + DRIVER + "\",\"personname\":\"王五\",\"idcard\":\"" + id + "\"}");
        open(HomeActivity.class).findViewById(R.id.layout_home_bottom_tab_ll_mine).performClick(); // "Mine" keeps the real-name status
        // The Mine tab's refresh is only trusted once LoginTask reports the status "Y".
        Screen.until(() -> "Y".equals(LoginTask.getStatus()));
        Activity auth = authen("1", 1, "");
        EditText card = auth.findViewById(R.id.et_auth_first_id);
        ((EditText) auth.findViewById(R.id.et_auth_first_name)).setText("王五");
        card.setText("110101199001011234"); // wrong check digit
        auth.findViewById(R.id.btn_auth_first).performClick();
        // The toast is read straight after the tap, with no waiting, so the number is rejected
        // during the tap itself.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        // Opens the phone-change form on this same screen.
        auth.findViewById(R.id.tv_change).performClick();
        ((EditText) auth.findViewById(R.id.et_new_phone)).setText(phone);
        View send = auth.findViewById(R.id.bt_change_yzm);
        // The send button gets a down and an up event at (1,1), 10 ms apart, instead of
        // performClick.
        send.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        send.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        // Waits until the server has issued a code for the new number, then types that code.
        Screen.until(() -> server.smsCode(phone) != null);
        ((EditText) auth.findViewById(R.id.et_change_yzm)).setText(server.smsCode(phone));
        auth.findViewById(R.id.bt_change).performClick();
        // With the wrong id still in the field, the change must fail on the mismatch.
        Screen.until(() -> "身份证与手机信息不匹配，变更失败".equals(ShadowToast.getTextOfLatestToast()));
        card.setText(id);
        Thread.sleep(1000); // the button ignores a second tap within a second (of wall-clock time)
        auth.findViewById(R.id.bt_change).performClick();
        // With the matching id, the phone field must show the new number, and the server must now
        // know the user by that number.
        Screen.until(() -> phone.equals(text(auth, R.id.et_auth_phone)));
        assertEquals(phone, datas(DriverTest.post("/tz-usertenant/user/getUserDetailInfo.htm", "{\"userid\":\"" + phone + "\"}"))
                .get("mobile").getAsString());
    }

    @Test
    public void licenceStepTakesTheTypedLicenceAppliesAndHandsTheDriverIdToTheVehicleStep() throws Exception {
        DriverTest.loggedIn(DRIVER);
        // Tag "2" opens the licence step, again with an empty driver id.
        Activity auth = authen("2", 1, "");
        pick(auth, R.id.rl_auth_card_two, "licence_back");
        pick(auth, R.id.rl_auth_card, "licence_front");
        EditText licence = auth.findViewById(R.id.et_auth_driver_car), expiry = auth.findViewById(R.id.et_auth_date);
        // The licence number typed is the same string as the id number.
        licence.setText("110101199001011237");
        // First issue date is 1 January 2015. The expiry is 1 January ten years after the current
        // year, so it is always in the future. pickDate's months run from 1.
        pickDate(auth.findViewById(R.id.et_auth_first_date), 2015, 1, 1);
        pickDate(expiry, Calendar.getInstance().get(Calendar.YEAR) + 10, 1, 1);
        auth.findViewById(R.id.btn_auth_second).performClick();
        Screen.until(() -> top(auth) instanceof AuthenThirdFragment);

        // The server's "driver" entry must be approved ("Y"), and driverlicenseon must equal the
        // expiry field's text, so the field's date format has to match the server's.
        JsonObject driver = types().getAsJsonObject("driver");
        assertEquals("Y", driver.get("status").getAsString());
        assertEquals(licence.getText().toString(), driver.get("licenseid").getAsString());
        assertEquals(expiry.getText().toString(), driver.get("driverlicenseon").getAsString());
        // The third-step fragment is handed the server's driverid and role 1 through its
        // arguments.
        assertEquals(driver.get("driverid").getAsString(), ((Fragment) top(auth)).getArguments().getString("driverId"));
        assertEquals(1, ((Fragment) top(auth)).getArguments().getInt("role"));
    }

    @Test
    public void vehicleStepTakesTheTypedVehicleThenAddsAndBindsTheCar() throws Exception {
        DriverTest.loggedIn(DRIVER);
        // Tag "3" opens the vehicle step with the driver id read from the server's driver types.
        Activity auth = authen("3", 1, types().getAsJsonObject("driver").get("driverid").getAsString());
        pick(auth, R.id.rl_auth_car, "car");
        pick(auth, R.id.rl_auth_license, "vehicle_licence");
        EditText plate = auth.findViewById(R.id.et_auth_plate_no);
        plate.setText("粤B12345");
        ((EditText) auth.findViewById(R.id.et_auth_plate_model)).setText("比亚迪");
        ((EditText) auth.findViewById(R.id.et_auth_plate_color)).setText("黑色");
        ((EditText) auth.findViewById(R.id.et_auth_driver_number)).setText("E12345");
        // Registration date is 1 January 2018.
        pickDate(auth.findViewById(R.id.et_auth_driver_date), 2018, 1, 1);
        auth.findViewById(R.id.btn_auth).performClick();
        // Finishing the step closes the activity and starts HomeActivity.
        Screen.until(auth::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());

        // The binding is looked up under roletypecode "drivervehicle" and must carry the typed
        // plate and colour.
        JsonObject bound = datas(DriverTest.post("/yaqi-travels/driver/getVehicleBinding.htm",
                "{\"personid\":\"" + DRIVER + "\",\"roletypecode\":\"drivervehicle\"}"));
        assertEquals("粤B12345", bound.get("vehicleno").getAsString());
        assertEquals("黑色", bound.get("vehiclecolor").getAsString());
    }

    @Test
    public void reviewScreenShowsARejectedLicenceAndItsResubmissionGoesBackToReview() throws Exception {
        DriverTest.loggedIn(DRIVER);
        // A windmill driver who went through the three steps, whose licence the back office then rejected.
        String id = "110101199001011237", photos = "[{\"doccategory\":\"%s\",\"documentList\":{\"fileurl\":\"" + server.url() + "/files/%s.png\"}}"
                + ",{\"doccategory\":\"%s\",\"documentList\":{\"fileurl\":\"" + server.url() + "/files/%s.png\"}}]";
        // photos is a two-entry documentlist template filled as category, file, category, file.
        // For example ("drivinglicense1", "l1", "drivinglicense2", "l2") gives file URLs ending in
        // /files/l1.png and /files/l2.png on the test server.
        DriverTest.post("/tz-party/yaqiperson/realNameAuthentication.htm", "{\"personid\":\"" + DRIVER + "\",\"personname\":\"王五\",\"idcard\":\"" + id + "\"}");
        DriverTest.post("/tz-party/yaqiperson/applyFreeDriver.htm", "{\"userid\":\"" + DRIVER + "\",\"typename\":\"freedriver\",\"licenseid\":\"" + id
                + "\",\"getdriverlicensedate\":\"2015-01-01\",\"driverlicenseoff\":\"2035-01-01\",\"documentlist\":"
                + String.format(photos, "drivinglicense1", "l1", "drivinglicense2", "l2") + "}");
        DriverTest.post("/tz-equipment/vehicle/addFreeVehicle.htm", "{\"userid\":\"" + DRIVER + "\",\"vehicleno\":\"粤B12345\",\"brand\":\"比亚迪\","
                + "\"vehiclecolor\":\"黑色\",\"documentlist\":" + String.format(photos, "vehiclephoto", "c1", "drivingLicense", "c2") + "}");
        // The audit sets the freedriver role to "N" with a reason, which the review screen must
        // show.
        DriverTest.post("/yaqi-travels/driver/auditDriver.htm", "{\"personid\":\"" + DRIVER + "\",\"roletypecode\":\"freedriver\",\"status\":\"N\",\"reason\":\"驾驶证照片不清晰\"}");
        // Role type 3 is kept until passenger() resets it to 0 after the test.
        DriverRoleUtil.getInstance().setType(3);

        Activity settings = open(MySettingActivity.class);
        settings.findViewById(R.id.fragment_new_setting_my_vehicle).performClick();
        // The button text "重新认证" shows that the rejected record has loaded.
        Screen.until(() -> "重新认证".equals(text(settings, R.id.bt_license)));
        assertEquals("王五", text(settings, R.id.tv_authen_name));
        // The id number "110101199001011237" is shown masked as "110****1237": its first three and
        // last four characters stay visible.
        assertEquals("110****1237", text(settings, R.id.tv_authen_id));
        assertEquals("粤B12345", text(settings, R.id.tv_car_num));
        assertEquals("驾驶证照片不清晰", text(settings, R.id.tv_reason));

        // Resubmitting reopens the licence step inside the settings activity itself.
        settings.findViewById(R.id.bt_license).performClick();
        Screen.until(() -> top(settings) instanceof AuthenSecondFragment);
        // The step loads the two licence photos in threads that post them to the screen: let them land.
        Thread.sleep(1000);
        // The short run after the sleep lets the posted photo work execute on the main looper.
        Screen.run(200);
        // The licence field is prefilled from the server record.
        assertEquals(id, text(settings, R.id.et_auth_driver_car));
        settings.findViewById(R.id.btn_auth_second).performClick();
        // After resubmitting, the review fragment is back on top with "认证中", and the server's
        // freedriver status becomes "A".
        Screen.until(() -> top(settings) instanceof AuthenIngFragment && "认证中".equals(text(settings, R.id.bt_license)));
        assertEquals("A", types().getAsJsonObject("freedriver").get("status").getAsString());
    }

    @Test
    public void driverPageBannersOpenTheScreenOfEachActivityType() throws Exception {
        DriverTest.loggedIn(DRIVER);
        // The driver is approved, and role 1 and type 1 are stored so that HomeActivity shows the
        // driver page with its banner.
        DriverTest.post("/yaqi-travels/driver/applyDriver.htm", "{\"personid\":\"" + DRIVER + "\",\"roletypecode\":\"driver\"}");
        LoginTask.setUserRole(1);
        DriverRoleUtil.getInstance().setType(1);
        Activity home = open(HomeActivity.class);
        // The Banner's first child is taken to be its ViewPager.
        ViewPager pages = (ViewPager) ((Banner) home.findViewById(R.id.banner)).getChildAt(0);
        // Waits until the banner's adapter exists and holds four pages.
        Screen.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        Intent[] opened = new Intent[4];
        for (int i = 0; i < 4; i++) {
            // Jumps to page i without smooth scrolling; the run lets layout catch up before
            // children are compared.
            pages.setCurrentItem(i, false);
            Screen.run(200);
            // A ViewPager also keeps neighbouring pages as children, so only the child whose left
            // edge equals scrollX, the one on screen, is clicked.
            for (int c = 0; c < pages.getChildCount(); c++)
                if (pages.getChildAt(c).getLeft() == pages.getScrollX()) pages.getChildAt(c).performClick();
            // The intent started by each page's click is collected in page order.
            opened[i] = shadowOf(home).getNextStartedActivity();
        }
        // Page 0 opens invitations, page 1 a web page on the test server, page 2 FenRun for "ACT3"
        // and page 3 FenHong for "ACT2".
        assertEquals(InvitationActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(LoadWebActivity.class.getName(), opened[1].getComponent().getClassName());
        assertEquals(server.url() + "/web/koi/index.html", opened[1].getStringExtra("url"));
        assertEquals(FenRunActivity.class.getName(), opened[2].getComponent().getClassName());
        assertEquals("ACT3", opened[2].getStringExtra("activityId"));
        assertEquals(FenHongActivity.class.getName(), opened[3].getComponent().getClassName());
        assertEquals("ACT2", opened[3].getStringExtra("activityId"));
    }

    @After
    public void passenger() {
        DriverRoleUtil.getInstance().setType(0);
    }

    // ---- helpers ----

    /** Opens the certification screen with the extras the driver pages pass. */
    static Activity authen(String tag, int role, String driverId) throws Exception {
        // All three extras are always set; the tests pass an empty driverId when none exists yet.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AuthenActivity.class)
                .putExtra("tag", tag).putExtra("role", role).putExtra("driverId", driverId);
        Activity a = Screen.launch(i);
        // Gives the first fragment time to attach before the caller looks up its views.
        Screen.run(300);
        return a;
    }

    /** Taps a photo slot, picks "from album" and hands back a small PNG as the picker's result. */
    static void pick(Activity a, int slot, String name) throws IOException {
        a.findViewById(slot).performClick();
        // Finds the list inside the latest dialog and clicks item 1, the album entry, using a row
        // view built by the adapter.
        ListView items = Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        // The tap must have started an ACTION_PICK intent; the result is sent back against that
        // same intent so that it reaches the pending request.
        Intent request = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, request.getAction());
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 16x12 ARGB image written as PNG; PNG is lossless, so the quality of 100 has no
            // effect.
            Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The bare path: a file:// or content:// uri makes ImageView decode through a descriptor
        // that this JVM does not open to Robolectric (java.io is not opened to it).
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse(f.getPath())));
        // Lets the app handle the result, load the image and start any upload.
        Screen.run(300);
    }

    /** Taps a date field and sets the date in the picker it opens (month 1-12). */
    static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 1 becomes 0, which is January.
        picker.updateDate(year, month - 1, day);
        // Pressing the positive button fires the date listener that writes the chosen date into
        // the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.run(100);
    }

    static Object top(Activity a) {
        // The activity must be a SupportActivity, or the cast throws; the result is the fragment
        // on top of its stack.
        return ((SupportActivity) a).getTopFragment();
    }

    static JsonObject types() {
        // Returns the server's driver types for DRIVER, keyed by role code such as "driver" or
        // "freedriver".
        return datas(DriverTest.post("/yaqi-travels/driver/getUserDriverTypes.htm", "{\"personid\":\"" + DRIVER + "\"}"));
    }

    static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        // Null when no view with that id exists yet, so conditions built on text() stay false
        // until the view appears.
        return v == null ? null : v.getText().toString();
    }

    static JsonObject datas(String reply) {
        // Every reply wraps its payload in "datas"; the result is null if that member is absent.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("datas");
    }
}
