/*
 * Holds a three-level nested record: a TraverDetailData wraps one DatasBean, whose documentlist
 * holds DocumentlistBean entries, each of which holds a list of DocumentListBean entries. Values
 * go in only through setters and come out only through getters, with no validation, conversion or
 * copying. As a result, every reference field stays null until it is set, the two int fields start
 * at 0, and each list is shared by reference with whoever supplied it. No method depends on any
 * other, so setters can be called in any order and a partly filled object is still legal.
 */
package com.allatia.yaqi.ui.driverHome.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance has datas, flag and
 * serverTime null and totalcount 0 until its setters run.
 */
public class TraverDetailData extends BaseBean {

    /**
     * Nothing creates this nested object. A chain like getDatas().getDriverid() throws
     * NullPointerException unless setDatas was called first with a non-null value.
     */
    private DatasBean datas;
    /**
     * As a primitive int this reads 0 both when it was never set and when it was set to 0, so the
     * two cases can't be told apart. Nothing here compares it with the size of any list.
     */
    private int totalcount;
    private String flag;
    /**
     * Typed as Object, so it accepts a value of any type. A caller must check the runtime type
     * before casting, or the cast fails with ClassCastException.
     */
    private Object serverTime;

    /**
     * Returns the stored reference itself, so calling setters on the returned DatasBean changes
     * the DatasBean that this object holds.
     */
    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Object getServerTime() {
        return serverTime;
    }

    public void setServerTime(Object serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Being a static nested class, it can be built and filled without any TraverDetailData
     * instance and attached later through setDatas.
     */
    public static class DatasBean {

        private String roletypeid;
        /**
         * String and Object fields are mixed in this block. For example, driverlicenseon is a
         * String while its neighbour driverlicenseoff is an Object, so code reading the pair must
         * handle each type on its own.
         */
        private String driverreq;
        private String licenseid;
        private String getdriverlicensedate;
        private String driverlicenseon;
        /**
         * Comparing this Object field with the String driverlicenseon needs a cast or toString
         * first. Calling toString on a null value throws NullPointerException.
         */
        private Object driverlicenseoff;
        private Object taxidriver;
        private Object certificateno;
        private Object getnetworkcarproofdate;
        private Object networkcarproofon;
        private Object networkcarproofoff;
        private Object registerdate;
        private Object commercialtype;
        private Object contractcompany;
        private Object contracton;
        private Object contractoff;
        /**
         * Kept as Object, unlike status below, which is a String. Code that compares the two must
         * convert one of them first.
         */
        private Object state;
        private Object inthedriver;
        private String status;
        private String driverid;
        private String personid;
        private Object networkcarissueorganization;
        private Object networkcarissuedate;
        private String tenantid;
        private String lastupdateduserid;
        /**
         * The created and lastupdated stamps are plain Strings that are stored as given. Nothing
         * here parses or checks them, so any date arithmetic has to parse them elsewhere.
         */
        private String lastupdatedstamp;
        private String createduserid;
        private String createdstamp;
        /**
         * A String rather than a boolean, so a test on it is a string comparison. An unset value
         * is null, not false.
         */
        private String deleted;
        private Object deviceToken;
        private String firstname;
        /**
         * Object-typed like username, loginname and userid, so the same cast-after-type-check rule
         * applies before these are used as text or numbers.
         */
        private Object phone;
        private Object gender;
        private String idcard;
        private String vehicleno;
        private Object username;
        private Object loginname;
        private Object platecolor;
        private Object seats;
        private Object brandid;
        private String brand;
        private Object model;
        private String vehiclecolor;
        private Object roletypecode;
        private Object userid;
        /**
         * Can be null, and nothing here replaces null with an empty list. Iterating it without a
         * null check throws NullPointerException.
         */
        private List<DocumentlistBean> documentlist;

        public String getRoletypeid() {
            return roletypeid;
        }

        public void setRoletypeid(String roletypeid) {
            this.roletypeid = roletypeid;
        }

        public String getDriverreq() {
            return driverreq;
        }

        public void setDriverreq(String driverreq) {
            this.driverreq = driverreq;
        }

        public String getLicenseid() {
            return licenseid;
        }

        public void setLicenseid(String licenseid) {
            this.licenseid = licenseid;
        }

        public String getGetdriverlicensedate() {
            return getdriverlicensedate;
        }

        public void setGetdriverlicensedate(String getdriverlicensedate) {
            this.getdriverlicensedate = getdriverlicensedate;
        }

        public String getDriverlicenseon() {
            return driverlicenseon;
        }

        public void setDriverlicenseon(String driverlicenseon) {
            this.driverlicenseon = driverlicenseon;
        }

        public Object getDriverlicenseoff() {
            return driverlicenseoff;
        }

        public void setDriverlicenseoff(Object driverlicenseoff) {
            this.driverlicenseoff = driverlicenseoff;
        }

        public Object getTaxidriver() {
            return taxidriver;
        }

        public void setTaxidriver(Object taxidriver) {
            this.taxidriver = taxidriver;
        }

        public Object getCertificateno() {
            return certificateno;
        }

        public void setCertificateno(Object certificateno) {
            this.certificateno = certificateno;
        }

        public Object getGetnetworkcarproofdate() {
            return getnetworkcarproofdate;
        }

        public void setGetnetworkcarproofdate(Object getnetworkcarproofdate) {
            this.getnetworkcarproofdate = getnetworkcarproofdate;
        }

        public Object getNetworkcarproofon() {
            return networkcarproofon;
        }

        public void setNetworkcarproofon(Object networkcarproofon) {
            this.networkcarproofon = networkcarproofon;
        }

        public Object getNetworkcarproofoff() {
            return networkcarproofoff;
        }

        public void setNetworkcarproofoff(Object networkcarproofoff) {
            this.networkcarproofoff = networkcarproofoff;
        }

        public Object getRegisterdate() {
            return registerdate;
        }

        public void setRegisterdate(Object registerdate) {
            this.registerdate = registerdate;
        }

        public Object getCommercialtype() {
            return commercialtype;
        }

        public void setCommercialtype(Object commercialtype) {
            this.commercialtype = commercialtype;
        }

        public Object getContractcompany() {
            return contractcompany;
        }

        public void setContractcompany(Object contractcompany) {
            this.contractcompany = contractcompany;
        }

        public Object getContracton() {
            return contracton;
        }

        public void setContracton(Object contracton) {
            this.contracton = contracton;
        }

        public Object getContractoff() {
            return contractoff;
        }

        public void setContractoff(Object contractoff) {
            this.contractoff = contractoff;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getInthedriver() {
            return inthedriver;
        }

        public void setInthedriver(Object inthedriver) {
            this.inthedriver = inthedriver;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDriverid() {
            return driverid;
        }

        public void setDriverid(String driverid) {
            this.driverid = driverid;
        }

        public String getPersonid() {
            return personid;
        }

        public void setPersonid(String personid) {
            this.personid = personid;
        }

        public Object getNetworkcarissueorganization() {
            return networkcarissueorganization;
        }

        public void setNetworkcarissueorganization(Object networkcarissueorganization) {
            this.networkcarissueorganization = networkcarissueorganization;
        }

        public Object getNetworkcarissuedate() {
            return networkcarissuedate;
        }

        public void setNetworkcarissuedate(Object networkcarissuedate) {
            this.networkcarissuedate = networkcarissuedate;
        }

        public String getTenantid() {
            return tenantid;
        }

        public void setTenantid(String tenantid) {
            this.tenantid = tenantid;
        }

        public String getLastupdateduserid() {
            return lastupdateduserid;
        }

        public void setLastupdateduserid(String lastupdateduserid) {
            this.lastupdateduserid = lastupdateduserid;
        }

        public String getLastupdatedstamp() {
            return lastupdatedstamp;
        }

        public void setLastupdatedstamp(String lastupdatedstamp) {
            this.lastupdatedstamp = lastupdatedstamp;
        }

        public String getCreateduserid() {
            return createduserid;
        }

        public void setCreateduserid(String createduserid) {
            this.createduserid = createduserid;
        }

        public String getCreatedstamp() {
            return createdstamp;
        }

        public void setCreatedstamp(String createdstamp) {
            this.createdstamp = createdstamp;
        }

        public String getDeleted() {
            return deleted;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public Object getDeviceToken() {
            return deviceToken;
        }

        public void setDeviceToken(Object deviceToken) {
            this.deviceToken = deviceToken;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public Object getGender() {
            return gender;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getVehicleno() {
            return vehicleno;
        }

        public void setVehicleno(String vehicleno) {
            this.vehicleno = vehicleno;
        }

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        public Object getLoginname() {
            return loginname;
        }

        public void setLoginname(Object loginname) {
            this.loginname = loginname;
        }

        public Object getPlatecolor() {
            return platecolor;
        }

        public void setPlatecolor(Object platecolor) {
            this.platecolor = platecolor;
        }

        public Object getSeats() {
            return seats;
        }

        public void setSeats(Object seats) {
            this.seats = seats;
        }

        public Object getBrandid() {
            return brandid;
        }

        public void setBrandid(Object brandid) {
            this.brandid = brandid;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public Object getModel() {
            return model;
        }

        public void setModel(Object model) {
            this.model = model;
        }

        public String getVehiclecolor() {
            return vehiclecolor;
        }

        public void setVehiclecolor(String vehiclecolor) {
            this.vehiclecolor = vehiclecolor;
        }

        public Object getRoletypecode() {
            return roletypecode;
        }

        public void setRoletypecode(Object roletypecode) {
            this.roletypecode = roletypecode;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        /**
         * Hands out the live list. Adding or removing entries through the result changes this
         * DatasBean's contents directly.
         */
        public List<DocumentlistBean> getDocumentlist() {
            return documentlist;
        }

        /**
         * Stores the caller's list without copying it, so later changes the caller makes to that
         * list show through getDocumentlist.
         */
        public void setDocumentlist(List<DocumentlistBean> documentlist) {
            this.documentlist = documentlist;
        }

        /**
         * Pairs a doccategory and a keyid with a nested list of entries. Its name differs from the
         * inner DocumentListBean only in the case of one letter, so imports and references must
         * match the case exactly.
         */
        public static class DocumentlistBean {

            private String doccategory;
            /**
             * The nested DocumentListBean entries also carry their own keyid and doccategory
             * fields. Nothing here keeps those values equal to the ones at this level.
             */
            private String keyid;
            /**
             * Here documentList is a List of entries, whereas the field with the same name inside
             * DocumentListBean is a single String. The getters share the name getDocumentList but
             * return different types.
             */
            private List<DocumentListBean> documentList;

            public String getDoccategory() {
                return doccategory;
            }

            public void setDoccategory(String doccategory) {
                this.doccategory = doccategory;
            }

            public String getKeyid() {
                return keyid;
            }

            public void setKeyid(String keyid) {
                this.keyid = keyid;
            }

            /**
             * Returns the stored list reference, so changes made through it are visible to every
             * holder of this DocumentlistBean.
             */
            public List<DocumentListBean> getDocumentList() {
                return documentList;
            }

            /**
             * Keeps the passed list as is. Passing null makes getDocumentList return null.
             */
            public void setDocumentList(List<DocumentListBean> documentList) {
                this.documentList = documentList;
            }

            /**
             * Every field of this innermost entry is a String except seqnum, so each value comes
             * back exactly as it was set, with no parsing.
             */
            public static class DocumentListBean {

                private String createduserid;
                /**
                 * Defaults to 0 when never set. Nothing here sorts by it, so the entries keep
                 * whatever order their list already has.
                 */
                private int seqnum;
                private String relationid;
                private String sourcetitle;
                private String filesize;
                private String userid;
                private String parentid;
                private String sourcecode;
                private String doccategory;
                /**
                 * Although named like a collection, conditionList holds one String, as do
                 * treepathList and docidList. Nothing here splits them into separate items.
                 */
                private String conditionList;
                private String tenantid;
                private String treepathList;
                private String described;
                private String createdstamp;
                private String docid;
                /**
                 * treepath and oldtreepath are separate, independent Strings. Setting one leaves
                 * the other unchanged.
                 */
                private String oldtreepath;
                private String treepath;
                private String docidList;
                private String keyid;
                private String lastupdatedstamp;
                private String shortname;
                private String doctype;
                private String deleted;
                /**
                 * A single String, unlike the List field with the same name one level up.
                 */
                private String documentList;
                /**
                 * Stored and returned unchanged, with no format check. A caller that opens it must
                 * handle null or malformed values itself.
                 */
                private String fileurl;
                private String lastupdateduserid;
                private String mark;

                public String getCreateduserid() {
                    return createduserid;
                }

                public void setCreateduserid(String createduserid) {
                    this.createduserid = createduserid;
                }

                /**
                 * Returns 0 for an entry whose seqnum was never set, the same as for an entry set
                 * to 0.
                 */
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

                public String getDocumentList() {
                    return documentList;
                }

                public void setDocumentList(String documentList) {
                    this.documentList = documentList;
                }

                public String getFileurl() {
                    return fileurl;
                }

                public void setFileurl(String fileurl) {
                    this.fileurl = fileurl;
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
            }
        }
    }
}
