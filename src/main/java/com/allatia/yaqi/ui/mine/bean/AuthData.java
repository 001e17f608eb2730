/*
 * Wraps a single certificationDetail string under datas.
 */
package com.allatia.yaqi.ui.mine.bean;

import com.allatia.yaqi.base.BaseBean;

/** Driver certification state (empty detail = not certified). */
public class AuthData extends BaseBean {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        /**
         * The class note reads an empty value as not certified; a null datas object or a null
         * detail is a separate case the caller must handle.
         */
        private String certificationDetail;
        public String getCertificationDetail() { return certificationDetail; }
        public void setCertificationDetail(String certificationDetail) { this.certificationDetail = certificationDetail; }
    }
}
