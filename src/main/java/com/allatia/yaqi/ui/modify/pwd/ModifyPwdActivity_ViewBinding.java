/*
 * Connects ModifyPwdActivity's annotated fields and its commit handler to views in the given
 * layout, and undoes that in unbind. The one-argument constructor searches the activity's decor
 * view. Each lookup uses the id from the matching annotation and fails if the view is missing or
 * of the wrong type. Clicks on the OK button pass through a debouncing listener before reaching
 * commit, so rapid repeated taps do not all start requests.
 */
package com.allatia.yaqi.ui.modify.pwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.widget.TitleView;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    private ModifyPwdActivity target;

    /**
     * Kept so unbind can detach the click listener from the OK button.
     */
    private View btnOkView;

    @UiThread
    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        target.etOriginalPwd = Utils.findRequiredViewAsType(source, R.id.activity_modify_pwd_et_original_pwd, "field 'etOriginalPwd'", KdEditText.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.activity_modify_pwd_et_new_pwd, "field 'etNewPwd'", KdEditText.class);
        target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.activity_modify_pwd_et_confirm_pwd, "field 'etConfirmPwd'", KdEditText.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_modify_pwd_title_view, "field 'titleView'", TitleView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.activity_modify_pwd_btn_ok, "method 'commit'");
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPwdActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etOriginalPwd = null;
        target.etNewPwd = null;
        target.etConfirmPwd = null;
        target.titleView = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
