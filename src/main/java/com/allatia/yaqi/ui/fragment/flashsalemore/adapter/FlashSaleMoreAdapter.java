/*
 * Binds each flash-sale record to a row showing its name, current price, crossed-out market price,
 * gift count, sales and image.
 */
package com.allatia.yaqi.ui.fragment.flashsalemore.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.fragment.flashsalemore.bean.FlashSaleMoreBeanData;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.GlideLoadUtils;

import java.util.List;
import java.util.Locale;

public class FlashSaleMoreAdapter extends BaseQuickAdapter<FlashSaleMoreBeanData.DatasBean.RecordsBean,BaseViewHolder> {
    public FlashSaleMoreAdapter(int layoutResId, @Nullable List<FlashSaleMoreBeanData.DatasBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlashSaleMoreBeanData.DatasBean.RecordsBean item) {

        helper.setText(R.id.adapter_flash_sale_more_tv_title, item.getName())
                .setText(R.id.adapter_flash_sale_more_tv_real_price, String.format(Locale.getDefault(),"¥%s",item.getPrice()))
                .setText(R.id.adapter_flash_sale_more_tv_preferential_price, String.format(Locale.getDefault(),"¥%s",item.getMarketPrice()))
                .setText(R.id.adapter_flash_sale_more_tv_giving,String.format(Locale.getDefault(),"赠%s豆",item.getGiveBean()))
                .setText(R.id.adapter_flash_sale_more_tv_sales,String.format(Locale.getDefault(),"销量: %s",item.getSales()));

        KdImageView imageView = helper.getView(R.id.adapter_flash_sale_more_iv_img);
        GlideLoadUtils.load(mContext,item.getHeadImg(),imageView);

        KdTextView tvPrice = helper.getView(R.id.adapter_flash_sale_more_tv_preferential_price);
        // setFlags replaces all of the paint's flags with the strike-through flag, which is why
        // anti-aliasing is turned back on in the next line.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.getPaint().setAntiAlias(true);
        String marketPrice = item.getMarketPrice();

        // hide the crossed-out market price when it is zero
        if("0".equals(marketPrice)||"0.0".equals(marketPrice)||"0.00".equals(marketPrice)){
            // Visibility is set in both branches because rows are reused, and a hidden price would
            // otherwise stay hidden for the next record bound to that row.
            tvPrice.setVisibility(View.GONE);
        }else{
            tvPrice.setVisibility(View.VISIBLE);
        }
    }
}
