/*
 * Handles choices from a number picker for an order: a chosen text value sets the passenger count,
 * and a chosen position sets the option index on the shared `OrderFragment`.
 */
package com.allatia.yaqi.ui.fragment;

import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.ui.widget.NumberPicker;

//乘车人数
class PersonNumSelectedListener implements NumberPicker.OnItemSelectedListener {

    final OrderFragment orderFragment;

    PersonNumSelectedListener(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public void onItemSelected(String num) {
        // A value that is not an integer throws `NumberFormatException` before the field or the
        // text is updated.
        orderFragment.personNum =Integer.parseInt(num);
        orderFragment.mEtPersonNum.setText(num);
        // The price is recalculated from `mile_driver` only when the role type is 0.
        if (DriverRoleUtil.getInstance().getType()==0){
            orderFragment.getPrice(orderFragment.mile_driver);
        }
    }

    @Override
    public void onItemSelected(int position) {
        // Stores only the index; nothing else reacts to this selection here.
        orderFragment.option= position;
    }
}
