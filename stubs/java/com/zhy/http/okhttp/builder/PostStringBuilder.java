// Stand-in for the okhttputils library (not served here): builds a POST with a string body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;

public class PostStringBuilder {
    private String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
    private String content = "";

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** A null value leaves the header out. */
    public PostStringBuilder addHeader(String name, String value) {
        if (value != null) headers.put(name, value);
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content == null ? "" : content;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(url, headers, mediaType, content);
    }
}
