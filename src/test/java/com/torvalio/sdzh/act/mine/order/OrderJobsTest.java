/*
 * Checks the order tabs, the order detail screen and its cancel, delete and pay actions under
 * Robolectric, using a fresh store and a logged-in user with an empty profile. Orders are seeded
 * straight into the "orders" table by order(), with a type that picks the tab (1 parking, 2
 * reservation, 3 lease, as the tab fragments asserted here show) and a state that decides which
 * detail parts and buttons appear. The tab fragments are found inside OrderActivity and their
 * lists read after waiting for loads. Detail screens are built either from an intent the app
 * started or from one made here with an "orderId" extra.
 */
package com.torvalio.sdzh.act.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.torvalio.sdzh.TestBackend.tapExpectingToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.Config;
import com.google.gson.JsonObject;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.TestBackend;
import com.torvalio.sdzh.bean.BeanBuyPark;
import com.torvalio.sdzh.fragment.OrderBaonianFragmet;
import com.torvalio.sdzh.fragment.OrderParkingFragmet;
import com.torvalio.sdzh.fragment.OrderYuyueFragmet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** My orders: the three tabs, the detail by order type and state, cancel, delete and pay. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private Store store;
    private String userId;

    @Before
    public void setUp() {
        store = TestBackend.freshStore();
        // An empty profile is enough here; the orders only need the user's id as owner.
        userId = TestBackend.logIn(new JsonObject());
    }

    @Test
    public void tabsListTheirOwnType_loadMore_andACancelledDeletedReservationLeavesAnEmptyTab() {
        for (int i = 0; i < 21; i++) {
            // 21 parking orders fill one 20-row page and leave one row for load more.
            order(userId, "1", "1", 0);
        }
        String reservation = order(userId, "2", "1", 0);
        // This lease order belongs to a second, freshly inserted user, so the logged-in user's
        // lease tab must stay empty.
        order(store.insert("users", "userId", new JsonObject()), "3", "1", 0);
        OrderActivity screen = Robolectric.buildActivity(OrderActivity.class).setup().get();
        OrderParkingFragmet parking = fragment(screen, OrderParkingFragmet.class);
        RecyclerView parkingRows = rows(parking);
        Fragment reserve = fragment(screen, OrderYuyueFragmet.class);
        RecyclerView reserveRows = rows(reserve);
        Fragment lease = fragment(screen, OrderBaonianFragmet.class);
        // All three tabs are waited on in one condition, since they load independently.
        TestBackend.waitUntil(() -> parkingRows.getAdapter().getItemCount() == 20
                && reserveRows.getAdapter().getItemCount() == 1
                && lease.getView().findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, parking.getView().findViewById(R.id.empty).getVisibility());

        parking.reloadData(false);
        TestBackend.waitUntil(() -> parkingRows.getAdapter().getItemCount() == 21);

        // A holder exists only once the list is laid out, so the list is measured and laid out by
        // hand before the click.
        reserveRows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        reserveRows.layout(0, 0, 480, 800);
        reserveRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A one-element array lets the lambda keep the intent it consumes; calling nextStarted
        // again would take the next one instead.
        Intent[] started = new Intent[1];
        TestBackend.waitUntil(() -> (started[0] = nextStarted()) != null);
        OrderDetailActivity detail = detail(started[0]);
        TestBackend.waitUntil(() -> "已支付".equals(text(detail, R.id.tv_order_state)));
        // Cancelling a paid reservation sets orderState "2" and hides the cancel button.
        tapExpectingToast(detail, R.id.btn_cancel, "取消成功");
        TestBackend.waitUntil(() -> "已取消".equals(text(detail, R.id.tv_order_state)));
        assertEquals("2", Store.str(store.first("orders", "orderId", reservation), "orderState"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_cancel).getVisibility());

        // btn_submit deletes the cancelled order and closes the detail, and the reservation tab
        // then refreshes to empty.
        tapExpectingToast(detail, R.id.btn_submit, "删除成功");
        assertTrue(detail.isFinishing());
        assertNull(store.first("orders", "orderId", reservation));
        TestBackend.waitUntil(() -> reserveRows.getAdapter().getItemCount() == 0
                && reserve.getView().findViewById(R.id.empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLoadMoreThatFails_keepsTheRowsShown() {
        for (int i = 0; i < 21; i++) {
            order(userId, "1", "1", 0);
        }
        OrderParkingFragmet parking = fragment(Robolectric.buildActivity(OrderActivity.class).setup().get(), OrderParkingFragmet.class);
        RecyclerView rows = rows(parking);
        TestBackend.waitUntil(() -> rows.getAdapter().getItemCount() == 20);

        // With the backend offline the load-more request fails; the latest dialog is taken as the
        // loading dialog, and its closing marks the end of the attempt.
        TestBackend.offline();
        parking.reloadData(false);
        Dialog loading = ShadowDialog.getLatestDialog();
        TestBackend.waitUntil(() -> !loading.isShowing());
        // A failed page must keep the 20 rows already shown and must not bring up the empty hint.
        assertEquals(20, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, parking.getView().findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void detailShowsThePartsAndButtonsOfItsTypeAndState() {
        // Lease fields are set on the row returned by the store before the detail screen is
        // opened.
        JsonObject lease = row(order(userId, "3", "1", 0));
        lease.addProperty("leaseType", "2");
        lease.addProperty("leaseStartTime", "2024-01-01 00:00:00");
        lease.addProperty("leaseEndTime", "2025-01-01 00:00:00");
        OrderDetailActivity screen = detail(Store.str(lease, "orderId"));
        // leaseType "2" is expected to read 包年, and a lease order shows only the lease block, with
        // no car, space or action buttons.
        TestBackend.waitUntil(() -> "包年".equals(text(screen, R.id.tv_lease_type)));
        assertEquals("包年包月订单", text(screen, R.id.tv_order_type));
        assertEquals("2025-01-01 00:00:00", text(screen, R.id.tv_lease_finish_time));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_lease).getVisibility());
        assertGone(screen, R.id.layout_car, R.id.layout_parking_space, R.id.btn_cancel, R.id.btn_pay, R.id.btn_submit);

        JsonObject car = new JsonObject();
        car.addProperty("userId", userId);
        car.addProperty("carNo", "浙A12345");
        car.addProperty("name", "张三");
        car.addProperty("mobile", "13800138000");
        // An unpaid reservation (type 2, state 0) with a car and a parking space; the screen must
        // turn both ids into the plate and the space name.
        JsonObject booked = row(order(userId, "2", "0", 8));
        booked.addProperty("carId", store.insert("cars", "carId", car));
        booked.addProperty("parkId", "P10011");
        booked.addProperty("parkFloorId", "10011");
        OrderDetailActivity reservation = detail(Store.str(booked, "orderId"));
        TestBackend.waitUntil(() -> "浙A12345".equals(text(reservation, R.id.tv_car_no))
                && "A区-001".equals(text(reservation, R.id.tv_parking_space_name)));
        assertEquals("待支付", text(reservation, R.id.tv_order_state));
        assertEquals(View.VISIBLE, reservation.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(View.VISIBLE, reservation.findViewById(R.id.btn_pay).getVisibility());
        assertGone(reservation, R.id.layout_lease, R.id.btn_submit);

        // State "3" is parking in progress and shows no action buttons.
        OrderDetailActivity parked = detail(order(userId, "1", "3", 0));
        TestBackend.waitUntil(() -> "停车中".equals(text(parked, R.id.tv_order_state)));
        assertGone(parked, R.id.btn_cancel, R.id.btn_pay, R.id.btn_submit);

        // A paid order offers only delete.
        OrderDetailActivity paid = detail(order(userId, "1", "1", 0));
        TestBackend.waitUntil(() -> "已支付".equals(text(paid, R.id.tv_order_state)));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.btn_submit).getVisibility());
        assertGone(paid, R.id.btn_cancel, R.id.btn_pay);
    }

    @Test
    public void payingAnUnpaidOrder_opensThePayScreen_andTheOrderStaysUnpaid() {
        // The money 12.5 must reach the pay screen unchanged as orderMoney.
        String orderId = order(userId, "1", "0", 12.5);
        OrderDetailActivity screen = detail(orderId);
        TestBackend.waitUntil(() -> screen.findViewById(R.id.btn_pay).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.btn_pay).performClick();
        // The pay screen is started for a result, so its intent is read from the detail activity's
        // own shadow.
        TestBackend.waitUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.torvalio.sdzh.act.PayActivity", pay.getComponent().getClassName());
        BeanBuyPark bean = pay.getParcelableExtra("beanBuyPark");
        assertEquals(orderId, bean.getOrderId());
        assertEquals(12.5, bean.getOrderMoney(), 0);

        ((TextView) screen.findViewById(R.id.tv_order_state)).setText("");
        // A cancelled payment returns with request code PRODUCT_TO_PAY and payState PAYCANCEL; the
        // order must stay in state "0".
        shadowOf(screen).receiveResult(pay, Config.PRODUCT_TO_PAY, new Intent().putExtra("payState", Config.PAYCANCEL));
        TestBackend.waitUntil(() -> "待支付".equals(text(screen, R.id.tv_order_state)));
        assertEquals("0", Store.str(row(orderId), "orderState"));
    }

    /** An "orders" row of the user as the ordering endpoints make it; returns its id. */
    private String order(String owner, String type, String state, double money) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", owner);
        row.addProperty("orderType", type);
        row.addProperty("orderState", state);
        row.addProperty("totalMoney", money);
        row.addProperty("money", money);
        row.addProperty("orderTime", Store.now());
        row.addProperty("orderDes", "订单" + type);
        String id = store.insert("orders", "orderId", row);
        row.addProperty("orderNo", "NO" + id);
        return id;
    }

    /**
     * Null once the order has been deleted, as the delete checks expect.
     */
    private JsonObject row(String orderId) {
        return store.first("orders", "orderId", orderId);
    }

    /**
     * Returns the first attached fragment of the type, failing the test when OrderActivity shows
     * none.
     */
    private static <T extends Fragment> T fragment(OrderActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static RecyclerView rows(Fragment f) {
        return f.getView().findViewById(R.id.recyclerView);
    }

    private static OrderDetailActivity detail(String orderId) {
        // Builds the intent the way the detail screen reads it, with the id in the "orderId"
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", orderId);
        return detail(intent);
    }

    private static OrderDetailActivity detail(Intent intent) {
        // Guards the intent path against the app having opened some other screen.
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void assertGone(Activity a, int... ids) {
        for (int id : ids) {
            // The resource entry name is the failure message, so a wrong visibility names the
            // view.
            assertEquals(a.getResources().getResourceEntryName(id), View.GONE, a.findViewById(id).getVisibility());
        }
    }

    private static Intent nextStarted() {
        // Consumes the next intent started from the application, or gives null when none is
        // queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
