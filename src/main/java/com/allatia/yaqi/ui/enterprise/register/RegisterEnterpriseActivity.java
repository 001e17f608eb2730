/*
 * Activity for the activity_register_enterprise layout. ButterKnife wires the title bar and four
 * click targets, and the left title action finishes the activity. The staff-size and industry
 * fields each open their own dialog, which is kept in a field so it can be dismissed later,
 * including from onDestroy.
 */
package com.allatia.yaqi.ui.enterprise.register;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.dialog.EnterpriseSizeDialog;
import com.allatia.yaqi.dialog.SelectIndustryDialog;
import com.allatia.yaqi.widget.TitleView;

public class RegisterEnterpriseActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener {
    @BindView(R.id.activity_register_enterprise_title_view)
    TitleView titleView;

    /**
     * Each show call replaces this reference with a new dialog, so only the latest one can be
     * dismissed through it.
     */
    private EnterpriseSizeDialog enterpriseSizeDialog;
    private SelectIndustryDialog selectIndustryDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_register_enterprise;
    }

    @Override
    protected void initEventAndData() {
        initListener();
    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    @OnClick(R.id.activity_register_enterprise_btn_register)
    public void register() {
    }

    @OnClick(R.id.activity_register_enterprise_tv_get_verification_code)
    public void get_verification_code() {

    }

    //公司规模选项值
    @OnClick(R.id.activity_register_enterprise_staff_size)
    public void staff_size() {
        showEnterpriseSizeDialog();
    }

    private void showEnterpriseSizeDialog() {
        // The activity is passed as the dialog's context. dismissEnterpriseSizeDialog is public,
        // so it can be called from outside the activity.
        enterpriseSizeDialog = new EnterpriseSizeDialog(this);
        enterpriseSizeDialog.show();
    }

    public void dismissEnterpriseSizeDialog() {
        // This field is null until the first tap on the staff-size field, so the check skips
        // dismissal in that case.
        if (enterpriseSizeDialog != null)
            enterpriseSizeDialog.dismiss();
    }


    //选择行业
    @OnClick(R.id.activity_register_enterprise_industry)
    public void select_industry() {
        showSelectIndustryDialog();
    }

    private void showSelectIndustryDialog() {
        // Same pattern as the staff-size dialog: a new instance on every tap, with the field
        // holding the latest one.
        selectIndustryDialog = new SelectIndustryDialog(this);
        selectIndustryDialog.show();
    }

    public void dismissSelectIndustryDialog() {
        if (selectIndustryDialog != null)
            selectIndustryDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dismiss calls are null-guarded, so onDestroy works whether or not either dialog was
        // ever shown.
        dismissEnterpriseSizeDialog();
        dismissSelectIndustryDialog();
    }
}
