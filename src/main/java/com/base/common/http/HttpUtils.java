package com.base.common.http;

import com.base.common.http.builder.GetBuilder;
import com.base.common.http.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point of every request: HttpUtils.get() or postForm(), then method, params, build and
 * enqueue. All requests share one client.
 */
public class HttpUtils {

    static final OkHttpClient CLIENT = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder postForm() {
        return new PostFormBuilder();
    }
}
