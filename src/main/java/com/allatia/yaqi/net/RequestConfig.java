/*
 * Maps each named backend call to the HTTP method and relative path used to reach it, so callers
 * pick a constant instead of repeating path strings. Each constant passes a method and a path to
 * the constructor, which stores them, and the two getters read them back. Every constant uses
 * RequestMethod.POST. All paths but one are literals starting with a service segment such as
 * "/yaqi-travels" or "/user-center" and carry no host. Several distinct constants share the same
 * path, so the server cannot tell apart which constant a caller chose.
 */
package com.allatia.yaqi.net;

/**
 * Enum constants are compared by identity, so two constants with the same path are still unequal,
 * and name() returns the identifier exactly as written, for example "getBankList".
 */
public enum  RequestConfig {
    /**
     * The declaration order fixes ordinal() and the order of values(), so inserting a constant
     * here shifts the ordinals of every later constant.
     */
    getBankList(RequestMethod.POST, "/yaqi-networkcar/bank/getBankList.htm"),
    addBindCard(RequestMethod.POST, "/yaqi-networkcar/bind/addBindCard.htm"),
    fetchUserBaseInfo(RequestMethod.POST, "/tz-usertenant/user/getUserDetailInfo.htm"),
    passengerAccountInfo(RequestMethod.POST, "/yaqi-networkcar/member/getAccount.htm"),
    driverAccountInfo(RequestMethod.POST, "/yaqi-networkcar/driver/getAccount.htm"),
    virtualPhoneInfo(RequestMethod.POST, "/tz-ias/aliYunAXBinding/axbBinding.htm"),//virtualPhone and virtualPhoneInfo have the same url
    /**
     * welfareCenterInfo and driverHomeBanner both point at
     * "/yaqi-networkcar/bonus/getActivityList.htm". Editing one path leaves the other unchanged.
     */
    welfareCenterInfo(RequestMethod.POST, "/yaqi-networkcar/bonus/getActivityList.htm"),
    /**
     * This path is identical to findDriveInfoByHitch's, so a change to the endpoint has to be made
     * in both constants.
     */
    changDriverInfo(RequestMethod.POST, "/yaqi-networkcar/driver/findDriveInfoByHitch.htm"),
    /**
     * Same path as findMemberInfo. The two constants differ only in name.
     */
    changPassengerInfo(RequestMethod.POST, "/yaqi-networkcar/member/findMemberInfo.htm"),
    clearDriverToken(RequestMethod.POST, "/yaqi-networkcar/driver/deleteDriverDeviceToken.htm"),
    clearPassengerToken(RequestMethod.POST, "/yaqi-networkcar/member/deleteMemberDeviceToken.htm"),
    /**
     * logout, verifiCodeLogin, changePwd, updatePhone and sendVerificationCode all go to the
     * "/user-center/uc/" service, while the account and profile calls use "/tz-usertenant/user/".
     */
    logout(RequestMethod.POST, "/user-center/uc/logout.htm"),
    applyEncashment(RequestMethod.POST, "/yaqi-networkcar/encashment/applicationEncashment.htm"),
    deleteBindCard(RequestMethod.POST, "/yaqi-networkcar/bind/deleteBindCard.htm"),
    getMemberOrderList(RequestMethod.POST, "/yaqi-free-ride/order/getMemberOrderList.htm"),
    deleteByContact(RequestMethod.POST, "/yaqi-networkcar/alarm/deleteByContactId.htm"),
    verifiCodeLogin(RequestMethod.POST, "/user-center/uc/verifiCodeLoginNew.htm"),
    changePwd(RequestMethod.POST, "/user-center/uc/changePwd.htm"),
    fenHongInfo(RequestMethod.POST, "/yaqi-networkcar/bonus/getIndexPopup.htm"),
    getShareData(RequestMethod.POST, "/yaqi-networkcar/bonus/getShareDetil.htm"),
    findAccountRecordListInfo(RequestMethod.POST, "/tz-usertenant/user/findAccountRecordList.htm"),
    getCommonAddress(RequestMethod.POST, "/yaqi-networkcar/address/getUsualAddress.htm"),
    checkBankInfo(RequestMethod.POST, "/tz-ias/hjbCheck/checkBankCard3Factors.htm"),
    judgeRegisterDriver(RequestMethod.POST, "/tz-party/yaqiperson/getCountByIdCard.htm"),
    registerShare(RequestMethod.POST, "/yaqi-charging/charging/getMoreUfreeByShare.htm"),
    driverHomeBanner(RequestMethod.POST, "/yaqi-networkcar/bonus/getActivityList.htm"),
    getDriverOrderList(RequestMethod.POST,"/yaqi-free-ride/order/getDriverOrderList.htm"),
    getCommonRoutesInfo(RequestMethod.POST,"/yaqi-networkcar/routes/getCommonRoutesInfo.htm"),
    addDriverOrderInfo(RequestMethod.POST,"/yaqi-free-ride/order/addDriverOrder.htm"),
    driverPublishTravel(RequestMethod.POST,"/yaqi-free-ride/neworder/isPublish.htm"),
    virtualPhone(RequestMethod.POST, "/tz-ias/aliYunAXBinding/axbBinding.htm"),
    getIndexPopupNew(RequestMethod.POST, "/yaqi-networkcar/bonus/getIndexPopupNew.htm"),
    reportDriverPosition(RequestMethod.POST, "/yaqi-travels/position_point/reportDriverPosition.htm"),
    applyDriver(RequestMethod.POST, "/yaqi-travels/driver/applyDriver.htm"),
    auditDriver(RequestMethod.POST, "/yaqi-travels/driver/auditDriver.htm"),
    closeListenOrder(RequestMethod.POST, "/yaqi-travels/driver/closeListenOrder.htm"),
    driverBindingVehicle(RequestMethod.POST, "/yaqi-travels/driver/driverBindingVehicle.htm"),
    findDriverList(RequestMethod.POST, "/yaqi-travels/driver/findDriverList.htm"),
    getDriverBinding(RequestMethod.POST, "/yaqi-travels/driver/getDriverBinding.htm"),
    openListenOrder(RequestMethod.POST, "/yaqi-travels/driver/openListenOrder.htm"),
    getVehicleBinding(RequestMethod.POST, "/yaqi-travels/driver/getVehicleBinding.htm"),
    remodifyDriver(RequestMethod.POST, "/yaqi-travels/driver/remodifyDriver.htm"),
    addVehicleAndBinding(RequestMethod.POST, "/yaqi-travels/driver/addVehicleAndBinding.htm"),
    applyMotorManDriver(RequestMethod.POST,"/yaqi-travels/motor_man/applyMotorManDriver.htm"),
    cancelOrderByDriver(RequestMethod.POST,"/yaqi-travels/order/cancelOrderByDriver.htm"),
    cancelOrderByMember(RequestMethod.POST,"/yaqi-travels/order/cancelOrderByMember.htm"),
    updateDriverBinding(RequestMethod.POST,"/yaqi-travels/driver/updateDriverBinding.htm"),
    getOrderDetails(RequestMethod.POST,"/yaqi-travels/order/getOrderDetails.htm"),
    getDriverInfo(RequestMethod.POST,"/yaqi-travels/driver/getDriverInfo.htm"),
    checkAppUpdate(RequestMethod.POST,"/yaqi-networkcar/system/checkUpdate.htm"),
    getUserDriverTypes(RequestMethod.POST,"/yaqi-travels/driver/getUserDriverTypes.htm"),
    getBookingOrderDetails(RequestMethod.POST,"/yaqi-travels/booking_order/getBookingOrderDetails.htm"),
    captureBookingOrder(RequestMethod.POST,"/yaqi-travels/booking_order/captureBookingOrder.htm"),
    addMemberBookingOrder(RequestMethod.POST,"/yaqi-travels/booking_order/addMemberBookingOrder.htm"),
    updateOrderStatus(RequestMethod.POST,"/yaqi-travels/order/updateOrderStatus.htm"),
    findMemberInfo(RequestMethod.POST,"/yaqi-networkcar/member/findMemberInfo.htm"),
    getOrderList(RequestMethod.POST,"/yaqi-travels/order/getOrderList.htm"),
    getOrderDetail(RequestMethod.POST,"/yaqi-travels/order/getOrderDetail.htm"),
    /**
     * payFare and aliPay both resolve to "/yaqi-travels/order/checkOrderBeforePay.htm", so either
     * constant sends the request to the same pre-payment check.
     */
    payFare(RequestMethod.POST,"/yaqi-travels/order/checkOrderBeforePay.htm"),
    /**
     * This is the only constant whose path is not written here. It takes whatever
     * UrlConfig.RequestUrlConfig.checkMobile3FactorsUrl holds when this enum is initialized, so
     * its form is not guaranteed to match the other paths.
     */
    checkMobile3Factors(RequestMethod.POST,UrlConfig.RequestUrlConfig.checkMobile3FactorsUrl),
    updatePhone(RequestMethod.POST,"/user-center/uc/updateMobile.htm"),
    sendVerificationCode(RequestMethod.POST,"/user-center/uc/sendVerificationCode.htm"),
    updateUserInfo(RequestMethod.POST,"/tz-usertenant/user/editUserInfo.htm"),
    billDetail(RequestMethod.POST,"/yaqi-networkcar/water/getWaterListByApp.htm"),
    addEmergencyContact(RequestMethod.POST,"/yaqi-networkcar/alarm/addEmergencyContact.htm"),
    aliPay(RequestMethod.POST,"/yaqi-travels/order/checkOrderBeforePay.htm"),
    nearbyDriverList(RequestMethod.POST,"/yaqi-location/driver/getDriverList.htm"),
    getLbsnodes(RequestMethod.POST,"/yaqi-travels/lbs/getLbsnodes.htm"),
    applyWithdrawalRecord(RequestMethod.POST,"/yaqi-networkcar/encashment/findEncashmentList.htm"),
    fetchUdouAccount(RequestMethod.POST,"/yaqi-charging/offset/getOffsetBeanRole.htm"),
    paySuccess(RequestMethod.POST,"/yaqi-travels/order/paySuccess.htm"),
    driverLocationInformation(RequestMethod.POST,"/yaqi-location/driver/getDriverLocationInformation.htm"),
    driverReceiveOrder(RequestMethod.POST,"/yaqi-travels/order/orderReceiving.htm"),
    addMemberLocationInformation(RequestMethod.POST,"/yaqi-location/member/addMemberLocationInformation.htm"),
    addDriverLocationInformation(RequestMethod.POST,"/yaqi-location/driver/addDriverLocationInformation.htm"),
    driverCertification(RequestMethod.POST,"/yaqi-travels/driver/getCertification.htm"),
    driverRefuseOrder(RequestMethod.POST,"/yaqi-free-ride/neworder/driverRefuseOrder.htm"),
    /**
     * invitationRecord and invitationPassengerRecord share
     * "/yaqi-free-ride/neworder/getInvitationRecord.htm".
     */
    invitationRecord(RequestMethod.POST,"/yaqi-free-ride/neworder/getInvitationRecord.htm"),
    emergencyContactList(RequestMethod.POST,"/yaqi-networkcar/alarm/getEmergencyContactList.htm"),
    getDriverDetailInfo(RequestMethod.POST,"/yaqi-travels/driver/getDriverDetailInfo.htm"),
    getTravelsDriver(RequestMethod.POST,"/yaqi-travels/driver/getTravelsDriver.htm"),
    getChargingBySpecial(RequestMethod.POST,"/yaqi-charging/charging/getChargingBySpecial.htm"),
    invitationPassengerRecord(RequestMethod.POST,"/yaqi-free-ride/neworder/getInvitationRecord.htm"),
    passengerPublishOrder(RequestMethod.POST,"/yaqi-travels/order/appointmentOrder.htm"),
    findDriveInfoByHitch(RequestMethod.POST,"/yaqi-networkcar/driver/findDriveInfoByHitch.htm"),
    getOrderListOfMember(RequestMethod.POST,"/yaqi-travels/order/getOrderListOfMember.htm"),
    getDriverVehicleListenOrder(RequestMethod.POST,"/yaqi-travels/driver/getDriverVehicleListenOrder.htm"),
    getOrderListOfDriver(RequestMethod.POST,"/yaqi-travels/order/getOrderListOfDriver.htm"),
    aroundDriverLocationsList(RequestMethod.POST,"/yaqi-location/driver/getAroundDriverLocationsList.htm"),
    userAccount(RequestMethod.POST, "/tz-usertenant/user/getAccount.htm"),
    /**
     * The lone semicolon ends the constant list, and the trailing comma before it is legal. It is
     * required because fields and a constructor follow.
     */
    ;

    /**
     * The method and path are set once per constant in the constructor. Nothing in this enum
     * reassigns them afterwards, so each constant keeps its pair for the life of the class.
     */
    private RequestMethod requestMethod;
    private String url;

    /**
     * Enum constructors are implicitly private and run once per constant during class
     * initialization. The values are stored as given, with no check for null or for the shape of
     * the path.
     */
    RequestConfig(RequestMethod requestMethod, String url) {
        this.requestMethod = requestMethod;
        this.url = url;
    }

    /**
     * Returns the method stored for this constant, which is POST for every constant declared
     * above.
     */
    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    /**
     * Returns the stored path as-is, for example "/yaqi-networkcar/bank/getBankList.htm" for
     * getBankList, with no host, query string or encoding added.
     */
    public String getUrl() {
        return url;
    }
}
