/*
 * Adapts a list of CityBean items to RecyclerView rows; CommonAdapter inflates and binds each row,
 * and this class only supplies the text.
 */
package com.allatia.yaqi.ui.adapter;

import android.content.Context;

import com.allatia.yaqi.R;
import com.allatia.yaqi.bean.CityBean;
import com.allatia.yaqi.ui.adapter.holder.ViewHolder;

import java.util.List;

/**
 * City rows of the city picker: the city name in tv_city.
 */
public class CityAdapter extends CommonAdapter<CityBean> {

    public CityAdapter(Context context, int layoutId, List<CityBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, CityBean cityBean) {
        // The layout passed in must contain a TextView with id tv_city, otherwise getView returns
        // null and setText throws.
        holder.setText(R.id.tv_city, cityBean.getCity());
    }
}
