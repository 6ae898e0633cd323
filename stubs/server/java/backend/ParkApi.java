// Stands in for the app's backend (a host): parking lots, spaces, reservations and leases.
package backend;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tables "sites" (areaCode, siteId), "lots" (the lot fields of BeanParkLotInfo, keyed by userAreaId,
 * with its reservation rules under "subConfig"), "spaces" (the fields of BeanLeaseSpaceList.ListDTO,
 * keyed by parkFloorId, in lot lotId, for the vehicle types carTypeIds "1,2") and "vehicleModels"
 * (id, typeName). A space is taken while it has a lease (leaseUserId) or a reservation that is not
 * cancelled (subOrderId); a taken space leaves the lists and the free counts. Reservations and
 * leases add rows to "orders" as OrderApi describes them.
 */
final class ParkApi {
    /** Lots within this distance of the map centre are listed. */
    private static final double NEARBY_METRES = 5000;

    private ParkApi() {
    }

    static void register(BackendServer server) {
        server.get("/common/getSiteInfo", ParkApi::getSiteInfo);
        server.get("/park/getParkLotList", ParkApi::getParkLotList);
        server.get("/park/getParkLotInfo", ParkApi::getParkLotInfo);
        server.get("/park/getlotSubConfig", ParkApi::getLotSubConfig);
        server.get("/park/getVehicleModelList", req -> Response.okEncrypted(req.store.table("vehicleModels")));
        server.get("/park/getLeaseSpaceList", req -> spaceList(req, true));
        server.get("/park/getReserveSpaceList", req -> spaceList(req, false));
        server.get("/park/getParkDetail", ParkApi::getParkDetail);
        server.post("/park/buyPark", ParkApi::buyPark);
        server.post("/order/subPark", ParkApi::subPark);
    }

    /** The site serving the city of areaCode. */
    static Response getSiteInfo(Request req) throws ApiException {
        JsonObject site = req.store.first("sites", "areaCode", req.require("areaCode"));
        if (site == null) {
            return Response.error("该城市暂未开通服务");
        }
        return Response.okEncrypted(site);
    }

    /**
     * With location ("lng,lat"): the lots within NEARBY_METRES, nearest first, all at once. Without
     * it: the lots whose name or address contains keyword, a page at a time.
     */
    static Response getParkLotList(Request req) throws ApiException {
        Store store = req.store;
        String location = req.param("location", null);
        List<JsonObject> lots = new ArrayList<>();
        if (location != null) {
            double[] centre = lngLat(location);
            List<JsonObject> near = store.find("lots", lot -> metres(centre, lngLat(Store.str(lot, "location"))) <= NEARBY_METRES);
            near.sort(Comparator.comparingDouble(lot -> metres(centre, lngLat(Store.str(lot, "location")))));
            for (JsonObject lot : near) {
                lots.add(lotView(store, lot));
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", lots.size());
            data.add("list", Store.GSON.toJsonTree(lots));
            return Response.okEncrypted(data);
        }
        String keyword = req.param("keyword", "");
        for (JsonObject lot : store.find("lots", l -> Store.str(l, "name").contains(keyword)
                || Store.str(l, "address").contains(keyword))) {
            lots.add(lotView(store, lot));
        }
        if (lots.isEmpty()) {
            // A search is a first page: the lot chooser shows its empty view, the map tab this message.
            return Response.error("暂无停车场");
        }
        return Response.okEncrypted(req.page(lots));
    }

    /** One lot with its counts; hasPerm tells whether the caller may book (is logged in). */
    static Response getParkLotInfo(Request req) throws ApiException {
        JsonObject lot = lot(req.store, req.require("lotId"));
        JsonObject info = lotView(req.store, lot);
        String userId = req.token == null ? null : req.store.userIdForToken(req.token);
        info.addProperty("hasPerm", userId != null);
        return Response.okEncrypted(info);
    }

    /** The lot's reservation rules (BeanLotSubConfig). */
    static Response getLotSubConfig(Request req) throws ApiException {
        JsonObject lot = lot(req.store, req.require("lotId"));
        JsonObject config = lot.getAsJsonObject("subConfig").deepCopy();
        config.addProperty("companyId", Store.str(lot, "userAreaId"));
        config.addProperty("subscribeEnble", Store.str(lot, "subscribeEnble"));
        return Response.okEncrypted(config);
    }

    /** The free spaces of lotId for carTypeId (0: any) that can be leased, or reserved. */
    static Response spaceList(Request req, boolean lease) throws ApiException {
        req.user();
        String lotId = req.require("lotId");
        String carTypeId = String.valueOf(req.intParam("carTypeId", 0));
        List<JsonObject> spaces = req.store.find("spaces", s -> lotId.equals(Store.str(s, "lotId"))
                && !taken(req.store, s)
                && ("0".equals(carTypeId) || Set.of(Store.str(s, "carTypeIds").split(",")).contains(carTypeId))
                && (lease ? "1".equals(Store.str(s, "isLeaseMonth")) || "1".equals(Store.str(s, "isLeaseYear"))
                        : "1".equals(Store.str(s, "subscribeEnble"))));
        if (spaces.isEmpty() && req.intParam("pageNumber", 1) <= 1) {
            // The list screen shows its empty view when its first page fails.
            return Response.error("暂无空闲车位");
        }
        return Response.okEncrypted(req.page(spaces));
    }

    /** A parking device (parkId) with its lot and its spaces as floorList (BeanOrderParkDetail). */
    static Response getParkDetail(Request req) throws ApiException {
        String parkId = req.require("parkId");
        List<JsonObject> spaces = req.store.find("spaces", "parkId", parkId);
        if (spaces.isEmpty()) {
            return Response.error("车位设备不存在");
        }
        JsonObject lot = lot(req.store, Store.str(spaces.get(0), "lotId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("parkId", parkId);
        detail.addProperty("productName", Store.str(spaces.get(0), "productName"));
        for (String field : new String[]{"name", "address", "location"}) {
            detail.addProperty(field, Store.str(lot, field));
        }
        detail.add("floorList", Store.GSON.toJsonTree(spaces));
        return Response.okEncrypted(detail);
    }

    /**
     * Leases parkFloorId for leaseDuration months (leaseType "1") or years ("2") from today, at the
     * space's own month or year price.
     */
    static Response buyPark(Request req) throws ApiException {
        JsonObject user = req.user();
        JsonObject space = freeSpace(req.store, req.require("parkFloorId"));
        String leaseType = req.require("leaseType");
        if (!"1".equals(leaseType) && !"2".equals(leaseType)) {
            return Response.error("租赁类型错误");
        }
        boolean month = "1".equals(leaseType);
        if (!"1".equals(Store.str(space, month ? "isLeaseMonth" : "isLeaseYear"))) {
            return Response.error(month ? "该车位不支持包月" : "该车位不支持包年");
        }
        int duration = req.intParam("leaseDuration", 0);
        if (duration < 1) {
            return Response.error("请选择租赁时长");
        }
        double price = space.get(month ? "priceMonth" : "priceYear").getAsDouble();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar end = Calendar.getInstance();
        String start = day.format(end.getTime());
        end.add(month ? Calendar.MONTH : Calendar.YEAR, duration);

        JsonObject order = order(req.store, user, space, OrderApi.TYPE_LEASE, money(price * duration),
                "包" + (month ? "月" : "年") + "车位 " + Store.str(space, "floorName") + " " + duration + (month ? "个月" : "年"));
        order.addProperty("orderMan", Store.str(user, "realName"));
        order.addProperty("orderPhone", Store.str(user, "mobile"));
        order.addProperty("leaseType", leaseType);
        order.addProperty("leasePrice", price);
        order.addProperty("leaseDuration", duration);
        order.addProperty("leaseStartTime", start);
        order.addProperty("leaseEndTime", day.format(end.getTime()));
        space.addProperty("leaseUserId", Store.str(user, "userId"));
        space.addProperty("leaseStartTime", start);
        space.addProperty("leaseEndTime", day.format(end.getTime()));
        return Response.okEncrypted(OrderApi.payParams(req.store, order), "下单成功");
    }

    /**
     * Reserves parkFloorId for the car carId on each of dates ("yyyy-M-d,..."), from inTime to
     * outTime ("H:mm"; an end not after the start is on the next day), at the lot's fee per date.
     */
    static Response subPark(Request req) throws ApiException {
        JsonObject user = req.user();
        JsonObject car = req.store.first("cars", "carId", req.require("carId"));
        if (car == null || !Store.str(user, "userId").equals(Store.str(car, "userId"))) {
            return Response.error("车辆不存在");
        }
        JsonObject space = freeSpace(req.store, req.require("parkFloorId"));
        if (!"1".equals(Store.str(space, "subscribeEnble"))) {
            return Response.error("该车位不支持预约");
        }
        String phoneNum = req.require("phoneNum");
        Set<String> dates = dates(req.require("dates"));
        String inTime = req.require("inTime");
        String outTime = req.require("outTime");
        boolean nextDay = !minutes(inTime).before(minutes(outTime));

        JsonObject lot = lot(req.store, Store.str(space, "lotId"));
        double fee = lot.getAsJsonObject("subConfig").get("subFee").getAsDouble();
        JsonObject order = order(req.store, user, space, OrderApi.TYPE_RESERVE, money(fee * dates.size()),
                "预约车位 " + Store.str(space, "floorName") + " " + String.join(",", dates) + " "
                        + inTime + "-" + (nextDay ? "次日" : "") + outTime);
        order.addProperty("carId", Store.str(car, "carId"));
        order.addProperty("carNo", Store.str(car, "carNo"));
        order.addProperty("orderMan", Store.str(car, "name"));
        order.addProperty("orderPhone", phoneNum);
        order.addProperty("dates", String.join(",", dates));
        order.addProperty("inTime", inTime);
        order.addProperty("outTime", outTime);
        space.addProperty("subOrderId", Store.str(order, "orderId"));
        return Response.okEncrypted(OrderApi.payParams(req.store, order), "预约成功");
    }

    /** A space is taken while leased or reserved by an order that is not cancelled. */
    static boolean taken(Store store, JsonObject space) {
        String lease = Store.str(space, "leaseUserId");
        if (lease != null && !lease.isEmpty()) {
            return true;
        }
        JsonObject sub = store.first("orders", "orderId", Store.str(space, "subOrderId"));
        return sub != null && !OrderApi.STATE_CANCELLED.equals(Store.str(sub, "orderState"));
    }

    private static JsonObject lot(Store store, String lotId) throws ApiException {
        JsonObject lot = store.first("lots", "userAreaId", lotId);
        if (lot == null) {
            throw new ApiException("停车场不存在");
        }
        return lot;
    }

    private static JsonObject freeSpace(Store store, String parkFloorId) throws ApiException {
        JsonObject space = store.first("spaces", "parkFloorId", parkFloorId);
        if (space == null) {
            throw new ApiException("车位不存在");
        }
        if (taken(store, space)) {
            throw new ApiException("该车位已被占用，请重新选择");
        }
        return space;
    }

    /** The lot as the app reads it: its fields (without the rules) and the counts of its spaces. */
    private static JsonObject lotView(Store store, JsonObject lot) {
        JsonObject view = lot.deepCopy();
        view.remove("subConfig");
        List<JsonObject> spaces = store.find("spaces", "lotId", Store.str(lot, "userAreaId"));
        int free = 0, sub = 0, share = 0, day = 0, lease = 0;
        for (JsonObject s : spaces) {
            if (taken(store, s)) {
                continue;
            }
            free++;
            sub += "1".equals(Store.str(s, "subscribeEnble")) ? 1 : 0;
            share += "1".equals(Store.str(s, "isShare")) ? 1 : 0;
            day += "1".equals(Store.str(s, "isLeaseDay")) ? 1 : 0;
            lease += "1".equals(Store.str(s, "isLeaseMonth")) || "1".equals(Store.str(s, "isLeaseYear")) ? 1 : 0;
        }
        view.addProperty("TotalPark", spaces.size());
        view.addProperty("kyParkCount", free);
        view.addProperty("subParkCount", sub);
        view.addProperty("shareParkCount", share);
        view.addProperty("ltParkCount", day);
        view.addProperty("kLease", lease);
        return view;
    }

    /** An order to pay (in force at once when free) for the user's space, added to "orders". */
    private static JsonObject order(Store store, JsonObject user, JsonObject space, String orderType,
                                    double money, String des) {
        JsonObject order = new JsonObject();
        order.addProperty("userId", Store.str(user, "userId"));
        order.addProperty("orderType", orderType);
        order.addProperty("orderDes", des);
        order.addProperty("orderState", money > 0 ? OrderApi.STATE_UNPAID : OrderApi.STATE_PAID);
        order.addProperty("totalMoney", money);
        order.addProperty("money", money);
        order.addProperty("lotId", Store.str(space, "lotId"));
        order.addProperty("parkId", Store.str(space, "parkId"));
        order.addProperty("parkFloorId", Store.str(space, "parkFloorId"));
        return OrderApi.insertOrder(store, order);
    }

    /** The distinct dates of "yyyy-M-d,...", none before today. */
    private static Set<String> dates(String text) throws ApiException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        format.setLenient(false);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Set<String> dates = new LinkedHashSet<>();
        for (String d : text.split(",")) {
            try {
                if (format.parse(d.trim()).before(today.getTime())) {
                    throw new ApiException("预约日期不能早于今天");
                }
            } catch (ParseException e) {
                throw new ApiException("预约日期格式错误");
            }
            dates.add(d.trim());
        }
        return dates;
    }

    private static Date minutes(String time) throws ApiException {
        SimpleDateFormat format = new SimpleDateFormat("H:mm");
        format.setLenient(false);
        try {
            return format.parse(time);
        } catch (ParseException e) {
            throw new ApiException("预约时间格式错误");
        }
    }

    private static double money(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private static double[] lngLat(String location) {
        String[] parts = location.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static double metres(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[1]);
        double lat2 = Math.toRadians(b[1]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
