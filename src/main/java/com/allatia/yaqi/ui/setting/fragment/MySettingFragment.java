/*
 * Runs the settings screen: each tapped entry opens another screen, and logout runs a chain of
 * server requests before resetting the local login state. initData reads accountId and personId
 * once from LoginTask. Logout first clears the driver or the passenger token, chosen by
 * DriverRoleUtil's type, using personId. Only when that succeeds with the token cleaned does it
 * request logout with accountId. A successful logout wipes the stored user and role, posts a
 * "logout_success" event and moves to HomeActivity. The presenters are created in initPresenter
 * and released together with the view bindings in destroy when the view goes away.
 */
package com.allatia.yaqi.ui.setting.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.checkUpdate.CheckUpdateActivity;
import com.allatia.yaqi.ui.commonAddress.CommonAddressFragment;
import com.allatia.yaqi.ui.fragment.AuthenIngFragment;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.modify.phone.ModifyPhoneActivity;
import com.allatia.yaqi.ui.modify.pwd.ModifyPwdActivity;
import com.allatia.yaqi.ui.myVehicle.MyVehicleActivity;
import com.allatia.yaqi.ui.setting.contract.DeleteDriverTokenContract;
import com.allatia.yaqi.ui.setting.contract.DeletePassengerTokenContract;
import com.allatia.yaqi.ui.setting.contract.LogoutContract;
import com.allatia.yaqi.ui.setting.presenter.DeleteDriverTokenPresenter;
import com.allatia.yaqi.ui.setting.presenter.DeletePassengerTokenPresenter;
import com.allatia.yaqi.ui.setting.presenter.LogoutPresenter;
import com.allatia.yaqi.ui.userProtocol.FeedbackActivity;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.MineItemView;
import com.allatia.yaqi.widget.TitleView;

import org.simple.eventbus.EventBus;

/**
 * Acts as the view for three presenters: each request method forwards to one presenter, and each
 * response callback decides whether the chain moves to its next step.
 */
public class MySettingFragment extends BaseFragment implements DeleteDriverTokenContract.PV, DeletePassengerTokenContract.PV, LogoutContract.PV, TitleView.OnLeftTitleClickListener {

    @BindView(R.id.fragment_new_setting_title_view)
    TitleView titleView;

    @BindView(R.id.fragment_new_setting_certification_info)
    MineItemView certificationInfoView;
    @BindView(R.id.fragment_new_setting_my_vehicle)
    MineItemView myVehicleView;

    /**
     * Kept so destroy can release the bound views and their click listeners.
     */
    private Unbinder unbinder;

    private DeleteDriverTokenPresenter deleteDriverTokenPresenter;
    private DeletePassengerTokenPresenter deletePassengerTokenPresenter;

    private LogoutPresenter logoutPresenter;

    /**
     * Set once in initData: personId feeds the token-clearing requests and accountId feeds the
     * logout request.
     */
    private String accountId,personId;
    /**
     * Cached so dealData can reset the platform and show flags after logout; dealData skips that
     * step if it is null.
     */
    private App app;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_setting;
    }

    @Override
    protected void initEventAndData() {
        initPresenter();
        initData();
        initListener();
    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
    }

    /**
     * Presenters are created before any click can arrive, so the null checks in the request
     * methods pass. destroy unbinds them but leaves the fields set.
     */
    private void initPresenter() {
        logoutPresenter = new LogoutPresenter(MySettingFragment.this);
        deleteDriverTokenPresenter = new DeleteDriverTokenPresenter(this);
        deletePassengerTokenPresenter = new DeletePassengerTokenPresenter(this);
    }

    private void initData() {
        // Expects a stored user and an attached activity, since both results are dereferenced
        // without a check.
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        accountId = dataBean.accountId;
        personId = dataBean.personid;
        FragmentActivity activity = getActivity();
        app = (App) activity.getApplication();

        // Only a positive role type makes the vehicle entry visible; otherwise it stays as the
        // layout declares it.
        if (DriverRoleUtil.getInstance().getType() > 0){
            myVehicleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        if (mActivity != null){
            mActivity.finish();
        }
        // Returning true marks back as handled here, so the host activity is finished instead of
        // the fragment being popped.
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the superclass has produced the view. The returned Unbinder is
        // what destroy calls later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run only once per binding: a second unbind on the same binding throws
        // IllegalStateException.
        destroy();
    }

    @OnClick(R.id.fragment_new_setting_user_protocol)
    public void userProtocol(){
        turn(FeedbackActivity.class);
    }

    @OnClick(R.id.fragment_new_setting_common_address)
    public void commonAddress(){
        start(new CommonAddressFragment());
    }

    @OnClick(R.id.fragment_new_setting_chang_pwd)
    public void changPwd(){
        turn(ModifyPwdActivity.class);
    }

    @OnClick(R.id.fragment_new_setting_chang_phone)
    public void changPhone(){
        turn(ModifyPhoneActivity.class);
    }

    @OnClick(R.id.fragment_new_setting_my_vehicle)
    public void myVehicle(){
        // type 3: driver authentication still in progress
        if (DriverRoleUtil.getInstance().getType() == 3){
            start(new AuthenIngFragment());
        }else {
            // Any type other than 3 opens the vehicle activity.
            turn(MyVehicleActivity.class);
        }
    }

    @OnClick(R.id.fragment_new_setting_logout)
    public void logout(){
        // For example, type 2 clears the driver token and type 0 clears the passenger token; both
        // use the same personId.
        if (DriverRoleUtil.getInstance().getType() > 0){
            requestClearDriverToken(mActivity, personId);
        }else {
            requestClearPassengerToken(mActivity, personId);
        }
    }

    public void destroy() {
        if (unbinder != null){
            unbinder.unbind();
        }

        if (deleteDriverTokenPresenter != null){
            deleteDriverTokenPresenter.unBindView();
        }

        if (deletePassengerTokenPresenter != null){
            deletePassengerTokenPresenter.unBindView();
        }

        if (logoutPresenter != null){
            logoutPresenter.unBindView();
        }
    }

    @Override
    public void requestClearDriverToken(Activity activity, String personId) {
        if (deleteDriverTokenPresenter != null){
            // Passes the fragment's own mActivity on; the activity argument is not forwarded.
            deleteDriverTokenPresenter.requestClearDriverToken(mActivity, personId);
        }
    }

    @Override
    public void responseDeleteDriverTokenData(boolean success, boolean isCleanToken) {
        // Both flags must be true to continue to logout; if either is false the chain stops
        // without any message.
        if (success && isCleanToken){
            requestLogout(mActivity, accountId);
        }
    }

    @Override
    public void requestClearPassengerToken(Activity activity, String personId) {
        if (deletePassengerTokenPresenter != null){
            deletePassengerTokenPresenter.requestClearPassengerToken(mActivity, personId);
        }
    }

    @Override
    public void responseDeletePassengerTokenData(boolean success, boolean isCleanToken) {
        if (success && isCleanToken){
            requestLogout(mActivity, accountId);
        }
    }

    @Override
    public void requestLogout(Activity activity, String accountId) {
        if (logoutPresenter != null){
            logoutPresenter.requestLogout(mActivity, accountId);
        }
    }

    @Override
    public void responseLogout(boolean isSuccess) {
        // A failed logout only shows a toast and keeps all local state. Success hands over to
        // dealData.
        if (isSuccess){
            dealData();
        }else {
            ToastUtil.showToast("退出失败");
        }
    }

    private void dealData() {

        // Stored login data is cleared first, then the app-level flags and the role fields are
        // reset.
        LoginTask.logout();
        if (app != null){
            app.setPlatform("WYC-P");
            app.setShow(false);
        }

        LoginTask.setTypeName("");
        LoginTask.setUserRole(0);

        // The role is read before it is reset to 0, so the event still carries the previous role.
        // For example, a driver of type 2 posts Event(201, 2).
        int roleType = DriverRoleUtil.getInstance().getType();
        DriverRoleUtil.getInstance().setType(0);
        opDrawer = false;
        LoginTask.clean();
        LoginTask.cleanDriver();

        // Posted before navigating so subscribers tagged "logout_success" can react while this
        // screen still exists.
        EventBus.getDefault().post(new Event(201, roleType), "logout_success");
        turnAndFinish(HomeActivity.class);
    }

    @Override
    public void onLeftTitleClickListener() {
        if (mActivity != null){
            mActivity.finish();
        }
    }

    @OnClick(R.id.fragment_new_setting_check_app_update)
    public void checkAppUpdate() {
        turn(CheckUpdateActivity.class);
    }

}
