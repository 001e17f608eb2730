/*
 * Holds a tree of plain serializable records: the root points to three single records
 * (driverAuditBO, freeDriverBO, vehicleDetailBO) and two lists (documentlist and
 * driverVehicleBindingBOS). Data moves only by assignment. Each level has public fields, and some
 * also have getters and setters that read or write those same fields with no checks, copies or
 * conversion. No state is shared between instances and no call order is required. Every reference
 * starts as null and the two int seqnum fields start at 0 until something assigns them. Document
 * entries appear on two separate paths: the root's documentlist and the vehicle record's own
 * documentList, each a list of groups that hold their own entry lists.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new root has all five references null and
 * callers must null-check before walking into a child. No serialVersionUID is declared, so the JVM
 * derives one from the class structure. Adding, removing or retyping a field changes that value
 * and stops earlier serialized bytes from deserializing.
 */
public class AuthDriverBean implements Serializable {

    /**
     * The field is public, so reading or replacing it directly has exactly the same effect as
     * going through getDriverAuditBO and setDriverAuditBO.
     */
    public DriverAuditBOBean driverAuditBO;
    /**
     * Independent of driverAuditBO. Nothing copies values such as vehicleid or status between the
     * two records, so keeping them consistent is up to the code that fills the tree.
     */
    public FreeDriverBOBean freeDriverBO;
    /**
     * The only path to the vehicle-side audit record and the vehicle-side document groups, which
     * are nested inside this object rather than on the root.
     */
    public VehicleDetailBOBean vehicleDetailBO;
    /**
     * Serializing the root writes this list through whatever List implementation was assigned. The
     * element type is Serializable, but the list object itself must also be serializable, as
     * ArrayList is, or writing the root throws NotSerializableException. The lowercase l matters:
     * this is a different field from the documentList inside the vehicle record, and its element
     * type differs too.
     */
    public List<DocumentlistBean> documentlist;
    /**
     * Elements have no accessors and are reached only through their public fields. The same rule
     * as documentlist applies: the assigned list object must itself be serializable.
     */
    public List<DriverVehicleBindingBOSBean> driverVehicleBindingBOS;

    /**
     * Root getters return the stored reference itself, not a copy. Changes made through a returned
     * child or list therefore show up in this root, and the result is null when nothing was
     * assigned.
     */
    public DriverAuditBOBean getDriverAuditBO() {
        return driverAuditBO;
    }

    /**
     * Root setters store the given reference as is. Null is accepted and clears the child. The
     * caller keeps sharing the object, so its later edits are visible through this root.
     */
    public void setDriverAuditBO(DriverAuditBOBean driverAuditBO) {
        this.driverAuditBO = driverAuditBO;
    }

    public FreeDriverBOBean getFreeDriverBO() {
        return freeDriverBO;
    }

    public void setFreeDriverBO(FreeDriverBOBean freeDriverBO) {
        this.freeDriverBO = freeDriverBO;
    }

    public VehicleDetailBOBean getVehicleDetailBO() {
        return vehicleDetailBO;
    }

    public void setVehicleDetailBO(VehicleDetailBOBean vehicleDetailBO) {
        this.vehicleDetailBO = vehicleDetailBO;
    }

    /**
     * Returns the live list. Calling add on it when setDocumentlist was never called fails with
     * NullPointerException, so a list must be assigned first.
     */
    public List<DocumentlistBean> getDocumentlist() {
        return documentlist;
    }

    public void setDocumentlist(List<DocumentlistBean> documentlist) {
        this.documentlist = documentlist;
    }

    /**
     * The accessor keeps the field's trailing BOS exactly as written, so JavaBeans introspection
     * reports the property as driverVehicleBindingBOS.
     */
    public List<DriverVehicleBindingBOSBean> getDriverVehicleBindingBOS() {
        return driverVehicleBindingBOS;
    }

    public void setDriverVehicleBindingBOS(List<DriverVehicleBindingBOSBean> driverVehicleBindingBOS) {
        this.driverVehicleBindingBOS = driverVehicleBindingBOS;
    }

    /**
     * Flat record of String fields, each with a getter and a setter. It has the same fields as
     * vehicleAuditBO inside the vehicle record plus partyroleid, but the two are unrelated types.
     * Neither can be assigned to the other, so values must be copied field by field.
     */
    public static class DriverAuditBOBean implements Serializable {

        /**
         * Every value is a String, even where the name reads like a flag, id or timestamp. This
         * class neither parses nor validates them, so any format rule lives with whoever fills or
         * reads the record.
         */
        public String reason;
        public String driverid;
        /**
         * Whatever text is stored passes through unchanged, including null and the empty string.
         * Its meaning depends entirely on the code that interprets it.
         */
        public String deleted;
        public String vehicleroleid;
        public String partyroleid;
        public String vehiclenatureid;
        public String operator;
        public String auditid;
        public String tenantid;
        public String createduserid;
        /**
         * Both stamp fields are Strings, so ordering or comparing them depends on the text placed
         * in them, and nothing here enforces a format.
         */
        public String lastupdatedstamp;
        public String userid;
        public String operatorid;
        public String createdstamp;
        public String lastupdateduserid;
        /**
         * Nothing ties this vehicleid to the vehicleid fields on the vehicle record, its audit
         * record or the binding entries. Each holds only what was assigned to it.
         */
        public String vehicleid;
        public String status;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getDriverid() {
            return driverid;
        }

        public void setDriverid(String driverid) {
            this.driverid = driverid;
        }

        public String getDeleted() {
            return deleted;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public String getVehicleroleid() {
            return vehicleroleid;
        }

        public void setVehicleroleid(String vehicleroleid) {
            this.vehicleroleid = vehicleroleid;
        }

        public String getPartyroleid() {
            return partyroleid;
        }

        public void setPartyroleid(String partyroleid) {
            this.partyroleid = partyroleid;
        }

        public String getVehiclenatureid() {
            return vehiclenatureid;
        }

        public void setVehiclenatureid(String vehiclenatureid) {
            this.vehiclenatureid = vehiclenatureid;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getAuditid() {
            return auditid;
        }

        public void setAuditid(String auditid) {
            this.auditid = auditid;
        }

        public String getTenantid() {
            return tenantid;
        }

        public void setTenantid(String tenantid) {
            this.tenantid = tenantid;
        }

        public String getCreateduserid() {
            return createduserid;
        }

        public void setCreateduserid(String createduserid) {
            this.createduserid = createduserid;
        }

        public String getLastupdatedstamp() {
            return lastupdatedstamp;
        }

        public void setLastupdatedstamp(String lastupdatedstamp) {
            this.lastupdatedstamp = lastupdatedstamp;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getOperatorid() {
            return operatorid;
        }

        public void setOperatorid(String operatorid) {
            this.operatorid = operatorid;
        }

        public String getCreatedstamp() {
            return createdstamp;
        }

        public void setCreatedstamp(String createdstamp) {
            this.createdstamp = createdstamp;
        }

        public String getLastupdateduserid() {
            return lastupdateduserid;
        }

        public void setLastupdateduserid(String lastupdateduserid) {
            this.lastupdateduserid = lastupdateduserid;
        }

        public String getVehicleid() {
            return vehicleid;
        }

        public void setVehicleid(String vehicleid) {
            this.vehicleid = vehicleid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Larger flat record in the same style. Every field, including driverreq declared further
     * down, has a matching getter and setter. The accessors follow roughly alphabetical order
     * rather than field order.
     */
    public static class FreeDriverBOBean implements Serializable {

        /**
         * Paired fields ending in on and off, such as driverlicenseon and driverlicenseoff or
         * contracton and contractoff, are separate Strings. No code here checks how the two values
         * relate.
         */
        public String driverlicenseoff;
        public String inthedriver;
        public String getnetworkcarproofdate;
        public String driverlicenseon;
        public String taxidriver;
        public String commercialtype;
        public String idcard;
        public String deleted;
        public String username;
        public String account;
        public String getdriverlicensedate;
        public String mobile;
        public String vehicleno;
        public String roletypeid;
        public String operator;
        public String networkcarIssueorganization;
        public String licenseid;
        public String certificateno;
        public String reason;
        public String partyid;
        public String contractcompany;
        public String networkcarIssuedate;
        public String operatorid;
        public String tenantid;
        public String contractoff;
        public String networkcarproofoff;
        public String createduserid;
        public String lastupdatedstamp;
        public String networkcarproofon;
        public String personname;
        public String vehicleid;
        /**
         * state and status are independent fields. Setting one leaves the other untouched, and
         * nothing here derives one from the other.
         */
        public String state;
        public String lastupdateduserid;
        public String registerdate;
        public String contracton;
        public String status;
        public String createdstamp;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getCertificateno() {
            return certificateno;
        }

        public void setCertificateno(String certificateno) {
            this.certificateno = certificateno;
        }

        public String getCommercialtype() {
            return commercialtype;
        }

        public void setCommercialtype(String commercialtype) {
            this.commercialtype = commercialtype;
        }

        public String getContractcompany() {
            return contractcompany;
        }

        public void setContractcompany(String contractcompany) {
            this.contractcompany = contractcompany;
        }

        public String getContractoff() {
            return contractoff;
        }

        public void setContractoff(String contractoff) {
            this.contractoff = contractoff;
        }

        public String getContracton() {
            return contracton;
        }

        public void setContracton(String contracton) {
            this.contracton = contracton;
        }

        public String getCreatedstamp() {
            return createdstamp;
        }

        public void setCreatedstamp(String createdstamp) {
            this.createdstamp = createdstamp;
        }

        public String getCreateduserid() {
            return createduserid;
        }

        public void setCreateduserid(String createduserid) {
            this.createduserid = createduserid;
        }

        public String getDeleted() {
            return deleted;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public String getDriverlicenseoff() {
            return driverlicenseoff;
        }

        public void setDriverlicenseoff(String driverlicenseoff) {
            this.driverlicenseoff = driverlicenseoff;
        }

        public String getDriverlicenseon() {
            return driverlicenseon;
        }

        public void setDriverlicenseon(String driverlicenseon) {
            this.driverlicenseon = driverlicenseon;
        }

        /**
         * These accessors use a field declared just below them. Java resolves fields regardless of
         * declaration order, so this compiles and behaves like any other accessor, and moving the
         * declaration changes nothing.
         */
        public String getDriverreq() {
            return driverreq;
        }

        public void setDriverreq(String driverreq) {
            this.driverreq = driverreq;
        }

        public String driverreq;

        /**
         * The field name itself starts with get, so the getter becomes getGetdriverlicensedate.
         * JavaBeans introspection reports the property as getdriverlicensedate, and renaming
         * either the field or the accessor changes what bean-based tools see.
         */
        public String getGetdriverlicensedate() {
            return getdriverlicensedate;
        }

        public void setGetdriverlicensedate(String getdriverlicensedate) {
            this.getdriverlicensedate = getdriverlicensedate;
        }

        public String getGetnetworkcarproofdate() {
            return getnetworkcarproofdate;
        }

        public void setGetnetworkcarproofdate(String getnetworkcarproofdate) {
            this.getnetworkcarproofdate = getnetworkcarproofdate;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getInthedriver() {
            return inthedriver;
        }

        public void setInthedriver(String inthedriver) {
            this.inthedriver = inthedriver;
        }

        public String getLastupdatedstamp() {
            return lastupdatedstamp;
        }

        public void setLastupdatedstamp(String lastupdatedstamp) {
            this.lastupdatedstamp = lastupdatedstamp;
        }

        public String getLastupdateduserid() {
            return lastupdateduserid;
        }

        public void setLastupdateduserid(String lastupdateduserid) {
            this.lastupdateduserid = lastupdateduserid;
        }

        public String getLicenseid() {
            return licenseid;
        }

        public void setLicenseid(String licenseid) {
            this.licenseid = licenseid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNetworkcarIssuedate() {
            return networkcarIssuedate;
        }

        public void setNetworkcarIssuedate(String networkcarIssuedate) {
            this.networkcarIssuedate = networkcarIssuedate;
        }

        public String getNetworkcarIssueorganization() {
            return networkcarIssueorganization;
        }

        public void setNetworkcarIssueorganization(String networkcarIssueorganization) {
            this.networkcarIssueorganization = networkcarIssueorganization;
        }

        public String getNetworkcarproofoff() {
            return networkcarproofoff;
        }

        public void setNetworkcarproofoff(String networkcarproofoff) {
            this.networkcarproofoff = networkcarproofoff;
        }

        public String getNetworkcarproofon() {
            return networkcarproofon;
        }

        public void setNetworkcarproofon(String networkcarproofon) {
            this.networkcarproofon = networkcarproofon;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getOperatorid() {
            return operatorid;
        }

        public void setOperatorid(String operatorid) {
            this.operatorid = operatorid;
        }

        public String getPartyid() {
            return partyid;
        }

        public void setPartyid(String partyid) {
            this.partyid = partyid;
        }

        public String getPersonname() {
            return personname;
        }

        public void setPersonname(String personname) {
            this.personname = personname;
        }

        public String getRegisterdate() {
            return registerdate;
        }

        public void setRegisterdate(String registerdate) {
            this.registerdate = registerdate;
        }

        public String getRoletypeid() {
            return roletypeid;
        }

        public void setRoletypeid(String roletypeid) {
            this.roletypeid = roletypeid;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTaxidriver() {
            return taxidriver;
        }

        public void setTaxidriver(String taxidriver) {
            this.taxidriver = taxidriver;
        }

        public String getTenantid() {
            return tenantid;
        }

        public void setTenantid(String tenantid) {
            this.tenantid = tenantid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getVehicleid() {
            return vehicleid;
        }

        public void setVehicleid(String vehicleid) {
            this.vehicleid = vehicleid;
        }

        public String getVehicleno() {
            return vehicleno;
        }

        public void setVehicleno(String vehicleno) {
            this.vehicleno = vehicleno;
        }


    }

    /**
     * Record held by vehicleDetailBO. Among its plain String fields, only status has accessors
     * here; others such as vehicleno, vin or engineid are read and written only by direct field
     * access, which works because every field is public. Bean-based tools that rely on accessors
     * see only status, vehicleAuditBO and documentList.
     */
    public static class VehicleDetailBOBean implements Serializable {

        public String vehiclecolor;
        /**
         * commericialtype here and commercialtype in FreeDriverBOBean are separate fields on
         * separate types. Code that copies between them must use each exact spelling.
         */
        public String commericialtype;
        public String vehiclereq;
        public String totalmile;
        public String brand;
        public String fueltype;
        public String nextfixdate;
        public String gpsmodel;
        public String updateVehicleReq;
        public String vehicleno;
        public String model;
        public String ownerid;
        public String enginedisplace;
        public String deleted;
        public String platecolor;
        public String ownername;
        public String feeprintid;
        public String reason;
        public String faretype;
        public String userid;
        public String certifydatea;
        public String gpsbrand;
        public String notype;
        public String tenantid;
        public String fueltypename;
        public String vehicletype;
        public String transarea;
        public String vehiclenatureid;
        public String transdatestart;
        public String createduserid;
        public String brandid;
        public String lastupdatedstamp;
        public String seats;
        public String certificate;
        public String lastupdateduserid;
        public String roletypeid;
        public String transregisterdate;
        public String vehicleid;
        public String registerdate;
        public String transdatestop;
        public String gpsimei;
        public String state;
        public String transagency;
        public String vin;
        public String gpsinstalldate;
        public String address;
        public String fixstate;
        public String status;
        public String description;
        public String registrationdate;
        public String vehiclenature;
        public String personid;
        public String checkstate;
        public String certifydateb;
        public String companyid;
        public String createdstamp;
        public String doccategory;
        public String engineid;

        /**
         * Returns the nested audit reference directly. It is null until setVehicleAuditBO or a
         * direct assignment supplies one.
         */
        public vehicleAuditBO getVehicleAuditBO() {
            return vehicleAuditBO;
        }

        public void setVehicleAuditBO(vehicleAuditBO vehicleAuditBO) {
            this.vehicleAuditBO = vehicleAuditBO;
        }

        /**
         * The field name equals its type name vehicleAuditBO. Java keeps type and variable names
         * in separate namespaces, so this compiles: the bare name means the field in expressions
         * and the type in declarations.
         */
        public vehicleAuditBO vehicleAuditBO;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        /**
         * Has the same fields as DriverAuditBOBean except partyroleid, and no accessors, so values
         * are reached only through the public fields. Although its name starts lowercase, it is an
         * ordinary static nested class, created with new
         * AuthDriverBean.VehicleDetailBOBean.vehicleAuditBO().
         */
        public static class vehicleAuditBO implements Serializable {

            public String reason;
            public String driverid;
            public String deleted;
            public String vehicleroleid;
            public String vehiclenatureid;
            public String operator;
            public String auditid;
            public String tenantid;
            public String createduserid;
            public String lastupdatedstamp;
            public String userid;
            public String operatorid;
            public String createdstamp;
            public String lastupdateduserid;
            public String vehicleid;
            public String status;


        }

        /**
         * Note the capital L. This getDocumentList returns the vehicle record's own document
         * groups and is separate from the root's getDocumentlist.
         */
        public List<DocumentListBeanX> getDocumentList() {
            return documentList;
        }

        public void setDocumentList(List<DocumentListBeanX> documentList) {
            this.documentList = documentList;
        }

        /**
         * Its element type DocumentListBeanX has the same shape as the root's DocumentlistBean
         * (doccategory, keyid and a list of entries) but is a distinct class. A list of one cannot
         * be assigned to a field of the other.
         */
        public List<DocumentListBeanX> documentList;

        /**
         * Each group holds a doccategory, a keyid and a list of entries. keyid has no accessor.
         * Nothing checks that the entries' own doccategory values match the group's.
         */
        public static class DocumentListBeanX implements Serializable {

            public String doccategory;
            public List<DocumentListBean> documentList;
            public String keyid;

            public String getDoccategory() {
                return doccategory;
            }

            public void setDoccategory(String doccategory) {
                this.doccategory = doccategory;
            }

            public List<DocumentListBean> getDocumentList() {
                return documentList;
            }

            public void setDocumentList(List<DocumentListBean> documentList) {
                this.documentList = documentList;
            }

            /**
             * Has the same fields as DocumentListBeanXX, but only fileurl has accessors, so every
             * other value is read or written through its public field. Neither entry type extends
             * the other, so copying between them is field by field.
             */
            public static class DocumentListBean implements Serializable {

                public String parentid;
                public String userid;
                public String docidList;
                public String sourcecode;
                public String createduserid;
                public String doccategory;
                public String relationid;
                /**
                 * seqnum is the only primitive here, so it cannot hold null and reads 0 when never
                 * set. An entry created with new and given only a fileurl therefore reports seqnum
                 * 0, which callers cannot tell apart from an explicit 0.
                 */
                public int seqnum;
                public String deleted;
                public String sourcetitle;
                public String conditionList;
                public String lastupdateduserid;
                public String filesize;
                public String tenantid;
                public String treepathList;
                public String described;
                public String createdstamp;
                public String shortname;
                public String docid;
                public String oldtreepath;
                public String mark;
                public String keyid;
                public String lastupdatedstamp;
                public String doctype;
                /**
                 * This documentList is a String, unlike the List-typed documentList one level up
                 * in DocumentListBeanX. The names match but the types do not, so code walking the
                 * tree must not treat this one as a nested list.
                 */
                public String documentList;
                public String treepath;
                public String fileurl;

                public String getFileurl() {
                    return fileurl;
                }

                public void setFileurl(String fileurl) {
                    this.fileurl = fileurl;
                }
            }
        }
    }

    /**
     * Group type for the root's documentlist. It mirrors DocumentListBeanX but holds
     * DocumentListBeanXX entries, which have a getter and a setter for every field. keyid, as in
     * the other group type, has no accessor.
     */
    public static class DocumentlistBean implements Serializable {

        public String doccategory;
        /**
         * Null until assigned. The getter returns this same reference, so appending through it
         * changes the group directly.
         */
        public List<DocumentListBeanXX> documentList;
        public String keyid;

        public String getDoccategory() {
            return doccategory;
        }

        public void setDoccategory(String doccategory) {
            this.doccategory = doccategory;
        }

        public List<DocumentListBeanXX> getDocumentList() {
            return documentList;
        }

        public void setDocumentList(List<DocumentListBeanXX> documentList) {
            this.documentList = documentList;
        }

        /**
         * Entry type with a getter and setter for every field. shortname, docid and oldtreepath
         * are declared at the end of the class, after their accessors. Declaration order makes no
         * difference to access or serialization, so they behave like the other fields.
         */
        public static class DocumentListBeanXX implements Serializable {

            public String parentid;
            public String userid;
            public String docidList;
            public String sourcecode;
            public String createduserid;
            public String doccategory;
            public String relationid;
            /**
             * Same int default as the vehicle-side entry: 0 when unset. If a caller sorts entries
             * by getSeqnum, an unset entry and one explicitly numbered 0 compare equal. For
             * seqnums 2, 0 (unset) and 0, the two zeros end up together ahead of 2.
             */
            public int seqnum;
            public String deleted;
            public String sourcetitle;
            public String conditionList;
            public String lastupdateduserid;
            public String filesize;
            public String tenantid;
            public String treepathList;
            public String described;
            public String createdstamp;
            public String mark;
            public String keyid;
            public String lastupdatedstamp;
            public String doctype;
            /**
             * String-typed, although the enclosing DocumentlistBean has a List field of the same
             * name. The getter and setter below work with this String.
             */
            public String documentList;
            public String treepath;
            public String fileurl;

            public String getCreateduserid() {
                return createduserid;
            }

            public void setCreateduserid(String createduserid) {
                this.createduserid = createduserid;
            }

            public int getSeqnum() {
                return seqnum;
            }

            public void setSeqnum(int seqnum) {
                this.seqnum = seqnum;
            }

            public String getRelationid() {
                return relationid;
            }

            public void setRelationid(String relationid) {
                this.relationid = relationid;
            }

            public String getSourcetitle() {
                return sourcetitle;
            }

            public void setSourcetitle(String sourcetitle) {
                this.sourcetitle = sourcetitle;
            }

            public String getFilesize() {
                return filesize;
            }

            public void setFilesize(String filesize) {
                this.filesize = filesize;
            }

   public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

  public String getParentid() {
                return parentid;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }


            public String getSourcecode() {
                return sourcecode;
            }

            public void setSourcecode(String sourcecode) {
                this.sourcecode = sourcecode;
            }

            public String getDoccategory() {
                return doccategory;
            }

            public void setDoccategory(String doccategory) {
                this.doccategory = doccategory;
            }

            public String getConditionList() {
                return conditionList;
            }

            public void setConditionList(String conditionList) {
                this.conditionList = conditionList;
            }

            public String getTenantid() {
                return tenantid;
            }

            public void setTenantid(String tenantid) {
                this.tenantid = tenantid;
            }

            public String getTreepathList() {
                return treepathList;
            }

            public void setTreepathList(String treepathList) {
                this.treepathList = treepathList;
            }

            public String getDescribed() {
                return described;
            }

            public void setDescribed(String described) {
                this.described = described;
            }

            public String getCreatedstamp() {
                return createdstamp;
            }

            public void setCreatedstamp(String createdstamp) {
                this.createdstamp = createdstamp;
            }


            public String getDocid() {
                return docid;
            }

            public void setDocid(String docid) {
                this.docid = docid;
            }

            public String getOldtreepath() {
                return oldtreepath;
            }

            public void setOldtreepath(String oldtreepath) {
                this.oldtreepath = oldtreepath;

            }

            public String getTreepath() {
                return treepath;
            }

            public void setTreepath(String treepath) {
                this.treepath = treepath;
            }

            public String getDocidList() {
                return docidList;
            }

            public void setDocidList(String docidList) {
                this.docidList = docidList;
            }

            public String getKeyid() {
                return keyid;
            }

            public void setKeyid(String keyid) {
                this.keyid = keyid;
            }

            public String getLastupdatedstamp() {
                return lastupdatedstamp;
            }

            public void setLastupdatedstamp(String lastupdatedstamp) {
                this.lastupdatedstamp = lastupdatedstamp;
            }

              public String getShortname() {
                return shortname;
            }

            public void setShortname(String shortname) {
                this.shortname = shortname;
            }

            public String getDoctype() {
                return doctype;
            }

            public void setDoctype(String doctype) {
                this.doctype = doctype;
            }

            public String getDeleted() {
                return deleted;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            /**
             * Returns the String field, not a list, while the enclosing group's getDocumentList
             * returns List<DocumentListBeanXX>. Sharing the method name with different return
             * types is fine because the methods belong to different classes.
             */
            public String getDocumentList() {
                return documentList;
            }

            public void setDocumentList(String documentList) {
                this.documentList = documentList;
            }

            public String getLastupdateduserid() {
                return lastupdateduserid;
            }

            public void setLastupdateduserid(String lastupdateduserid) {
                this.lastupdateduserid = lastupdateduserid;
            }

public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getFileurl() {
                return fileurl;
            }

            public void setFileurl(String fileurl) {
                this.fileurl = fileurl;
            }

            /**
             * Ordinary instance fields like the rest, despite sitting below their accessors. Each
             * starts null until set directly or through its setter.
             */
            public String shortname;
            public String docid;
            public String oldtreepath;
        }
    }

    /**
     * Element type of the root's driverVehicleBindingBOS list. It has no getters or setters, so
     * accessor-based tools find no properties of its own. Direct field access and Java
     * serialization still cover every field, since all are public and non-transient.
     */
    public static class DriverVehicleBindingBOSBean implements Serializable {

        /**
         * Names such as vehicleid, driverid, status and brand repeat fields on other records in
         * this tree, but nothing links them. Each binding entry holds only what was assigned to it
         * and looks nothing up in the other records.
         */
        public String status;
        public String drivername;
        public String operatorid;
        public String driverid;
        public String reason;
        public String operator;
        public String vehicleid;
        public String brand;
        public String vehicleroleid;
        public String tenantid;
        public String lastupdateduserid;
        public String engineid;
        public String partyroleid;
        public String vehiclenature;
        public String lastupdatedstamp;
        public String createdstamp;
        public String deleted;
        public String createduserid;
        public String vehicleno;
        public String bindingid;
        public String model;
    }
}
