/*
 * Static helpers that send HTTP requests through OkGo and deliver the outcome to a
 * RequestCallBack. The entry points request, request3 and request2 read the method and path from a
 * RequestConfig and dispatch to a GET or POST variant. Each variant prefixes UrlConfig.baseUrl,
 * attaches the stored login token and runs asynchronously. The variants differ in how they judge a
 * reply: request's POST unwraps "datas", request2 maps the whole reply and sends codes -1001 and
 * 401 to the login screen, and request3's POST passes the raw body. The target type T is recovered
 * by reflection from the callback's class.
 */
package com.allatia.yaqi.net;

import android.content.Intent;

import com.allatia.yaqi.app.App;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.utils.FastJsonUtil;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装用户操作网络的方法,属性和客户端保持一致
 */

public class BaseRequest {


    /**用户请求的统一方法
     * @param requestConfig  用户请求的参数
     * @param requestCallBack  用户请求的回调,成功与否*/
    protected static <T> void request(boolean isrequest1,Map<String,Object> map, RequestConfig requestConfig, final
    RequestCallBack<T> requestCallBack) {
        // A null config returns before anything is built, so the callback is never invoked.
        if (requestConfig == null) {
            return;
        }
        //1 判断是post还是get,get直接把地址放到url,而post得把头部放到header
        RequestMethod method = requestConfig.getRequestMethod();
        //2 获取url
        String url = requestConfig.getUrl();

        // Only GET and POST are dispatched; for any other RequestMethod no request is sent and the
        // callback never fires.
        if (method == RequestMethod.GET) {//Get请求处理
            requestGet(isrequest1,map,url,requestCallBack);

        } else if (method == RequestMethod.POST) {//Post请求处理
            //请求
            requestPost(isrequest1,map,url,requestCallBack);
        }
    }


    /**用户请求的统一方法2
     * @param requestConfig  用户请求的参数
     * @param requestCallBack  用户请求的回调,成功与否*/
    protected static <T> void request3(boolean isrequest1,Map<String,Object> map, RequestConfig requestConfig, final
    RequestCallBack<T> requestCallBack) {
        if (requestConfig == null) {
            return;
        }
        //1 判断是post还是get,get直接把地址放到url,而post得把头部放到header
        RequestMethod method = requestConfig.getRequestMethod();
        //2 获取url
        String url = requestConfig.getUrl();

        // GET still goes through the parsing requestGet. POST goes to requestPost3 through an
        // unchecked cast to RequestCallBack<String>, so under erasure a callback of any T receives
        // the raw body String.
        if (method == RequestMethod.GET) {//Get请求处理

                requestGet(isrequest1,map,url,requestCallBack);

        } else if (method == RequestMethod.POST) {//Post请求处理
            //请求
            //Post请求处理----新接口
            requestPost3(isrequest1,map,url,(RequestCallBack<String>) requestCallBack);
        }
    }


    /**支持不传递map数据
     * @param requestConfig  用户请求的参数
     * @param requestCallBack  用户请求的回调,成功与否*/
    protected static <T> void request(boolean isrequest1,RequestConfig requestConfig, final RequestCallBack<T> requestCallBack) {
       // Passes a null map; the GET variants never read it, while POST hands null to
       // FastJsonUtil.mapToJson.
       request(isrequest1,null,requestConfig,requestCallBack);
    }


    /**
     * 以post方式请求网络数据
     * @param map 封装请求的参数,键值对形式
     * @param url 请求的url路径
     * @param requestCallBack 用户请求的回调
     */
    private static <T> void requestPost(final boolean isrequest1, Map<String, Object> map, String url, final
    RequestCallBack<T> requestCallBack) {
        // url is joined to the base by plain concatenation with no separator added, so it must be
        // a path that fits directly after UrlConfig.baseUrl.
        String allUrl = UrlConfig.baseUrl + url;

        // The token comes from the stored login info; with no logged-in user it stays null and the
        // token header is still set with that null.
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        String accessToken=null;
        if (userInfo!=null){
            accessToken = userInfo.tokenid;
        }

        // isrequest1 selects the api-version header: true sends 1.0 and false sends 2.0.
        PostRequest postRequest = OkGo.<String>post(allUrl)
                .headers("loginfrom", "APP")
                .headers("api-version", isrequest1?"1.0":"2.0")//第一个版本
                .headers("token", accessToken)
                .headers("appCode", "YOUR_APP_CODE");
        // Parameters travel as a JSON body built from the map, typed application/json, rather than
        // as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), FastJsonUtil.mapToJson(map));
        postRequest.upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Response<String> response) {

                // A null callback does not stop the request from running; the reply is simply
                // dropped.
                if (requestCallBack == null) return;

                String json = response.body().toString();
                try {
                    // get("datas") and getString("code") both throw JSONException when their key
                    // is absent, so a reply missing either one goes to the catch below, even when
                    // code is 0000.
                    JSONObject jsonObject = new JSONObject(json);
                    //解析data数据
                    Object data = jsonObject.get("datas");
                    String code = jsonObject.getString("code");
                    // "0000" is success. Any other code goes to onFail.
                    if (!"0000".equals(code)){//后台返回数据异常
                        requestCallBack.onFail(new Exception("后台返回数据异常"));
                    }else if ("0000".equals(code)){
                        // Only the datas payload is mapped to T, not the whole reply; for example
                        // {"code":"0000","datas":{"name":"a"}} builds T from {"name":"a"}.
                        String dataJsonString = data.toString();
                        // T is read from the callback's first directly implemented interface, so
                        // the callback must be a class, typically anonymous, whose
                        // getGenericInterfaces()[0] is RequestCallBack with a concrete class
                        // argument.
                        ParameterizedType type = (ParameterizedType) requestCallBack.getClass().getGenericInterfaces()[0];
                        Class<T> tClass = (Class<T>) type.getActualTypeArguments()[0];
                        T t = FastJsonUtil.jsonString2Bean(dataJsonString, tClass);
                        requestCallBack.onSuccess(t);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is printed and reported to onFail.
                    e.printStackTrace();
                    requestCallBack.onFail(e);
                }
            }

            // Transport and HTTP failures land here: the body is only logged, and the callback
            // gets an Exception with no message.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoggUtil.e("请求错了--->" + response.body());
                if (requestCallBack!= null){
                    requestCallBack.onFail(new Exception());
                }
            }
        });

    }


    /**
     * 以post方式请求网络数据，返回原始json字符串
     * @param map 封装请求的参数,键值对形式
     * @param url 请求的url路径
     * @param requestCallBack 用户请求的回调
     */
    private static void requestPost3(final boolean isrequest1, Map<String, Object> map, String url, final RequestCallBack<String> requestCallBack) {
        // URL, token, headers and JSON body are built exactly as in requestPost.
        String allUrl = UrlConfig.baseUrl + url;
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        String accessToken=null;
        if (userInfo!=null){
            accessToken = userInfo.tokenid;
        }

        PostRequest postRequest = OkGo.<String>post(allUrl)
                .headers("loginfrom", "APP")
                .headers("api-version", isrequest1?"1.0":"2.0")//第一个版本
                .headers("token", accessToken)
                .headers("appCode", "YOUR_APP_CODE");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), FastJsonUtil.mapToJson(map));
        postRequest.upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Response<String> response) {

                // The body is passed on unparsed, so checking the code and handling bad JSON fall
                // to the callback; onFail comes only from onError.
                if (requestCallBack == null) return;
                String json = response.body().toString();
                requestCallBack.onSuccess(json);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoggUtil.e("请求错了--->" + response.body());
                if (requestCallBack!= null){
                    requestCallBack.onFail(new Exception());
                }
            }
        });


    }

    /**用户请求的统一方法1---->新请求网络
     * @param requestConfig  用户请求的参数
     * @param requestCallBack  用户请求的回调,成功与否*/
    public static <T> void request2(boolean isrequest1,Map<String,Object> map, RequestConfig requestConfig, final
    RequestCallBack<T> requestCallBack) {
        if (requestConfig == null) {
            return;
        }
        //1 判断是post还是get,get直接把地址放到url,而post得把头部放到header
        RequestMethod method = requestConfig.getRequestMethod();
        //2 获取url
        String url = requestConfig.getUrl();

        if (method == RequestMethod.GET) {//Get请求处理

            requestGet2(isrequest1,map,url,requestCallBack);

        } else if (method == RequestMethod.POST) {//Post请求处理
            //请求
            //Post请求处理----新接口
            requestPost2(isrequest1,map,url,requestCallBack);
        }
    }


    /**
     * Like requestPost, but it maps the whole reply to T rather than datas and treats codes -1001
     * and 401 as a lost login.
     */
    private static <T> void requestPost2(boolean isrequest1,Map<String, Object> map, String url, final
    RequestCallBack<T> requestCallBack) {
        String allUrl = UrlConfig.baseUrl + url;
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        String accessToken=null;
        if (userInfo!=null){
            accessToken = userInfo.tokenid;
        }

        PostRequest postRequest = OkGo.<String>post(allUrl)
                .headers("loginfrom", "APP")
                .headers("api-version", isrequest1?"1.0":"2.0")//第一个版本
                .headers("token", accessToken)
                .headers("appCode", "YOUR_APP_CODE");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), FastJsonUtil.mapToJson(map));
        postRequest.upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Response<String> response) {

                if (requestCallBack == null) return;
                String json = response.body().toString();
                // Every reply body is logged at error level before it is parsed.
                LoggUtil.e("返回json-->"+json);
                try {

                    //判断返回成功
                    JSONObject jsonObject = new JSONObject(json);

                    String code = jsonObject.getString("code");
                    if ("0000".equals(code)){
                        //成功
                        Type type=((ParameterizedType)requestCallBack.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
                        // The reflection rule from requestPost applies here too. Here the entire
                        // reply, code included, is mapped to T, so T must model the outer
                        // envelope.
                        Class<T> tClass=(Class<T>) type;

                        //解析成需要的实体对象
                        T t = FastJsonUtil.jsonString2Bean(json, tClass);
                        if (requestCallBack!=null){
                            requestCallBack.onSuccess(t);
                        }
                    }else  if ("-1001".equals(code)||"401".equals(code)){
                        // For -1001 or 401 neither onSuccess nor onFail fires; the only visible
                        // effect is the login screen opening.
                        turnLogin();
                        // 跳转登录页面
                    }else{
                        if (requestCallBack!=null){
                            requestCallBack.onFail(new Exception("请求异常"));

                        }
                    }

                } catch (JSONException e) {
                    // Unlike the GET variants, a parse failure here is also reported to onFail.
                    e.printStackTrace();
                    requestCallBack.onFail(e);
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoggUtil.e("请求错了--->" + response.body());
                if (requestCallBack!= null){
                    requestCallBack.onFail(new Exception());
                }
            }
        });

    }


    /**
     * 以get方式请求网络数据
     * @param requestUrl  请求参数---不含http://前缀
     * @param requestCallBack  请求的回调
     */
    private static <T> void requestGet(final boolean isrequest1,Map<String, Object> map, String requestUrl, final RequestCallBack<T> requestCallBack) {
        // Always sends api-version 2.0 whatever isrequest1 is, and sends no appCode header and no
        // body.
        String allUrl = UrlConfig.baseUrl + requestUrl;

        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        String accessToken=null;
        if (userInfo!=null){
            accessToken = userInfo.tokenid;
        }

        OkGo.<String>get(allUrl)
                .headers("loginfrom","APP")
                .headers("api-version", "2.0")
                .headers("token", accessToken).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (requestCallBack==null) return;
                String resultString = response.body().toString();
                try {
                    JSONObject object = new JSONObject(resultString);
                    Object datas = object.get("datas");
                    // Success is judged by the type of datas, not by code. A string datas counts
                    // as failure, while an object, array, number or JSONObject.NULL goes on to
                    // parsing. A missing datas key throws into the catch below.
                    if (datas instanceof String ){//后台返回数据异常
                        requestCallBack.onFail(new Exception("后台返回数据异常"));
                    }else {

                        // Same reflection rule as requestPost; the whole response string, not
                        // datas, is then mapped to T.
                        Type type=((ParameterizedType)requestCallBack.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
                        Class<T> tClass=(Class<T>) type;

                        //解析成需要的实体对象
                        T t = FastJsonUtil.jsonString2Bean(resultString, tClass);
                        requestCallBack.onSuccess(t);
                    }
                } catch (JSONException e) {
                    // A malformed reply or a missing datas key is only printed, and the callback
                    // receives neither onSuccess nor onFail.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoggUtil.e("请求错了--->" + response.body());
                if (requestCallBack!= null){
                    requestCallBack.onFail(new Exception());
                }
            }
        });
    }


    /**
     * GET counterpart of requestPost2: it judges success by code 0000, maps the whole reply to T
     * and sends -1001 or 401 to the login screen. api-version is fixed at 2.0.
     */
    private static <T> void requestGet2(boolean isrequest1,Map<String, Object> map, String requestUrl, final RequestCallBack<T> requestCallBack) {

        String allUrl = UrlConfig.baseUrl + requestUrl;


        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        String accessToken=null;
        if (userInfo!=null){
            accessToken = userInfo.tokenid;
        }

        OkGo.<String>get(allUrl)
                .headers("loginfrom","APP")
                .headers("api-version","2.0")
                .headers("token", accessToken).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (requestCallBack==null) return;
                String resultString = response.body().toString();

                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String code = jsonObject.getString("code");

                    if ("0000".equals(code)){
                        //成功
                        Type type=((ParameterizedType)requestCallBack.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];

                        Class<T> tClass=(Class<T>) type;
                        //解析成需要的实体对象
                        T t = FastJsonUtil.jsonString2Bean(resultString, tClass);
                        requestCallBack.onSuccess(t);
                    }else  if ("-1001".equals(code)||"401".equals(code)){
                        turnLogin();
                        // 跳转登录页面
                    }else{
                        if (requestCallBack!=null){
                            requestCallBack.onFail(new Exception("请求异常"));

                        }
                    }
                } catch (JSONException e) {
                    // As in requestGet, JSON errors are only printed and the callback stays
                    // silent.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoggUtil.e("请求错了--->" + response.body());
                if (requestCallBack!= null){
                    requestCallBack.onFail(new Exception());
                }
            }
        });
    }

    /**
     * Opens LoginActivity from App.currentActivity; if no current activity is recorded, nothing
     * happens and the auth failure reaches no one.
     */
    private static void turnLogin(){
        if (App.currentActivity!=null){
            Intent intent = new Intent(App.currentActivity, LoginActivity.class);
            App.currentActivity.startActivity(intent);
        }
    }

}
