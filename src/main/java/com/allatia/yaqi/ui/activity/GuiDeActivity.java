/*
 * Shows the rules for using beans on an order, with values the server works out for one price. The
 * price comes from the "price" intent extra. koudou sends it along with the stored user and city
 * data to the koudou API, and the reply's minimum price, percentage and cap fill three text lines.
 */
package com.allatia.yaqi.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.KouDouBean;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GuiDeActivity extends BaseActivity{

    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_bili)
    TextView tvBili;
    @BindView(R.id.tv_fengding)
    TextView tvFengding;

    /**
     * Stays null when the intent has no extras, and null is then sent as the price.
     */
    private String prices;

    @Override
    protected int getLayout() {
        return R.layout.activity_gui_de;
    }

    @Override
    protected void initEventAndData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            prices = extras.getString("price");
        }

        tvTitleName.setText("优行豆使用规则");
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                finish();
            }
        });
        koudou(prices);
    }

    private void koudou(String price) {
        // The token goes to the API as its own argument; the user id and tenant go inside the JSON
        // body.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;
        String userId = datasBean.userid;
        String tenantid = datasBean.lasttenantid;
        String cityCode = LoginTask.getCityCode();
        JSONObject object = new JSONObject();
        try {
            object.put("areaId",cityCode);
            // driverType and type are sent as the fixed strings "1" and "2".
            object.put("driverType","1");
            object.put("price",price);
            object.put("tenantid",tenantid);
            object.put("type","2");
            object.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is sent as the body with an application/json media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().koudou(token,body).compose(setThread())
                .subscribe(new BaseObserver<KouDouBean>(mContext){
                    @Override
                    protected void onSuccess(HttpResult<KouDouBean> t) throws Exception {
                        KouDouBean kouDouBean = t.getData();
                        // With a minPrice of 30, this line reads "1、订单金额大于30元（含）；".
                        tvMoney.setText(new StringBuffer().append("1、订单金额大于").append(kouDouBean.minPrice).append("元（含）；"));
                        // With a percentage of 5, the line reads "2、订单金额*5%取整豆数抵扣；". The value is
                        // shown as it arrives and is not computed here.
                        tvBili.setText(new StringBuffer().append("2、订单金额*").append(kouDouBean.percentage).append("%取整豆数抵扣；"));
                        // availableBean is the per-order cap shown in the last rule line.
                        tvFengding.setText(new StringBuffer().append("4、每笔订单封顶").append(kouDouBean.availableBean).append("豆；"));
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views.
        ButterKnife.bind(this);
    }
}
