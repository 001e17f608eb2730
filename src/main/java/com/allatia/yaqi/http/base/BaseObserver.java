/*
 * Base class for RxJava observers of HttpResult responses. It handles what every request shares,
 * so subclasses implement onSuccess and onFailure and, if they need it, onCodeError. Subscribing
 * schedules a progress dialog 300 ms later. Whichever of onNext or onError runs first closes and
 * disables the dialog, so a reply within 300 ms means no dialog appears. onNext splits replies by
 * isSuccess. onError sorts transport errors into network and other failures, shows toasts when
 * allowed, and on a 401 clears the stored login and opens the login screen. Exceptions thrown by
 * subclass hooks are caught and printed.
 */
package com.allatia.yaqi.http.base;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.http.ExceptionHandle;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.InvoiceOrderBean;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.widget.ProgressDialog;
import com.allatia.yaqi.utils.user.LoginTask;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * 功能：Observer基类
 *
 */

public abstract class BaseObserver<T> implements Observer<HttpResult<T>> {

    /**
     * Used for the dialog and, when it is an Activity, for the redirect to the login screen on an
     * expired token.
     */
    protected Context mContext;
    /**
     * showToast governs only the toasts in onError; the failure message in onNext is shown
     * regardless.
     */
    private boolean showToast = true;// 是否显示Toast
    private boolean showDialog = true;// 是否显示Dialog
    private String msg = "请稍后";// 自定义Dialog内容
    private ProgressDialog mProgressDialog;

    public BaseObserver(Context cxt) {
        mContext = cxt;
    }

    public BaseObserver(Context cxt,boolean showDialog) {
        mContext = cxt;
        this.showDialog = showDialog;
    }

    public BaseObserver(Context cxt, boolean showToast, boolean showDialog) {
        mContext = cxt;
        this.showToast = showToast;
        this.showDialog = showDialog;
    }

    public BaseObserver(Context cxt, boolean showToast, boolean showDialog, String msg) {
        mContext = cxt;
        this.showToast = showToast;
        this.showDialog = showDialog;
        this.msg = msg;
    }

    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart();
    }

    @Override
    public void onNext(HttpResult<T> tBaseEntity) {
        Log.e("tBaseEntity","tBaseEntity--"+tBaseEntity.toString());
        if (tBaseEntity.getData() instanceof InvoiceOrderBean){
            LogUtils.d(tBaseEntity.getData());
        }
        // The dialog is closed before any subclass hook runs, so onSuccess and onCodeError never
        // see it open.
        onRequestEnd();
        LogUtils.d(tBaseEntity.toString());
        if (tBaseEntity.isSuccess()){
            try {
                onSuccess(tBaseEntity);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }else {
            // The server's msg is shown whatever showToast is, and onCodeError then receives the
            // same result.
            ToastUtils.showShort(tBaseEntity.getMsg());
            try {
                onCodeError(tBaseEntity);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("shibai", "sb---"+e.toString());
            onRequestEnd();
            try {
                LogUtils.d(e.toString());
                // SocketTimeoutException is none of these types, so read timeouts reach the next
                // branch and get the server-error text instead.
                if (e instanceof ConnectException
                        || e instanceof TimeoutException
                        || e instanceof NetworkErrorException
                        || e instanceof UnknownHostException) {
                    onFailure(e, true);
                    if(showToast)
                        ToastUtils.showShort(R.string.error_net);
                }else if(e instanceof SocketTimeoutException){
                    onFailure(e, true);
                    if(showToast)
                        ToastUtils.showShort(R.string.error_server);
                } else {
                    // Any other error, such as an HTTP error status or a parse failure, is passed
                    // with isNetWorkError false and gets no toast here.
                    onFailure(e, false);
                }
                // This mapping runs after onFailure; if onFailure throws, control jumps to the
                // catch below and the token check is skipped.
                ExceptionHandle.ResponeThrowable responeThrowable =ExceptionHandle.handleException(e);

                Log.e("codess","e--"+e.toString());
                Log.e("codess","code---"+responeThrowable.code);
                Log.e("codess","code---"+responeThrowable.message);



                // An HTTP 401 maps to this code; the redirect happens only when mContext is an
                // Activity, and otherwise nothing further is done.
                if (responeThrowable.code == ExceptionHandle.TOKEN_TIMEOUT){
                    if (mContext instanceof Activity ){
                        // The stored login is cleared before LoginActivity starts and the current
                        // screen finishes, with logout called last.
                        LoginTask.clean();
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        ((Activity) mContext).finish();
                        LoginTask.logout();

                    }
                }

            }catch (Exception e1){
                e1.printStackTrace();
            }

    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(HttpResult<T> t) throws Exception;

    protected void onCodeError(HttpResult<T> t) throws Exception{}

    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;

    /**
     * new Handler() binds to the calling thread's Looper, so onSubscribe must run on a thread that
     * has one, such as the main thread.
     */
    protected void onRequestStart() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (showDialog)
                    showProgressDialog();
            }
        },300);
    }

    /**
     * Setting showDialog to false cancels the effect of a delayed show still pending and makes
     * later calls skip closeProgressDialog.
     */
    protected void onRequestEnd() {
        if (showDialog)
            closeProgressDialog();
        showDialog = false;
    }

    /**
     * The dialog object is fetched on the first show and reused afterwards.
     */
    public void showProgressDialog(){
        if (mProgressDialog==null){
            mProgressDialog = ProgressDialog.getInstance();
        }
        mProgressDialog.show(mContext,false,msg);
    }

    /**
     * Does nothing if no dialog was ever shown, because one is obtained only in
     * showProgressDialog.
     */
    public void closeProgressDialog(){
        if (mProgressDialog!=null){
            mProgressDialog.cancle();
        }
    }
}
