/*
 * Custom top panel for a driver's order screen that shows a destination line, a passenger phone
 * tail, a minute count and a kilometre figure. setData picks the prompt and address from the order
 * status and keeps the bean so that setPassengerInfo can rewrite the phone line later.
 * setExtraData and setDestDistance both overwrite the same minute and kilometre views, with
 * different rounding. Taps on the navigate icon go to whichever OnClickNavigateListener was set
 * last.
 */
package com.allatia.yaqi.ui.driverOrder.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.allatia.yaqi.R;
import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.LoggUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class SpecialCarDriverOrderTopLayout extends KdRelativeLayout {
	private KdTextView tvEndPos;
	private KdTextView tvPhone;
	private KdTextView tvMinute;
	private KdTextView tvKilometer;
	private KdTextView tvProceed;
	private KdImageView ivNavigate;
	private KdTextView tvText1;
	private CommonOrderDetailData.DatasBean dataBean;

	public SpecialCarDriverOrderTopLayout(Context context) {
		this(context, null);
	}

	public SpecialCarDriverOrderTopLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SpecialCarDriverOrderTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// init must run before initListener, because the listener is attached to ivNavigate, which
		// init looks up.
		init(context);
		initListener();
	}

	private void initListener() {
		ivNavigate.setOnClickListener(v -> {
			// If no listener has been set, the tap is dropped.
			if(onClickNavigateListener != null){
				onClickNavigateListener.onClickNavigateListener();
			}
		});

	}

	private void init(Context context) {
		if (context == null) {
			return;
		}
		View rootView = LayoutInflater.from(context).inflate(R.layout.layout_special_car_driver_order_top, this, true);

		RelativeLayout rlContentRoot = rootView.findViewById(R.id.layout_special_car_driver_order_top_rl_content_root);
		tvEndPos = rootView.findViewById(R.id.layout_special_car_driver_order_top_tv_end_pos);
		tvPhone = rootView.findViewById(R.id.layout_special_car_driver_order_top_tv_phone);
		tvKilometer = rootView.findViewById(R.id.layout_special_car_driver_order_top_tv_kilometer);
		tvMinute = rootView.findViewById(R.id.layout_special_car_driver_order_top_tv_minute);
		ivNavigate = rootView.findViewById(R.id.layout_special_car_driver_order_top_iv_navigate);
		tvProceed = rootView.findViewById(R.id.layout_special_car_driver_order_top_tv_proceed);
		KdScreenAdapter.getInstance().scaleView(rlContentRoot, 750, 272);
		tvText1 = rootView.findViewById(R.id.layout_special_car_driver_order_top_tv_text1);
	}

	public void setExtraData(long duration, float distance) {
		LoggUtil.e("setExtraData--duration->" + duration);
		LoggUtil.e("setExtraData--distance->" + distance);

		// Integer division truncates, so a duration of 125 shows 2.
		tvMinute.setText(String.valueOf((duration / 60)));
		// Going through Float.toString keeps the float's short decimal form rather than its binary
		// expansion. movePointLeft(3) divides by 1000, so 1234.0 becomes 1.2340, and HALF_UP to
		// one place gives 1.2.
		BigDecimal decimal = new BigDecimal(Float.toString(distance)).movePointLeft(3);
		double result = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
		tvKilometer.setText(String.valueOf(result));
	}

	public void setDestDistance(long duration, float distance) {
		// 米换算公里
		LoggUtil.e("distance--->"+distance);
		// Only this method sets this label; setExtraData leaves whatever text it already has.
		tvText1.setText("距离终点");
		distance = distance / 1000f;
		// Two fixed decimals with DecimalFormat's default HALF_EVEN rounding: 1234 becomes 1.234
		// and shows 1.23, unlike the one-place HALF_UP result of setExtraData.
		DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足
		tvKilometer.setText(""+decimalFormat.format(distance));

		// Same truncating minute count as setExtraData.
		tvMinute.setText("" + (duration / 60));
	}

	private OnClickNavigateListener onClickNavigateListener;

	public void setOnClickNavigateListener(OnClickNavigateListener onClickNavigateListener) {
		this.onClickNavigateListener = onClickNavigateListener;
	}

	public void setData(CommonOrderDetailData.DatasBean dataBean) {
		if(dataBean == null){
			return;
		}
		// Kept for setPassengerInfo, which reads the phone from it later.
		this.dataBean = dataBean;
		//9已接单（未出发），15已出发（未到达），12已到达
		int status = dataBean.getStatus();
		// Any status other than 9, 12 or 15 leaves the prompt and address text as they were.
		if(status == 9){
			tvProceed.setText("前往");
			tvProceed.setVisibility(View.VISIBLE);
			tvEndPos.setText(dataBean.getDeparture());
		}else if(status == 12){
			tvProceed.setText("");
			tvProceed.setVisibility(View.INVISIBLE);
			tvEndPos.setText("确认乘客已上车");
		}else if(status == 15){
			tvProceed.setText("前往");
			tvProceed.setVisibility(View.VISIBLE);
			tvEndPos.setText(dataBean.getDestination());
		}

		if(dataBean.getMemberEntity() != null){
			String phone = dataBean.getMemberEntity().getMemberPhone();
			// Only an 11-character number is shown, as its last four characters (indexes 7 to 10);
			// otherwise tvPhone keeps its previous text.
			if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
				// Status 15 uses the drop-off wording, and every other status uses the pick-up
				// wording.
				if(dataBean.getStatus() == 15){
					tvPhone.setText(String.format("送尾号%s乘客", phone.substring(7, 11)));
				}else{
					tvPhone.setText(String.format("接尾号%s乘客", phone.substring(7, 11)));
				}
			}
		}
	}

	public interface OnClickNavigateListener{
		void onClickNavigateListener();
	}

	public void setText(String str){
		tvEndPos.setText(str);
		// This matches the exact text setData shows for status 12, so passing that string hides
		// the prompt the same way.
		if("确认乘客已上车".equals(str)){
			tvProceed.setText("");
			tvProceed.setVisibility(View.INVISIBLE);
		}else{
			tvProceed.setText("前往");
			tvProceed.setVisibility(View.VISIBLE);
		}

	}

	public void setPassengerInfo() {
		// Does nothing until setData has stored a bean. Unlike setData, it always uses the
		// drop-off wording, whatever the status.
		if(dataBean != null && dataBean.getMemberEntity() != null){
			String phone = dataBean.getMemberEntity().getMemberPhone();
			if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
				tvPhone.setText(String.format("送尾号%s乘客", phone.substring(7, 11)));
			}
		}

	}
}
