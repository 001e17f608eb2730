// Stand-in for the OkGo library (not served here): a request's outcome as handed to callbacks.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final Throwable exception;

    private Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, exception);
    }

    /** The converted body; null for an error. */
    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
