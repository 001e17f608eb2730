/*
 * Sets the text, and usually the background, of a role-switch entry from a status code. For the
 * codes that call for switching roles, it uses the driver type held by DriverRoleUtil to choose
 * between the rider and passenger variants.
 */
package com.allatia.yaqi.ui.mine.util;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.user.StringUtils;

public class UserRoleUtil {
    /**
     * A null textView makes the call a no-op, while a null linearLayout only skips the background.
     * status must not be null, since switching on a null String throws NullPointerException. Any
     * code not listed below leaves both views unchanged.
     */
    public static void showUserRole(LinearLayout linearLayout, TextView textView, String status) {
        if (textView == null) return;
        switch (status) {
            case "M":
            case "":
            case "R":
                if(linearLayout!=null)linearLayout.setBackgroundResource(R.drawable.switch_role_bg);
                showText(textView, R.string.register_as_rider);
                break;
            case "A":
            case "I":
            case "N":
                if(linearLayout!=null)linearLayout.setBackgroundResource(R.drawable.switch_passenger_role_bg);
                showText(textView, R.string.windmill_owner_certification_progress);
                break;
            case "REJECT":
            case "C":
            case "Y":
                showSwitchOwner(linearLayout,textView);
                break;
        }
    }

    /**
     * 判断是否属于风车主
     */
    private static void showSwitchOwner(LinearLayout linearLayout, TextView textView) {
        if (textView == null) return;
        LoggUtil.e("type--->"+ DriverRoleUtil.getInstance().getType());
        // Type 0 offers switching to rider, a positive type offers switching to passenger, and a
        // negative type changes nothing.
        if ((DriverRoleUtil.getInstance().getType() == 0)) {
            textView.setText(StringUtils.getStr(textView.getContext(),R.string.switching_the_rider));
            if(linearLayout!=null)linearLayout.setBackgroundResource(R.drawable.switch_role_bg);
        } else if ((DriverRoleUtil.getInstance().getType()>0)) {
            textView.setText(StringUtils.getStr(textView.getContext(),R.string.switch_to_passenger));
            if(linearLayout!=null)linearLayout.setBackgroundResource(R.drawable.switch_passenger_role_bg);
        }
    }

    private static void showText(TextView textView, int id) {
        if (textView == null) return;
        textView.setText(StringUtils.getStr(textView.getContext(),id));
    }
}
