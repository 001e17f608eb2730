/*
 * Declares the Retrofit service contract the app uses to reach its backend, where each method maps
 * one HTTP endpoint to an RxJava Observable of the parsed response. Requests come in two main
 * styles. The /app/... paths mostly take form-encoded field maps. The .htm service paths take a
 * serialized @Body and usually carry fixed api-version and loginfrom headers plus a per-call token
 * header. Most responses are wrapped in HttpResult, whose type argument names the payload type,
 * while a few endpoints return a raw body or their own bean. The interface holds no state: the
 * base URL and converters come from the Retrofit instance that implements it, except where a
 * method supplies @Url or an absolute URL.
 */
package com.allatia.yaqi.http;

import com.google.gson.JsonObject;
import com.allatia.yaqi.bean.ActivityListBean;
import com.allatia.yaqi.bean.AddRecoradBean;
import com.allatia.yaqi.bean.AuthDriverBean;
import com.allatia.yaqi.bean.CheckIdNameBean;
import com.allatia.yaqi.bean.DocuListBean;
import com.allatia.yaqi.bean.DriverInfoBean;
import com.allatia.yaqi.bean.EvaInfoBean;
import com.allatia.yaqi.bean.FoundOrderBean;
import com.allatia.yaqi.bean.GetDriverLocationBean;
import com.allatia.yaqi.bean.GetImageBean;
import com.allatia.yaqi.bean.GetIndexPopupBean;
import com.allatia.yaqi.bean.GetOrderBean;
import com.allatia.yaqi.bean.GetRoadBean;
import com.allatia.yaqi.bean.GetRoutesBean;
import com.allatia.yaqi.bean.GetWaterListByAppBean;
import com.allatia.yaqi.bean.IdBean;
import com.allatia.yaqi.bean.InvitateBean;
import com.allatia.yaqi.bean.InvitationBean;
import com.allatia.yaqi.bean.InviteBean;
import com.allatia.yaqi.bean.KouDouBean;
import com.allatia.yaqi.bean.MakeDriverOrderBean;
import com.allatia.yaqi.bean.MarryDriverBean;
import com.allatia.yaqi.bean.MeassageBean;
import com.allatia.yaqi.bean.MemberOrderBean;
import com.allatia.yaqi.bean.PessangerBean;
import com.allatia.yaqi.bean.QueryDriverBean;
import com.allatia.yaqi.bean.RecoradBean;
import com.allatia.yaqi.bean.ThankBean;
import com.allatia.yaqi.bean.ThreeAuthBean;
import com.allatia.yaqi.bean.UpdatesBean;
import com.allatia.yaqi.bean.WelfareBean;
import com.allatia.yaqi.http.bean.AddDriverOrderBean;
import com.allatia.yaqi.http.bean.AddOrderBean;
import com.allatia.yaqi.http.bean.ArroundCarBean;
import com.allatia.yaqi.http.bean.ArticleBean;
import com.allatia.yaqi.http.bean.ArticleCategoryBean;
import com.allatia.yaqi.http.bean.CarBean;
import com.allatia.yaqi.http.bean.ChargeBean;
import com.allatia.yaqi.http.bean.ContactsListBean;
import com.allatia.yaqi.http.bean.CouponBean;
import com.allatia.yaqi.http.bean.FeeDetailBean;
import com.allatia.yaqi.http.bean.GetBindCardBean;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.InvoiceDetailBean;
import com.allatia.yaqi.http.bean.InvoiceHistoryBean;
import com.allatia.yaqi.http.bean.InvoiceListBean;
import com.allatia.yaqi.http.bean.InvoiceOrderBean;
import com.allatia.yaqi.http.bean.LoginBean;
import com.allatia.yaqi.http.bean.MakeOrderBean;
import com.allatia.yaqi.http.bean.NoticeBean;
import com.allatia.yaqi.http.bean.OrderDetailBean;
import com.allatia.yaqi.http.bean.OrdersListBean;
import com.allatia.yaqi.http.bean.RechargeRuleBean;
import com.allatia.yaqi.http.bean.SnBean;
import com.allatia.yaqi.http.bean.StreamBean;
import com.allatia.yaqi.http.bean.ThreeBean;
import com.allatia.yaqi.http.bean.TrailBean;
import com.allatia.yaqi.http.bean.UpdateBean;
import com.allatia.yaqi.http.bean.UpdateInfo;
import com.allatia.yaqi.http.bean.UserInfo;
import com.allatia.yaqi.store.bean.CountStatusBean;
import com.allatia.yaqi.store.bean.OrderBean;
import com.allatia.yaqi.store.bean.OrderDetailsBean;
import com.allatia.yaqi.store.bean.SitesBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds an implementation of this interface at runtime. For each method, the annotations
 * give the HTTP verb, path, headers and body encoding, and the return type selects the call
 * adapter and response converter. With the RxJava call adapter, the request runs when the returned
 * Observable is subscribed, and again for every new subscription. Two names are overloaded and
 * resolved by parameter list: cancelOrder and getOrderDetail with a Map go to /app/member/order
 * paths, and with a token plus RequestBody they go to /mall/order paths.
 */
public interface APIFunction {

    /**
     * 统一执行post请求
     *
     * @param pathURL 接口名字
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult> doPost(@Url String pathURL, @FieldMap Map<String, String> fields);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/app/member/sendMsgCode")
    Observable<HttpResult> getVertify(@Field("mobile") String mobile);

    /**
     * 验证验证码
     */
    @FormUrlEncoded
    @POST("/app/member/login")
    Observable<HttpResult<LoginBean>> login(@Field("mobile") String mobile,
                                            @Field("massageCode") String massageCode);

    /**
     * 下载
     */
    @GET
    Observable<ResponseBody> download(@Url String url);

    /**
     * Each map entry becomes one name=value field in the form body. Retrofit throws
     * IllegalArgumentException if the map, a key or a value is null, so callers must drop empty
     * entries before calling. The response is a raw HttpResult, so the converter gets no payload
     * type.
     */
    @FormUrlEncoded
    @POST("/app/coupon/exchange")
    Observable<HttpResult> exchangeCoupon(@FieldMap Map<String, String> fields);

    /**
     * Recharge history is parsed into the same StreamBean element type as consume history below,
     * so a field change in StreamBean alters the parsing of both endpoints.
     */
    @FormUrlEncoded
    @POST("/app/member/bill/rechargeList")
    Observable<HttpResult<List<StreamBean>>> getRechargeStream(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/app/member/bill/consumeList")
    Observable<HttpResult<List<StreamBean>>> getConsumeStream(@FieldMap Map<String, String> fields);


    /**
     * Returns the whole page as one list. Any paging or filter keys travel only through the field
     * map, since the interface fixes none.
     */
    @FormUrlEncoded
    @POST("/app/member/message/list")
    Observable<HttpResult<List<NoticeBean>>> getNoticesList(@FieldMap Map<String, String> fields);

    /**
     * The name says car location, but the call posts to the order trails path and parses a
     * TrailBean, so the payload is whatever that bean maps from the trails response.
     */
    @FormUrlEncoded
    @POST("/app/member/order/trails")
    Observable<HttpResult<TrailBean>> getCarLocation(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/app/member/order/charge")
    Observable<HttpResult<ChargeBean>> getCharge(@FieldMap Map<String, String> fields);

    /**
     * Shares the order form-field convention: the map is expected to identify the order, and the
     * fee breakdown comes back as a single FeeDetailBean rather than a list.
     */
    @FormUrlEncoded
    @POST("/app/member/order/fee")
    Observable<HttpResult<FeeDetailBean>> getFeeDetail(@FieldMap Map<String, String> fields);

    /**
     * Lists orders that have not been invoiced yet. Its result type differs from getInvoiceOrder
     * below, which lists the orders attached to an existing invoice.
     */
    @FormUrlEncoded
    @POST("/app/member/order/unInvoiced")
    Observable<HttpResult<List<InvoiceListBean>>> getInvoiceList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/app/member/invoice/list")
    Observable<HttpResult<List<InvoiceHistoryBean>>> getInvoiceHistory(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/app/member/invoice/orderList")
    Observable<HttpResult<List<InvoiceOrderBean>>> getInvoiceOrder(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/app/member/invoice/electronic")
    Observable<HttpResult> invoiceElectronic(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/app/member/invoice/detail")
    Observable<HttpResult<InvoiceDetailBean>> getInvoiceDetail(@FieldMap Map<String, String> fields);

    /**
     * The created order is returned as MakeOrderBean inside the HttpResult envelope. That bean is
     * the only shown source of the new order's data for follow-up calls such as payment or
     * getOrderDetail.
     */
    @FormUrlEncoded
    @POST("/app/member/order/create")
    Observable<HttpResult<MakeOrderBean>> makeOrder(@FieldMap Map<String, String> fields);

    /**
     * The payload is declared as a plain String, so the converter must find a JSON string in the
     * data slot. An object there would not map to this type.
     */
    @FormUrlEncoded
    @POST("/app/member/order/payment")
    Observable<HttpResult<String>> payment(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/app/member/order/cancelRemind")
    Observable<HttpResult> orderCancelRule(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/app/push/ack")
    Observable<HttpResult> pushAck(@FieldMap Map<String, String> fields);

    /**
     * Returns an SnBean rather than a full order, so getting full details needs a second call to
     * getOrderDetail.
     */
    @FormUrlEncoded
    @POST("/app/member/order/doing")
    Observable<HttpResult<SnBean>> getOrderDoing(@FieldMap Map<String, String> fields);


    @FormUrlEncoded
    @POST("/app/member/order/detail")
    Observable<HttpResult<OrderDetailBean>> getOrderDetail(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/app/member/allocation")
    Observable<HttpResult<RechargeRuleBean>> getRechargeRule(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/app/member/car/around")
    Observable<HttpResult<List<ArroundCarBean>>> getArroundCars(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/app/member/order/cancel")
    Observable<HttpResult> cancelOrder(@FieldMap Map<String, String> fields);

    /**
     * The planned path is parsed as a list of strings. Any coordinate format inside each string is
     * left for the caller to split.
     */
    @FormUrlEncoded
    @POST("/app/member/order/getPathPlanning")
    Observable<HttpResult<List<String>>> getDrivePath(@FieldMap Map<String, String> fields);

    /**
     * Shares the LoginBean result type with login, so both the code-based and the token-based
     * sign-in produce the same session object.
     */
    @FormUrlEncoded
    @POST("/app/member/tokenLogin")
    Observable<HttpResult<LoginBean>> tokenLogin(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/app/member/deviceToken")
    Observable<HttpResult> updateDeviceToken(@FieldMap Map<String, String> fields);

    /**
     * getCouponList and getOrdersList post to the same path and differ only in their declared
     * element type and in getOrdersList's api-version header. The server response is read as
     * CouponBean here and as OrdersListBean there, so the field map decides which records come
     * back.
     */
    @FormUrlEncoded
    @POST("/yaqi-order/order/getOrderByStateList.htm")
    Observable<HttpResult<List<CouponBean>>> getCouponList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @Headers("api-version:1.0")
    @POST("/yaqi-order/order/getOrderByStateList.htm")
    Observable<HttpResult<List<OrdersListBean>>> getOrdersList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/app/member/feedback/save")
    Observable<HttpResult> updateFeedback(@FieldMap Map<String, String> fields);

    /**
     * Has no parameters. Retrofit still sends a POST with an empty body, because no form or body
     * annotation is present.
     */
    @POST("/app/rechargeAllocation/list")
    Observable<HttpResult<List<RechargeRuleBean>>> getRechargeList();

    @FormUrlEncoded
    @POST("/app/article/category/list")
    Observable<HttpResult<List<ArticleBean>>> getArticleList(@FieldMap Map<String, String> fields);

    @POST("/app/articleCategory/list")
    Observable<HttpResult<List<ArticleCategoryBean>>> getArticleCategory();

    @POST("/app/file/upload")
    @Multipart
    Observable<HttpResult<String>> uploadFile(@Part("fileType") RequestBody fileType, @Part MultipartBody.Part file);

    /**
     * Looks up the evaluation already attached to an order. commitEva below submits one, and
     * getEvaList returns a list of strings, not beans.
     */
    @FormUrlEncoded
    @POST("/app/member/comment/queryByOrder")
    Observable<HttpResult<EvaInfoBean>> getEvaInfo(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/app/member/comment/commit")
    Observable<HttpResult> commitEva(@FieldMap Map<String, String> fields);


    /**
     * rechargeWcat and recharge hit the same path. The first keeps the payload as a Gson
     * JsonObject tree so its keys pass through unmapped, and the second expects a string payload.
     * The field map must request the matching payment channel for the declared type to parse.
     */
    @FormUrlEncoded
    @POST("/app/payment/recharge")
    Observable<HttpResult<JsonObject>> rechargeWcat(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/app/payment/recharge")
    Observable<HttpResult<String>> recharge(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/app/member/comment/commentlist")
    Observable<HttpResult<List<String>>> getEvaList(@FieldMap Map<String, String> fields);

    /**
     * Sent without a token header, because it runs before a session exists. The static headers are
     * still attached.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/user-center/uc/checkAndSendVerificationCode.htm")
    Observable<HttpResult> getCheckPhone(@Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/tz-party/yaqiperson/getCountByIdCard.htm")
    Observable<HttpResult> getCountByIdCard(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * No static headers and no body parameter, so the POST carries an empty body. The raw
     * HttpResult gives the converter no banner type.
     */
    @POST("/mall/product/getBannerList.htm")
    Observable<HttpResult> getBannerList();


    /**
     * Matching results are parsed into MarryDriverBean elements. The RequestBody must already hold
     * the serialized search criteria with its media type, since Retrofit sends it as-is.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-algorithm/algorithm/getMemberListBySearch.htm")
    Observable<HttpResult<List<MarryDriverBean>>> getMarryDriver(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/user-center/uc/getInvitateAwardDetail.htm")
    Observable<HttpResult<InvitateBean>> getInvitates(@Header("token") String token, @Body RequestBody requestBody);


    /**
     * One of the few .htm calls with static headers but no token, alongside getIndexPopup,
     * getActivity and getWelfare. These can be called before login.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/bonus/getShareDetil.htm")
    Observable<HttpResult<MeassageBean>> getMessage(@Body RequestBody requestBody);

    /**
     * The DocuListBean is serialized by the configured converter into the request body. driver and
     * again_driver send the same bean type to apply and reapply paths respectively.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/tz-party/yaqiperson/applyFreeDriver.htm")
    Observable<HttpResult> driver(@Header("token") String token, @Body DocuListBean docuListBean);

    /**
     * Passenger-side order creation takes a FoundOrderBean and returns AddOrderBean. The
     * driver-side makeDriverOrder below uses its own request and response types.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/order/addMemberFreeRideOrder.htm")
    Observable<HttpResult<AddOrderBean>> makeAppointmentOrder(@Header("token") String token, @Body FoundOrderBean foundOrderBean);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/order/addDriverOrder.htm")
    Observable<HttpResult<AddDriverOrderBean>> makeDriverOrder(@Header("token") String token, @Body MakeDriverOrderBean makeDriverOrderBean);

    /**
     * driverStart and the trip calls that follow all return a raw HttpResult. Only the envelope's
     * own fields report success, and each RequestBody must already identify the order.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/neworder/driverEnterGuest.htm")
    Observable<HttpResult> driverStart(@Header("token") String token, @Body RequestBody requestBody);


    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/neworder/driverArriveDestination.htm")
    Observable<HttpResult> driverArriveDestination(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/neworder/memberArriveDestination.htm")
    Observable<HttpResult> memberArriveDestination(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * cancelDriver and cancelPassenger post to the same path with identical signatures. Which side
     * is cancelling must therefore be encoded in the RequestBody.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/neworder/orderCancel.htm")
    Observable<HttpResult> cancelDriver(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/networkcar/getVerifyToken.htm")
    Observable<HttpResult<String>> getVerifyToken(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * paySucces and payForZero share this path. payForZero declares a String payload, while
     * paySucces leaves the envelope untyped.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/neworder/paySuccess.htm")
    Observable<HttpResult> paySucces(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/neworder/paySuccess.htm")
    Observable<HttpResult<String>> payForZero(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/neworder/dropByRequest.htm")
    Observable<HttpResult> dropByDriver(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/neworder/driverRefuseOrder.htm")
    Observable<HttpResult> refuseMember(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/neworder/giveMember.htm")
    Observable<HttpResult> giveMember(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/neworder/payAbnormal.htm")
    Observable<HttpResult> payFail(@Header("token") String token, @Body RequestBody requestBody);


    /**
     * queryDriverOrder and getDriverOrderList post to the same path but parse elements as
     * QueryDriverBean and GetOrderBean respectively. queryMemberOrder and getMemberOrderList do
     * the same with MemberOrderBean and GetOrderBean.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/order/getDriverOrderList.htm")
    Observable<HttpResult<List<QueryDriverBean>>> queryDriverOrder(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/order/getMemberOrderList.htm")
    Observable<HttpResult<List<MemberOrderBean>>> queryMemberOrder(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/neworder/getInvitationRecord.htm")
    Observable<HttpResult<List<InviteBean>>> queryInvite(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/neworder/confirmGetOn.htm")
    Observable<HttpResult> passengerSure(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/neworder/arriveOrigin.htm")
    Observable<HttpResult> arriveOrigin(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/neworder/orderCancel.htm")
    Observable<HttpResult> cancelPassenger(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Fetches a price quote as a ThankBean. addThankFee below updates the thank fee on an existing
     * order, so a quote can be shown before it is committed.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-charging/charging/getChargingByHitch.htm")
    Observable<HttpResult<ThankBean>> getPrice(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/order/updateMemberThankFee.htm")
    Observable<HttpResult> addThankFee(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-algorithm/algorithm/getDriverListBySearch.htm")
    Observable<HttpResult<List<PessangerBean>>> getPessanger(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-charging/offset/getOffsetBeanRole.htm")
    Observable<HttpResult<KouDouBean>> koudou(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/order/updateOrderStatus.htm")
    Observable<HttpResult> deleteOrder(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * memberInfo and driverInfo both parse into DriverInfoBean, from the member and driver account
     * paths respectively.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/member/getAccount.htm")
    Observable<HttpResult<DriverInfoBean>> memberInfo(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Location reports return only the envelope. addDriverLocation is the driver-side counterpart,
     * and getDriverLocation reads positions back.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-location/memberLocation/addMemberLocation.htm")
    Observable<HttpResult> addMemberLocation(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Separate member and driver paths remove the push device token for each role.
     * updateDeviceToken registers one through the form-encoded API.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/member/deleteMemberDeviceToken.htm")
    Observable<HttpResult> deleteMemberDeviceToken(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/driver/deleteDriverDeviceToken.htm")
    Observable<HttpResult> deleteDriverDeviceToken(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * The WeChat payment payload is kept as a Gson JsonObject so every signing field reaches the
     * payment SDK unchanged. The Alipay variant below returns its order string as a plain String.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-pay/pay/payOrderByWeChat.htm")
    Observable<HttpResult<JsonObject>> wCatPay(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-pay/pay/payOrderByAliPay.htm")
    Observable<HttpResult<String>> aLiPay(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Checks identity with name and ID through the token-authenticated path. three, at the end,
     * sends a ThreeBean to the name-plus-phone variant on an absolute host.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/tz-ias/ias/checkIdName.htm")
    Observable<HttpResult<CheckIdNameBean>> auth(@Header("token") String token, @Body RequestBody requestBody);


    /**
     * Usual-address and common-route calls come in add, get, delete pairs, with editRoute updating
     * a route. Only the getters declare payload types: GetRoadBean and GetRoutesBean lists.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/address/addUsualAddress.htm")
    Observable<HttpResult> addRoad(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/address/getUsualAddress.htm")
    Observable<HttpResult<List<GetRoadBean>>> getRoad(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/address/deleteUsualAddress.htm")
    Observable<HttpResult> deleateRoad(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/routes/addCommonRoutes.htm")
    Observable<HttpResult> addRoute(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/routes/getCommonRoutesInfo.htm")
    Observable<HttpResult<List<GetRoutesBean>>> getRoute(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/routes/deleteCommonRoutes.htm")
    Observable<HttpResult> deletaRoute(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/routes/updateCommonRoutes.htm")
    Observable<HttpResult> editRoute(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/driver/getAccount.htm")
    Observable<HttpResult<DriverInfoBean>> driverInfo(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-location/driverLocation/addDriverLocation.htm")
    Observable<HttpResult> addDriverLocation(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Mall orders use the store.bean types. getOrderList returns one OrderBean wrapper rather than
     * a list, and countStatus returns per-status counts in CountStatusBean.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/mall/order/getOrderList.htm")
    Observable<HttpResult<OrderBean>> getOrderList(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/mall/order/getOrderDetail.htm")
    Observable<HttpResult<OrderDetailsBean>> getOrderDetail(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/mall/order/countStatus.htm")
    Observable<HttpResult<CountStatusBean>> countStatus(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/mall/address/getAddressList.htm")
    Observable<HttpResult<List<SitesBean>>> getSites(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * This cancelOrder overload takes a token and RequestBody and targets the mall path. The
     * form-map overload targets the ride-order path, so the arguments passed decide which service
     * is hit.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/mall/order/cancelOrder.htm")
    Observable<HttpResult> cancelOrder(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/mall/order/deleteOrder.htm")
    Observable<HttpResult> deleteStoreOrder(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/mall/address/deleteAddress.htm")
    Observable<HttpResult> deleteAddress(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/alarm/getEmergencyContactList.htm")
    Observable<HttpResult<List<ContactsListBean>>> getContacts(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/alarm/AddEmergencyContact.htm")
    Observable<HttpResult> addContacts(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/alarm/updateEmergencyContact.htm")
    Observable<HttpResult> alterContacts(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/alarm/deleteByContactId.htm")
    Observable<HttpResult> deleteContacts(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Bank card binding is split into add, update and list. getBindCard returns a list, so more
     * than one bound card can be represented.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/bind/addBindCard.htm")
    Observable<HttpResult> addBank(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/bind/updateBindCard.htm")
    Observable<HttpResult> updateBindCard(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/bind/getBindCard.htm")
    Observable<HttpResult<List<GetBindCardBean>>> getBindCard(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * CarBean is sent as the converter-serialized body. editVehicle, addFree and againFree share
     * this request type across change, add and re-modify paths.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/tz-equipment/vehicle/changeVehicle.htm")
    Observable<HttpResult> editVehicle(@Header("token") String token, @Body CarBean carBean);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/mall/order/confirmReceiveGoods.htm")
    Observable<HttpResult> confirmReceiveGoods(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/order/getMemberOrderList.htm")
    Observable<HttpResult<List<GetOrderBean>>> getMemberOrderList(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/order/getDriverOrderList.htm")
    Observable<HttpResult<List<GetOrderBean>>> getDriverOrderList(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/order/cancelDriverOrder.htm")
    Observable<HttpResult> deleDriverOrder(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-location/driverLocation/getDriverLocation.htm")
    Observable<HttpResult<GetDriverLocationBean>> getDriverLocation(@Header("token") String token, @Body RequestBody requestBody);

    @POST("服务器地址")
    Observable<Object> imageUpload(@Part MultipartBody.Part image);

    @POST("服务器地址")
    Observable<Object> imagesUpload(@Part List<MultipartBody.Part> images);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/mall/order/initRefund.htm")
    Observable<HttpResult> initRefund(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * The only endpoint here declaring api-version 2.0, so the server may answer it with a
     * different UserInfo shape than the 1.0 calls.
     */
    @Headers({"api-version:2.0", "loginfrom:APP"})
    @POST("/tz-usertenant/user/getUserDetailInfo.htm")
    Observable<HttpResult<UserInfo>> getUserInfo(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/tz-usertenant/user/editUserInfo.htm")
    Observable<HttpResult> updateUserInfo(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Carries no static api-version or loginfrom headers, unlike the other token calls, so only
     * the token header and body identify the request.
     */
    @POST("/tz-usertenant/user/yqLogout.htm")
    Observable<HttpResult> logout(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/tz-equipment/vehicle/addFreeVehicle.htm")
    Observable<HttpResult> addFree(@Header("token") String token, @Body CarBean carBean);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/tz-equipment/vehicle/remodifyVehicle.htm")
    Observable<HttpResult> againFree(@Header("token") String token, @Body CarBean carBean);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/bonus/getIndexPopup.htm")
    Observable<HttpResult<GetIndexPopupBean>> getIndexPopup(@Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/mall/address/addAddress.htm")
    Observable<HttpResult> addSite(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/mall/address/updateAddress.htm")
    Observable<HttpResult> updateAddress(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/mall/address/updateDefaultAddress.htm")
    Observable<HttpResult> updateDefaultAddress(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Withdrawal history is requested with an AddRecoradBean body rather than a RequestBody, and
     * each element comes back as a RecoradBean.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/encashment/findEncashmentList.htm")
    Observable<HttpResult<List<RecoradBean>>> record(@Header("token") String token, @Body AddRecoradBean addRecoradBean);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/encashment/applicationEncashment.htm")
    Observable<HttpResult> applicationEncashment(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/driver/addWithdrawalPassword.htm")
    Observable<HttpResult> addWithdrawalPassword(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * The list is serialized as a JSON array body, so an empty list still sends a valid array.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/tz-document/document/batchSaveDocumentWithCategory.htm")
    Observable<HttpResult> batchSaveDocumentWithCategory(@Header("token") String token, @Body List<IdBean> idBeanList);

    /**
     * Reads the driver application state as AuthDriverBean. A rejected application can then be
     * resubmitted through again_driver with a new DocuListBean.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/tz-party/yaqiperson/findFreeDriverDetail.htm")
    Observable<HttpResult<AuthDriverBean>> getAuth(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/tz-party/yaqiperson/remodifyDriver.htm")
    Observable<HttpResult> again_driver(@Header("token") String token, @Body DocuListBean docuListBean);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-free-ride/authentication/addAuthentication.htm")
    Observable<HttpResult> addAuthentication(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/bonus/getActivityList.htm")
    Observable<HttpResult<ActivityListBean>> getActivity(@Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/invitation/getInvitationActivity.htm")
    Observable<HttpResult<InvitationBean>> getInvitation(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Update check against the app's own backend, returning UpdatesBean in the usual envelope. The
     * two update methods below bypass the envelope.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/system/checkUpdate.htm")
    Observable<HttpResult<UpdatesBean>> getCheckUpdate(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/recognition/getImageRecognition.htm")
    Observable<HttpResult<GetImageBean>> getImageRecognition(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * The flow list comes back as one GetWaterListByAppBean wrapper rather than a list. Any paging
     * data it holds is read from that bean.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/water/getWaterListByApp.htm")
    Observable<HttpResult<GetWaterListByAppBean>> getWaterListByApp(@Header("token") String token, @Body RequestBody requestBody);

    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("/yaqi-networkcar/image/getImageInfo.htm")
    Observable<HttpResult<List<WelfareBean>>> getWelfare(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("http://api.fir.im/apps/latest/FIR_APP_ID")
    Observable<UpdateBean> Update(@FieldMap Map<String, String> fileds);

    @GET
    Observable<UpdateInfo> checkUpdate(@Url String url, @Query("api_token") String api_token);

    /**
     * The absolute https URL overrides the base URL, so this call reaches that host even though
     * the token and static headers match the other calls.
     */
    @Headers({"api-version:1.0", "loginfrom:APP"})
    @POST("https://api.service.example/tz-ias/ias/checkIdNamePhone.htm")
    Observable<HttpResult<ThreeAuthBean>> three(@Header("token") String token, @Body ThreeBean threeBean);
}
