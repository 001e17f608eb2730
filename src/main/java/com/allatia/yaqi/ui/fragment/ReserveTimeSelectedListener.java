/*
 * Writes TimePicker picks into OrderFragment: the chosen millis become a label plus date and time
 * strings on the fragment and its foundOrderBean, and the three option indexes are stored too.
 */
package com.allatia.yaqi.ui.fragment;

import com.allatia.yaqi.ui.widget.TimePicker;

import java.text.SimpleDateFormat;

//预约出发时间
class ReserveTimeSelectedListener implements TimePicker.OnItemSelectedListener {

    final OrderFragment orderFragment;

    ReserveTimeSelectedListener(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public void onItemSelected(long mills, String timeStr) {
        orderFragment.mTvMainReserve.setText(timeStr);
        // Formats use the device's default time zone; format accepts the long because DateFormat
        // treats a Number as epoch milliseconds, and HH gives a 24-hour hour.
        SimpleDateFormat aDate = new SimpleDateFormat("yyyy-MM-dd");
        orderFragment.date = aDate.format(mills);
        SimpleDateFormat aTime = new SimpleDateFormat("HH:mm");
        orderFragment.time = aTime.format(mills);
        orderFragment.foundOrderBean.appointmentDate = orderFragment.date;
        orderFragment.foundOrderBean.appointmentTime = orderFragment.time;
    }

    @Override
    public void onItemSelected(int option1, int option2, int option3) {
        orderFragment.optionTime1 = option1;
        orderFragment.optionTime2 = option2;
        orderFragment.optionTime3 = option3;
    }
}
