/*
 * Pays one order through WeChat. initEventAndData first shows the amount carried in beanBuyPark
 * and asks the presenter for the order's current detail; that reply then fills the order number
 * and replaces the amount. A tap on the pay button builds a PayReq from the prepay fields in
 * beanBuyPark and hands it to the WeChat app. WeChat's answer comes back through onResp, which
 * maps the error code to one of the three PayState callbacks. Each of those outcomes, and a
 * request WeChat refuses, ends in finishWithPayState, which reports back to the caller.
 */
package com.torvalio.sdzh.act;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.Config;
import com.base.common.act.BaseActivity;
import com.base.common.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanBuyPark;
import com.torvalio.sdzh.bean.BeanOrderDetail;
import com.torvalio.sdzh.c.PayContract;
import com.torvalio.sdzh.c.PayState;
import com.torvalio.sdzh.databinding.ActivityPayBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.PayPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付: shows the order handed over as beanBuyPark and pays it with WeChat. However the payment
 * ends, the screen closes with result Config.PRODUCT_TO_PAY and the int extra "payState"
 * (PAYSUCCESS, PAYCANCEL, PAYERROR, or PAYOTHERERROR when WeChat could not be asked).
 */
@Route(path = Config.Pay)
public class PayActivity extends BaseActivity<PayPresenter, MainModel>
        implements PayContract.View, PayState, IWXAPIEventHandler, View.OnClickListener {

    /**
     * Set from mRootBinding in initEventAndData and null before that, so no view code should run
     * earlier.
     */
    ActivityPayBinding mBinding;

    /**
     * Marked for ARouter to fill from the extra of the same name. Opened from OrderDetailActivity,
     * it is the orderWxpay reply, which gives both the first amount shown and every field of the
     * WeChat request.
     */
    @Autowired
    BeanBuyPark beanBuyPark;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The cast holds only while getLayoutResource returns activity_pay, the layout this
        // binding class belongs to.
        mBinding = (ActivityPayBinding) mRootBinding;
        setBarTitle("支付");
        setBackNavigation();

        // Shows the passed amount at once (orderMoney 12.5 gives "￥12.5") until
        // returnGetOrderDetailInfo overwrites it with the server's figure.
        mBinding.tvMoney.setText("￥" + beanBuyPark.getOrderMoney());
        mBinding.btnPay.setOnClickListener(this);

        // The detail is keyed by user and order, and its reply arrives in
        // returnGetOrderDetailInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("orderId", beanBuyPark.getOrderId());
        mPresenter.getOrderDetail(map);
    }

    @Override
    public void returnGetOrderDetailInfo(BeanOrderDetail beanOrderDetail) {
        // The order as the server holds it now: its number and the amount still to pay.
        mBinding.tvOrderNo.setText(beanOrderDetail.getOrderNo());
        // Overwrites the getOrderMoney text set in initEventAndData, so the server's figure is
        // what stays on screen.
        mBinding.tvMoney.setText("￥" + beanOrderDetail.getMoney());
    }

    @Override
    public void onClick(View v) {
        // A fresh IWXAPI is created and registered with the app id on every tap, before the
        // request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Config.WXAPPID);
        api.registerApp(Config.WXAPPID);
        // The fields are copied unchanged from beanBuyPark: WeChat checks sign against the other
        // values, so changing any of them here would make the payment fail.
        PayReq req = new PayReq();
        req.appId = Config.WXAPPID;
        req.prepayId = beanBuyPark.getPrepayId();
        req.nonceStr = beanBuyPark.getNonceStr();
        req.timeStamp = beanBuyPark.getTimeStamp();
        req.packageValue = beanBuyPark.getPackageValue();
        req.sign = beanBuyPark.getSign();
        // false means the request never reached WeChat, so no onResp will follow and the screen
        // closes at once with PAYOTHERERROR. On true the method just returns and the outcome waits
        // for onResp.
        if (!api.sendReq(req)) {
            ToastUtil.show("无法调起微信支付");
            finishWithPayState(Config.PAYOTHERERROR);
        }
    }

    /** WeChat's answer to the payment. */
    @Override
    public void onResp(BaseResp resp) {
        // ERR_OK goes to paySuccess, ERR_USER_CANCEL to payCancel, and any other code (for example
        // ERR_COMM) to payError.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                paySuccess();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                payCancel();
                break;
            default:
                payError();
                break;
        }
    }

    @Override
    public void paySuccess() {
        ToastUtil.show("支付成功");
        finishWithPayState(Config.PAYSUCCESS);
    }

    @Override
    public void payError() {
        ToastUtil.show("支付失败");
        finishWithPayState(Config.PAYERROR);
    }

    @Override
    public void payCancel() {
        ToastUtil.show("支付已取消");
        finishWithPayState(Config.PAYCANCEL);
    }

    /**
     * The result code is PRODUCT_TO_PAY for every outcome and only the payState extra tells them
     * apart, so callers such as OrderDetailActivity test resultCode and read payState if they need
     * it.
     */
    private void finishWithPayState(int payState) {
        Intent intent = new Intent();
        intent.putExtra("payState", payState);
        setResult(Config.PRODUCT_TO_PAY, intent);
        finish();
    }
}
