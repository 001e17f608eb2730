/*
 * Connects FaceToFaceFragment's four view fields to the views with matching ids in an inflated
 * layout, and clears them in unbind. Each lookup checks the view type and fails at once if a
 * required view is missing. unbind nulls the stored target first, so a second call throws instead
 * of clearing twice.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class FaceToFaceFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Its null state marks the bindings as released.
   */
  private FaceToFaceFragment target;

  @UiThread
  public FaceToFaceFragment_ViewBinding(FaceToFaceFragment target, View source) {
    this.target = target;

    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceToFaceFragment target = this.target;
    // Repeated unbinding fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.ivFace = null;
  }
}
