/*
 * Binds each time-limited product to one list row. A row shows the title, the price with a ¥
 * prefix, a bean reward text and the product image. It also shows the sold percentage, both as
 * text and on a round progress bar. Tapping the row's button passes that product's id to one
 * listener set on the adapter.
 */
package com.allatia.yaqi.ui.fragment.limitedtime.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.fragment.limitedtime.bean.FlashSaleBean;
import com.allatia.yaqi.uiadapter.view.KdButton;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.allatia.yaqi.widget.RoundProgressBar;

import java.util.List;
import java.util.Locale;

public class FlashSaleAdapter extends BaseQuickAdapter<FlashSaleBean.DatasBean.ValueBean, BaseViewHolder> {
    public FlashSaleAdapter(int layoutResId, @Nullable List<FlashSaleBean.DatasBean.ValueBean> data) {
        super(layoutResId, data);
    }

    /**
     * One listener is shared by all rows. It is read at click time, so a listener set after rows
     * are bound still takes effect.
     */
    private OnFlashSaleListener onFlashSaleListener;

    @Override
    protected void convert(BaseViewHolder helper, final FlashSaleBean.DatasBean.ValueBean item) {

        // For example, a price of 99 shows as "¥ 99", and a giveBean of 5 fills the %s in the
        // reward text.
        helper.setText(R.id.adapter_flash_sale_tv_title, item.getName())
                .setText(R.id.adapter_flash_sale_tv_money, String.format(Locale.getDefault(), "¥ %s", item.getPrice()))
                .setText(R.id.adapter_flash_sale_tv_welfare, String.format(Locale.getDefault(), "送%s优豆", item.getGiveBean()));

        KdTextView tvSalePercentage = helper.getView(R.id.adapter_flash_sale_tv_sale_percentage);
        // A percentage of 35 is shown as the prefix followed by "35%".
        tvSalePercentage.setText("已售" + item.getPercentage() + "%");

        KdImageView ivImg = helper.getView(R.id.adapter_flash_sale_iv_img);
        GlideLoadUtils.load(ivImg.getContext(), item.getHeadImg(), ivImg);

        KdButton btnFlashSale = helper.getView(R.id.adapter_flash_sale_btn_flash_sale);
        // A fresh listener is attached on each bind and captures that row's item, so a recycled
        // view reports the id of the product it shows now.
        btnFlashSale.setOnClickListener(v -> {
            if (onFlashSaleListener != null) {
                onFlashSaleListener.onFlashSaleListener(item.getId());
            }
        });

        RoundProgressBar roundProgressBar = helper.getView(R.id.adapter_flash_sale_round_progress_bar);
        // The same percentage drives both the text and the progress bar, so the two always match.
        roundProgressBar.setProgress(item.getPercentage());
    }

    public void setOnFlashSaleListener(OnFlashSaleListener onFlashSaleListener) {
        this.onFlashSaleListener = onFlashSaleListener;
    }

    /**
     * Receives the id of the product whose flash-sale button was tapped.
     */
    public interface OnFlashSaleListener {
        void onFlashSaleListener(String id);
    }
}
