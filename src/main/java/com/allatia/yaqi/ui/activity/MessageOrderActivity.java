/*
 * Shows one published passenger order with its route, time, seat count and fare, lists the drivers
 * the server matches to it, and lets the passenger invite a driver, change the thank-you fee or
 * cancel the order. The order details arrive once, through the Intent extras read in
 * initEventAndData, and are kept in fields that later requests reuse, chiefly orderId. Drivers
 * load page by page through getMarryDriver into one shared list that sits behind a single adapter,
 * and pull-to-refresh resets the page counter and clears that list first. The fee popup (popThank)
 * and the custom-amount dialog both end in addThank. Its success callback rebuilds the displayed
 * total from the fee-free base price and sets the tag_* flags that mark which fee option is
 * active. A touch-down outside the overflow menu or its dim overlay hides them before the event is
 * dispatched.
 */
package com.allatia.yaqi.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.MarryDriverBean;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.URLConfig;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.ui.loadWeb.LoadWebActivity;
import com.allatia.yaqi.utils.DoubleUtil;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 资讯中已发布订单界面：
 */
public class MessageOrderActivity extends BaseActivity {

    @BindView(R.id.iv_order_back)
    ImageView ivOrderBack;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv_order_other)
    ImageView ivOrderOther;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_add_thank_fee)
    TextView tvAddThankFee;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv_drivers)
    RecyclerView rvDrivers;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.fl_price)
    FrameLayout flPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.srl_drivers)
    SwipeRefreshLayout srlDrivers;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_thank_fee)
    TextView tvThankFee;
    /**
     * Fee-free base fare. addThank rebuilds the total as fee + price, so this must stay free of
     * the thank fee.
     */
    private double price;

    /**
     * Total fare shown in tvPrice, including the current thank fee.
     */
    private double zong;

    private int num;

    /**
     * Last amount typed in the custom-fee dialog. addThank uses it for the label when the fee is
     * none of 0, 5, 10 or 20.
     */
    private int thank;

    /**
     * Current fee as text, as it came in the extras ("0" or "0.00" means none). The preset
     * handlers overwrite it before parsing it with Integer.parseInt, so those presets only ever
     * write whole numbers here.
     */
    private String thankFee;

    private String orderId, time, date, departure, destination, ruleType, areaId;

    private Unbinder unbinder;

    /**
     * Next page number to request. It starts at 1, grows by one after each successful load and
     * goes back to 1 on refresh.
     */
    private int mCount = 1;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;

    private HeaderAndFooterWrapper<MarryDriverBean> headerAndFooterWrapper;

    /**
     * Backing list handed to the adapter when the adapter is first built. It must be cleared and
     * refilled, never reassigned, or the adapter would keep showing the old instance.
     */
    private List<MarryDriverBean> list;
    /**
     * Flags for the selected fee option, where 1 means selected. addThank keeps at most one of
     * them at 1, and popThank reads them to highlight an icon.
     */
    private int tag_five, tag_ten, tag_twent, tag_other;

    @Override
    protected int getLayout() {
        return R.layout.fragment_message_order;
    }

    /**
     * Reads the order extras, fills the header views, wires the click handlers and starts the
     * first driver page load with the refresh spinner showing.
     */
    @Override
    protected void initEventAndData() {
        list = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            areaId = bundle.getString("areaId");
            ruleType = bundle.getString("ruleType");
            departure = bundle.getString("departure");
            destination = bundle.getString("destination");
            orderId = bundle.getString("orderId");
            thankFee = bundle.getString("thankFee");
            date = bundle.getString("date");
            time = bundle.getString("time");
            String pri = bundle.getString("price");
            tag_five = bundle.getInt("tag_five");
            tag_ten = bundle.getInt("tag_ten");
            tag_twent = bundle.getInt("tag_twenty");
            tag_other = bundle.getInt("tag_other");

            // An empty price or an empty fee takes the zero path: the fee becomes "0" and price
            // comes from zong, which is still 0 at this point. Otherwise zong is the parsed total,
            // and price is derived from it and the fee through DoubleUtil.sub.
            if (TextUtils.isEmpty(pri) || thankFee.equals("")) {
                this.price = 0;
                this.thankFee = "0";
                this.price = DoubleUtil.sub(zong, Double.valueOf(thankFee));
            } else {
                this.zong = Double.parseDouble(pri);
                this.price = DoubleUtil.sub(zong, Double.valueOf(thankFee));
            }

            num = bundle.getInt("personNum");
        }
        // Date and time are joined with two spaces, the same format the driver rows use.
        tvTime.setText(date + "  " + time);
        tvNum.setText(String.format(Locale.getDefault(), "%d人", num));
        // zong is a double, so concatenation shows one decimal place at least, for example 35.0
        // displays as "35.0元".
        tvPrice.setText(zong + "元");

        if (thankFee != null) {
            // Both "0" and "0.00" count as no fee. The fee label is hidden and the button offers
            // to add a fee instead of changing one.
            if (thankFee.equals("0") || thankFee.equals("0.00")) {
                tvThankFee.setVisibility(View.GONE);
                tvAddThankFee.setText("添加感谢费");
            } else {
                tvThankFee.setText(thankFee + "元感谢费");
                tvAddThankFee.setText("修改感谢费");
            }
        }
        ivOrderBack.setOnClickListener(v -> {
            finish();
        });
        tvStart.setText(departure);
        tvEnd.setText(destination);
        // The clicked button is passed to popThank, which anchors the popup window to it.
        tvAddThankFee.setOnClickListener(this::popThank);

        ivOrderOther.setOnClickListener(v -> {
            llOrder.setVisibility(View.VISIBLE);
            ivPhone.setVisibility(View.VISIBLE);
            // Background alpha 100 out of 255 makes the overlay a translucent dimmer behind the
            // menu.
            ivPhone.getBackground().setAlpha(100);
        });
        // Tapping the revealed menu cancels the order at once, with no confirmation step.
        llOrder.setOnClickListener(v -> {
            deleteOrder();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvDrivers.setLayoutManager(layoutManager);

        // A refresh restarts at page 1 and empties the shared list so the reloaded first page does
        // not stack on top of the old rows.
        srlDrivers.setOnRefreshListener(() -> {
            mCount = 1;
            if (list != null) {
                list.clear();
            }
            getMarryDriver();
        });

        srlDrivers.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.text_blue));
        // The spinner is turned on by hand because setRefreshing does not fire the listener, so
        // the first load is started directly on the next line.
        srlDrivers.setRefreshing(true);
        getMarryDriver();

        tvPrice.setOnClickListener(v -> {
            Bundle bundle1 = new Bundle();
            // The pricing-rule page is opened with ruleType and areaId from the extras appended as
            // query parameters.
            bundle1.putString("url", URLConfig.url_price_rule + "?ruleType=" + ruleType + "&areaId=" + areaId);
            bundle1.putString("title", "计费规则");
            turn(LoadWebActivity.class, bundle1);
        });
        ivPhone.setOnClickListener(v -> {
            ivPhone.setVisibility(View.GONE);
        });
    }


    /**
     * Builds a full-width popup as tall as App.SCREEN_HEIGHT, with preset 5, 10 and 20 fee options
     * and an "other" option. It highlights the currently flagged option. Each choice closes the
     * popup and sends the new fee through addThank.
     */
    private void popThank(View v) {
        int height = App.SCREEN_HEIGHT;
        View view = LayoutInflater.from(this).inflate(R.layout.pop_thanks, null);
        // The last argument makes the popup focusable, so it takes input while it is showing.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        ImageView iv_five = (ImageView) view.findViewById(R.id.iv_five);
        ImageView iv_ten = (ImageView) view.findViewById(R.id.iv_ten);
        ImageView iv_twenty = (ImageView) view.findViewById(R.id.iv_twenty);
        ImageView iv_other = (ImageView) view.findViewById(R.id.iv_other);

        // The else-if chain highlights only the first flag found set. This agrees with addThank,
        // which leaves at most one flag at 1.
        if (tag_five == 1) {
            iv_five.setImageResource(R.drawable.five_check);
        } else if (tag_ten == 1) {
            iv_ten.setImageResource(R.drawable.ten_check);
        } else if (tag_twent == 1) {
            iv_twenty.setImageResource(R.drawable.twenty_check);
        } else if (tag_other == 1) {
            // A flagged "other" option whose fee is back to "0" shows the plain icon instead of
            // the checked one.
            if (thankFee.equals("0")) {
                iv_other.setImageResource(R.drawable.other);
            } else {
                iv_other.setImageResource(R.drawable.other_check);
            }
        }

        ImageView iv_thank = (ImageView) view.findViewById(R.id.iv_thank);
        // iv_thank is the dimmed backdrop, so tapping anywhere on it dismisses the popup, just
        // like the close icon.
        iv_thank.getBackground().setAlpha(100);
        iv_thank.setOnClickListener(v1 -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_cha);
        iv_close.setOnClickListener(v12 -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });

        LinearLayout ll_five = (LinearLayout) view.findViewById(R.id.ll_five);
        ll_five.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // Tapping the option that is already selected clears the fee locally, resets the
                // total to the base price and clears every flag. The fee is then "0", so addThank
                // sends 0 to the server. Otherwise the fee becomes "5" and addThank applies it
                // after the server accepts it.
                if (tag_five == 1) {
                    thankFee = "0";
                    zong = price + 0;
                    tvAddThankFee.setText("添加感谢费");
                    tvThankFee.setVisibility(View.GONE);
                    tvPrice.setText(zong + "元");
                    popupWindow.dismiss();
                    tag_five = 0;
                    tag_ten = 0;
                    tag_twent = 0;
                    tag_other = 0;
                    iv_five.setImageResource(R.drawable.five);
                } else {
                    thankFee = "5";
                    popupWindow.dismiss();
                }
                addThank(Integer.parseInt(thankFee), iv_five);
            }
        });
        LinearLayout ll_ten = (LinearLayout) view.findViewById(R.id.ll_ten);
        ll_ten.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // Same toggle as the 5 option: a second tap on 10 sends a fee of 0, and the first
                // tap sends 10.
                if (tag_ten == 1) {
                    thankFee = "0";
                    zong = price + 0;
                    tvAddThankFee.setText("添加感谢费");
                    tvThankFee.setVisibility(View.GONE);
                    tvPrice.setText(zong + "元");
                    popupWindow.dismiss();
                    tag_ten = 0;
                    tag_five = 0;
                    tag_twent = 0;
                    tag_other = 0;
                    iv_ten.setImageResource(R.drawable.ten);
                } else {
                    thankFee = "10";
                    popupWindow.dismiss();
                }
                addThank(Integer.parseInt(thankFee), iv_ten);
            }
        });
        LinearLayout ll_twenty = (LinearLayout) view.findViewById(R.id.ll_twenty);
        ll_twenty.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // Same toggle again for 20: tapping a selected 20 clears it and sends 0, and
                // otherwise it sends 20.
                if (tag_twent == 1) {
                    thankFee = "0";
                    zong = price + 0;
                    tvAddThankFee.setText("添加感谢费");
                    tvThankFee.setVisibility(View.GONE);
                    tvPrice.setText(zong + "元");
                    popupWindow.dismiss();
                    tag_ten = 0;
                    tag_five = 0;
                    tag_twent = 0;
                    tag_other = 0;
                    iv_twenty.setImageResource(R.drawable.twenty);
                } else {
                    thankFee = "20";
                    popupWindow.dismiss();
                }
                addThank(Integer.parseInt(thankFee), iv_twenty);
            }
        });
        LinearLayout ll_other = (LinearLayout) view.findViewById(R.id.ll_other);
        ll_other.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // The "other" option is flagged and checked before any amount is entered. The
                // popup then closes and a numeric dialog asks for the amount.
                tag_ten = 0;
                tag_five = 0;
                tag_twent = 0;
                tag_other = 1;
                iv_other.setImageResource(R.drawable.other_check);
                popupWindow.dismiss();
                EditText et = new EditText(MessageOrderActivity.this);
                // The length filter and the number-only input keep the entry to at most two
                // digits, so 0 to 99 reaches the check below.
                InputFilter[] filters = {new InputFilter.LengthFilter(2)};
                et.setFilters(filters);
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
                new AlertDialog.Builder(MessageOrderActivity.this)
                        .setTitle("修改感谢费")
                        .setView(et)
                        .setPositiveButton("确定", (dialog1, which) -> {
                            String thank_fee = et.getText().toString().trim();
                            // Blank input does nothing. An amount over 25 shows a toast and sends
                            // nothing. Any other amount, 0 included, goes to addThank, and the
                            // typed value also stays in the thank field for the label.
                            if (!thank_fee.equals("")) {
                                thank = Integer.parseInt(thank_fee);
                                if (thank > 25) {
                                    ToastUtils.showShort("最多添加25元感谢费");
                                    return;
                                } else if (thank == 0) {
                                    addThank(Integer.parseInt(thank_fee), iv_other);
                                } else {
                                    addThank(Integer.parseInt(thank_fee), iv_other);
                                }
                            }
                        })
                        .setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss())
                        .show();
            }
        });
    }

    /**
     * Requests one page of 10 drivers matched to this order for the current tenant. It appends
     * them to the shared list and builds the wrapped adapter only on the first success, then
     * refreshes the view.
     */
    private void getMarryDriver() {
        // Token and tenant are read from the stored login on every call instead of being cached.
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        String token = userInfo.tokenid;
        String tenantid = userInfo.lasttenantid;
        //获取已发布的司机订单
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantid", tenantid);
            jsonObject.put("orderId", orderId);
            jsonObject.put("pagesize", 10);
            jsonObject.put("pageno", mCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().API()
                .getMarryDriver(token, body)
                .compose(setThread())
                .subscribe(new BaseObserver<List<MarryDriverBean>>(mContext, false, false) {
                    @Override
                    protected void onSuccess(HttpResult<List<MarryDriverBean>> t) {
                        if (srlDrivers.isRefreshing())
                            srlDrivers.setRefreshing(false);
                        // The page counter only moves forward after a success, so a failed load
                        // asks for the same page next time.
                        mCount++;
                        List<MarryDriverBean> lists = t.getData();
                        list.addAll(lists);
                        // The adapter is created once around the shared list. Later pages and
                        // refreshes only change the list and call notifyDataSetChanged.
                        if (headerAndFooterWrapper == null) {
                            CommonAdapter<MarryDriverBean> commonAdapter = new CommonAdapter<MarryDriverBean>(mContext, R.layout.item_driver_lists, list) {
                                @Override
                                protected void convert(ViewHolder holder, MarryDriverBean marryDriverBean, int position) {
                                    holder.setText(R.id.tv_car_brand, marryDriverBean.getBrand());
                                    holder.setText(R.id.tv_car_color, marryDriverBean.getColour());
                                    String name = marryDriverBean.initiatorName;
                                    // Only the first character of the driver's name is shown,
                                    // followed by "师傅". For example, a name whose first character
                                    // is 王 displays as "王师傅". This needs a non-empty name.
                                    holder.setText(R.id.tv_driver_username, new StringBuffer().append(name.substring(0, 1)).append("师傅"));
                                    //匹配度
                                    holder.setText(R.id.tv_math, marryDriverBean.getMatch() + "%");
                                    holder.setText(R.id.tv_start, marryDriverBean.getDeparture());
                                    holder.setText(R.id.tv_start_range, marryDriverBean.getDepartureDdistance() + "km");
                                    holder.setText(R.id.tv_end, marryDriverBean.getDestination());
                                    holder.setText(R.id.tv_end_range, marryDriverBean.getDestinationDdistance() + "km");
                                    holder.setText(R.id.tv_time, marryDriverBean.getAppointmentDate() + "  " + marryDriverBean.appointmentTime);
                                    holder.setText(R.id.tv_person_num, marryDriverBean.getVacancyCount() + "人");
                                    TextView tv_invite = (TextView) holder.getView(R.id.tv_invite);
                                    // The invite button sends this driver's order id and match
                                    // value to dropByDriver, together with the passenger's
                                    // orderId.
                                    tv_invite.setOnClickListener(v -> dropByDriver(marryDriverBean.orderId,marryDriverBean.getMatch()));
                                }
                            };
                            headerAndFooterWrapper = new HeaderAndFooterWrapper<>(commonAdapter);
                            rvDrivers.setAdapter(headerAndFooterWrapper);
                        }
                        headerAndFooterWrapper.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        if (srlDrivers.isRefreshing())
                            srlDrivers.setRefreshing(false);
                        ToastUtils.showShort("加载失败");
                    }
                });
    }

    /**
     * Invites one matched driver by pairing the driver's order with this passenger order and
     * sending the match value. The loading dialog is dismissed on success, on failure and on a
     * server error code, and a success shows the server's message.
     */
    private void dropByDriver(String orderDriverId,String match) {
        loadingDialog.show();
        LoginBeanss.DatasBean userInfo2 = LoginTask.getUserInfo2();
        String token = userInfo2.tokenid;
        JSONObject object = new JSONObject();
        try {
            object.put("driverOrderId", orderDriverId);
            object.put("memberOrderId", orderId);
            object.put("match",match);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance()
                .API()
                .dropByDriver(token, body)
                .compose(setThread())
                .subscribe(new BaseObserver(mContext, true, false) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Sends the chosen fee for this order. Only after the server accepts it does the success
     * callback update the total, labels, flags and icon. Inside this method the int parameter
     * hides the String field of the same name, so every thankFee here is the number that was sent.
     */
    private void addThank(int thankFee, ImageView imageView) {
        loadingDialog.show();
        //增加感谢费
        LoginBeanss.DatasBean userInfo2 = LoginTask.getUserInfo2();
        String tenantid = userInfo2.lasttenantid;
        String token = userInfo2.tokenid;
        String initiatorId = userInfo2.personid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantid", tenantid);
            jsonObject.put("orderId", orderId);
            jsonObject.put("thankFee", thankFee);
            jsonObject.put("initiatorId", initiatorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().API()
                .addThankFee(token, body)
                .compose(setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        Log.e("thankFee", "thankFee---" + thankFee);

                        // Total is the fee plus the base price. For example, a price of 30.0 with
                        // a fee of 10 gives 40.0, shown as "40.0元".
                        zong = thankFee + price;
                        // A fee of 0 clears only tag_other here. The preset handlers have already
                        // cleared their own flags before sending 0.
                        if (thankFee == 0) {   //没填写感谢费
                            tvAddThankFee.setText("添加感谢费");
                            tvThankFee.setVisibility(View.GONE);
                            tvPrice.setText(zong + "元");
                            tag_other = 0;
                        } else if (thankFee == 5) {
                            tvAddThankFee.setText("修改感谢费");
                            tvThankFee.setVisibility(View.VISIBLE);
                            tvThankFee.setText("5元感谢费");
                            tvPrice.setText(zong + "元");
                            tag_five = 1;
                            tag_ten = 0;
                            tag_twent = 0;
                            tag_other = 0;
                            imageView.setImageResource(R.drawable.five_check);
                        } else if (thankFee == 10) {
                            tvAddThankFee.setText("修改感谢费");
                            tvThankFee.setVisibility(View.VISIBLE);
                            tvThankFee.setText("10元感谢费");
                            tvPrice.setText(zong + "元");
                            tag_five = 0;
                            tag_ten = 1;
                            tag_twent = 0;
                            tag_other = 0;
                            imageView.setImageResource(R.drawable.ten_check);
                        } else if (thankFee == 20) {
                            tvAddThankFee.setText("修改感谢费");
                            tvThankFee.setVisibility(View.VISIBLE);
                            tvThankFee.setText("20元感谢费");
                            tvPrice.setText(zong + "元");
                            tag_five = 0;
                            tag_ten = 0;
                            tag_twent = 1;
                            tag_other = 0;
                            imageView.setImageResource(R.drawable.twenty_check);
                        } else {
                            tvAddThankFee.setText("修改感谢费");
                            tvThankFee.setVisibility(View.VISIBLE);
                            tvThankFee.setText(thank + "元感谢费");
                            tvPrice.setText(zong + "元");
                            tag_five = 0;
                            tag_ten = 0;
                            tag_twent = 0;
                            tag_other = 1;
                            imageView.setImageResource(R.drawable.other_check);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Cancels this order by sending it with status "3" and the current person as initiator. On
     * success it notifies other screens, then closes this one.
     */
    private void deleteOrder() {
        loadingDialog.show();
        LoginBeanss.DatasBean userInfo2 = LoginTask.getUserInfo2();
        String tenantid = userInfo2.lasttenantid;
        String personid = userInfo2.personid;
        String token = userInfo2.tokenid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantid", tenantid);
            jsonObject.put("orderId", orderId);
            jsonObject.put("initiatorId", personid);
            jsonObject.put("status", "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance()
                .API()
                .deleteOrder(token, requestBody)
                .compose(setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        // Posts Event(501) under the tag "WindmillPassengerCancelOrder", so only
                        // subscribers registered for that tag receive it.
                        EventBus.getDefault().post(new Event(501), "WindmillPassengerCancelOrder");
                        loadingDialog.dismiss();
                        finish();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        loadingDialog.dismiss();
                    }
                });
    }

    // Hides the view when a touch lands outside of its bounds
    private void hideIfTouchedOutside(View view, MotionEvent ev) {
        // Bounds come from the view's position in its window plus its measured size. For example,
        // a view at (40, 100) that is 200 by 80 gives the box from 40 to 240 across and 100 to 180
        // down.
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        if (ev.getRawX() < left || ev.getRawX() > right || ev.getY() < top || ev.getRawY() > bottom) {
            // Only a visible view is switched to GONE, so views that are already hidden are left
            // alone.
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks only ACTION_DOWN, before any child sees the event. The event is still passed on, so
     * the view that was touched handles its click as usual, and a tap inside the menu still
     * reaches its delete handler.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            hideIfTouchedOutside(llOrder, ev);
            hideIfTouchedOutside(ivPhone, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, and the unbinder is kept so onDestroy can release the
        // bound views.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate never reached the bind call. unbind clears
        // the @BindView fields.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
