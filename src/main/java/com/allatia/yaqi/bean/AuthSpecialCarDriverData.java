/*
 * Holds one driver record reply as a tree of plain holders. The top object keeps a single
 * DatasBean, with totalcount, flag and serverTime beside it. DatasBean keeps person, licence,
 * vehicle, contract and audit fields plus a list of DocumentlistBean entries, and each entry wraps
 * one DocumentListBean describing a stored file. Every method only reads or writes its own field,
 * so nothing is validated, converted or defaulted beyond Java's own defaults. A reader walks
 * downward through getDatas, getDocumentlist and each entry's getDocumentList, checking for null
 * at each step.
 */
package com.allatia.yaqi.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/**
 * Only one DatasBean is held, so totalcount is a separate stored number; no code here ties it to
 * datas or to the size of any list.
 */
public class AuthSpecialCarDriverData extends BaseBean {

    /**
     * Null until setDatas runs, so a chain such as getDatas().getDriverid() throws
     * NullPointerException on a bean that was never filled.
     */
    private DatasBean datas;
    /**
     * Starts at 0, so an unset count and a real count of zero read the same.
     */
    private int totalcount;
    /**
     * Stored as a String with no check, so any value, including null, is kept and read back
     * unchanged.
     */
    private String flag;
    /**
     * Typed Object, unlike the String serverTime in CalculateFareData, so a caller must check the
     * runtime type before treating it as text or a number.
     */
    private Object serverTime;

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
     * Static, so it can be built with new AuthSpecialCarDriverData.DatasBean() and needs no outer
     * instance. About half of its fields are typed Object, and their getters hand back whatever
     * was stored. Code that needs a string should call toString on a non-null value or test with
     * instanceof rather than cast blindly. The String fields can be used directly but may still be
     * null.
     */
    public static class DatasBean {

        /**
         * From brand through vehiclecolor, the vehicle and contract fields are all Object, so none
         * of them has a fixed type that callers can rely on.
         */
        private Object brand;
        private Object brandid;
        private Object certificateno;
        private Object commercialtype;
        private Object contractcompany;
        private Object contractoff;
        private Object contracton;
        /**
         * Stamps are kept as raw String and nothing here parses them, so their format is whatever
         * was set and comparing them only compares text.
         */
        private String createdstamp;
        private String createduserid;
        private String deleted;
        private Object deviceToken;
        /**
         * Identifiers are Strings, so compare them with equals; == checks object identity and can
         * fail for equal text.
         */
        private String driverid;
        private Object driverlicenseoff;
        /**
         * driverlicenseon is a String while its partner driverlicenseoff is an Object, so the two
         * need different handling when read together.
         */
        private String driverlicenseon;
        private String driverreq;
        private Object firstname;
        private Object gender;
        private String getdriverlicensedate;
        private Object getnetworkcarproofdate;
        private Object idcard;
        private Object inthedriver;
        private String lastupdatedstamp;
        private Object lastupdateduserid;
        private String licenseid;
        private Object model;
        private Object networkcarissuedate;
        private Object networkcarissueorganization;
        private Object networkcarproofoff;
        private Object networkcarproofon;
        private String personid;
        private Object phone;
        private Object platecolor;
        private Object registerdate;
        private String roletypecode;
        private String roletypeid;
        private Object seats;
        private Object state;
        private String status;
        private Object taxidriver;
        /**
         * Separate from the tenantid and userid on each DocumentlistBean; nothing here keeps those
         * copies equal.
         */
        private String tenantid;
        private String userid;
        private Object vehiclecolor;
        private Object vehicleno;
        /**
         * Null until setDocumentlist runs; an empty list and a missing list are different states,
         * and a reader must handle both.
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

        /**
         * The field itself begins with "get", so the accessor reads getGet...; bean property tools
         * that strip the get prefix see a property named getdriverlicensedate.
         */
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

        /**
         * Has the same doubled prefix as getGetdriverlicensedate, giving a property named
         * getnetworkcarproofdate, which is distinct from networkcarproofon and networkcarproofoff
         * below.
         */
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

        public Object getLastupdateduserid() {
            return lastupdateduserid;
        }

        public void setLastupdateduserid(Object lastupdateduserid) {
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

        /**
         * deleted is a String, not a boolean, so any text, including null, is kept and the caller
         * decides how to interpret it.
         */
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

        public Object getFirstname() {
            return firstname;
        }

        public void setFirstname(Object firstname) {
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

        public Object getIdcard() {
            return idcard;
        }

        public void setIdcard(Object idcard) {
            this.idcard = idcard;
        }

        public Object getVehicleno() {
            return vehicleno;
        }

        public void setVehicleno(Object vehicleno) {
            this.vehicleno = vehicleno;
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

        public Object getBrand() {
            return brand;
        }

        public void setBrand(Object brand) {
            this.brand = brand;
        }

        public Object getModel() {
            return model;
        }

        public void setModel(Object model) {
            this.model = model;
        }

        public Object getVehiclecolor() {
            return vehiclecolor;
        }

        public void setVehiclecolor(Object vehiclecolor) {
            this.vehiclecolor = vehiclecolor;
        }

        public String getRoletypecode() {
            return roletypecode;
        }

        public void setRoletypecode(String roletypecode) {
            this.roletypecode = roletypecode;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean.
         */
        public List<DocumentlistBean> getDocumentlist() {
            return documentlist;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setDocumentlist(List<DocumentlistBean> documentlist) {
            this.documentlist = documentlist;
        }

        /**
         * Each entry pairs a doccategory and its own keyid, tenantid and userid with exactly one
         * DocumentListBean, held as a single object rather than a collection.
         */
        public static class DocumentlistBean {

            private String doccategory;
            /**
             * Differs from DatasBean's documentlist only by the capital L: documentlist is the
             * List of these entries, while documentList here is one nested DocumentListBean.
             */
            private DocumentListBean documentList;
            private String keyid;
            private String tenantid;
            private String userid;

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

            public String getKeyid() {
                return keyid;
            }

            public void setKeyid(String keyid) {
                this.keyid = keyid;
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
             * Every field is a String, including seqnum, so ordering by it compares text. For
             * example, "10".compareTo("9") is negative, which puts 10 before 9 unless the caller
             * parses the numbers first.
             */
            public static class DocumentListBean {

                private String described;
                private String doctype;
                /**
                 * fileurl is stored as given; no format or reachability check happens here.
                 */
                private String fileurl;
                private String seqnum;
                private String sourcecode;
                private String sourcetitle;

                public String getDescribed() {
                    return described;
                }

                public void setDescribed(String described) {
                    this.described = described;
                }

                public String getDoctype() {
                    return doctype;
                }

                public void setDoctype(String doctype) {
                    this.doctype = doctype;
                }

                public String getFileurl() {
                    return fileurl;
                }

                public void setFileurl(String fileurl) {
                    this.fileurl = fileurl;
                }

                public String getSeqnum() {
                    return seqnum;
                }

                public void setSeqnum(String seqnum) {
                    this.seqnum = seqnum;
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
            }
        }
    }
}
