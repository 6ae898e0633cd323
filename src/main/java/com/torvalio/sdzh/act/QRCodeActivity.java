/*
 * Scans a device code and sends the user on to the matching device screen. The scan view's
 * listener passes each decoded string to scanDeviceParams, which sends it with the user id to the
 * presenter. The reply reaches returnScanDevice, which picks a route from the prefix of the
 * device's product code. Both branches finish this screen, so pressing back on the device screen
 * does not return to the scanner.
 */
package com.torvalio.sdzh.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.Config;
import com.base.common.act.BaseActivity;
import com.base.common.utils.ToastUtil;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanParkScanDevice;
import com.torvalio.sdzh.c.QRCodeContract;
import com.torvalio.sdzh.databinding.ActivityQrcodeBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.QRCodePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码停车: reads a parking device's code, asks the server for the device, and opens the screen of
 * its product (C1 lift, C3 lock or D1 garage) with the device as beanScanDevice. An unknown code or
 * product closes the screen with its message.
 */
@Route(path = Config.QRCode)
public class QRCodeActivity extends BaseActivity<QRCodePresenter, MainModel> implements QRCodeContract.View {

    ActivityQrcodeBinding mBinding;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityQrcodeBinding) mRootBinding;
        setBarTitle("扫码停车");
        setBackNavigation();
        // Every decoded string goes to scanDeviceParams through this method reference, with no
        // check or parsing first.
        mBinding.scanView.setOnScanListener(this::scanDeviceParams);
    }

    private void scanDeviceParams(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        // The scanned text is sent exactly as read as equipmentCode; the server decides whether it
        // names a device.
        map.put("equipmentCode", code);
        mPresenter.scanDevice(map);
    }

    @Override
    public void returnScanDevice(BeanParkScanDevice beanParkScanDevice) {
        // Only the prefix is tested, in the order C1, C3, D1; for example "C3xxxx" routes to
        // C3Lock and "E2xxxx" gets the toast.
        String productCode = beanParkScanDevice.getDeviceInfo().getProductCode();
        String path;
        if (productCode.startsWith("C1")) {
            path = Config.C1GetGoods;
        } else if (productCode.startsWith("C3")) {
            path = Config.C3Lock;
        } else if (productCode.startsWith("D1")) {
            path = Config.D1Type2;
        } else {
            ToastUtil.show("暂不支持该设备");
            finish();
            return;
        }
        // The whole reply is passed on as a Parcelable under beanScanDevice, and this screen
        // closes right after navigation starts.
        ARouter.getInstance().build(path)
                .withParcelable("beanScanDevice", beanParkScanDevice)
                .navigation();
        finish();
    }
}
