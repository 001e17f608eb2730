/*
 * Shows the signed-in user's profile tab (avatar, display name, U豆 balance and a verification
 * badge), links out to wallet, settings, orders and similar screens, and switches the user between
 * passenger and driver roles. Each time the fragment becomes visible, initData reloads identity
 * fields from LoginTask, then the user-info and wallet presenters are asked for fresh data and
 * answer through the responseData overloads. A role-switch tap either loads the driver types and
 * shows DialogSelectCarModel, whose selection callbacks go to dealDriverType, or asks the server
 * to turn the user back into a passenger. Successful server switches go through dealChangData,
 * which updates DriverRoleUtil, LoginTask, the App platform and the hosting HomeActivity.
 */
package com.allatia.yaqi.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.annotation.CheckLogin;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.dialog.DialogSelectCarModel;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.bean.UserInfo;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.activity.AuthenActivity;
import com.allatia.yaqi.ui.activity.FenHongActivity;
import com.allatia.yaqi.ui.enterprise.mine.MyEnterpriseActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.mine.bean.AuthData;
import com.allatia.yaqi.ui.mine.bean.DriverTypeData;
import com.allatia.yaqi.ui.mine.bean.UserRole;
import com.allatia.yaqi.ui.mine.contract.ApplySpecialCarDriverContract;
import com.allatia.yaqi.ui.mine.contract.ChangDriverContract;
import com.allatia.yaqi.ui.mine.contract.ChangPassengerContract;
import com.allatia.yaqi.ui.mine.contract.DriverCertificationContract;
import com.allatia.yaqi.ui.mine.contract.FetchUserDriverTypesContract;
import com.allatia.yaqi.ui.mine.contract.MyWalletContract;
import com.allatia.yaqi.ui.mine.contract.UserInfoContract;
import com.allatia.yaqi.ui.mine.presenter.ApplySpecialCarDriverPresenter;
import com.allatia.yaqi.ui.mine.presenter.ChangDriverPresenter;
import com.allatia.yaqi.ui.mine.presenter.ChangPassengerPresenter;
import com.allatia.yaqi.ui.mine.presenter.DriverCertificationPresenter;
import com.allatia.yaqi.ui.mine.presenter.FetchUserDriverTypesPresenter;
import com.allatia.yaqi.ui.mine.presenter.MyWalletPresenter;
import com.allatia.yaqi.ui.mine.presenter.UserInfoPresenter;
import com.allatia.yaqi.ui.peasDetail.PeasDetailActivity;
import com.allatia.yaqi.ui.personalInfo.PersonalInfoActivity;
import com.allatia.yaqi.ui.securityCenter.MySecurityCenterActivity;
import com.allatia.yaqi.ui.setting.MySettingActivity;
import com.allatia.yaqi.ui.tripRecord.OrdersActivity;
import com.allatia.yaqi.ui.wallet.WalletActivity;
import com.allatia.yaqi.ui.wallet.bean.MyWalletData;
import com.allatia.yaqi.ui.welfarecenter.WelfareCenterActivity;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.CallPhoneUtils;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TripRecordView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * Acts as the view for seven presenter contracts and as the three car-model dialog listeners. Each
 * request* method forwards to its presenter only when that presenter exists, and results come back
 * through the matching response* methods.
 */
public class MineFragment extends BaseFragment
        implements UserInfoContract.PV, ChangDriverContract.PV, ChangPassengerContract.PV, MyWalletContract.PV,
        ApplySpecialCarDriverContract.PV, FetchUserDriverTypesContract.PV, DialogSelectCarModel.OnSelectExpressTrainListener, DialogSelectCarModel.OnSelectSpecialCarlListener,
        DialogSelectCarModel.OnSelectWindmillListener, DriverCertificationContract.PV {

    @BindView(R.id.fragment_mine_ll_switch_role)
    LinearLayout llSwitchRole;
    @BindView(R.id.fragment_mine_iv_driver_logo)
    AppCompatImageView ivDriverLogo;
    @BindView(R.id.fragment_mine_tv_show_user_role)
    KdTextView tvShowUserRole;
    @BindView(R.id.fragment_mine_iv_avatar)
    AppCompatImageView ivAvatar;
    @BindView(R.id.fragment_mine_tv_user_name)
    AppCompatTextView tvName;
    @BindView(R.id.fragment_mine_total_dou)
    TripRecordView totalDouView;
    @BindView(R.id.fragment_mine_ll_switch)
    LinearLayout llSwitch;
    /**
     * Holds the ButterKnife binding made in onCreateView; destroy releases it so the bound views
     * are not used after the view is gone.
     */
    private Unbinder unbinder;
    private ChangDriverPresenter changDriverPresenter;
    private ChangPassengerPresenter changPassengerPresenter;
    private DriverCertificationPresenter driverCertificationPresenter;
    private FetchUserDriverTypesPresenter fetchUserDriverTypesPresenter;
    private ApplySpecialCarDriverPresenter applySpecialCarDriverPresenter;
    private MyWalletPresenter myWalletPresenter;
    private UserInfoPresenter userInfoPresenter;
    /**
     * Filled from the first wallet record in dealData and passed on by toDetail; it stays null
     * until a wallet response has arrived.
     */
    private String accountId;
    private String userId;
    private App app;
    /**
     * Last user info accepted by dealUserData; showUserName reads its shortname.
     */
    private UserInfo mUserInfo;
    /**
     * Status code from the user info; showAuthLogo reads it together with realNameStatusByThree to
     * decide whether the driver badge shows.
     */
    private String status;
    /**
     * Identity fields from here to token are reloaded by initData on every visible event; userId
     * is also overwritten by dealUserData with the server's value.
     */
    private String tenantId;
    private String personId;
    private String platform;
    private String personName;
    private String deviceToken;
    private String token;
    private String realNameStatusByThree;
    private DialogSelectCarModel dialogSelectCarModel;
    /**
     * Driver-type data that was last shown in the dialog. dealDriverType returns early while it is
     * null, and the status 4 path reads driver ids from it.
     */
    private DriverTypeData.DatasBean driverTypeData;
    private String name;
    private String phone;

    public MineFragment() {

    }

    /**
     * Passes an empty Bundle, so the fragment takes no arguments and loads all its data later.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initEventAndData() {
        // Kept so initData can read the platform and dealChangData can change it after a role
        // switch.
        app = (App) mActivity.getApplication();
        initListener();
        // The presenters are created here; until then every request* forwarder skips its call
        // without any error.
        initPresenter();
    }

    @Override
    public void onSupportVisible() {
        // Runs on each return to this tab. initData must come first, because the two requests read
        // userId, tenantId, platform and token from the fields it fills.
        super.onSupportVisible();
        initData();
        getUserInfo();
        getWalletInfo();
    }

    private void getWalletInfo() {
        // Any DriverRoleUtil type other than 0, negative values included, is treated as a free
        // driver; for example type 1 and type 3 both ask for the FREEDRIVER wallet.
        UserRole userRole = UserRole.PASSENGER;
        if (DriverRoleUtil.getInstance().getType() != 0)
            userRole = UserRole.FREEDRIVER;
        requestMyWallet(userId, tenantId, userRole.getUserRole(), platform);
    }

    private void initData() {
        LoginBeanss.DatasBean userInfo2 = LoginTask.getUserInfo2();
        // With no stored login the fields keep their earlier values, which may be null, and the
        // requests that follow still use them.
        if (userInfo2 != null) {
            personId = userInfo2.personid;
            tenantId = userInfo2.lasttenantid;
            personName = userInfo2.personname;
            phone = userInfo2.mobile;
            name = userInfo2.personname;
            // deviceToken comes from LoginTask.getToken, while token is the tokenid of the login
            // record; the two are sent to different requests.
            deviceToken = LoginTask.getToken();
            userId = userInfo2.userid;
            token = userInfo2.tokenid;
            platform = app.getPlatform();
        }
    }

    /**
     * 切换身份
     */
    @CheckLogin
    private void changRole() {
        // A type of zero or below counts as passenger: the user picks a car model, which starts
        // with a request for the available driver types. A positive type switches straight back to
        // passenger on the server.
        if (DriverRoleUtil.getInstance().getType() <= 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("personid", personId);
            map.put("tenantid", tenantId);
            requestUserDriverTypes(map);
        } else {
            getMember();
        }
    }

    /**
     * 显示选择车型对话框
     */
    private void showSelectCarModelDialog(DriverTypeData.DatasBean driverTypeData) {
        // Saved so the later selection callback can still read driver ids. A new dialog is built
        // on each call and the old reference is replaced.
        this.driverTypeData = driverTypeData;
        dialogSelectCarModel = new DialogSelectCarModel(getContext());
        dialogSelectCarModel.show();
        dialogSelectCarModel.setData(driverTypeData);
        dialogSelectCarModel.setOnSelectExpressTrainListener(this);
        dialogSelectCarModel.setOnSelectSpecialCarlListener(this);
        dialogSelectCarModel.setOnSelectWindmillListener(this);

    }

    public void dismissSelectCarModelDialog() {
        // The null and showing check lets destroy, dealChangData and dealDriverType all call this,
        // even when no dialog was ever shown.
        if (dialogSelectCarModel != null && dialogSelectCarModel.isShowing()) {
            dialogSelectCarModel.dismiss();
        }
    }

    /**
     * Tag-only form, used by the driver badge click; AuthenActivity receives no role or driverId.
     */
    private void turnAuth(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        ActivityUtils.startActivity1(mContext, AuthenActivity.class, bundle, false);
    }


    /**
     * Opens AuthenActivity with the tag plus the chosen driver type as "role" and a driver id,
     * which may be empty or null.
     */
    private void turnAuth(String tag, int type, String driverId) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putInt("role", type);
        bundle.putString("driverId", driverId);
        ActivityUtils.startActivity1(mContext, AuthenActivity.class, bundle, false);
    }

    private void initPresenter() {
        driverCertificationPresenter = new DriverCertificationPresenter(this);
        fetchUserDriverTypesPresenter = new FetchUserDriverTypesPresenter(this);
        applySpecialCarDriverPresenter = new ApplySpecialCarDriverPresenter(this);
        myWalletPresenter = new MyWalletPresenter(this);
        userInfoPresenter = new UserInfoPresenter(this);
        changDriverPresenter = new ChangDriverPresenter(this);
        changPassengerPresenter = new ChangPassengerPresenter(this);
    }

    private void initListener() {
        // The role-switch row gets its listener here rather than through @OnClick, so its tap goes
        // through the @CheckLogin changRole.
        llSwitchRole.setOnClickListener(v -> changRole());

    }

    /**
     * 切换乘客
     */
    public void getMember() {
        // Uses name while getDriver uses personName; initData fills both from the same personname
        // field.
        requestTransformPassenger(personId, tenantId, name, phone, deviceToken);
    }

    /**
     * 切换车主
     */
    public void getDriver() {
        // Starts the server-side switch to driver; a successful reply reaches responseDriverData,
        // which applies role 3.
        requestTransformDriver(personId, tenantId, personName, phone, deviceToken);
    }


    @CheckLogin
    private void getUserInfo() {
        // Picks the role the same way getWalletInfo does: type 0 is passenger and any other value
        // is free driver.
        UserRole userRole = UserRole.PASSENGER;
        if (DriverRoleUtil.getInstance().getType() != 0)
            userRole = UserRole.FREEDRIVER;
        requestUserInfo(userId, tenantId, userRole.getUserRole(), platform, token);
    }


    @Subscriber(tag = "pop")
    private void onPop(Event event) {
        // Only event code 1 on the "pop" tag refreshes the user info; other codes are ignored.
        if (event.getCode() == 1) {
            getUserInfo();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the base class; ButterKnife binds the fields onto the view that it
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the dialog, the bindings and the presenter views each time the view is
        // destroyed, while the fragment object itself may live on.
        destroy();
    }

    public void destroy() {
        // The dialog is dismissed before the views are unbound.
        dismissSelectCarModelDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (changDriverPresenter != null) {
            changDriverPresenter.unBindView();
        }
        if (userInfoPresenter != null) {
            userInfoPresenter.unBindView();
        }
        if (changPassengerPresenter != null) {
            changPassengerPresenter.unBindView();
        }
        if (applySpecialCarDriverPresenter != null) {
            applySpecialCarDriverPresenter.unBindView();
        }
        if (fetchUserDriverTypesPresenter != null) {
            fetchUserDriverTypesPresenter.unBindView();
        }
        if (driverCertificationPresenter != null) {
            driverCertificationPresenter.unBindView();
        }
    }

    @CheckLogin
    @OnClick(R.id.fragment_mine_my_purse)
    public void myPurse() {
        turn(WalletActivity.class);
    }

    @OnClick(R.id.fragment_mine_ll_welfare_center)
    public void welfareCenter() {
        turn(WelfareCenterActivity.class);
    }

    @OnClick(R.id.fragment_mine_newcomer_welfare)
    public void newcomer_welfare() {
        Intent intent = new Intent(mContext, FenHongActivity.class);
        // The invite screen gets a fixed activity id, an invite flag and the server path of the
        // award detail page.
        intent.putExtra("activityId", "2");
        intent.putExtra("isInvite", true);
        intent.putExtra("url", "/user-center/uc/getInvitateAwardDetail.htm");
        startActivity(intent);
    }

    @CheckLogin
    @OnClick(R.id.fragment_mine_security_center)
    public void securityCenter() {
        turn(MySecurityCenterActivity.class);
    }

    @OnClick(R.id.fragment_mine_consumer_phone)
    public void consumerPhone() {
        // The number dialled comes from the setting_phone string resource.
        CallPhoneUtils.callPhone(mActivity, mContext.getString(R.string.setting_phone));
    }

    @CheckLogin
    @OnClick(R.id.fragment_mine_trip_record)
    public void tripRecord() {
        ActivityUtils.startActivity1(mActivity, OrdersActivity.class, null, false);
    }

    @CheckLogin
    @OnClick(R.id.fragment_mine_ll_view_total_dou)
    public void toDetail() {
        Bundle bundle = new Bundle();
        // accountId is null here if no wallet response has been handled yet.
        bundle.putString("accountId", accountId);
        turn(PeasDetailActivity.class, bundle);
    }

    @CheckLogin
    @OnClick(R.id.fragment_mine_tv_setting)
    public void setting() {
        Intent intent = new Intent(mActivity, MySettingActivity.class);
        // Started with request code 1, so any result comes back to this fragment.
        startActivityForResult(intent, 1);
    }


    @Override
    public void requestUserInfo(String userId, String tenantId, String typeName, String platform, String token) {
        if (userInfoPresenter != null)
            userInfoPresenter.requestUserInfo(userId, tenantId, typeName, platform, token);
    }

    @Override
    public void requestTransformDriver(String personId, String tenantId, String name, String phone, String deviceToken) {
        if (changDriverPresenter != null)
            changDriverPresenter.requestTransformDriver(personId, tenantId, name, phone, deviceToken);
    }

    @Override
    public void responseDriverData(boolean isOk, BaseBean baseBean) {
        // A successful switch to driver applies role 3; a failed reply changes nothing here.
        if (isOk) {
            dealChangData(3);
        }
    }

    @Override
    public void responsePassengerData(boolean isOk, BaseBean baseBean) {
        if (isOk) {
            // A successful switch to passenger applies role 0.
            dealChangData(0);
        }
    }

    @Override
    public void responseData(boolean isOk, UserInfo userInfo) {
        if (isOk) {
            dealUserData(userInfo);
        }
    }

    @CheckLogin
    @OnClick(R.id.fragment_mine_tv_entry_personal)
    public void entryPersonal() {
        turn(PersonalInfoActivity.class);
    }

    private void dealUserData(UserInfo userInfo) {

        // A null body leaves the screen unchanged. The switch row only appears after the first
        // user info is accepted.
        if (userInfo == null)
            return;
        llSwitch.setVisibility(View.VISIBLE);
        mUserInfo = userInfo;
        status = mUserInfo.status;
        // Replaces the login-derived userId with the server's value until the next initData.
        userId = userInfo.getUserid();

        // 显示头像
        String photo = mUserInfo.photourl;
        showUserAvatar(photo);

        // 用户名
        String mobile = mUserInfo.mobile;
        showUserName(mobile);
        // 保存实名认证状态
        realNameStatusByThree = mUserInfo.realnamestatusbythree;
        String personName = mUserInfo.personname;
        String idcard = mUserInfo.idcard;
        // Stores the real-name status together with name, id card and mobile in LoginTask, so
        // other screens can read them.
        LoginTask.statusByThree(realNameStatusByThree, personName, idcard, mobile);

        // The label names the role the user would switch to: a positive type shows the
        // switch-to-passenger text.
        if (DriverRoleUtil.getInstance().getType() > 0) {
            tvShowUserRole.setText("切换成乘客");
        } else {
            tvShowUserRole.setText("切换成车主");
        }
        showAuthLogo();
    }

    /**
     * 身份认证标志显示
     */
    private void showAuthLogo() {
        // An empty status returns without changing the badge, so it keeps whatever visibility it
        // had before.
        if (TextUtils.isEmpty(status)) {
            return;
        }

        // The badge shows only when no branch hides it. For example, status "M" with real-name
        // status "Y" hides it, but status "M" with real-name status "N" falls through to the last
        // branch and shows it.
        if (status.equals("I") || status.equals("A") || status.equals("N")) {
            ivDriverLogo.setVisibility(View.GONE);
        } else if (status.equals("Y") || status.equals("C") || status.equals("REJECT")) {
            ivDriverLogo.setVisibility(View.GONE);
        } else if (("Y".equals(realNameStatusByThree) || "A".equals(realNameStatusByThree)) && status.equals("M")) {
            ivDriverLogo.setVisibility(View.GONE);
        } else if (("Y".equals(realNameStatusByThree) || "A".equals(realNameStatusByThree)) && status.equals("R")) {
            ivDriverLogo.setVisibility(View.GONE);
        } else {
            ivDriverLogo.setVisibility(View.VISIBLE);
        }
    }

    private void showUserName(String number) {
        // A non-empty shortname wins. Otherwise the last four characters of the mobile are shown,
        // so "13800001234" becomes "尾号1234". With no mobile the name view is left as it was.
        if (TextUtils.isEmpty(mUserInfo.shortname)) {
            if (!TextUtils.isEmpty(number)) {
                String format = String.format(Locale.getDefault(), "尾号%s", number.substring(number.length() - 4));
                tvName.setText(format);
            }
        } else {
            tvName.setText(mUserInfo.shortname);
        }
    }

    private void showUserAvatar(String photo) {
        // Loads the photo as a circle into the avatar, with default_avatar as the placeholder.
        GlideLoadUtils.loadCirCleImg(this, photo, R.drawable.default_avatar, ivAvatar);
    }

    @Override
    public void requestTransformPassenger(String personId, String tenantId, String name, String phone, String
            deviceToken) {
        if (changPassengerPresenter != null)
            changPassengerPresenter.requestTransformPassenger(personId, tenantId, name, phone, deviceToken);
    }

    private void dealChangData(int flag) {
        // Flag 0 is passenger and any other flag is driver. The role goes into DriverRoleUtil and
        // LoginTask, and the platform becomes "WYC-P" for 0 and "WYC-FD" for the rest. These
        // writes happen even when the host activity is not HomeActivity.
        DriverRoleUtil.getInstance().setType(flag);
        LoginTask.setUserRole(flag);
        app.setPlatform(flag == 0 ? "WYC-P" : "WYC-FD");
        // Only a HomeActivity host gets its UI switched. For flag 3, for example, the dialog is
        // closed, switchDriver runs and then homeActivity.getDriver is called.
        if (mActivity instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) mActivity;
            if (flag <= 0) {
                dismissSelectCarModelDialog();
                homeActivity.switchPassenger();

            } else {
                dismissSelectCarModelDialog();
                homeActivity.switchDriver();
            }
            if (flag == 3) {
                homeActivity.getDriver();
            }else if(flag == 0){
                homeActivity.getMember();
            }
        }
    }

    @Override
    public void requestMyWallet(String userId, String tenantId, String accountRole, String platform) {
        if (myWalletPresenter != null)
            myWalletPresenter.requestMyWallet(userId, tenantId, accountRole, platform);
    }

    @Override
    public void responseData(boolean isOk, MyWalletData myWalletData) {
        if (isOk) {
            dealData(myWalletData);
        }
    }

    private void dealData(MyWalletData myWalletData) {
        if (myWalletData == null)
            return;
        // Only the first wallet record is read; a null or empty list leaves accountId and the
        // balance title unchanged.
        List<MyWalletData.DatasBean> datas = myWalletData.getDatas();
        if (datas != null && !datas.isEmpty()) {
            MyWalletData.DatasBean datasBean = datas.get(0);
            if (datasBean != null) {
                accountId = datasBean.getAccountid();
                // The view may already be unbound when a late reply arrives. The balance is shown
                // followed by U豆, so a balance of 12.5 reads "12.5U豆".
                if (totalDouView != null) {
                    String string = String.format(Locale.getDefault(), "%sU豆", datasBean.getNewavailablebalance());
                    totalDouView.setTitle(string);
                }

            }
        }

    }

    @Override
    public void applySpecialCarDriver(String tenantId, String typeName, String partyId, String userId) {
        if (applySpecialCarDriverPresenter != null)
            applySpecialCarDriverPresenter.applySpecialCarDriver(tenantId, typeName, partyId, userId);
    }

    /**
     * A reply to the special-car application brings no change on this screen.
     */
    @Override
    public void responseApplySpecialCarDriverData(BaseBean baseBean) {

    }

    /**
     * A failed special-car application brings no change on this screen either.
     */
    @Override
    public void responseApplySpecialCarDriverFail() {

    }

    @Override
    public void requestUserDriverTypes(Map<String, Object> map) {
        if (fetchUserDriverTypesPresenter != null) {
            // The loading dialog shows only when the request is really sent; both the data and the
            // failure callbacks dismiss it.
            showLoadDialog();
            fetchUserDriverTypesPresenter.requestUserDriverTypes(map);
        }

    }

    @Override
    public void responseUserDriverTypesData(DriverTypeData driverTypeData) {
        dismissLoadDialog();
        dealDriverTypeData(driverTypeData);
    }

    private void dealDriverTypeData(DriverTypeData driverTypeData) {
        if (driverTypeData == null)
            return;
        String code = driverTypeData.getCode();
        // Only code "0000" counts as success; any other code shows the server's message and no
        // dialog.
        if (!"0000".equals(code)) {
            ToastUtil.showToast(driverTypeData.getMsg());
            return;
        }
        DriverTypeData.DatasBean datas = driverTypeData.getDatas();
        // A success code with no body shows a data error toast instead of an empty dialog.
        if (datas == null) {
            ToastUtil.showToast("服务器数据异常");
            return;
        }

        showSelectCarModelDialog(datas);
    }

    @Override
    public void responseUserDriverTypesFail() {
        dismissLoadDialog();
        ToastUtil.showToast("获取司机身份种类数据异常");
    }

    private void dealDriverType(int type, int status) {
        // Type 1, 2 and 3 come from the special car, express and windmill listeners. Status 1
        // switches role at once, statuses 2 and 3 fetch certification details, status 4 opens
        // AuthenActivity with a driver id, and any other status only closes the dialog.
        dismissSelectCarModelDialog();
        LoggUtil.e("type----->" + type);
        if (driverTypeData == null) {
            return;
        }
        if (status == 1) {
            // Types 1 and 2 switch only on this device: role, platform and HomeActivity change
            // without a server call. Type 3 goes through getDriver and then ends in
            // dealChangData(3).
            if (type == 1 || type == 2) {
                if (mActivity instanceof HomeActivity) {
                    dismissSelectCarModelDialog();
                    HomeActivity homeActivity = (HomeActivity) mActivity;
                    tvShowUserRole.setText("切换成乘客");
                    DriverRoleUtil.getInstance().setType(type);
                    LoginTask.setUserRole(type);
                    app.setPlatform("WYC-FD");
                    homeActivity.switchDriver();
                }
            } else if (type == 3) {
                getDriver();
            }
        } else if (status == 3) {
            showLoadDialog();
            //请求实名认证详情
            Map<String, Object> map = new HashMap<>();
            // Reads tenant and person ids from the stored login itself, not from the cached
            // fields.
            map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
            map.put("personid", LoginTask.getUserInfo2().personid);
            RequestManager.driverCertification(true, map, new RequestCallBack<AuthData>() {
                @Override
                public void onSuccess(AuthData datas) {
                    dismissLoadDialog();
                    // A null body closes the loader without opening any screen.
                    if (datas != null) {
                        AuthData.DatasBean datasBean = datas.getDatas();
                        // Existing certification details open AuthenActivity with tag "2"; with
                        // none it opens with tag "1". The chosen type is passed in both cases.
                        if (datasBean != null && datasBean.getCertificationDetail() != null && !datasBean.getCertificationDetail().isEmpty()) {
                            turnAuth("2", type, "");
                        } else {
                            turnAuth("1", type, "");
                        }
                    }
                }

                @Override
                public void onFail(Exception e) {
                    dismissLoadDialog();
                    // On a network failure the loader is closed and a certification failure toast
                    // is shown.
                    ToastUtil.showToast("实名认证失败");
                }
            });
        } else if (status == 2) {
            showLoadDialog();
            //请求实名认证详情
            Map<String, Object> map = new HashMap<>();
            map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
            map.put("personid", LoginTask.getUserInfo2().personid);
            // Same certification lookup and tag choice as the status 3 branch.
            RequestManager.driverCertification(true, map, new RequestCallBack<AuthData>() {
                @Override
                public void onSuccess(AuthData datas) {
                    dismissLoadDialog();
                    if (datas != null) {
                        AuthData.DatasBean datasBean = datas.getDatas();
                        if (datasBean != null && datasBean.getCertificationDetail() != null && !datasBean.getCertificationDetail().isEmpty()) {
                            turnAuth("2", type, "");
                        } else {
                            turnAuth("1", type, "");
                        }
                    }
                }

                @Override
                public void onFail(Exception e) {
                    dismissLoadDialog();
                    ToastUtil.showToast("实名认证失败");
                }
            });
        } else {
            if (status == 4) {
                // The driver id comes from the record that matches the type: driver for 1,
                // motorman for 2 and freedriver for 3. For example, type 2 with a motorman record
                // passes that record's driverid. With no match it stays null.
                String driverId = null;
                if (this.driverTypeData.getDriver() != null && type == 1) {
                    driverId = this.driverTypeData.getDriver().getDriverid();
                }
                if (this.driverTypeData.getMotorman() != null && type == 2) {
                    driverId = this.driverTypeData.getMotorman().getDriverid();
                }
                if (this.driverTypeData.getFreedriver() != null && type == 3) {
                    driverId = this.driverTypeData.getFreedriver().getDriverid();
                }
                turnAuth("3", type, driverId);
            }
        }
    }

    @Override
    public void onSelectSpecialCarlListener(int status) {
        // The special car selection is handled as driver type 1.
        dealDriverType(1, status);
    }

    @Override
    public void onSelectExpressTrainListener(int status) {
        // The express selection is handled as driver type 2.
        dealDriverType(2, status);
    }

    @Override
    public void onSelectWindmillListener(int status) {
        // The windmill selection is handled as driver type 3, the same role value that the server
        // driver switch applies.
        dealDriverType(3, status);
    }

    @Override
    public void requestDriverCertification(Map<String, Object> map) {
        // Forwards to the certification presenter; the certification lookups in dealDriverType
        // call RequestManager directly instead.
        if (driverCertificationPresenter != null)
            driverCertificationPresenter.requestDriverCertification(map);
    }

    @Override
    public void responseDriverCertificationData(BaseBean data) {

    }

    @Override
    public void responseDriverCertificationFail() {
        // Only a failed certification reply is shown, as a toast.
        ToastUtil.showToast("实名认证失败");
    }

    @OnClick(R.id.fragment_mine_driver_logo)
    public void toAuth() {
        // The badge opens AuthenActivity with tag "1" only, with no role or driver id.
        turnAuth("1");
    }

    @Subscriber(tag = "paySuccess")
    public void payCarFeeSuccess(Event event) {
        // Only code 30000 on the "paySuccess" tag reloads the wallet, so the U豆 balance shows the
        // new amount.
        if (event.getCode() == 30000)
            getWalletInfo();
    }

    @OnClick(R.id.fragment_mine_ll_my_enterprise)
    public void entryMyEnterprise() {
        // Opens the enterprise screen; unlike most entries here it has no @CheckLogin.
        turn(MyEnterpriseActivity.class);
    }


}
