/*
 * Shows the cancel screen for one order. The order id and status passed to newInstance travel
 * through the fragment arguments, are read back in onCreate, and are handed unchanged to
 * ReasonFragment when the user confirms cancelling. Views are bound in onCreateView and released
 * in onDestroyView. For a positive driver role type, the reason text is replaced with a warning
 * about frequent cancelling.
 */
package com.allatia.yaqi.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.utils.NoMultiClickListener;

/**
 * describe :取消订单
 */
public class CancelOrderFragment extends BaseFragment {
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.bt_wait)
    Button btWait;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Kept from onCreateView so that onDestroyView can release the view fields, which are usable
     * only between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;

    private String orderId;
    private String status;


    public static CancelOrderFragment newInstance(String orderId,String status) {
        CancelOrderFragment fragment = new CancelOrderFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        // The status is stored with putSerializable, but because it is a String it can still be
        // read back with getString in onCreate.
        args.putSerializable("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both values stay null and are passed on as null to ReasonFragment.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            status = getArguments().getString("status");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cancel_order;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initEventAndData() {
        // The title text is hidden for this screen.
        tvTitleName.setVisibility(View.GONE);
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });
        //等待
        btWait.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });
        //取消订单
        tvCancel.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // ReasonFragment receives the same order id and status this screen was created
                // with.
                start(ReasonFragment.newInstance(orderId,status));

            }
        });
        //判断是否是司机
        if (DriverRoleUtil.getInstance().getType() > 0) {
            tvCancelReason.setText("频繁取消会降低您的平台信用！多次取消会导致您当日无法接单，取消前请慎重考虑。乘客议价、要求线下交易等违规行为，可能带来安全隐患，请务必拒绝！您可以投诉对方，平台将给予严肃处罚！");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        // Returning true reports the back press as handled here, after popping this fragment.
        return true;
    }


}
