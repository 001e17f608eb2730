/*
 * Holds one vehicle's details as String fields, plus a list of attached document entries that each
 * pair a category with a single document record. Every field is public and also has a getter and
 * setter that read or assign it directly, so both access paths see the same value. All three
 * classes are Serializable, but documentlist is typed as List, so serializing a CarBean succeeds
 * only if the list object assigned to it is itself serializable. None of the three classes
 * overrides toString, equals or hashCode, so printing or comparing them falls back to Object
 * behaviour.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;
import java.util.List;

public class CarBean implements Serializable {

    public String personname;
    public String vehicleid;
    public String operatorid;
    public String operator;
    public String vehicleroleid;
    public String registrationdate;
    public String vehiclecolor;
    public String brand;
    public String personid;
    public String tenantid;
    public String userid;
    public String vehiclereq;
    public String vehiclenatureid;
    public String vehicleno;
    public String vin;
    public String engineid;
    public String brandid;
    /**
     * Null until assigned, because the bean never creates a list itself; callers that iterate it
     * must handle null.
     */
    public List<DocumentlistBean> documentlist;

    /**
     * Each getter and setter below reads or assigns only its own field, with no validation,
     * trimming or null check.
     */
    public String getPersonname() {
        return personname;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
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

    public String getVehicleroleid() {
        return vehicleroleid;
    }

    public void setVehicleroleid(String vehicleroleid) {
        this.vehicleroleid = vehicleroleid;
    }

    public String getRegistrationdate() {
        return registrationdate;
    }

    public void setRegistrationdate(String registrationdate) {
        this.registrationdate = registrationdate;
    }

    public String getVehiclecolor() {
        return vehiclecolor;
    }

    public void setVehiclecolor(String vehiclecolor) {
        this.vehiclecolor = vehiclecolor;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getPersonid() {
        return personid;
    }

    public void setPersonid(String personid) {
        this.personid = personid;
    }

    public String getTenantid() {
        return tenantid;
    }

    public void setTenantid(String tenantid) {
        this.tenantid = tenantid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getVehiclereq() {
        return vehiclereq;
    }

    public void setVehiclereq(String vehiclereq) {
        this.vehiclereq = vehiclereq;
    }

    public String getVehiclenatureid() {
        return vehiclenatureid;
    }

    public void setVehiclenatureid(String vehiclenatureid) {
        this.vehiclenatureid = vehiclenatureid;
    }

    public String getVehicleno() {
        return vehicleno;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngineid() {
        return engineid;
    }

    public void setEngineid(String engineid) {
        this.engineid = engineid;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    /**
     * Returns the stored list reference itself, so adding or removing entries through the result
     * changes this bean's list.
     */
    public List<DocumentlistBean> getDocumentlist() {
        return documentlist;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list also
     * show up in this bean.
     */
    public void setDocumentlist(List<DocumentlistBean> documentlist) {
        this.documentlist = documentlist;
    }

    /**
     * One entry of documentlist: a category string and a documentList field that holds one
     * DocumentListBean object, not a collection.
     */
    public static class DocumentlistBean implements Serializable {

        public String doccategory;
        /**
         * A single nested object that is null until set; its type name differs from the enclosing
         * class name only in the capital L of List.
         */
        public DocumentListBean documentList;

        public String getDoccategory() {
            return doccategory;
        }

        public void setDoccategory(String doccategory) {
            this.doccategory = doccategory;
        }

        /**
         * Returns the nested record itself, so changing its fields changes this entry.
         */
        public DocumentListBean getDocumentList() {
            return documentList;
        }

        public void setDocumentList(DocumentListBean documentList) {
            this.documentList = documentList;
        }

        /**
         * Describes one document as eight String fields; seqnum is text too, so comparing entries
         * by it as strings puts 10 before 9.
         */
        public static class DocumentListBean implements Serializable {

            public String seqnum;
            public String shortname;
            public String sourcecode;
            public String sourcetitle;
            public String doctype;
            public String described;
            /**
             * The file location is kept as plain text, and nothing here checks its format.
             */
            public String fileurl;
            public String mark;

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
