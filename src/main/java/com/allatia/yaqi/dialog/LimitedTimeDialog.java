/*
 * Shows a bottom sheet of flash-sale products whose height depends on the product count given at
 * construction. It carries a countdown, a consumption tip, the product list, and actions for
 * viewing more, going to the checkout calculation and closing. onCreate sizes the window, builds
 * the views, creates the adapter and then wires the listeners, in that order, since initListener
 * uses the adapter. setData fills the shared list and caches the joined product ids that both
 * go-calculate paths send. The other callback methods relay events to the caller's listeners or
 * dismiss the dialog.
 */
package com.allatia.yaqi.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.fragment.limitedtime.adapter.FlashSaleAdapter;
import com.allatia.yaqi.ui.fragment.limitedtime.bean.FlashSaleBean;
import com.allatia.yaqi.ui.fragment.limitedtime.header.LimitedTimeSaleHeader;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.widget.CountDownTimerView;

import java.util.ArrayList;
import java.util.List;

/**
 *   限时特惠购弹框
 */
public class LimitedTimeDialog extends AppCompatDialog implements LimitedTimeSaleHeader.OnCloseDialogListener,
        LimitedTimeSaleHeader.OnMoreClickListener,FlashSaleAdapter.OnFlashSaleListener, LimitedTimeSaleHeader.OnGoCalculateListener, LimitedTimeSaleHeader.OnCountDownFinish {
    private FlashSaleAdapter flashSaleAdapter;
    /**
     * Backing list handed to the adapter when it is created. setData edits it in place so the
     * adapter sees the new items.
     */
    private List<FlashSaleBean.DatasBean.ValueBean> flashSaleBeanList = new ArrayList<>();
    private KdRelativeLayout rlGoCalculate;
    private View llMore;
    private CountDownTimerView countDownTimerView;
    private KdTextView tvConsumptionTip;
    private KdImageView ivClose;
    /**
     * Product count from the constructor, used only to choose the window height.
     */
    private int produceSize;
    private OnFlashSaleListener onFlashSaleListener;
    private OnMoreClickListener onMoreClickListener;
    private OnGoCalculateListener onGoCalculateListener;
    /**
     * Comma-joined product ids from the latest setData. It stays empty until then, so a
     * go-calculate tap before setData passes an empty string.
     */
    private String id="";
    private KdRecyclerView recyclerView;


    public LimitedTimeDialog(Context context,int size) {
        super(context, R.style.LimitedTimeFromBottom);
        this.produceSize = size;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_limited_time);
        Window dialogWindow =  getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = KdScreenAdapter.getInstance().scaleX(750);
        // The height is in design units and is scaled the same way as the width before it is
        // applied.
        int height = calculateDialogHeight();
        lp.height = KdScreenAdapter.getInstance().scaleY(height);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        initView();
        initAdapter();
        initListener();
    }

    //计算弹出dialog的高度
    private int calculateDialogHeight() {
        // A 256 base plus 268 per product: one product gives 524, two give 792, and any other
        // count, including zero, falls back to 926.
        int baseHeight = 256;
        if (produceSize == 1) {
            baseHeight = baseHeight + 268;
        } else if (produceSize == 2) {
            baseHeight = baseHeight + 536;
        } else {
            baseHeight = 926;
        }
        return baseHeight;
    }

    private void initAdapter() {
        flashSaleAdapter = new FlashSaleAdapter(R.layout.adapter_flash_sale,flashSaleBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(flashSaleAdapter);
    }


    private void initListener() {
        rlGoCalculate.setOnClickListener(v -> {
            if(onGoCalculateListener != null){
                onGoCalculateListener.onGoCalculateListener(id);
            }
        });
        llMore.setOnClickListener(v -> {
            if(onMoreClickListener != null){
                onMoreClickListener.onMoreClickListener();
            }
        });
        ivClose.setOnClickListener(v ->{
            dismiss();
        });

        // Item taps reach onFlashSaleListener below, which forwards the tapped id to the caller's
        // listener.
        flashSaleAdapter.setOnFlashSaleListener(this);
    }

    private void initView() {
        rlGoCalculate = findViewById(R.id.dialog_limited_time_rl_go_calculate);
        llMore = findViewById(R.id.dialog_limited_time_ll_more);
        countDownTimerView = findViewById(R.id.dialog_limited_time_count_down);
        tvConsumptionTip = findViewById(R.id.dialog_limited_time_tv_consumption_tip);
        ivClose = findViewById(R.id.dialog_limited_time_iv_close);
        recyclerView = findViewById(R.id.dialog_limited_time_recycler_view);
    }



    /**
     *  设置数据
     * @param countDown
     * @param consumptionTip
     * @param data
     */
    public void setData(String countDown, String consumptionTip, List<FlashSaleBean.DatasBean.ValueBean> data) {
        // Must be called after onCreate, because the adapter and views are created there. data
        // must be non-null, since addAll reads it directly.
        flashSaleBeanList.clear();
        flashSaleBeanList.addAll(data);
        flashSaleAdapter.notifyDataSetChanged();
        // The ids are recomputed after the list is replaced, so both go-calculate paths send the
        // current products.
        this.id = collectProduceIds();
        tvConsumptionTip.setText(consumptionTip);
        countDownTimerView.setTime(countDown);
    }

    private String collectProduceIds() {
        String id = "";
        if(flashSaleBeanList == null || flashSaleBeanList.isEmpty()){
           return id;
        }
        // Appends each id with a trailing comma, then drops the last comma: ids 7 and 9 give
        // "7,9".
        StringBuffer ids = new StringBuffer();
        for (FlashSaleBean.DatasBean.ValueBean valueBean : flashSaleBeanList) {
            String valueId = valueBean.getId();
            ids.append(valueId).append(",");
        }

        return ids.deleteCharAt(ids.length()-1).toString();
    }


    public String getAllProduceIds() {
        return id;
    }

    /**
     * Header callbacks: closing and the end of the countdown both dismiss the dialog, while "more"
     * and go-calculate relay to the caller's listeners when they are set.
     */
    @Override
    public void onCloseDialogListener() {
        dismiss();
    }


    @Override
    public void onMoreClickListener() {
        if(onMoreClickListener != null){
            onMoreClickListener.onMoreClickListener();
        }
    }

    @Override
    public void onFlashSaleListener(String id) {
        if(onFlashSaleListener != null){
            onFlashSaleListener.onFlashSaleListener(id);
        }
    }

    /**
     *  去计算
     */
    @Override
    public void onGoCalculateListener() {
        // Sends the same cached ids as the go-calculate button.
        if(onGoCalculateListener != null){
            onGoCalculateListener.onGoCalculateListener(id);
        }
    }


    /**
     *  倒计时结束
     */
    @Override
    public void onCountDownFinish() {
        // Ends the sale view once the timer runs out, the same as the close icon.
        dismiss();
    }

    //设置点击单个商品的事件
    public void setOnFlashSaleListener(OnFlashSaleListener onFlashSaleListener) {
        this.onFlashSaleListener = onFlashSaleListener;
    }
    //设置点击查看更多的点击事件
    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }
    //去计算事件接口
    public void setOnGoCalculateListener(OnGoCalculateListener onGoCalculateListener) {
        this.onGoCalculateListener = onGoCalculateListener;
    }


    public interface OnFlashSaleListener{
        void onFlashSaleListener(String id);
    }

    public interface OnMoreClickListener{
        void onMoreClickListener();
    }

    //去计算的回调
    public interface OnGoCalculateListener{
        void onGoCalculateListener(String ids);
    }
}
