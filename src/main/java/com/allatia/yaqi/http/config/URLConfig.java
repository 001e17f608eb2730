/*
 * Holds the request paths and page addresses the app calls as interface constants, so each field
 * is implicitly public, static and final. Code can read them as URLConfig.name, and an
 * implementing class can use them unqualified. Most values are relative paths that start with a
 * slash and are grouped by backend module prefix. A few are complete addresses, either written out
 * in full or built from HttpConfig.URL_WEB. Because URL_WEB is not final, those built addresses
 * are computed when this interface first initializes rather than inlined by the compiler, so they
 * take whatever value URL_WEB holds at that moment.
 */
package com.allatia.yaqi.http.config;

/**
 * Declares no methods. Several names hold the same path value, as noted at those fields, so
 * comparing a path with equals can match more than one name.
 */
public interface URLConfig {

    ///////////////////////////////////////////////////////////////////////////
    // 版本升级
    ///////////////////////////////////////////////////////////////////////////

    String url_check_update = "http://api.fir.im/apps/latest/YOUR_FIR_APP_ID";
    /**
     * A relative path, unlike the absolute update-check address above it. If it is joined to a
     * base by plain concatenation, the base must not end in a slash, or the result will contain a
     * double slash.
     */
    String url_get_update = "/yaqi-networkcar/system/checkUpdate.htm";


    ///////////////////////////////////////////////////////////////////////////
    // <!--首页部分-->
    ///////////////////////////////////////////////////////////////////////////

    String getBannerList = "/mall/product/getBannerList.htm";
    String getProductSort = "/mall/product/getProductSort.htm";
    String getIndexProductList = "/mall/product/getIndexProductList.htm";

    ///////////////////////////////////////////////////////////////////////////
    // <!--商品列表-->
    ///////////////////////////////////////////////////////////////////////////

    String getProductList = "/mall/product/getProductList.htm";

    ///////////////////////////////////////////////////////////////////////////
    // <!--商品详情-->
    ///////////////////////////////////////////////////////////////////////////
    String getProductDetil = "/mall/product/getProductDetil.htm";

    ///////////////////////////////////////////////////////////////////////////
    // <!--购物车-->
    ///////////////////////////////////////////////////////////////////////////
    String getShoppingCartList = "/mall/shoppingCart/getShoppingCartList.htm";
    //    商品加入购物车
    String addShoppingCart = "/mall/shoppingCart/addShoppingCart.htm";

    //修改商品加入购物车数量
    String updateShoppingCartGoods = "/mall/shoppingCart/updateShoppingCartGoods.htm";

    //删除购物车
    String deleteShoppingCartGoods = "/mall/shoppingCart/deleteShoppingCartGoods.htm";

    //查询订单运费
    String FETCHORDERFREE = "/mall/order/getOrderFee.htm";
    ///////////////////////////////////////////////////////////////////////////
    // <!--资讯-->
    ///////////////////////////////////////////////////////////////////////////
    //    资讯列表
    String getNewsList = "/mall/news/getNewsList.htm";

    ///////////////////////////////////////////////////////////////////////////
    // <!--秒杀-->
    ///////////////////////////////////////////////////////////////////////////
    //推荐
    String FLASHSALE = "/mall/product/getTimeLimitRecommendedProduct.htm";
    //    更多
    String FLASHSALEMORE = "/mall/product/getTimeLimitProductList.htm";

    ///////////////////////////////////////////////////////////////////////////
    // <!--提交订单-->
    ///////////////////////////////////////////////////////////////////////////
    String orderPost = "/mall/order/orderPost.htm";

    /**
     * The mall payment paths live under the mallpay module. They are separate endpoints from the
     * trip payment paths url_wCat_pay and url_ali_pay under the yaqi-pay module, so the two pairs
     * cannot be swapped for each other.
     */
    String payByAliPay = "/mall/mallpay/payByAliPay.htm";//商城支付宝支付

    String payByWeChat = "/mall/mallpay/payByWeChat.htm";//商城微信支付

    /**
     * Goes to the free-ride module even though it sits among the mall order paths. The
     * realNameAuthentication path further down is a different endpoint.
     */
    String url_addAuthentication = "/yaqi-free-ride/authentication/addAuthentication.htm";//实名认证

    ///////////////////////////////////////////////////////////////////////////
    // <!--订单详情-->
    ///////////////////////////////////////////////////////////////////////////

    String postOrderDetail = "/mall/order/postOrderDetail.htm";


    ///////////////////////////////////////////////////////////////////////////
    // <!--登陆注册-->
    ///////////////////////////////////////////////////////////////////////////
    //登陆
    String new_url_yzmLogin = "/user-center/uc/verifiCodeLoginNew.htm";
    //验证码登录
    String url_yzmLogin = "/user-center/uc/verifiCodeLogin.htm";
    //发送验证码
    String sendVerificationCode = "/user-center/uc/sendVerificationCode.htm";
    //注册,设置登陆密码
    String url_mobileRegister = "/user-center/uc/mobileRegister.htm";
    //  密码登录
    String url_pwdLogin = "/user-center/uc/pwdLogin.htm";
    //修改登录密码
    String url_changePwd = "/user-center/uc/changePwd.htm";
    //修改登录密码前先判断是否存在该手机号
    String url_checkPhone = "/user-center/uc/checkAndSendVerificationCode.htm";
    //退出登录
    String url_login_out = "/user-center/uc/logout.htm";
    //注销
    String url_logout = "/tz-usertenant/user/yqLogout.htm";
    //手机号更换
    String url_update_phone = "/user-center/uc/updateMobile.htm";
    //获取用户信息
    String url_user_info = "/tz-usertenant/user/getAccount.htm";
    //更改用户信息
    String url_update_user_info = "/tz-usertenant/user/editUserInfo.htm";
    //  二要素校验
    String url_eryaosu = "/tz-ias/ias/checkIdName.htm";

    /**
     * Shares the tz-party yaqiperson path group with url_get_auth and the other party entries
     * below.
     */
    String url_driver = "/tz-party/yaqiperson/applyFreeDriver.htm";//申请过程中重复申请

    //查看信息
    String url_get_auth = "/tz-party/yaqiperson/findFreeDriverDetail.htm";

    /**
     * Differs from url_user_info only in its last segment; both sit under the tz-usertenant user
     * group.
     */
    String usl_user = "/tz-usertenant/user/getUserDetailInfo.htm";


    String url_auth = "/tz-party/yaqiperson/realNameAuthentication.htm";

    String url_getAuth = "/tz-party/yaqiperson/getCertification.htm";

    String url_getCountByIdCard = "/tz-party/yaqiperson/getCountByIdCard.htm";//根据身份证号查询数量

    /**
     * A different path from url_driver_infos despite the near-identical name and comment, so the
     * two must not be swapped.
     */
    String url_driver_info = "/yaqi-networkcar/driver/findDriveInfoByHitch.htm";//司机信息

    String url_get_IndexPopup = "/yaqi-networkcar/bonus/getIndexPopup.htm";//首页弹窗

    /**
     * Likewise a different path from url_member_infos further down.
     */
    String url_member_info = "/yaqi-networkcar/member/findMemberInfo.htm";//会员信息

    String url_driver_infos = "/yaqi-networkcar/driver/getAccount.htm";//司机信息

    String url_get_message = "/yaqi-networkcar/bonus/getShareDetil.htm";//分享详情

    String url_member_infos = "/yaqi-networkcar/member/getAccount.htm";//会员信息

    String url_addBank = "/yaqi-networkcar/bind/addBindCard.htm";//添加银行卡

    /**
     * Sits in the same tz-ias module as the three-factor phone check in HttpConfig, but unlike
     * that constant it is relative and has no base attached.
     */
    String checkBankInfo = "/tz-ias/hjbCheck/checkBankCard3Factors.htm";//银行卡三要素校验

    String url_getBindCard = "/yaqi-networkcar/bind/getBindCard.htm";//获取绑定的银行卡

    String url_updateBindCard = "/yaqi-networkcar/bind/updateBindCard.htm";//更新绑定的银行卡

    String url_addWithdrawalPassword = "/yaqi-networkcar/driver/addWithdrawalPassword.htm";//设置提现密码

    String url_record = "/yaqi-networkcar/encashment/findEncashmentList.htm";//提现记录

    String url_applicationEncashment = "/yaqi-networkcar/encashment/applicationEncashment.htm";//提现申请

    /**
     * Holds exactly the same path as url_orders_list further down, so the two names reach one
     * endpoint, and editing one leaves the other unchanged.
     */
    String url_coupon = "/yaqi-order/order/getOrderByStateList.htm";//优惠券

    String url_get_invitation = "/yaqi-networkcar/invitation/getInvitationActivity.htm";//邀请

    String url_getImageRecognition = "/yaqi-networkcar/recognition/getImageRecognition.htm";//身份检测

    String url_getVerifyToken = "/yaqi-networkcar/networkcar/getVerifyToken.htm";//根据verifyToken获取

    String url_getWaterListByApp = "/yaqi-networkcar/water/getWaterListByApp.htm";//流水明细

    /**
     * The same path that HttpConfig.URL_YZM appends to HttpConfig.URL, kept relative here.
     */
    String url_get_yzm = "/tz-usertenant/user/sendVerification.htm";//发送验证码

    String url_get_sites = "/mall/address/getAddressList.htm";//收货地址

    String url_get_route = "/yaqi-networkcar/routes/getCommonRoutesInfo.htm";//获取常用路线

    String url_add_route = "/yaqi-networkcar/routes/addCommonRoutes.htm";//添加常用路线

    String url_edit_route = "/yaqi-networkcar/routes/updateCommonRoutes.htm";//编辑常用路线

    String url_deleta_route = "/yaqi-networkcar/routes/deleteCommonRoutes.htm";//删除常用路线

    String url_get_road = "/yaqi-networkcar/address/getUsualAddress.htm";//获取常用地址

    String url_add_driver_location = "/yaqi-location/driverLocation/addDriverLocation.htm";//添加司机定位

    String url_get_driver_location = "/yaqi-location/driverLocation/getDriverLocation.htm";//获取司机定位

    String url_add_member_location = "/yaqi-location/memberLocation/addMemberLocation.htm";//添加乘客定位

    String url_add_site = "/mall/address/addAddress.htm";//添加地址

    String url_deleteAddress = "/mall/address/deleteAddress.htm";//删除收货地址

    String url_updateAddress = "/mall/address/updateAddress.htm";//修改收货地址

    String url_updateDefaultAddress = "/mall/address/updateDefaultAddress.htm";//设为默认地址

    String url_add_road = "/yaqi-networkcar/address/addUsualAddress.htm";//添加常用地址

    String url_delete_road = "/yaqi-networkcar/address/deleteUsualAddress.htm";//删除常用地址

    String url_get_welfare = "/yaqi-networkcar/image/getImageInfo.htm";//获取福利

    /**
     * Unlike most entries, this path has no .htm suffix, as with the other /app/ and /mobile/
     * paths. Its text must be kept exactly as written.
     */
    String url_push_ack = "/app/push/ack";//接收服务器推送消息

    String url_get_price = "/yaqi-charging/charging/getChargingByHitch.htm";//获取计算费用

    String url_get_activity = "/yaqi-networkcar/bonus/getActivityList.htm";//获取活动列表

    /**
     * A complete address rather than a relative path. It is built from HttpConfig.URL_WEB when
     * this interface initializes, giving the web base followed by /table.html, so it must not be
     * prefixed again.
     */
    String url_price_rule = HttpConfig.URL_WEB + "/table.html";//计价规则

    String url_get_invitate = "/user-center/uc/getInvitateAwardDetail.htm";//邀请信息

    String url_eva_list = "/app/member/comment/commentlist";//评价标签列表

    String url_eva_commit = "/app/member/comment/commit";//提交评价

    String url_get_eva = "/app/member/comment/queryByOrder";//查询订单评价

    /**
     * A trip payment path under the yaqi-pay module, distinct from the mall payByWeChat and
     * payByAliPay paths.
     */
    String url_wCat_pay = "/yaqi-pay/pay/payOrderByWeChat.htm";//微信支付

    String url_ali_pay = "/yaqi-pay/pay/payOrderByAliPay.htm";//支付宝支付

    String url_driver_order = "/yaqi-free-ride/order/addDriverOrder.htm";//乘客提交订单

    /**
     * Another complete page address built from URL_WEB.
     */
    String url_invitation_rule = HttpConfig.URL_WEB + "/huodongguize.html";//邀请得现金

    String url_order_detail = "/app/member/order/detail";//订单详情

    String url_contacts_list = "/yaqi-networkcar/alarm/getEmergencyContactList.htm";//紧急联系人列表

    String url_add_contacts = "/yaqi-networkcar/alarm/AddEmergencyContact.htm";//添加紧急联系人

    String url_alter_contacts = "/yaqi-networkcar/alarm/updateEmergencyContact.htm";//修改联系人

    String url_detail_contacts = "/yaqi-networkcar/alarm/deleteByContactId.htm";//删除联系人

    String url_police = "/yaqi-networkcar/alarm/addAlarm.htm";//添加报警信息

    String url_consume_stream = "/app/member/bill/consumeList";//消费流水

    String url_recharge_stream = "/app/member/bill/rechargeList";//充值流水

    String url_recharge_list = "/app/rechargeAllocation/list";//充值列表

    String url_get_drive_path = "/app/member/order/getPathPlanning";//获取行驶路径

    String url_kou_dou = "/yaqi-charging/offset/getOffsetBeanRole.htm";//获取本单可抵扣豆金额

    /**
     * Also prefixed with URL_WEB; this entry and the next point to index pages inside folders
     * rather than top-level .html files.
     */
    String share_goods = HttpConfig.URL_WEB + "/shareUXB/index.html";//分享有礼

    String url_welfare = HttpConfig.URL_WEB + "/wyc/index.html";//约车有惠-分享福利

    String url_order_cancel_rule = "/app/member/order/cancelRemind";//取消规则

    String url_cancel_order = "/app/member/order/cancel";//取消订单

    String url_car_location = "/app/member/order/trails";//车辆轨迹实时

    String url_car_arround = "/app/member/car/around";//周边车辆

    String url_order_charge = "/app/member/order/charge";//下单

    String url_pay = "/app/member/order/payment";//支付

    String url_invite_query = "/yaqi-free-ride/neworder/getInvitationRecord.htm";//邀请列表

    String url_login = "/app/member/login";//登录

    String url_vertify = "/app/member/sendMsgCode";//发送短信验证码

    String url_feedback = "/app/member/feedback/save";//意见反馈

    String url_notice_list = "/app/member/message/list";//消息列表

    String url_upload_file = "/app/file/upload";//上传文件

    String url_batchSaveDocumentWithCategory = "/tz-document/document/batchSaveDocumentWithCategory.htm";//批量保存文件

    // 免费行程--Start
    String url_update_token = "/app/member/deviceToken";//更新极光token

    /**
     * Cancels through cancelDriverOrder.htm, which is a different path from the neworder
     * orderCancel.htm used by url_cancel_driver and url_cancel_passanger.
     */
    String url_driver_dele = "/yaqi-free-ride/order/cancelDriverOrder.htm";//乘客撤销订单

    String url_recharge_rule = "/app/member/allocation";//充值规则

    String url_welfare_ruler = HttpConfig.URL_WEB + "/huodongguize_android.html";//约车有惠

    String url_price_detail = "/app/member/order/fee";//计价详情

    /**
     * Same path as url_get_driver_order on the next line, so both names reach one endpoint.
     */
    String url_driver_query = "/yaqi-free-ride/order/getDriverOrderList.htm";//车主预约列表

    String url_get_driver_order = "/yaqi-free-ride/order/getDriverOrderList.htm";//车主订单列表

    /**
     * Same path as url_pesser_list further down.
     */
    String url_get_member_order = "/yaqi-free-ride/order/getMemberOrderList.htm";//乘客订单列表

    String url_appointment = "/yaqi-free-ride/order/addMemberFreeRideOrder.htm";//乘客发布顺风车订单

    String url_add_rhank_fee = "/yaqi-free-ride/order/updateMemberThankFee.htm";//修改乘客感谢费

    String url_invitation = HttpConfig.URL_WEB + "/wyc/register.html";//邀请注册

    String url_ruleofwithdrawal = HttpConfig.URL_WEB + "/guiz.html";//提现规则

    String url_order_doing = "/app/member/order/doing";//是否有未完成的订单

    String url_get_marry_driver = "/yaqi-algorithm/algorithm/getMemberListBySearch.htm";//找乘客

    String url_invoice_history = "/app/member/invoice/list";//开票历史

    String url_invoice_list = "/app/member/order/unInvoiced";//开票列表

    /**
     * Ends in a fixed numeric segment, as do url_law, url_coupon_rule and url_recharge_protocol.
     * Each number is part of its path and differs from entry to entry, so the paths cannot share
     * one base string.
     */
    String url_invoice_rule = "/mobile/article/list/65";//开票说明

    String url_invoice_detail = "/app/member/invoice/detail";//开票详情

    String url_get_pessanger = "/yaqi-algorithm/algorithm/getDriverListBySearch.htm";//找车主

    /**
     * A complete page address built from URL_WEB at interface initialization, like the agreement
     * and share pages that follow.
     */
    String url_hide_agreement = HttpConfig.URL_WEB + "/yinsi.html";//隐私协议

    String url_pesser_list = "/yaqi-free-ride/order/getMemberOrderList.htm";//乘客预约列表

    String url_user_agreement = HttpConfig.URL_WEB + "/user.html";//用户协议

    String url_share_agreement = HttpConfig.URL_WEB + "/hecheng.html";//分享原文

    String url_token_login = "/app/member/tokenLogin";//token登录

    /**
     * Despite its name, the value posts to updateOrderStatus.htm rather than to a delete path.
     */
    String url_deleteOrder = "/yaqi-free-ride/order/updateOrderStatus.htm";//删除订单

    String url_article_category = "/app/articleCategory/list";//文章分类

    String url_article_list = "/app/article/category/list";//文章列表

    String url_law = "/mobile/article/list/67";//平台法规

    String url_coupon_rule = "/mobile/article/list/73";//优惠券规则

    String url_invoice_electronic = "/app/member/invoice/electronic";//申请开电子发票

    String url_coupon_exchange = "/app/coupon/exchange";//兑换优惠券

    String url_recharge_protocol = "/mobile/article/list/74";//充值协议

    String url_recharge = "/app/payment/recharge";//充值



    String url_invoice_order = "/app/member/invoice/orderList";//开票订单列表

    String url_driver_member = "/yaqi-free-ride/neworder/driverMemberInfo.htm";//约占长/拼占长司机端查看订单信息

    String url_refuse_member = "/yaqi-free-ride/neworder/driverRefuseOrder.htm";//车主拒绝接单

    String url_arriveOrigin = "/yaqi-free-ride/neworder/arriveOrigin.htm";//查看位置后到达出发地

    String url_confirmGetOn = "/yaqi-free-ride/neworder/confirmGetOn.htm";//点击接到乘客

    String url_give_member = "/yaqi-free-ride/neworder/giveMember.htm";//放占长

    String url_driver_start = "/yaqi-free-ride/neworder/driverEnterGuest.htm";//车主办点允许乘客上车

    /**
     * Belongs to the neworder group with the other driver and passenger trip steps around it.
     */
    String url_drop_by_driver = "/yaqi-free-ride/neworder/dropByRequest.htm";

    String url_memberArriveDestination = "/yaqi-free-ride/neworder/memberArriveDestination.htm";//乘客是否到达目的地

    String url_isPublish = "/yaqi-free-ride/neworder/isPublish.htm";//司机点结束订单

    String url_driver_and_member = "/yaqi-free-ride/neworder/getOrderInfoByMemberId.htm";//根据memberId获取乘客信息

    String url_driverArriveDestination = "/yaqi-free-ride/neworder/driverArriveDestination.htm";//司机点击结束行程

    String url_make_order = "/app/member/order/create";//车主约乘客提交订单

    /**
     * Same path as url_pay_success below; both post to paySuccess.htm.
     */
    String url_pay_for_zero = "/yaqi-free-ride/neworder/paySuccess.htm";//放占函后0元支付

    /**
     * Holds the same path as url_cancel_passanger below, so both cancel flows reach one endpoint.
     */
    String url_cancel_driver = "/yaqi-free-ride/neworder/orderCancel.htm";//乘客取消订单

    String url_cancel_passanger = "/yaqi-free-ride/neworder/orderCancel.htm";//乘客取消先提交的订单

    /**
     * Despite the url_pay_ prefix, this entry and the next delete device tokens under the driver
     * and member groups of the networkcar module.
     */
    String url_pay_deleteDriverDeviceToken = "/yaqi-networkcar/driver/deleteDriverDeviceToken.htm";//删除司机极光token

    String url_pay_deleteMemberDeviceToken = "/yaqi-networkcar/member/deleteMemberDeviceToken.htm";//删除乘客极光token

    String url_pay_success = "/yaqi-free-ride/neworder/paySuccess.htm";//支付成功

    String url_pay_fail = "/yaqi-free-ride/neworder/payAbnormal.htm";//支付失败

    /**
     * The add, change and remodify vehicle entries are three separate endpoints under the
     * tz-equipment vehicle group.
     */
    String url_addFree = "/tz-equipment/vehicle/addFreeVehicle.htm";//录入车辆

    String url_editVehicle = "/tz-equipment/vehicle/changeVehicle.htm";//再次录入

    String url_againFree = "/tz-equipment/vehicle/remodifyVehicle.htm";//重新修改车辆

    /**
     * Sits under the tz-party yaqiperson group, like url_driver and url_auth above.
     */
    String url_again_driver = "/tz-party/yaqiperson/remodifyDriver.htm";//更改信息

    //按状态查询订单
    String url_orders_list = "/yaqi-order/order/getOrderByStateList.htm";

    // 免费行程--End

    //取消订单
    String url_cancelOrder = "/mall/order/cancelOrder.htm";
    //订单列表
    String url_getOrderList = "/mall/order/getOrderList.htm";
    //订单详情
    String url_getOrderDetail = "/mall/order/getOrderDetail.htm";
    //确认收货
    String url_confirmReceiveGoods = "/mall/order/confirmReceiveGoods.htm";
    //订单状态列表
    String url_countStatus = "/mall/order/countStatus.htm";
    //获取退款详情
    String url_initRefund = "/mall/order/initRefund.htm";

    //删除商店订单
    String url_delete_StoreOrder = "/mall/order/deleteOrder.htm";
}
