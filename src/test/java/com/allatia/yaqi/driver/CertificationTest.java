/*
 * Checks the My Vehicles list for a driver who applied and then switched to the special-car type
 * through the Mine tab. The bound plate is read back from the server and must appear in the list
 * under the special-car label. Tapping the first row must lead to VehicleAuthInfoActivity, which
 * shows four certificate rows. It reuses DriverTest's loggedIn, post and shown helpers.
 */
package com.allatia.yaqi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.allatia.yaqi.AppTest;
import com.allatia.yaqi.R;
import com.allatia.yaqi.dialog.DialogSelectCarModel;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.myVehicle.MyVehicleActivity;
import com.allatia.yaqi.ui.vehicleAuthInfo.VehicleAuthInfoActivity;
import com.google.gson.JsonParser;

import org.junit.Test;

/** Driver certification and vehicles. */
public class CertificationTest extends AppTest {
    /**
     * A driver number of its own, apart from the ones the other driver tests use.
     */
    private static final String DRIVER = "13800000033";

    @Test
    public void myVehiclesListTheBoundCarAndOpenItsCertificates() throws Exception {
        DriverTest.loggedIn(DRIVER);
        DriverTest.post("/yaqi-travels/driver/applyDriver.htm", "{\"personid\":\"" + DRIVER + "\",\"roletypecode\":\"driver\"}");
        Activity home = open(HomeActivity.class);
        Screen.run(500);
        home.findViewById(R.id.layout_home_bottom_tab_ll_mine).performClick();
        Screen.run(500);
        home.findViewById(R.id.fragment_mine_ll_switch_role).performClick();
        // Choosing the special-car card in the role dialog switches this approved driver to that
        // type.
        DriverTest.shown(DialogSelectCarModel.class).findViewById(R.id.dialog_select_car_model_special_car_card_view).performClick();
        Screen.run(500);
        // The plate is read from the server's binding; this request carries no roletypecode.
        String plate = JsonParser.parseString(DriverTest.post("/yaqi-travels/driver/getVehicleBinding.htm",
                "{\"personid\":\"" + DRIVER + "\"}")).getAsJsonObject().getAsJsonObject("datas").get("vehicleno").getAsString();

        Activity vehicles = open(MyVehicleActivity.class);
        Screen.until(() -> Screen.texts(vehicles).contains(plate));
        assertTrue(Screen.texts(vehicles).contains("专车认证车辆"));
        RecyclerView list = vehicles.findViewById(R.id.activity_my_vehicle_recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screen.run(300);
        // Skips any other started activities queued ahead of VehicleAuthInfoActivity's intent.
        Intent next = shadowOf(vehicles).getNextStartedActivity();
        while (next != null && !VehicleAuthInfoActivity.class.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(vehicles).getNextStartedActivity();
        Activity info = Screen.launch(next);
        Screen.run(300);
        // The certificate list must hold exactly four entries.
        assertEquals(4, ((RecyclerView) info.findViewById(R.id.activity_vehicle_auth_info_recycler_view)).getAdapter().getItemCount());
    }
}
