/*
 * Builds a GET request by taking the base request from OkHttpRequestBuilder and rebuilding its URL
 * with the collected params added as query parameters.
 */
package com.base.common.http.builder;

import com.base.common.http.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET request; the parameters go into the query string. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        Request request = request().build();
        HttpUrl.Builder url = request.url().newBuilder();
        // Params keep insertion order, so the query lists them as added. addQueryParameter
        // percent-encodes each key and value, so a value of "x y" is sent as x%20y.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new RequestCall(request.newBuilder().url(url.build()).get().build());
    }
}
