package com.base.common.http;

import okhttp3.Call;

/** Ties requests to the page that made them. */
public class NetWorkUtils {

    /**
     * Cancels the requests still in flight that were made by the page of this class name (see
     * RequestCall: a request is tagged with the class that holds its CallBack). Called when a page
     * is created and destroyed, so a page never gets the replies of an earlier instance.
     */
    public static void markPageDestroy(String pageClassName) {
        for (Call call : HttpUtils.CLIENT.dispatcher().runningCalls()) {
            if (pageClassName.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : HttpUtils.CLIENT.dispatcher().queuedCalls()) {
            if (pageClassName.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
