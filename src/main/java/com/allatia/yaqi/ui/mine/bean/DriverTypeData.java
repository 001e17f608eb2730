/*
 * Holds one response-shaped object graph as plain mutable fields: the top level carries datas,
 * totalcount and flag; datas groups three nested records reached through getDriver, getFreedriver
 * and getMotorman; and each of those records carries the same thirty field names. Every method
 * only reads or writes its own field, with no checks, conversions or side effects, so whatever
 * fills the objects decides every value. The three records differ in which fields are typed String
 * and which Object, so code that reads a field must match the record it came from.
 */
package com.allatia.yaqi.ui.mine.bean;

import com.allatia.yaqi.base.BaseBean;

/**
 * Adds only three fields to BaseBean and leaves anything inherited untouched, so a change to the
 * superclass reaches every instance of this type as well.
 */
public class DriverTypeData extends BaseBean{

    /**
     * Starts null and stays null until setDatas is called, so a reader must check it before
     * calling getDriver, getFreedriver or getMotorman on it.
     */
    private DatasBean datas;
    /**
     * A primitive int, so it reads 0 when never set rather than null; nothing here ties it to how
     * many of the three nested records are present.
     */
    private int totalcount;
    /**
     * Kept as raw text with no allowed values enforced; comparing it needs a null check because it
     * starts null.
     */
    private String flag;

    /**
     * Returns the stored DatasBean reference itself, not a copy, so edits made through the
     * returned object change this object's data.
     */
    public DatasBean getDatas() {
        return datas;
    }

    /**
     * Accepts null and replaces any earlier value outright; the old DatasBean is not merged with
     * the new one.
     */
    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Yields 0 both when the count really is zero and when it was never set, so those two cases
     * cannot be told apart from here.
     */
    public int getTotalcount() {
        return totalcount;
    }

    /**
     * Stores the int as given, including negative values, since nothing bounds it.
     */
    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    /**
     * Returns the stored text unchanged, or null if setFlag was never called or was called with
     * null.
     */
    public String getFlag() {
        return flag;
    }

    /**
     * No trimming or case folding happens, so later comparisons must match the exact text passed
     * in.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Static, so it can be created on its own without an enclosing DriverTypeData; it just bundles
     * the three records, any of which may be null.
     */
    public static class DatasBean {

        /**
         * Typed as DriverBean, whose state field is a String, unlike the other two records.
         */
        private DriverBean driver;
        /**
         * Typed as FreedriverBean, the record whose timestamp, role type and license fields use
         * different types from the other two.
         */
        private FreedriverBean freedriver;
        /**
         * Typed as MotormanBean, whose field types match DriverBean except that state is Object.
         */
        private MotormanBean motorman;

        /**
         * Returns null when no motorman record was stored; callers reading fields from it should
         * test for that first.
         */
        public MotormanBean getMotorman() {
            return motorman;
        }

        /**
         * Replaces the whole record; passing null clears it, and the other two records are not
         * touched.
         */
        public void setMotorman(MotormanBean motorman) {
            this.motorman = motorman;
        }

        /**
         * Returns the stored FreedriverBean or null; because its field types differ, reading its
         * getters with DriverBean habits, such as assigning getDriverlicenseon to a String, will
         * not compile.
         */
        public FreedriverBean getFreedriver() {
            return freedriver;
        }

        /**
         * Only this slot changes; a DatasBean can hold all three records at once, one, or none, as
         * nothing here makes them exclusive.
         */
        public void setFreedriver(FreedriverBean freedriver) {
            this.freedriver = freedriver;
        }


        /**
         * Returns null until setDriver is called; the driver record is the only one whose getState
         * returns a String.
         */
        public DriverBean getDriver() {
            return driver;
        }

        /**
         * Stores the reference as given; later changes to the passed DriverBean show through
         * getDriver, since no copy is taken.
         */
        public void setDriver(DriverBean driver) {
            this.driver = driver;
        }

        /**
         * Static nested record with thirty private fields and a getter and setter for each; the
         * getters hand back the stored value as is, so Object-typed ones must be checked with
         * instanceof before any cast.
         */
        public static class DriverBean {

            /**
             * Fields typed Object carry no type promise, so their runtime class depends entirely
             * on what sets them; a caller that casts one, for example to String, fails with
             * ClassCastException if some other type was stored.
             */
            private Object certificateno;
            private Object commercialtype;
            private Object contractcompany;
            private Object contractoff;
            private Object contracton;
            /**
             * createdstamp is raw text, not a parsed value, so any ordering or comparison by it
             * depends on the text format chosen by whoever sets it.
             */
            private String createdstamp;
            private String createduserid;
            private String deleted;
            private String driverid;
            private Object driverlicenseoff;
            private String driverlicenseon;
            private String driverreq;
            private String getdriverlicensedate;
            private Object getnetworkcarproofdate;
            private String incoming;
            private Object inthedriver;
            /**
             * In this record lastupdatedstamp and lastupdateduserid are Object, while
             * FreedriverBean declares the same two names as String.
             */
            private Object lastupdatedstamp;
            private Object lastupdateduserid;
            private String licenseid;
            private Object networkcarissuedate;
            private Object networkcarissueorganization;
            private Object networkcarproofoff;
            private Object networkcarproofon;
            private String personid;
            private Object registerdate;
            private String roletypeid;
            /**
             * String here but Object in MotormanBean and FreedriverBean, so code shared across the
             * records cannot call getState and treat the result as a String for all three.
             */
            private String state;
            private String status;
            private Object taxidriver;
            private String tenantid;

            /**
             * Plain accessor; every getter in this record returns its field directly with no
             * default, so each returns null until the matching setter runs.
             */
            public String getIncoming() {
                return incoming;
            }

            public void setIncoming(String incoming) {
                this.incoming = incoming;
            }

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
             * Because the field name itself begins with get, this accessor reads
             * getGetdriverlicensedate; renaming the field means renaming both accessors to keep
             * the pair matched.
             */
            public String getGetdriverlicensedate() {
                return getdriverlicensedate;
            }

            public void setGetdriverlicensedate(String getdriverlicensedate) {
                this.getdriverlicensedate = getdriverlicensedate;
            }

            /**
             * Returns String in this record and in MotormanBean, but FreedriverBean declares
             * driverlicenseon as Object.
             */
            public String getDriverlicenseon() {
                return driverlicenseon;
            }

            public void setDriverlicenseon(String driverlicenseon) {
                this.driverlicenseon = driverlicenseon;
            }

            /**
             * Returns Object here and in MotormanBean, while FreedriverBean types driverlicenseoff
             * as String, the reverse of driverlicenseon.
             */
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

            /**
             * Returns Object, so a numeric or text certificateno can only be told apart by
             * checking its runtime class.
             */
            public Object getCertificateno() {
                return certificateno;
            }

            public void setCertificateno(Object certificateno) {
                this.certificateno = certificateno;
            }

            /**
             * Like getGetdriverlicensedate, the doubled get comes from the field name; unlike it,
             * the value is typed Object.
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

            /**
             * The only getState among the three records that returns String, so it can be compared
             * with equals against a text literal without a cast.
             */
            public String getState() {
                return state;
            }

            public void setState(String state) {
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

            /**
             * tenantid is String in all three records, one of the fields whose type they agree on,
             * so it can be read the same way from any of them.
             */
            public String getTenantid() {
                return tenantid;
            }

            public void setTenantid(String tenantid) {
                this.tenantid = tenantid;
            }

            /**
             * Object-typed here but String in FreedriverBean; a setter call passing a String
             * compiles in both, yet reading the value back gives different static types.
             */
            public Object getLastupdateduserid() {
                return lastupdateduserid;
            }

            public void setLastupdateduserid(Object lastupdateduserid) {
                this.lastupdateduserid = lastupdateduserid;
            }

            public Object getLastupdatedstamp() {
                return lastupdatedstamp;
            }

            public void setLastupdatedstamp(Object lastupdatedstamp) {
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

            /**
             * Stores the text as given; nothing here interprets deleted, so this class never hides
             * or filters a record based on it.
             */
            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }
        }
        /**
         * Same field set and accessor pattern as DriverBean; the one type difference is state,
         * declared Object, so values read here must be type-checked before use as text.
         */
        public static class MotormanBean {

            private Object certificateno;
            private Object commercialtype;
            private Object contractcompany;
            private Object contractoff;
            private Object contracton;
            private String createdstamp;
            private String createduserid;
            private String deleted;
            private String driverid;
            private Object driverlicenseoff;
            private String driverlicenseon;
            private String driverreq;
            private String getdriverlicensedate;
            private Object getnetworkcarproofdate;
            private String incoming;
            private Object inthedriver;
            private Object lastupdatedstamp;
            private Object lastupdateduserid;
            private String licenseid;
            private Object networkcarissuedate;
            private Object networkcarissueorganization;
            private Object networkcarproofoff;
            private Object networkcarproofon;
            private String personid;
            private Object registerdate;
            private String roletypeid;
            /**
             * Object, unlike DriverBean.state; whatever type is stored here is returned unchanged
             * by getState.
             */
            private Object state;
            private String status;
            private Object taxidriver;
            private String tenantid;

            public String getIncoming() {
                return incoming;
            }

            public void setIncoming(String incoming) {
                this.incoming = incoming;
            }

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

            /**
             * Any object is accepted and stored by reference; nothing converts it to text.
             */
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

            /**
             * Returns Object, so a caller wanting text must check instanceof String first; calling
             * toString on a null result throws NullPointerException.
             */
            public Object getState() {
                return state;
            }

            /**
             * Accepts any object, including null or non-text values, without checks.
             */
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

            /**
             * Returns Object for lastupdatedstamp, matching DriverBean but not FreedriverBean,
             * whose getter returns String.
             */
            public Object getLastupdatedstamp() {
                return lastupdatedstamp;
            }

            public void setLastupdatedstamp(Object lastupdatedstamp) {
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
             * Like every accessor in this record it has no side effects, so setters may be called
             * in any order.
             */
            public String getDeleted() {
                return deleted;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }
        }
        /**
         * Shares every field name with the other two records but not every type: driverlicenseoff,
         * lastupdatedstamp and lastupdateduserid are String here, while driverlicenseon,
         * roletypeid and state are Object.
         */
        public static class FreedriverBean {

            private Object certificateno;
            private Object commercialtype;
            private Object contractcompany;
            private Object contractoff;
            private Object contracton;
            private String createdstamp;
            private String createduserid;
            private String deleted;
            private String driverid;
            /**
             * driverlicenseoff is String and driverlicenseon is Object here, the opposite of
             * DriverBean and MotormanBean.
             */
            private String driverlicenseoff;
            private Object driverlicenseon;
            private String driverreq;
            private String getdriverlicensedate;
            private Object getnetworkcarproofdate;
            private String incoming;
            private Object inthedriver;
            /**
             * Both last-updated fields are String in this record only.
             */
            private String lastupdatedstamp;
            private String lastupdateduserid;
            private String licenseid;
            private Object networkcarissuedate;
            private Object networkcarissueorganization;
            private Object networkcarproofoff;
            private Object networkcarproofon;
            private String personid;
            private Object registerdate;
            /**
             * Object here but String in the other two records, so getRoletypeid cannot be assigned
             * to a String without a cast.
             */
            private Object roletypeid;
            private Object state;
            private String status;
            private Object taxidriver;
            private String tenantid;

            public String getIncoming() {
                return incoming;
            }

            public void setIncoming(String incoming) {
                this.incoming = incoming;
            }

            /**
             * Returns Object; a caller turning it into text with String.valueOf gets the four
             * letters null when the field is unset, so test for null before converting.
             */
            public Object getRoletypeid() {
                return roletypeid;
            }

            public void setRoletypeid(Object roletypeid) {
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

            /**
             * Returns Object in this record only; DriverBean and MotormanBean return String for
             * the same name.
             */
            public Object getDriverlicenseon() {
                return driverlicenseon;
            }

            public void setDriverlicenseon(Object driverlicenseon) {
                this.driverlicenseon = driverlicenseon;
            }

            /**
             * Returns String in this record only; the same getter returns Object in the other two.
             */
            public String getDriverlicenseoff() {
                return driverlicenseoff;
            }

            public void setDriverlicenseoff(String driverlicenseoff) {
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

            /**
             * status is String in every record, so code reading it can treat all three alike.
             */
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

            /**
             * Returns String, so text comparison works directly here, unlike the Object-typed
             * getter of the same name in the other records.
             */
            public String getLastupdateduserid() {
                return lastupdateduserid;
            }

            public void setLastupdateduserid(String lastupdateduserid) {
                this.lastupdateduserid = lastupdateduserid;
            }

            /**
             * Same as getLastupdateduserid: String here, Object in DriverBean and MotormanBean.
             */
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
             * Returns the raw deleted text or null; any meaning of its values is decided by
             * callers, not by this record.
             */
            public String getDeleted() {
                return deleted;
            }

            /**
             * Overwrites without validation, so an empty string and null stay distinct stored
             * values.
             */
            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }
        }
    }
}
