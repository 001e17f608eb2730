/*
 * Shows the current user's wallet. Peas and cash amounts come from a wallet request, and click
 * handlers open the bill, withdrawal, peas-detail and frozen-amount screens. initEventAndData runs
 * initView, initPresenter and initData in that order, so the presenters exist before initData
 * sends the wallet request, whose reply arrives through responseMyWalletData and dealData.
 * Passenger and driver account replies both go through dealAccountData, which fills the shared
 * bankBean and then opens withdrawal, opens the bank card screen, or shows a toast. Views are
 * bound in onCreateView and released, together with the presenters, in onDestroyView.
 */
package com.allatia.yaqi.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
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
import com.allatia.yaqi.bean.BankBean;
import com.allatia.yaqi.bean.DriverInfoBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.activity.FenHongActivity;
import com.allatia.yaqi.ui.billingDetail.BillingDetailActivity;
import com.allatia.yaqi.ui.fragment.BankCardFragment;
import com.allatia.yaqi.ui.mine.bean.UserRole;
import com.allatia.yaqi.ui.peasDetail.PeasDetailActivity;
import com.allatia.yaqi.ui.wallet.bean.MyWalletData;
import com.allatia.yaqi.ui.wallet.contract.DriverAccountContract;
import com.allatia.yaqi.ui.wallet.contract.MyWalletContract;
import com.allatia.yaqi.ui.wallet.contract.PassengerAccountContract;
import com.allatia.yaqi.ui.wallet.presenter.DriverAccountPresenter;
import com.allatia.yaqi.ui.wallet.presenter.MyWalletPresenter;
import com.allatia.yaqi.ui.wallet.presenter.PassengerAccountPresenter;
import com.allatia.yaqi.ui.withdrawal.WithdrawalActivity;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.user.LoginTask;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the view of three presenters. Each request method forwards to its presenter only when
 * that presenter is non-null, and each response method is that presenter's callback into this
 * fragment.
 */
public class MyWalletFragment extends BaseFragment implements MyWalletContract.PV,
		PassengerAccountContract.PV, DriverAccountContract.PV {
	@BindView(R.id.fragment_my_wallet_btn_withdraw)
	AppCompatButton btnWithdraw;
	@BindView(R.id.fragment_my_wallet_iv_bg)
	KdImageView ivTopBg;
	@BindView(R.id.fragment_my_wallet_tv_frozen_amount)
	AppCompatTextView tvFrozenAmount;
	@BindView(R.id.fragment_my_wallet_tv_peas_amount)
	KdTextView tvPeasAmount;
	@BindView(R.id.fragment_my_wallet_tv_frozen_peas_amount)
	KdTextView tvFrozenPeasAmount;
	@BindView(R.id.fragment_my_wallet_tv_total_amount)
	KdTextView tvTotalAmount;
	@BindView(R.id.fragment_my_wallet_card_view)
	CardView cardView;


	/**
	 * Created in initPresenter with this fragment as view and detached in destroy and
	 * finishActivity.
	 */
	private MyWalletPresenter myWalletPresenter;
	private PassengerAccountPresenter passengerAccountPresenter;
	private DriverAccountPresenter driverAccountPresenter;
	private Unbinder unbinder;
	/**
	 * Set from the first wallet entry in dealData and passed on by peasDetail. It stays null until
	 * a successful wallet reply, so an earlier tap sends a null extra.
	 */
	private String accountId;

	/**
	 * Card list and balance list of the latest account reply, overwritten on every call to
	 * dealAccountData.
	 */
	private List<DriverInfoBean.BindCardBOListBeanX> list;
	private List<DriverInfoBean.AccountEntitiesBeanX> list_money;
	private double balance;
	private String money;
	/**
	 * Created in initData and refilled on each account reply; it must exist before dealAccountData
	 * calls its setters.
	 */
	private BankBean bankBean;
	private String bankName;
	private String bankCard;
	private String bindCardId;
	private String bankAddress;
	private String bankLogo;
	private String bindCardName;
	private String color;


	/**
	 * Adds an empty arguments Bundle, so getArguments is non-null for instances made here.
	 */
	public static MyWalletFragment newInstance() {

		MyWalletFragment fragment = new MyWalletFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my_wallet;
	}

	/**
	 * The order matters: initData calls requestMyWallet, which does nothing unless initPresenter
	 * has already created myWalletPresenter.
	 */
	@Override
	protected void initEventAndData() {
		initView();
		initPresenter();
		initData();
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		KdScreenAdapter.getInstance().scaleView(cardView, 670, 430, 40, 120);
	}

	/**
	 * 初始化Presenter
	 */
	private void initPresenter() {
		driverAccountPresenter = new DriverAccountPresenter(this);
		myWalletPresenter = new MyWalletPresenter(this);
		passengerAccountPresenter = new PassengerAccountPresenter(this);
	}


	private void initData() {
		bankBean = new BankBean();
		assert getActivity() != null;
		App app = (App) getActivity().getApplication();
		// A type of 0 maps to the passenger role and any other value to the free-driver role; the
		// role goes into the wallet request.
		String accountRole = DriverRoleUtil.getInstance().getType() == 0 ? UserRole.PASSENGER.getUserRole() : UserRole.FREEDRIVER.getUserRole();
		String platform = app.getPlatform();
		LoginBeanss.DatasBean userInfo2 = LoginTask.getUserInfo2();
		String userId = userInfo2.userid;
		String tenantId = userInfo2.lasttenantid;
		// The request runs asynchronously, so the amounts fill in later through
		// responseMyWalletData while the drawables below are set at once.
		requestMyWallet(userId, tenantId, accountRole, platform);
		if (DriverRoleUtil.getInstance().getType() > 0) {
			ivTopBg.setImageResource(R.drawable.my_driver_wallet_top_bg);
			btnWithdraw.setBackgroundResource(R.drawable.switch_role_bg);
		} else {
			ivTopBg.setImageResource(R.drawable.my_wallet_top_bg);
			btnWithdraw.setBackgroundResource(R.drawable.switch_passenger_role_bg);
		}
	}


	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
	}

	/**
	 * Closes the whole host activity instead of popping this fragment; returning true marks the
	 * back press as handled.
	 */
	@Override
	public boolean onBackPressedSupport() {
		mActivity.finish();
		return true;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStat) {
		View rootView = super.onCreateView(inflater, container, savedInstanceStat);
		// Binds the annotated fields after the base class has inflated the layout; the Unbinder is
		// kept for onDestroyView.
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls the view fields, and destroy then detaches the presenters, so later code
		// must not touch the views.
		unbinder.unbind();
		destroy();
	}


	@OnClick(R.id.fragment_my_wallet_bill_detail)
	public void billDetail() {
		turn(BillingDetailActivity.class);
	}


	@OnClick(R.id.fragment_my_wallet_btn_withdraw)
	public void withdraw() {
		turn(WithdrawalActivity.class);
	}

	@OnClick(R.id.fragment_my_wallet_peas_detail)
	public void peasDetail() {
		Bundle bundle = new Bundle();
		bundle.putString("accountId", accountId);
		turn(PeasDetailActivity.class, bundle);
	}

	@Override
	public void requestMyWallet(String userId, String tenantId, String accountRole, String platform) {
		// The load dialog is shown only when a request is actually sent; responseMyWalletData or
		// responseMyWalletFail dismisses it.
		if (myWalletPresenter != null) {
			showLoadDialog();
			myWalletPresenter.requestMyWallet(userId, tenantId, accountRole, platform);
		}
	}


	@Override
	public void requestPassengerAccount(String userId, String tenantId, String personId) {
		// 乘客端请求账户及绑卡信息
		if (passengerAccountPresenter != null) {
			passengerAccountPresenter.requestPassengerAccount(userId, tenantId, personId);
		}
	}


	@Override
	public void responseMyWalletData(boolean isSuccess, MyWalletData myWalletData) {
		// Dismissed before the success check, so a reply with isSuccess false also closes the
		// dialog.
		dismissLoadDialog();
		if (isSuccess)
			dealData(myWalletData);
	}

	@Override
	public void responseMyWalletFail() {
		dismissLoadDialog();
	}

	/**
	 * Reads only the first DatasBean and its first AccountEntitiesBean. If the entity list is null
	 * or empty, the peas amounts are still shown but the total and frozen cash labels keep their
	 * layout text.
	 */
	private void dealData(MyWalletData myWalletData) {
		if (myWalletData == null)
			return;
		List<MyWalletData.DatasBean> dataBeanList = myWalletData.getDatas();
		if (dataBeanList == null || dataBeanList.isEmpty())
			return;
		MyWalletData.DatasBean dataBean = dataBeanList.get(0);
		if (dataBean != null) {
			accountId = dataBean.getAccountid();
			tvPeasAmount.setText(dataBean.getNewavailablebalance());
			tvFrozenPeasAmount.setText(dataBean.getNewFreezeAmount());
			List<MyWalletData.DatasBean.AccountEntitiesBean> accountEntitiesBeanList = dataBean.getAccountEntities();
			if (accountEntitiesBeanList == null || accountEntitiesBeanList.isEmpty())
				return;
			MyWalletData.DatasBean.AccountEntitiesBean accountEntitiesBean = accountEntitiesBeanList.get(0);
			if (accountEntitiesBean != null) {
				tvTotalAmount.setText(accountEntitiesBean.getNewavailablebalance());
				// Prefixes the frozen cash amount with a yuan label; for example, "5.00" shows as
				// 冻结金额:¥5.00.
				tvFrozenAmount.setText(String.format(Locale.getDefault(), "冻结金额:¥%s", accountEntitiesBean.getNewFreezeAmount()));
			}
		}
	}

	@Override
	public void responsePassengerAccountData(boolean isSuccess, DriverInfoBean driverInfoBean) {
		if (isSuccess)
			dealAccountData(driverInfoBean);
	}

	/**
	 * Uses only the first balance entry. Replies with no balance entries return before bankBean is
	 * touched.
	 */
	private void dealAccountData(DriverInfoBean driverInfoBean) {
		if (driverInfoBean == null)
			return;
		//  获取银行卡信息
		list = driverInfoBean.bindCardBOList;
		//  获取余额信息
		list_money = driverInfoBean.accountEntities;
		if (list_money == null || list_money.isEmpty())
			return;
		// 账户余额
		balance = list_money.get(0).availablebalance;
		// Always keeps two decimals, so a balance of 12.5 becomes "12.50" and 0.3 becomes "0.30".
		DecimalFormat df = new DecimalFormat("#0.00");
		money = df.format(balance);
		// Each non-null card overwrites the previous one, so bankBean ends up with the last
		// non-null card. A null or empty list leaves the card fields as an earlier reply set them,
		// or null.
		for (int y = 0; list != null && y < list.size(); y++) {
			if (list.get(y) != null) {
				bankCard = list.get(y).bindcardNumber;
				bankName = list.get(y).bankName;
				bindCardId = list.get(y).bindcardId;
				bankAddress = list.get(y).bankAddress;
				bankLogo = list.get(y).bankLogo;
				color = list.get(y).color;
				bindCardName = list.get(y).bindcardName;
			}
		}
		bankBean.setBindcardName(bindCardName);
		bankBean.setBankName(bankName);
		bankBean.setBindcardNumber(bankCard);
		bankBean.setBindcardId(bindCardId);
		bankBean.setMoney(money);
		bankBean.setBankLogo(bankLogo);
		bankBean.setColor(color);
		bankBean.setBankAddress(bankAddress);

		// With a positive balance and at least one card, the withdrawal screen opens with
		// bankBean. With a positive balance but no cards, the bank card fragment opens with
		// argument 0. A zero or negative balance only shows an insufficient-balance toast.
		if (balance > 0) {
			// 有余额的情况下
			Bundle bundle = new Bundle();
			// 并且已经绑了卡
			if (list != null && !list.isEmpty()) {
				bundle.putSerializable("data", bankBean);
				turn(WithdrawalActivity.class, bundle);
			} else start(BankCardFragment.newInstance(0));
		} else ToastUtil.showToast("余额不足");
	}

	@Override
	public void requestDriverAccount(String userId, String tenantId, String personId) {
		//  司机端请求账户及绑卡信息
		if (driverAccountPresenter != null) {
			driverAccountPresenter.requestDriverAccount(userId, tenantId, personId);
		}
	}

	@Override
	public void responseDriverAccountData(boolean isSuccess, DriverInfoBean driverInfoBean) {
		if (isSuccess)
			dealAccountData(driverInfoBean);
	}

	/**
	 * Called from onDestroyView; each presenter is checked for null because initPresenter may not
	 * have run.
	 */
	public void destroy() {
		if (myWalletPresenter != null)
			myWalletPresenter.unBindView();
		if (passengerAccountPresenter != null)
			passengerAccountPresenter.unBindView();
		if (driverAccountPresenter != null)
			driverAccountPresenter.unBindView();
	}

	@OnClick(R.id.fragment_my_wallet_iv_back)
	public void finishActivity() {
		FragmentActivity activity = getActivity();
		if (activity != null)
			activity.finish();
		// onDestroyView later calls destroy as well, so each presenter's unBindView can run twice
		// after this handler.
		if (myWalletPresenter != null)
			myWalletPresenter.unBindView();
		if (passengerAccountPresenter != null)
			passengerAccountPresenter.unBindView();
		if (driverAccountPresenter != null)
			driverAccountPresenter.unBindView();
	}

	/**
	 * 跳转到奖金详情
	 */
	@OnClick(R.id.fragment_my_wallet_ll_frozen_peas)
	public void frozenPeas() {
		// Uses mContext from the base fragment; this handler and frozenAmount differ only in the
		// toWhere value they send.
		Intent intent = new Intent(mContext, FenHongActivity.class);
		// 标识来自哪里跳转到FenHongActivity
		intent.putExtra("isFromMyWallet", true);
		// 标识所需跳转的界面(奖金冻结或现金冻结)
		intent.putExtra("toWhere", 1);
		startActivity(intent);
	}

	@OnClick(R.id.fragment_my_wallet_rl_frozen_amount)
	public void frozenAmount() {
		Intent intent = new Intent(mContext, FenHongActivity.class);
		// 标识来自哪里跳转到FenHongActivity
		intent.putExtra("isFromMyWallet", true);
		// 标识所需跳转的界面(奖金冻结或现金冻结)
		intent.putExtra("toWhere", 2);
		startActivity(intent);
	}
}
