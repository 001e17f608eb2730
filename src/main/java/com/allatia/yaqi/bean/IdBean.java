/*
 * Holds the reply of an image upload: a key id, document category, user and tenant ids, and a list
 * of stored documents. Each document is described by names, a source code, a type, a description,
 * a file path and a mark. Fields are public and can also be reached through plain getters and
 * setters that add no checks.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 返回图片id接口
 *
 */

public class IdBean implements Serializable {

    /**
     * keyid : 804055c1-a767-4fd3-a873-d931cdcb702d
     * doccategory : F
     * userid : 3
     * tenantid : vdian
     * documentList : [{"shortname":"汽车驾驶证.jpg","sourcecode":"vdian201906111550452595341","marks":"","sourcetitle":"汽车驾驶证.jpg","doctype":"jpg","described":"汽车驾驶证.jpg","fileurl":"yuque/vdian201906111550452595341.jpg","mark":"Y"},{"shortname":"机动车.jpg","sourcecode":"vdian201906111550452653323","marks":"","sourcetitle":"机动车.jpg","doctype":"jpg","described":"机动车.jpg","fileurl":"yuque/vdian201906111550452653323.jpg","mark":"Y"},{"shortname":"2345678.png","sourcecode":"vdian201906111550453500367","marks":"","sourcetitle":"2345678.png","doctype":"png","described":"2345678.png","fileurl":"yuque/vdian201906111550453500367.png","mark":"Y"}]
     */

    public String keyid;
    public String doccategory;
    public String userid;
    public String tenantid;
    /**
     * Until it is set, the list is null rather than empty, so loop over it only after a null
     * check.
     */
    public List<DocumentListBean> documentList;

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getDoccategory() {
        return doccategory;
    }

    public void setDoccategory(String doccategory) {
        this.doccategory = doccategory;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTenantid() {
        return tenantid;
    }

    public void setTenantid(String tenantid) {
        this.tenantid = tenantid;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this bean.
     */
    public List<DocumentListBean> getDocumentList() {
        return documentList;
    }

    /**
     * Keeps the given list reference, so later changes the caller makes to that list show through
     * this bean.
     */
    public void setDocumentList(List<DocumentListBean> documentList) {
        this.documentList = documentList;
    }

    /**
     * Serializable, like IdBean. The sample also lacks seqnum, which then stays null.
     */
    public static class DocumentListBean implements Serializable {
        /**
         * shortname : 汽车驾驶证.jpg
         * sourcecode : vdian201906111550452595341
         * marks :
         * sourcetitle : 汽车驾驶证.jpg
         * doctype : jpg
         * described : 汽车驾驶证.jpg
         * fileurl : yuque/vdian201906111550452595341.jpg
         * mark : Y
         */

        public String seqnum;
        /**
         * Each document keeps shortname, sourcetitle and described apart, even though all three
         * hold the same file name in the sample.
         */
        public String shortname;
        public String sourcecode;
        public String sourcetitle;
        public String doctype;
        public String described;
        public String fileurl;
        /**
         * The mark is text, so test it with equals against the expected letter rather than
         * treating it as a boolean.
         */
        public String mark;

        /**
         * Like the outer class, these accessors only read or assign the matching field.
         */
        public String getSeqnum() {
            return seqnum;
        }

        public void setSeqnum(String seqnum) {
            this.seqnum = seqnum;
        }

        public String getShortname() {
            return shortname;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        public String getSourcecode() {
            return sourcecode;
        }

        public void setSourcecode(String sourcecode) {
            this.sourcecode = sourcecode;
        }

        public String getSourcetitle() {
            return sourcetitle;
        }

        public void setSourcetitle(String sourcetitle) {
            this.sourcetitle = sourcetitle;
        }

        public String getDoctype() {
            return doctype;
        }

        public void setDoctype(String doctype) {
            this.doctype = doctype;
        }

        public String getDescribed() {
            return described;
        }

        public void setDescribed(String described) {
            this.described = described;
        }

        public String getFileurl() {
            return fileurl;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

    }
}
