/*
 * Redeems a coupon code typed by the user. initEventAndData wires the back button to pop and the
 * exchange button to onExchangeClick. That method trims the code, rejects an empty one with a
 * toast, and sends memberId, token and the code to the exchange API. On success it shows a toast,
 * tells the host activity if it implements OnCouponExchangeListener, then pops. A server code
 * error shows the server's message, and other failures do nothing.
 */
package com.allatia.yaqi.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeans;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;

import java.util.HashMap;

public class CouponExchangeFragment extends BaseFragment {


    @BindView(R.id.ib_title_back)
    ImageButton mIbTitleBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.et_exchange_code)
    EditText mEtExchangeCode;
    @BindView(R.id.btn_coupon_exchange)
    Button mBtnCouponExchange;
    /**
     * Set in onAttach only when the host context implements the interface, and cleared in
     * onDetach.
     */
    private OnCouponExchangeListener mListener;
    public CouponExchangeFragment() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_exchange;
    }

    @Override
    protected void initEventAndData() {
        mIbTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });
        mTvTitleName.setText(getString(R.string.coupon_exchange_title));
        mBtnCouponExchange.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                onExchangeClick(v);
            }
        });
    }

    public void onExchangeClick(View v) {
        // Trimmed first, so input made only of spaces counts as empty.
        String code = mEtExchangeCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)){
            ToastUtils.showShort("请输入兑换码");
            return;
        }

        LoginBeans.ResultContentBean userInfo = LoginTask.getUserInfo1();
        HashMap<String,String> params=new HashMap<>();
        params.put("memberId",userInfo.memberId);
        params.put("token",userInfo.token);
        params.put("number",code);

        RetrofitFactory.getInstance().API().exchangeCoupon(params)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        ToastUtils.showShort("兑换成功");

                        // The host is notified before pop, while the fragment is still attached
                        // and the listener is still set.
                        if (mListener!=null){
                            mListener.onCouponExchangeSuc();
                        }

                        pop();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        // Shows the server's own message for a rejected code, and the fragment
                        // stays open for another try.
                        ToastUtils.showShort(t.getMsg());
                    }
                });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the interface are accepted; a success then only shows the
        // toast and pops.
        if (context instanceof OnCouponExchangeListener) {
            mListener = (OnCouponExchangeListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnCouponExchangeListener {
        void onCouponExchangeSuc();
    }
}
