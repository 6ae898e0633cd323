/*
 * Exercises the screens reached by scanning the C3, C1 and D1 device codes, against the devices
 * ParkingDevices installs on a fresh store, and also checks the command frames, state texts,
 * Bluetooth callback, scanner and countdown widget on their own. A device screen is reached by
 * typing a code into QRCodeActivity and building the screen it starts. Screens that need a plate
 * and a pick-up code open GetCarDialogActivity for a result, which submitForm fills in and hands
 * back. Device progress is driven by advancing the main looper clock by ParkingDevices.START_MS
 * and RUN_MS, and is checked through tv_msg, the visible buttons and the doCode/resultCode pairs
 * in deviceOps rows. DeviceApi.watchers counts a device's open sockets: a rise shows a screen has
 * subscribed, and a return to the earlier count shows it has let go.
 */
package com.torvalio.sdzh.act.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.bluetooth.bean.ReturnBlueToothListener;
import com.base.bluetooth.callback.BleCallback;
import com.base.bluetooth.filejson.GetProductCommand;
import com.base.bluetooth.filejson.GetProductState;
import com.base.bluetooth.utils.BluetoothBLEUtils;
import com.base.bluetooth.utils.ByteUtils;
import com.google.gson.JsonObject;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.TestBackend;
import com.torvalio.sdzh.act.OrderBuyParkingActivity;
import com.torvalio.sdzh.act.PayActivity;
import com.torvalio.sdzh.act.QRCodeActivity;
import com.torvalio.sdzh.bean.BeanBuyPark;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.DeviceApi;
import backend.Store;
import device.ParkingDevices;

/** Scan a device code, then the C3 lock, the C1 lift and the D1 garage against their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    /**
     * Set in setUp for every test; userId owns the saved car and the orders that parked creates.
     */
    private Application app;
    private Store store;
    private String userId;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = TestBackend.freshStore();
        JsonObject row = new JsonObject();
        row.addProperty("mobile", "13800000000");
        userId = TestBackend.logIn(row);
        // One default car is saved; its mobile ends in 5678, the pick-up code that the parking
        // form later shows.
        JsonObject car = new JsonObject();
        car.addProperty("userId", userId);
        car.addProperty("carNo", "浙A12345");
        car.addProperty("name", "张三");
        car.addProperty("mobile", "13912345678");
        car.addProperty("isDefault", "1");
        store.insert("cars", "carId", car);
        // The devices are installed on this store so that the device codes used below resolve.
        ParkingDevices.install(store);
    }

    @Test
    public void anUnknownCode_showsTheErrorAndCloses() {
        QRCodeActivity scan = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // X-9999 matches no device, so the scan screen shows the error toast and finishes.
        read(scan, "X-9999");
        TestBackend.waitUntil(scan::isFinishing);
        assertEquals("设备不存在，请扫描正确的二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c3_parkWithPlateAndCode_theLockUnlocksLowersAndReportsParked_thenTheCarLeavesFromANewScan() {
        // The socket count before the screen opens, used to tell when the screen subscribes and
        // later when it has let go.
        int watchers = DeviceApi.watchers(store, "C3-0001");
        ActivityController<C3LockActivity> parking = scanned(C3LockActivity.class, "C3-0001").setup();
        C3LockActivity c3 = parking.get();
        ShadowActivity.IntentForResult dialog = waitForResult(c3);
        // The form comes prefilled with the default car's plate and the last four digits of its
        // mobile; tapping tv_pos ends it, and its result is handed back to the C3 screen by hand.
        GetCarDialogActivity form = Robolectric.buildActivity(GetCarDialogActivity.class, dialog.intent).setup().get();
        assertEquals("浙A12345", text(form, R.id.ed_car_no));
        assertEquals("5678", text(form, R.id.ed_code));
        form.findViewById(R.id.tv_pos).performClick();
        shadowOf(c3).receiveResult(dialog.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // The order is made, the lock connects and offers parking with a 30 s countdown.
        TestBackend.waitUntil(() -> visible(c3, R.id.btn_tingche) && visible(c3, R.id.timer_text_view)
                && DeviceApi.watchers(store, "C3-0001") > watchers);
        assertEquals("请点击按钮存车", text(c3, R.id.tv_msg));
        JsonObject order = store.first("orders", "carNo", "浙A12345");
        // The new order stores the code from the form as pickUpPwd.
        assertEquals("5678", Store.str(order, "pickUpPwd"));
        // the lock's 4G link drops and comes back: its later states still reach the screen
        offlineAndBack("C3-0001");

        c3.findViewById(R.id.btn_tingche).performClick();
        TestBackend.waitUntil(() -> "准备解锁中，请稍后…".equals(text(c3, R.id.tv_msg)));
        // Each lock step takes START_MS and then two RUN_MS of clock time, and after each advance
        // the test waits for the message that step brings.
        advance(ParkingDevices.START_MS);
        TestBackend.waitUntil(() -> "请按“存/取车”键".equals(text(c3, R.id.tv_msg)));
        advance(ParkingDevices.RUN_MS);
        TestBackend.waitUntil(() -> text(c3, R.id.tv_msg).startsWith("请正确停放车辆"));
        advance(ParkingDevices.RUN_MS);
        TestBackend.waitUntil(() -> "请扫码存取车".equals(text(c3, R.id.tv_msg)) && visible(c3, R.id.btn_scan));
        // Once parked, the space records doCode 1 and resultCode 1, and deviceOps must hold the
        // pairs 6/9, 6/1, 0/1 and 1/1 among the screen's reports.
        JsonObject space = store.first("spaces", "parkFloorId", "40011");
        assertEquals("1", Store.str(space, "doCode"));
        assertEquals("1", Store.str(space, "resultCode"));
        List<String> reported = new ArrayList<>();
        store.find("deviceOps", o -> true).forEach(op -> reported.add(Store.str(op, "doCode") + "/" + Store.str(op, "resultCode")));
        assertTrue(reported.toString(), reported.containsAll(List.of("6/9", "6/1", "0/1", "1/1")));

        // 扫描 closes the screen and its device socket; scanned again, the code lets the car out
        c3.findViewById(R.id.btn_scan).performClick();
        // Destroying the controller lets the test wait for the socket count to fall back to its
        // earlier value before the second scan.
        parking.pause().stop().destroy();
        TestBackend.waitUntil(() -> DeviceApi.watchers(store, "C3-0001") == watchers);
        // The second scan finds the open order, and after the form the screen offers btn_quche.
        C3LockActivity leave = open(C3LockActivity.class, "C3-0001");
        submitForm(leave, waitForResult(leave), "5678");
        TestBackend.waitUntil(() -> visible(leave, R.id.btn_quche) && DeviceApi.watchers(store, "C3-0001") > watchers);
        leave.findViewById(R.id.btn_quche).performClick();
        TestBackend.waitUntil(() -> "准备解锁中，请稍后…".equals(text(leave, R.id.tv_msg)));
        advance(ParkingDevices.START_MS);
        TestBackend.waitUntil(() -> "请按“存/取车”键".equals(text(leave, R.id.tv_msg)));
        advance(ParkingDevices.RUN_MS);
        TestBackend.waitUntil(() -> text(leave, R.id.tv_msg).startsWith("请及时取走您的车辆"));
        advance(ParkingDevices.RUN_MS);
        TestBackend.waitUntil(() -> "示例泊车欢迎您下次光临！".equals(text(leave, R.id.tv_msg)));
        // The order read earlier is checked again and has reached orderState 1.
        assertEquals("1", Store.str(order, "orderState"));
    }

    @Test
    public void c3_leaveWithAWrongCode_isRefused_theRightCodeAsksToPayTheFee_whichStaysUnpaid() {
        // A parked order timed 120 minutes back, with doCode and resultCode 1, puts the car in the
        // space, so the screen opens the form as 取车.
        parked("40011", "P40011", -120);
        C3LockActivity c3 = open(C3LockActivity.class, "C3-0001");
        ShadowActivity.IntentForResult dialog = waitForResult(c3);
        assertEquals("取车", dialog.intent.getStringExtra("type"));
        // A code other than the order's 5678 gives the 取车码错误 toast, and the same form intent is
        // reused for the second try.
        submitForm(c3, dialog, "1111");
        TestBackend.waitUntil(() -> "取车码错误".equals(ShadowToast.getTextOfLatestToast()));

        submitForm(c3, dialog, "5678");
        // With the right code the screen starts the pay screen: the order parked 120 minutes
        // earlier is charged 20.0, held as money on the order, which stays at orderState 0.
        Intent pay = started(PayActivity.class);
        BeanBuyPark bean = pay.getParcelableExtra("beanBuyPark");
        assertEquals(20.0, bean.getOrderMoney(), 0);
        JsonObject order = store.first("orders", "orderId", bean.getOrderId());
        assertEquals("0", Store.str(order, "orderState"));
        assertEquals(20.0, order.get("money").getAsDouble(), 0);
    }

    @Test
    public void c1_aFreeSpace_isOrderedFromTheOrderButton() {
        C1GetGoodsActivity c1 = open(C1GetGoodsActivity.class, "C1-0001");
        TestBackend.waitUntil(() -> visible(c1, R.id.btn_xiadan));
        c1.findViewById(R.id.btn_xiadan).performClick();
        // Starts recorded before the order screen are skipped until OrderBuyParkingActivity is
        // found, and it must have been started with request code 231.
        ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(c1).getNextStartedActivityForResult();
        } while (!next.intent.getComponent().getClassName().equals(OrderBuyParkingActivity.class.getName()));
        assertEquals(231, next.requestCode);
        OrderBuyParkingActivity buy = Robolectric.buildActivity(OrderBuyParkingActivity.class, next.intent).setup().get();
        TestBackend.waitUntil(() -> "浙A12345".equals(text(buy, R.id.ed_car_no)) && "小型车".equals(text(buy, R.id.tv_car_type)));
        buy.findViewById(R.id.btn_to_buy).performClick();
        // Ordering finishes the screen with a success toast, and space 40021 then points at an
        // order owned by this user.
        TestBackend.waitUntil(buy::isFinishing);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        JsonObject space = store.first("spaces", "parkFloorId", "40021");
        assertEquals(userId, Store.str(store.first("orders", "orderId", Store.str(space, "orderId")), "userId"));
    }

    @Test
    public void c1_outPauseContinueThenInAndOut_eachStepReportedAndTheButtonsFollow() {
        // With 0 minutes, the order is timed now and the space's doCode and resultCode are left
        // empty.
        parked("40021", "P40021", 0);
        int watchers = DeviceApi.watchers(store, "C1-0001");
        C1GetGoodsActivity c1 = open(C1GetGoodsActivity.class, "C1-0001");
        TestBackend.waitUntil(() -> "设备连接成功".equals(text(c1, R.id.tv_msg)) && visible(c1, R.id.btn_tingche));
        // the device's states come over the socket: none is sent before it is open
        TestBackend.waitUntil(() -> DeviceApi.watchers(store, "C1-0001") > watchers);
        // its 4G link drops and comes back: the screen shows it back
        offlineAndBack("C1-0001");
        // Once the 4G link is back, iv_4g shows icon_4g_on.
        TestBackend.waitUntil(() -> icon(c1, R.id.iv_4g) == R.mipmap.icon_4g_on);

        // press waits for a new pending report such as 0/9; the next START_MS then brings the
        // matching report with another resultCode, and the next button.
        press(c1, R.id.btn_tingche, "0/9");
        advanceAndSettle(ParkingDevices.START_MS);
        TestBackend.waitUntil(() -> onlyVisible(c1, R.id.btn_zanting) && reported("0/0"));
        press(c1, R.id.btn_zanting, "2/9");
        advanceAndSettle(ParkingDevices.START_MS);
        TestBackend.waitUntil(() -> onlyVisible(c1, R.id.btn_jixu) && reported("2/1"));
        // paused, the lift holds: its movement does not finish until 继续
        advanceAndSettle(ParkingDevices.RUN_MS);
        assertTrue(onlyVisible(c1, R.id.btn_jixu) && !reported("0/1"));
        press(c1, R.id.btn_jixu, "3/9");
        advanceAndSettle(ParkingDevices.START_MS);
        TestBackend.waitUntil(() -> onlyVisible(c1, R.id.btn_zanting) && reported("3/1"));
        advanceAndSettle(ParkingDevices.RUN_MS);
        TestBackend.waitUntil(() -> onlyVisible(c1, R.id.btn_fuwei_tingche));

        // The in and out moves each need START_MS and then RUN_MS before their 1/1 and 4/1 reports
        // arrive and the reset buttons appear.
        press(c1, R.id.btn_fuwei_tingche, "1/9");
        advanceAndSettle(ParkingDevices.START_MS);
        advanceAndSettle(ParkingDevices.RUN_MS);
        TestBackend.waitUntil(() -> onlyVisible(c1, R.id.btn_quche) && reported("1/1"));
        press(c1, R.id.btn_quche, "4/9");
        advanceAndSettle(ParkingDevices.START_MS);
        advanceAndSettle(ParkingDevices.RUN_MS);
        TestBackend.waitUntil(() -> onlyVisible(c1, R.id.btn_fuwei_quche) && reported("4/1"));

        // the Bluetooth link drops; 重新连接 brings it back on the screen's one device socket
        ReflectionHelpers.<BluetoothBLEUtils>getField(c1, "blueToothUtils").disconnectDevice();
        TestBackend.waitUntil(() -> text(c1, R.id.tv_msg).startsWith("设备连接失败"));
        c1.findViewById(R.id.btn_fuwei_quche).performClick();
        // Tapping btn_fuwei_quche while disconnected shows an alert whose positive button
        // reconnects.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.waitUntil(() -> "设备连接成功".equals(text(c1, R.id.tv_msg)));
        advanceAndSettle(0);
        // Exactly one socket more than before the screen opened shows that reconnecting did not
        // add another.
        assertEquals(watchers + 1, DeviceApi.watchers(store, "C1-0001"));
    }

    @Test
    public void bluetoothOffOnEntry_turnedOnAtThePrompt_eachScreenStillConnects() {
        parked("40021", "P40021", 0);
        // Bluetooth is turned off again before each screen, so all three meet the prompt.
        bluetooth(false);
        ActivityController<C1GetGoodsActivity> c1 = scanned(C1GetGoodsActivity.class, "C1-0001").setup();
        // the space arrives while the prompt is up
        TestBackend.waitUntil(() -> visible(c1.get(), R.id.btn_tingche));
        turnOnAtThePrompt(c1.get());
        TestBackend.waitUntil(() -> "设备连接成功".equals(text(c1.get(), R.id.tv_msg)));

        bluetooth(false);
        ActivityController<C3LockActivity> c3 = scanned(C3LockActivity.class, "C3-0001").setup();
        turnOnAtThePrompt(c3.get());
        // For C3 and D1 the form is submitted after the prompt has been answered; C1 here opens no
        // form.
        submitForm(c3.get(), waitForResult(c3.get()), "5678");
        TestBackend.waitUntil(() -> visible(c3.get(), R.id.btn_tingche) && bluetoothOn(c3.get()));

        bluetooth(false);
        ActivityController<D1TypeTwoActivity> d1 = scanned(D1TypeTwoActivity.class, "D1-0001").setup();
        turnOnAtThePrompt(d1.get());
        submitForm(d1.get(), waitForResult(d1.get()), "5678");
        TestBackend.waitUntil(() -> visible(d1.get(), R.id.btn_tingche) && bluetoothOn(d1.get()));
        // closed, so that their device sockets hear no later test's devices
        List.of(c1, c3, d1).forEach(screen -> screen.pause().stop().destroy());
    }

    @Test
    public void theParkingForm_withNoSavedCar_offersNoCarToChoose() {
        // An empty car list is passed, so the form has no car to offer and hides tv_choise.
        Intent intent = new Intent(app, GetCarDialogActivity.class).putExtra("title", "存车").putExtra("type", "存车")
                .putExtra("pickUpPwd", "").putExtra("listMyCar", new ArrayList<>());
        GetCarDialogActivity form = Robolectric.buildActivity(GetCarDialogActivity.class, intent).setup().get();
        assertEquals(View.GONE, form.findViewById(R.id.tv_choise).getVisibility());
    }

    @Test
    public void c1_aStatusCheckThatFails_sendsTheDeviceNoCommand() {
        parked("40021", "P40021", 0);
        C1GetGoodsActivity c1 = open(C1GetGoodsActivity.class, "C1-0001");
        TestBackend.waitUntil(() -> "设备连接成功".equals(text(c1, R.id.tv_msg)) && visible(c1, R.id.btn_tingche));
        // Offline, the check made before a command fails: the network toast shows, and advancing
        // START_MS leaves the message and the lone btn_tingche as they were.
        TestBackend.offline();
        ShadowToast.reset();
        c1.findViewById(R.id.btn_tingche).performClick();
        TestBackend.waitUntil(() -> "网络异常，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        advanceAndSettle(ParkingDevices.START_MS);
        assertEquals("设备连接成功", text(c1, R.id.tv_msg));
        assertTrue(onlyVisible(c1, R.id.btn_tingche));
    }

    @Test
    public void d1_parkOnTheWaitingSpaceThenLeave_theGarageStoresTheCarLetsItOutAndTheOrderEnds() {
        D1TypeTwoActivity d1 = open(D1TypeTwoActivity.class, "D1-0001");
        ShadowActivity.IntentForResult dialog = waitForResult(d1);
        assertEquals("存车", dialog.intent.getStringExtra("type"));
        // typed in: the screen asks for the car list and the space at once, and opens the form
        // with the list as it stands when the space arrives
        submitForm(d1, dialog, "5678");
        TestBackend.waitUntil(() -> visible(d1, R.id.btn_tingche) && "40031".equals(
                Store.str(store.first("orders", "carNo", "浙A12345"), "parkFloorId")));
        // D1's socket is counted under the space id 40031, not under the device code.
        TestBackend.waitUntil(() -> bluetoothOn(d1) && DeviceApi.watchers(store, "40031") > 0);
        offlineAndBack("D1-0001");
        d1.findViewById(R.id.btn_tingche).performClick();
        TestBackend.waitUntil(() -> "请长按“确认”键确认".equals(text(d1, R.id.tv_msg)));
        // the garage's clock runs on until it says so (its moves start when the app's frames arrive)
        TestBackend.waitUntil(() -> {
            // Each poll advances the looper clock by 100 ms before checking tv_msg, so the clock
            // moves only as fast as the screen keeps up.
            advance(100);
            return "存车结束，您可安全离开！".equals(text(d1, R.id.tv_msg));
        });
        // Once the car is stored, the space records doCode 5.
        assertEquals("5", Store.str(store.first("spaces", "parkFloorId", "40031"), "doCode"));

        // scanned again: the pick-up code, then 取车 until the car is out
        int watchers = DeviceApi.watchers(store, "40031");
        // The count was taken before this scan so that the wait below can see the new screen's
        // socket.
        D1TypeTwoActivity out = open(D1TypeTwoActivity.class, "D1-0001");
        dialog = waitForResult(out);
        assertEquals("取车", dialog.intent.getStringExtra("type"));
        submitForm(out, dialog, "5678");
        TestBackend.waitUntil(() -> visible(out, R.id.btn_quche) && bluetoothOn(out)
                && DeviceApi.watchers(store, "40031") > watchers);
        out.findViewById(R.id.btn_quche).performClick();
        TestBackend.waitUntil(() -> {
            advance(100);
            return "驶出车辆，即可安全离开！".equals(text(out, R.id.tv_msg));
        });
        // Letting the car out ends the order at orderState 1.
        assertEquals("1", Store.str(store.first("orders", "carNo", "浙A12345"), "orderState"));
    }

    @Test
    public void commandFrames_carryTheIdAndTheSumOfIdCommandLengthAndData() {
        // The C1 In_Space frame for id 0 is compared as a hex string, with spaces stripped on both
        // sides.
        GetProductCommand c1 = new GetProductCommand(app, "C1");
        assertEquals("EB5A001000020002 0014AC AB".replace(" ", ""), c1.getCommandMessage("0", "In_Space").replace(" ", ""));
        // For id 12, the C3 Unlock_Take_Car frame is 12 bytes long: byte 2 holds the id 0x12, and
        // bytes 8 and 9 hold, high byte first, the sum 0x12 + 0x20 + 0x02 + 0x02 = 0x36.
        byte[] frame = ByteUtils.hex2byte(new GetProductCommand(app, "C3").getCommandMessage("12", "Unlock_Take_Car"));
        assertEquals(12, frame.length);
        assertEquals(0x12, frame[2]);
        assertEquals(0x12 + 0x20 + 0x02 + 0x02, (frame[8] & 0xff) << 8 | (frame[9] & 0xff));
        // C3 has no Paused command, so an empty string comes back; state 2 with result 1 reads
        // 设备已暂停.
        assertEquals("", new GetProductCommand(app, "C3").getCommandMessage("1", "Paused"));
        assertEquals("设备已暂停", new GetProductState(app).getProductStateMsg("2", "1"));
    }

    @Test
    public void deviceReplies_reachTheListenerAsHexBytes_andTheConnectionOnlyOnceIndicationsAreOn() throws Exception {
        // Events from the three listener methods are collected in call order into one list.
        List<Object> events = new ArrayList<>();
        BleCallback callback = new BleCallback();
        callback.setReturnBlueToothListener(new ReturnBlueToothListener() {
            @Override
            public void returnConnectDeviceInfo(List<String> datas) {
                events.add(datas);
            }

            @Override
            public void connectDeviceState(int state) {
                events.add(state);
            }

            @Override
            public void sendCommandState(boolean success) {
                events.add(success);
            }
        });
        android.bluetooth.BluetoothGattCharacteristic ch = new android.bluetooth.BluetoothGattCharacteristic(
                java.util.UUID.randomUUID(), 0, 0);
        // A changed characteristic is passed on as one upper-case hex string per byte.
        ch.setValue(new byte[]{(byte) 0xEB, 0x5A, 0x01, 0x58});
        callback.onCharacteristicChanged(null, ch);
        // A descriptor write with status 133 must reach connectDeviceState as 1, and a
        // characteristic write with status 0 must reach sendCommandState as true.
        callback.onDescriptorWrite(null, null, 133);
        callback.onCharacteristicWrite(null, ch, 0);
        assertEquals(List.of(List.of("EB", "5A", "01", "58"), 1, true), events);
    }

    @Test
    public void aFailedScan_isReportedAsNoConnection_andScanningAgainConnects() {
        List<Integer> states = new ArrayList<>();
        com.base.bluetooth.utils.BluetoothBLEUtils ble = new com.base.bluetooth.utils.BluetoothBLEUtils(
                app, Robolectric.buildActivity(Activity.class).setup().get());
        ble.setReturnBlueToothListener(new ReturnBlueToothListener() {
            @Override
            public void returnConnectDeviceInfo(List<String> datas) {
            }

            @Override
            public void connectDeviceState(int state) {
                states.add(state);
            }

            @Override
            public void sendCommandState(boolean success) {
            }
        });
        // The first scan is failed through the Robolectric scanner's callbacks, which adds 1 to
        // states; a second scan, for another address, ends in state 0.
        ble.initScanDevice("C3:00:00:00:00:09");
        org.robolectric.shadows.ShadowBluetoothLeScanner scanner = org.robolectric.shadow.api.Shadow.extract(
                android.bluetooth.BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        scanner.getScanCallbacks().forEach(c -> c.onScanFailed(android.bluetooth.le.ScanCallback.SCAN_FAILED_INTERNAL_ERROR));
        ShadowLooper.idleMainLooper();
        ble.initScanDevice("C3:00:00:00:00:01");
        // Waiting for 0 and then comparing the whole list also checks that the failure was
        // reported exactly once before it.
        TestBackend.waitUntil(() -> states.contains(0));
        assertEquals(List.of(1, 0), states);
    }

    @Test
    public void theCountdown_stoppedAndBegunAgain_countsOncePerSecond() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The countdown is started, stopped and started again before one second of clock time is
        // advanced, and its text must then read 操作倒计时:27s.
        com.base.common.widget.TimeOutTaskView timer = new com.base.common.widget.TimeOutTaskView(screen, null);
        screen.setContentView(timer);
        timer.setTimes(30);
        timer.beginRun();
        timer.stopRun();
        timer.beginRun();
        advance(1000);
        assertEquals("操作倒计时:27s", timer.getText().toString());
    }

    // ---- helpers

    private <T extends Activity> T open(Class<T> screen, String code) {
        // Scans the code, then creates the started screen through setup.
        return scanned(screen, code).setup().get();
    }

    /** The screen that scanning code starts, not yet created. */
    private <T extends Activity> ActivityController<T> scanned(Class<T> screen, String code) {
        // The controller is returned before setup so that a caller can first switch Bluetooth off,
        // or keep the controller to destroy the screen later.
        QRCodeActivity scan = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        read(scan, code);
        Intent next = started(screen);
        // The scan screen must have finished by the time the next screen is started.
        assertTrue(scan.isFinishing());
        return Robolectric.buildActivity(screen, next);
    }

    private static void read(QRCodeActivity scan, String code) {
        // The scan view's first child takes the code text, and a click on its second child submits
        // it.
        ViewGroup camera = scan.findViewById(R.id.scan_view);
        ((TextView) camera.getChildAt(0)).setText(code);
        camera.getChildAt(1).performClick();
    }

    private void parked(String parkFloorId, String parkId, int minutes) {
        // Inserts an order of type 1 in state 3 for the saved car at lot 1004, with pick-up code
        // 5678, then ties the given space to it.
        JsonObject car = store.first("cars", "carNo", "浙A12345");
        JsonObject order = new JsonObject();
        order.addProperty("userId", userId);
        order.addProperty("orderType", "1");
        order.addProperty("orderState", "3");
        order.addProperty("totalMoney", 0);
        order.addProperty("money", 0);
        order.addProperty("carId", Store.str(car, "carId"));
        order.addProperty("carNo", "浙A12345");
        order.addProperty("lotId", "1004");
        order.addProperty("parkId", parkId);
        order.addProperty("parkFloorId", parkFloorId);
        order.addProperty("pickUpPwd", "5678");
        String id = store.insert("orders", "orderId", order);
        // orderTime is the given number of minutes from now: if it is 14:00, then -120 writes
        // 12:00:00 of the same day.
        order.addProperty("orderTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() + minutes * 60_000L)));
        JsonObject space = store.first("spaces", "parkFloorId", parkFloorId);
        space.addProperty("orderId", id);
        // A negative minutes value marks the space as already parked, with doCode and resultCode
        // 1; otherwise both are left empty.
        space.addProperty("doCode", minutes < 0 ? "1" : "");
        space.addProperty("resultCode", minutes < 0 ? "1" : "");
    }

    private void submitForm(Activity screen, ShadowActivity.IntentForResult dialog, String code) {
        // Builds the form from the recorded intent, types the plate and the code, taps tv_pos, and
        // returns the form's result code and intent to the screen.
        GetCarDialogActivity form = Robolectric.buildActivity(GetCarDialogActivity.class, dialog.intent).setup().get();
        ((TextView) form.findViewById(R.id.ed_car_no)).setText("浙A12345");
        ((TextView) form.findViewById(R.id.ed_code)).setText(code);
        form.findViewById(R.id.tv_pos).performClick();
        shadowOf(screen).receiveResult(dialog.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /** The next plate-and-code form the screen opens (earlier starts are passed over). */
    private static ShadowActivity.IntentForResult waitForResult(Activity screen) {
        // getNextStartedActivityForResult removes each entry it returns, so starts that do not
        // match are dropped while polling.
        return waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
            return next != null && next.intent.getComponent() != null
                    && next.intent.getComponent().getClassName().equals(GetCarDialogActivity.class.getName())
                    ? next : null;
        });
    }

    /** Taps the button and waits until the command is sent (the screen reports it pending). */
    private void press(Activity screen, int id, String pending) {
        // Counting before the tap lets the same pending pair, when sent a second time, still be
        // seen as new.
        int before = reports(pending);
        screen.findViewById(id).performClick();
        TestBackend.waitUntil(() -> reports(pending) > before);
    }

    private boolean reported(String doCodeSlashResult) {
        return reports(doCodeSlashResult) > 0;
    }

    /**
     * Goes over every deviceOps row and counts those whose doCode and resultCode, joined with a
     * slash, equal the given pair.
     */
    private int reports(String doCodeSlashResult) {
        int n = 0;
        for (JsonObject op : store.find("deviceOps", o -> true)) {
            if (doCodeSlashResult.equals(Store.str(op, "doCode") + "/" + Store.str(op, "resultCode"))) {
                n++;
            }
        }
        return n;
    }

    /** The next screen started (earlier starts are passed over). */
    private Intent started(Class<? extends Activity> screen) {
        return waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so other starts are dropped
            // while waiting for the wanted screen.
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()) ? next : null;
        });
    }

    /**
     * Every C1 action button; onlyVisible checks all of them.
     */
    private static final int[] C1_BUTTONS = {R.id.btn_xiadan, R.id.btn_tingche, R.id.btn_fuwei_tingche, R.id.btn_quwu,
            R.id.btn_fuwei_quwu, R.id.btn_quche, R.id.btn_fuwei_quche, R.id.btn_zanting, R.id.btn_jixu, R.id.btn_zhifu};

    /**
     * True only when id is visible and every other button in C1_BUTTONS is not; an id outside the
     * list gives true only when none of them is visible.
     */
    private static boolean onlyVisible(Activity screen, int id) {
        for (int button : C1_BUTTONS) {
            if (visible(screen, button) != (button == id)) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T waitFor(java.util.function.Supplier<T> next) {
        // A lambda cannot assign a local variable, so the one-slot array keeps the first non-null
        // value that next returns.
        Object[] box = new Object[1];
        TestBackend.waitUntil(() -> (box[0] = next.get()) != null);
        return (T) box[0];
    }

    private static boolean bluetoothOn(Activity screen) {
        return icon(screen, R.id.iv_bluetooth) == R.mipmap.icon_bluetooth_on;
    }

    private static int icon(Activity screen, int id) {
        android.widget.ImageView icon = screen.findViewById(id);
        // Compares the resource the drawable was created from, which tells the on and off icons
        // apart.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
    }

    /** Answers the screen's prompt to turn Bluetooth on (its request must have been made) by turning it on. */
    private static void turnOnAtThePrompt(Activity screen) {
        bluetooth(true);
        // The adapter is enabled first, then RESULT_OK is delivered for the ACTION_REQUEST_ENABLE
        // request the screen made.
        shadowOf(screen).receiveResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Activity.RESULT_OK, null);
    }

    /** The device's 4G link drops (the screens hear it), then comes back. */
    private void offlineAndBack(String equipmentCode) {
        DeviceApi.setOnline(store, equipmentCode, false);
        // A clock step of 0 with the settle wait lets the offline state reach the screens before
        // the device is put back online.
        advanceAndSettle(0);
        DeviceApi.setOnline(store, equipmentCode, true);
    }

    /** Advances the clock, then lets the socket's pushes of what the device reported arrive. */
    private static void advanceAndSettle(long ms) {
        advance(ms);
        try {
            // The pushes arrive on other threads, so real time is slept to let them post before
            // the main looper runs them; an interrupt fails the test.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void advance(long ms) {
        // Moves the main looper's clock forward by ms and runs whatever falls due, so device
        // timers fire without real waiting.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static boolean visible(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
