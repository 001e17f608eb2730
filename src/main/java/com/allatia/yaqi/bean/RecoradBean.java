package com.allatia.yaqi.bean;

import java.io.Serializable;

public class RecoradBean implements Serializable {
    /**
     * amount and balance are double, unlike the BigDecimal totals in GetWaterListByAppBean.
     */
    public double amount;//	double	申请金额
    public String encashmentId;//	string	申请记录id
    public String tenantid;//	string	租户id
    public String account;//	string	会员账户
    /**
     * Per the note, the codes are 0, 1 and 3, so 2 is not listed.
     */
    public int accountType;//	int	账户类型：0现金；1豆；3 微信
    public String fromAccount;//	string	来源账户
    public int type;//	int	类型：0提现；1缴费；
    public String auditorId;//	string	审核人id
    public String auditorName;//	string	审核人名称
    public String auditDate;//	string	审核时间
    public String memo;//	string	备注
    public int status;//	int	状态:0待审核；1成功；2失败
    /**
     * The note says int, but the field is a String.
     */
    public String initiatorName;//	int	申请人
    public String initiatorId;//	int	申请人Id
    public String initiatorPhone;	//String	申请人电话
    public String applicationDate;	//String	申请时间
    public String deleted;	//String	是否删除标记  默认值：N
    public String createduserid;//	String	创建用户ID
    public String createdstamp;//	String
    public String lastupdateduserid;//	String	最后更新用户ID
    public String lastupdatedstamp;//	String	最后更新时间
    public String userid;	//String	提现用户id
    public double balance;	//String 余额
}
