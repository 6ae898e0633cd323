/*
 * Drives the parking screens end to end under Robolectric, each test starting from a fresh backend
 * store with one logged-in user. A test builds a screen, waits with TestBackend.waitUntil for the
 * backend reply to reach its views, then taps views. When a screen starts another, the test takes
 * the started intent from the application shadow, or from the activity's for-result record, and
 * builds the next screen from it. Results between screens are handed back by hand with
 * receiveResult, and backend effects are checked by reading rows from the store. The private
 * helpers tap list rows, choice dialogs, the calendar sheet and time pickers, then run the main
 * looper so posted work settles.
 */
package com.torvalio.sdzh.act.mine.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.base.common.Config;
import com.base.common.sp.SpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.TestBackend;
import com.torvalio.sdzh.act.CarParkDetailActivity;
import com.torvalio.sdzh.act.PayActivity;
import com.torvalio.sdzh.bean.BeanBuyPark;
import com.torvalio.sdzh.bean.BeanOrderParkDetail;
import com.torvalio.sdzh.fragment.MultipleChooseDateFragment;
import com.torvalio.sdzh.fragment.ParkFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import backend.Store;

/** Park tab, lot detail, reserve, lease, space lists and pay, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ParkJobsTest {
    /**
     * Reset in setUp before every test: store is the backend the screens talk to, and userId is
     * the id logIn returns, used to own inserted cars and to check orders and leases.
     */
    private Application app;
    private Store store;
    private String userId;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A fresh store per test keeps the cars, orders and leases written by one test from
        // reaching the next.
        store = TestBackend.freshStore();
        JsonObject row = new JsonObject();
        row.addProperty("mobile", "13800000000");
        userId = TestBackend.logIn(row);
    }

    @Test
    public void parkTabListsNearbyLots_aMarkerOpensTheLotDetail_whichLeadsToLeaseWithItsPrices() {
        // Location permissions and a last known GPS fix are set before the fragment is added, so
        // it can find its position and ask for the lots near it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27408);
        here.setLongitude(120.16370);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ParkFragment park = new ParkFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, park).commitNow();
        MapView map = park.getView().findViewById(R.id.mapView);
        // The two Hangzhou lots are near; the Shanghai one is not.
        TestBackend.waitUntil(() -> map.getChildCount() == 2 && "1".equals(SpUtil.getSiteId()));
        // The first marker is the lot whose detail is opened below, and tv_tiishi is asserted gone
        // once lots are shown.
        assertEquals("武林广场停车场", ((TextView) map.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, park.getView().findViewById(R.id.tv_tiishi).getVisibility());

        // Clicking a marker starts the lot detail; the test builds that activity from the started
        // intent and keeps its controller so it can pause and resume it later.
        map.getChildAt(0).performClick();
        ActivityController<CarParkDetailActivity> detailScreen = Robolectric.buildActivity(CarParkDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        CarParkDetailActivity detail = detailScreen.get();
        // The detail fills in after its request returns, so the test waits on the free count of 3;
        // the other count and the month price of 300.0 are checked once that has arrived.
        TestBackend.waitUntil(() -> "3".equals(text(detail, R.id.tv_kyParkCount)));
        assertEquals("2", text(detail, R.id.tv_subParkCount));
        assertEquals("300.0元/月", text(detail, R.id.tv_month));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_btn).getVisibility());

        // The lease button must pass the lot's month price and company id on as extras.
        detail.findViewById(R.id.btn_lease).performClick();
        Intent lease = shadowOf(app).getNextStartedActivity();
        assertEquals(LeaseMonthOrYearActivity.class.getName(), lease.getComponent().getClassName());
        assertEquals(300.0, lease.getDoubleExtra("priceMonth", 0), 0);
        assertEquals("1001", lease.getStringExtra("companyId"));

        // Back from leasing a space there, the detail counts it as taken.
        store.first("spaces", "parkFloorId", "10011").addProperty("leaseUserId", userId);
        // Pausing and resuming makes the detail ask again; with one space now leased to this user,
        // the free count falls from 3 to 2.
        detailScreen.pause().resume();
        TestBackend.waitUntil(() -> "2".equals(text(detail, R.id.tv_kyParkCount)));
    }

    @Test
    public void reservingTwoDates_createsAnOrderOfTheFeeTimesTheDates_payingEndsUnpaid_andTheSpaceLeavesTheList() {
        // A default car (isDefault "1") is stored first so the reserve screen fills in its plate
        // and car type by itself.
        JsonObject car = new JsonObject();
        car.addProperty("userId", userId);
        car.addProperty("carNo", "浙A12345");
        car.addProperty("name", "张三");
        car.addProperty("mobile", "13800000000");
        car.addProperty("isDefault", "1");
        store.insert("cars", "carId", car);
        AppointParkChangeActivity reserve = Robolectric.buildActivity(AppointParkChangeActivity.class,
                new Intent(app, AppointParkChangeActivity.class).putExtra("companyId", "1001")).setup().get();
        // A single day's fee of 10.0 is shown before any date is picked.
        TestBackend.waitUntil(() -> "浙A12345".equals(text(reserve, R.id.ed_car_no))
                && "小型车".equals(text(reserve, R.id.tv_car_type)) && "￥10.0".equals(text(reserve, R.id.tv_sum_price)));

        // A missing plate is refused first.
        ((TextView) reserve.findViewById(R.id.ed_car_no)).setText("");
        tapExpectingToast(reserve, R.id.btn_to_buy, "请输入车牌号码");
        ((TextView) reserve.findViewById(R.id.ed_car_no)).setText("浙A12345");

        // Tapping tv_date shows the multi-date sheet, which is found by its fragment tag once the
        // looper has run.
        reserve.findViewById(R.id.tv_date).performClick();
        idle();
        MultipleChooseDateFragment dates = (MultipleChooseDateFragment) reserve.getSupportFragmentManager()
                .findFragmentByTag("Add group dialog");
        pickDay(dates, 0);   // today comes picked: tapping it takes it off
        String first = pickDay(dates, 1);
        String second = pickDay(dates, 2);
        // Confirming writes the picked dates into tv_date, one per line, in the order they were
        // picked.
        dates.getDialog().findViewById(R.id.bottom_sheet_confirm).performClick();
        idle();
        assertEquals(first + "\n" + second, text(reserve, R.id.tv_date));

        // An end not after the start is on the next day.
        pickTime(reserve, R.id.tv_park_start_time, 9, 0);
        // 8:30 is not after 9:00, so the end falls on the next day and tv_park_next_day shows;
        // 18:00 then hides it again.
        pickTime(reserve, R.id.tv_park_end_time, 8, 30);
        assertEquals(View.VISIBLE, reserve.findViewById(R.id.tv_park_next_day).getVisibility());
        pickTime(reserve, R.id.tv_park_end_time, 18, 0);
        assertEquals(View.GONE, reserve.findViewById(R.id.tv_park_next_day).getVisibility());

        reserve.findViewById(R.id.tv_choise).performClick();
        // The list is opened for a result, and its intent carries the start time written as 9:00,
        // with no leading zero.
        Intent listIntent = shadowOf(reserve).getNextStartedActivityForResult().intent;
        assertEquals("9:00", listIntent.getStringExtra("inTime"));
        // With both dates and the times set, lot 1001 offers two spaces.
        ParkingPositionListActivity list = openList(listIntent, 2);
        tapRow(list.findViewById(R.id.recyclerView), 0);
        // Tapping a row ends the list with result code 1322; the test hands that result back to
        // the reserve screen itself, which then shows the space's name.
        assertEquals(1322, shadowOf(list).getResultCode());
        shadowOf(reserve).receiveResult(listIntent, 1322, shadowOf(list).getResultIntent());
        assertEquals("A区-001", text(reserve, R.id.tv_parking_space));

        // Earlier starts are cleared so that nextStarted returns the pay screen and not the list.
        shadowOf(app).clearNextStartedActivities();
        reserve.findViewById(R.id.btn_to_buy).performClick();
        Intent payIntent = nextStarted();
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        BeanBuyPark bean = payIntent.getParcelableExtra("beanBuyPark");
        // Two dates at 10.0 each make 20.0. The order is of type 2 and keeps its dates joined by a
        // comma, where the screen used a line break.
        assertEquals(20.0, bean.getOrderMoney(), 0);
        JsonObject order = store.first("orders", "orderId", bean.getOrderId());
        assertEquals("2", Store.str(order, "orderType"));
        assertEquals(first + "," + second, Store.str(order, "dates"));

        // The pay screen loads the same order and shows its amount and its order number.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        TestBackend.waitUntil(() -> "￥20.0".equals(text(pay, R.id.tv_money)));
        assertEquals(Store.str(order, "orderNo"), text(pay, R.id.tv_order_no));
        pay.findViewById(R.id.btn_pay).performClick();
        idle();
        // Paying finishes the screen with PRODUCT_TO_PAY. The payState it returns depends on
        // whether Config.WXAPPID is empty, and the order in the store stays at orderState 0.
        assertTrue(pay.isFinishing());
        assertEquals(Config.PRODUCT_TO_PAY, shadowOf(pay).getResultCode());
        // The WeChat stand-in never takes money; without an app id WeChat cannot even be asked.
        assertEquals(Config.WXAPPID.isEmpty() ? Config.PAYOTHERERROR : Config.PAYERROR,
                shadowOf(pay).getResultIntent().getIntExtra("payState", 0));
        assertEquals("0", Store.str(order, "orderState"));

        // Reopening the same list now waits for one row, since the reserved space is no longer
        // offered.
        openList(listIntent, 1);
    }

    @Test
    public void leasingThreeMonthsWithANewPlate_addsTheCar_andOrdersThreeTimesTheMonthPrice() {
        // Only the month price of 300.0 is passed, with no floor item, so the user must pick a
        // space from the list.
        LeaseMonthOrYearActivity lease = Robolectric.buildActivity(LeaseMonthOrYearActivity.class,
                new Intent(app, LeaseMonthOrYearActivity.class).putExtra("companyId", "1001")
                        .putExtra("priceMonth", 300.0)).setup().get();
        // choose returns false while the car type dialog has no rows yet, so waitUntil keeps
        // reopening it until the types have loaded and the first one is taken.
        TestBackend.waitUntil(() -> choose(lease, R.id.tv_car_type, 0));
        // Position 2 is the third period option, shown as 3月.
        choose(lease, R.id.layout_time, 2);
        assertEquals("3月", text(lease, R.id.tv_time));

        lease.findViewById(R.id.tv_choise).performClick();
        Intent listIntent = shadowOf(lease).getNextStartedActivityForResult().intent;
        // For this lease, the list for lot 1001 shows three spaces.
        ParkingPositionListActivity list = openList(listIntent, 3);
        tapRow(list.findViewById(R.id.recyclerView), 0);
        shadowOf(lease).receiveResult(listIntent, 1322, shadowOf(list).getResultIntent());
        // Three months at 300.0 make 900.0.
        assertEquals("900.0", text(lease, R.id.tv_sum_price));

        ((TextView) lease.findViewById(R.id.ed_car_no)).setText("浙B54321");
        ((TextView) lease.findViewById(R.id.ed_name)).setText("李四");
        ((TextView) lease.findViewById(R.id.ed_phone)).setText("13900000000");
        shadowOf(app).clearNextStartedActivities();
        lease.findViewById(R.id.btn_to_buy).performClick();
        // Ordering with a plate the user has not saved adds it as one of this user's cars, and the
        // first listed space, 10011, becomes leased to them.
        BeanBuyPark bean = nextStarted().getParcelableExtra("beanBuyPark");
        assertEquals(900.0, bean.getOrderMoney(), 0);
        JsonObject car = store.first("cars", "carNo", "浙B54321");
        assertEquals(userId, Store.str(car, "userId"));
        JsonObject order = store.first("orders", "orderId", bean.getOrderId());
        // A lease order carries orderType 3, where the reservation above carried 2.
        assertEquals("3", Store.str(order, "orderType"));
        assertEquals(userId, Store.str(store.first("spaces", "parkFloorId", "10011"), "leaseUserId"));
    }

    @Test
    public void aFixedSpaceLeasesItsOwnFloor_yearTotalsCountTheLastOptionAsFiveYears_andChecksComeInOrder() {
        // The detail and its single floor item are built from JSON with a month price of 300 and a
        // year price of 3000, and both are passed to the screen as extras.
        BeanOrderParkDetail park = new Gson().fromJson("{\"parkId\":\"P10011\",\"productName\":\"地锁\","
                + "\"floorList\":[{\"parkFloorId\":\"10011\",\"priceMonth\":300,\"priceYear\":3000}]}", BeanOrderParkDetail.class);
        LeaseMonthOrYearActivity lease = Robolectric.buildActivity(LeaseMonthOrYearActivity.class,
                new Intent(app, LeaseMonthOrYearActivity.class).putExtra("companyId", "1001")
                        .putExtra("beanOrderParkDetail", park).putExtra("floorItem", park.getFloorList().get(0)))
                .setup().get();
        // Given a floor item, the screen hides the space chooser and starts from the month price,
        // 300.0.
        assertEquals(View.GONE, lease.findViewById(R.id.tv_choise).getVisibility());
        assertEquals("300.0", text(lease, R.id.tv_sum_price));
        // The radio group is found as the parent of rb_month, and its second child switches to
        // yearly prices.
        RadioGroup period = (RadioGroup) lease.findViewById(R.id.rb_month).getParent();
        period.getChildAt(1).performClick();
        // Position 3, the last period option, is charged as five years: 3000 × 5 = 15000.0.
        choose(lease, R.id.layout_time, 3);
        assertEquals("15000.0", text(lease, R.id.tv_sum_price));

        // Each tap with a field still missing shows one toast, in this order: plate, contact, car
        // type, phone, then a phone number of the wrong form such as 123.
        tapExpectingToast(lease, R.id.btn_to_buy, "请输入车牌号码");
        ((TextView) lease.findViewById(R.id.ed_car_no)).setText("浙C11111");
        tapExpectingToast(lease, R.id.btn_to_buy, "请输入联系人");
        ((TextView) lease.findViewById(R.id.ed_name)).setText("王五");
        tapExpectingToast(lease, R.id.btn_to_buy, "请选择车型");
        TestBackend.waitUntil(() -> choose(lease, R.id.tv_car_type, 0));
        tapExpectingToast(lease, R.id.btn_to_buy, "请输入手机号码");
        ((TextView) lease.findViewById(R.id.ed_phone)).setText("123");
        tapExpectingToast(lease, R.id.btn_to_buy, "请输入正确的手机号码");
        ((TextView) lease.findViewById(R.id.ed_phone)).setText("13700000000");
        shadowOf(app).clearNextStartedActivities();
        lease.findViewById(R.id.btn_to_buy).performClick();
        BeanBuyPark bean = nextStarted().getParcelableExtra("beanBuyPark");
        assertEquals(15000.0, bean.getOrderMoney(), 0);
        // The order is tied to the floor it was given, 10011, not to a space picked from a list.
        assertEquals("10011", Store.str(store.first("orders", "orderId", bean.getOrderId()), "parkFloorId"));
    }

    @Test
    public void aLotWithNoFreeSpaceShowsTheEmptyHint() {
        // Lot 1002 has no free space of this type, so the empty view shows.
        ParkingPositionListActivity list = Robolectric.buildActivity(ParkingPositionListActivity.class,
                new Intent(app, ParkingPositionListActivity.class).putExtra("type", "包年包月车位")
                        .putExtra("lotId", "1002").putExtra("carTypeId", 1)).setup().get();
        TestBackend.waitUntil(() -> list.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSpaceListLoadMoreThatFails_keepsTheRowsShown() {
        // Eighteen copies of space 10011 are added, each without the copied parkFloorId, so that
        // the list has twenty rows to load.
        for (int i = 0; i < 18; i++) {
            JsonObject space = store.first("spaces", "parkFloorId", "10011").deepCopy();
            space.remove("parkFloorId");
            store.insert("spaces", "parkFloorId", space);
        }
        ParkingPositionListActivity list = openList(new Intent(app, ParkingPositionListActivity.class).putExtra("type", "包年包月车位")
                .putExtra("lotId", "1001").putExtra("carTypeId", 1), 20);
        // With the backend offline, reloadData(false) asks for more rows. Once the dialog it shows
        // has closed, the failed load must leave the twenty rows in place and keep the empty view
        // hidden.
        TestBackend.offline();
        list.reloadData(false);
        Dialog loading = ShadowDialog.getLatestDialog();
        TestBackend.waitUntil(() -> !loading.isShowing());
        assertEquals(20, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.empty).getVisibility());
    }

    /**
     * Builds the list from the intent and waits until its adapter holds exactly the given number
     * of rows.
     */
    private ParkingPositionListActivity openList(Intent intent, int rows) {
        ParkingPositionListActivity list = Robolectric.buildActivity(ParkingPositionListActivity.class, intent).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> recycler.getAdapter().getItemCount() == rows);
        return list;
    }

    /** Taps item position of the choice dialog that view opens; false (dialog closed) when it has none. */
    private static boolean choose(Activity activity, int view, int position) {
        activity.findViewById(view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView items = dialog.findViewById(R.id.rv);
        // The dialog is dismissed before returning false so that a retry opens it anew.
        if (items.getAdapter().getItemCount() <= position) {
            dialog.dismiss();
            return false;
        }
        tapRow(items, position);
        return true;
    }

    private static void tapRow(RecyclerView rows, int position) {
        // The RecyclerView is measured and laid out at 480 by 800 by hand, because view holders
        // exist only after layout and findViewHolderForAdapterPosition would otherwise return
        // null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Selects today + days in the calendar sheet; returns the date as the sheet writes it. */
    private static String pickDay(MultipleChooseDateFragment sheet, int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        com.haibin.calendarview.Calendar pick = new com.haibin.calendarview.Calendar();
        pick.setYear(day.get(Calendar.YEAR));
        // java.util.Calendar counts months from 0 and the calendar view counts them from 1, hence
        // the +1.
        pick.setMonth(day.get(Calendar.MONTH) + 1);
        pick.setDay(day.get(Calendar.DAY_OF_MONTH));
        sheet.onCalendarMultiSelect(pick, days, Integer.MAX_VALUE);
        // The month keeps two digits but the day is appended unpadded, so the fifth of a month
        // ends in -5, matching how the sheet writes its dates.
        return new SimpleDateFormat("yyyy-MM-").format(day.getTime()) + day.get(Calendar.DAY_OF_MONTH);
    }

    private static void pickTime(Activity activity, int view, int hour, int minute) {
        activity.findViewById(view).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's time is set directly and confirmed with the positive button; the looper
        // then runs so the screen's listener can update its views.
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private Intent nextStarted() {
        TestBackend.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static void tapExpectingToast(Activity activity, int view, String toast) {
        // Clearing toasts first means that an older toast with the same text cannot pass the
        // check.
        ShadowToast.reset();
        activity.findViewById(view).performClick();
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs what is already posted to the main looper, without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
