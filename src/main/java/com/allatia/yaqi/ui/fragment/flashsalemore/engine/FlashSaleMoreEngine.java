/*
 * Builds a JSON body for one page of time-limited products and posts it through HttpUtils. The
 * callback turns each outcome into a call to presenter.responseData. FlashSaleMorePresenter
 * creates this engine and passes itself in, so the two form a fixed pair. Results go back through
 * the presenter, which moves them onto the UI thread.
 */
package com.allatia.yaqi.ui.fragment.flashsalemore.engine;

import com.google.gson.Gson;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.ui.fragment.flashsalemore.FlashSaleMoreActivity;
import com.allatia.yaqi.ui.fragment.flashsalemore.bean.FlashSaleMoreBeanData;
import com.allatia.yaqi.ui.fragment.flashsalemore.contract.FlashSaleMoreContract;
import com.allatia.yaqi.ui.fragment.flashsalemore.presenter.FlashSaleMorePresenter;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts one page request for time-limited products and reports the outcome to the presenter. A
 * body that is not valid JSON is logged and reported as a failure.
 */
public class FlashSaleMoreEngine implements FlashSaleMoreContract.M {

    /**
     * Used as the context argument of HttpUtils.postRequest and held strongly for as long as the
     * engine lives.
     */
    private final FlashSaleMoreActivity activity;
    private FlashSaleMorePresenter presenter;

    /**
     * Sent as "pagesize", so page N asks for items 20*(N-1)+1 to 20*N if the server counts pages
     * from 1.
     */
    private static final int pageSize = 20;

    private static final boolean isSort = true;

    /**
     * These four constants are always sent as 1, under "start", "sale", "type" and "sort".
     */
    private static final int mStart = 1;

    private static final int mSale = 1;

    private static final int mType = 1;

    private static final int mSort = 1;

    public FlashSaleMoreEngine(FlashSaleMorePresenter presenter, FlashSaleMoreActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    /**
     * Only pageNum varies between calls; every other field of the body is fixed.
     */
    @Override
    public void request(final int pageNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            // cate, key, price1 and price2 go out as empty strings and pagable as true on every
            // request.
            jsonObject.put("cate", "");
            jsonObject.put("key", "");
            jsonObject.put("pagable", true);
            jsonObject.put("pageno", pageNum);
            jsonObject.put("pagesize", pageSize);
            jsonObject.put("price1", "");
            jsonObject.put("price2", "");
            jsonObject.put("sale", mSale);
            jsonObject.put("sort", mSort);
            jsonObject.put("start", mStart);
            jsonObject.put("type", mType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // onError and onFailed both go through requestFail, so the presenter sees success=false
        // with a null bean.
        HttpUtils.postRequest(activity, HttpConfig.URL + "/mall/product/getTimeLimitProductList.htm",
                jsonObject.toString(), new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        requestFail();
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        try {
                            // The body is parsed here only to check the type of "datas"; a body
                            // that is not a JSON object throws and becomes a failure.
                            JSONObject respObject = new JSONObject(response);
                            Object object = respObject.opt("datas");
                            // a string "datas" means there is no list to parse
                            if (object instanceof String) {
                                // Success with a null bean means the request worked but there are
                                // no items to show.
                                if (presenter != null)
                                    presenter.responseData(true, null);
                            } else {
                                if (presenter != null) {
                                    // Gson parses the full response text a second time; the
                                    // JSONObject above is used only for the type check.
                                    Gson gson = new Gson();
                                    FlashSaleMoreBeanData bean = gson.fromJson(response, FlashSaleMoreBeanData.class);
                                    presenter.responseData(true, bean);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            requestFail();
                        }
                    }

                    @Override
                    public void onFailed() {
                        requestFail();
                    }
                });
    }

    /**
     * Shared failure path; if presenter is null the result is dropped.
     */
    private void requestFail() {
        if (presenter != null)
            presenter.responseData(false, null);
    }

}
