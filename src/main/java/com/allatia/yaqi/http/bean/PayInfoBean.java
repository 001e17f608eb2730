/*
 * Holds payment request parameters as strings, with a nested BizContentBean for the business
 * content fields. biz_content itself is a String field, and nothing here links it to a
 * BizContentBean or builds the sign value.
 */
package com.allatia.yaqi.http.bean;

public class PayInfoBean {

    public String sign;
    public String charset;
    public String method;
    public String app_id;
    public String version;
    public String sign_type;
    public String timestamp;
    public String biz_content;
    public String notify_url;

    @Override
    public String toString() {
        // Output starts with a bare brace and prints biz_content without quotes, so its text
        // appears unwrapped; the field order here differs from the declarations.
        return "{" +
                "sign='" + sign + '\'' +
                ", biz_content=" + biz_content +
                ", timestamp='" + timestamp + '\'' +
                ", sign_type='" + sign_type + '\'' +
                ", notify_url='" + notify_url + '\'' +
                ", charset='" + charset + '\'' +
                ", method='" + method + '\'' +
                ", app_id='" + app_id + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    public static class BizContentBean {

        public String subject;
        public String out_trade_no;
        public String total_amount;
        public String product_code;

        @Override
        public String toString() {
            return "{" +
                    "subject='" + subject + '\'' +
                    ", out_trade_no='" + out_trade_no + '\'' +
                    ", total_amount=" + total_amount +
                    ", product_code='" + product_code + '\'' +
                    '}';
        }
    }
}
