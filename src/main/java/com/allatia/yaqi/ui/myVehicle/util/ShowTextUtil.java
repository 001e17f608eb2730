/*
 * Maps a review status code onto a label and a status color on a KdTextView.
 */
package com.allatia.yaqi.ui.myVehicle.util;

import android.text.TextUtils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.ColorUtil;

public class ShowTextUtil {
    public static void showText(KdTextView kdTextView, String value)
    {
        // A null view or a null or empty status leaves the view unchanged, as does any code other
        // than A, Y or N, so the previous text and color stay.
        if(null == kdTextView || TextUtils.isEmpty(value))
        {
            return;
        }
        //N表示不通过，Y表示通过，A表示待审核
        if("A".equals(value))
        {
            kdTextView.setText("待审核");
            kdTextView.setTextColor(ColorUtil.getColor(kdTextView.getContext(),R.color.switch_role_bg_end_color));
        }else
        if("Y".equals(value))
        {
            kdTextView.setText("通过");
            kdTextView.setTextColor(ColorUtil.getColor(kdTextView.getContext(),R.color.limited_time_more_text_color));
        }else
        if("N".equals(value))
        {
            kdTextView.setText("拒绝");
            kdTextView.setTextColor(ColorUtil.getColor(kdTextView.getContext(),R.color.count_down_rect_bg_color));
        }
    }
}
