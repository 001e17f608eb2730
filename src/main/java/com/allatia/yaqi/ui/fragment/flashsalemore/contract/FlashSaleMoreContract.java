/*
 * Declares the two sides of the flash-sale "more" page: M fetches a page by number, and PV
 * forwards requests and receives results.
 */
package com.allatia.yaqi.ui.fragment.flashsalemore.contract;

import com.allatia.yaqi.ui.fragment.flashsalemore.bean.FlashSaleMoreBeanData;

public interface FlashSaleMoreContract {

    interface M {
        void request(int pageNum);
    }

    interface PV {
        void request(int pageNum);

        /**
         * When success is false, bean is null; when success is true, bean can still be null if the
         * response had no list.
         */
        void responseData(boolean success, FlashSaleMoreBeanData bean);
    }
}
