/*
 * Connects MySettingFragment to its layout. The constructor looks up each view by id, stores the
 * three annotated views in the fragment's fields and attaches a debouncing click listener that
 * calls the matching fragment method. Every clickable view is also kept in a field of its own, so
 * unbind can remove its listener. unbind reverses all of this and may be called only once.
 */
package com.allatia.yaqi.ui.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.MineItemView;
import com.allatia.yaqi.widget.TitleView;

public class MySettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MySettingFragment target;

  /**
   * Each of these fields holds one clickable view from the constructor so that unbind can clear
   * its listener.
   */
  private View view2131297110;

  private View view2131297113;

  private View view2131297115;

  private View view2131297111;

  private View view2131297109;

  private View view2131297108;

  private View view2131297112;

  @UiThread
  public MySettingFragment_ViewBinding(final MySettingFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately if the id is missing from the layout or the view has a
    // different type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fragment_new_setting_title_view, "field 'titleView'", TitleView.class);
    target.certificationInfoView = Utils.findRequiredViewAsType(source, R.id.fragment_new_setting_certification_info, "field 'certificationInfoView'", MineItemView.class);
    // The vehicle entry is both a field and a click target, so it is found once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.fragment_new_setting_my_vehicle, "field 'myVehicleView' and method 'myVehicle'");
    target.myVehicleView = Utils.castView(view, R.id.fragment_new_setting_my_vehicle, "field 'myVehicleView'", MineItemView.class);
    view2131297113 = view;
    // The debouncing listener ignores a rapid second tap, so a double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myVehicle();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_new_setting_user_protocol, "method 'userProtocol'");
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_new_setting_common_address, "method 'commonAddress'");
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_new_setting_chang_pwd, "method 'changPwd'");
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_new_setting_chang_phone, "method 'changPhone'");
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_new_setting_logout, "method 'logout'");
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_new_setting_check_app_update, "method 'checkAppUpdate'");
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAppUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingFragment target = this.target;
    // A second call on the same binding ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is destroyed.
    target.titleView = null;
    target.certificationInfoView = null;
    target.myVehicleView = null;

    // Each listener is removed before its field is cleared, so the views stop referencing the
    // fragment.
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
