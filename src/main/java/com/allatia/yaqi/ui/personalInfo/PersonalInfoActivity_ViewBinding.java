/*
 * Connects PersonalInfoActivity's annotated fields and click methods to the views in its layout,
 * and can undo that link. The constructor looks up each required view by id, casts it to the
 * field's type, and installs debounced listeners on the avatar and sex views that call selectPhoto
 * and selectSex. unbind clears the fields and listeners and may run only once.
 */
package com.allatia.yaqi.ui.personalInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.widget.TitleView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    private PersonalInfoActivity target;

    private View view2131296489;
    private View view2131296491;

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // With no source view given, the search runs over the activity window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_title_view, "field 'titleView'", TitleView.class);
        // The view is kept in view2131296489 so unbind can remove its listener, and
        // findRequiredView throws with the given description if the id is absent.
        view = Utils.findRequiredView(source, R.id.activity_personal_info_iv_avatar, "field 'ivAvatar' and method 'selectPhoto'");
        target.ivAvatar = Utils.castView(view, R.id.activity_personal_info_iv_avatar, "field 'ivAvatar'", KdImageView.class);
        view2131296489 = view;
        // DebouncingOnClickListener ignores a repeated click that arrives before the previous one
        // is cleared, so a fast double tap calls selectPhoto only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPhoto();
            }
        });
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_et_nick_name, "field 'etNickName'", KdEditText.class);
        view = Utils.findRequiredView(source, R.id.activity_personal_info_tv_select_sex, "field 'tvSelectSex' and method 'selectSex'");
        target.tvSelectSex = Utils.castView(view, R.id.activity_personal_info_tv_select_sex, "field 'tvSelectSex'", KdTextView.class);
        view2131296491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectSex();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // target is set to null first, so a second unbind throws instead of clearing everything
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleView = null;
        target.ivAvatar = null;
        target.etNickName = null;
        target.tvSelectSex = null;

        // The stored views drop their listeners, so the anonymous listener classes no longer reach
        // the activity.
        view2131296489.setOnClickListener(null);
        view2131296489 = null;
        view2131296491.setOnClickListener(null);
        view2131296491 = null;
    }
}
