/*
 * Connects the title bar, input fields and add button of an AddRoadFragment layout to the
 * fragment's fields, and later disconnects them. The constructor fills every field from the given
 * source view in one pass. unbind clears the same fields so the fragment no longer refers to the
 * views.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class AddRoadFragment_ViewBinding implements Unbinder {
  private AddRoadFragment target;

  @UiThread
  public AddRoadFragment_ViewBinding(AddRoadFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to match the given class.
    // Otherwise ButterKnife fails with the quoted field description.
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.etDep = Utils.findRequiredViewAsType(source, R.id.et_dep, "field 'etDep'", EditText.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.etRoad = Utils.findRequiredViewAsType(source, R.id.et_road, "field 'etRoad'", EditText.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears this.target before nulling the fields, so a repeated
    // unbind hits the exception instead of running again.
    AddRoadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.etDep = null;
    target.etDes = null;
    target.llTime = null;
    target.etNum = null;
    target.llNum = null;
    target.etRoad = null;
    target.btAdd = null;
    target.etTime = null;
  }
}
