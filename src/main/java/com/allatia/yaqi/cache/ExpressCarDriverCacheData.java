/*
 * A plain data holder for an express-car driver's certification record.
 * DriverCacheDataUtil.setExpressTrainJson fills it from a JSON string and its getter shares it.
 * Every field is a String, including dates and numeric codes, and each field has a getter and
 * setter that do no checking or conversion. Fields stay null until set, so readers must handle
 * null for anything the source left out. SpecialCarDriverCacheData uses the same field names but
 * shares no type with this class, so a field added here is not added there.
 */
package com.allatia.yaqi.cache;

public class ExpressCarDriverCacheData {
    private String licenseid;    //行驶证
    private String getdriverlicensedate;     //初次在中国取得驾驶证的日期
    /**
     * Start of an on/off pair with driverlicenseoff. The date is kept as unparsed text, so any
     * ordering or expiry check needs the caller to parse both values first.
     */
    private String driverlicenseon; //驾驶证生效日期
    private String driverlicenseoff;
    private String taxidriver;    //TaxiDriver
    private String certificateno;      //证件号
    private String getnetworkcarproofdate;  //取得公安部网约车证明的日期GetNetworkCarProofdate
    /**
     * networkcarproofon and networkcarproofoff form the same kind of pair; the off field is the
     * one marked as the expiry date.
     */
    private String networkcarproofon;
    private String networkcarproofoff;             //网约车证明失效日期
    private String registerdate;             //注册日期
    private String commercialtype;
    private String contractcompany;
    /**
     * contracton and contractoff follow the same on/off naming as the licence and proof pairs
     * above.
     */
    private String contracton;
    private String contractoff;
    /**
     * Compared as text: the code 1 arrives as "1", so checks must use equals("1"), and a missing
     * value is null rather than 0.
     */
    private String state;         //0不可用1可用
    private String inthedriver;        //司机是否在线 0不在线，1在线服务中2 在线听单
    /**
     * The online codes are strings too, so "2" (listening for orders) is told apart from "1" only
     * by string comparison.
     */
    private String status;        //0审核通过1审核不通过2审核中6未认证9非司机
    /**
     * The status code is null when the record carries none, and none of the listed codes covers
     * that case.
     */
    private String driverid;
    private String personid;
    private String networkcarissueorganization;
    private String networkcarissuedate;
    /**
     * Tenant, creator, last-updater and timestamp fields are bookkeeping values kept as opaque
     * strings; nothing in this class reads them.
     */
    private String tenantid;
    private String lastupdateduserid;
    private String lastupdatedstamp;
    private String createduserid;
    private String createdstamp;
    /**
     * Kept as raw text; no accessor here turns it into a boolean.
     */
    private String deleted;
    /**
     * Uses the same 1 to 3 numbering as the DriverRole codes, plus 0 for an ordinary user, which
     * DriverRole has no constant for.
     */
    private String driverreq;       //登录的类型0普通用户1专车司机2快车司机3拼车司机
    private String roletypeid;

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

    public String getDriverlicenseoff() {
        return driverlicenseoff;
    }

    public void setDriverlicenseoff(String driverlicenseoff) {
        this.driverlicenseoff = driverlicenseoff;
    }

    public String getTaxidriver() {
        return taxidriver;
    }

    public void setTaxidriver(String taxidriver) {
        this.taxidriver = taxidriver;
    }

    public String getCertificateno() {
        return certificateno;
    }

    public void setCertificateno(String certificateno) {
        this.certificateno = certificateno;
    }

    public String getGetnetworkcarproofdate() {
        return getnetworkcarproofdate;
    }

    public void setGetnetworkcarproofdate(String getnetworkcarproofdate) {
        this.getnetworkcarproofdate = getnetworkcarproofdate;
    }

    public String getNetworkcarproofon() {
        return networkcarproofon;
    }

    public void setNetworkcarproofon(String networkcarproofon) {
        this.networkcarproofon = networkcarproofon;
    }

    public String getNetworkcarproofoff() {
        return networkcarproofoff;
    }

    public void setNetworkcarproofoff(String networkcarproofoff) {
        this.networkcarproofoff = networkcarproofoff;
    }

    public String getRegisterdate() {
        return registerdate;
    }

    public void setRegisterdate(String registerdate) {
        this.registerdate = registerdate;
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

    public String getContracton() {
        return contracton;
    }

    public void setContracton(String contracton) {
        this.contracton = contracton;
    }

    public String getContractoff() {
        return contractoff;
    }

    public void setContractoff(String contractoff) {
        this.contractoff = contractoff;
    }

    public String getState() {
        return state;
    }

    /**
     * A pure field write: setState("1") followed by getState() returns exactly "1", with no
     * trimming, range check or mapping to an int.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getInthedriver() {
        return inthedriver;
    }

    public void setInthedriver(String inthedriver) {
        this.inthedriver = inthedriver;
    }

    /**
     * Returns null, not a default code, for a record whose status was never set.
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

    public String getNetworkcarissueorganization() {
        return networkcarissueorganization;
    }

    public void setNetworkcarissueorganization(String networkcarissueorganization) {
        this.networkcarissueorganization = networkcarissueorganization;
    }

    public String getNetworkcarissuedate() {
        return networkcarissuedate;
    }

    public void setNetworkcarissuedate(String networkcarissuedate) {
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
}
