/*
 * A list adapter that shows strings as selectable chips and highlights at most one of them. Each
 * row is styled in convert by comparing its position with the stored pos. setPos changes that
 * position, but the caller must trigger a rebind for the change to show.
 */
package com.allatia.yaqi.ui.industry.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.ColorUtil;

import java.util.List;

/**
 * 选择企业规模的适配器
 */
public class SelectIndustryAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row is highlighted until setPos gives a valid index.
     */
    private int pos=-1;

    public SelectIndustryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        KdTextView mKdTextView= (KdTextView) helper.getView(R.id.item_select_industry_tv_content);
        helper.setText(R.id.item_select_industry_tv_content,item);
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // styling of its previous item.
        if(helper.getAdapterPosition()==pos){
            mKdTextView.setBackgroundResource(R.drawable.btn_select_enterprise_size);
            mKdTextView.setTextColor(ColorUtil.getColor(mKdTextView.getContext(),R.color.white));
        } else {
            mKdTextView.setBackgroundResource(R.drawable.btn_unselect_enterprise_size);
            mKdTextView.setTextColor(ColorUtil.getColor(mKdTextView.getContext(),R.color.mine_text_color));
        }
    }

    /**
     * The adapter is not notified here. Rows already on screen keep their old look until the
     * caller refreshes them, for example with notifyDataSetChanged.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }
}
