/*
 * Holds a list of SitesBean entries; the list stays null until setDatas is called.
 */
package com.allatia.yaqi.store.bean;

import java.util.List;

/** Shipping addresses of the mall. */
public class AddressListBean {
    private List<SitesBean> datas;
    public List<SitesBean> getDatas() { return datas; }
    public void setDatas(List<SitesBean> datas) { this.datas = datas; }
}
