// Stands in for WeChat Pay (Tencent's open SDK and the WeChat app that takes the money): the app's link to WeChat.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

/** Registers the app with WeChat and sends it requests; made by {@link WXAPIFactory}. */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
