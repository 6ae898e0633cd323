/*
 * Drives one scanned parking device from a single screen: it shows the chosen space's details and
 * turns button taps into Bluetooth commands and reports to the server. When the space detail
 * arrives, returnGetSpaceDetail stores the order and work state and, for a space in use, starts a
 * Bluetooth scan; a successful connection then opens a WebSocket that pushes online status and
 * work state. A control tap first calls checkParkStatus on the presenter, and
 * returnCheckParkStatus then sets doCode and doAction and sends the command. Bluetooth replies set
 * resultCode and are reported through operParkDervice, whose return redraws the buttons. doCode,
 * resultCode and doAction are the shared state that notifyButton reads to pick which buttons are
 * visible.
 */
package com.torvalio.sdzh.act.product;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.bluetooth.bean.ReturnBlueToothListener;
import com.base.bluetooth.filejson.GetProductCommand;
import com.base.bluetooth.filejson.GetProductState;
import com.base.bluetooth.utils.BluetoothBLEUtils;
import com.base.common.act.BaseActivity;
import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;
import com.base.common.http.HttpConfig;
import com.base.common.utils.ToastUtil;
import com.base.hilog.HiLog;
import com.google.gson.Gson;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanOrderParking;
import com.torvalio.sdzh.bean.BeanParkScanDevice;
import com.torvalio.sdzh.bean.BeanSpaceDetail;
import com.torvalio.sdzh.bean.BeanWebSocketResult;
import com.torvalio.sdzh.c.DeviceC1Contract;
import com.torvalio.sdzh.databinding.ActivityC1GetGoodsBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.DeviceC1Presenter;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 取物能力机-取物能力机
 * 停车位样式
 */
@Route(path = "/blog/c1_get_goods")
public class C1GetGoodsActivity extends BaseActivity<DeviceC1Presenter, MainModel> implements DeviceC1Contract.View,
        View.OnClickListener {

    /**
     * Cast from the root binding in initEventAndData; every view update in this class goes through
     * it, so nothing that touches views may run before that cast.
     */
    ActivityC1GetGoodsBinding mBinding;
    /**
     * Created in initBlueTooth, which onActivityResult runs again after the user turns Bluetooth
     * on; disconnected in onDestroy.
     */
    private BluetoothBLEUtils blueToothUtils;
    //是否连接了设备
    private Boolean isBluetoothHasConnect = false;
    //是否能够连接蓝牙
    private Boolean isBluetoothCanConnect = false;
    /**
     * Besides being a handler message code, the same value 100 is the request code for the
     * enable-Bluetooth prompt, which onActivityResult matches.
     */
    private static final int returnConnectDeviceInfo = 100;//返回蓝牙设备
    private static final int connectDeviceState = 101;//连接状态
    private static final int sendCommandState = 102;//发送命令是否成功

    /**
     * Built as a field, so it is created on the main thread and its messages run there; the
     * Bluetooth callbacks post to it from short-lived threads so that their results can touch
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // connectDeviceState posts its Integer state (0 = connected); the other messages post a
            // Boolean. returnConnectDeviceInfo always posts false, and its branch ignores the value.
            boolean result = msg.obj instanceof Integer ? (Integer) msg.obj == 0 : (Boolean) msg.obj;
            // The listener has already written the new resultCode before posting, so this branch
            // only shows the status text and reports the state to the server.
            if (msg.what == returnConnectDeviceInfo) {
                //返回了设备信息
                operParkDerviceParams();
            } else if (msg.what == connectDeviceState) {
                //连接状态
                if (result) {
                    // onClick reads this flag: while it is false, any control tap opens the
                    // reconnect dialog instead of sending a command.
                    isBluetoothHasConnect = true;
                    //连接成功
                    mBinding.tvMsg.setText("设备连接成功");
                    mBinding.ivBluetooth.setImageResource(R.mipmap.icon_bluetooth_on);
                    // The WebSocket opens only after a successful Bluetooth connection; a later
                    // reconnect finds the open socket and keeps it.
                    initWebSocket();
                } else {
                    isBluetoothHasConnect = false;
                    //连接失败
                    mBinding.tvMsg.setText("设备连接失败,或设备已被占用");
                    mBinding.ivBluetooth.setImageResource(R.mipmap.icon_bluetooth_off);
                }
            } else if (msg.what == sendCommandState) {
                //发送命令是否成功
                if (result) {
                    //命令发送成功,执行状态改为待执行
                    resultCode = "9";
                    // Sends the pending state "9" together with the doCode and doAction that
                    // returnCheckParkStatus set just before sending the command; a failed send
                    // changes nothing.
                    operParkDerviceParams();
                }
            }
        }
    };


    //4g连接状态
    private boolean is4GConnect;
    /**
     * One socket per screen, created by initWebSocket and closed in onDestroy; it stays null until
     * Bluetooth first connects.
     */
    private WebSocketClient client;

    //扫码返回的车位
    @Autowired
    BeanParkScanDevice beanScanDevice;

    //车位的详细信息
    private BeanSpaceDetail beanSpaceDetail;


    //doCode：工作编号',  0=>'取车',1=>'存车',2=>'急停',3=>'继续',4=>'取货',5=>'存货'
    //resultCode：0执行中,1成功,2失败,9待执行
    private String doCode, resultCode, orderId, parkFloorId, qrCodeParkId;


    /**
     * Built from the device's product code in initUI; returnCheckParkStatus needs it to build
     * every command it sends.
     */
    private GetProductCommand getCommandMessage;//获取命令字符工具类
    private GetProductState getProductState;//获取文字提示工具类

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_c1_get_goods;
    }

    /**
     * Binds this view and the model to the presenter, whose results come back through the
     * DeviceC1Contract.View methods below.
     */
    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The binding cast has to come before initUI, which writes to views. The scan needs both the
     * space detail and the Bluetooth check, and it is started from returnGetSpaceDetail or from
     * onActivityResult.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityC1GetGoodsBinding) mRootBinding;
        setBarTitle("车位详情");
        setBackNavigation();

        initUI();
        initBlueTooth();
    }

    /**
     * Fills the header from the scanned lot. A single space loads its detail at once; any other
     * count, an empty list included, opens the picker, whose chosen row sets parkFloorId and loads
     * the detail.
     */
    private void initUI() {

        mBinding.tvTitleName.setText(beanScanDevice.getLotInfo().getLotName());
        mBinding.tvAddress.setText(beanScanDevice.getLotInfo().getLotAddress());
        mBinding.tvPhone.setText(beanScanDevice.getLotInfo().getLotPhone());
        mBinding.tvDeviceName.setText(beanScanDevice.getDeviceName());
        // Kept for the parkId that operParkDerviceParams reports.
        qrCodeParkId = beanScanDevice.getParkId();

        if (beanScanDevice.getSpaceList().size() == 1) {
            parkFloorId = beanScanDevice.getSpaceList().get(0).getParkFloorId();
            getSpaceDetailParams();
        } else {
            showPageDialog(beanScanDevice.getSpaceList());
        }

        //初始化获取命令字符工具类,传入产品型号
        getCommandMessage = new GetProductCommand(getBaseContext(), beanScanDevice.getDeviceInfo().getProductCode());
        //初始化获取文字提示工具类
        getProductState = new GetProductState(getBaseContext());

        //绑定点击事件
        mBinding.btnXiadan.setOnClickListener(this);
        // Every control button goes to onClick, which tells them apart by view id; btnZhifu gets
        // no listener here.
        mBinding.btnTingche.setOnClickListener(this);
        mBinding.btnFuweiTingche.setOnClickListener(this);
        mBinding.btnQuwu.setOnClickListener(this);
        mBinding.btnFuweiQuwu.setOnClickListener(this);
        mBinding.btnQuche.setOnClickListener(this);
        mBinding.btnFuweiQuche.setOnClickListener(this);
        mBinding.btnZanting.setOnClickListener(this);
        mBinding.btnJixu.setOnClickListener(this);

    }

    /**
     * openBluetooth is read up to three times: an empty string means no Bluetooth support, "0"
     * asks the user to turn it on and stops, and "1" allows scanning. For any other value
     * isBluetoothCanConnect keeps its previous value, but the listener is still set.
     */
    private void initBlueTooth() {
        //实例化工具类
        blueToothUtils = new BluetoothBLEUtils(getBaseContext(), this);
        //检查手机是否支持蓝牙
        if (TextUtils.isEmpty(blueToothUtils.openBluetooth())) {
            isBluetoothCanConnect = false;
            Toast.makeText(this, "你的设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (blueToothUtils.openBluetooth().equals("0")) {
                isBluetoothCanConnect = false;
                Intent openBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Returns before the listener is set; after the user agrees, onActivityResult runs
                // this method again, and that run sets it.
                startActivityForResult(openBtIntent, returnConnectDeviceInfo);
                return;
            } else if (blueToothUtils.openBluetooth().equals("1")) {
                isBluetoothCanConnect = true;
            }
        }
        //设置返回结果监听
        blueToothUtils.setReturnBlueToothListener(new ReturnBlueToothListener() {
            // Maps the fourth entry (index 3) of the device reply to resultCode, choosing the
            // table by doCode for codes 0 to 3 and otherwise by clickBtnType. Example: after a
            // "40" tap, returnCheckParkStatus set doCode to "4", so no doCode branch matches and
            // the "40" branch applies, where "02" gives "0" and "06" gives "1". Values not listed
            // leave resultCode unchanged but are still reported, and the list must hold at least
            // four entries.
            @Override
            public void returnConnectDeviceInfo(List<String> resultList) {
                if (doCode.equals("0")) {
                    //取车
                    if (resultList.get(3).equals("02")) {
                        resultCode = "0";
                    } else if (resultList.get(3).equals("06")) {
                        resultCode = "1";
                    }
                } else if (doCode.equals("1")) {
                    //存车
                    if (resultList.get(3).equals("02")) {
                        resultCode = "0";
                    } else if (resultList.get(3).equals("08")) {
                        resultCode = "1";
                    }
                } else if (doCode.equals("2")) {
                    //急停
                    if (resultList.get(3).equals("56")) {
                        resultCode = "1";
                    }
                } else if (doCode.equals("3")) {
                    //继续
                    if (resultList.get(3).equals("56")) {
                        resultCode = "1";
                    }
                } else if (clickBtnType.equals("40")) {
                    //取货
                    if (resultList.get(3).equals("02")) {
                        resultCode = "0";
                    } else if (resultList.get(3).equals("06")) {
                        resultCode = "1";
                    }
                } else if (clickBtnType.equals("41")) {
                    //复位取货
                    if (resultList.get(3).equals("02")) {
                        resultCode = "0";
                    } else if (resultList.get(3).equals("06")) {
                        resultCode = "1";
                    }
                } else if (clickBtnType.equals("50")) {
                    //存货
                    if (resultList.get(3).equals("02")) {
                        resultCode = "0";
                    } else if (resultList.get(3).equals("08")) {
                        resultCode = "1";
                    }
                } else if (clickBtnType.equals("51")) {
                    //复位存货
                    if (resultList.get(3).equals("02")) {
                        resultCode = "0";
                    } else if (resultList.get(3).equals("08")) {
                        resultCode = "1";
                    }
                }
                // Posts through a new thread to the handler, so operParkDerviceParams reads the
                // resultCode written above and runs on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = returnConnectDeviceInfo;
                        msg.obj = false;
                        handler.sendMessage(msg);
                    }
                }).start();
            }

            @Override
            public void connectDeviceState(int result) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = connectDeviceState;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                }).start();
            }

            @Override
            public void sendCommandState(boolean result) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = sendCommandState;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                }).start();
            }
        });


    }

    /**
     * The URI is the configured socket base plus "/", the current milliseconds, "-" and the
     * equipment code; with id 123 and code D1 it ends in "/123-D1". Any exception while building
     * it, such as a malformed URI, is caught and shown as a toast.
     */
    private void initWebSocket() {
        // A Bluetooth reconnect keeps the socket that is still open.
        if (null != client && client.isOpen()) return;
        try {
            String WebSocketUrl = HttpConfig.getSocketUrl();
            long id = System.currentTimeMillis();
            String deviceCode = beanScanDevice.getDeviceInfo().getEquipmentCode();
            Map<String, String> map = new HashMap<>();
            map.put("content-type", "application/json");
            client = new WebSocketClient(new URI(WebSocketUrl + "/" + id + "-" + deviceCode), map) {
                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    HiLog.d("opened connection");
                    // Until this runs, onMessage drops every status except 1001.
                    is4GConnect = true;
                }

                @Override
                public void onMessage(String message) {
                    // Socket callbacks run on the client's thread; the views are updated on the
                    // main thread.
                    runOnUiThread(() -> {
                    Log.i("WebSocket Message", message);
                    try {
                        // Messages are ignored until onOpen sets is4GConnect. Once status 1003
                        // arrives, or 1001 reports isOnline other than "1", the flag is cleared
                        // and later messages are ignored until a 1001 reports the device online.
                        Gson gson = new Gson();
                        BeanWebSocketResult mess = gson.fromJson(message, BeanWebSocketResult.class);
                        if (is4GConnect || mess.getStatus() == 1001) {
                            if (mess.getStatus() == 1001) {
                                // A null data or isOnline throws, and the catch below drops the
                                // message, so the flag and icon keep their values; malformed JSON
                                // is dropped the same way.
                                is4GConnect = mess.getData().getIsOnline().equals("1");
                                mBinding.iv4g.setImageResource(is4GConnect ? R.mipmap.icon_4g_on : R.mipmap.icon_4g_off);
                            } else if (mess.getStatus() == 1003) {
                                //设备已断开
                                mBinding.iv4g.setImageResource(R.mipmap.icon_4g_off);
                                is4GConnect = false;
                            } else if (mess.getStatus() == 1004) {
                                //车位状态内容数据传输
                                doCode = mess.getData().getDoCode();
                                // A 1004 push overwrites doCode and resultCode but not doAction,
                                // so notifyButton pairs the pushed state with the last local
                                // doAction.
                                resultCode = mess.getData().getResultCode();

                                notifyButton();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    });
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // Both a remote close and a local one, including the close in onDestroy, end
                    // here; remote tells which it was.
                    runOnUiThread(() -> {
                    ToastUtil.show("设备已断开连接!");
                    mBinding.iv4g.setImageResource(R.mipmap.icon_4g_off);
                    Log.i("WebSocket Close", "Connection closed by " + (remote ? "remote peer" : "us"));
                    });
                }

                @Override
                public void onError(Exception e) {
                    runOnUiThread(() -> {
                    ToastUtil.show("设备已断开连接!");
                    mBinding.iv4g.setImageResource(R.mipmap.icon_4g_off);
                    Log.i("WebSocket Error", e.getMessage());
                    });
                }
            };
            // Returns without waiting for the handshake; success arrives later in onOpen and
            // failure in onError.
            client.connect();
        } catch (Exception e) {
            ToastUtil.show("4G连接出现未知异常");
            e.printStackTrace();
        }
    }


    /**
     * The view-tag code of the last tapped control button. It outlives the tap so that
     * returnCheckParkStatus and the Bluetooth listener can read it; the codes those two branch on
     * are "0", "1", "2", "3", "40", "41", "50" and "51".
     */
    private String clickBtnType;

    /**
     * 控制按钮的点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Ordering works without Bluetooth: it opens the order page with the park and floor ids,
        // using request code 231.
        if (view.getId() == R.id.btn_xiadan) {
            ARouter.getInstance().build("/blog/order_buy_parking")
                    .withString("parkId", beanScanDevice.getParkId())
                    .withString("parkFloorId", parkFloorId)
                    .navigation(this, 231);
            return;
        }

        // Each control button carries its command code in its view tag; a click on any other view
        // leaves code empty, and nothing is sent.
        if (isBluetoothHasConnect) {
            //蓝牙是否连接了设备
            //tag按钮包含的code值
            String code = "";
            switch (view.getId()) {
                case R.id.btn_zanting:
                    // 暂停
                    code = mBinding.btnZanting.getTag().toString();
                    break;
                case R.id.btn_fuwei_tingche:
                    // 复位停车
                    code = mBinding.btnFuweiTingche.getTag().toString();
                    break;
                case R.id.btn_fuwei_quwu:
                    // 复位取物
                    code = mBinding.btnFuweiQuwu.getTag().toString();
                    break;
                case R.id.btn_fuwei_quche:
                    // 复位取车
                    code = mBinding.btnFuweiQuche.getTag().toString();
                    break;
                case R.id.btn_tingche:
                    // 停车
                    code = mBinding.btnTingche.getTag().toString();
                    break;
                case R.id.btn_quche:
                    // 取车
                    code = mBinding.btnQuche.getTag().toString();
                    break;
                case R.id.btn_quwu:
                    // 取物
                    code = mBinding.btnQuwu.getTag().toString();
                    break;
                case R.id.btn_jixu:
                    // 继续
                    code = mBinding.btnJixu.getTag().toString();
                    break;
            }

            // The code is not sent here: checkParkStatus asks the server first, and
            // returnCheckParkStatus sends the command when it answers.
            if (!TextUtils.isEmpty(code)) {
                // 选中了对应的按钮
                clickBtnType = code;
                checkParkStatusParams();
            }
        } else {
            //提示
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("提示");
            builder.setMessage("尚未连接蓝牙设备,是否重新连接?");
            builder.setPositiveButton("重新连接", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    blueToothUtils.startScanDevice();
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setCancelable(false).show();
        }
    }


    /**
     * parkFloorId must already be set, by initUI or by the picker; the answer arrives in
     * returnGetSpaceDetail.
     */
    public void getSpaceDetailParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mPresenter.mUser.getUserId());
        params.put("parkFloorId", parkFloorId);
        mPresenter.getSpaceDetail(params);
    }

    @Override
    public void returnGetSpaceDetail(BeanSpaceDetail beanSpaceDetail) {
        this.beanSpaceDetail = beanSpaceDetail;

        orderId = beanSpaceDetail.getOrderId();
        doCode = beanSpaceDetail.getDoCode();
        resultCode = beanSpaceDetail.getResultCode();
        doAction = beanSpaceDetail.getDoAction();

        notifyButton();

        mBinding.tvTitleName.setText(beanSpaceDetail.getName());
        mBinding.tvPrice.setText(String.valueOf(beanSpaceDetail.getPriceDay()));

        if (beanSpaceDetail.getFreeTime() > 0) {
            mBinding.layoutFreeTime.setVisibility(View.VISIBLE);
            mBinding.tvFreeTime.setText(String.valueOf(beanSpaceDetail.getFreeTime()));
        }

        // The device is scanned only for a space in use ("1") and only when Bluetooth is on (else
        // onActivityResult scans once the user has turned it on).
        if (beanSpaceDetail.getIsUse().equals("1") && isBluetoothCanConnect) {
            blueToothUtils.initScanDevice(beanScanDevice.getDeviceInfo().getBluetoothCode());
        }
    }


    /**
     * Sends the orderId taken from the space detail; if that detail has not arrived yet, orderId
     * is still null.
     */
    public void checkParkStatusParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("userId", mPresenter.mUser.getUserId());
        mPresenter.checkParkStatus(params);
    }


    /**
     * Empty for plain actions and "1" for the reset codes 41 and 51; notifyButton uses it to split
     * doCode 4 and 5 into normal and reset paths, and it is reported to the server.
     */
    private String doAction;

    @Override
    public void returnCheckParkStatus() {
        // Set before sending so that the listener's doCode branch for "0" to "3" matches the
        // reply.
        doCode = clickBtnType;
        doAction = "";
        if (clickBtnType.equals("0")) {
            //点击了取车
            blueToothUtils.sendCommand(getCommandMessage.getCommandMessage("0", "Out_Space"));
        } else if (clickBtnType.equals("1")) {
            //点击了停车
            blueToothUtils.sendCommand(getCommandMessage.getCommandMessage("0", "In_Space"));
        } else if (clickBtnType.equals("2")) {
            //暂停
            blueToothUtils.sendCommand(getCommandMessage.getCommandMessage("0", "Paused"));
        } else if (clickBtnType.equals("3")) {
            //继续
            blueToothUtils.sendCommand(getCommandMessage.getCommandMessage("0", "Continue"));
        } else if (clickBtnType.equals("40")) {
            //取货
            doCode = "4";
            blueToothUtils.sendCommand(getCommandMessage.getCommandMessage("0", "Take_Things"));
        } else if (clickBtnType.equals("41")) {
            //复位取货
            doCode = "4";
            doAction = "1";
            blueToothUtils.sendCommand(getCommandMessage.getCommandMessage("0", "Out_Space"));
        } else if (clickBtnType.equals("50")) {
            //存货
            doCode = "5";
            blueToothUtils.sendCommand(getCommandMessage.getCommandMessage("0", "In_Space"));
        } else if (clickBtnType.equals("51")) {
            //复位存货
            doCode = "5";
            doAction = "1";
            blueToothUtils.sendCommand(getCommandMessage.getCommandMessage("0", "In_Space"));
        }
    }

    /**
     * Shows the status text for the current pair, then reports the order, park, floor and work
     * state; the presenter's return redraws the buttons.
     */
    private void operParkDerviceParams() {
        mBinding.tvMsg.setText(getProductState.getProductStateMsg(doCode, resultCode));
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("userId", mPresenter.mUser.getUserId());
        params.put("parkId", qrCodeParkId);
        params.put("parkFloorId", parkFloorId);
        params.put("doAction", doAction);
        params.put("doCode", doCode);
        params.put("resultCode", resultCode);

        String resultMsg = "";
        // Any resultCode other than 0, 1, 2 or 9 leaves resultMsg empty.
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
        params.put("resultMsg", resultMsg);

        mPresenter.operParkDervice(params);
    }


    @Override
    public void returnOperParkDervice() {
        notifyButton();
    }


    /**
     * Hides all ten buttons so that notifyButton starts from a blank row; btnZhifu is hidden here
     * and never shown again in this class.
     */
    private void goneAllButton() {
        // 预定按钮
        mBinding.btnXiadan.setVisibility(View.GONE);
        //停车按钮
        mBinding.btnTingche.setVisibility(View.GONE);
        //复位停车按钮
        mBinding.btnFuweiTingche.setVisibility(View.GONE);
        //取物按钮
        mBinding.btnQuwu.setVisibility(View.GONE);
        //复位取物按钮
        mBinding.btnFuweiQuwu.setVisibility(View.GONE);
        //取车按钮
        mBinding.btnQuche.setVisibility(View.GONE);
        //复位取车按钮
        mBinding.btnFuweiQuche.setVisibility(View.GONE);
        //暂停按钮
        mBinding.btnZanting.setVisibility(View.GONE);
        //继续按钮
        mBinding.btnJixu.setVisibility(View.GONE);
        //支付按钮
        mBinding.btnZhifu.setVisibility(View.GONE);
    }


    /**
     * 控制车位不同状态显示哪个按钮
     */
    private void notifyButton() {
        // Works as a state table. If isIsCanDo is false, nothing is shown; a free space ("0")
        // shows ordering; a space in use ("1") picks buttons from doCode, resultCode and, for 4
        // and 5, doAction. Example: doCode "1" with resultCode "1" shows take-car, plus take-goods
        // when the product code is "C1-noGetGoods"; doCode "4" with doAction "1" and resultCode
        // "1" shows reset-take-car. Pairs not listed leave every button hidden.
        goneAllButton();

        if (!beanSpaceDetail.isIsCanDo()) {
            return;
        }

        if (beanSpaceDetail.getIsUse().equals("0")) {
            //////空闲中
            // 显示预定按钮
            mBinding.btnXiadan.setVisibility(View.VISIBLE);

        }

        // doCode and resultCode must be non-null here; an empty pair means nothing has run yet, so
        // parking is offered.
        if (beanSpaceDetail.getIsUse().equals("1")) {
            ////正在使用中
            if (doCode.equals("") && resultCode.equals("")) {
                //空闲中
                mBinding.btnTingche.setVisibility(View.VISIBLE);
            } else if (doCode.equals("0")) {
                //0，取车中
                if (resultCode.equals("0")) {
                    //执行中
                    mBinding.btnZanting.setVisibility(View.VISIBLE);
                } else if (resultCode.equals("1")) {
                    //执行完成
                    mBinding.btnFuweiTingche.setVisibility(View.VISIBLE);
                }
            } else if (doCode.equals("1")) {
                //1，存车中
                if (resultCode.equals("0")) {
                    //执行中
                    mBinding.btnZanting.setVisibility(View.VISIBLE);

                } else if (resultCode.equals("1")) {
                    //执行完成
                    if (beanScanDevice.getDeviceInfo().getProductCode().equals("C1-noGetGoods")) {
                        // 显示取物
                        mBinding.btnQuwu.setVisibility(View.VISIBLE);
                    }
                    //显示取车
                    mBinding.btnQuche.setVisibility(View.VISIBLE);

                }
            } else if (doCode.equals("2")) {
                //2，急停
                mBinding.btnJixu.setVisibility(View.VISIBLE);

            } else if (doCode.equals("3")) {
                //3，继续
                mBinding.btnZanting.setVisibility(View.VISIBLE);

            } else if (doCode.equals("4") && doAction.equals("")) {
                //4，取货
                if (resultCode.equals("0")) {
                    //执行中
                    mBinding.btnZanting.setVisibility(View.VISIBLE);
                } else if (resultCode.equals("1")) {
                    //执行完成
                    mBinding.btnFuweiQuwu.setVisibility(View.VISIBLE);
                }
            } else if (doCode.equals("5") && doAction.equals("")) {
                //5，存货
                if (resultCode.equals("0")) {
                    //执行中
                    mBinding.btnZanting.setVisibility(View.VISIBLE);
                } else if (resultCode.equals("1")) {
                    //执行完成
                    //显示取物
                    mBinding.btnQuwu.setVisibility(View.VISIBLE);
                    //显示取车
                    mBinding.btnQuche.setVisibility(View.VISIBLE);
                }
            } else if (doCode.equals("4") && doAction.equals("1")) {
                //4，复位取货
                if (resultCode.equals("0")) {
                    //执行中
                    mBinding.btnZanting.setVisibility(View.VISIBLE);
                } else if (resultCode.equals("1")) {
                    //执行完成
                    mBinding.btnFuweiQuche.setVisibility(View.VISIBLE);
                }
            } else if (doCode.equals("5") && doAction.equals("1")) {
                //5，复位存货
                if (resultCode.equals("0")) {
                    //执行中
                    mBinding.btnZanting.setVisibility(View.VISIBLE);
                } else if (resultCode.equals("1")) {
                    //执行完成
                    mBinding.btnXiadan.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Required by the contract; this screen does nothing with it.
     */
    @Override
    public void returnParkingNullCarInfo(BeanOrderParking bean) {

    }

    /**
     * Shows a dialog that cannot be cancelled and lists the space names; the only way to close it
     * is to tap a row, which sets parkFloorId, loads that space's detail and dismisses the dialog.
     */
    private void showPageDialog(List<BeanParkScanDevice.SpaceListDTO> mData) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_recyclerview, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setView(view)
                .show();

        BaseAdapter<BeanParkScanDevice.SpaceListDTO> mAdapter = new BaseAdapter<BeanParkScanDevice.SpaceListDTO>(mData, mContext) {
            @Override
            public void convert(BaseHolder holder, BeanParkScanDevice.SpaceListDTO bean, boolean isHeader, boolean isBottom, int position) {
                TextView title = holder.getView(R.id.title);
                title.setText(bean.getName());
            }
        };
        mAdapter.putNormalType(R.layout.item_title);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder holder, int dataPosition, boolean isHeader, boolean isBottom) {
                parkFloorId = mData.get(dataPosition).getParkFloorId();
                getSpaceDetailParams();
                dialog.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Bluetooth turned on from the prompt: set up as when it was on at start, and scan if the
        // space detail came while the prompt was showing.
        if (requestCode == returnConnectDeviceInfo && resultCode == RESULT_OK) {
            // Running initBlueTooth again sets the reply listener that was skipped while Bluetooth
            // was off.
            initBlueTooth();
            if (null != beanSpaceDetail && beanSpaceDetail.getIsUse().equals("1") && isBluetoothCanConnect) {
                blueToothUtils.initScanDevice(beanScanDevice.getDeviceInfo().getBluetoothCode());
            }
        }
    }

    /**
     * client is still null if Bluetooth never connected, because only a successful connection
     * opens the socket; hence the null checks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != blueToothUtils) {
            blueToothUtils.disconnectDevice();
        }
        if (null != client) {
            client.close();
        }
    }

}
