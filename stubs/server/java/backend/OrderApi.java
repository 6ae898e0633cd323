// Stands in for the app's backend (a host): the order endpoints of the backend replacement server.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;

/**
 * My orders: list by type, detail, lease detail, delete, cancel a reservation, pay parameters.
 * <p>
 * Table {@code "orders"}, one row per order; field names are the JSON names of the app's
 * BeanOrderDetail / BeanOrderList (all text unless a type is shown). Create rows with
 * {@link #insertOrder} (it fills orderId, orderNo, orderTime):
 * <ul>
 * <li>{@code orderId} id (numeric text), {@code orderNo} order number, {@code userId} owner,
 * {@code orderTime} "yyyy-MM-dd HH:mm:ss" (made at), {@code orderDes} one line shown in the list;</li>
 * <li>{@code orderType}: {@link #TYPE_PARKING} "1" parking (停车订单: /order/parking, devices),
 * {@link #TYPE_RESERVE} "2" reservation (预约订单: /order/subPark), {@link #TYPE_LEASE} "3" month/year
 * lease (包年包月订单: /park/buyPark) — the app's order tabs ask by these codes;</li>
 * <li>{@code orderState}: {@link #STATE_UNPAID} "0" to pay, {@link #STATE_PAID} "1" paid (a
 * reservation or lease in force, a parking paid), {@link #STATE_CANCELLED} "2" cancelled,
 * {@link #STATE_PARKING} "3" car parked (parking order before it is settled);</li>
 * <li>{@code totalMoney} number: the order's amount; {@code money} number: what is still to pay
 * (0 when paid or free; a new unpaid order has money = totalMoney);</li>
 * <li>{@code orderMan}, {@code orderPhone}: who ordered (name, phone sent); {@code carId},
 * {@code carNo}: the car ("cars" row); {@code lotId}, {@code parkId}, {@code parkFloorId}: lot, park
 * (device, as /park/getParkDetail takes it) and space;</li>
 * <li>reservation only: {@code inTime}, {@code outTime}; lease only: {@code leaseType} "1" month /
 * "2" year, {@code leaseStartTime}, {@code leaseEndTime} ("yyyy-MM-dd HH:mm:ss").</li>
 * </ul>
 * /user/getMyCarDetail (cars) answers a "cars" row; the app reads it as BeanOrderDetail, which
 * therefore also has carId, carNo, name, mobile, isDefault. {@link #payParams} builds the pay answer
 * (BeanBuyPark: orderId, orderMoney + WeChat pay fields) for /order/wxpay and the other pay starts.
 */
final class OrderApi {
    static final String TYPE_PARKING = "1";
    static final String TYPE_RESERVE = "2";
    static final String TYPE_LEASE = "3";
    static final String STATE_UNPAID = "0";
    static final String STATE_PAID = "1";
    static final String STATE_CANCELLED = "2";
    static final String STATE_PARKING = "3";

    private static final SecureRandom RANDOM = new SecureRandom();

    private OrderApi() {
    }

    static void register(BackendServer server) {
        server.get("/order/getOrderList", OrderApi::getOrderList);
        server.get("/order/getOrderDetail", OrderApi::getOrderDetail);
        server.get("/user/getMyLeaseDetail", OrderApi::getMyLeaseDetail);
        server.post("/order/delOrder", OrderApi::delOrder);
        server.post("/order/cancelSubOrder", OrderApi::cancelSubOrder);
        server.post("/order/wxpay", OrderApi::wxpay);
    }

    /** Appends row to "orders" after setting orderId, orderNo and orderTime; returns the row. */
    static JsonObject insertOrder(Store store, JsonObject row) {
        String now = Store.now();
        row.addProperty("orderTime", now);
        String id = store.insert("orders", "orderId", row);
        row.addProperty("orderNo", now.replaceAll("[^0-9]", "") + String.format("%06d", Long.parseLong(id)));
        return row;
    }

    /**
     * The pay answer for an order: orderId, orderMoney (its money) and the WeChat pay fields
     * (prepayId, nonceStr, timeStamp, packageValue, sign); the prepayId is kept on the order.
     */
    static JsonObject payParams(Store store, JsonObject order) {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder nonce = new StringBuilder();
        for (byte b : bytes) {
            nonce.append(String.format("%02x", b));
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("orderId", Store.str(order, "orderId"));
        pay.addProperty("orderMoney", money(order));
        pay.addProperty("prepayId", "wx" + Store.str(order, "orderNo"));
        pay.addProperty("nonceStr", nonce.toString());
        pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("packageValue", "Sign=WXPay");
        pay.addProperty("sign", md5("nonceStr=" + nonce + "&package=Sign=WXPay&prepayId=" + Store.str(pay, "prepayId")
                + "&timeStamp=" + Store.str(pay, "timeStamp")).toUpperCase());
        order.addProperty("prepayId", Store.str(pay, "prepayId"));
        return pay;
    }

    /**
     * GET userId, orderType, pageNumber, pageSize: the user's orders of that type, newest first;
     * "暂无订单" when there are none, "暂无数据" past the last page.
     */
    static Response getOrderList(Request req) throws Exception {
        String userId = Store.str(req.user(), "userId");
        String type = req.require("orderType");
        List<JsonObject> rows = req.store.find("orders", o -> userId.equals(Store.str(o, "userId"))
                && type.equals(Store.str(o, "orderType")));
        if (rows.isEmpty()) {
            // The list screen shows its empty view when its first page fails.
            return Response.error("暂无订单");
        }
        Collections.reverse(rows);
        return Response.okEncrypted(req.page(rows));
    }

    /** GET orderId: the order row (any user's: the device screens compare its userId). */
    static Response getOrderDetail(Request req) throws Exception {
        req.user();
        JsonObject order = req.store.first("orders", "orderId", req.require("orderId"));
        if (order == null) {
            return Response.error("订单不存在");
        }
        return Response.okEncrypted(order);
    }

    /** GET userId, orderId: the lease of one of the user's lease orders. */
    static Response getMyLeaseDetail(Request req) throws Exception {
        JsonObject order = ownOrder(req);
        if (!TYPE_LEASE.equals(Store.str(order, "orderType"))) {
            return Response.error("该订单不是包年包月订单");
        }
        JsonObject lease = new JsonObject();
        for (String field : new String[]{"orderId", "parkFloorId", "leaseType", "leaseStartTime", "leaseEndTime"}) {
            lease.addProperty(field, Store.str(order, field));
        }
        return Response.okEncrypted(lease);
    }

    /** POST userId, orderId: removes a cancelled order or a paid parking order of the user. */
    static Response delOrder(Request req) throws Exception {
        JsonObject order = ownOrder(req);
        String state = Store.str(order, "orderState");
        if (!STATE_CANCELLED.equals(state)
                && !(STATE_PAID.equals(state) && TYPE_PARKING.equals(Store.str(order, "orderType")))) {
            return Response.error("订单未完成，不能删除");
        }
        req.store.remove("orders", "orderId", Store.str(order, "orderId"));
        return Response.ok(null, "删除成功");
    }

    /** POST userId, orderId: cancels one of the user's reservations that is unpaid or paid. */
    static Response cancelSubOrder(Request req) throws Exception {
        JsonObject order = ownOrder(req);
        String state = Store.str(order, "orderState");
        if (!TYPE_RESERVE.equals(Store.str(order, "orderType"))
                || !(STATE_UNPAID.equals(state) || STATE_PAID.equals(state))) {
            return Response.error("该订单不能取消");
        }
        order.addProperty("orderState", STATE_CANCELLED);
        order.addProperty("money", 0);
        req.store.addMessage(Store.str(order, "userId"), "预约已取消", "您的预约订单" + Store.str(order, "orderNo") + "已取消");
        return Response.ok(null, "取消成功");
    }

    /** POST userId, orderId: the pay parameters of one of the user's unpaid orders. */
    static Response wxpay(Request req) throws Exception {
        JsonObject order = ownOrder(req);
        if (!STATE_UNPAID.equals(Store.str(order, "orderState")) || money(order) <= 0) {
            return Response.error("该订单无需支付");
        }
        return Response.okEncrypted(payParams(req.store, order));
    }

    /** The order of param orderId when it belongs to the request's user; code 500 otherwise. */
    private static JsonObject ownOrder(Request req) throws ApiException {
        String userId = Store.str(req.user(), "userId");
        JsonObject order = req.store.first("orders", "orderId", req.require("orderId"));
        if (order == null || !userId.equals(Store.str(order, "userId"))) {
            throw new ApiException("订单不存在");
        }
        return order;
    }

    /** The order's money to pay (0 when absent). */
    private static double money(JsonObject order) {
        String money = Store.str(order, "money");
        return money == null ? 0 : Double.parseDouble(money);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
