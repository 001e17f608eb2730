/*
 * Order detail screen built from a FoundOrderBean passed in the arguments. It shows departure and
 * destination, and lets the user add a thank-you fee through a numeric input dialog. addThank
 * reads the tenant and token from LoginTask and the order serial from OrderTask, posts them with
 * the fee as JSON, and shows the server message on success. The loading dialog is shown before the
 * request and dismissed on success, failure and code error.
 */
package com.allatia.yaqi.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.FoundOrderBean;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.utils.user.OrderTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情界面
 */

public class MessageOrderFragment extends BaseFragment {

    /**
     * Must be supplied through newInstance: initEventAndData reads its fields without a null
     * check.
     */
    private FoundOrderBean foundOrderBean;
    Unbinder unbinder;
    @BindView(R.id.iv_order_back)
    ImageView ivOrderBack;
    @BindView(R.id.iv_order_other)
    ImageView ivOrderOther;
    @BindView(R.id.tv_add_thank_fee)
    TextView tvAddThankFee;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    private int from;
    private String mCity;

    /**
     * The bean goes into the arguments as a Serializable under the key detail, and onCreate casts
     * it back.
     */
    public static MessageOrderFragment newInstance(FoundOrderBean detail, int from){
        MessageOrderFragment orderFragment = new MessageOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail",detail);
        bundle.putInt("from",from);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            foundOrderBean = (FoundOrderBean)getArguments().getSerializable("detail");
            from=getArguments().getInt("from");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_order;
    }

    @Override
    protected void initEventAndData() {
        ivOrderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back starts HomeActivity rather than popping this fragment.
                ActivityUtils.startActivity(HomeActivity.class);
            }
        });
        tvStart.setText(foundOrderBean.departure);
        tvEnd.setText(foundOrderBean.destination);

        //设置感谢费
        tvAddThankFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText et = new EditText(mActivity);
                // TYPE_CLASS_NUMBER limits input to digits, so the fee is a whole-number string;
                // an empty field still reaches addThank as an empty string.
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
                new AlertDialog.Builder(mActivity).setTitle("添加感谢费")
                        .setView(et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String thank_fee = et.getText().toString().trim();

                                addThank(thank_fee);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

    }

    private void addThank(String thankFee) {
        // Shown before the request; each of the three callbacks below dismisses it.
        loadingDialog.show();
        // Assumes a logged-in user: the returned bean is dereferenced directly for tenant and
        // token.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();

        OrderTask orderTask = OrderTask.getInstance(mContext);
        // The order id sent comes from OrderTask's stored serial, not from foundOrderBean.
        String sn = orderTask.getSn();
        String tenantid = datasBean.lasttenantid;
        String token = datasBean.tokenid;

        JSONObject object = new JSONObject();
        // If put throws, the exception is printed and the body is still sent with the fields added
        // before the failure.
        try {
            object.put("tenantid", tenantid);
            object.put("orderId", sn);
            object.put("thankFee",thankFee);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The fields travel as a raw application/json body, while the token is passed to
        // addThankFee as a separate argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance()
                .API()
                .addThankFee(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        loadingDialog.dismiss();
                        // On success the user sees the message text returned by the server.
                        ToastUtils.showShort(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        // The base handling runs first, then the loading dialog is dismissed, so a
                        // code error does not leave it on screen.
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
