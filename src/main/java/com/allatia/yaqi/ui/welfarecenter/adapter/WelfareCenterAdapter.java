/*
 * Binds each activity record to one list row: the theme and start date go into two text views, and
 * the record's first image URL is loaded with Glide into the background image view.
 */
package com.allatia.yaqi.ui.welfarecenter.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.bean.ActivityListBean;

import java.util.List;

public class WelfareCenterAdapter extends BaseQuickAdapter<ActivityListBean.RecordsBean,BaseViewHolder> {
    public WelfareCenterAdapter(int layoutResId, @Nullable List<ActivityListBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListBean.RecordsBean item) {
        helper.setText(R.id.item_welfare_center_tv_title,item.theme).setText(R.id.item_welfare_center_tv_date,item.startDate);
        AppCompatImageView ivBg=helper.getView(R.id.item_welfare_center_iv_bg);
        // With a null or empty image list the view is cleared so a recycled row shows no old image.
        if(item.imageBOList!=null&&!item.imageBOList.isEmpty()){
            // Only the first entry of imageBOList is shown; any further images in the record are
            // ignored.
            String url=item.imageBOList.get(0).imageUrl;
            Glide.with(ivBg.getContext()).load(url).into(ivBg);
        }else{
            Glide.with(ivBg.getContext()).load((String) null).into(ivBg);
        }
    }
}
