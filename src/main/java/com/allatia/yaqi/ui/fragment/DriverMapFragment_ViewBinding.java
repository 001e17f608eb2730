/*
 * Links a DriverMapFragment to the views of its inflated layout. The constructor looks up each
 * view by resource id, casts it to the type of the matching fragment field and writes it into that
 * field. It then attaches a click listener that sends clicks on the
 * fragment_driver_map_btn_free_ride view to the fragment's freeRide method. unbind undoes this by
 * setting the same fields back to null and removing that listener. The two calls must come in that
 * order, and unbind may run only once per binding, because the target field is the only state that
 * tells a live binding from a cleared one.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.map.view.YaqiMapView;

/**
 * Implements butterknife's Unbinder, so the owner can keep this object and call unbind when the
 * fragment's views go away, without knowing which fields were set.
 */
public class DriverMapFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment from construction until unbind, which sets it to null. A null value
   * here is what makes a second unbind call fail.
   */
  private DriverMapFragment target;

  /**
   * Keeps the one view that got a click listener, so unbind can remove that listener. The other
   * views need no such reference, because only their fragment fields are set.
   */
  private View freeRideView;

  /**
   * Must run on the main thread with a source that already holds every listed id. Each lookup
   * throws IllegalStateException if its id is missing or the view has a different type, and the
   * quoted description names the field in that message. The fields are assigned one at a time, so
   * a failure partway through leaves the earlier fields set on the fragment while the later ones
   * stay untouched.
   */
  @UiThread
  public DriverMapFragment_ViewBinding(final DriverMapFragment target, View source) {
    this.target = target;

    // One local is reused only for the click-bound view, which is looked up without a type cast
    // because only a plain View is needed to attach a listener.
    View view;
    // The map field is cast to the app's own YaqiMapView class, so the layout must declare that
    // class or a subclass of it for this lookup to pass the type check.
    target.mvDriverMap = Utils.findRequiredViewAsType(source, R.id.mv_driver_map, "field 'mvDriverMap'", YaqiMapView.class);
    target.ibDriverBack = Utils.findRequiredViewAsType(source, R.id.ib_driver_back, "field 'ibDriverBack'", ImageButton.class);
    target.ivPassengerHead = Utils.findRequiredViewAsType(source, R.id.iv_passenger_head, "field 'ivPassengerHead'", ImageView.class);
    target.tvDriverPlate = Utils.findRequiredViewAsType(source, R.id.tv_driver_plate, "field 'tvDriverPlate'", TextView.class);
    target.ivDriverCall = Utils.findRequiredViewAsType(source, R.id.iv_driver_call, "field 'ivDriverCall'", ImageView.class);
    target.tvPassengerTime = Utils.findRequiredViewAsType(source, R.id.tv_passenger_time, "field 'tvPassengerTime'", TextView.class);
    target.tvPassengerNum = Utils.findRequiredViewAsType(source, R.id.tv_passenger_num, "field 'tvPassengerNum'", TextView.class);
    target.tvPassengerStart = Utils.findRequiredViewAsType(source, R.id.tv_passenger_start, "field 'tvPassengerStart'", TextView.class);
    target.tvPassengerStartRange = Utils.findRequiredViewAsType(source, R.id.tv_passenger_start_range, "field 'tvPassengerStartRange'", TextView.class);
    target.tvPassengerEnd = Utils.findRequiredViewAsType(source, R.id.tv_passenger_end, "field 'tvPassengerEnd'", TextView.class);
    target.tvPassengerEndRange = Utils.findRequiredViewAsType(source, R.id.tv_passenger_end_range, "field 'tvPassengerEndRange'", TextView.class);
    target.tvPassengerMoney = Utils.findRequiredViewAsType(source, R.id.tv_passenger_money, "field 'tvPassengerMoney'", TextView.class);
    target.btDriverSure = Utils.findRequiredViewAsType(source, R.id.bt_driver_sure, "field 'btDriverSure'", Button.class);
    // CardView here is the support library class, not a framework widget. Each cv_ lookup
    // therefore fails if the layout uses a different card implementation under the same id.
    target.cvDriverCardview = Utils.findRequiredViewAsType(source, R.id.cv_driver_cardview, "field 'cvDriverCardview'", CardView.class);
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverAuth = Utils.findRequiredViewAsType(source, R.id.tv_driver_auth, "field 'tvDriverAuth'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.ivPhoneDriver = Utils.findRequiredViewAsType(source, R.id.iv_phone_driver, "field 'ivPhoneDriver'", ImageView.class);
    target.tvQuxiao = Utils.findRequiredViewAsType(source, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    // btFukuan is cast to KdTextView, not Button, even though its id has the bt_ prefix like the
    // real Button lookups. Changing the widget in the layout means changing this type and the
    // fragment field together.
    target.btFukuan = Utils.findRequiredViewAsType(source, R.id.bt_fukuan, "field 'btFukuan'", KdTextView.class);
    target.cvMemberCardview = Utils.findRequiredViewAsType(source, R.id.cv_member_cardview, "field 'cvMemberCardview'", CardView.class);
    target.tvCarColors = Utils.findRequiredViewAsType(source, R.id.tv_car_colors, "field 'tvCarColors'", TextView.class);
    target.tvTimeMember = Utils.findRequiredViewAsType(source, R.id.tv_time_member, "field 'tvTimeMember'", TextView.class);
    target.ivMemberPhone = Utils.findRequiredViewAsType(source, R.id.iv_member_phone, "field 'ivMemberPhone'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.cvDriverCancel = Utils.findRequiredViewAsType(source, R.id.cv_driver_cancel, "field 'cvDriverCancel'", CardView.class);
    target.tvMemberPhone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tvMemberPhone'", TextView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.cvCancel = Utils.findRequiredViewAsType(source, R.id.cv_cancel, "field 'cvCancel'", CardView.class);
    target.ibNavigation = Utils.findRequiredViewAsType(source, R.id.ib_navigation, "field 'ibNavigation'", ImageButton.class);
    target.tvBaojin = Utils.findRequiredViewAsType(source, R.id.tv_baojin, "field 'tvBaojin'", TextView.class);
    target.tvPassengerPhone = Utils.findRequiredViewAsType(source, R.id.tv_passenger_phone, "field 'tvPassengerPhone'", TextView.class);
    target.ivPassengerPhone = Utils.findRequiredViewAsType(source, R.id.iv_passenger_phone, "field 'ivPassengerPhone'", ImageView.class);
    target.tvPassengerStarts = Utils.findRequiredViewAsType(source, R.id.tv_passenger_starts, "field 'tvPassengerStarts'", TextView.class);
    target.tvPassengerEnds = Utils.findRequiredViewAsType(source, R.id.tv_passenger_ends, "field 'tvPassengerEnds'", TextView.class);
    target.tvPassengerMoneys = Utils.findRequiredViewAsType(source, R.id.tv_passenger_moneys, "field 'tvPassengerMoneys'", TextView.class);
    // btSpring, btDriverSure, btPassengerSure and btYaoqing are cast to Button, so a layout that
    // swaps one of them for a plain TextView makes this constructor throw before the fragment can
    // use any of its views.
    target.btSpring = Utils.findRequiredViewAsType(source, R.id.bt_spring, "field 'btSpring'", Button.class);
    target.cvDriverStart = Utils.findRequiredViewAsType(source, R.id.cv_driver_start, "field 'cvDriverStart'", CardView.class);
    target.tvPassengerBaojin = Utils.findRequiredViewAsType(source, R.id.tv_passenger_baojin, "field 'tvPassengerBaojin'", TextView.class);
    target.llPassengerBaojin = Utils.findRequiredViewAsType(source, R.id.ll_passenger_baojin, "field 'llPassengerBaojin'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.ivDriverPhone = Utils.findRequiredViewAsType(source, R.id.iv_driver_phone, "field 'ivDriverPhone'", ImageView.class);
    target.btPassengerSure = Utils.findRequiredViewAsType(source, R.id.bt_passenger_sure, "field 'btPassengerSure'", Button.class);
    target.cvPassengerStart = Utils.findRequiredViewAsType(source, R.id.cv_passenger_start, "field 'cvPassengerStart'", CardView.class);
    target.tvMemberWeihao = Utils.findRequiredViewAsType(source, R.id.tv_member_weihao, "field 'tvMemberWeihao'", TextView.class);
    target.ivMemberCall = Utils.findRequiredViewAsType(source, R.id.iv_member_call, "field 'ivMemberCall'", ImageView.class);
    target.tvPassengerSj = Utils.findRequiredViewAsType(source, R.id.tv_passenger_sj, "field 'tvPassengerSj'", TextView.class);
    target.tvPassengerNumber = Utils.findRequiredViewAsType(source, R.id.tv_passenger_number, "field 'tvPassengerNumber'", TextView.class);
    target.tvPassengerDep = Utils.findRequiredViewAsType(source, R.id.tv_passenger_dep, "field 'tvPassengerDep'", TextView.class);
    target.tvPassengerDes = Utils.findRequiredViewAsType(source, R.id.tv_passenger_des, "field 'tvPassengerDes'", TextView.class);
    target.tvPassengerDepRange = Utils.findRequiredViewAsType(source, R.id.tv_passenger_dep_range, "field 'tvPassengerDepRange'", TextView.class);
    target.tvPassengerDesRange = Utils.findRequiredViewAsType(source, R.id.tv_passenger_des_range, "field 'tvPassengerDesRange'", TextView.class);
    target.tvDriverMoney = Utils.findRequiredViewAsType(source, R.id.tv_driver_money, "field 'tvDriverMoney'", TextView.class);
    target.tvDriverBaojin = Utils.findRequiredViewAsType(source, R.id.tv_driver_baojin, "field 'tvDriverBaojin'", TextView.class);
    target.tvPassFee = Utils.findRequiredViewAsType(source, R.id.tv_pass_fee, "field 'tvPassFee'", TextView.class);
    target.cvDriver = Utils.findRequiredViewAsType(source, R.id.cv_driver, "field 'cvDriver'", CardView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.llBaoJin = Utils.findRequiredViewAsType(source, R.id.ll_baojin, "field 'llBaoJin'", LinearLayout.class);
    target.llDriverBaojin = Utils.findRequiredViewAsType(source, R.id.ll_driver_baojin, "field 'llDriverBaojin'", LinearLayout.class);
    target.tvDriverNum = Utils.findRequiredViewAsType(source, R.id.tv_driver_num, "field 'tvDriverNum'", TextView.class);
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvPassengerTimes = Utils.findRequiredViewAsType(source, R.id.tv_passenger_times, "field 'tvPassengerTimes'", TextView.class);
    target.tvPassengerNumbers = Utils.findRequiredViewAsType(source, R.id.tv_passenger_numbers, "field 'tvPassengerNumbers'", TextView.class);
    target.tvPassengerDeps = Utils.findRequiredViewAsType(source, R.id.tv_passenger_deps, "field 'tvPassengerDeps'", TextView.class);
    target.tvPassengerDess = Utils.findRequiredViewAsType(source, R.id.tv_passenger_dess, "field 'tvPassengerDess'", TextView.class);
    target.tvPassengerDepsRange = Utils.findRequiredViewAsType(source, R.id.tv_passenger_deps_range, "field 'tvPassengerDepsRange'", TextView.class);
    target.tvPassengerDessRange = Utils.findRequiredViewAsType(source, R.id.tv_passenger_dess_range, "field 'tvPassengerDessRange'", TextView.class);
    target.tvDriverMoneys = Utils.findRequiredViewAsType(source, R.id.tv_driver_moneys, "field 'tvDriverMoneys'", TextView.class);
    target.tvBj = Utils.findRequiredViewAsType(source, R.id.tv_bj, "field 'tvBj'", TextView.class);
    target.llBj = Utils.findRequiredViewAsType(source, R.id.ll_bj, "field 'llBj'", LinearLayout.class);
    target.cvPassenger = Utils.findRequiredViewAsType(source, R.id.cv_passenger, "field 'cvPassenger'", CardView.class);
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
    target.tvDrive = Utils.findRequiredViewAsType(source, R.id.tv_drive, "field 'tvDrive'", TextView.class);
    target.tvDriveName = Utils.findRequiredViewAsType(source, R.id.tv_drive_name, "field 'tvDriveName'", TextView.class);
    target.cvPassengerCardview = Utils.findRequiredViewAsType(source, R.id.cv_passenger_cardview, "field 'cvPassengerCardview'", CardView.class);
    target.btYaoqing = Utils.findRequiredViewAsType(source, R.id.bt_yaoqing, "field 'btYaoqing'", Button.class);
    target.tvFeeYw = Utils.findRequiredViewAsType(source, R.id.tv_fee_yw, "field 'tvFeeYw'", TextView.class);
    target.tvCfCancel = Utils.findRequiredViewAsType(source, R.id.tv_cf_cancel, "field 'tvCfCancel'", TextView.class);
    target.tvSureCancel = Utils.findRequiredViewAsType(source, R.id.tv_sure_cancel, "field 'tvSureCancel'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.llTishi = Utils.findRequiredViewAsType(source, R.id.ll_tishi, "field 'llTishi'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    // This id carries the fragment_driver_map_ prefix while the field is named ivBack, so a search
    // by field name will not find it in the layout. It is cast to KdImageView, not ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.fragment_driver_map_iv_back, "field 'ivBack'", KdImageView.class);
    // The description string says method 'freeRide' rather than field, because no fragment field
    // receives this view. Only the listener below depends on it existing.
    view = Utils.findRequiredView(source, R.id.fragment_driver_map_btn_free_ride, "method 'freeRide'");
    // Stored before the listener is set so that unbind can reach this view later and detach its
    // listener.
    freeRideView = view;
    // The debouncing listener drops further clicks until its handler re-enables clicks on a later
    // main-thread message. Two quick taps therefore call freeRide once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured final parameter rather than this.target. The listener
        // therefore keeps its own reference to the fragment, which is only released when unbind
        // removes the listener.
        target.freeRide();
      }
    });
  }

  /**
   * Subclasses that override this must call it, as the CallSuper annotation requires. Run it on
   * the main thread after the fragment's views are no longer needed and before they are bound
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local so it can be checked and then cleared before the field
    // resets below, which all work on the local copy.
    DriverMapFragment target = this.target;
    // A second call finds null here and throws, because the first call already cleared both the
    // fragment fields and the listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the binding counts as spent at once, and any
    // repeated call fails at the check above.
    this.target = null;

    // Setting each view field to null stops the fragment from holding views from a layout that may
    // already be gone. Code in the fragment that touches these fields after unbind will hit a
    // NullPointerException instead of acting on views that are no longer on screen.
    target.mvDriverMap = null;
    target.ibDriverBack = null;
    target.ivPassengerHead = null;
    target.tvDriverPlate = null;
    target.ivDriverCall = null;
    target.tvPassengerTime = null;
    target.tvPassengerNum = null;
    target.tvPassengerStart = null;
    target.tvPassengerStartRange = null;
    target.tvPassengerEnd = null;
    target.tvPassengerEndRange = null;
    target.tvPassengerMoney = null;
    target.btDriverSure = null;
    target.cvDriverCardview = null;
    target.ivDriver = null;
    target.tvCar = null;
    target.tvDriverName = null;
    target.tvDriverAuth = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvPersonNum = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.ivPhoneDriver = null;
    target.tvQuxiao = null;
    target.btFukuan = null;
    target.cvMemberCardview = null;
    target.tvCarColors = null;
    target.tvTimeMember = null;
    target.ivMemberPhone = null;
    target.tvCancel = null;
    target.cvDriverCancel = null;
    target.tvMemberPhone = null;
    target.tvCancelTime = null;
    target.cvCancel = null;
    target.ibNavigation = null;
    target.tvBaojin = null;
    target.tvPassengerPhone = null;
    target.ivPassengerPhone = null;
    target.tvPassengerStarts = null;
    target.tvPassengerEnds = null;
    target.tvPassengerMoneys = null;
    // Button and card fields are reset in the same pass as the text fields. This list must match
    // the assignments in the constructor, or the fragment keeps a reference the constructor set.
    target.btSpring = null;
    target.cvDriverStart = null;
    target.tvPassengerBaojin = null;
    target.llPassengerBaojin = null;
    target.tvName = null;
    target.tvCarName = null;
    target.ivDriverPhone = null;
    target.btPassengerSure = null;
    target.cvPassengerStart = null;
    target.tvMemberWeihao = null;
    target.ivMemberCall = null;
    target.tvPassengerSj = null;
    target.tvPassengerNumber = null;
    target.tvPassengerDep = null;
    target.tvPassengerDes = null;
    target.tvPassengerDepRange = null;
    target.tvPassengerDesRange = null;
    target.tvDriverMoney = null;
    target.tvDriverBaojin = null;
    target.tvPassFee = null;
    target.cvDriver = null;
    target.tvSure = null;
    target.llBaoJin = null;
    target.llDriverBaojin = null;
    target.tvDriverNum = null;
    target.tvCarBrand = null;
    target.ivCall = null;
    target.tvPassengerTimes = null;
    target.tvPassengerNumbers = null;
    target.tvPassengerDeps = null;
    target.tvPassengerDess = null;
    target.tvPassengerDepsRange = null;
    target.tvPassengerDessRange = null;
    target.tvDriverMoneys = null;
    target.tvBj = null;
    target.llBj = null;
    target.cvPassenger = null;
    target.ivMember = null;
    target.tvDrive = null;
    target.tvDriveName = null;
    target.cvPassengerCardview = null;
    target.btYaoqing = null;
    target.tvFeeYw = null;
    target.tvCfCancel = null;
    target.tvSureCancel = null;
    target.tvGo = null;
    target.tvTishi = null;
    target.llTishi = null;
    target.llAll = null;
    // This is the last field reset. From here on, only the click-bound view still holds a
    // reference back to the fragment, through its listener.
    target.ivBack = null;

    // Removing the listener drops the anonymous object that captured the fragment. Otherwise a
    // click on this view after unbind would still call freeRide on a fragment whose view fields
    // are now null.
    freeRideView.setOnClickListener(null);
    // Clearing the reference lets the view be released along with the rest of the layout. This
    // binding object keeps no view after unbind returns.
    freeRideView = null;
  }
}
