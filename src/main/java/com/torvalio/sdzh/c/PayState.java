/*
 * Callback for the three outcomes a payment attempt can report.
 */
package com.torvalio.sdzh.c;

public interface PayState {
    //支付成功
    public void paySuccess();

    //支付失败
    public void payError();

    //支付取消
    public void payCancel();
}
