/*
 * Renders a list of size strings with the suffix "人" and styles one chosen row as selected. setPos
 * records that row's index. convert compares each holder's adapter position against it to pick the
 * background and text colour.
 */
package com.allatia.yaqi.ui.enterpriseSize.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.ColorUtil;

import java.util.List;

public class EnterpriseSizeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the highlighted row. The value -1 matches no adapter position, so no row is
     * highlighted until setPos is called.
     */
    private int pos = -1;

    public EnterpriseSizeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        KdTextView tvContent = helper.getView(R.id.item_enterprise_size_tv_content);
        helper.setText(R.id.item_enterprise_size_tv_content, item + "人");

        // Example: after setPos(2), only the row at adapter position 2 gets the select background
        // and white text. Every other row gets the unselect background and mine_text_color.
        tvContent.setBackgroundResource(helper.getAdapterPosition() == pos
                ? R.drawable.btn_select_enterprise_size : R.drawable.btn_unselect_enterprise_size);

        tvContent.setTextColor(helper.getAdapterPosition() == pos
                ? ColorUtil.getColor(tvContent.getContext(), R.color.white)
                : ColorUtil.getColor(tvContent.getContext(), R.color.mine_text_color));
    }

    /**
     * Only stores the index. Rows that are already bound keep their old styling until the adapter
     * binds them again.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }
}
