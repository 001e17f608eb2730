/*
 * Maps each client call onto one endpoint constant from RequestConfig and hands it to one of the
 * inherited static helpers request, request2 or request3, which come from BaseRequest or a type
 * above it. Every method takes the same three inputs, a version flag, a parameter map and a
 * RequestCallBack. It passes them on in that order, with the endpoint constant inserted as the
 * third argument. The class has no fields and no method returns a value, so callers depend on the
 * callback handed to the helper for the outcome. The helper is fixed per method, so changing how
 * one endpoint is sent means editing only that method's call.
 */
package com.allatia.yaqi.net;

import java.util.Map;

/**
 * 网络请求管理类
 */
public class RequestManager extends BaseRequest {

    // 获取用户基本信息
    public static void getUserInfo2(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // Uses the same fetchUserBaseInfo constant as getUserInfo below but goes through request2
        // instead of request; the helper is the only difference, so callers choose between them by
        // which helper's handling they need.
        request2(isFirstVersion, params, RequestConfig.fetchUserBaseInfo, callBack);
    }

    // 获取用户基本信息
    public static void getUserInfo(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // One of nine methods that call request rather than request2. All nine sit at or above
        // logout, and every method after logout uses request2 or request3.
        request(isFirstVersion, params, RequestConfig.fetchUserBaseInfo, callBack);
    }

    // 获取乘客,车主,用户的公共信息
    public static void getUserAccountInfo(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // The map and callback go to the helper untouched; nothing here reads, checks or adds
        // keys, so whatever the caller put in params is what request receives.
        request(isFirstVersion, params, RequestConfig.userAccount, callBack);
    }

    // 乘客乘坐数据
    public static void getPassengerAccountInfo(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // Switches to request2 even though the methods on either side use request, so the helper
        // cannot be assumed from a method's position in this group.
        request2(isFirstVersion, params, RequestConfig.passengerAccountInfo, callBack);
    }

    // 车主获取数据
    public static void getDriverAccountInfo(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // Uses driverAccountInfo with request2, matching getPassengerAccountInfo above; the two
        // differ only in the endpoint constant.
        request2(isFirstVersion, params, RequestConfig.driverAccountInfo, callBack);
    }

    // 获取虚拟电话
    public static void getVirtualPhoneInfo(boolean isFirstVersion, Map<String, Object> params
            , RequestCallBack callBack) {

        // Sends virtualPhoneInfo through request. getVirtualPhone further down sends a different
        // constant, virtualPhone, through request2, so the two methods are not interchangeable.
        request(isFirstVersion, params, RequestConfig.virtualPhoneInfo, callBack);
    }

    //获取福利中心信息
    public static void getWelfareCenterInfo(boolean isFirstVersion, Map<String, Object> params
            , RequestCallBack callBack) {

        // Null params or a null callBack are not checked here; what happens with them rests
        // entirely on the request helper.
        request(isFirstVersion, params, RequestConfig.welfareCenterInfo, callBack);
    }

    //车主变更服务信息
    public static void changDriverInfo(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // The driver and passenger variants below pair up method by method, each with its own
        // RequestConfig constant and all through request, so a change to one side usually needs
        // its twin changed as well.
        request(isFirstVersion, params, RequestConfig.changDriverInfo, callBack);
    }

    //乘客变更服务信息
    public static void changPassengerInfo(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request(isFirstVersion, params, RequestConfig.changPassengerInfo, callBack);
    }

    //清理车主服务信息
    public static void clearDriverToken(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // clearDriverToken and clearPassengerToken target separate constants; calling one does
        // nothing to the other's endpoint.
        request(isFirstVersion, params, RequestConfig.clearDriverToken, callBack);
    }

    //清理乘客服务信息
    public static void clearPassengerToken(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request(isFirstVersion, params, RequestConfig.clearPassengerToken, callBack);
    }

    //退出登陆
    public static void logout(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // Last method in the file that calls request; everything from getCommonAddress onward uses
        // request2 or request3.
        request(isFirstVersion, params, RequestConfig.logout, callBack);
    }

    //常用地址
    public static void getCommonAddress(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // The constant name matches the method name here, getCommonAddress, so searches by either
        // name lead to the same endpoint.
        request2(isFirstVersion, params, RequestConfig.getCommonAddress, callBack);
    }

    //通用账户明细
    public static void findAccountRecordListInfo(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // Passes findAccountRecordListInfo through request2; any paging or filter values must
        // already be in params, since this method adds nothing.
        request2(isFirstVersion, params, RequestConfig.findAccountRecordListInfo, callBack);
    }

    // 校验银行卡
    public static void checkBankInfo(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.checkBankInfo, callBack);
    }

    // 查询分红信息
    public static void getFenHong(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // getHomeDividend further down calls request2 with the same fenHongInfo constant, so for
        // the same arguments both methods issue identical calls.
        request2(isFirstVersion, params, RequestConfig.fenHongInfo, callBack);
    }

    // 好友推荐(获取分享图片地址)
    public static void getShareData(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // getShareData and registerShare below use separate constants and are independent calls;
        // nothing here orders them or shares data between them.
        request2(isFirstVersion, params, RequestConfig.getShareData, callBack);
    }

    // 好友推荐(是否注册成功)
    public static void registerShare(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.registerShare, callBack);
    }

    // 车主是否已注册判断
    public static void judgeRegisterDriver(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.judgeRegisterDriver, callBack);
    }

    // 轮播图
    public static void driverHomeBanner(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.driverHomeBanner, callBack);
    }

    // 获取车主订单列表
    public static void getDriverOrderList(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // This endpoint, getDriverOrderList, is distinct from getOrderListOfDriver,
        // getOrderListOfMember, getOrderList and getMemberOrderList further down; each of those
        // five methods sends its own constant.
        request2(isFirstVersion, params, RequestConfig.getDriverOrderList, callBack);
    }

    // 获取常用路线
    public static void getCommonRoutesInfo(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.getCommonRoutesInfo, callBack);
    }

    // 车主新增常用路线
    public static void addDriverOrderInfo(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.addDriverOrderInfo, callBack);
    }

    // 车主发布行程
    public static void driverPublishTravel(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // Forwards driverPublishTravel unchanged; the parameter map is the only way the caller
        // supplies trip details.
        request2(isFirstVersion, params, RequestConfig.driverPublishTravel, callBack);
    }

    // 取虚拟号码
    public static void getVirtualPhone(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // Uses virtualPhone with request2, unlike getVirtualPhoneInfo near the top, which uses
        // virtualPhoneInfo with request.
        request2(isFirstVersion, params, RequestConfig.virtualPhone, callBack);
    }

    // 获取首页弹窗
    public static void getIndexPopupNew(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.getIndexPopupNew, callBack);
    }

    /**
     * 上报车主经纬度信息
     */
    public static void reportDriverPosition(boolean isFirstVersion, Map<String, Object> params
            , RequestCallBack callBack) {
        // reportDriverPosition, addDriverLocationInformation and driverLocationInformation each
        // send a different RequestConfig constant, so they are separate endpoints despite similar
        // roles.
        request2(isFirstVersion, params, RequestConfig.reportDriverPosition, callBack);
    }

    // 申请特价专车
    public static void applySpecialCarDriver(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // The method name and its constant differ: the endpoint sent is RequestConfig.applyDriver,
        // so search by that constant when tracing the call.
        request2(isFirstVersion, params, RequestConfig.applyDriver, callBack);
    }

    //车主认证审核
    public static void auditDriver(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.auditDriver, callBack);
    }

    // 车主关闭听单
    public static void closeListenOrder(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // closeListenOrder and openListenOrder use separate constants; nothing in this class
        // enforces calling them in any order.
        request2(isFirstVersion, params, RequestConfig.closeListenOrder, callBack);
    }


    // 车主绑定车辆
    public static void driverBindingVehicle(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.driverBindingVehicle, callBack);
    }


    // 查询司机列表
    public static void findDriverList(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.findDriverList, callBack);
    }

    // 获取车主车辆绑定信息
    public static void getDriverBinding(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // getDriverBinding and getVehicleBinding further down send different constants,
        // getDriverBinding and getVehicleBinding, and are not aliases.
        request2(isFirstVersion, params, RequestConfig.getDriverBinding, callBack);
    }

    // 查询司机车辆列表
    public static void getDriverVehicleListenOrder(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.getDriverVehicleListenOrder, callBack);
    }

    // 车主开启听单
    public static void openListenOrder(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.openListenOrder, callBack);
    }


    // 重新修改车主认证信息
    public static void remodifyDriver(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.remodifyDriver, callBack);
    }

    // 更新司机车辆绑定
    public static void updateDriverBinding(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.updateDriverBinding, callBack);
    }

    // 申请专车司机
    public static void applyMotorManDriver(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // applyMotorManDriver has its own constant, separate from the applyDriver constant used by
        // applySpecialCarDriver.
        request2(isFirstVersion, params, RequestConfig.applyMotorManDriver, callBack);
    }

    // 车主取消订单
    public static void cancelOrderByDriver(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.cancelOrderByDriver, callBack);
    }

    // 乘客取消订单
    public static void cancelOrderByMember(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.cancelOrderByMember, callBack);
    }

    // 获取订单详情
    public static void getOrderDetails(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // getOrderDetails and getOrderDetail further down differ by one letter and send different
        // constants, getOrderDetails and getOrderDetail respectively.
        request2(isFirstVersion, params, RequestConfig.getOrderDetails, callBack);
    }

    // 获取司机订单列表
    public static void getOrderListOfDriver(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.getOrderListOfDriver, callBack);
    }

    // 获取乘客订单列表
    public static void getOrderListOfMember(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.getOrderListOfMember, callBack);
    }

    // 乘客修改订单状态
    public static void updateOrderStatus(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.updateOrderStatus, callBack);
    }

    // 乘客添加预约订单
    public static void addMemberBookingOrder(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.addMemberBookingOrder, callBack);
    }

    // 抢预约订单
    public static void captureBookingOrder(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // captureBookingOrder and getBookingOrderDetails each use their own constant; the booking
        // calls share no state here.
        request2(isFirstVersion, params, RequestConfig.captureBookingOrder, callBack);
    }

    // 获取预约详情
    public static void getBookingOrderDetails(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.getBookingOrderDetails, callBack);
    }

    // 获取车主认证信息
    public static void getDriverInfo(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.getDriverInfo, callBack);
    }

    // 获取用户车主类型
    public static void getUserDriverTypes(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.getUserDriverTypes, callBack);
    }

    // 检查应用更新
    public static void checkAppUpdate(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.checkAppUpdate, callBack);
    }

    // 查看某个乘客的信息
    public static void findMemberInfo(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.findMemberInfo, callBack);
    }

    // 查询接单附近车主信息
    public static void findDriveInfoByHitch(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.findDriveInfoByHitch, callBack);
    }

    // 乘客直接下单
    public static void passengerPublishOrder(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // One of three methods that call request3; the other two are changePwd and
        // applyEncashment.
        request3(isFirstVersion, params, RequestConfig.passengerPublishOrder, callBack);
    }

    // 获取订单列表
    public static void getOrderList(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.getOrderList, callBack);
    }

    // 获取助力乘客记录
    public static void invitationPassengerRecord(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.invitationPassengerRecord, callBack);
    }

    // 获取专车计费
    public static void getChargingBySpecial(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // Uses getChargingBySpecial with request2; payFare below sends a separate constant,
        // payFare.
        request2(isFirstVersion, params, RequestConfig.getChargingBySpecial, callBack);
    }

    // 查询订单详情
    public static void getOrderDetail(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.getOrderDetail, callBack);
    }

    // 乘客支付金额计算
    public static void payFare(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.payFare, callBack);
    }

    // 查询邀请记录信息
    public static void inviteRecord(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // The endpoint constant is invitationRecord, not one named after inviteRecord, so the
        // constant identifies the server call.
        request2(isFirstVersion, params, RequestConfig.invitationRecord, callBack);
    }

    // 车主拒单

    public static void driverRefuseOrder(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // Forwards driverRefuseOrder exactly like driverReceiveOrder further down forwards its own
        // constant; the two differ only in that constant.
        request2(isFirstVersion, params, RequestConfig.driverRefuseOrder, callBack);
    }

    // 新增车辆绑定信息
    public static void addVehicleAndBinding(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.addVehicleAndBinding, callBack);
    }

    /**
     * Carries no description; it forwards to request2 with RequestConfig.driverCertification in
     * the same way as its neighbours.
     */
    public static void driverCertification(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.driverCertification, callBack);
    }

    // 上报乘客位置信息
    public static void addMemberLocationInformation(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // Sends addMemberLocationInformation. The driver counterpart below sends
        // addDriverLocationInformation, so passenger and driver location reports reach different
        // endpoints.
        request2(isFirstVersion, params, RequestConfig.addMemberLocationInformation, callBack);
    }

    // 上报车主位置信息
    public static void addDriverLocationInformation(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.addDriverLocationInformation, callBack);
    }

    // 获取车主绑定的车辆信息
    public static void getVehicleBinding(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.getVehicleBinding, callBack);
    }

    // 车主接单
    public static void driverReceiveOrder(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.driverReceiveOrder, callBack);
    }

    // 支付结果回调
    public static void payResult(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // The constant sent is paySuccess rather than one named after payResult; follow the
        // constant to find the endpoint.
        request2(isFirstVersion, params, RequestConfig.paySuccess, callBack);
    }

    // 查询车主行程信息
    public static void getTravelsDriver(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.getTravelsDriver, callBack);
    }

    // 查询车主详细信息
    public static void getDriverDetailInfo(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.getDriverDetailInfo, callBack);
    }

    // 获取分红信息
    public static void getHomeDividend(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // Same helper and same fenHongInfo constant as getFenHong, so these two methods are exact
        // duplicates in effect.
        request2(isFirstVersion, params, RequestConfig.fenHongInfo, callBack);
    }

    // 获取U豆账户余额
    public static void getUdouAccount(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // The endpoint constant is fetchUdouAccount, which differs from the method name
        // getUdouAccount.
        request2(isFirstVersion, params, RequestConfig.fetchUdouAccount, callBack);
    }

    /**
     * Carries no description; it forwards to request2 with RequestConfig.aliPay and adds nothing
     * to params.
     */
    public static void aliPay(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.aliPay, callBack);
    }

    /**
     * Carries no description and sends driverLocationInformation, a constant distinct from
     * addDriverLocationInformation and reportDriverPosition.
     */
    public static void driverLocationInformation(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.driverLocationInformation, callBack);
    }

    /**
     * Carries no description; it sends applyWithdrawalRecord through request2, while
     * applyEncashment below uses request3 with a different constant.
     */
    public static void applyWithdrawalRecord(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.applyWithdrawalRecord, callBack);
    }

    /**
     * Carries no description; it sends addEmergencyContact, while listing and deleting contacts
     * use emergencyContactList and deleteByContact further down.
     */
    public static void addEmergencyContact(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.addEmergencyContact, callBack);
    }

    // 获取充值记录/账单详细列表
    public static void getBillDetail(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // The constant is billDetail rather than getBillDetail, so the method name alone will not
        // find it in RequestConfig.
        request2(isFirstVersion, params, RequestConfig.billDetail, callBack);
    }

    // 修改密码
    public static void changePwd(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // Calls request3 rather than request2, so it is handled by a different inherited helper
        // than the surrounding methods.
        request3(isFirstVersion, params, RequestConfig.changePwd, callBack);
    }

    // 验证码登录
    public static void verifiCodeLogin(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // Forwards verifiCodeLogin with request2; sendVerificationCode further down is a separate
        // call, and nothing here links the two.
        request2(isFirstVersion, params, RequestConfig.verifiCodeLogin, callBack);
    }

    // 获取紧急联系人列表
    public static void getEmergencyContactList(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // The constant is emergencyContactList, shorter than the method name
        // getEmergencyContactList.
        request2(isFirstVersion, params, RequestConfig.emergencyContactList, callBack);
    }

    // 根据id删除联系人
    public static void deleteByContact(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.deleteByContact, callBack);
    }

    // 查询乘客订单列表
    public static void getMemberOrderList(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.getMemberOrderList, callBack);
    }

    // 删除绑定银行卡
    public static void deleteBindCard(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.deleteBindCard, callBack);
    }

    // 申请提现
    public static void applyEncashment(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // Last of the three request3 callers; applyWithdrawalRecord above sends a different
        // constant through request2.
        request3(isFirstVersion, params, RequestConfig.applyEncashment, callBack);
    }

    // 查看绑定银行卡列表
    public static void getBankList(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // getBankList, addBindCard and deleteBindCard each send their own constant, and this class
        // keeps no list of cards between calls.
        request2(isFirstVersion, params, RequestConfig.getBankList, callBack);
    }

    // 银行卡绑定
    public static void addBindCard(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.addBindCard, callBack);
    }

    // 修改用户/实名认证
    public static void updateUserInfo(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.updateUserInfo, callBack);
    }

    // 获取短信验证码
    public static void sendVerificationCode(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        // Sends sendVerificationCode. updatePhone and verifiCodeLogin each send their own
        // constant, and no step here passes a value from one call to another.
        request2(isFirstVersion, params, RequestConfig.sendVerificationCode, callBack);
    }

    // 修改手机号码
    public static void updatePhone(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.updatePhone, callBack);
    }

    // 校验身份证/姓名/手机号
    public static void checkMobile3Factors(boolean isFirstVersion, Map<String, Object> params, RequestCallBack callBack) {
        request2(isFirstVersion, params, RequestConfig.checkMobile3Factors, callBack);
    }

    // 查询热度轨迹
    public static void getLbsnodes(boolean isFirstVersion, Map<String, Object> params
            , RequestCallBack callBack) {

        // The signature is split over two lines but takes the same three parameters, in the same
        // order, as every other method.
        request2(isFirstVersion, params, RequestConfig.getLbsnodes, callBack);
    }

    // 查询附近车主与车主位置列表
    public static void getNearbyDriverList(boolean isFirstVersion, Map<String
            , Object> params, RequestCallBack callBack) {

        // The constant is nearbyDriverList, not one named after getNearbyDriverList.
        request2(isFirstVersion, params, RequestConfig.nearbyDriverList, callBack);
    }
    // 周围车主位置列表
    public static void aroundDriverLocationsList(boolean isFirstVersion, Map<String
            , Object> params, RequestCallBack callBack) {

        // Sends aroundDriverLocationsList, a different constant from nearbyDriverList above, so
        // the two nearby-driver queries reach separate endpoints.
        request2(isFirstVersion, params, RequestConfig.aroundDriverLocationsList, callBack);
    }

}
