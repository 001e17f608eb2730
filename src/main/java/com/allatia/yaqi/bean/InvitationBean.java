package com.allatia.yaqi.bean;

import java.io.Serializable;

/**
 * 邀请码
 *
 */
public class InvitationBean implements Serializable {

    /**
     * title : 丫拼拼车充值
     * awardRule : 单人充值最低10元即可获得5个扣豆奖励
     * effectiveNumber : 0
     * invitedNumber : 0
     * rewardCash : null
     * rewardBean : 0
     */

    public String url;
    public String text;
    public String title;
    public String awardRule;
    /**
     * The counters and rewardBean read 0 when missing.
     */
    public int effectiveNumber;
    public int invitedNumber;
    /**
     * rewardCash is Object and is null in the sample, so check it before use.
     */
    public Object rewardCash;
    public int rewardBean;
}
