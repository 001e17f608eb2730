/*
 * Collects the relative request paths used by the app's network layer as string constants, next to
 * a base address taken from HttpConfig.URL. Every path starts with a slash and names a backend
 * module first, such as yaqi-travels, yaqi-networkcar, yaqi-location or user-center, then a .htm
 * endpoint, so a full address is the base plus one path. Nothing here builds requests; callers
 * read the fields directly. Most paths are package-private, so only classes in
 * com.allatia.yaqi.net can read them, while a few are public for use from other packages.
 */
package com.allatia.yaqi.net;

import com.allatia.yaqi.http.config.HttpConfig;

public class UrlConfig {

	/**
	 * Holds the same value as HttpConfig.URL, captured when UrlConfig is initialised; it is the
	 * host part that the paths below lack.
	 */
	public static final String baseUrl = HttpConfig.URL;

	//接口内容
	public static class RequestUrlConfig {
		/**
		 * Unlike the other paths this one is public but not final, so any class can replace it at
		 * runtime and every later reader sees the new value.
		 */
		public static String checkMobile3FactorsUrl = "/tz-ias/hjbCheck/checkMobile3Factors.htm";// 校验电话 请求刷脸接口
		static final String checkBankInfoUrl = "/tz-ias/hjbCheck/checkBankCard3Factors.htm";//银行卡绑定
		/**
		 * Order lists and invitation records here are served by yaqi-free-ride, while appointment,
		 * payment and cancellation below go to yaqi-travels.
		 */
		static final String getMemberOrderListUrl = "/yaqi-free-ride/order/getMemberOrderList.htm";//获取乘客订单列表
		static final String passengerPublishOrderUrl = "/yaqi-travels/order/appointmentOrder.htm";// 预约出行
		/**
		 * payFareUrl and aliPayUrl hold the same checkOrderBeforePay path, so both payment routes
		 * reach one endpoint.
		 */
		static final String payFareUrl = "/yaqi-travels/order/checkOrderBeforePay.htm";// 预约出行支付费用
		static final String cancelOrderByMemberUrl = "/yaqi-travels/order/cancelOrderByMember.htm";//取消订单
		static final String paySuccessUrl = "/yaqi-travels/order/paySuccess.htm";//支付完成后调用接口
		/**
		 * invitationPassengerRecordUrl and invitationRecordUrl point to the same
		 * getInvitationRecord endpoint.
		 */
		static final String invitationPassengerRecordUrl = "/yaqi-free-ride/neworder/getInvitationRecord.htm";//邀请人的历史纪录
		static final String addBindCardUrl = "/yaqi-networkcar/bind/addBindCard.htm";//绑定银行卡
		static final String applyWithdrawalRecordUrl = "/yaqi-networkcar/encashment/findEncashmentList.htm";//提现记录
		/**
		 * Public, like judgeRegisterDriverUrl, addDriverLocationInformationUrl, commonAddressUrl,
		 * getIndexPopupNewUrl and checkAppUpdateUrl, so code outside this package may read it.
		 */
		public static final String registerShareUrl = "/yaqi-charging/charging/getMoreUfreeByShare.htm";//注册分享数据
		static final String applyDriverUrl = "/yaqi-travels/driver/applyDriver.htm";//司机申请
		static final String getDriverInfoUrl = "/yaqi-travels/driver/getDriverInfo.htm";// 获取司机信息
		/**
		 * Driver binding is read here and written through updateDriverBindingUrl and
		 * driverBindingVehicleUrl below.
		 */
		static final String getDriverBindingUrl = "/yaqi-travels/driver/getDriverBinding.htm";
		static final String getTravelsDriverUrl = "/yaqi-travels/driver/getTravelsDriver.htm";// 获取司机绑定信息
		static final String getUserDriverTypesUrl = "/yaqi-travels/driver/getUserDriverTypes.htm";// 获取司机分类
		static final String openListenOrderUrl = "/yaqi-travels/driver/openListenOrder.htm";// 上线
		static final String driverCertificationUrl = "/yaqi-travels/driver/getCertification.htm";// 获取司机认证信息
		/**
		 * This check goes to the tz-party module rather than yaqi-travels and is keyed by ID card
		 * number.
		 */
		public static final String judgeRegisterDriverUrl = "/tz-party/yaqiperson/getCountByIdCard.htm";// 根据身份证判断是否已注册
		static final String auditDriverUrl = "/yaqi-travels/driver/auditDriver.htm";//司机信息认证
		static final String updateDriverBindingUrl = "/yaqi-travels/driver/updateDriverBinding.htm";//更新司机绑定信息
		static final String driverBindingVehicleUrl = "/yaqi-travels/driver/driverBindingVehicle.htm";
		static final String getVehicleBindingUrl = "/yaqi-travels/driver/getVehicleBinding.htm";// 获取车辆绑定信息
		/**
		 * Driver positions are written and read through the yaqi-location module, with
		 * getAroundDriverLocationsList returning those near a point.
		 */
		public static final String addDriverLocationInformationUrl = "/yaqi-location/driver/addDriverLocationInformation.htm";// 上传司机定位
		static final String driverLocationInformationUrl = "/yaqi-location/driver/getDriverLocationInformation.htm";// 获取司机定位
		static final String aroundDriverLocationsListUrl = "/yaqi-location/driver/getAroundDriverLocationsList.htm";// 获取周围司机定位
		/**
		 * Account actions such as sending codes, changing mobile or password, and logging out go
		 * to the user-center module.
		 */
		static final String sendVerificationCode = "/user-center/uc/sendVerificationCode.htm";//发送验证码
		static final String applyMotorManDriverUrl = "/yaqi-travels/motor_man/applyMotorManDriver.htm";//代驾司机注册接口
		static final String getDriverDetailInfoUrl = "/yaqi-travels/driver/getDriverDetailInfo.htm";//获取司机的详细信息
		static final String updatePhoneUrl = "/user-center/uc/updateMobile.htm";//修改手机号
		static final String changePwdUrl = "/user-center/uc/changePwd.htm";//修改密码
		static final String logoutUrl = "/user-center/uc/logout.htm";//退出登录
		static final String remodifyDriverUrl = "/yaqi-travels/driver/remodifyDriver.htm";//修改司机信息接口
		public static final String commonAddressUrl = "/yaqi-networkcar/address/getUsualAddress.htm";//获取常用地址
		static final String findDriverListUrl = "/yaqi-travels/driver/findDriverList.htm";// 指定司机列表
		static final String getBankListUrl = "/yaqi-networkcar/bank/getBankList.htm";//银行列表
		static final String deleteBindCardUrl = "/yaqi-networkcar/bind/deleteBindCard.htm";//删除银行卡
		/**
		 * User profile and account-record paths use tz-usertenant, while the passenger account
		 * itself comes from yaqi-networkcar.
		 */
		static final String userBaseInfoUrl = "/tz-usertenant/user/getUserDetailInfo.htm";//获取乘客信息
		static final String passengerAccountUrl = "/yaqi-networkcar/member/getAccount.htm";//乘客账户信息
		static final String findAccountRecordListUrl = "/tz-usertenant/user/findAccountRecordList.htm";//乘客账户流水
		static final String addEmergencyContactUrl = "/yaqi-networkcar/alarm/addEmergencyContact.htm";//增加紧急联系人
		static final String updateUserInfoUrl = "/tz-usertenant/user/editUserInfo.htm";//修改用户信息
		static final String emergencyContactListUrl = "/yaqi-networkcar/alarm/getEmergencyContactList.htm";//紧急联系人列表
		static final String deleteByContactUrl = "/yaqi-networkcar/alarm/deleteByContactId.htm";//根据联系人ID删除紧急联系人
		/**
		 * findMemberInfoUrl and changPassengerUrl hold the same path, as do changDriverUrl and
		 * findDriveInfoByHitchUrl; each is a separate constant, so editing one leaves its twin
		 * unchanged.
		 */
		static final String findMemberInfoUrl = "/yaqi-networkcar/member/findMemberInfo.htm";//查询用户私人订制信息
		static final String changDriverUrl = "/yaqi-networkcar/driver/findDriveInfoByHitch.htm";// 查询当前用户最新私人订制司机信息
		static final String changPassengerUrl = "/yaqi-networkcar/member/findMemberInfo.htm";// 查询当前用户最新私人订制乘客信息
		static final String findDriveInfoByHitchUrl = "/yaqi-networkcar/driver/findDriveInfoByHitch.htm";//查询当前用户最新私人订制司机信息
		static final String billDetailUrl = "/yaqi-networkcar/water/getWaterListByApp.htm";//流水
		static final String getCommonRoutesInfoUrl = "/yaqi-networkcar/routes/getCommonRoutesInfo.htm";//常用路线
		static final String shareUrl = "/yaqi-networkcar/bonus/getShareDetil.htm";//分享
		static final String addMemberLocationInformationUrl = "/yaqi-location/member/addMemberLocationInformation.htm";// 上传乘客位置
		static final String driverReceiveOrderUrl = "/yaqi-travels/order/orderReceiving.htm";//司机接单
		static final String closeListenOrderUrl = "/yaqi-travels/driver/closeListenOrder.htm";
		static final String aliPayUrl = "/yaqi-travels/order/checkOrderBeforePay.htm";// 预约出行支付费用(阿里支付)
		static final String updateOrderStatusUrl = "/yaqi-travels/order/updateOrderStatus.htm";//订单状态
		static final String getOrderDetailsUrl = "/yaqi-travels/order/getOrderDetails.htm";// 获取全部订单
		/**
		 * getIndexPopupNewUrl and fenHongUrl are distinct bonus endpoints, getIndexPopupNew and
		 * getIndexPopup.
		 */
		public static final String getIndexPopupNewUrl = "/yaqi-networkcar/bonus/getIndexPopupNew.htm";//红包分销系统（首页弹出框）- 属于网约车系统
		static final String fenHongUrl = "/yaqi-networkcar/bonus/getIndexPopup.htm";//首页弹出框
		static final String getOrderDetailUrl = "/yaqi-travels/order/getOrderDetail.htm";// 获取订单详情
		static final String getDriverVehicleListenOrderUrl = "/yaqi-travels/driver/getDriverVehicleListenOrder.htm";// 获取在线司机车辆
		static final String getOrderListUrl = "/yaqi-travels/order/getOrderList.htm";//获取我的订单
		static final String getOrderListOfDriverUrl = "/yaqi-travels/order/getOrderListOfDriver.htm";// 司机端获取我的订单
		static final String getOrderListOfMemberUrl = "/yaqi-travels/order/getOrderListOfMember.htm";//乘客端获取我的订单
		static final String verifiCodeLoginUrl = "/user-center/uc/verifiCodeLoginNew.htm";//验证码登录
		/**
		 * Number binding goes through tz-ias, the same module as the identity checks at the top.
		 */
		static final String virtualPhoneUrl = "/tz-ias/aliYunAXBinding/axbBinding.htm";//虚拟号码绑定
		static final String driverRefuseOrderUrl = "/yaqi-free-ride/neworder/driverRefuseOrder.htm";//司机拒绝接单
		static final String getDriverOrderListUrl = "/yaqi-free-ride/order/getDriverOrderList.htm";//获取司机订单列表
		static final String driverPublishTravelUrl = "/yaqi-free-ride/neworder/isPublish.htm";//司机更改出行状态
		/**
		 * Written as public final static; the modifier order differs but the meaning equals public
		 * static final.
		 */
		public final static String checkAppUpdateUrl = "/yaqi-networkcar/system/checkUpdate.htm";//检测更新
		static final String addDriverOrderUrl = "/yaqi-free-ride/order/addDriverOrder.htm";//司机下单
		static final String invitationRecordUrl = "/yaqi-free-ride/neworder/getInvitationRecord.htm";//获取邀请记录
		static final String getOffsetBeanRoleUrl = "/yaqi-charging/offset/getOffsetBeanRole.htm";//嘀嘀豆抵扣比例
		/**
		 * Booking orders are added here, fetched for grabbing through getBookingOrderDetailsUrl
		 * and claimed through captureBookingOrderUrl.
		 */
		static final String addMemberBookingOrderUrl = "/yaqi-travels/booking_order/addMemberBookingOrder.htm";//添加乘客预约订单
		static final String getBookingOrderDetailsUrl = "/yaqi-travels/booking_order/getBookingOrderDetails.htm";//抢单的数据
		static final String getLbsnodesUrl = "/yaqi-travels/lbs/getLbsnodes.htm";//告诉后台中心点的位置
		static final String captureBookingOrderUrl = "/yaqi-travels/booking_order/captureBookingOrder.htm";//成功抢单
		static final String reportDriverPositionUrl = "/yaqi-travels/position_point/reportDriverPosition.htm";//上传司机路径点
		static final String nearbyDriverListUrl = "/yaqi-location/driver/getDriverList.htm";//附近司机的列表
		static final String getChargingBySpecialUrl = "/yaqi-charging/charging/getChargingBySpecial.htm";//计算专车里程
		/**
		 * driverHomeBannerUrl and welfareCenterUrl share the getActivityList path.
		 */
		static final String driverHomeBannerUrl = "/yaqi-networkcar/bonus/getActivityList.htm";//广告
		static final String welfareCenterUrl = "/yaqi-networkcar/bonus/getActivityList.htm";//福利中心
		static final String addVehicleAndBindingUrl = "/yaqi-travels/driver/addVehicleAndBinding.htm";//添加车辆绑定
		/**
		 * accountUrl on tz-usertenant and driverAccountUrl on yaqi-networkcar carry the same
		 * comment but are different endpoints.
		 */
		static final String accountUrl = "/tz-usertenant/user/getAccount.htm";//司机账户信息
		static final String driverAccountUrl = "/yaqi-networkcar/driver/getAccount.htm";//司机账户信息
		static final String applyEncashmentUrl = "/yaqi-networkcar/encashment/applicationEncashment.htm";//申请提现
		/**
		 * Device-token removal is split by role, with one path for drivers and one for passengers.
		 */
		static final String clearDriverTokenUrl = "/yaqi-networkcar/driver/deleteDriverDeviceToken.htm";//清除司机Token
		static final String clearPassengerTokenUrl = "/yaqi-networkcar/member/deleteMemberDeviceToken.htm";//清除乘客Token
		/**
		 * Driver-side cancellation; passengers cancel through cancelOrderByMemberUrl.
		 */
		static final String cancelOrderByDriverUrl = "/yaqi-travels/order/cancelOrderByDriver.htm";//司机取消订单
	}
    

}
