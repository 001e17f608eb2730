/*
 * Maps any Throwable from a request to a ResponeThrowable that carries a numeric code and a
 * user-facing message, so callers can branch on one type. The checks run in a fixed order: HTTP
 * status errors, the local ServerException, JSON parse errors from Gson or org.json, connection
 * failures, TLS handshake failures, and finally a catch-all. Codes from the ERROR table describe
 * the kind of failure. An HTTP 401 and a ServerException carry their own code instead.
 */
package com.allatia.yaqi.http;

import android.util.Log;

import com.google.gson.JsonParseException;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    /**
     * Public so observers can compare ResponeThrowable.code against it to detect an expired login.
     */
    public static final int TOKEN_TIMEOUT = 401; //令牌过期

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        Log.i("tag","e.toString = "+e.toString());
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The code starts as HTTP_ERROR and only a 401 replaces it; for example, a 404 gives
            // code 1003 with the generic network message, while a 401 gives code 401.
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            switch (httpException.code()) {
                case TOKEN_TIMEOUT:
                    ex.message = "token过期";
                    ex.code = TOKEN_TIMEOUT;
                    break;
                default:
                    ex.message = "网络错误";
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {

          ServerException resultException = (ServerException) e;
                // The server's own code is copied through unchanged, so it can coincide with an
                // ERROR value or with 401.
                ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException) {
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            return ex;
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
            return ex;
        }
    }
    /**
     * 约定异常
     */
    class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        /**
         * The original throwable is kept as the cause, so getMessage() reports the cause's text;
         * the public message field is separate, starts null, and is filled in by handleException.
         */
        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * 服务器异常
     */
    class ServerException extends RuntimeException {
        int code;
        String message;
    }
}
