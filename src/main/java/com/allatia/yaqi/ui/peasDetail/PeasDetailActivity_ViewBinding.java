/*
 * Binds PeasDetailActivity's views. The constructor assigns the three underline views and the
 * title view. For each of the three tab titles, it finds the view once, uses it both as the typed
 * field and as the click target for the matching show method, and keeps it for unbind. unbind
 * clears every bound field, removes the three listeners and drops its own references. It throws if
 * called a second time.
 */
package com.allatia.yaqi.ui.peasDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.uiadapter.view.KdView;
import com.allatia.yaqi.widget.TitleView;

public class PeasDetailActivity_ViewBinding implements Unbinder {
    private PeasDetailActivity target;

    private View viewTvAll;
    private View viewTvExpenditure;
    private View viewTvIncome;

    @UiThread
    public PeasDetailActivity_ViewBinding(PeasDetailActivity target) {
        // The decor view serves as the search root, so each required id must exist in the
        // activity's content or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeasDetailActivity_ViewBinding(final PeasDetailActivity target, View source) {
        this.target = target;

        View view;
        target.vAll = Utils.findRequiredViewAsType(source, R.id.activity_peas_detail_v_all, "field 'vAll'", KdView.class);
        target.vExpenditure = Utils.findRequiredViewAsType(source, R.id.activity_peas_detail_v_expenditure, "field 'vExpenditure'", KdView.class);
        target.vIncome = Utils.findRequiredViewAsType(source, R.id.activity_peas_detail_v_income, "field 'vIncome'", KdView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_peas_detail_title_view, "field 'titleView'", TitleView.class);
        // The view is found once and then cast, so the same KdTextView is stored as tvAll and
        // carries the click listener. The description string names both uses for the error raised
        // if the id is missing or the type is wrong.
        view = Utils.findRequiredView(source, R.id.activity_peas_detail_tv_all, "field 'tvAll' and method 'showAllAccount'");
        target.tvAll = Utils.castView(view, R.id.activity_peas_detail_tv_all, "field 'tvAll'", KdTextView.class);
        viewTvAll = view;
        // Debouncing stops a fast double tap from running showAllAccount twice, and repeat taps on
        // the shown tab are also cut off by its own mIndex check.
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        target.showAllAccount();
        }
        });
        view = Utils.findRequiredView(source, R.id.activity_peas_detail_tv_expenditure, "field 'tvExpenditure' and method 'showExpenditureAccount'");
        target.tvExpenditure = Utils.castView(view, R.id.activity_peas_detail_tv_expenditure, "field 'tvExpenditure'", KdTextView.class);
        viewTvExpenditure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        target.showExpenditureAccount();
        }
        });
        view = Utils.findRequiredView(source, R.id.activity_peas_detail_tv_income, "field 'tvIncome' and method 'showIncomeAccount'");
        target.tvIncome = Utils.castView(view, R.id.activity_peas_detail_tv_income, "field 'tvIncome'", KdTextView.class);
        viewTvIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        target.showIncomeAccount();
        }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PeasDetailActivity target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vAll = null;
        target.vExpenditure = null;
        target.vIncome = null;
        target.titleView = null;
        target.tvAll = null;
        target.tvExpenditure = null;
        target.tvIncome = null;

        // Each anonymous listener holds target, so it is detached before the saved view is dropped
        // and no tab view keeps the activity reachable.
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
        viewTvExpenditure.setOnClickListener(null);
        viewTvExpenditure = null;
        viewTvIncome.setOnClickListener(null);
        viewTvIncome = null;
    }
}
