/*
 * Keeps the signed-in user's session, profile, location, verification and driver-licence data in
 * the "user_info" SPUtils preferences file through static setters and getters. Each of the three
 * onLogin variants stores a different login response shape and sets the is_login flag.
 * onLoginFail, logout and clean undo that state, and checkIsLogin reads the token and flag back to
 * classify the session. loginByToken sends the stored username and token to the server, routes the
 * reply into onLogin or onLoginFail, and then notifies its listener. pushAck sends a push key
 * acknowledgement and only logs the reply.
 */
package com.allatia.yaqi.utils.user;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.allatia.yaqi.bean.DocuListBean;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBean;
import com.allatia.yaqi.http.bean.LoginBeans;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.utils.SharePreferenceManager;
import com.allatia.yaqi.utils.map.PositionEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LoginTask {

    private static final String SP_USER_INFO_HEAD = "user_info";
    private static final String SP_USER_INFO_TOKEN = "token";
    private static final String SP_ADRESS = "adress";
    private static final String SP_LONGITUDE = "longitude";
    private static final String SP_LATITUDE = "latitude";
    private static final String SP_USER_INFO_MEMBER_ID = "memberId";
    public static final String SP_USER_INFO = "user_info";
    private static final String SP_USER_PHONE = "phone";
    /**
     * PERSON_NAME below holds the same string, so setPersonName, statusByThree and onLogin2 all
     * overwrite one shared "personName" value.
     */
    private static final String SP_USER_PERSON_NAME = "personName";
    private static final String SP_USER_ACCOUNT_ID = "accountId";
    private static final String SP_USER_INFO_USER_NAME = "username";
    private static final String SP_USER_INFO_LAST_TENANTID = "lasttenantid";
    private static final String SP_USER_PERSONID = "persionid";
    private static final String SP_USER_INVITED_CODE = "invited_code";
    private static final String SP_USER_ACCOUNT = "useraccount";
    private static final String CITY_CODE = "city_code";
    public static final String SP_DRIVE_TYPE = "drive_type";
    private static final String AUTH = "auth";
    private static final String PERSON_NAME = "personName";
    private static final String ID_CARID = "id_carid";
    private static final String LICENSEID = "licenseid";
    private static final String DATE_FIRST = "date_first";
    private static final String DATE_SECOND = "date_second";
    private static final String UPLOADURL_1 = "uploadurl_1";
    private static final String UPLOADURL_2 = "uploadurl_2";
    private static final String TYPE_NAME = "type_name";
    /**
     * setToken and getToken spell out this same key literally; it is separate from the login token
     * stored under "token".
     */
    private static final String DEVICE_TOKEN = "device_token";
    public static final String SP_USER_ROLE_TYPE = "user_role_type";
    public static final String USER_ROLE_TYPE = "key_user_role_type";

    private static Application mApplication = Utils.getApp();
    /**
     * These are the results of checkIsLogin: 0 means a token exists and is_login is true, 1 means
     * no token is stored, and 2 means a token exists but is_login is false.
     */
    public static final int STATUS_LOGIN = 0;
    public static final int STATUS_NO_TOKEN = 1;
    public static final int STATUS_NOT_LOGIN = 2;
    /**
     * Key for the int that listSize writes and getListSize reads.
     */
    public static final String SP_LIST_LENG_SIZE = "list_size";

    public static boolean isLogin() {
        // SPUtils.getBoolean returns false for a key that was never written, so a fresh install
        // reports not logged in. The value is logged on every call.
        boolean isLogin = SPUtils.getInstance(SP_USER_INFO).getBoolean(SP_USER_INFO_IS_LOGIN);
        Log.e("isLogin", "isLogin--" + isLogin);
        return isLogin;
    }

    public static String getPhone() {
        // Reads the username key, not the phone key; getMobile returns the separately stored phone
        // number.
        String phone = SPUtils.getInstance(SP_USER_INFO).getString(SP_USER_INFO_USER_NAME, "");
        return phone;
    }

    /**
     * Each onLogin variant sets this flag to true and onLoginFail sets it to false; clean removes
     * it entirely.
     */
    public static final String SP_USER_INFO_IS_LOGIN = "is_login";

    /**
     * The first four writes use apply. The flag write commits synchronously, so the flag is
     * persisted before the method returns.
     */
    public static void onLogin(LoginBean loginBean) {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        instance.put(SP_USER_INFO_HEAD, loginBean.headImg, false);
        instance.put(SP_USER_INFO_MEMBER_ID, loginBean.memberId, false);
        instance.put(SP_USER_INFO_USER_NAME, loginBean.username, false);
        instance.put(SP_USER_INFO_TOKEN, loginBean.token, false);
        instance.put(SP_USER_INFO_IS_LOGIN, true, true);
    }

    /**
     * Works like onLogin for the LoginBeans shape but stores no head image. "token" is the value
     * of SP_USER_INFO_TOKEN, so getUserInfo and getUserInfo1 both read it back.
     */
    public static void onLogin1(LoginBeans.ResultContentBean loginBean) {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        instance.put(SP_USER_INFO_MEMBER_ID, loginBean.memberId, false);
        instance.put(SP_USER_INFO_USER_NAME, loginBean.username, false);
        instance.put("token", loginBean.token, false);
        instance.put(SP_USER_INFO_IS_LOGIN, true, true);
    }

    public static void setCityCode(String s) {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        instance.put(CITY_CODE, s, false);
    }

    public static String getCityCode() {
        // Returns an empty string until setCityCode has been called.
        String s = SPUtils.getInstance(SP_USER_INFO).getString(CITY_CODE);
        return s;
    }

    public static void setDriveType(String s) {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        instance.put(SP_DRIVE_TYPE, s, false);
    }

    public static String getDriveType() {
        // Returns an empty string until setDriveType has been called.
        String s = SPUtils.getInstance(SP_USER_INFO).getString(SP_DRIVE_TYPE);
        return s;
    }

    /**
     * Stores the coordinates as strings because getLocation parses them back with
     * Double.parseDouble. All three writes use apply.
     */
    public static void Location(PositionEntity entity) {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        instance.put(SP_LATITUDE, String.valueOf(entity.latitue));
        instance.put(SP_LONGITUDE, String.valueOf(entity.longitude));
        instance.put(SP_ADRESS, entity.address);
    }

    public static PositionEntity getLocation() {
        PositionEntity positionEntity = new PositionEntity();
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        // If Location was never called, getString yields an empty string and parseDouble throws
        // NumberFormatException. For example, 31.2 is stored as "31.2" and read back as 31.2.
        positionEntity.latitue = Double.parseDouble(instance.getString(SP_LATITUDE));
        positionEntity.longitude = Double.parseDouble(instance.getString(SP_LONGITUDE));
        positionEntity.address = instance.getString(SP_ADRESS);
        Log.e("positionEntity", "positionEntity--" + positionEntity.toString());
        return positionEntity;
    }


    /**
     * Saves a verification result: the status goes under "auth" and the name under the shared
     * "personName" key. The phone goes under the key that onLogin2 and changePhone also write.
     */
    public static void statusByThree(String status, String name, String IdCardid, String phone) {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        instance.put(AUTH, status);
        instance.put(PERSON_NAME, name);
        instance.put(SP_USER_PHONE, phone);
        instance.put(ID_CARID, IdCardid);
    }

    public static String getStatus() {
        // Returns an empty string when no status has been saved.
        String status = SPUtils.getInstance(SP_USER_INFO).getString(AUTH);
        return status;
    }

    public static String getPersonName() {
        String personName = SPUtils.getInstance(SP_USER_INFO).getString(PERSON_NAME);
        return personName;
    }

    public static void setPersonName(String name) {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        instance.put(PERSON_NAME, name);
    }

    public static void setIdCarid(String carid) {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        instance.put(ID_CARID, carid);
    }

    public static String getIdCrid() {
        // Reads the value written by statusByThree or setIdCarid, whichever ran last.
        String IdCard_id = SPUtils.getInstance(SP_USER_INFO).getString(ID_CARID);
        return IdCard_id;
    }

    public static String getMobile() {
        // Returns the phone saved most recently by onLogin2, statusByThree or changePhone.
        String phone = SPUtils.getInstance(SP_USER_INFO).getString(SP_USER_PHONE);
        return phone;
    }

    /**
     * userid is stored under memberId and tokenid under token, so getUserInfo and getUserInfo1
     * also see this login. The flag is committed, and then the invitation code and account id
     * follow with apply.
     */
    public static void onLogin2(LoginBeanss.DatasBean loginBean) {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        instance.put(SP_USER_PERSONID, loginBean.personid, false);
        instance.put(SP_USER_INFO_MEMBER_ID, loginBean.userid, false);
        instance.put(SP_USER_INFO_USER_NAME, loginBean.username, false);
        instance.put(SP_USER_INFO_TOKEN, loginBean.tokenid, false);
        instance.put(SP_USER_INFO_LAST_TENANTID, loginBean.lasttenantid, false);
        instance.put(SP_USER_ACCOUNT, loginBean.useraccount, false);
        instance.put(SP_USER_PERSON_NAME, loginBean.personname, false);
        instance.put(SP_USER_PHONE, loginBean.mobile, false);
        instance.put(SP_USER_INFO_IS_LOGIN, true, true);
        instance.put(SP_USER_INVITED_CODE, loginBean.invitationcode, false);
        instance.put(SP_USER_ACCOUNT_ID, loginBean.accountId, false);

    }

    /**
     * getDriver rebuilds only the licence fields; the two URLs are read back through getUploadurl1
     * and getUploadurl2.
     */
    public static void saveDriver(DocuListBean bean, String uploadurl_1, String uploadurl_2) {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        instance.put(LICENSEID, bean.licenseid);
        instance.put(DATE_FIRST, bean.getdriverlicensedate);
        instance.put(DATE_SECOND, bean.driverlicenseoff);
        instance.put(UPLOADURL_1, uploadurl_1);
        instance.put(UPLOADURL_2, uploadurl_2);
    }

    public static void cleanDriver() {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        // Removes exactly the five keys that saveDriver writes.
        instance.remove(LICENSEID);
        instance.remove(DATE_FIRST);
        instance.remove(DATE_SECOND);
        instance.remove(UPLOADURL_1);
        instance.remove(UPLOADURL_2);
    }

    public static DocuListBean getDriver() {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        DocuListBean docuListBeans = new DocuListBean();
        // Fields that were never saved come back as empty strings, not null.
        docuListBeans.licenseid = instance.getString(LICENSEID);
        docuListBeans.getdriverlicensedate = instance.getString(DATE_FIRST);
        docuListBeans.driverlicenseoff = (instance.getString(DATE_SECOND));
        return docuListBeans;
    }

    public static String getUploadurl1() {
        String url = SPUtils.getInstance(SP_USER_INFO).getString(UPLOADURL_1);
        return url;
    }

    public static String getUploadurl2() {
        String url = SPUtils.getInstance(SP_USER_INFO).getString(UPLOADURL_2);
        return url;
    }

    /**
     * Removes the keys onLogin2 writes, including is_login and the token, so checkIsLogin then
     * returns STATUS_NO_TOKEN. The head image, location, city code, drive type, auth status, ID
     * card number, driver data, type name, device token and list size all remain.
     */
    public static void clean() {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        instance.remove(SP_USER_PERSONID);
        instance.remove(SP_USER_INFO_MEMBER_ID);
        instance.remove(SP_USER_INFO_USER_NAME);
        instance.remove(SP_USER_INFO_TOKEN);
        instance.remove(SP_USER_INFO_LAST_TENANTID);
        instance.remove(SP_USER_ACCOUNT);
        instance.remove(SP_USER_PERSON_NAME);
        instance.remove(SP_USER_PHONE);
        instance.remove(SP_USER_INFO_IS_LOGIN);
        instance.remove(SP_USER_INVITED_CODE);
        instance.remove(SP_USER_ACCOUNT_ID);
    }

    public static void changePhone(String phone) {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        // Overwrites the phone that getMobile and getUserInfo2 return; the username key is left
        // unchanged.
        instance.put(SP_USER_PHONE, phone, false);
    }

    public static void listSize(int size) {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        instance.put(SP_LIST_LENG_SIZE, size, false);
    }

    public static void onLoginFail(LoginBean data) {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        // Clears the session but keeps the profile data: is_login is applied as false and the
        // token is committed as empty. checkIsLogin then returns STATUS_NO_TOKEN because it checks
        // the token first.
        instance.put(SP_USER_INFO_IS_LOGIN, false, false);
        instance.put(SP_USER_INFO_TOKEN, "", true);
    }

    public static int getListSize() {
        // SPUtils.getInt returns -1 when listSize has never been called.
        int size = SPUtils.getInstance(SP_USER_INFO).getInt(SP_LIST_LENG_SIZE);
        return size;
    }

    public static LoginBean getUserInfo() {
        // Rebuilds a LoginBean from the stored keys; any key that was never saved reads as an
        // empty string.
        LoginBean loginBean = new LoginBean();
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        loginBean.headImg = instance.getString(SP_USER_INFO_HEAD);
        loginBean.memberId = (instance.getString(SP_USER_INFO_MEMBER_ID));
        loginBean.token = (instance.getString(SP_USER_INFO_TOKEN));
        loginBean.username = (instance.getString(SP_USER_INFO_USER_NAME));
        return loginBean;
    }

    public static LoginBeans.ResultContentBean getUserInfo1() {
        LoginBeans.ResultContentBean loginBean = new LoginBeans.ResultContentBean();
        Log.e("sosss", "sss-" + loginBean.token);
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        // Only memberId, token and username are filled. checkIsLogin and loginByToken use this
        // method to read the stored credentials.
        loginBean.memberId = (instance.getString(SP_USER_INFO_MEMBER_ID));
        loginBean.token = (instance.getString(SP_USER_INFO_TOKEN));
        loginBean.username = (instance.getString(SP_USER_INFO_USER_NAME));
        return loginBean;
    }

    public static LoginBeanss.DatasBean getUserInfo2() {
        LoginBeanss.DatasBean loginBean = new LoginBeanss.DatasBean();
        Log.e("sosss", "sss-" + loginBean.getTokenid());
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        // Reverses onLogin2. The username key is also written by onLogin and onLogin1, so it
        // reflects whichever login ran last.
        loginBean.personid = (instance.getString(SP_USER_PERSONID));
        loginBean.lasttenantid = (instance.getString(SP_USER_INFO_LAST_TENANTID));
        loginBean.userid = (instance.getString(SP_USER_INFO_MEMBER_ID));
        loginBean.tokenid = (instance.getString(SP_USER_INFO_TOKEN));
        loginBean.username = (instance.getString(SP_USER_INFO_USER_NAME));
        loginBean.personname = (instance.getString(SP_USER_PERSON_NAME));
        loginBean.mobile = (instance.getString(SP_USER_PHONE));
        loginBean.useraccount = (instance.getString(SP_USER_ACCOUNT));
        loginBean.invitationcode = (instance.getString(SP_USER_INVITED_CODE));
        loginBean.accountId = (instance.getString(SP_USER_ACCOUNT_ID));
        return loginBean;
    }


    public static void setTypeName(String s) {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        instance.put(TYPE_NAME, s);
    }

    public static String getTypeName() {
        String s = SPUtils.getInstance(SP_USER_INFO).getString(TYPE_NAME);
        return s;
    }

    public static void setUserRole(int type) {
        // The role is kept through SharePreferenceManager, not through the SPUtils keys of this
        // class.
        SharePreferenceManager.getInstance().setUserRoleType(type);
    }

    public static int getUserRole() {
        return SharePreferenceManager.getInstance().getUserRoleType();
    }

    public static void setToken(String token) {
        SPUtils instance = SPUtils.getInstance(SP_USER_INFO);
        // Written with apply, separately from the login token.
        instance.put("device_token", token);

    }

    public static String getToken() {
        String s = SPUtils.getInstance(SP_USER_INFO).getString("device_token");
        return s;
    }

    /**
     * 退出登录
     */
    public static void logout() {
        // Only the flag and token are cleared; the profile keys stay until clean is called.
        onLoginFail(null);
    }


    public  static int checkIsLogin(){
        LoginBeans.ResultContentBean userInfo = getUserInfo1();
        // TextUtils.isEmpty also treats null as empty. The token is checked before the flag: after
        // onLoginFail the token is "", so the result is STATUS_NO_TOKEN (1). A stored token with
        // is_login false yields STATUS_NOT_LOGIN (2).
        if(TextUtils.isEmpty(userInfo.token)){
            return STATUS_NO_TOKEN;
        }else{
            if(!isLogin()){
                return STATUS_NOT_LOGIN;
            }

            return STATUS_LOGIN;
        }
    }


    /**
     * Callback for loginByToken; it runs on the main thread after the stored state has been
     * updated.
     */
    public interface OnLoginListener{
        public void onLoginSuc();
        public void onLoginFail();

    }

    public static  void loginByToken(Context context, OnLoginListener listener){
        HashMap<String, String> params = new HashMap<>();
        LoginBeans.ResultContentBean userInfo = getUserInfo1();
        // The stored username is sent as "mobile" together with the stored token. The request runs
        // on an io thread, results arrive on the main thread, and the listener may be null.
        params.put("mobile", userInfo.username);
        params.put("token", userInfo.token);
        RetrofitFactory.getInstance().API()
                .tokenLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>(context, false, false) {
                    @Override
                    protected void onSuccess(HttpResult<LoginBean> t) throws Exception {
                        // The state is saved before the listener fires, so the listener sees the
                        // refreshed token.
                        LoginTask.onLogin(t.getData());
                        if(listener!=null)listener.onLoginSuc();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A network or other failure drops the session the same way logout does.
                        LoginTask.onLoginFail(null);
                        if(listener!=null)listener.onLoginFail();

                    }

                    @Override
                    protected void onCodeError(HttpResult<LoginBean> t) throws Exception {
                        // A server error code also clears the flag and the token.
                        LoginTask.onLoginFail(t.getData());
                        if(listener!=null)listener.onLoginFail();
                    }
                });
    }


    /**
     * 推送确认上传
     *
     * @param activity 上下文
     * @param key      推送 key
     */

    public static void pushAck(Context activity, String key) {
        // The base parameters come from RetrofitFactory.getParams, and the push key is added to
        // them.
        HashMap<String, String> params = RetrofitFactory.getParams(true);
        params.put("key", key);

        RetrofitFactory.getInstance().API()
                .pushAck(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(activity, false, false) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        // Only logs the reply; nothing is stored.
                        LogUtils.d(t);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
