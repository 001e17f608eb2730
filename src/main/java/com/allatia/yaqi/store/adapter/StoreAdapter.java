/*
 * Feeds a RecyclerView of store sections, where each StoreBean.DatasBean becomes one row with a
 * title, a more area, an llMores area and a nested two-column grid of its products, built by an
 * inner CommonAdapter. When a header view is set, position 0 shows it and each later position maps
 * to data index position - 1. Taps on the title area, on llMores and on each product go to the
 * listeners given through the three setters.
 */
package com.allatia.yaqi.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allatia.yaqi.R;
import com.allatia.yaqi.store.bean.StoreBean;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.MyViewHolder> {

	/**
	 * Held by reference to the caller's list; getItemCount and onBindViewHolder read it on every
	 * call.
	 */
	private List<StoreBean.DatasBean> mData;
	private Context                   mContext;
	public static final int TYPE_HEADER = 0;    //说明是带有Header的
	public static final int TYPE_NORMAL = 1;    //说明是正常的Item
	public static final int TYPE_FOOT   = 2;
	private View mHeaderView;

	private OnTypeTitleClickListener onTypeTitleClickListener;
	private OnProductClickListener   onProductClickListener;
	private OnFootClickListener      onFootClickListener;

	public void setHeaderView(View headerView) {
		mHeaderView = headerView;
	}

	public StoreAdapter(Context context, List<StoreBean.DatasBean> data) {
		mContext = context;
		mData = data;
	}

	/**
	 * Without a header every row is TYPE_NORMAL. With one, position 0 is TYPE_HEADER and the last
	 * position is TYPE_FOOT; for example, 3 sections plus a header give types 0, 1, 1, 2.
	 */
	@Override
	public int getItemViewType(int position) {
		if (mHeaderView == null) {
			return TYPE_NORMAL;
		}
		if (position == 0) {
			//第一个item应该加载Header
			return TYPE_HEADER;
		}
		if (position + 1 == getItemCount()) {
			return TYPE_FOOT;
		}
		return TYPE_NORMAL;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		if (mHeaderView != null && viewType == TYPE_HEADER) {
			return new MyViewHolder(mHeaderView);
		}
		// TYPE_FOOT also inflates the normal row layout and is then bound like any other section.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_list, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {

		int viewType = getItemViewType(position);
		if (viewType == TYPE_HEADER) {
			return;
		}
		// With a header, layout position 1 reads mData index 0.
		int pos = getRealPosition(holder);
		final StoreBean.DatasBean data = mData.get(pos);
		if (holder instanceof MyViewHolder) {
			// A two-column vertical staggered grid. A new manager and adapter are built on every
			// bind.
			RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
			holder.rvProduct.setLayoutManager(layoutManager);
			holder.rvProduct.setHasFixedSize(true);
			// Each bind installs new listeners that capture this row's data, replacing the ones
			// left from the holder's previous use.
			holder.llMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onTypeTitleClickListener.onClick(view,data);
				}
			});
			holder.mTvItem.setText(data.getText());
			// Compares the text just shown, so llMores appears only on the section with exactly
			// this title, and GONE gives it no space on every other row.
			if (holder.mTvItem.getText().equals("人气推荐")){
				holder.llMores.setVisibility(View.VISIBLE);
			} else {
				holder.llMores.setVisibility(View.GONE);
			}
			holder.llMores.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onFootClickListener.onClick(v);
				}
			});

			List<StoreBean.DatasBean.PuoductListBean> productList = data.getPuoductList();
			CommonAdapter<StoreBean.DatasBean.PuoductListBean> commonAdapter = new CommonAdapter<StoreBean.DatasBean.PuoductListBean>(mContext, R.layout.item_store_list_product, productList) {

				@Override
				public void convert(ViewHolder holder, final StoreBean.DatasBean.PuoductListBean datasBean, int position) {
					LinearLayout llProduct = holder.getView(R.id.ll_product);
					WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
					int width = wm.getDefaultDisplay().getWidth();
					// Half the screen width in pixels, so a 1080-pixel-wide display gives a weight
					// sum of 540.
					llProduct.setWeightSum(width / 2);
					holder.setText(R.id.tv_product_mome, datasBean.getName());
					holder.setText(R.id.tv_product_price, "¥" + datasBean.getPrice());
					// The bean label is hidden only when the value is exactly the string "0.00";
					// its text is set in both cases.
					if (datasBean.getGiveBean().equals("0.00")) {
						holder.getView(R.id.tv_give_bean).setVisibility(View.GONE);
					} else {
						holder.getView(R.id.tv_give_bean).setVisibility(View.VISIBLE);
					}
					holder.setText(R.id.tv_give_bean, "赠" + datasBean.getGiveBean() + "豆");
					holder.setText(R.id.tv_product_sales_volume, "销量：" + datasBean.getSales());
					final ImageView imageView = holder.getView(R.id.iv_product);
					imageView.setMaxHeight(imageView.getWidth());
					GlideLoadUtils.loadRoundImg(mContext, datasBean.getHeadImg(), imageView, 4);
					llProduct.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							onProductClickListener.onClick(view, datasBean);
						}
					});
				}
			};

			holder.rvProduct.setAdapter(commonAdapter);

		}
	}

	/**
	 * Subtracts 1 for the header, so layout position 3 becomes data index 2.
	 */
	private int getRealPosition(RecyclerView.ViewHolder holder) {
		int position = holder.getLayoutPosition();
		return mHeaderView == null ? position : position - 1;
	}

	@Override
	public int getItemCount() {
		// Counts one extra slot for the header, so 5 sections give 6 items.
		return mHeaderView == null ? mData.size() : mData.size() + 1;
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_title)
		TextView         mTvItem;
		@BindView(R.id.ll_more)
		RelativeLayout   llMore;
		@BindView(R.id.rv_product)
		RecyclerView     rvProduct;
		@BindView(R.id.ll_mores)
		LinearLayout     llMores;

		public MyViewHolder(View itemView) {
			super(itemView);
			// The header view has none of the row ids, so the required bindings would fail on it;
			// binding is skipped and its four fields stay null.
			if (itemView == mHeaderView) {
				return;
			}
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * The click handlers call these listeners directly, so each must be set before its kind of tap
	 * can happen.
	 */
	public void setOnTypeTitleClickListener(OnTypeTitleClickListener onTypeTitleClickListener) {
		this.onTypeTitleClickListener = onTypeTitleClickListener;
	}
	public void setOnProductClickListener(OnProductClickListener productClickListener) {
		onProductClickListener = productClickListener;
	}

	public void setOnFootClickListener(OnFootClickListener onFootClickListener){
		this.onFootClickListener = onFootClickListener;
	}

	public interface OnTypeTitleClickListener {
		void onClick(View view,StoreBean.DatasBean datasBean);
	}
	public interface OnProductClickListener {
		void onClick(View view, StoreBean.DatasBean.PuoductListBean product);
	}

	public interface OnFootClickListener{
		void onClick(View view);
	}

}
