// Stands in for WeChat Pay (Tencent's open SDK and the WeChat app that takes the money): a pay request.
package com.tencent.mm.opensdk.modelpay;

/** What is to be paid: the app's WeChat id and the order's pay parameters. */
public class PayReq {
    public String appId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
