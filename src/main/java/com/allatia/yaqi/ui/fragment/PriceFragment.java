/*
 * Shows a ride's meter reading, filled in by EventBus events tagged price, and opens the pricing
 * rules page in a web view. Each onGetPrice event updates the start fee and distance views and
 * stores the area and rule type that the rules link later puts into its URL. Tapping the link
 * before any event sends null values in that URL. Back presses pop this fragment.
 */
package com.allatia.yaqi.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.ThankBean;
import com.allatia.yaqi.http.config.URLConfig;
import com.allatia.yaqi.ui.loadWeb.LoadWebActivity;
import com.allatia.yaqi.utils.NoMultiClickListener;

import java.text.DecimalFormat;

import org.simple.eventbus.Subscriber;

/**
 * 计价器页面
 */

public class PriceFragment extends BaseFragment {
    @BindView(R.id.ib_price_back)
    ImageButton mIbPriceBack;
    @BindView(R.id.tv_price_qbj)
    TextView mTvPriceQbj;
    @BindView(R.id.tv_price_lcf)
    TextView mTvPriceLcf;
    @BindView(R.id.tv_price_amount)
    TextView mTvPriceAmount;
    @BindView(R.id.tv_price_rule)
    TextView mTvPriceRule;
    private String areaId, endAreaId;
    private String ruleTypes;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_price;
    }

    @Override
    protected void initEventAndData() {
        mIbPriceBack.setOnClickListener(v -> {
        });
        mTvPriceRule.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                Bundle bundle = new Bundle();
                // For example, ruleType 1 and areaId 10 give url_price_rule?ruleType=1&areaId=10;
                // the values are appended without URL encoding.
                bundle.putString("url", URLConfig.url_price_rule + "?ruleType=" + ruleTypes + "&areaId=" + areaId);
                bundle.putString("title", "计费规则");
                turn(LoadWebActivity.class, bundle);
            }
        });
    }

    /**
     * EventBus订阅者，接收tag为"price"的计价数据。
     *
     * @param bean 计价数据
     */
    @Subscriber(tag = "price")
    public void onGetPrice(ThankBean bean) {
        LogUtils.d(bean.toString());
        areaId = bean.areaId;
        endAreaId = bean.endAreaId;
        ruleTypes = bean.ruleType;
        // The pattern #0.0 keeps at least one integer digit and exactly one decimal, so 3.456
        // becomes 3.5 and 0.04 becomes 0.0.
        DecimalFormat df = new DecimalFormat("#0.0");
        String mile = df.format(bean.mile);
        mTvPriceQbj.setText(bean.fee + "元");
        mTvPriceLcf.setText(mile + "公里");
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true tells the caller the back press was handled after popping, so it goes no
        // further.
        pop();
        return true;
    }
}
