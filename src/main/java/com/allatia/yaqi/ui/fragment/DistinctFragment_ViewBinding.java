/*
 * Looks up each annotated view of a DistinctFragment by id in a given view tree and assigns it to
 * the matching field. unbind sets those fields back to null. The lookup fails if a view is missing
 * or has the wrong type.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class DistinctFragment_ViewBinding implements Unbinder {
    private DistinctFragment target;

    /**
     * The description string names the field, so a failed lookup says which field it was.
     */
    @UiThread
    public DistinctFragment_ViewBinding(DistinctFragment target, View source) {
        this.target = target;

        target.mTvDistinctCity = Utils.findRequiredViewAsType(source, R.id.tv_distinct_city, "field 'mTvDistinctCity'", TextView.class);
        target.mEtDistinct = Utils.findRequiredViewAsType(source, R.id.et_distinct, "field 'mEtDistinct'", EditText.class);
        target.mTvDistinctCancel = Utils.findRequiredViewAsType(source, R.id.tv_distinct_cancel, "field 'mTvDistinctCancel'", TextView.class);
        target.mRvDistinct = Utils.findRequiredViewAsType(source, R.id.rv_distinct, "field 'mRvDistinct'", RecyclerView.class);
        target.mRlDistinctHome = Utils.findRequiredViewAsType(source, R.id.include_distinct_home, "field 'mRlDistinctHome'", LinearLayout.class);
        target.mRlDistinctCompany = Utils.findRequiredViewAsType(source, R.id.include_distinct_company, "field 'mRlDistinctCompany'", LinearLayout.class);
        target.mCvDistinctMy = Utils.findRequiredViewAsType(source, R.id.cv_distinct_my, "field 'mCvDistinctMy'", CardView.class);
        target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistinctFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Only the annotated fields are cleared; the views the fragment finds by hand are left as
        // they are.
        target.mTvDistinctCity = null;
        target.mEtDistinct = null;
        target.mTvDistinctCancel = null;
        target.mRvDistinct = null;
        target.mRlDistinctHome = null;
        target.mRlDistinctCompany = null;
        target.mCvDistinctMy = null;
        target.llCity = null;
    }
}
