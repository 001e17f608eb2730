/*
 * Holds one person and licence record with a list of document entries, each entry wrapping one
 * DocumentListBean that describes a file. Every field is public and most also have a getter and
 * setter, so direct access and the accessor reach the same field. All three classes implement
 * Serializable and hold only Strings or a List, so an instance can be serialized whole as long as
 * the list it holds is serializable too. No method does more than read or write a single field.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike in AuthSpecialCarDriverData, the licence and identity fields here are all String, so
 * driverlicenseoff, for one, needs converting when values are copied between the two.
 */
public class DocuListBean implements Serializable{

    public String userid;
    public String tenantid;
    public String partyid;
    public String operatorid;
    public String operator;
    public String idcard;
    public String phone;
    public String firstname;
    public String gender;
    public String partyroleid;
    public String licenseid;
    public String getdriverlicensedate;
    public String driverlicenseoff;
    public String keyid;
    public String typename;
    /**
     * Serializing this bean writes the list through its runtime class. An ArrayList works, but a
     * list class that is not Serializable makes writeObject throw NotSerializableException.
     */
    public List<DocumentlistBean> documentlist;

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getPartyroleid() {
        return partyroleid;
    }

    public void setPartyroleid(String partyroleid) {
        this.partyroleid = partyroleid;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getLicenseid() {
        return licenseid;
    }

    public void setLicenseid(String licenseid) {
        this.licenseid = licenseid;
    }

    /**
     * The get prefix is doubled because the field starts with "get"; property tools see the name
     * getdriverlicensedate.
     */
    public String getGetdriverlicensedate() {
        return getdriverlicensedate;
    }

    public void setGetdriverlicensedate(String getdriverlicensedate) {
        this.getdriverlicensedate = getdriverlicensedate;
    }

    public String getDriverlicenseoff() {
        return driverlicenseoff;
    }

    public void setDriverlicenseoff(String driverlicenseoff) {
        this.driverlicenseoff = driverlicenseoff;
    }

    public String getPartyid() {
        return partyid;
    }

    public void setPartyid(String partyid) {
        this.partyid = partyid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getTenantid() {
        return tenantid;
    }

    public void setTenantid(String tenantid) {
        this.tenantid = tenantid;
    }



    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    /**
     * Returns the stored list, not a copy, and the public field exposes the same reference, so
     * changes through either path alter this bean.
     */
    public List<DocumentlistBean> getDocumentlist() {
        return documentlist;
    }

    public void setDocumentlist(List<DocumentlistBean> documentlist) {
        this.documentlist = documentlist;
    }

    /**
     * Carries only doccategory and one DocumentListBean, without the keyid, tenantid and userid
     * that the DocumentlistBean in AuthSpecialCarDriverData adds.
     */
    public static class DocumentlistBean implements Serializable {

        public String doccategory;
        /**
         * Named documentList with a capital L, distinct from the outer documentlist List; it holds
         * one object, not a collection.
         */
        public DocumentListBean documentList;

        public String getDoccategory() {
            return doccategory;
        }

        public void setDoccategory(String doccategory) {
            this.doccategory = doccategory;
        }

        public DocumentListBean getDocumentList() {
            return documentList;
        }

        public void setDocumentList(DocumentListBean documentList) {
            this.documentList = documentList;
        }

        /**
         * Adds shortname and mark to the file fields. seqnum is a String here too, so sorting by
         * it compares text and puts "10" before "9".
         */
        public static class DocumentListBean implements Serializable {
            public String seqnum;
            public String shortname;
            public String described;
            public String doctype;
            public String mark;
            public String fileurl;
            public String sourcecode;
            public String sourcetitle;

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
}
