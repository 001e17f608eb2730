/*
 * Highlights one entry in a list of title tabs, each a text label plus an indicator view. Each
 * public switch method first resets every entry to a hidden indicator and the unselected color,
 * then shows the indicator and applies the selected color at a fixed index: 0, 1 or 2 in list
 * order.
 */
package com.allatia.yaqi.ui.passengerHome;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.uiadapter.view.KdView;
import com.allatia.yaqi.utils.ResourceUtil;

import java.util.List;

/**
 * 风车专车,特惠快车  title 切换
 */

public class TitleSwitchContract {

    /**
     * Either field may be null; switchCarModel and reset skip whichever one is missing.
     */
    public static class TitleSwitchInner{
        KdView view;
        KdTextView textView;

        public TitleSwitchInner(KdTextView textView, KdView view) {
            this.textView = textView;
            this.view = view;
        }

        public View getView() {
            return view;
        }

        AppCompatTextView getTextView() {
            return textView;
        }
    }

    /**
     * The caller's list is stored as-is, not copied, so its order decides which tab each switch
     * method selects.
     */
    private List<TitleSwitchInner> list;
    public TitleSwitchContract(List<TitleSwitchInner> list)
    {
        this.list = list;
    }


    public void switchWindmill()
    {
        if(null == list || list.isEmpty())
            return;

        reset();
        switchCarModel(0);
    }

    public void switchSpecialCar()
    {
        if(null == list || list.isEmpty())
            return;
        reset();
        switchCarModel(1);
    }

    public void switchExpressTrain()
    {
        if(null == list || list.isEmpty())
            return;
        reset();
        switchCarModel(2);
    }

    private void switchCarModel(int pos)
    {
        // An index past the end, such as 2 for a two-entry list, leaves every tab reset with none
        // highlighted.
        if(pos < 0 || null == list || list.isEmpty() || pos >=  list.size())
        {
            return;
        }

        TitleSwitchInner turn = list.get(pos);
        if(null == turn)
            return;
        if(null != turn.getView())
            turn.getView().setVisibility(View.VISIBLE);
        if(turn.getTextView() != null)
        {
            Context ct = turn.getTextView().getContext();
            turn.getTextView().setTextColor(ResourceUtil.getColor(ct,R.color.mine_text_color));
        }
    }

    private void reset()
    {
        for(TitleSwitchInner turn : list)
        {
            // Null entries are skipped rather than failing the whole reset.
            if(null == turn)
                continue;
            if(null != turn.getView())
                turn.getView().setVisibility(View.GONE);
            if(turn.getTextView() != null)
            {
                Context ct = turn.getTextView().getContext();
                turn.getTextView().setTextColor(ResourceUtil.getColor(ct,R.color.limited_time_more_text_color));
            }
        }
    }
}
