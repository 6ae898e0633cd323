// Stands in for WeChat Pay (Tencent's open SDK and the WeChat app that takes the money). There is no
// WeChat and no billing service here, so every payment answers unpaid (ERR_COMM); only test code may
// set ANSWER to ERR_OK. As WeChat answers the app's own handler, the answer goes to the Context the
// link was made with when it is an IWXAPIEventHandler, on the main thread.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

/** Makes the app's link to WeChat. */
public final class WXAPIFactory {
    /** The answer to every payment; unpaid unless a test changes it. */
    public static int ANSWER = BaseResp.ErrCode.ERR_COMM;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = TextUtils.isEmpty(id) ? null : id;
                return registered != null;
            }

            @Override
            public boolean sendReq(PayReq req) {
                // WeChat refuses requests of an unregistered app or for no order.
                if (registered == null || !registered.equals(req.appId) || TextUtils.isEmpty(req.prepayId)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = ANSWER;
                if (context instanceof IWXAPIEventHandler) {
                    new Handler(Looper.getMainLooper()).post(() -> ((IWXAPIEventHandler) context).onResp(resp));
                }
                return true;
            }
        };
    }
}
