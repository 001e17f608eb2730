package com.allatia.yaqi.bean;

import com.allatia.yaqi.base.BaseBean;

/** Share settings of an activity (title, text, picture, link). */
public class ShareData extends BaseBean {
    private ShareUserData.DatasBean.ShareBOBean datas;
    public ShareUserData.DatasBean.ShareBOBean getDatas() { return datas; }
    public void setDatas(ShareUserData.DatasBean.ShareBOBean datas) { this.datas = datas; }
}
