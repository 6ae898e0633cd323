/*
 * Drives one parking-space lock screen: it shows the scanned lot and device, asks the server
 * whether the user may use the space, then loads the space detail and either offers a park dialog
 * (vacant) or loads the order (occupied). Once use is allowed, it connects to the lock over BLE
 * and opens a WebSocket to the server. Button presses, BLE replies and socket pushes all rewrite
 * the shared doCode/resultCode pair and report it through operParkDerviceParams. The server's
 * reply redraws the buttons in notifyButton. Park and pick-up go through a dialog activity that
 * returns plate and password, then server checks, order creation or payment, and finally the
 * unlock connection.
 */
package com.torvalio.sdzh.act.product;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.bluetooth.bean.ReturnBlueToothListener;
import com.base.bluetooth.filejson.GetProductCommand;
import com.base.bluetooth.filejson.GetProductState;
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
import com.torvalio.sdzh.databinding.ActivityC3LockBinding;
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
 * View side of DeviceD1TypeContract: each xxxParams method asks the presenter for a request, and
 * the presenter answers through the matching returnXxx method, so every screen step is a
 * request/response pair chained through these callbacks.
 */
@Route(path = "/blog/c3_lock")
public class C3LockActivity extends BaseActivity<DeviceD1TypePresenter, MainModel> implements DeviceD1TypeContract.View, View.OnClickListener {
    /**
     * Request code for the system Bluetooth-enable prompt; onActivityResult matches it to run
     * initBlueTooth again once the user has enabled Bluetooth.
     */
    private static final int returnConnectDeviceInfo = 100;//蓝牙打开后返回
    private static final int connectDeviceState = 101;//连接状态
    private static final int sendCommandState = 102;//发送状态
    ActivityC3LockBinding mBinding;
    /**
     * Filled from the route extras; initPageInfo and initBlueTooth read its lot info and device
     * info straight away, so both must be present when the screen opens.
     */
    @Autowired
    BeanParkScanDevice beanScanDevice;
    private BluetoothBLEUtils blueToothUtils;
    private GetProductCommand getCommandMessage;
    private GetProductState getProductState;
    /**
     * Tracks the live BLE link: set only by connectDeviceState and read by onClick to refuse lock
     * buttons while disconnected.
     */
    private Boolean isBluetoothHasConnect = false;
    /**
     * True while the socket is open and the device was last reported online; onMessage uses it to
     * decide whether to act on a push.
     */
    private boolean is4GConnect;
    private WebSocketClient client;
    /**
     * True only when openBluetooth returned "1"; every place that starts the BLE scan and the
     * WebSocket checks it first.
     */
    private Boolean isBluetoothCanConnect = false;
    private BeanSpaceDetail beanSpaceDetail;
    private BeanOrderDetail beanOrderDetail;
    /**
     * Set only when the scanned device lists exactly one space; otherwise it stays null and every
     * request sends a null floor id.
     */
    private String parkFloorId;
    String qrCodeParkId;
    private String money;
    /**
     * Device operation code. It is loaded from the space detail and replaced by a button's tag, by
     * a 1004 socket push or by nothing else; notifyButton and the BLE callbacks compare it with
     * string literals.
     */
    private String doCode;
    /**
     * Result of the current operation (0 running, 1 success, 2 failed, 9 pending, as decoded in
     * operParkDerviceParams); paired with doCode to pick the screen state.
     */
    private String resultCode;
    private String doAction;
    private String orderId;
    private List<BeanMyCarList.ListDTO> listMyCar = new ArrayList<>();
    /**
     * Floor flag that picks the lock command variant; "0" until returnGetSpaceDetail replaces it
     * with the space's flag.
     */
    private String floorFlag = "0";
    /**
     * Read by notifyButton in the parked state (1,1) to choose between the scan button and the
     * pick-up button.
     */
    private String whichBtnIsClick;//点击的是 存车 取车 按钮

    @Override
    protected void initPresenter() {
        // Hands this view and the model to the presenter before any request is made.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_c3_lock;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityC3LockBinding) mRootBinding;
        setBarTitle("车位详情");
        setBackNavigation();
        // Order matters: initPageInfo sets parkFloorId for checkParkStatusParams, and
        // initBlueTooth must run before the status chain reaches returnGetOrderDetailInfo, which
        // uses blueToothUtils and isBluetoothCanConnect.
        initPageInfo();
        initBlueTooth();
        checkParkStatusParams();

        mBinding.btnTingche.setOnClickListener(this);
        mBinding.btnQuche.setOnClickListener(this);
        mBinding.btnScan.setOnClickListener(this);
        mBinding.tv102.setOnClickListener(this);
        mBinding.tv103.setOnClickListener(this);

    }

    private void initPageInfo() {
        // Only a single-space device yields a floor id; zero or several spaces leave parkFloorId
        // unset.
        if (beanScanDevice.getSpaceList() != null && beanScanDevice.getSpaceList().size() == 1) {
            parkFloorId = beanScanDevice.getSpaceList().get(0).getParkFloorId();
        }

        mBinding.tvTitleName.setText(beanScanDevice.getLotInfo().getLotName());
        mBinding.tvAddress.setText(beanScanDevice.getLotInfo().getLotAddress());
        mBinding.tvPhone.setText(beanScanDevice.getLotInfo().getLotPhone());
        mBinding.tvDeviceName.setText(beanScanDevice.getDeviceName());
        // Kept separately because operParkDerviceParams reports with it, while the order and check
        // requests read beanScanDevice.getParkId() directly.
        qrCodeParkId = beanScanDevice.getParkId();
    }

    private void initBlueTooth() {
        // Runs again after the enable prompt succeeds, which replaces the utils, command and state
        // helpers with new instances.
        blueToothUtils = new BluetoothBLEUtils(getBaseContext(), this);
        // Command table keyed by the device's product code; onClick looks commands up in it by
        // floor flag and action name.
        getCommandMessage = new GetProductCommand(getBaseContext(), beanScanDevice.getDeviceInfo().getProductCode());//获得按下不同按钮对应发送的信号

        getProductState = new GetProductState(getBaseContext());
        //第一步检测蓝牙是否打开
        if (TextUtils.isEmpty(blueToothUtils.openBluetooth())) {
            Toast.makeText(this, "你的设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            // Both early returns skip registering the listener and leave isBluetoothCanConnect
            // false, so the scan and WebSocket start are skipped everywhere below (until
            // onActivityResult runs this again once the user has turned Bluetooth on).
            return;
        }
        // "0" means Bluetooth is off: the enable prompt is shown and setup stops until
        // onActivityResult calls back here.
        if (blueToothUtils.openBluetooth().equals("0")) { //如果蓝牙没打开，打开蓝牙
            Intent turnOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(turnOn, returnConnectDeviceInfo);
            return;
        }
        // Any value other than "0" or "1" gets past both checks, so the listener is still
        // registered but isBluetoothCanConnect stays false.
        if (blueToothUtils.openBluetooth().equals("1")) { //蓝牙已打开
            isBluetoothCanConnect = true;
        }


        // One listener carries three callbacks: the device's reply to a command, link state
        // changes and the outcome of a write.
        blueToothUtils.setReturnBlueToothListener(new ReturnBlueToothListener() {
            @Override
            public void returnConnectDeviceInfo(List<String> deviceInfo) throws Exception {
                // Each branch assigns isExecuted exactly once, so it stays effectively final and the
                // Runnable below can read it.
                boolean isExecuted;
                // Only park (6) and pick-up (8) replies are checked; the fourth element of the
                // reply must equal "58" for success. Example: doCode "6" and reply element "58"
                // set resultCode "1", the report is sent, and notifyButton later shows state 3.
                if (doCode.equals("6")) {
                    //准备存车时，设备返回58表示执行成功
                    if (deviceInfo.get(3).equals("58")) {
                        isExecuted = true;
                        resultCode = "1";
                    } else isExecuted = false;
                } else if (doCode.equals("8")) {
                    //准备取车时，设备返回58表示执行成功
                    if (deviceInfo.get(3).equals("58")) {
                        isExecuted = true;
                        resultCode = "1";
                    } else isExecuted = false;
                } else {
                    isExecuted = false;
                }
                // The server report is posted to the UI thread, as in the other two callbacks,
                // because it reads and writes the same fields the UI code uses.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isExecuted) {
                            operParkDerviceParams();
                        }
                    }
                });
            }

            @Override
            public void connectDeviceState(int connectState) throws Exception { //连接状态回调、以此可以更改连接按钮
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 0 means connected; any other value marks the link down and turns the
                        // icon off.
                        if (connectState == 0) {
                            isBluetoothHasConnect = true;
                            mBinding.ivBluetooth.setImageResource(R.mipmap.icon_bluetooth_on);

                            // The 30-second auto-disconnect starts only in the idle (empty, empty)
                            // or parked (1,1) states; in any other state an operation is under way
                            // and the link must stay up.
                            if ((doCode.equals("") && resultCode.equals("")) || (doCode.equals("1") && resultCode.equals("1"))) {
                                //开始30秒倒计时，超时未操作就断开蓝牙连接
                                timeOut();
                            }
                        } else {
                            isBluetoothHasConnect = false;
                            mBinding.ivBluetooth.setImageResource(R.mipmap.icon_bluetooth_off);

                        }
                    }
                });
            }

            @Override
            public void sendCommandState(boolean isSuccess) throws Exception { //发送状态
                // A failed write is ignored: no state changes and nothing is reported.
                if (isSuccess) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Marks the command as sent but not yet done; with doCode "6" the
                            // report's reply makes notifyButton show the "preparing to unlock"
                            // state 2.
                            resultCode = "9";//已发送，待执行
                            operParkDerviceParams();//通知服务器
                        }
                    });
                }
            }
        });

    }

    private void initWebSocket() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(HttpConfig.getSocketUrl()).append("/").append("socket").append("/")
                    .append(System.currentTimeMillis()).append("-").append(beanScanDevice.getDeviceInfo().getEquipmentCode());//socket地址/socket/时间戳-设备编号
            Map<String, String> map = new HashMap<>();
            // Passed as extra handshake headers on the connection request.
            map.put("content-type", "application/json");
            client = new WebSocketClient(new URI(stringBuilder.toString()), map) {
                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    HiLog.d("opened connection");
                    // Called on the socket's own thread; only this flag is set here.
                    is4GConnect = true;
                }

                @Override
                public void onMessage(String message) { //收到推送的消息
                    Log.i("WebSocket Message", message);
                    Log.i("WebSocket Message", stringBuilder.toString());
                    try {
                        // is4GConnect is set true by onOpen. Once 1003 or an offline 1001 clears
                        // it, later messages are dropped until a 1001 reports the device online.
                        // Parsing runs on the socket thread; only the field updates and the
                        // server report are posted to the UI thread.
                        final BeanWebSocketResult beanWebSocketResult = new Gson().fromJson(message, BeanWebSocketResult.class);
                        // Parsing and this check run before the UI post. Example: with is4GConnect
                        // false, a 1004 push is dropped, but a 1001 push still gets through and
                        // can set the flag again.
                        if (is4GConnect || beanWebSocketResult.getStatus() == 1001) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switch (beanWebSocketResult.getStatus()) {
                                        case 1001://设备在线状态，1为在线
                                            // Online only when isOnline is exactly "1"; any other
                                            // value marks the device offline.
                                            is4GConnect = beanWebSocketResult.getData().getIsOnline().equals("1");
                                            break;
                                        case 1003://设备断开连接
                                            is4GConnect = false;
                                            break;
                                        case 1004://返回车位执行状态，通知服务器
                                            // The server push overwrites both codes, and the
                                            // report then refreshes the buttons through
                                            // returnOperParkDervice.
                                            doCode = beanWebSocketResult.getData().getDoCode();
                                            resultCode = beanWebSocketResult.getData().getResultCode();
                                            operParkDerviceParams();
                                            break;
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        // A message that fails to parse is logged and dropped; the socket stays
                        // open.
                        e.printStackTrace();
                        HiLog.i("WebSocket Message", e.getMessage());
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.i("WebSocket Close", "Connection closed by " + (remote ? "remote peer" : "us"));
                }

                @Override
                public void onError(Exception e) {
                    Log.i("WebSocket Error", e.getMessage());
                }
            };
            // Java-WebSocket's connect() returns at once and opens the connection on its own
            // thread; onOpen reports when it is ready.
            client.connect();
        } catch (Exception e) {
            // Covers a malformed URI or a client that cannot be built; the screen carries on
            // without the socket.
            ToastUtil.show("4G连接出现未知异常");
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // -1 marks "not a help link"; only the two help texts set an article id.
        int articleId = -1;
        switch (v.getId()) {
            case R.id.tv_102:
                articleId = 102;
                break;
            case R.id.tv_103:
                articleId = 103;
                break;
        }
        // Help links and the scan button work even without a Bluetooth connection. Every other
        // button needs one.
        if (articleId != -1) {
            ARouter.getInstance().build("/blog/help_center_detail")
                    .withInt("articleId", articleId)
                    .navigation();
            return;
        }
        // The scan button is let through without a link because it only leaves the screen.
        if (!isBluetoothHasConnect && v.getId() != R.id.btn_scan) {
            ToastUtil.show("蓝牙未连接");
            return;
        }
        //有操作就关闭倒计时
        mBinding.timerTextView.setVisibility(View.INVISIBLE);
        mBinding.timerTextView.stopRun();
        switch (v.getId()) {
            case R.id.btn_tingche:
                whichBtnIsClick = "存车";
                // doCode must be set before the write, because the BLE reply handler compares
                // against it to decide whether the unlock succeeded.
                doCode = (String) mBinding.btnTingche.getTag();//获取当前车位状态，准备解锁
                // The command is chosen by floorFlag, so it depends on returnGetSpaceDetail having
                // run.
                blueToothUtils.sendCommand(getCommandMessage.getCommandMessage(floorFlag, "Unlock_Parking"));//按楼层标志获取解锁指令并发送
                break;
            case R.id.btn_quche:
                whichBtnIsClick = "取车";
                doCode = (String) mBinding.btnQuche.getTag();//获取当前车位状态，准备解锁
                blueToothUtils.sendCommand(getCommandMessage.getCommandMessage(floorFlag, "Unlock_Take_Car"));
                break;
            case R.id.btn_scan:
                whichBtnIsClick = "扫描";
                ARouter.getInstance().build("/blog/qr_code").navigation();//存取车
                // The screen closes after opening the scanner; a new scan opens a fresh instance
                // of this screen.
                finish();
                break;
        }
    }

    /**
     * 获取车位当前状态
     */
    public void getSpaceDetailParams() {
        // Step two of the chain, reached only after returnCheckParkStatus allowed the space.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("parkFloorId", parkFloorId);
        mPresenter.getSpaceDetail(map);
    }

    @Override
    public void returnGetSpaceDetail(BeanSpaceDetail beanSpaceDetail) {
        // Stored because notifyButton reads isCanDo and isUse from it; notifyButton cannot run
        // before this callback.
        this.beanSpaceDetail = beanSpaceDetail;
        orderId = beanSpaceDetail.getOrderId();
        doCode = beanSpaceDetail.getDoCode();
        resultCode = beanSpaceDetail.getResultCode();
        doAction = beanSpaceDetail.getDoAction();
        floorFlag = beanSpaceDetail.getFlag();
        mBinding.tvPrice.setText(String.valueOf(beanSpaceDetail.getPriceDay()));
        // The free-time row is shown only for a positive value; zero or less leaves the layout as
        // inflated.
        if (beanSpaceDetail.getFreeTime() > 0) {
            mBinding.layoutFreeTime.setVisibility(View.VISIBLE);
            mBinding.tvFreeTime.setText(String.valueOf(beanSpaceDetail.getFreeTime()));
        }

        //车位未使用，获取用户车辆
        if (beanSpaceDetail.getIsUse().equals("0")) {
            getMyCarListParams();
        }
        //查看车位占用情况 当前车位是否是自己使用的
        else if (beanSpaceDetail.getIsUse().equals("1")) {
            getOrderDetailParams();
        }
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetailParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        mPresenter.getOrderDetail(map);
    }

    @Override
    public void returnGetOrderDetailInfo(BeanOrderDetail beanOrderDetail) {
        this.beanOrderDetail = beanOrderDetail;
        orderId = beanOrderDetail.getOrderId();
        // An order owned by another user blocks the screen with a message and never starts
        // Bluetooth or the socket.
        if (!beanOrderDetail.getUserId().equals(mPresenter.mUser.getUserId())) {
            mBinding.btnTishi.setVisibility(View.VISIBLE);
            mBinding.btnTishi.setBtnSrc(R.mipmap.icon_tingche);
            mBinding.tvMsg.setText("当前车位不可操作");
            return;
        } else {
            //车辆已停放，弹出取车对话框
            if (doCode.equals("1") && resultCode.equals("1")) {
                showDialogToGetCar(getString(R.string.getCar), "取车", REQUEST_CODE_GET_CAR);
                return;
            }
        }
        // Reached for the user's own order in any state other than parked; example: doCode "6",
        // resultCode "9" starts the link and shows state 2.
        if (isBluetoothCanConnect) {
            blueToothUtils.initScanDevice(beanScanDevice.getDeviceInfo().getBluetoothCode()); //开始连接
            initWebSocket();
            //操作按钮的显隐
            notifyButton();
        }
    }

    //检测用户是否可用扫描车位二维码
    public void checkParkStatusParams() {
        // Step one of the chain; initEventAndData runs it, and returnOrderParkingInfo runs it
        // again to reload after a new order.
        Map<String, Object> map = new HashMap<>();
        map.put("floorId", parkFloorId);
        map.put("userId", mPresenter.mUser.getUserId());
        mPresenter.checkParkStatus(map);
    }

    @Override
    public void returnCheckParkStatus(Boolean isEnable) {
        // Not allowed: the "cannot operate" message is shown and no further request is made.
        if (!isEnable) {
            mBinding.btnTishi.setVisibility(View.VISIBLE);
            mBinding.btnTishi.setBtnSrc(R.mipmap.icon_tingche);
            mBinding.tvMsg.setText("当前车位不可操作");
        } else {
            getSpaceDetailParams();
        }
    }

    //通知服务器
    private void operParkDerviceParams() {
        // Reports the current doCode/resultCode to the server. It is called after a successful
        // write (9), a successful device reply (1) and a 1004 push; the reply always ends in
        // notifyButton.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("parkId", qrCodeParkId);
        map.put("parkFloorId", parkFloorId);
        map.put("doAction", doAction);
        map.put("doCode", doCode);
        map.put("resultCode", resultCode);
        //0:执行中，1:执行成功，2:执行失败,9:待执行
        String resultMsg = "";
        // Turns the result code into a text label; any code outside 0, 1, 2 and 9 is sent with an
        // empty message.
        switch (resultCode) {
            case "0":
                resultMsg = "执行中";
                break;
            case "1":
                resultMsg = "执行成功";
                break;
            case "2":
                resultMsg = "执行失败";
                break;
            case "9":
                resultMsg = "待执行";
                break;
        }
        map.put("resultMsg", resultMsg);
        mPresenter.operParkDervice(map);
    }

    @Override
    public void returnOperParkDervice() {
        // Redraws the buttons from whatever doCode/resultCode were just reported.
        notifyButton();
    }

    /**
     * 获取车辆信息
     */
    private void getMyCarListParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        mPresenter.getMyCarList(map);
    }

    @Override
    public void returnGetMyCarListInfo(List<BeanMyCarList.ListDTO> myCarListBeans) {
        // Kept so showDialogToGetCar can pass the user's cars to the dialog.
        listMyCar = myCarListBeans;
        //存车
        showDialogToGetCar(getString(R.string.saveCar), "存车", REQUEST_CODE_SAVE_CAR);
    }

    //生成订单请求参数
    private void orderParkingParams(String carId, String zsUserId) {
        // Built after returnStopCarCheckCarInfo supplies carId and zsUserId from the server's
        // plate check.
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
    public void returnOrderParkingInfo(BeanOrderParking beanOderParking) {
        // A new order restarts the chain from the status check, so the page is rebuilt from fresh
        // server state.
        checkParkStatusParams();
    }

    /**
     * Plate number from the last dialog result; onActivityResult fills it and the payment request
     * reads it.
     */
    private String carNo = "";

    /**
     * 停车缴费
     */
    private void parkUpTopayParams() {
        // An empty or null plate stops the payment request before it is sent.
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
        // The pay screen is started for a result with Config.PRODUCT_TO_PAY, and its outcome comes
        // back through onActivityResult.
        ARouter.getInstance().build("/blog/pay_main")
                .withParcelable("beanBuyPark", beanBuyPark)
                .withString("sourceActivity", "/blog/c3_lock")
                .navigation(this, Config.PRODUCT_TO_PAY);
    }

    /**
     * 存车获取并校验车牌和密码
     */
    private void stopCarCheckCarInfoParams(String carNo, String pickUpPwd) {
        // Park check: plate and pickup password go to the server with the park and floor; success
        // continues in returnStopCarCheckCarInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("carNo", carNo);
        map.put("parkId", beanScanDevice.getParkId());
        map.put("pickUpPwd", pickUpPwd);
        map.put("floorId", parkFloorId);
        mPresenter.stopCarCheckCarInfo(map);
    }

    /**
     * Second step of parking: once the plate and password are accepted, the order is created from
     * the ids the server returned.
     */
    @Override
    public void returnStopCarCheckCarInfo(BeanStopCarCheckCar beanStopCarCheckCar) {
        //生成订单
        orderParkingParams(beanStopCarCheckCar.getCarId(), beanStopCarCheckCar.getZsUserId());
    }


    /**
     * 取车验车
     */
    private void pickCarCheckPswdParams(String carNo, String pickUpPwd) {
        // Pick-up check with the same fields as the park check; success continues in
        // returnPickCarCheckPswd.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("carNo", carNo);
        map.put("parkId", beanScanDevice.getParkId());
        map.put("pickUpPwd", pickUpPwd);
        map.put("floorId", parkFloorId);
        mPresenter.pickCarCheckPswd(map);
    }

    @Override
    public void returnPickCarCheckPswd(BeanPickCarCheckPswd beanPickCarCheckPswd) {
        // Set here so that, once the lock reports parked (1,1), notifyButton shows the pick-up
        // button rather than the scan button.
        whichBtnIsClick = "取车";
        // Payment is requested only when both amounts are non-zero. Example: totalMoney 10 with
        // money 0 skips payment and goes straight to unlocking.
        if (beanOrderDetail.getTotalMoney() != 0 && beanOrderDetail.getMoney() != 0) {
            parkUpTopayParams();

        } else if (isBluetoothCanConnect) {
            //无缴费，开锁
            blueToothUtils.initScanDevice(beanScanDevice.getDeviceInfo().getBluetoothCode()); //开始连接
            initWebSocket();
            //操作按钮的显隐
            notifyButton();
        }
    }

    /**
     * text is sent both as the dialog type and as the label, and the result comes back under the
     * code given here; listMyCar is cast because putExtra needs a Serializable.
     */
    private void showDialogToGetCar(String title, String text, int code) {
        Intent intent = new Intent(this, GetCarDialogActivity.class);
        intent.putExtra("type", text);
        intent.putExtra("title", title);
        intent.putExtra("pickUpPwd", "");
        intent.putExtra("listMyCar", (Serializable) listMyCar);
        startActivityForResult(intent, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled before the dialog branches so that a successful enable prompt finishes Bluetooth
        // setup.
        if (requestCode == returnConnectDeviceInfo && resultCode == RESULT_OK) initBlueTooth();//蓝牙已打开
        String pswd = "";
        // -10 stands for "no pay state", so a missing extra matches none of the pay cases.
        int payState = -10;

        // Without data the previous carNo is kept and the password stays empty.
        if (data != null) {
            carNo = data.getStringExtra("carNo");
            pswd = data.getStringExtra("pickUpPwd");
            payState = data.getIntExtra("payState", -10);
        }
        // These branches test the result code the finished activity set, so the dialog and the pay
        // screen must return these constants as their result codes for the flow to continue.
        if (resultCode == REQUEST_CODE_SAVE_CAR) {
            //存车验证
            stopCarCheckCarInfoParams(carNo, pswd);
        } else if (resultCode == REQUEST_CODE_GET_CAR) {
            //取车验证
            pickCarCheckPswdParams(carNo, pswd);
        } else if (resultCode == Config.PRODUCT_TO_PAY) {
            //支付数据回调
            switch (payState) {
                // Paid: the same unlock start as a free pick-up, run only when Bluetooth is
                // usable.
                case Config.PAYSUCCESS:
                    //支付成功
                    ToastUtil.show("支付成功");
                    if (isBluetoothCanConnect) {
                        //开锁
                        blueToothUtils.initScanDevice(beanScanDevice.getDeviceInfo().getBluetoothCode()); //开始连接
                        initWebSocket();
                        //操作按钮的显隐
                        notifyButton();
                    }
                    break;
                // The three failure cases reopen the pick-up dialog, so the user repeats the
                // password check and then payment.
                case Config.PAYERROR:
                    ToastUtil.show("支付异常");
                    showDialogToGetCar(getString(R.string.getCar), "取车", REQUEST_CODE_GET_CAR);
                    break;
                case Config.PAYCANCEL:
                    ToastUtil.show("支付取消");
                    showDialogToGetCar(getString(R.string.getCar), "取车", REQUEST_CODE_GET_CAR);
                    break;
                case Config.PAYOTHERERROR:
                    ToastUtil.show("支付异常(其他)");
                    showDialogToGetCar(getString(R.string.getCar), "取车", REQUEST_CODE_GET_CAR);
                    break;
            }
        }
    }

    /**
     * 自动断开蓝牙
     */
    private void timeOut() {
        // Shows a 30-second countdown. When it runs out, the lock is disconnected, and onClick
        // then refuses the lock buttons until a connect callback reports state 0.
        mBinding.timerTextView.setVisibility(View.VISIBLE);
        mBinding.timerTextView.setTimes(30L);
        mBinding.timerTextView.beginRun();
        mBinding.timerTextView.setOnTimeOutListener(new TimeOutTaskView.OnTimeOutListener() {
            @Override
            public void onTimeOut() {
                mBinding.timerTextView.setVisibility(View.INVISIBLE);
                blueToothUtils.disconnectDevice();
            }
        });
    }

    /**
     * Used both as request codes when starting the dialog and as the result codes that
     * onActivityResult dispatches on.
     */
    public final static int REQUEST_CODE_SAVE_CAR = 11111;
    public final static int REQUEST_CODE_GET_CAR = 11112;

    /**
     * 操作按钮的显隐
     * 根据doCode和resultCode显示对应的按钮和提示语
     */
    private void notifyButton() {
        // Everything is hidden first, so at most the buttons chosen below are visible.
        goneAllButton();
        // If the space cannot be operated or is not in use, every button stays hidden and the
        // message is left unchanged.
        if (beanSpaceDetail.isIsCanDo() && beanSpaceDetail.getIsUse().equals("1")) {
            //操作执行中，屏蔽一切操作
            if ((doCode.equals("0") || doCode.equals("1") || doCode.equals("4") || doCode.equals("5")) && resultCode.equals("0")) {
                mBinding.btnTishi.setVisibility(View.VISIBLE);
                mBinding.tvMsg.setText("设备运行中，请等待。！");
            }
            //1、空闲
            if (doCode.equals("") && resultCode.equals("")) {
                mBinding.btnTingche.setVisibility(View.VISIBLE);
                mBinding.tvMsg.setText("请点击按钮存车");
            }
            //2、存车准备中（doCode=6并resultCode=9）
            else if (doCode.equals("6") && resultCode.equals("9")) {
                mBinding.btnTishi.setVisibility(View.VISIBLE);
                mBinding.btnTishi.setBtnSrc(R.mipmap.icon_cunche_off);
                mBinding.tvMsg.setText("准备解锁中，请稍后…");
            }
            //3、存车中 （doCode=6并resultCode=1）
            else if (doCode.equals("6") && resultCode.equals("1")) {
                mBinding.btnTishi.setVisibility(View.VISIBLE);
                mBinding.btnTishi.setBtnSrc(R.mipmap.c3_lock_1);
                mBinding.tvMsg.setText("请按“存/取车”键");
            }
            //4、存车完成（doCode=0并resultCode=1）
            else if (doCode.equals("0") && resultCode.equals("1")) {
                mBinding.btnTishi.setVisibility(View.VISIBLE);
                mBinding.btnTishi.setBtnSrc(R.mipmap.c3_lock_2);
                mBinding.tvMsg.setText("请正确停放车辆！拉好手刹、折叠后视镜\n关闭车窗后请按“确认”按钮");
            }
            //5、停车（doCode=1并resultCode=1）
            else if (doCode.equals("1") && resultCode.equals("1")) {
                // Parked: an empty value or "存车" offers a new scan, "取车" offers pick-up, and any
                // other value (such as "扫描") shows no button.
                if (TextUtils.isEmpty(whichBtnIsClick) || whichBtnIsClick.equals("存车")) {
                    mBinding.btnScan.setVisibility(View.VISIBLE);
                    mBinding.tvMsg.setText("请扫码存取车");
                } else if (whichBtnIsClick.equals("取车")) {
                    mBinding.btnQuche.setVisibility(View.VISIBLE);
                    mBinding.tvMsg.setText("请点击按钮取车");
                }
            }
            //6、取车准备中 (doCode=8并resultCode=9）
            else if (doCode.equals("8") && resultCode.equals("9")) {
                mBinding.btnTishi.setVisibility(View.VISIBLE);
                mBinding.btnTishi.setBtnSrc(R.mipmap.icon_quche_off);
                mBinding.tvMsg.setText("准备解锁中，请稍后…");
            }
            //7、取车中 (doCode=8并resultCode=1）
            else if (doCode.equals("8") && resultCode.equals("1")) {
                mBinding.btnTishi.setVisibility(View.VISIBLE);
                mBinding.btnTishi.setBtnSrc(R.mipmap.c3_lock_1);
                mBinding.tvMsg.setText("请按“存/取车”键");
            }
            //8、提示取走车辆（doCode=4并resultCode=1）
            else if (doCode.equals("4") && resultCode.equals("1")) {
                mBinding.btnTishi.setVisibility(View.VISIBLE);
                mBinding.btnTishi.setBtnSrc(R.mipmap.c3_lock_2);
                mBinding.tvMsg.setText("请及时取走您的车辆\n驶出后“确认”按钮");
            }
            //9、结束（doCode=5并resultCode=1）
            else if (doCode.equals("5") && resultCode.equals("1")) {
                mBinding.btnScan.setVisibility(View.VISIBLE);
                mBinding.tvMsg.setText("示例泊车欢迎您下次光临！");
            }
        }

    }

    private void goneAllButton() {
        // Only the four action buttons are hidden; the message text is left for the caller to set.
        mBinding.btnScan.setVisibility(View.GONE);
        mBinding.btnTingche.setVisibility(View.GONE);
        mBinding.btnQuche.setVisibility(View.GONE);
        mBinding.btnTishi.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the lock link and the socket when the screen goes away; each is checked for null
        // because early Bluetooth or socket setup may never have created it.
        if (blueToothUtils != null) blueToothUtils.disconnectDevice();//断开连接
        if (client != null) client.close();
    }
}
