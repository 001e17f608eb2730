/*
 * Builds and caches Retrofit services that share one OkHttp setup, with fixed timeouts, a header
 * interceptor, request logging and a user-agent interceptor. Each service uses Gson conversion and
 * the RxJava 2 call adapter. Two lazily created instances exist, one for the default base URL from
 * HttpConfig and one for a URL the caller supplies. API() hands out the APIFunction proxy built
 * for each instance. The static getParams helpers build the login fields that authenticated calls
 * send, taken from the stored user info.
 */
package com.allatia.yaqi.http;

import android.text.TextUtils;
import android.util.Log;

import com.allatia.yaqi.http.bean.LoginBeans;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.utils.user.LoginTask;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求
 */
public class RetrofitFactory {
    private static RetrofitFactory mRetrofitFactory;
    private static RetrofitFactory mRetrofitFactory2;
    /**
     * Held per instance, so API() returns the service bound to this factory's base URL.
     */
    private final APIFunction mAPIFunction;


    private RetrofitFactory(String url) {

       // Application interceptors run in the order they are added, so the logging interceptor sees
       // the headers MyInterceptor has just added.
       OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(HttpConfig.HTTP_TIME, TimeUnit.SECONDS)
                .readTimeout(HttpConfig.HTTP_TIME, TimeUnit.SECONDS)
                .writeTimeout(HttpConfig.HTTP_TIME, TimeUnit.SECONDS)
               .addInterceptor(new MyInterceptor())
                .addInterceptor(InterceptorUtil.LogInterceptor())
                .addInterceptor(new UserAgentInterceptor())
                .build();
        Retrofit mRetrofit;
        // An empty or null url falls back to HttpConfig.URL, and the no-argument getInstance
        // relies on this by passing ""; Retrofit rejects a base URL that does not end in a slash.
        if (TextUtils.isEmpty(url)){
            mRetrofit=new Retrofit.Builder()
                    .baseUrl(HttpConfig.URL)
                    //设置Json转换器
                    .addConverterFactory(GsonConverterFactory.create())
                    //设置RxJava适配器
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(mOkHttpClient)
                    .build();
        }else {
            mRetrofit=new Retrofit.Builder()
                    .baseUrl(url)
                    //设置Json转换器
                    .addConverterFactory(GsonConverterFactory.create())
                    //设置RxJava适配器
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(mOkHttpClient)
                    .build();
        }
        mAPIFunction = mRetrofit.create(APIFunction.class);
    }


    /**
     * Adds a JSON content type and an appCode header to every request sent through this client.
     */
    public class MyInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
                    builder.addHeader("Content-Type","application/json");
                    builder.addHeader("appCode","YOUR_APP_CODE");
            Request request = builder.build();
            return chain.proceed(request);
        }
    }



    /**
     * Double-checked locking creates the default-URL instance once, on first use.
     */
    public static RetrofitFactory getInstance() {
        if (mRetrofitFactory == null) {
            synchronized (RetrofitFactory.class) {
                if (mRetrofitFactory == null) {
                    mRetrofitFactory = new RetrofitFactory("");
                }
            }
        }
        return mRetrofitFactory;
    }


    /**
     * The url is used only by the first call; later calls return that same instance whatever url
     * they pass, so this method cannot serve two different base URLs.
     */
    public static RetrofitFactory getInstance(String url) {
        if (mRetrofitFactory2 == null) {
            synchronized (RetrofitFactory.class) {
                if (mRetrofitFactory2 == null) {
                    mRetrofitFactory2 = new RetrofitFactory(url);
                }
            }
        }
        return mRetrofitFactory2;
    }


    /**
     * With needLogin false it returns an empty map; with true it needs LoginTask to hold user info
     * and returns memberId and token, e.g. member 42 with token t gives {memberId="42",
     * token="t"}.
     */
    public static HashMap<String,String> getParams(boolean needLogin){
        if (needLogin){
            LoginBeans.ResultContentBean userInfo = LoginTask.getUserInfo1();
            HashMap<String,String> map = new HashMap<String,String>();
            map.put("memberId",""+userInfo.memberId);
            map.put("token",userInfo.token);

            return map;
        }
        return new HashMap<String,String>();
    }


    /**
     * Same as the one-argument form, but memberId goes under the caller's key, e.g.
     * getParams(true, "userId") yields {userId=memberId, token=token}.
     */
    public static HashMap<String,String> getParams(boolean needLogin,String id){
        if (needLogin){
            LoginBeans.ResultContentBean userInfo = LoginTask.getUserInfo1();
            HashMap<String,String> map = new HashMap<String,String>();
            map.put(id,""+userInfo.memberId);
            map.put("token",userInfo.token);
            return map;
        }
        return new HashMap<String,String>();
    }

    public APIFunction API() {
        return mAPIFunction;
    }
}
