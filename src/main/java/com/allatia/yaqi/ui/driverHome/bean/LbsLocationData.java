/*
 * Holds an ip and port pair under datas, both stored as strings.
 */
package com.allatia.yaqi.ui.driverHome.bean;

import com.allatia.yaqi.base.BaseBean;

/** Address of the position-report node. */
public class LbsLocationData extends BaseBean {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        private String ip;
        public String getIp() { return ip; }
        public void setIp(String ip) { this.ip = ip; }
        /**
         * The port is text, so Integer.parseInt is needed before using it as a number, and it
         * throws on null or non-digits.
         */
        private String port;
        public String getPort() { return port; }
        public void setPort(String port) { this.port = port; }
    }
}
