/*
 * Caches the bank list in a lazily created singleton. requestBankList fetches it through
 * RequestManager only while no request is pending and the cache is null or empty. getData returns
 * whatever has been stored, which may be null. Either callback clears the pending state, so a
 * later call can retry.
 */
package com.allatia.yaqi.utils;

import com.allatia.yaqi.bean.BankListData;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankListDataUtil {
    private static class Holder {
        private static final BankListDataUtil instance = new BankListDataUtil();
    }
    public static BankListDataUtil getInstance() {
        return Holder.instance;
    }
    /**
     * True when no request is in flight; it starts true so the first call can fetch.
     */
    private boolean isRequest = true;
    private List<BankListData.DatasBean.RecordsBean> list;
    //发起请求获取数据
    public synchronized void requestBankList() {
        if (isRequest && (list == null || list.isEmpty())) {
            // Cleared before sending, so repeated calls skip the fetch until onSuccess or onFail
            // sets it back.
            isRequest = false;
            Map<String, Object> params = new HashMap<>();
            RequestManager.getBankList(true, params, new RequestCallBack<BankListData>() {
                @Override
                public void onSuccess(BankListData bankListData) {
                    isRequest = true;
                    // Only a code of "0000" with a non-empty record list replaces the cache; any
                    // other response leaves the previous list, or null, in place.
                    if ("0000".equals(bankListData.getCode())) {
                        if (bankListData.getDatas() != null && bankListData.getDatas().getRecords() != null &&
                                !bankListData.getDatas().getRecords().isEmpty()) {
                            list = bankListData.getDatas().getRecords();
                        }
                    }
                }

                @Override
                public void onFail(Exception ex) {
                    isRequest = true;
                }
            });
        }
    }
    /**
     * 获取本地缓存的银行集合数据
     * @return
     */
    public synchronized List<BankListData.DatasBean.RecordsBean> getData() {
        return list;
    }

    public void setData(List<BankListData.DatasBean.RecordsBean> list) {
        this.list = list;
    }
}
