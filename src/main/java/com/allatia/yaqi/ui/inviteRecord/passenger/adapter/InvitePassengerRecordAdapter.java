/*
 * Fills each invite-record list row from one item through BaseQuickAdapter's convert callback. The
 * driver, car, route, date and seat views are filled from the item's nested match data, or cleared
 * when there is none. The description and the avatar are then set for every row.
 */
package com.allatia.yaqi.ui.inviteRecord.passenger.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.inviteRecord.passenger.bean.InviteRecordData;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.GlideLoadUtils;

import java.util.List;
import java.util.Locale;

public class InvitePassengerRecordAdapter extends BaseQuickAdapter<InviteRecordData.DatasBean, BaseViewHolder> {

    public InvitePassengerRecordAdapter(int layoutResId, @Nullable List<InviteRecordData.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecordData.DatasBean item) {
        InviteRecordData.DatasBean.MatchAlgorithmBOBean matchAlgorithmBO = item.getMatchAlgorithmBO();
        // With no match data, the name, model, address, date and seat views are cleared.
        if (matchAlgorithmBO != null) {
            String initiatorName = matchAlgorithmBO.getInitiatorName();

            KdTextView tvName = helper.getView(R.id.item_invite_record_tv_name);
            // An empty or null name clears the name view.
            if (!TextUtils.isEmpty(initiatorName)) {
                // Only the first character of the name is kept and "师傅" is appended, so a
                // two-character name shows as its first character plus 师傅.
                tvName.setText(String.format(Locale.getDefault(), "%s师傅", initiatorName.substring(0, 1)));
            } else {
                tvName.setText("");
            }

            // Brand and colour are joined by two spaces; a null from either getter is written as
            // the text "null" by string concatenation.
            helper.setText(R.id.item_invite_record_tv_model, matchAlgorithmBO.getBrand() + "  " + matchAlgorithmBO.getColour())
                    .setText(R.id.item_invite_record_tv_start_address, matchAlgorithmBO.getDeparture())
                    .setText(R.id.item_invite_record_tv_end_address, matchAlgorithmBO.getDestination())
                    .setText(R.id.item_invite_record_tv_date, String.format(Locale.getDefault(), "%s %s", matchAlgorithmBO.getAppointmentDate(), matchAlgorithmBO.getAppointmentTime()))
                    .setText(R.id.item_invite_record_tv_person_num, String.format(Locale.getDefault(), "%s人", matchAlgorithmBO.getVacancyCount()));
        } else {
            // The views are cleared explicitly because row views are reused, and they would
            // otherwise keep an earlier item's text.
            helper.setText(R.id.item_invite_record_tv_name, "")
                    .setText(R.id.item_invite_record_tv_model, "")
                    .setText(R.id.item_invite_record_tv_start_address, "")
                    .setText(R.id.item_invite_record_tv_end_address, "")
                    .setText(R.id.item_invite_record_tv_date, "")
                    .setText(R.id.item_invite_record_tv_person_num, "");
        }

        helper.setText(R.id.item_invite_record_tv_desc, item.getDescription());

        KdImageView ivAvatar = helper.getView(R.id.item_invite_record_iv_avatar);
        // The avatar is always the default drawable; nothing from the item selects the image.
        GlideLoadUtils.load(ivAvatar.getContext(), R.drawable.default_avatar, ivAvatar);
    }
}
