/*
 * Holds an account statement: total income and expense as BigDecimal, plus a list of detail rows,
 * each with a fee, pay date, title and thank fee.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class GetWaterListByAppBean implements Serializable {

    /**
     * income : 0.00
     * expend : 1.00
     * appWaterDetailBOList : [{"fee":"80.00","payDate":"2019-12-16 15:54:11","title":"拼车-测试支付","thankFee":"17.00"},{"fee":"50.00","payDate":"2019-12-16 15:54:45","title":"拼车 - 正常乘车支付 (使用:17元扣豆支付)","thankFee":"50.00"}]
     */

    public BigDecimal income;
    public BigDecimal expend;
    /**
     * Detail amounts are strings, unlike the BigDecimal totals, so summing the rows needs a new
     * BigDecimal built from each row's fee.
     */
    public List<AppWaterDetailBOListBean> appWaterDetailBOList;

    public static class AppWaterDetailBOListBean implements Serializable{
        /**
         * fee : 80.00
         * payDate : 2019-12-16 15:54:11
         * title : 拼车-测试支付
         * thankFee : 17.00
         */

        public String fee;
        public String payDate;
        public String title;
        public String thankFee;
    }
}
