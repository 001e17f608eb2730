/*
 * Shows the store's order list screen, where four radio tabs, each with an indicator view beneath
 * it, choose which fragment fills the fl_order container. initEventAndData reads the "tag" extra,
 * and initView uses it to pick the starting tab and fragment; later taps go through onViewClicked,
 * which moves the indicator and starts a new fragment. Leaving the screen by the title back button
 * or by the system back action posts an Event(1) tagged "refush" on the default EventBus.
 */
package com.allatia.yaqi.store.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.bean.OrderBean;
import com.allatia.yaqi.store.fragment.AllOrderFragment;
import com.allatia.yaqi.store.fragment.FuKuanFragment;
import com.allatia.yaqi.store.fragment.SendFragment;
import com.allatia.yaqi.store.fragment.TakeInFragment;
import com.allatia.yaqi.utils.LoggUtil;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class StoreOrderActivity extends BaseActivity {
	@BindView(R.id.ib_title_back)
	ImageButton	ibTitleBack;
	@BindView(R.id.tv_title_name)
	TextView	tvTitleName;
	@BindView(R.id.tv_title_other)
	TextView	tvTitleOther;
	@BindView(R.id.rb_synthesize)
	RadioButton	rbSynthesize;
	@BindView(R.id.rb_sales_volume)
	RadioButton	rbSalesVolume;
	@BindView(R.id.rb_price)
	RadioButton	rbPrice;
	@BindView(R.id.rb_screen)
	RadioButton	rbScreen;
	@BindView(R.id.main_tab_group)
	RadioGroup	mainTabGroup;
	@BindView(R.id.view_first)
	View viewFirst;
	@BindView(R.id.view_second)
	View viewSecond;
	@BindView(R.id.view_third)
	View viewThird;
	@BindView(R.id.view_fourth)
	View viewFourth;
	@BindView(R.id.rlv_all)
	RecyclerView rlvAll;
	@BindView(R.id.wrl_all)
	SwipeRefreshLayout wrlAll;
	@BindView(R.id.rl_null)
	RelativeLayout rlNull;


	private int price;
	/**
	 * num records the index, 0 to 3, of the tab last tapped in onViewClicked, and every tap resets
	 * isRefresh to false.
	 */
	private int num;
	private int number;
	private boolean isRefresh   = false;
	private String                          id;
	private View                            view;
	private List<OrderBean.OrdersBean>      list;
	private String                          reason;
	/**
	 * Tab index as text, from "0" to "3", taken from the "tag" extra; it stays null when the
	 * intent carries no extras.
	 */
	private String                          position;
	private HeaderAndFooterWrapper<OrderBean.OrdersBean> footerWrapper;
	@Override
	protected int getLayout() {
		return R.layout.activity_store_order;
	}

	@Override
	protected void initEventAndData() {
		LoggUtil.e("我的订单————》");
		list = new ArrayList<>();
		// getExtras can return null when the launching intent carried none, so the read is guarded
		// and position keeps its null default.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			 position = extras.getString("tag");
		}
		initView();
		tvTitleName.setText("我的订单");
		ibTitleBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posts the tagged event first and only then finishes.
				EventBus.getDefault().post(new Event(1), "refush");
				finish();
			}
		});



	}

	/**
	 * Maps the extra to a starting tab: "0" shows the first indicator, checks rbSynthesize and
	 * loads AllOrderFragment, while "1", "2" and "3" do the same for FuKuanFragment, SendFragment
	 * and TakeInFragment. A null or other value, such as "4", matches no branch, so no tab is
	 * checked and nothing is loaded. Indicators are hidden with INVISIBLE, so they keep their
	 * layout space.
	 */
	private void initView() {
		if (position != null){
			if(position.equals("0")){
				viewFirst.setVisibility(View.VISIBLE);
				viewSecond.setVisibility(View.INVISIBLE);
				viewThird.setVisibility(View.INVISIBLE);
				viewFourth.setVisibility(View.INVISIBLE);
				rbSynthesize.setChecked(true);
				loadRootFragment(R.id.fl_order,new AllOrderFragment(),false,false);
			}else if(position.equals("1")) {
				viewFirst.setVisibility(View.INVISIBLE);
				viewSecond.setVisibility(View.VISIBLE);
				viewThird.setVisibility(View.INVISIBLE);
				viewFourth.setVisibility(View.INVISIBLE);
				rbSalesVolume.setChecked(true);
				loadRootFragment(R.id.fl_order,new FuKuanFragment(),false,false);
			}else if(position.equals("2")){
				viewFirst.setVisibility(View.INVISIBLE);
				viewSecond.setVisibility(View.INVISIBLE);
				viewThird.setVisibility(View.VISIBLE);
				viewFourth.setVisibility(View.INVISIBLE);
				rbPrice.setChecked(true);
				loadRootFragment(R.id.fl_order,new SendFragment(),false,false);
			}else if(position.equals("3")){
				viewFirst.setVisibility(View.INVISIBLE);
				viewSecond.setVisibility(View.INVISIBLE);
				viewThird.setVisibility(View.INVISIBLE);
				viewFourth.setVisibility(View.VISIBLE);
				rbScreen.setChecked(true);
				loadRootFragment(R.id.fl_order,new TakeInFragment(),false,false);
			}
		}
	}

	/**
	 * Each case stores the tab index in num, leaves only that tab's indicator visible and starts a
	 * new fragment instance, so tapping the tab that is already selected starts another one.
	 */
	@OnClick({R.id.rb_synthesize, R.id.rb_sales_volume, R.id.rb_price, R.id.rb_screen})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rb_price:
				isRefresh = false;
				num = 2;
				viewFirst.setVisibility(View.INVISIBLE);
				viewSecond.setVisibility(View.INVISIBLE);
				viewThird.setVisibility(View.VISIBLE);
				viewFourth.setVisibility(View.INVISIBLE);
				start(new SendFragment());
				break;
			case R.id.rb_sales_volume:
				isRefresh = false;
				num = 1;
				viewFirst.setVisibility(View.INVISIBLE);
				viewSecond.setVisibility(View.VISIBLE);
				viewThird.setVisibility(View.INVISIBLE);
				viewFourth.setVisibility(View.INVISIBLE);
				start(new FuKuanFragment());
				break;
			case R.id.rb_screen:
				isRefresh = false;
				num = 3;
				viewFirst.setVisibility(View.INVISIBLE);
				viewSecond.setVisibility(View.INVISIBLE);
				viewThird.setVisibility(View.INVISIBLE);
				viewFourth.setVisibility(View.VISIBLE);
				start(new TakeInFragment());
				break;
			case R.id.rb_synthesize:
				isRefresh = false;
				num = 0;
				viewFirst.setVisibility(View.VISIBLE);
				viewSecond.setVisibility(View.INVISIBLE);
				viewThird.setVisibility(View.INVISIBLE);
				viewFourth.setVisibility(View.INVISIBLE);
				start(new AllOrderFragment());
				break;
			default:
				break;
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills every @BindView field and attaches the onViewClicked listeners, so the bound views
		// are null until this call returns.
		ButterKnife.bind(this);
	}
	@Override
	public void onBackPressedSupport() {
		// Finishes first and then posts the same tagged Event(1) as the title back button.
		finish();
		EventBus.getDefault().post(new Event(1), "refush");
	}
}
