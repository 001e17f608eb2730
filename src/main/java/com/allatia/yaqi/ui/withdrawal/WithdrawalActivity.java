/*
 * Lets a signed-in user move available balance to a bound bank card. On start it builds the
 * presenters and wires the title bar, then asks the passenger or the driver presenter for account
 * data, depending on the role type. The matching callback hands the result to dealData, which
 * shows either the first bound card or the add-card row and stores the first account's available
 * balance in money. commit checks the typed amount against that balance and fixed limits, then
 * reallyWithdrawal builds the request for the encashment presenter. On success that presenter's
 * callback opens the success screen and closes this one.
 */
package com.allatia.yaqi.ui.withdrawal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.config.URLConfig;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.WithdrawalSuccess.WithdrawalSuccessActivity;
import com.allatia.yaqi.ui.addBank.AddBankActivity;
import com.allatia.yaqi.ui.loadWeb.LoadWebActivity;
import com.allatia.yaqi.ui.withdrawal.bean.BankInfoData;
import com.allatia.yaqi.ui.withdrawal.contract.ApplyEncashmentContract;
import com.allatia.yaqi.ui.withdrawal.contract.FetchDriverAccountContract;
import com.allatia.yaqi.ui.withdrawal.contract.FetchPassengerAccountContract;
import com.allatia.yaqi.ui.withdrawal.presenter.ApplyEncashmentPresenter;
import com.allatia.yaqi.ui.withdrawal.presenter.FetchDriverAccountPresenter;
import com.allatia.yaqi.ui.withdrawal.presenter.FetchPassengerAccountPresenter;
import com.allatia.yaqi.ui.withdrawalRecord.WithdrawalRecordActivity;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.DpUtils;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.allatia.yaqi.utils.MD5Util;
import com.allatia.yaqi.utils.NumberUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TitleView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener, TitleView.OnRightTitleClickListener, ApplyEncashmentContract.PV, FetchDriverAccountContract.PV, FetchPassengerAccountContract.PV {

    @BindView(R.id.activity_withdrawal_title_view)
    TitleView titleView;
    @BindView(R.id.activity_withdrawal_iv_bank_logo)
    KdImageView ivBankLogo;
    @BindView(R.id.activity_withdrawal_tv_can_withdrawal_amount)
    KdTextView tvCanWithdrawalAmount;
    @BindView(R.id.activity_withdrawal_et_money)
    KdEditText etMoney;
    @BindView(R.id.activity_withdrawal_tv_bank_name)
    KdTextView tvBankName;
    @BindView(R.id.activity_withdrawal_tv_bind_card)
    KdTextView tvBindCard;
    @BindView(R.id.activity_withdrawal_rl_bind_card_root)
    KdRelativeLayout rlBindCardRoot;
    @BindView(R.id.activity_withdrawal_rl_add_bank)
    KdRelativeLayout rlAddBank;
    /**
     * Request codes for the card screen, matched in onActivityResult; both lead to a reload.
     */
    private static final int REQUEST_ADD_BANK_CODE = 601;
    private static final int REQUEST_EDIT_BANK_CODE = 602;
    /**
     * Available balance exactly as the server returned it, kept as a string. It is null until an
     * account list arrives; commit uses it as the upper bound and withdrawalAll copies it into the
     * input.
     */
    private String money;

    private ApplyEncashmentPresenter applyEncashmentPresenter;
    private FetchDriverAccountPresenter fetchDriverAccountPresenter;
    private FetchPassengerAccountPresenter fetchPassengerAccountPresenter;
    /**
     * First card of the last loaded list, or null when none is bound. reallyWithdrawal sends its
     * card fields and editBankInfo passes it on.
     */
    private BankInfoData.DatasBean.BindCardBOListBean bindCardBOListBean;
    /**
     * Set only while a card is shown, and passed to the add-card screen; an empty card list leaves
     * its previous value in place.
     */
    private String openingBankName;

    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initEventAndData() {
        // Presenters must exist before requestData, because each request method silently skips a
        // null presenter.
        initPresenter();
        initListener();
        requestData();
    }

    private void requestData() {
        // The matching response or fail callback closes this dialog.
        showLoadDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        map.put("userId", LoginTask.getUserInfo2().userid);
        map.put("personid", LoginTask.getUserInfo2().personid);
        // Role type 0 is treated as passenger; every other value goes to the driver presenter.
        if (DriverRoleUtil.getInstance().getType() == 0) {
            requestPassengerAccount(map);
        } else {
            requestDriverAccount(map);
        }
    }

    private void initPresenter() {
        fetchPassengerAccountPresenter = new FetchPassengerAccountPresenter(this);
        fetchDriverAccountPresenter = new FetchDriverAccountPresenter(this);
        applyEncashmentPresenter = new ApplyEncashmentPresenter(this);
    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
        titleView.setOnRightTitleClickListener(this);
    }

    private void showCanWithdrawalAmount() {
        // With no card there is nothing to draw, so the card area keeps its old content.
        if (bindCardBOListBean == null) {
            return;
        }
        String bankColor = bindCardBOListBean.getColor();
        String bankLogo = bindCardBOListBean.getBankLogo();
        openingBankName = bindCardBOListBean.getBindcardName();
        tvBankName.setText(bindCardBOListBean.getBankName());
        tvBindCard.setText(getBindCardId(bindCardBOListBean.getBindcardNumber()));
        GradientDrawable gradientDrawable = getBackgroundGradient(bankColor);
        GlideLoadUtils.load(this, bankLogo, ivBankLogo);
        // A null gradient means the colour string was empty or had fewer than two parts, so the
        // layout keeps its own background.
        if (gradientDrawable != null) {
            rlBindCardRoot.setBackground(gradientDrawable);
        }
        // Uses money as it stands at this moment; dealData calls this before it reads the new
        // balance and rewrites the text afterwards when accounts are present.
        tvCanWithdrawalAmount.setText(String.format(Locale.getDefault(), "可提现金额 ¥%s", money));
    }


    public String getBindCardId(String bindCardId) {
        String result = "";
        if (TextUtils.isEmpty(bindCardId)) {
            return result;
        }
        // Eight or fewer characters cannot hide anything between the kept first and last four, so
        // they are returned unmasked below.
        if (bindCardId.length() > 8) {
            StringBuilder stringBuilder = new StringBuilder();
            String startSubStr = bindCardId.substring(0, 4);
            String endSubStr = bindCardId.substring(bindCardId.length() - 4);
            int starLen = bindCardId.length() - 8;
            //需要*号的个数
            int a = starLen / 4;
            stringBuilder.append(startSubStr);
            stringBuilder.append("  ");
            for (int i = 0; i < a; i++) {
                stringBuilder.append("****");
                stringBuilder.append("  ");
            }
            stringBuilder.append(endSubStr);
            return stringBuilder.toString();
        }
        return bindCardId;
    }

    public GradientDrawable getBackgroundGradient(String bankColor) {
        if (TextUtils.isEmpty(bankColor)) {
            return null;
        }
        // Expects at least two comma-separated colours such as "#FF0000,#0000FF"; only the first
        // two are used. Color.parseColor throws IllegalArgumentException for a part it cannot
        // parse.
        String[] splitBankColor = bankColor.split(",");
        if (splitBankColor.length >= 2) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{Color.parseColor(splitBankColor[0]), Color.parseColor(splitBankColor[1])});
            // A 12 dp corner radius, converted to pixels for this screen's density.
            gradientDrawable.setCornerRadius(DpUtils.dip2px(this, 12));
            return gradientDrawable;
        }
        return null;
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    @OnClick(R.id.activity_withdrawal_tv_withdrawal_rule)
    public void withdrawalRule() {
        Bundle bundle = new Bundle();
        bundle.putString("url", URLConfig.url_ruleofwithdrawal);
        bundle.putString("title", "提现规则说明");
        turn(LoadWebActivity.class, bundle);
    }

    @OnClick(R.id.activity_withdrawal_tv_all_withdrawal)
    public void withdrawalAll() {
        etMoney.setText(money);
        // With no balance loaded the field is left empty and the cursor is not moved; otherwise
        // the cursor goes after the last digit.
        if (!TextUtils.isEmpty(money)) {
            etMoney.setSelection(money.length());
        }
    }

    @Override
    public void onRightTitleClickListener() {
        turn(WithdrawalRecordActivity.class);
    }

    @OnClick(R.id.activity_withdrawal_ll_add_bank)
    public void addBank() {
        Bundle bundle = new Bundle();
        bundle.putString("openingBankName", openingBankName);
        turn(AddBankActivity.class, bundle, REQUEST_ADD_BANK_CODE);
    }

    @OnClick(R.id.activity_withdrawal_tv_bank_edit)
    public void editBankInfo() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bindCardBOListBean);
        turn(AddBankActivity.class, bundle, REQUEST_EDIT_BANK_CODE);
    }

    @OnClick(R.id.activity_withdrawal_btn_commit)
    public void commit() {
        //判断提交的金额是够正确
        String money = etMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShort("输入的金额不能为空");
            return;
        }
        if (!NumberUtil.isNumber(money)) {
            ToastUtils.showShort("请输入正确的提现金额");
            return;
        }
        // Parsed only after NumberUtil.isNumber has accepted the text.
        double amount = Double.parseDouble(money);
        if (amount < 10) {
            ToastUtils.showShort("输入的金额不能小于10");
            return;
        }
        // Checks run in order minimum, balance, daily cap. The balance check is skipped when no
        // numeric balance is loaded, leaving only the 10 and 2000 limits; with balance "50", input
        // "60" is rejected here, while "5" was already rejected by the minimum.
        if (!TextUtils.isEmpty(this.money) && NumberUtil.isNumber(this.money)
                && amount > Double.parseDouble(this.money)) {
            ToastUtils.showShort("提现的金额不能大于余额");
            return;
        }
        if(amount>2000){
            ToastUtils.showShort("单日最大提现额度不能超过2000");
            return;
        }
        reallyWithdrawal(money);
    }

    /**
     * 真正的提现
     * @param money
     */
    private void reallyWithdrawal(String money) {
        Map<String, Object> map = new HashMap<>();
        //提现密码：空串的MD5转大写，与<ZY>拼接后再次MD5并转大写
        String password_1 = MD5Util.Md5Encode("").toUpperCase();
        String password_md5 = MD5Util.Md5Encode(password_1 + "<ZY>" + password_1).toUpperCase();


        map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);


        map.put("userid", LoginTask.getUserInfo2().userid);
        map.put("amount",money);
        map.put("initiatorId", LoginTask.getUserInfo2().personid);
        map.put("initiatorName", LoginTask.getUserInfo2().personname);
        map.put("initiatorPhone",LoginTask.getUserInfo2().mobile );
        // The withdrawal type is "2" for the passenger role and "1" for the driver role.
        map.put("type", DriverRoleUtil.getInstance().getType()==0?"2":"1");
        // With no bound card the account and bank fields are left out of the request entirely.
        if (bindCardBOListBean != null) {
            map.put("account", bindCardBOListBean.getBindcardNumber());
            map.put("bankAddress", bindCardBOListBean.getBankAddress());
            map.put("bankName", bindCardBOListBean.getBankName());
        }
        map.put("withdrawalPassword",password_md5);
        map.put("accountType","2");
        requestApplyEncashment(map);
    }

    @Override
    public void requestApplyEncashment(Map<String, Object> map) {
        // Without a presenter nothing is sent and no dialog is shown.
        if (applyEncashmentPresenter != null) {
            showLoadDialog();
            applyEncashmentPresenter.requestApplyEncashment(map);
        }
    }

    @Override
    public void responseApplyEncashmentData(String json) {
        dismissDialog();
        try {
            JSONObject jsonObject=new JSONObject(json);
            // getString throws JSONException when a key is missing; the catch below treats that as
            // a failed withdrawal.
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            // Any code other than "0000" shows the server's own message and keeps the user on this
            // screen.
            if(!"0000".equals(code)) {
                ToastUtil.showToast(msg);
            }else {
                turnAndFinish(WithdrawalSuccessActivity.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("提现失败");
        }
    }

    @Override
    public void responseApplyEncashmentFail() {
        dismissDialog();
        ToastUtil.showToast("提现失败");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from every presenter so no late response reaches a destroyed
        // screen.
        if (applyEncashmentPresenter != null) {
            applyEncashmentPresenter.unBindView();
        }
        if (fetchDriverAccountPresenter != null) {
            fetchDriverAccountPresenter.unBindView();
        }
        if (fetchPassengerAccountPresenter != null) {
            fetchPassengerAccountPresenter.unBindView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload ignores resultCode, so even a cancelled card screen refreshes the card and
        // balance.
        switch (requestCode) {
            case REQUEST_ADD_BANK_CODE:
                requestData();
                break;
            case REQUEST_EDIT_BANK_CODE:
                requestData();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestDriverAccount(Map<String, Object> map) {
        if (fetchDriverAccountPresenter != null) {
            fetchDriverAccountPresenter.requestDriverAccount(map);
        }
    }

    @Override
    public void responseDriverAccountData(BankInfoData bankInfoData) {
        dismissDialog();
        dealData(bankInfoData);
    }

    @Override
    public void responseDriverAccountFail() {
        dismissDialog();
        ToastUtil.showToast("请求失败");
    }

    @Override
    public void requestPassengerAccount(Map<String, Object> map) {
        if (fetchPassengerAccountPresenter != null) {
            fetchPassengerAccountPresenter.requestPassengerAccount(map);
        }
    }

    @Override
    public void responsePassengerAccountData(BankInfoData bankInfoData) {
        dismissDialog();
        dealData(bankInfoData);
    }

    /**
     * Runs in order: null data, non-"0000" code, then missing datas, each stopping with a toast.
     * Only the first card and the first account entry are ever used.
     */
    private void dealData(BankInfoData bankInfoData) {
        if (bankInfoData == null) {
            ToastUtil.showToast("请求失败");
            return;
        }
        if (!"0000".equals(bankInfoData.getCode())) {
            ToastUtil.showToast(bankInfoData.getMsg());
            return;
        }
        BankInfoData.DatasBean dataBean = bankInfoData.getDatas();
        if (dataBean == null) {
            ToastUtil.showToast("数据为空");
            return;
        }
        List<BankInfoData.DatasBean.BindCardBOListBean> list = dataBean.getBindCardBOList();
        if (list != null && !list.isEmpty()) {
            rlAddBank.setVisibility(View.GONE);
            rlBindCardRoot.setVisibility(View.VISIBLE);
            bindCardBOListBean = list.get(0);
            showCanWithdrawalAmount();
        } else {
            // Cleared so a later commit omits the card fields and editBankInfo passes null.
            bindCardBOListBean = null;
            rlAddBank.setVisibility(View.VISIBLE);
            rlBindCardRoot.setVisibility(View.GONE);
        }
        List<BankInfoData.DatasBean.AccountEntitiesBean> entitiesBeanList = dataBean.getAccountEntities();
        if (entitiesBeanList != null && !entitiesBeanList.isEmpty()) {
            // The balance stays a string and is shown as received, with no rounding or formatting.
            money = entitiesBeanList.get(0).getAvailablebalance();
            tvCanWithdrawalAmount.setText(String.format(Locale.getDefault(), "可提现金额 ¥%s", money));
        }
    }

    @Override
    public void responsePassengerAccountFail() {
        dismissDialog();
        ToastUtil.showToast("请求失败");
    }
}
