/*
 * Shows a paged, pull-to-refresh list of flash-sale products and opens a product's detail screen
 * when one is tapped. Launch extras are read once and forwarded unchanged to every detail screen.
 * Pages are requested through the presenter, which calls back into responseData. The shared
 * pageNum field ties the flow together: it picks which page to fetch, decides whether old rows are
 * cleared, and tells stopRefresh which indicator to close.
 */
package com.allatia.yaqi.ui.fragment.flashsalemore;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.store.activity.ProductDetailActivity;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.ui.fragment.flashsalemore.adapter.FlashSaleMoreAdapter;
import com.allatia.yaqi.ui.fragment.flashsalemore.bean.FlashSaleMoreBeanData;
import com.allatia.yaqi.ui.fragment.flashsalemore.contract.FlashSaleMoreContract;
import com.allatia.yaqi.ui.fragment.flashsalemore.presenter.FlashSaleMorePresenter;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.utils.ResourceUtil;
import com.allatia.yaqi.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class FlashSaleMoreActivity extends BaseActivity implements FlashSaleMoreContract.PV,OnLoadMoreListener,OnRefreshListener
                                                                   ,BaseQuickAdapter.OnItemClickListener, TitleView.OnLeftTitleClickListener {

    @BindView(R.id.activity_flash_sale_more_ll_no_produce)
    LinearLayout llNoProduce;
    @BindView(R.id.activity_flash_sale_more_title_view)
    TitleView titleView;
    @BindView(R.id.activity_flash_sale_more_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_flash_sale_more_refresh_layout)
    SmartRefreshLayout refreshLayout;

    private FlashSaleMorePresenter presenter;
    private FlashSaleMoreAdapter adapter;
    /**
     * Next page to request. It starts at 1 and rises by one only after a page that holds records,
     * so a failed or empty page is asked for again on the next load-more.
     */
    private int pageNum = 1;
    /**
     * One list instance backs the adapter, so it is filled in place and never reassigned.
     */
    private List<FlashSaleMoreBeanData.DatasBean.RecordsBean> list = new ArrayList<>();
    private String limitTimeAllProduceIds;
    private String orderId ;
    private String thankFee;
    private String price;
    private String ruleType;
    private String areaId;
    private String endAreaId;
    @Override
    protected int getLayout() {
        return R.layout.activity_flash_sale_more;
    }

    @Override
    protected void initEventAndData() {
        // Order matters: the adapter must exist before initView attaches it and before
        // initListener registers on it, and the presenter must exist before the first request.
        getExtra();
        initPresenter();
        initAdapter();
        initView();
        initListener();
        request(pageNum);
    }

    private void getExtra(){
        Intent intent = getIntent();
        if(intent!=null){
            limitTimeAllProduceIds = intent.getStringExtra("limitTimeAllProduceIds");
            orderId = intent.getStringExtra("memberOrderIdsss");
            thankFee = intent.getStringExtra("thankFee");
            price = intent.getStringExtra("price");
            ruleType = intent.getStringExtra("ruleType");
            areaId = intent.getStringExtra("areaId");
            endAreaId = intent.getStringExtra("endAreaId");

        }
    }
    private void initListener(){
        titleView.setOnLeftTitleClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void initAdapter(){
        adapter = new FlashSaleMoreAdapter(R.layout.adapter_flash_sale_more,list);
    }

    private void initPresenter(){
        presenter = new FlashSaleMorePresenter(this);
    }

    private void initView(){
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ResourceUtil.getColor(this,R.color.background_gray))
                .size(KdScreenAdapter.getInstance().scaleY(14))
                .build());
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void request(int pageIndex) {
        if(presenter!=null){
            presenter.request(pageIndex);
        }
    }

    @Override
    public void responseData( boolean isSuccess, FlashSaleMoreBeanData flashSaleMoreBeanData ) {
        stopRefresh();
        if(isSuccess){
            dealData(flashSaleMoreBeanData);
        }
    }
    private void dealData(FlashSaleMoreBeanData moreBeanData){
        if(moreBeanData == null){
            return;
        }
        // Records are used only when the response code equals the string "0000"; any other code
        // leaves the list and views as they were.
        if("0000".equals(moreBeanData.getCode())){

            FlashSaleMoreBeanData.DatasBean datasBean = moreBeanData.getDatas();
            if(datasBean!=null){
                List<FlashSaleMoreBeanData.DatasBean.RecordsBean> recordsBeans = datasBean.getRecords();

                if(recordsBeans !=null && !recordsBeans.isEmpty()){
                    // Old rows are dropped only when page 1 arrives, so a refresh replaces the
                    // list while a load-more appends to it. For example, a first page of 10
                    // records leaves 10 rows and pageNum at 2, and a second page of 10 then gives
                    // 20 rows and pageNum 3.
                    if(pageNum == 1){
                        list.clear();
                    }
                    pageNum++;
                    list.addAll(recordsBeans);
                    adapter.notifyDataSetChanged();
                    setNoEmptyView();
                }else{
                    // An empty page after page 1 changes nothing, because setEmptyView acts only
                    // when pageNum is 1.
                    setEmptyView();
                }
            }else{
                if(pageNum == 1){
                    setEmptyView();
                }
            }
        }
    }

    private void setNoEmptyView(){
        recyclerView.setVisibility(View.VISIBLE);
        llNoProduce.setVisibility(View.GONE);
    }

    private void setEmptyView(){
        // The empty view replaces the list only while nothing has loaded yet, so rows already
        // shown stay visible.
        if(pageNum == 1){
            recyclerView.setVisibility(View.GONE);
            llNoProduce.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(presenter!=null){
            // Detaches this view from the presenter so that a late response does not call back
            // into a destroyed activity.
            presenter.unBindView();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        request(pageNum);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resetting to 1 makes the next successful response clear the old rows before adding new
        // ones.
        pageNum = 1;
        request(pageNum);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the same list the adapter displays, because both share one
        // instance.
        FlashSaleMoreBeanData.DatasBean.RecordsBean bean = list.get(position);
        if(bean!=null){
            Intent intent1 = new Intent(this, ProductDetailActivity.class);
            intent1.putExtra("product_id", bean.getId());
            // Besides the tapped product's id and this flag, all the launch extras are passed on
            // under the keys they were read from.
            intent1.putExtra("isFromLimitedTime",true);
            intent1.putExtra("limitTimeAllProduceIds",limitTimeAllProduceIds);
            intent1.putExtra("memberOrderIdsss", orderId);
            intent1.putExtra("thankFee", thankFee);
            intent1.putExtra("price",price);
            intent1.putExtra("ruleType",ruleType);
            intent1.putExtra("areaId",areaId);
            intent1.putExtra("endAreaId",endAreaId);
            startActivity(intent1);
        }
    }

    public void stopRefresh(){
        // A pageNum above 1 means a load-more is pending; otherwise this is the first load, a
        // pull-to-refresh, or a load-more after an empty first page, so both are finished.
        if(pageNum>1){
            refreshLayout.finishLoadMore();
        }else{
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Subscriber(tag = "finishActivity")
    private void finishActivity(Event event) {
        switch ( event.getCode() ) {
            case 1:
                finish();
                break;
        }
    }

}
