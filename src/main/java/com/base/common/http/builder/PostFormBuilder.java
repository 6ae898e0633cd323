/*
 * Builds a form POST by turning the collected params into a url-encoded FormBody and attaching it
 * to the base request, which carries the authId and token headers.
 */
package com.base.common.http.builder;

import com.base.common.http.RequestCall;

import java.util.Map;

import okhttp3.FormBody;

/** POST request with an application/x-www-form-urlencoded body. */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    public RequestCall build() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        // post() sets both the method and the body. Null params were already left out, so an empty
        // map gives an empty body.
        return new RequestCall(request().post(body.build()).build());
    }
}
