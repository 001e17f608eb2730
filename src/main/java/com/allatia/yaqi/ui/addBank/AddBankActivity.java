/*
 * Screen for adding a bank card, or for showing an existing card and unbinding it. The extras
 * decide the mode: a serialized card under "data" fills the fields and enables an unbind action on
 * the right title; without it, hints are shown instead. Adding takes two network steps. addBank
 * checks the three fields and asks CheckBankInfoPresenter to verify the card against the user's
 * ID. Only when that reply has code "0000" and a true result does responseBankInfoData send the
 * bind request. Bank names come from a cached list or, when the cache is empty, from a request
 * whose result fills the cache and opens a picker dialog. A successful bind or unbind sets
 * RESULT_OK and finishes the screen.
 */
package com.allatia.yaqi.ui.addBank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.BankListData;
import com.allatia.yaqi.dialog.DialogSelectBank;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.addBank.bean.AddBankCardData;
import com.allatia.yaqi.ui.addBank.bean.CheckBankInfoData;
import com.allatia.yaqi.ui.addBank.bean.DeleteBankData;
import com.allatia.yaqi.ui.addBank.contract.BankListContract;
import com.allatia.yaqi.ui.addBank.contract.BindBankCardContract;
import com.allatia.yaqi.ui.addBank.contract.CheckBankInfoContract;
import com.allatia.yaqi.ui.addBank.contract.DeleteBindCardContract;
import com.allatia.yaqi.ui.addBank.presenter.BankListPresenter;
import com.allatia.yaqi.ui.addBank.presenter.BindBankCardPresenter;
import com.allatia.yaqi.ui.addBank.presenter.CheckBankInfoPresenter;
import com.allatia.yaqi.ui.addBank.presenter.DeleteBindCardPresenter;
import com.allatia.yaqi.ui.withdrawal.WithdrawalActivity;
import com.allatia.yaqi.ui.withdrawal.bean.BankInfoData;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.BankListDataUtil;
import com.allatia.yaqi.utils.ResourceUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TitleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加银行卡
 */
public class AddBankActivity extends BaseActivity implements
                                                  TitleView.OnLeftTitleClickListener, TitleView.OnRightTitleClickListener, DeleteBindCardContract.PV, BankListContract.PV, DialogSelectBank.OnItemClickListener, CheckBankInfoContract.PV, BindBankCardContract.PV {


    /**
     * The card passed in by the caller. Null means this screen adds a new card; non-null means it
     * shows this card and can unbind it.
     */
    private BankInfoData.DatasBean.BindCardBOListBean bindCardBOListBean;
    /**
     * The most recently shown bank picker, kept so it can be dismissed after a pick or in
     * onDestroy.
     */
    private DialogSelectBank dialogSelectBank;
    /**
     * Each presenter is built with this activity as its view and delivers replies to the matching
     * response methods. All of them are unbound in onDestroy.
     */
    private DeleteBindCardPresenter deleteBindCardPresenter;
    private BankListPresenter bankListPresenter;
    private CheckBankInfoPresenter checkBankInfoPresenter;
    private BindBankCardPresenter bindBankCardPresenter;
    @BindView(R.id.activity_add_bank_et_bank_name)
    KdEditText etBankName;
    @BindView(R.id.activity_add_bank_et_opening_bank)
    KdEditText etOpeningBank;
    @BindView(R.id.activity_add_bank_tv_opening_bank_name)
    KdTextView tvOpeningBankName;
    @BindView(R.id.activity_add_bank_et_card_number)
    KdEditText etCardNumber;
    @BindView(R.id.activity_add_bank_title_view)
    TitleView titleView;
    /**
     * Field values captured by addBank at submit time. responseBankInfoData reads them later to
     * build the bind request.
     */
    private String bankName;
    private String openingBank;
    private String bankCardId;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initEventAndData() {
        // Extras are read first and getExtraValue writes to views, so the view fields must already
        // be bound when this runs.
        getExtraValue();
        initPresenter();
        initListener();
    }

    private void initPresenter() {
        bindBankCardPresenter = new BindBankCardPresenter(this);
        checkBankInfoPresenter = new CheckBankInfoPresenter(this);
        bankListPresenter = new BankListPresenter(this);
        deleteBindCardPresenter = new DeleteBindCardPresenter(this);
    }

    /**
     * 获取传递过来的参数
     */
    private void getExtraValue() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, neither the card data nor the hints are applied, and the fields keep
        // their layout defaults.
        if (bundle != null) {
            String openingBankName = bundle.getString("openingBankName");
            bindCardBOListBean = (BankInfoData.DatasBean.BindCardBOListBean) bundle.getSerializable("data");
            // This text is overwritten at the end of showHintText with the logged-in person's
            // name.
            tvOpeningBankName.setText(openingBankName);
            showHintText();
        }

    }

    private void showHintText() {
        // New card: the bank name field is made clickable so a tap reaches selectBank and its
        // picker.
        if (bindCardBOListBean == null) {
            etBankName.setHint("点击选择银行");
            etBankName.setClickable(true);
            etCardNumber.setHint(ResourceUtil.getString(this, R.string.please_id_card));
            etOpeningBank.setHint(ResourceUtil.getString(this, R.string.please_opening_bank_name));
        } else {
            // Existing card: only in this mode is the right title wired to start an unbind.
            titleView.setRightText("解除绑定");
            titleView.setRightTextSize(28);
            titleView.setOnRightTitleClickListener(this);
            etBankName.setText(bindCardBOListBean.getBankName());
            etCardNumber.setText(bindCardBOListBean.getBindcardNumber());
            etOpeningBank.setText(bindCardBOListBean.getBankAddress());
        }
        // The name line always ends up showing the logged-in person's name, whatever
        // openingBankName said.
        tvOpeningBankName.setText(LoginTask.getUserInfo2().personname);

    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    @Override
    public void onRightTitleClickListener() {
        deleteBindCard();
    }


    /**
     * 解除银行卡的绑定
     */
    private void deleteBindCard() {
        // Builds the unbind request from the shown card plus the tenant and user ids. If no card
        // is held, only the two ids are sent.
        Map<String, Object> map = new HashMap<>();
        if (bindCardBOListBean != null) {
            map.put("bankAddress", bindCardBOListBean.getBankAddress());
            map.put("bankLogo", bindCardBOListBean.getBankLogo());
            map.put("bankName", bindCardBOListBean.getBankName());
            map.put("bindcardId", bindCardBOListBean.getBindcardId());
            map.put("bindcardName", bindCardBOListBean.getBindcardName());
            map.put("bindcardNumber", bindCardBOListBean.getBindcardNumber());
            map.put("color", bindCardBOListBean.getColor());
        }

        map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        map.put("userId", LoginTask.getUserInfo2().userid);
        deleteBindCard(map);
    }


    /**
     * 请求解除银行卡的数据
     */
    @Override
    public void deleteBindCard(Map<String, Object> map) {
        // The presenter is null only before initPresenter has run; in that case the request is
        // dropped.
        if (deleteBindCardPresenter != null) {
            deleteBindCardPresenter.deleteBindCard(map);
        }
    }

    @Override
    public void responseDeleteBindCardData(DeleteBankData deleteBankData) {
        // A null reply is ignored without a message, unlike the bind and check paths, which show a
        // toast.
        if (deleteBankData == null) {
            return;
        }
        // Success needs both code "0000" and a true datas flag. Any other reply shows the server
        // message and the screen stays open.
        if ("0000".equals(deleteBankData.getCode())) {
            if (deleteBankData.isDatas()) {
                // The intent carries no extras, so only the result code tells the caller that the
                // card changed.
                Intent intent = new Intent(this, WithdrawalActivity.class);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.showToast(deleteBankData.getMsg());
            }

        } else {
            ToastUtil.showToast(deleteBankData.getMsg());
        }

    }

    @Override
    public void responseDeleteBindCardFail() {
        ToastUtil.showToast("解绑失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding the presenters stops late replies from reaching this activity. The open picker
        // is dismissed so its window is not left on a destroyed activity.
        if (deleteBindCardPresenter != null) {
            deleteBindCardPresenter.unBindView();
        }
        if (bankListPresenter != null) {
            bankListPresenter.unBindView();
        }
        if (checkBankInfoPresenter != null) {
            checkBankInfoPresenter.unBindView();
        }

        if (bindBankCardPresenter != null) {
            bindBankCardPresenter.unBindView();
        }
        dismissSelectBankDialog();
    }


    /**
     * 请求获取银行卡列表数据
     */
    @OnClick(R.id.activity_add_bank_et_bank_name)
    public void selectBank() {
        // Uses the shared cached list when it has entries; otherwise it requests the list with an
        // empty parameter map.
        List<BankListData.DatasBean.RecordsBean> list = BankListDataUtil.getInstance().getData();
        if (list != null && !list.isEmpty()) {
            showSelectBankDialog(list);
        } else {
            Map<String, Object> map = new HashMap<>();
            requestBankList(map);
        }
    }

    /**
     * 显示银行列表的数据
     *
     * @param list
     */
    private void showSelectBankDialog(List<BankListData.DatasBean.RecordsBean> list) {
        // A new dialog is built on every call. It is shown first, then given its data and this
        // activity as the pick listener.
        dialogSelectBank = new DialogSelectBank(this);
        dialogSelectBank.show();
        dialogSelectBank.setData(list);
        dialogSelectBank.setOnItemClickListener(this);
    }

    /**
     * 移除显示银行的对话框
     */
    public void dismissSelectBankDialog() {
        if (dialogSelectBank != null) {
            dialogSelectBank.dismiss();
        }
    }


    /**
     * 请求银行列表的数据
     */
    @Override
    public void requestBankList(Map<String, Object> map) {
        if (bankListPresenter != null) {
            bankListPresenter.requestBankList(map);
        }
    }

    @Override
    public void responseBankListData(BankListData bankListData) {
        // Every step of the reply chain is null-checked. An empty record list also counts as a
        // failure, which prompts the user to type the name by hand.
        if (bankListData != null && "0000".equals(bankListData.getCode())
                && bankListData.getDatas() != null && bankListData.getDatas().getRecords() != null && !bankListData.getDatas().getRecords().isEmpty()) {
            // Caching the records lets later taps open the picker without a new request.
            BankListDataUtil.getInstance().setData(bankListData.getDatas().getRecords());
            showSelectBankDialog(bankListData.getDatas().getRecords());
        } else {
            ToastUtil.showToast("请求失败,请手动输入");
        }
    }

    @Override
    public void responseBankListFail() {
        ToastUtil.showToast("请求失败,请手动输入");
    }

    @Override
    public void onItemClick(String bankName, int sort) {
        dismissSelectBankDialog();
        // A pick whose sort is 19 closes the dialog but leaves the field's text unchanged.
        if (sort != 19) {
            etBankName.setText(bankName);
        }
    }


    /**
     * 请求银行卡的信息
     */
    @Override
    public void checkBankInfo(Map<String, Object> map) {
        if (checkBankInfoPresenter != null) {
            checkBankInfoPresenter.checkBankInfo(map);
        }
    }

    @Override
    public void responseBankInfoData(CheckBankInfoData checkBankInfoData) {
        // Unlike the unbind path, a null verification reply shows a toast.
        if (checkBankInfoData == null) {
            ToastUtil.showToast("实名认证数据异常");
            return;
        }
        if ("0000".equals(checkBankInfoData.getCode())) {
            // The bind request is sent only after verification succeeds. It reuses bankName,
            // openingBank and bankCardId as stored by addBank.
            if (checkBankInfoData.isDatas()) {       // 请求返回true之后再发送绑卡的数据
                //发送绑定银行卡的数据
                Map<String, Object> map = new HashMap<>();

                LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();

                String tenantid = datasBean.lasttenantid;
                String userId = datasBean.personid;
                // The card holder name sent is the logged-in person's name, the same name shown on
                // screen.
                String bindcardName = datasBean.personname;
                map.put("tenantid", tenantid);
                map.put("userId", userId);
                map.put("bankAddress", openingBank);
                map.put("bankName", bankName);
                map.put("bindcardName", bindcardName);
                map.put("bindcardNumber", bankCardId);
                bindBankCard(map);
            } else {
                ToastUtil.showToast(checkBankInfoData.getMsg());
            }
        } else {
            ToastUtil.showToast(checkBankInfoData.getMsg());
        }

    }

    @Override
    public void responseBankInfoFail() {
        ToastUtil.showToast("实名信息认证失败");
    }


    /**
     * 绑定银行卡
     */
    @OnClick(R.id.activity_add_bank_btn_commit)
    public void addBank() {
        // Values are stored before they are checked, so the later verification reply uses what was
        // on screen at this submit.
        bankName = etBankName.getText().toString();
        openingBank = etOpeningBank.getText().toString();
        bankCardId = etCardNumber.getText().toString();


        // Checks run in order: bank name, opening bank, then card number. The first empty one
        // shows its toast and stops, so each tap shows at most one message.
        if (TextUtils.isEmpty(bankName)) {
            ToastUtil.showToast("请输入银行名称");
            return;
        }
        if (TextUtils.isEmpty(openingBank)) {
            ToastUtil.showToast("请输入开户行");
            return;
        }
        if (TextUtils.isEmpty(bankCardId)) {
            ToastUtil.showToast("请输入银行卡号");
            return;
        }


        // The verification request pairs the entered card number with the stored ID card number
        // and person name.
        Map<String, Object> map = new HashMap<>();
        map.put("bankCard", bankCardId);
        map.put("idCard", LoginTask.getIdCrid());
        map.put("idName", LoginTask.getUserInfo2().personname);
        //检查银行卡信息
        checkBankInfo(map);
    }


    /**
     * 请求绑卡的网络
     */
    @Override
    public void bindBankCard(Map<String, Object> map) {
        if (bindBankCardPresenter != null) {
            bindBankCardPresenter.bindBankCard(map);
        }
    }

    @Override
    public void responseBindBankCardData(AddBankCardData addBankCardData) {
        // Bind replies are handled like unbind replies: success needs code "0000" and a true datas
        // flag.
        dealBindCardData(addBankCardData);
    }

    /**
     * 处理请求绑卡后返回的数据
     *
     * @param addBankCardData
     */
    private void dealBindCardData(AddBankCardData addBankCardData) {
        // A null bind reply shows a generic error toast and leaves the screen open.
        if (addBankCardData == null) {
            ToastUtil.showToast("请求返回数据异常");
            return;
        }

        if ("0000".equals(addBankCardData.getCode())) {
            if (addBankCardData.isDatas()) {
                //添加银行卡成功
                Intent intent = new Intent(this, WithdrawalActivity.class);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.showToast(addBankCardData.getMsg());
            }
        } else {
            ToastUtil.showToast(addBankCardData.getMsg());
        }
    }

    @Override
    public void responseBindBankCardFail() {
        ToastUtil.showToast("添加银行卡失败");
    }
}
