// Stands in for WeChat Pay (Tencent's open SDK and the WeChat app that takes the money): receives WeChat's answers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Gets WeChat's answer to a request. */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
