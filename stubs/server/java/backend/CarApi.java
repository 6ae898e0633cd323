// Stands in for the app's backend (a host): the car, visitor-authorisation and community-binding
// endpoints of the backend replacement server.
package backend;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The user's cars, visitor-car authorisations and community (lot) bindings. Every endpoint works
 * on the rows of the user of the request's token.
 * <ul>
 * <li>{@code "cars"}: carId, userId, carNo, name, mobile, isDefault ("1" for at most one car of a
 * user), createTime.</li>
 * <li>{@code "authCompanies"}: authId, userId, companyId (the lot's userAreaId), lotName, address,
 * createTime, auditResult ({@link #AUDIT_PENDING} "9" in review, {@link #AUDIT_REJECTED} "0",
 * {@link #AUDIT_PASSED} "1"). A request starts in review; the lot's management decides it
 * ({@link #audit}), which this app has no screen for.</li>
 * <li>{@code "authParks"}: authId, userId, companyId, lotName, carNo, visitName, visitPhoneNo,
 * authDataType ("1" short-term: {@link #SHORT_TERM_HOURS} hours, "0" long-term:
 * {@link #LONG_TERM_DAYS} days), createTime, expireTime. Only a lot whose binding has passed
 * review can be authorised; renewal extends the expiry by one more term.</li>
 * </ul>
 * Lists the app reads as bare arrays are paged by pageNumber/pageSize; a page past the end is an
 * empty array.
 */
final class CarApi {
    static final String AUDIT_PENDING = "9";
    static final String AUDIT_REJECTED = "0";
    static final String AUDIT_PASSED = "1";
    static final int SHORT_TERM_HOURS = 24;
    static final int LONG_TERM_DAYS = 365;

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private CarApi() {
    }

    static void register(BackendServer server) {
        server.get("/user/getMyCarList", CarApi::getMyCarList);
        server.post("/user/addCar", CarApi::addCar);
        server.get("/user/getMyCarDetail", CarApi::getMyCarDetail);
        server.post("/user/updateCar", CarApi::updateCar);
        server.post("/user/setCarDefault", CarApi::setCarDefault);
        server.post("/user/delCar", CarApi::delCar);
        server.get("/user/authPark/list", CarApi::authParkList);
        server.post("/user/authPark/add", CarApi::authParkAdd);
        server.get("/user/authPark/detail", CarApi::authParkDetail);
        server.post("/user/authPark/update", CarApi::authParkUpdate);
        server.post("/user/authPark/reauth", CarApi::authParkReauth);
        server.post("/user/authPark/del", CarApi::authParkDel);
        server.get("/user/authCompany/list", CarApi::authCompanyList);
        server.get("/user/authCompany/getLateBindInfo", CarApi::getLateBindInfo);
        server.post("/user/authCompany/add", CarApi::authCompanyAdd);
        server.post("/user/authCompany/del", CarApi::authCompanyDel);
    }

    // ---- cars

    /** GET userId: {"list":[car...]} (not paged). */
    static Response getMyCarList(Request req) throws Exception {
        JsonObject bean = new JsonObject();
        bean.add("list", Store.GSON.toJsonTree(req.store.find("cars", "userId", userId(req))));
        return Response.okEncrypted(bean);
    }

    /** POST userId, carNo, name, mobile, isDefault: the new car (its carId is read by lease/reserve). */
    static Response addCar(Request req) throws Exception {
        String userId = userId(req);
        String carNo = carNo(req);
        String mobile = phone(req, "mobile");
        for (JsonObject car : req.store.find("cars", "userId", userId)) {
            if (carNo.equals(Store.str(car, "carNo"))) {
                throw new ApiException("该车辆已添加");
            }
        }
        JsonObject car = new JsonObject();
        car.addProperty("userId", userId);
        car.addProperty("carNo", carNo);
        car.addProperty("name", req.param("name", ""));
        car.addProperty("mobile", mobile);
        car.addProperty("isDefault", "0");
        car.addProperty("createTime", Store.now());
        req.store.insert("cars", "carId", car);
        if ("1".equals(req.param("isDefault"))) {
            makeDefault(req.store, userId, car);
        }
        return Response.okEncrypted(car, "添加成功");
    }

    /** GET userId, carId: one of the user's cars. */
    static Response getMyCarDetail(Request req) throws Exception {
        return Response.okEncrypted(car(req, req.require("carId")));
    }

    /** POST userId, carId, carNo, name, mobile, isDefault: changes one of the user's cars. */
    static Response updateCar(Request req) throws Exception {
        JsonObject car = car(req, req.require("carId"));
        String carNo = carNo(req);
        String mobile = phone(req, "mobile");
        for (JsonObject other : req.store.find("cars", "userId", Store.str(car, "userId"))) {
            if (other != car && carNo.equals(Store.str(other, "carNo"))) {
                throw new ApiException("该车辆已添加");
            }
        }
        car.addProperty("carNo", carNo);
        car.addProperty("name", req.param("name", ""));
        car.addProperty("mobile", mobile);
        if ("1".equals(req.param("isDefault"))) {
            makeDefault(req.store, Store.str(car, "userId"), car);
        } else if ("0".equals(req.param("isDefault"))) {
            car.addProperty("isDefault", "0");
        }
        return Response.okEncrypted(car, "修改成功");
    }

    /** POST userId, carId, isDefault: "1" makes the car the user's only default car, "0" clears it. */
    static Response setCarDefault(Request req) throws Exception {
        JsonObject car = car(req, req.require("carId"));
        if ("1".equals(req.require("isDefault"))) {
            makeDefault(req.store, Store.str(car, "userId"), car);
        } else {
            car.addProperty("isDefault", "0");
        }
        return Response.ok(null, "设置成功");
    }

    /** POST userId, carIds (comma-separated): removes those of the user's cars. */
    static Response delCar(Request req) throws Exception {
        String userId = userId(req);
        List<String> ids = Arrays.asList(req.require("carIds").split(","));
        int removed = req.store.remove("cars", c -> userId.equals(Store.str(c, "userId"))
                && ids.contains(Store.str(c, "carId")));
        if (removed == 0) {
            throw new ApiException("车辆不存在");
        }
        return Response.ok(null, "删除成功");
    }

    private static JsonObject car(Request req, String carId) throws ApiException {
        JsonObject car = req.store.first("cars", "carId", carId);
        if (car == null || !userId(req).equals(Store.str(car, "userId"))) {
            throw new ApiException("车辆不存在");
        }
        return car;
    }

    private static void makeDefault(Store store, String userId, JsonObject car) {
        for (JsonObject c : store.find("cars", "userId", userId)) {
            c.addProperty("isDefault", c == car ? "1" : "0");
        }
    }

    // ---- visitor-car authorisations

    /** GET userId, pageNumber, pageSize: the user's authorisations, newest first (bare array). */
    static Response authParkList(Request req) throws Exception {
        List<JsonObject> rows = req.store.find("authParks", "userId", userId(req));
        Collections.reverse(rows);
        return Response.okEncrypted(pageOf(req, rows));
    }

    /**
     * POST userId, companyId, carNo, visitName, visitPhoneNo, authDataType: authorises a visitor's
     * car at a lot the user is bound to, for one term from now.
     */
    static Response authParkAdd(Request req) throws Exception {
        String userId = userId(req);
        JsonObject binding = passedBinding(req.store, userId, req.require("companyId"));
        JsonObject auth = new JsonObject();
        auth.addProperty("userId", userId);
        auth.addProperty("companyId", Store.str(binding, "companyId"));
        auth.addProperty("lotName", Store.str(binding, "lotName"));
        auth.addProperty("carNo", carNo(req));
        auth.addProperty("visitName", req.require("visitName"));
        auth.addProperty("visitPhoneNo", phone(req, "visitPhoneNo"));
        auth.addProperty("authDataType", "1".equals(req.param("authDataType")) ? "1" : "0");
        auth.addProperty("createTime", Store.now());
        auth.addProperty("expireTime", format(addTerm(new Date(), Store.str(auth, "authDataType"))));
        req.store.insert("authParks", "authId", auth);
        req.store.addMessage(userId, "访客车辆授权成功", Store.str(auth, "carNo") + "已获授权进入"
                + Store.str(auth, "lotName") + "，有效期至" + Store.str(auth, "expireTime"));
        return Response.ok(null, "授权成功");
    }

    /** GET userId, authId: one of the user's authorisations. */
    static Response authParkDetail(Request req) throws Exception {
        return Response.okEncrypted(authPark(req));
    }

    /** POST userId, authId, carNo, visitName, visitPhoneNo: changes the car and visitor; not the lot or expiry. */
    static Response authParkUpdate(Request req) throws Exception {
        JsonObject auth = authPark(req);
        String carNo = carNo(req);
        String visitName = req.require("visitName");
        String phone = phone(req, "visitPhoneNo");
        auth.addProperty("carNo", carNo);
        auth.addProperty("visitName", visitName);
        auth.addProperty("visitPhoneNo", phone);
        return Response.ok(null, "修改成功");
    }

    /**
     * POST userId, authId: renews an authorisation by one more term of its type, counted from its
     * expiry, or from now when it has already expired. The lot's binding must still be in force.
     */
    static Response authParkReauth(Request req) throws Exception {
        JsonObject auth = authPark(req);
        passedBinding(req.store, Store.str(auth, "userId"), Store.str(auth, "companyId"));
        Date now = new Date();
        Date expire = parse(Store.str(auth, "expireTime"));
        Date from = expire.after(now) ? expire : now;
        auth.addProperty("expireTime", format(addTerm(from, Store.str(auth, "authDataType"))));
        req.store.addMessage(Store.str(auth, "userId"), "访客车辆授权已续期", Store.str(auth, "carNo")
                + "在" + Store.str(auth, "lotName") + "的授权有效期至" + Store.str(auth, "expireTime"));
        return Response.ok(null, "授权成功");
    }

    /** POST userId, authId: removes one of the user's authorisations. */
    static Response authParkDel(Request req) throws Exception {
        JsonObject auth = authPark(req);
        req.store.remove("authParks", row -> row == auth);
        return Response.ok(null, "删除成功");
    }

    private static JsonObject authPark(Request req) throws ApiException {
        JsonObject auth = req.store.first("authParks", "authId", req.require("authId"));
        if (auth == null || !userId(req).equals(Store.str(auth, "userId"))) {
            throw new ApiException("授权记录不存在");
        }
        return auth;
    }

    /** The user's binding to the lot that has passed review; otherwise an error saying why not. */
    private static JsonObject passedBinding(Store store, String userId, String companyId) throws ApiException {
        JsonObject pending = null;
        for (JsonObject b : store.find("authCompanies", "userId", userId)) {
            if (companyId.equals(Store.str(b, "companyId"))) {
                if (AUDIT_PASSED.equals(Store.str(b, "auditResult"))) {
                    return b;
                }
                if (AUDIT_PENDING.equals(Store.str(b, "auditResult"))) {
                    pending = b;
                }
            }
        }
        throw new ApiException(pending != null ? "该小区绑定审核中，暂不能授权" : "请先绑定该小区");
    }

    private static Date addTerm(Date from, String authDataType) {
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        if ("1".equals(authDataType)) {
            c.add(Calendar.HOUR_OF_DAY, SHORT_TERM_HOURS);
        } else {
            c.add(Calendar.DAY_OF_MONTH, LONG_TERM_DAYS);
        }
        return c.getTime();
    }

    // ---- community bindings

    /** GET userId, pageNumber, pageSize, keyword (part of the lot name): the user's bindings, newest first (bare array). */
    static Response authCompanyList(Request req) throws Exception {
        String userId = userId(req);
        String keyword = req.param("keyword", "").trim();
        List<JsonObject> rows = req.store.find("authCompanies", b -> userId.equals(Store.str(b, "userId"))
                && String.valueOf(Store.str(b, "lotName")).contains(keyword));
        Collections.reverse(rows);
        return Response.okEncrypted(pageOf(req, rows));
    }

    /** GET userId: the user's latest binding that passed review, with the lot name also as "name"; null when none. */
    static Response getLateBindInfo(Request req) throws Exception {
        String userId = userId(req);
        JsonObject latest = null;
        for (JsonObject b : req.store.find("authCompanies", "userId", userId)) {
            if (AUDIT_PASSED.equals(Store.str(b, "auditResult"))) {
                latest = b;
            }
        }
        if (latest == null) {
            return Response.okEncrypted(null);
        }
        JsonObject info = latest.deepCopy();
        info.addProperty("name", Store.str(latest, "lotName"));
        return Response.okEncrypted(info);
    }

    /** POST userId, companyId (a lot's userAreaId), address: a binding request, in review. */
    static Response authCompanyAdd(Request req) throws Exception {
        String userId = userId(req);
        String companyId = req.require("companyId");
        JsonObject lot = req.store.first("lots", "userAreaId", companyId);
        if (lot == null) {
            throw new ApiException("停车场不存在");
        }
        String address = req.param("address", "").trim();
        if (address.isEmpty()) {
            throw new ApiException("请输入详细地址");
        }
        for (JsonObject b : req.store.find("authCompanies", "userId", userId)) {
            if (companyId.equals(Store.str(b, "companyId")) && !AUDIT_REJECTED.equals(Store.str(b, "auditResult"))) {
                throw new ApiException("已申请绑定该小区");
            }
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("userId", userId);
        binding.addProperty("companyId", companyId);
        binding.addProperty("lotName", Store.str(lot, "name"));
        binding.addProperty("address", address);
        binding.addProperty("createTime", Store.now());
        binding.addProperty("auditResult", AUDIT_PENDING);
        req.store.insert("authCompanies", "authId", binding);
        return Response.ok(null, "申请已提交，请等待审核");
    }

    /** POST userId, authId: removes one of the user's bindings (any state). */
    static Response authCompanyDel(Request req) throws Exception {
        String userId = userId(req);
        String authId = req.require("authId");
        if (req.store.remove("authCompanies", b -> authId.equals(Store.str(b, "authId"))
                && userId.equals(Store.str(b, "userId"))) == 0) {
            throw new ApiException("绑定记录不存在");
        }
        return Response.ok(null, "删除成功");
    }

    /**
     * The lot management's decision on a binding request still in review (the app has no screen
     * for it): passed or rejected; tells the user. Returns false when there is no such request in
     * review.
     */
    static boolean audit(Store store, String authId, boolean passed) {
        JsonObject binding = store.first("authCompanies", "authId", authId);
        if (binding == null || !AUDIT_PENDING.equals(Store.str(binding, "auditResult"))) {
            return false;
        }
        binding.addProperty("auditResult", passed ? AUDIT_PASSED : AUDIT_REJECTED);
        store.addMessage(Store.str(binding, "userId"), "小区绑定审核" + (passed ? "已通过" : "未通过"),
                "您绑定" + Store.str(binding, "lotName") + "的申请" + (passed ? "已通过审核" : "未通过审核"));
        return true;
    }

    // ---- helpers

    private static String userId(Request req) throws ApiException {
        return Store.str(req.user(), "userId");
    }

    private static String carNo(Request req) throws ApiException {
        String carNo = req.param("carNo", "").trim();
        if (carNo.isEmpty()) {
            throw new ApiException("请输入车牌号");
        }
        return carNo;
    }

    private static String phone(Request req, String name) throws ApiException {
        String phone = req.param(name, "").trim();
        if (!PHONE.matcher(phone).matches()) {
            throw new ApiException("请输入正确的手机号码");
        }
        return phone;
    }

    /** One page (pageNumber 1-based, default 1; pageSize default 20) of rows; empty past the end. */
    private static List<JsonObject> pageOf(Request req, List<JsonObject> rows) throws ApiException {
        int number = Math.max(1, req.intParam("pageNumber", 1));
        int size = Math.max(1, req.intParam("pageSize", 20));
        long from = (long) (number - 1) * size;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return rows.subList((int) from, (int) Math.min(rows.size(), from + size));
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private static Date parse(String time) throws ApiException {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException | NullPointerException e) {
            throw new ApiException("授权时间有误");
        }
    }
}
