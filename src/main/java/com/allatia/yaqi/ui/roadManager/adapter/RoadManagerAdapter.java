/*
 * Adapts a list of CommonRoadData.DatasBean items to a RecyclerView through BaseQuickAdapter,
 * handing the row layout id and the backing list, which may be null, straight to the base class.
 */
package com.allatia.yaqi.ui.roadManager.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.ui.roadManager.bean.CommonRoadData;

import java.util.List;

public class RoadManagerAdapter extends BaseQuickAdapter<CommonRoadData.DatasBean, BaseViewHolder> {

    public RoadManagerAdapter(int layoutResId, @Nullable List<CommonRoadData.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonRoadData.DatasBean item) {

    }

}
