/*
 * Shows the user's orders as a paged list grouped under month headers, lets the user tick orders,
 * and passes the ticked order numbers and their total to the invoice-making screen. getOrderList
 * fetches one page and appends rows to mDatas, with a matching tick flag in mCheckStatus at the
 * same index. refreshList resets both lists and the page counter before fetching again, and it
 * runs each time the fragment becomes visible. Every change in selection goes through
 * onItemChecked, which recounts the ticked orders, rebinds the next button and redraws the summary
 * through showMessage. The adapter is built on the first successful page and reused after that,
 * and a single footer marks the end of the list.
 */
package com.allatia.yaqi.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.InvoiceBean;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.InvoiceListBean;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.ui.loadWeb.LoadWebActivity;
import com.allatia.yaqi.utils.ArithUtils;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.map.MapUtil;
import com.allatia.yaqi.utils.recyclerview.EndlessRecyclerOnScrollListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Use the {@link InvoiceFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InvoiceFragment extends BaseFragment {
	private static final String ARG_PARAM1 = "param1";

	private String mParam1;


	@BindView(R.id.ib_title_back)
	ImageButton ibTitleBack;
	@BindView(R.id.tv_title_name)
	TextView tvTitleName;
	@BindView(R.id.tv_title_other)
	TextView tvTitleOther;
	@BindView(R.id.rv_invoice)
	RecyclerView rvInvoice;
	@BindView(R.id.tv_invoice_msg)
	TextView tvInvoiceMsg;
	@BindView(R.id.btn_invoice_next)
	Button btnInvoiceNext;
	@BindView(R.id.cb_invoice_all)
	CheckBox cbInvoiceAll;
	@BindView(R.id.ll_invoice_check_all)
	LinearLayout llInvoiceCheckAll;
	@BindView(R.id.srl_invoice)
	SwipeRefreshLayout srlInvoice;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @return A new instance of fragment InvoiceFragment.
	 */
	public static InvoiceFragment newInstance(String param1) {
		InvoiceFragment fragment = new InvoiceFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_invoice;
	}

	/**
	 * Rows shown by the list: month header rows have a null detail and a time label, and order
	 * rows carry their detail.
	 */
	private List<InvoiceBean> mDatas;
	private HeaderAndFooterWrapper<InvoiceBean> mWrapper;
	/**
	 * Index-parallel to mDatas, so the same position addresses a row and its tick flag; every add
	 * or clear touches both lists.
	 */
	private List<Boolean> mCheckStatus;
	/**
	 * Next page number to request; starts at 1 and advances only after a page returns non-null
	 * data.
	 */
	private int mCount = 1;
	private int pageSize = 5;

	@Override
	protected void initEventAndData() {
		// Shows a zero summary before any page has arrived.
		showMessage(0, 0.0);
		mDatas = new ArrayList<>();
		mCheckStatus = new ArrayList<>();

		tvTitleName.setText("按行程开票");
		ibTitleBack.setOnClickListener(new NoMultiClickListener() {
			@Override
			public void onNoMultiClick(View v) {
				pop();
			}
		});

		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		rvInvoice.setLayoutManager(layoutManager);
		// The page number passed in is ignored; getOrderList requests mCount instead.
		rvInvoice.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
			@Override
			public void onLoadMore(int currentPage) {
				getOrderList();
			}
		});
		llInvoiceCheckAll.setOnClickListener(new NoMultiClickListener() {
			@Override
			public void onNoMultiClick(View v) {
				// Flips the select-all box, then copies its new state onto every flag, header rows
				// included; onItemChecked ignores header flags.
				cbInvoiceAll.setChecked(!cbInvoiceAll.isChecked());
				for (int i = 0; i < mCheckStatus.size(); i++) {
					mCheckStatus.set(i, cbInvoiceAll.isChecked());
				}
				mWrapper.notifyDataSetChanged();
				onItemChecked();
			}
		});
		srlInvoice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshList();
			}
		});
		srlInvoice.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.text_blue));
		// The spinner stays on until onSuccess or onFailure turns it off.
		srlInvoice.setRefreshing(true);
	}
	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		refreshList();
	}

	/**
	 * Clears rows and flags and restarts at page 1; the existing adapter and footer are kept.
	 */
	private void refreshList() {
		mCount = 1;
		if (mDatas != null) {
			mDatas.clear();
		}
		if (mCheckStatus != null) {
			mCheckStatus.clear();
		}

		getOrderList();
	}

	private void getOrderList() {
		HashMap<String, String> params = RetrofitFactory.getParams(true);
		params.put("pageSize", "" +pageSize);
		params.put("pageNumber", "" + mCount);
		RetrofitFactory.getInstance()
				.API()
				.getInvoiceList(params)
				.compose(mActivity.setThread())
				.subscribe(new BaseObserver<List<InvoiceListBean>>(mContext,false,false) {
					@Override
					protected void onSuccess(HttpResult<List<InvoiceListBean>> t) throws Exception {
						List<InvoiceListBean> data = t.getData();

						srlInvoice.setRefreshing(false);
						if (data != null) {
							// Advancing here means the next scroll-triggered load asks for the
							// following page.
							mCount++;
							for (InvoiceListBean ordersListBean : data) {
								String timeStr = MapUtil.formatTime(ordersListBean.createDate, "yyyy年MM月");
								// Insert a month header before the first order of each month
								if (!containTime(timeStr)) {
									mDatas.add(new InvoiceBean(null, timeStr));
									mCheckStatus.add(false);
								}
								mDatas.add(new InvoiceBean(ordersListBean, ""));
								// Rows loaded while select-all is checked arrive ticked, which
								// keeps select-all consistent across pages.
								if (cbInvoiceAll.isChecked()) {
									mCheckStatus.add(true);
								} else {
									mCheckStatus.add(false);
								}
							}

							// Built once; later pages only change mDatas and notify the wrapper.
							if (mWrapper == null) {
								MultiItemTypeAdapter<InvoiceBean> multiItemTypeAdapter = new MultiItemTypeAdapter<>(mContext, mDatas);
								// View type 0 draws order rows, the ones with a detail, and type 1
								// draws every detail-less row.
								multiItemTypeAdapter.addItemViewDelegate(0, new ItemViewDelegate<InvoiceBean>() {
									@Override
									public int getItemViewLayoutId() {
										return R.layout.item_invoice;
									}

									@Override
									public boolean isForViewType(InvoiceBean item, int position) {
										return item.detail != null;
									}

									@Override
									public void convert(ViewHolder holder, final InvoiceBean invoiceBean, final int position) {
										holder.setText(R.id.tv_item_invoice_start, invoiceBean.detail.departure);
										holder.setText(R.id.tv_item_invoice_end, invoiceBean.detail.destination);
										holder.setText(R.id.tv_item_invoice_time, MapUtil.formatTime(invoiceBean.detail.createDate));
										SpannableStringBuilder amountBuilder = SpannableStringBuilder.valueOf("" + invoiceBean.detail.memberAmount);
										amountBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_orange)),
												0, amountBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
										amountBuilder.append("元");
										holder.setText(R.id.tv_item_invoice_amount, amountBuilder);

										CheckBox cb = holder.getView(R.id.cb_item_invoice);
										// Clears any earlier listener so the setChecked call below
										// does not trigger one on a recycled view.
										cb.setOnCheckedChangeListener(null);
										cb.setChecked(mCheckStatus.get(position));

										// Tapping a row flips its flag. Unticking a row also
										// clears select-all, but ticking every row by hand never
										// sets it.
										holder.getConvertView().setOnClickListener(new NoMultiClickListener() {
											@Override
											public void onNoMultiClick(View v) {
												Boolean check = mCheckStatus.get(position);
												mCheckStatus.set(position, !check);
												if (check) {
													if (cbInvoiceAll.isChecked()) {
														cbInvoiceAll.setChecked(false);
													}
												}
												mWrapper.notifyDataSetChanged();
												onItemChecked();
											}
										});

										// setCompoundDrawables uses each drawable's bounds, so
										// both icons are sized to 8dp squares here, with a 10dp
										// gap to the text.
										Drawable dStart = ContextCompat.getDrawable(mContext, R.drawable.shape_icon_start);
										Drawable dEnd = ContextCompat.getDrawable(mContext, R.drawable.shape_icon_end);
										int px = SizeUtils.dp2px(8);
										int padding = SizeUtils.dp2px(10);
										dStart.setBounds(0, 0, px, px);
										dEnd.setBounds(0, 0, px, px);
										TextView tvStart = holder.getView(R.id.tv_item_invoice_start);
										TextView tvEnd = holder.getView(R.id.tv_item_invoice_end);
										tvStart.setCompoundDrawables(dStart, null, null, null);
										tvEnd.setCompoundDrawables(dEnd, null, null, null);
										tvStart.setCompoundDrawablePadding(padding);
										tvEnd.setCompoundDrawablePadding(padding);

									}
								});

								multiItemTypeAdapter.addItemViewDelegate(1, new ItemViewDelegate<InvoiceBean>() {
									@Override
									public int getItemViewLayoutId() {
										return R.layout.item_invoice_title;
									}

									@Override
									public boolean isForViewType(InvoiceBean item, int position) {
										return item.detail == null;
									}

									@Override
									public void convert(ViewHolder holder, final InvoiceBean invoiceBean, int position) {
										holder.setText(R.id.tv_invoice_title_time, invoiceBean.time);
										// Only the first header row shows the history and rule
										// links; every other header hides them.
										if (position == 0) {
											holder.setVisible(R.id.ll_invoice_right, true);
											holder.setOnClickListener(R.id.tv_invoice_title_history, new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													start(new InvoiceHistoryFragment());
												}
											});
											holder.setOnClickListener(R.id.tv_invoice_title_rule, new NoMultiClickListener() {
												@Override
												public void onNoMultiClick(View v) {
													Bundle bundle = new Bundle();
													// Opens the invoicing rules page in LoadWebActivity,
													// passing its url and title through the bundle.
													bundle.putString("url", HttpConfig.URL+"/mobile/article/list/65");
													bundle.putString("title", "开票规则");
													turn(LoadWebActivity.class, bundle);
												}
											});


										} else {
											holder.setVisible(R.id.ll_invoice_right, false);
										}
									}
								});

								mWrapper = new HeaderAndFooterWrapper<>(multiItemTypeAdapter);
								rvInvoice.setAdapter(mWrapper);
							}

							// A page shorter than pageSize is treated as the last one.
							if (data.size() < pageSize) {
								addFooter();
								// When the very first page is empty, a detail-less row with an
								// empty label is added, so the list still shows one header row at
								// position 0 with its links.
								if (data.size() == 0 && mDatas.isEmpty()) {
									mDatas.add(new InvoiceBean(null, ""));
									mCheckStatus.add(false);
								}
							}
							mWrapper.notifyDataSetChanged();
							onItemChecked();

						} else {
							// With null data, a footer is only added once an adapter exists.
							if (mWrapper != null) {
								addFooter();
							}
						}

					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
						// mCount is unchanged on failure, so the next load retries the same page.
						srlInvoice.setRefreshing(false);
					}
				});
	}

	private void addFooter() {
		// Keeps at most one end-of-list footer, however many short pages arrive.
		if (mWrapper.getFootersCount() == 0) {
			View footer = LayoutInflater.from(mContext).inflate(R.layout.footer_stream, rvInvoice, false);
			mWrapper.addFootView(footer);
		}
	}

	private boolean containTime(String timeStr) {
		for (InvoiceBean mData : mDatas) {
			if (TextUtils.equals(mData.time, timeStr)) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Recounts the ticked order rows, enables the next button and gives it the current selection,
	 * then updates the summary.
	 */
	private void onItemChecked() {
		int count = 0;
		double amount = 0;
		StringBuilder snStr;
		List<String> sns = new ArrayList<>();
		for (int i = 0; i < mCheckStatus.size(); i++) {
			// Ticked header rows are skipped because they have no detail.
			if (mCheckStatus.get(i) && mDatas.get(i).detail != null) {
				String sn = mDatas.get(i).detail.sn;
				sns.add(sn);
				count++;
				amount = ArithUtils.add(amount, mDatas.get(i).detail.memberAmount);
			}
		}
		if (count == 0) {
			btnInvoiceNext.setEnabled(false);
		} else {
			btnInvoiceNext.setEnabled(true);
			snStr = new StringBuilder();
			// Joins the order numbers with commas and no trailing comma. For example, ticked
			// orders "A" and "B" give "A,B".
			for (int i = 0; i < sns.size(); i++) {
				if (i == sns.size()-1) {
					snStr.append(sns.get(i));
				} else {
					snStr.append(sns.get(i));
					snStr.append(",");
				}
			}
			// An effectively final copy, so the click listener can capture the total.
			double amountS = amount;
			// The listener is replaced on every recount, so it always carries the latest numbers
			// and total. For example, amounts 10 and 25.5 pass 35.5.
			btnInvoiceNext.setOnClickListener(new NoMultiClickListener() {
				@Override
				public void onNoMultiClick(View v) {
					start(InvoiceMakeFragment.newInstance(snStr.toString(), amountS));
				}
			});
		}
		showMessage(count, amount);

	}

	/**
	 * Builds the summary line, with both the count and the amount coloured orange.
	 */
	private void showMessage(int count, double amount) {
		String countStr = String.valueOf(count);
		String amountStr = String.valueOf(amount);
		SpannableStringBuilder builder = SpannableStringBuilder.valueOf(countStr);
		builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_orange)),
				0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.append("个行程 共");
		int length = builder.length();
		builder.append(amountStr).append("元(满200包邮)");
		// Example: count 2 and amount 35.5 give the prefix "2个行程 共" of length 6, so this span runs
		// from 6 to 10 and ends right after "35.5".
		builder
				.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_orange)),
						length, length+amountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		tvInvoiceMsg.setText(builder);
	}

}
