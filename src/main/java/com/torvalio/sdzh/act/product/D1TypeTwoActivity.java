/*
 * Drives one scanned semi-automatic stacked parking space through storing or retrieving a car,
 * picking the path from the device's doCode. Presenter callbacks chain the steps: space detail
 * leads to a car and password dialog or to order detail, the dialog result leads to a server check
 * and then a parking order or payment, and each path ends by opening a Bluetooth link, a WebSocket
 * and a countdown. A click on a device button first checks the space with the server, then sends a
 * Bluetooth command chosen by that button's tag. Device progress arrives on the WebSocket and is
 * passed to a main-thread handler that updates the status text. Fields such as orderId, floorFlag,
 * carNo and whichBtnIsClick are shared by these callbacks, so each step relies on an earlier one
 * having set them.
 */
package com.torvalio.sdzh.act.product;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.bluetooth.bean.ReturnBlueToothListener;
import com.base.bluetooth.filejson.GetProductCommand;
import com.base.bluetooth.utils.BluetoothBLEUtils;
import com.base.common.Config;
import com.base.common.act.BaseActivity;
import com.base.common.bean.BeanMyCarList;
import com.base.common.http.HttpConfig;
import com.base.common.utils.ToastUtil;
import com.base.common.widget.TimeOutTaskView;
import com.base.hilog.HiLog;
import com.google.gson.Gson;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanBuyPark;
import com.torvalio.sdzh.bean.BeanOrderDetail;
import com.torvalio.sdzh.bean.BeanOrderParking;
import com.torvalio.sdzh.bean.BeanParkScanDevice;
import com.torvalio.sdzh.bean.BeanPickCarCheckPswd;
import com.torvalio.sdzh.bean.BeanSpaceDetail;
import com.torvalio.sdzh.bean.BeanStopCarCheckCar;
import com.torvalio.sdzh.bean.BeanWebSocketResult;
import com.torvalio.sdzh.c.DeviceD1TypeContract;
import com.torvalio.sdzh.databinding.ActivityD1TypeTwoBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.DeviceD1TypePresenter;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * @Description:
 * 半自动产品立体车位2代
 */
@Route(path = "/blog/d1_type_2")
public class D1TypeTwoActivity extends BaseActivity<DeviceD1TypePresenter, MainModel> implements DeviceD1TypeContract.View, View.OnClickListener {

    /**
     * Cast from the base class's root binding in initEventAndData and null before that.
     */
    ActivityD1TypeTwoBinding mBinding;

    /**
     * Scanned device data injected as a route parameter: lot info, device name, parking status
     * with doCode and pickUpPwd, and the Bluetooth and product codes; methods here read it and its
     * nested objects without null checks.
     */
    @Autowired
    BeanParkScanDevice beanScanDevice;
    private BluetoothBLEUtils blueToothUtils;
    private WebSocketClient client;
    /**
     * Turns a floor flag and an action name ("Out_Space", "Lock" or "Lock_Again") into the message
     * sent over Bluetooth.
     */
    private GetProductCommand getCommandMessage;

    /**
     * isBluetoothHasConnect follows the listener's connectDeviceState and gates every device
     * button in onClick; isBluetoothCanConnect becomes true only when openBluetooth returns "1",
     * and each connect path checks it before touching the device.
     */
    private Boolean
            isBluetoothHasConnect = false,//蓝牙是否连接
            isBluetoothCanConnect = false;//蓝牙设备状态(本次扫码状态：true-可用；false-不可用)
    /**
     * Written on the WebSocket thread in onOpen and onMessage, and read only in onMessage to gate
     * incoming messages.
     */
    private boolean is4GConnect;//4G设备状态(true-可用；false-不可用)
    /**
     * Tag string of the last device button that passed the Bluetooth check; returnCheckParkStatus
     * and sendCommandState switch on it, so only "0", "1" or "2" have any effect.
     */
    private String whichBtnIsClick;//点了哪个按钮
    /**
     * Set only in returnGetSpaceDetail; initWebSocket reads its parkFloorId, and each path that
     * opens the socket passes through returnGetSpaceDetail first.
     */
    private BeanSpaceDetail beanSpaceDetail;
    /**
     * Copied from the space detail and then from the order detail; the status check and the
     * payment request send it, except for doCode "1", where the status check uses the space id
     * instead.
     */
    private String orderId;
    private String money;      //支付金额
    private List<BeanMyCarList.ListDTO> listMyCar = new ArrayList<>();
    /**
     * Filled from a result in onActivityResult and can become null there if the extra is absent;
     * parkUpTopayParams stops while it is null or empty.
     */
    private String carNo = ""; //车牌号
    private String parkFloorId;//车位id
    /**
     * Sent with every device command; starts at "0", is set by the password check and then
     * overwritten by the space detail's flag, so the space detail's value is the one commands use.
     */
    private String floorFlag = "0";
    private BeanOrderDetail beanOrderDetail;

    /**
     * Used as request codes for the car dialog and also as the result codes onActivityResult
     * dispatches on, so the dialog must finish with the same number as its result code.
     */
    public static final int
            REQUEST_CODE_SAVE_CAR = 11111,//存车
            REQUEST_CODE_GET_CAR = 11112;//取车

    @Override
    protected void initPresenter() {
        // Gives the presenter this view and the model, so its replies arrive through the return*
        // callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Must be set before the init calls below, all of which write to the binding.
        mBinding = (ActivityD1TypeTwoBinding) mRootBinding;

        setBarTitle("车位详情");
        setBackNavigation();

        // Must run before initBtnType because it sets parkFloorId, which the requests started
        // there send.
        initPageInfo();//设置页面信息
        initBtnType();//设置按钮UI
        // Creates blueToothUtils and the command builder that later callbacks and onDestroy use.
        initBlueTooth();//初始化蓝牙

        // tv104 and tv105 open help articles; the three buttons go through the Bluetooth and
        // status check in onClick.
        mBinding.btnTingche.setOnClickListener(this);
        mBinding.btnQuche.setOnClickListener(this);
        mBinding.btnTingcheAgain.setOnClickListener(this);
        mBinding.tv104.setOnClickListener(this);
        mBinding.tv105.setOnClickListener(this);
    }

    private void initPageInfo() {
        // The waiting floor id becomes the space id for every later request that sends parkFloorId
        // or floorId.
        parkFloorId = beanScanDevice.getParkingStatus().getWaitFloorId();//当前车位id

        mBinding.tvTitleName.setText(beanScanDevice.getLotInfo().getLotName());//设置标题
        mBinding.tvAddress.setText(beanScanDevice.getLotInfo().getLotAddress());//车场地址
        mBinding.tvPhone.setText(beanScanDevice.getLotInfo().getLotPhone());//车场电话
        mBinding.tvDeviceName.setText(beanScanDevice.getDeviceName());//设备名称
    }

    /**
     * Chooses the first request or screen from the scanned doCode; codes with no case here, such
     * as "0", "3" or "4", leave the page with no button and no request.
     */
    private void initBtnType() {
        //返回车位状态 0-空置可停 1-立体车位可立体停车、2-停车中 3-出车中 100-取物可取车 101-取车可停车、102-有车  999-不可用 4-停物
        switch (beanScanDevice.getParkingStatus().getDoCode()) {
            // There is no break, so doCode "1" fetches the user's car list and then also runs case
            // "2" to fetch the space detail, whose reply chooses between the store dialog and the
            // order detail.
            case "1"://判断立体车位的车主是不是当前用户，不是则需要选择车辆
                getMyCarListParams();
            case "2"://获取车位详情后决定存车或继续存车
                getSpaceDetailParams();
                break;
            // Both codes open the pickup dialog at once; its result leads to the password check
            // and from there to the space detail.
            case "100":
            case "102":
                //取车弹窗
                showDialogToGetCar(getString(R.string.getCar), "取车", REQUEST_CODE_GET_CAR);
                break;
            case "101":
                //101-取车可停车
                mBinding.btnTishi.setVisibility(View.VISIBLE);
                mBinding.btnTishi.setBtnSrc(R.mipmap.icon_tingche);
                mBinding.tvMsg.setText("请正确停放车辆！拉好手刹、\n折叠后视镜、关闭车窗。");
                break;
            case "999":
                //不可用
                mBinding.btnTishi.setVisibility(View.VISIBLE);
                mBinding.btnTishi.setBtnSrc(R.mipmap.icon_tingche);
                mBinding.tvMsg.setText("当前车位不可操作");
                break;
        }
    }

    //初始化蓝牙扫码
    private void initBlueTooth() {
        // Created before any check, so onDestroy can disconnect it even when Bluetooth is off or
        // unsupported.
        blueToothUtils = new BluetoothBLEUtils(getBaseContext(), this);

        // The command builder is keyed by the device's product code.
        getCommandMessage = new GetProductCommand(getBaseContext(), beanScanDevice.getDeviceInfo().getProductCode());
        // openBluetooth is read up to three times: empty is treated as no Bluetooth support, "0"
        // as switched off and "1" as usable; any other value still registers the listener but
        // leaves isBluetoothCanConnect false.
        if (TextUtils.isEmpty(blueToothUtils.openBluetooth())) {
            Toast.makeText(this, "你的设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            // Both early returns skip registering the listener below and leave
            // isBluetoothCanConnect false, so every later connect path only shows "device
            // unavailable" (until onActivityResult runs this again once the user has turned
            // Bluetooth on).
            return;
        } else if (blueToothUtils.openBluetooth().equals("0")) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 100 is what onActivityResult matches to run this method again after the
            // user enables Bluetooth.
            startActivityForResult(enableBtIntent, 100);
            return;
        } else if (blueToothUtils.openBluetooth().equals("1")) {
            isBluetoothCanConnect = true;
        }

        blueToothUtils.setReturnBlueToothListener(new ReturnBlueToothListener() {
            @Override
            public void connectDeviceState(int connectState) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only state 0 counts as connected; any other value marks the link down,
                        // and onClick then refuses the device buttons.
                        if (connectState == 0) {
                            isBluetoothHasConnect = true;
                            mBinding.ivBluetooth.setImageResource(R.mipmap.icon_bluetooth_on);
                        } else {
                            isBluetoothHasConnect = false;
                            mBinding.ivBluetooth.setImageResource(R.mipmap.icon_bluetooth_off);
                        }
                    }
                });
            }

            @Override
            public void sendCommandState(boolean isSuccess) {
                // A failed send changes nothing here, so the countdown keeps running and timeOut
                // disconnects when it ends.
                if (isSuccess) {
                    mBinding.timerTextView.stopRun();
                    mBinding.timerTextView.setVisibility(View.INVISIBLE);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Chooses the follow-up prompt from the button that caused the send:
                            // "0" is the pickup, while "1" and "2" are store and store again,
                            // which wait for a long press on the device's confirm key.
                            switch (whichBtnIsClick) {
                                case "0":
                                    mBinding.btnQuche.setBtnSrc(R.mipmap.icon_cunche_off);
                                    mBinding.tvMsg.setText("设备运行中，请等待。");
                                    break;
                                case "2":
                                case "1":
                                    mBinding.btnTishi.setBtnSrc(R.mipmap.icon_cunche_ing);
                                    mBinding.tvMsg.setText("请长按“确认”键确认");
                                    break;
                            }
                        }
                    });
                    // Drops the link once a command has been sent; the shown code connects again
                    // only through initScanDevice in one of the connect paths.
                    blueToothUtils.disconnectDevice();
                }
            }

            @Override
            public void returnConnectDeviceInfo(List<String> dataList) {

            }
        });
    }

    //开启4G连接
    private void initWebSocket() {
        try {
            // Builds socketUrl + "/socketd1/" + current millis + "-" + parkFloorId; with
            // parkFloorId "42" the path ends in "/socketd1/<millis>-42", so each call uses a
            // distinct URL.
            StringBuilder sb = new StringBuilder();
            sb.append(HttpConfig.getSocketUrl()).append("/").append("socketd1").append("/")
                    .append(System.currentTimeMillis()).append("-").append(beanSpaceDetail.getParkFloorId());
            Log.i("WebSocket Message", sb.toString());
            Map<String, String> headers = new HashMap<>();
            headers.put("content-type", "application/json");
            // The client runs these callbacks on its own thread, so view changes caused by
            // messages go through handler rather than being made here.
            client = new WebSocketClient(new URI(sb.toString()), headers) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    HiLog.d("opened connection");
                    is4GConnect = true;
                }

                @Override
                public void onMessage(String message) {
                    Log.i("WebSocket Message", message);
                    try {
                        // Messages are ignored until onOpen sets the flag. After a 1003 or an
                        // offline 1001 later messages on this connection are dropped until a 1001
                        // reports the device online again.
                        BeanWebSocketResult beanResult = new Gson().fromJson(message, BeanWebSocketResult.class);
                        if (is4GConnect || beanResult.getStatus() == 1001) {
                            if (beanResult.getStatus() == 1001) {//设备是否在线 返回1时表示设备在线可以进行操作
                                // Online only on an exact "1"; a null isOnline would throw and be
                                // caught below, leaving the flag as it was.
                                is4GConnect = beanResult.getData().getIsOnline().equals("1");
                            } else if (beanResult.getStatus() == 1003) {//车位扫码返回
                                is4GConnect = false;
                            } else if (beanResult.getStatus() == 1004) {//设备下发状态主动返回
                                // Only the doCode string crosses to the main thread; handleMessage
                                // casts obj back to String and switches on it.
                                Message msg = new Message();
                                msg.what = 1004;
                                msg.obj = beanResult.getData().getDoCode();
                                handler.sendMessage(msg);

                                HiLog.i("WebSocket Message", message);
                            }
                        }
                    } catch (Exception e) {
                        // Malformed JSON or a message without a data object ends up here, so one
                        // bad message is logged and skipped and the socket stays open.
                        e.printStackTrace();
                        HiLog.i("WebSocket Message", e.getMessage());
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.i("WebSocket Close", "Connection closed by " + (remote ? "remote peer" : "us"));
                }

                @Override
                public void onError(Exception ex) {
                    Log.i("WebSocket Error", ex.getMessage());
                }
            };
            // connect() returns without waiting for the handshake; onOpen sets is4GConnect later.
            client.connect();
        } catch (Exception e) {
            Log.e("4GSocketError", "4G连接出现未知异常");
            e.printStackTrace();
        }

    }

    /**
     * Built with no Looper argument while the activity is constructed, so it is bound to the main
     * thread and lets the socket thread update views through handleMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The cast comes before the what check, so any message sent to this handler must carry
            // a String obj.
            String doCode = (String) msg.obj;
            if (msg.what == 1004) {
                // Device codes other than "2", "5" and "6" leave the screen unchanged.
                switch (doCode) {
                    case "2"://存车确认状态超时
                        // Brings back the store-again button, whose click goes through onClick
                        // again with its own tag.
                        mBinding.btnTishi.setVisibility(View.GONE);
                        mBinding.btnTingcheAgain.setVisibility(View.VISIBLE);
                        mBinding.tvMsg.setText("请点击按钮继续存车");
                        break;
                    case "5"://存车结束
                        mBinding.btnTishi.setBtnSrc(R.mipmap.icon_cunche_off);
                        mBinding.tvMsg.setText("存车结束，您可安全离开！");
                        break;
                    case "6"://驶出车辆
                        mBinding.btnTishi.setBtnSrc(R.mipmap.icon_quche_off);
                        mBinding.tvMsg.setText("驶出车辆，即可安全离开！");
                        break;
                }
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Stays -1 for the three device buttons, which sends them to the Bluetooth branch below.
        int articleId = -1;//动态获取控件对应articleId
        switch (view.getId()) {
            case R.id.tv_104:
                articleId = 104;
                break;
            case R.id.tv_105:
                articleId = 105;
                break;
        }

        if (articleId != -1) {//通用逻辑
            ARouter.getInstance().build("/blog/help_center_detail").withInt("articleId", articleId).navigation();
        } else {//特定按钮逻辑
            // Checked before any tag is read, so without a live link no state changes and no
            // server call is made.
            if (!isBluetoothHasConnect) {
                ToastUtil.show("蓝牙未连接");
                return;
            }

            // A button whose tag is null or empty leaves whichBtnIsClick empty, and the check
            // below then stops the click.
            switch (view.getId()) {
                case R.id.btn_quche:
                    whichBtnIsClick = (String) mBinding.btnQuche.getTag();
                    break;
                case R.id.btn_tingche:
                    whichBtnIsClick = (String) mBinding.btnTingche.getTag();
                    break;
                case R.id.btn_tingche_again:
                    whichBtnIsClick = (String) mBinding.btnTingcheAgain.getTag();
                    break;
            }
            if (!TextUtils.isEmpty(whichBtnIsClick)) {
                // The command is sent only after the server answers, in returnCheckParkStatus,
                // which reads whichBtnIsClick at that time.
                checkParkStatusParams();//判断车位状态是否可用
            }
        }
    }

    /*接口调用*/
    public void getSpaceDetailParams() {
        // Sends the current user and space id; the reply arrives in returnGetSpaceDetail.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("parkFloorId", parkFloorId);
        mPresenter.getSpaceDetail(map);
    }

    @Override
    public void returnGetSpaceDetail(BeanSpaceDetail beanInfo) {
        // Stored first because initWebSocket, called further down, reads it.
        beanSpaceDetail = beanInfo;
        orderId = beanInfo.getOrderId();
        // Replaces any floor flag that returnPickCarCheckPswd set just before this request.
        floorFlag = beanInfo.getFlag();

        mBinding.tvPrice.setText(String.valueOf(beanInfo.getPriceDay()));
        // With zero or negative free time the free-time row keeps whatever visibility the layout
        // gives it.
        if (beanInfo.getFreeTime() > 0) {
            mBinding.layoutFreeTime.setVisibility(View.VISIBLE);
            mBinding.tvFreeTime.setText(String.valueOf(beanInfo.getFreeTime()));
        }

        if (beanScanDevice.getParkingStatus().getDoCode().equals("1")) {//立体车位待存车
            //判断是否被占用
            if (beanInfo.getIsUse().equals("0")) {//0 空闲
                showDialogToGetCar(getString(R.string.saveCar), "存车", REQUEST_CODE_SAVE_CAR);
            } else if (beanInfo.getIsUse().equals("1")) {//1 占用
                getOrderDetailParams();
            }
        } else if (beanScanDevice.getParkingStatus().getDoCode().equals("2")) {//继续存车
            // For doCode "2" the order already exists, so the page connects at once and offers the
            // store-again button instead of asking for a car.
            if (isBluetoothCanConnect) {
                blueToothUtils.initScanDevice(beanScanDevice.getDeviceInfo().getBluetoothCode());//连接蓝牙
                initWebSocket();//启动4g连接
                timeOut();//启动8秒倒计时，超时断开蓝牙连接

                mBinding.btnTingcheAgain.setVisibility(View.VISIBLE);
                mBinding.tvMsg.setText("请点击按钮继续存车");
            } else {
                mBinding.tvMsg.setText("蓝牙设备不可用");
            }

            HiLog.d("继续存车，订单号：" + orderId + "\n准备连接设备");
        } else if (beanScanDevice.getParkingStatus().getDoCode().equals("100") ||
                beanScanDevice.getParkingStatus().getDoCode().equals("102")) {//取车

            // On the pickup path this runs after the password check, so the order detail is
            // fetched with the orderId copied from this space detail.
            getOrderDetailParams();
        }
    }

    public void getOrderDetailParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        mPresenter.getOrderDetail(map);
    }

    @Override
    public void returnGetOrderDetailInfo(BeanOrderDetail beanInfo) {
        beanOrderDetail = beanInfo;
        // Overwrites orderId with the detail's own value, which the later status check and payment
        // request send.
        orderId = beanInfo.getOrderId();

        if (beanScanDevice.getParkingStatus().getDoCode().equals("1")) {//立体车位待存车
            mBinding.btnTingche.setVisibility(View.VISIBLE);
            mBinding.tvMsg.setText("请点击按钮存车");
            HiLog.d("立体车位被占用,获取订单详情已获取，订单号：" + orderId + "\n准备连接设备");

            if (isBluetoothCanConnect) {
                blueToothUtils.initScanDevice(beanScanDevice.getDeviceInfo().getBluetoothCode());//连接蓝牙
                initWebSocket();//启动4g连接
                timeOut();//启动8秒倒计时，超时断开蓝牙连接
            } else {
                mBinding.tvMsg.setText("蓝牙设备不可用");
            }
        } else if (beanScanDevice.getParkingStatus().getDoCode().equals("100") ||
                beanScanDevice.getParkingStatus().getDoCode().equals("102")) {//取车
            // Payment is required only when both amounts are non-zero; for example totalMoney 10
            // with money 0 skips payment and connects directly.
            if (beanInfo.getTotalMoney() != 0 && beanInfo.getMoney() != 0) {//有待付金额，先支付
                // Stops at a toast when carNo is empty; otherwise the reply opens the payment
                // screen and the flow resumes in onActivityResult.
                parkUpTopayParams();
            } else {
                if (isBluetoothCanConnect) {
                    blueToothUtils.initScanDevice(beanScanDevice.getDeviceInfo().getBluetoothCode());//连接蓝牙
                    initWebSocket();//启动4g连接
                    timeOut();//启动8秒倒计时，超时断开蓝牙连接
                    mBinding.btnQuche.setVisibility(View.VISIBLE);
                    mBinding.tvMsg.setText("请点击按钮取车");
                } else {
                    mBinding.tvMsg.setText("蓝牙设备不可用");
                }

                HiLog.d("取物取车，订单号：" + orderId + "\n准备连接设备");
            }
        }
    }

    public void checkParkStatusParams() {
        Map<String, Object> map = new HashMap<>();
        // A new storage is checked by space id, because returnOrderParkingInfo never copies its
        // new order id into orderId; all other codes are checked by orderId.
        if (beanScanDevice.getParkingStatus().getDoCode().equals("1")) {//使用车位id判断--停车用
            map.put("floorId", parkFloorId);
        } else {//使用订单id
            map.put("orderId", orderId);
        }
        map.put("userId", mPresenter.mUser.getUserId());
        mPresenter.checkParkStatus(map);
    }

    @Override
    public void returnCheckParkStatus(Boolean isEnable) {
        // A false reply ends the click with no message and leaves the button visible for another
        // try.
        if (!isEnable) return;

        //给设备发送指令
        switch (whichBtnIsClick) {
            case "0":
                blueToothUtils.sendCommand(getCommandMessage.getCommandMessage(floorFlag, "Out_Space"));//出车
                mBinding.btnQuche.setVisibility(View.GONE);
                mBinding.btnTishi.setVisibility(View.VISIBLE);
                mBinding.btnTishi.setBtnSrc(R.mipmap.icon_quche_off);
                break;
            case "1":
                blueToothUtils.sendCommand(getCommandMessage.getCommandMessage(floorFlag, "Lock"));//停车
                mBinding.btnTingche.setVisibility(View.GONE);
                mBinding.btnTishi.setVisibility(View.VISIBLE);
                mBinding.btnTishi.setBtnSrc(R.mipmap.icon_cunche_off);
                break;
            case "2":
                blueToothUtils.sendCommand(getCommandMessage.getCommandMessage(floorFlag, "Lock_Again"));//再次停车
                mBinding.btnTingcheAgain.setVisibility(View.GONE);
                mBinding.btnTishi.setVisibility(View.VISIBLE);
                mBinding.btnTishi.setBtnSrc(R.mipmap.icon_cunche_again_off);
                break;
        }
    }

    /*相关接口调用*/
    private void getMyCarListParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        mPresenter.getMyCarList(map);
    }

    @Override
    public void returnGetMyCarListInfo(List<BeanMyCarList.ListDTO> beanList) {
        // The next showDialogToGetCar passes this list to the dialog; until the reply arrives the
        // field holds the empty list it starts with.
        listMyCar = beanList;
    }

    /**
     * Called only from returnStopCarCheckCarInfo, with the car id and zsUserId that check
     * returned.
     */
    private void orderParkingParams(String carId, String zsUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("carId", carId);
        map.put("parkId", beanScanDevice.getParkId());
        map.put("parkFloorId", parkFloorId);
        map.put("phoneNum", mPresenter.mUser.getPhone());
        map.put("zsUserId", zsUserId);
        mPresenter.orderParking(map);
    }

    @Override
    public void returnOrderParkingInfo(BeanOrderParking beanInfo) {
        // The new order's id is only logged and orderId is left as it was; for doCode "1" the
        // status check sends the space id instead.
        if (isBluetoothCanConnect) {
            blueToothUtils.initScanDevice(beanScanDevice.getDeviceInfo().getBluetoothCode());//连接蓝牙
            initWebSocket();//启动4g连接
            timeOut();//启动8秒倒计时，超时断开蓝牙连接
            mBinding.btnTingche.setVisibility(View.VISIBLE);
            mBinding.tvMsg.setText("请点击按钮存车");
        } else {
            mBinding.tvMsg.setText("蓝牙设备不可用");
        }
        HiLog.d("停车订单下单完成，订单号：" + beanInfo.getOrderId() + "\n准备连接设备");
    }

    private void parkUpTopayParams() {
        // TextUtils.isEmpty also treats null as empty, which carNo can be after a result without
        // that extra.
        if (TextUtils.isEmpty(carNo)) {
            ToastUtil.show("车牌号码错误");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("orderId", orderId);
        map.put("appType", 2);
        map.put("carNo", carNo);
        mPresenter.parkUpTopay(map);
    }

    @Override
    public void returnParkUpTopay(BeanBuyPark beanBuyPark) {
        // Passes this page's route as sourceActivity and Config.PRODUCT_TO_PAY as request code;
        // onActivityResult then recognises the payment screen by its result code, not by this
        // request code.
        ARouter.getInstance().build("/blog/pay_main")
                .withParcelable("beanBuyPark", beanBuyPark)
                .withString("sourceActivity", "/blog/d1_type_2")
                .navigation(D1TypeTwoActivity.this, Config.PRODUCT_TO_PAY);
    }

    /**
     * Store check: sends the dialog's plate and password with the lot and space ids; its reply
     * leads to orderParkingParams.
     */
    private void stopCarCheckCarInfoParams(String carNo, String pickUpPwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("carNo", carNo);
        map.put("parkId", beanScanDevice.getParkId());
        map.put("pickUpPwd", pickUpPwd);
        map.put("floorId", parkFloorId);
        mPresenter.stopCarCheckCarInfo(map);
    }

    @Override
    public void returnStopCarCheckCarInfo(BeanStopCarCheckCar beanInfo) {
        orderParkingParams(beanInfo.getCarId(), beanInfo.getZsUserId());
    }

    /**
     * Pickup check with the same fields as the store check; its reply sets floorFlag and money and
     * reloads the space detail.
     */
    private void pickCarCheckPswdParams(String carNo, String pickUpPwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("carNo", carNo);
        map.put("parkId", beanScanDevice.getParkId());
        map.put("pickUpPwd", pickUpPwd);
        map.put("floorId", parkFloorId);
        mPresenter.pickCarCheckPswd(map);
    }

    @Override
    public void returnPickCarCheckPswd(BeanPickCarCheckPswd beanInfo) {
        // This flag is replaced by the space detail's flag once getSpaceDetailParams returns.
        floorFlag = beanInfo.getFloorFlag();
        money = beanInfo.getMoney();
        getSpaceDetailParams();
    }

    /**
     * 取车弹窗
     *
     * @param type  取车/存车
     */
    private void showDialogToGetCar(String title, String type, int requestCode) {
        // Passes the title, the action word, the device's pickup password and the current car
        // list; the dialog's result is read in onActivityResult.
        Intent mIntent = new Intent(D1TypeTwoActivity.this, GetCarDialogActivity.class);
        mIntent.putExtra("title", title);
        mIntent.putExtra("type", type);
        mIntent.putExtra("pickUpPwd", beanScanDevice.getParkingStatus().getPickUpPwd());//密码
        // The cast is needed for putExtra; the field's initial ArrayList is Serializable.
        mIntent.putExtra("listMyCar", (Serializable) listMyCar);
        startActivityForResult(mIntent, requestCode);
    }

    private void timeOut() {
        mBinding.timerTextView.setVisibility(View.VISIBLE);
        // The listener below fires when the count of 8 runs out, unless sendCommandState calls
        // stopRun first.
        mBinding.timerTextView.setTimes(8);
        mBinding.timerTextView.beginRun();
        mBinding.timerTextView.setOnTimeOutListener(new TimeOutTaskView.OnTimeOutListener() {
            @Override
            public void onTimeOut() {
                mBinding.timerTextView.setVisibility(View.INVISIBLE);
                // Nothing here reconnects; a new link needs another pass through one of the
                // connect paths.
                blueToothUtils.disconnectDevice();
            }
        });
    }

    //接收返回的车牌号码和密码
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs initBlueTooth again once the user has enabled Bluetooth; the rest of the method
        // still runs for this result.
        if (requestCode == 100 && resultCode == RESULT_OK) initBlueTooth();//蓝牙已打开
        String pickUpPwd = "";
        // -10 stands for no payState; it matches no case below, so a payment result without that
        // extra does nothing.
        int payState = -10;
        if (data != null) {
            // Every result that carries data overwrites carNo, with null when the extra is absent.
            carNo = data.getStringExtra("carNo");
            pickUpPwd = data.getStringExtra("pickUpPwd");
            payState = data.getIntExtra("payState", -10);
        }

        // Dispatches on resultCode rather than requestCode, so the dialog and payment screens must
        // finish with these constants as result codes; any other result code does nothing here.
        if (resultCode == REQUEST_CODE_SAVE_CAR) {
            // Store path: plate and password go to the car check, then to orderParking, then to
            // the connect step in returnOrderParkingInfo.
            stopCarCheckCarInfoParams(carNo, pickUpPwd);
        } else if (resultCode == REQUEST_CODE_GET_CAR) {
            pickCarCheckPswdParams(carNo, pickUpPwd);
        } else if (resultCode == Config.PRODUCT_TO_PAY) {//支付结果返回
            switch (payState) {
                case Config.PAYSUCCESS:
                    ToastUtil.show("支付成功");

                    // Same connect step as an unpaid pickup in returnGetOrderDetailInfo, reached
                    // here once payment succeeds.
                    if (isBluetoothCanConnect) {
                        blueToothUtils.initScanDevice(beanScanDevice.getDeviceInfo().getBluetoothCode());//连接蓝牙
                        initWebSocket();//启动4g连接
                        timeOut();//启动8秒倒计时，超时断开蓝牙连接
                        mBinding.btnQuche.setVisibility(View.VISIBLE);
                        mBinding.tvMsg.setText("请点击按钮取车");
                    } else {
                        mBinding.tvMsg.setText("蓝牙设备不可用");
                    }

                    HiLog.d("取物取车，订单号：" + orderId + "\n准备连接设备");
                    break;
                case Config.PAYCANCEL:
                    ToastUtil.show("支付取消");
                    // A cancelled or failed payment reopens the pickup dialog, so the flow
                    // restarts from the password check.
                    showDialogToGetCar(getString(R.string.getCar), "取车", REQUEST_CODE_GET_CAR);
                    break;
                case Config.PAYERROR:
                    ToastUtil.show("支付异常");
                    showDialogToGetCar(getString(R.string.getCar), "取车", REQUEST_CODE_GET_CAR);
                    break;
                case Config.PAYOTHERERROR:
                    ToastUtil.show("支付异常(其他)");
                    showDialogToGetCar(getString(R.string.getCar), "取车", REQUEST_CODE_GET_CAR);
                    break;
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        // This layout's binding is what initEventAndData casts to ActivityD1TypeTwoBinding.
        return R.layout.activity_d1_type_two;
    }

    @Override
    public void returnOperParkDervice() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // blueToothUtils is created in initEventAndData, but client exists only once initWebSocket
        // has built it, so each gets its own null check.
        if (blueToothUtils != null) blueToothUtils.disconnectDevice();
        if (client != null) client.close();
    }
}
