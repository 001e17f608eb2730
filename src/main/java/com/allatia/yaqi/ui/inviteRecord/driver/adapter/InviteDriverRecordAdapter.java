/*
 * Binds each invitation record to a row. Driver match data fills the phone tail, date, seats,
 * addresses and match percentage, and every row gets the invite time, the default avatar, a
 * visible bottom bar and a hidden description. The refuse and ride buttons report the holder's
 * current adapter position to listeners set through the setters, and when no listener is set a tap
 * does nothing. InviteDriverFragment registers itself for both.
 */
package com.allatia.yaqi.ui.inviteRecord.driver.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.inviteRecord.passenger.bean.InviteRecordData;
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.GlideLoadUtils;

import java.util.List;
import java.util.Locale;

public class InviteDriverRecordAdapter extends BaseQuickAdapter<InviteRecordData.DatasBean, BaseViewHolder> {

    /**
     * Both listener fields are read at click time, so setting them after rows are bound still
     * takes effect.
     */
    private OnPolitelyRefuseListener onPolitelyRefuseListener;
    private OnRidePassengerListener onRidePassengerListener;


    public InviteDriverRecordAdapter(int layoutResId, @Nullable List<InviteRecordData.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InviteRecordData.DatasBean item) {
        InviteRecordData.DatasBean.DriverMatchAlgorithmBOBean driverMatchAlgorithmBOBean =
                item.getDriverMatchAlgorithmBO();
        // Without driver match data, the phone, date, seats, addresses and match views are
        // cleared, so the recycled holder shows nothing from an earlier record.
        if (driverMatchAlgorithmBOBean != null) {
            // Only an 11-character phone number is shortened to its tail.
            String tel = driverMatchAlgorithmBOBean.getInitiatorPhone();
            // 只显示手机号后四位
            if (!TextUtils.isEmpty(tel) && tel.length() == 11) {
                // Example: "12345678901" has length 11, substring(7, 11) gives "8901", so the view
                // shows "尾号8901". Other lengths clear the view.
                helper.setText(R.id.item_invite_driver_record_tv_phone,
                        String.format(Locale.getDefault(),"尾号%s", tel.substring(7, 11)));
            } else {
                helper.setText(R.id.item_invite_driver_record_tv_phone, "");
            }
            // The invite time comes from the record itself, so both branches set it.
            helper.setText(R.id.item_invite_driver_record_tv_publish_invite_time,
                    String.format(Locale.getDefault(),"发起邀请时间: %s",item.getCreatedstamp()))
                    .setText(R.id.item_invite_driver_record_tv_date,
                            String.format(Locale.getDefault(),"%s %s",
                                    driverMatchAlgorithmBOBean.getAppointmentDate(),
                                    driverMatchAlgorithmBOBean.getAppointmentTime()))
                    .setText(R.id.item_invite_driver_record_tv_person_num,
                            String.format(Locale.getDefault(),"%s人",driverMatchAlgorithmBOBean.getSeatCount()))
                    .setText(R.id.item_invite_driver_record_tv_start_address,
                            driverMatchAlgorithmBOBean.getDeparture())
                    .setText(R.id.item_invite_driver_record_tv_end_address,
                            driverMatchAlgorithmBOBean.getDestination());

            // The match value is followed by a percent sign, so a match of 85 reads "85%".
            KdTextView tvByDegree = helper.getView(R.id.item_invite_driver_record_tv_by_degree);
            tvByDegree.setText(driverMatchAlgorithmBOBean.getMatch() + "%");
        } else {
            helper.setText(R.id.item_invite_driver_record_tv_phone, "")
                    .setText(R.id.item_invite_driver_record_tv_publish_invite_time,
                            String.format(Locale.getDefault(),"发起邀请时间: %s",item.getCreatedstamp()))
                    .setText(R.id.item_invite_driver_record_tv_date, "")
                    .setText(R.id.item_invite_driver_record_tv_person_num, "")
                    .setText(R.id.item_invite_driver_record_tv_start_address, "")
                    .setText(R.id.item_invite_driver_record_tv_end_address, "")
                    .setText(R.id.item_invite_driver_record_tv_by_degree, "");
        }


        KdTextView tvDesc = helper.getView(R.id.item_invite_driver_record_tv_desc);
        tvDesc.setText(item.getDescription());

        // The default avatar is loaded on every bind, so a recycled row never keeps another row's
        // image.
        KdImageView ivAvatar = helper.getView(R.id.item_invite_driver_record_iv_avatar);

        // 默认头像
        GlideLoadUtils.load(tvDesc.getContext(),R.drawable.default_avatar,ivAvatar);

        KdTextView tvPolitelyRefuse = helper.getView(R.id.item_invite_driver_record_tv_politely_refuse);
        KdTextView tvRidePassenger = helper.getView(R.id.item_invite_driver_record_tv_ride_passenger);
        KdLinearLayout llBottomOrder = helper.getView(R.id.item_invite_driver_record_ll_bottom_order);
        item.getType();
        // Every row shows the bottom bar and hides the description, whatever the record holds.
        llBottomOrder.setVisibility(View.VISIBLE);
        tvDesc.setVisibility(View.GONE);

        // The click listeners are reattached on each bind and read getAdapterPosition when tapped,
        // so the reported position reflects the row's place at click time, not at bind time.
        tvPolitelyRefuse.setOnClickListener(v -> {
            // 婉言 司机拒绝乘客
            if (onPolitelyRefuseListener != null) {
                onPolitelyRefuseListener.onPolitelyRefuseListener(helper.getAdapterPosition());
            }
        });

        tvRidePassenger.setOnClickListener(v -> {
            // 拼车 司机确认了乘客
            if (onRidePassengerListener != null) {
                onRidePassengerListener.onRidePassengerListener(helper.getAdapterPosition());
            }
        });
    }

    public void setOnPolitelyRefuseListener(OnPolitelyRefuseListener onPolitelyRefuseListener) {
        this.onPolitelyRefuseListener = onPolitelyRefuseListener;
    }

    public void setOnRidePassengerListener(OnRidePassengerListener onRidePassengerListener) {
        this.onRidePassengerListener = onRidePassengerListener;
    }

    /**
     * Receives the adapter position of a row whose refuse button was tapped.
     */
    public interface OnPolitelyRefuseListener {
        void onPolitelyRefuseListener(int position);
    }

    /**
     * Receives the adapter position of a row whose ride button was tapped.
     */
    public interface OnRidePassengerListener {
        void onRidePassengerListener(int position);
    }
}
