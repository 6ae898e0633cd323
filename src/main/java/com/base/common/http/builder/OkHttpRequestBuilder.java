package com.base.common.http.builder;

import android.text.TextUtils;

import com.base.common.http.HttpConfig;
import com.base.common.http.RequestCall;
import com.base.common.sp.SpUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Collects the path and parameters of one request. T is the concrete builder, so that method and
 * params keep its type in a chain.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String method;
    protected final Map<String, String> params = new LinkedHashMap<>();

    /** The path under the base URL, e.g. "/common/getAppConfig". */
    @SuppressWarnings("unchecked")
    public T method(String method) {
        this.method = method;
        return (T) this;
    }

    /** Adds the entries as text; null values are left out. */
    @SuppressWarnings("unchecked")
    public T params(Map<String, ?> params) {
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                this.params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return (T) this;
    }

    public abstract RequestCall build();

    /**
     * The request to the base URL plus the path, with the app's id header and the login token header
     * when one is stored.
     */
    protected Request.Builder request() {
        Request.Builder builder = new Request.Builder().url(HttpConfig.getBaseUrl() + method)
                .header("authId", HttpConfig.authId());
        String token = SpUtil.getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return builder;
    }
}
