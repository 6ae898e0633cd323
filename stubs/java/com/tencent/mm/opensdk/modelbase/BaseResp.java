// Stands in for WeChat Pay (Tencent's open SDK and the WeChat app that takes the money): WeChat's answer.
package com.tencent.mm.opensdk.modelbase;

/** How a request ended: {@link ErrCode}. */
public class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }
}
