package com.allatia.yaqi.utils.map;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

/**
 * Holds a single result listener. Setting a new one replaces the previous one. Only the reply to
 * the latest search reaches it: a reply to a search started before it, or before cancel(), is dropped.
 */
public class PoiSearchTask implements PoiSearch.OnPoiSearchListener{

    private OnPoiSearchResult mOnPoiSearchResult;
    private static PoiSearchTask mPoiSearchTask;
    private Context mContext;
    private int mSearchSeq;

    public PoiSearchTask(Context context){
        mContext = context;
    }

    /**
     * The first Context passed is kept. Later contexts are ignored.
     */
    public static PoiSearchTask getPoiSearchTask(Context context) {
        if (mPoiSearchTask == null) {
            mPoiSearchTask = new PoiSearchTask(context);
        }
        return mPoiSearchTask;
    }

    public void setOnPoiSearchResult(OnPoiSearchResult onPoiSearchResult) {
        this.mOnPoiSearchResult = onPoiSearchResult;
    }

    /***
     * @param key keyword关键字
     * @param currentCity city城市
     * @param page 页码
     */
    public void startPoiSearch(String key, String currentCity, int page){
        PoiSearch.Query query = new PoiSearch.Query(key, "", currentCity);
        Log.e("city_1","city--"+currentCity+"keyWords---"+key);
        // Ten results per page. page goes to setPageNum unchanged.
        query.setPageSize(10);
        query.setPageNum(page);
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        poiSearch.setOnPoiSearchListener(listenerFor(++mSearchSeq));
        poiSearch.searchPOIAsyn();
    }

    /***
     * @param key   keyword关键字
     * @param currentCity city城市
     * @param page 页码
     * @param latLonPoint 中心点坐标
     */

    public void StartAroundPoiSearch(String key, String currentCity, int page, LatLonPoint latLonPoint){
        PoiSearch.Query query = new PoiSearch.Query(key, "", currentCity);
        query.setPageSize(10);
        query.setPageNum(page);
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        // Radius is in meters, so results are limited to 20 km around latLonPoint.
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(latLonPoint,20000);
        poiSearch.setBound(searchBound);
        poiSearch.setOnPoiSearchListener(listenerFor(++mSearchSeq));
        poiSearch.searchPOIAsyn();
    }

    /** Drops the replies of the searches started so far. */
    public void cancel() {
        mSearchSeq++;
    }

    private PoiSearch.OnPoiSearchListener listenerFor(final int seq) {
        return new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (seq == mSearchSeq) {
                    PoiSearchTask.this.onPoiSearched(poiResult, i);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        };
    }

    /*消息回调*/
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        LogUtils.d("onPoiSearched");
        // On failure or a null result the listener is not called at all.
        if(i==AMapException.CODE_AMAP_SUCCESS&&poiResult!=null){
            if(mOnPoiSearchResult!=null){
                mOnPoiSearchResult.onPoiSearchSuc(poiResult.getPois());
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public interface OnPoiSearchResult{
        void onPoiSearchSuc(ArrayList<PoiItem> poiItems);
    }
}
