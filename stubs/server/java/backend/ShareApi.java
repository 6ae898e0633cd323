// Stands in for the app's backend (a host): image upload, avatar, real-name authentication, space
// sharing and the wallet endpoints of the backend replacement server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * <ul>
 * <li>{@code "images"}: imgId, imgType ("1" avatar, "2" share documents, "3" ID card), size,
 * imgUrl, createTime. The bytes are written to a file in the upload folder (System property
 * "sdzh.uploadDir", default {@code <tmp>/sdzh-uploads}); imgUrl is that file's URL, which the app
 * loads like any other.</li>
 * <li>{@code "shareApplies"}: applyId, userId, spaceName, lotId, lotName, endTime, carNo,
 * spaceImgUrl, contractImgUrl, otherImgUrl, createTime, auditResult ("9" in review, "0" rejected,
 * "1" passed). The lot's management decides ({@link #audit}; the app has no screen for it); a
 * passed application makes the user an owner of the space (the space's "userIds").</li>
 * <li>On a {@code "spaces"} row the owner's settings: userIds (owners, comma-separated), shareTimes
 * (the windows: startTime, endTime "H:mm", weeks "1,..,7" or isCustom "1" with startDate..endDate
 * "y-M-d", isEnable), isShare ("1" while a window is on), shareEndTime.</li>
 * <li>Wallet: consumption is the user's paid orders, income the paid orders on spaces the user
 * owns, withdrawals the rows of {@code "withdrawals"} (userId, money, payTime); the balance is
 * income less withdrawals.</li>
 * </ul>
 */
final class ShareApi {
    private static final Pattern ID_CARD = Pattern.compile("^\\d{15}$|^\\d{17}[\\dXx]$");
    private static final Pattern TIME = Pattern.compile("^([01]?\\d|2[0-3]):[0-5]\\d$");
    private static final Set<String> WEEKDAYS = Set.of("1", "2", "3", "4", "5", "6", "7");

    private ShareApi() {
    }

    static void register(BackendServer server) {
        server.post("/common/uploadImg", ShareApi::uploadImg);
        server.post("/user/updateHeaderImg", ShareApi::updateHeaderImg);
        server.post("/user/realNameAuthCommit", ShareApi::realNameAuthCommit);
        server.post("/user/space/applyShare", ShareApi::applyShare);
        server.get("/user/space/applyShareRecord", ShareApi::applyShareRecord);
        server.get("/user/getMyParkList", ShareApi::getMyParkList);
        server.get("/user/getMyParkShareConfig", ShareApi::getMyParkShareConfig);
        server.post("/user/updateMyParkShare", ShareApi::updateMyParkShare);
        server.get("/user/getktxmoney", ShareApi::getKtxMoney);
        server.get("/user/getMyPayList", req -> records(req, payments(req.store, userId(req))));
        server.get("/user/getMyIncomeList", req -> records(req, incomes(req.store, userId(req))));
        server.get("/user/getTXlist", req -> records(req, req.store.find("withdrawals", "userId", userId(req))));
        server.post("/user/withDrawal", ShareApi::withDrawal);
    }

    // ---- images, avatar, real-name authentication

    /** POST imgUrl ("data:image/...;base64,..."), imgType: keeps the image; answers {"imgUrl": its URL}. */
    static Response uploadImg(Request req) throws Exception {
        String data = req.require("imgUrl");
        String imgType = req.require("imgType");
        if (!Set.of("1", "2", "3").contains(imgType)) {
            return Response.error("图片类型错误");
        }
        int comma = data.indexOf(',');
        if (!data.startsWith("data:image/") || comma < 0 || !data.substring(0, comma).endsWith(";base64")) {
            return Response.error("图片格式错误");
        }
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(data.substring(comma + 1).trim());
        } catch (IllegalArgumentException e) {
            return Response.error("图片格式错误");
        }
        if (bytes.length == 0) {
            return Response.error("图片不能为空");
        }
        String ext = data.substring("data:image/".length(), data.indexOf(';')).replace("jpeg", "jpg");
        Path dir = Paths.get(System.getProperty("sdzh.uploadDir", Paths.get(System.getProperty("java.io.tmpdir"), "sdzh-uploads").toString()));
        Files.createDirectories(dir);
        Path file = dir.resolve(UUID.randomUUID() + "." + ext);
        Files.write(file, bytes);
        JsonObject image = new JsonObject();
        image.addProperty("imgType", imgType);
        image.addProperty("size", bytes.length);
        image.addProperty("imgUrl", file.toUri().toString());
        image.addProperty("createTime", Store.now());
        req.store.insert("images", "imgId", image);
        JsonObject answer = new JsonObject();
        answer.addProperty("imgUrl", Store.str(image, "imgUrl"));
        return Response.ok(answer, "上传成功");
    }

    /** POST userId, headerImg (an uploaded image's URL): the user's new avatar. */
    static Response updateHeaderImg(Request req) throws Exception {
        JsonObject user = req.user();
        String headerImg = image(req, "headerImg");
        user.addProperty("headerImg", headerImg);
        return Response.ok(null, "头像修改成功");
    }

    /**
     * POST userId, idCardImg, address, realName, phoneNo, code (the last SMS code of phoneNo),
     * sex ("1" male, "0" female), cardNo: the user becomes authenticated (isAuth "1").
     */
    static Response realNameAuthCommit(Request req) throws Exception {
        JsonObject user = req.user();
        if ("1".equals(Store.str(user, "isAuth"))) {
            return Response.error("您已完成实名认证");
        }
        String idCardImg = image(req, "idCardImg");
        String realName = text(req, "realName", "请输入姓名");
        String cardNo = text(req, "cardNo", "请输入身份证号码");
        if (!ID_CARD.matcher(cardNo).matches()) {
            return Response.error("请输入正确的身份证号码");
        }
        String address = text(req, "address", "请输入地址");
        String phoneNo = text(req, "phoneNo", "请输入手机号码");
        if (!req.require("code").equals(AccountApi.lastCode(req.store, phoneNo))) {
            return Response.error("验证码错误");
        }
        user.addProperty("realName", realName);
        user.addProperty("cardNo", cardNo.toUpperCase());
        user.addProperty("address", address);
        user.addProperty("sex", "1".equals(req.param("sex")) ? 1 : 0);
        user.addProperty("idCardImg", idCardImg);
        user.addProperty("isAuth", "1");
        return Response.ok(null, "实名认证成功");
    }

    // ---- share applications

    /**
     * POST userId, spaceName, lotId (a lot the user's binding has passed review for), endTime
     * (yyyy-MM-dd, not before today), carNo, spaceImgUrl, contractImgUrl, otherImgUrl: an
     * application, in review, to share the lot's space of that name.
     */
    static Response applyShare(Request req) throws Exception {
        String userId = userId(req);
        String lotId = req.require("lotId");
        JsonObject lot = req.store.first("lots", "userAreaId", lotId);
        if (lot == null) {
            return Response.error("停车场不存在");
        }
        if (req.store.find("authCompanies", b -> userId.equals(Store.str(b, "userId"))
                && lotId.equals(Store.str(b, "companyId")) && "1".equals(Store.str(b, "auditResult"))).isEmpty()) {
            return Response.error("请先绑定该小区");
        }
        String spaceName = text(req, "spaceName", "请输入车位名称");
        JsonObject space = lotSpace(req.store, lotId, spaceName);
        if (space == null) {
            return Response.error("该停车场没有此车位");
        }
        if (owners(space).contains(userId)) {
            return Response.error("该车位已加入共享");
        }
        for (JsonObject apply : req.store.find("shareApplies", "userId", userId)) {
            if (lotId.equals(Store.str(apply, "lotId")) && spaceName.equals(Store.str(apply, "spaceName"))
                    && "9".equals(Store.str(apply, "auditResult"))) {
                return Response.error("该车位的申请正在审核中");
            }
        }
        String endTime = req.param("endTime", "").trim();
        if (endTime.isEmpty()) {
            return Response.error("请选择共享截止日期");
        }
        if (date("yyyy-MM-dd", endTime).before(date("yyyy-MM-dd", new SimpleDateFormat("yyyy-MM-dd").format(new Date())))) {
            return Response.error("共享截止日期不能早于今天");
        }
        String carNo = text(req, "carNo", "请输入车牌号");
        JsonObject apply = new JsonObject();
        apply.addProperty("userId", userId);
        apply.addProperty("spaceName", spaceName);
        apply.addProperty("lotId", lotId);
        apply.addProperty("lotName", Store.str(lot, "name"));
        apply.addProperty("endTime", endTime);
        apply.addProperty("carNo", carNo);
        for (String field : new String[]{"spaceImgUrl", "contractImgUrl", "otherImgUrl"}) {
            apply.addProperty(field, image(req, field));
        }
        apply.addProperty("createTime", Store.now());
        apply.addProperty("auditResult", "9");
        req.store.insert("shareApplies", "applyId", apply);
        return Response.ok(null, "申请已提交，请等待审核");
    }

    /** GET userId, pageNumber, pageSize: the user's applications, newest first. */
    static Response applyShareRecord(Request req) throws Exception {
        List<JsonObject> rows = req.store.find("shareApplies", "userId", userId(req));
        if (rows.isEmpty()) {
            // The list screen shows its empty view when its first page fails.
            return Response.error("暂无申请记录");
        }
        Collections.reverse(rows);
        return Response.okEncrypted(req.page(rows));
    }

    /**
     * The lot management's decision on an application still in review: passed makes the user an
     * owner of the space, sharing until the application's end date. Tells the user. Returns false
     * when there is no such application in review.
     */
    static boolean audit(Store store, String applyId, boolean passed) {
        JsonObject apply = store.first("shareApplies", "applyId", applyId);
        if (apply == null || !"9".equals(Store.str(apply, "auditResult"))) {
            return false;
        }
        JsonObject space = lotSpace(store, Store.str(apply, "lotId"), Store.str(apply, "spaceName"));
        boolean pass = passed && space != null;
        apply.addProperty("auditResult", pass ? "1" : "0");
        if (pass) {
            Set<String> owners = owners(space);
            owners.add(Store.str(apply, "userId"));
            space.addProperty("userIds", String.join(",", owners));
            space.addProperty("shareEndTime", Store.str(apply, "endTime"));
        }
        store.addMessage(Store.str(apply, "userId"), "共享申请审核" + (pass ? "已通过" : "未通过"),
                "您申请共享" + Store.str(apply, "lotName") + Store.str(apply, "spaceName") + "车位" + (pass ? "已通过审核" : "未通过审核"));
        return true;
    }

    // ---- my spaces and their share windows

    /** GET userId, pageNumber, pageSize: the spaces the user owns, one row each (bare array). */
    static Response getMyParkList(Request req) throws Exception {
        String userId = userId(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject space : req.store.find("spaces", s -> owners(s).contains(userId))) {
            JsonObject lot = req.store.first("lots", "userAreaId", Store.str(space, "lotId"));
            JsonObject floor = space.deepCopy();
            for (String flag : new String[]{"isLeaseDay", "isLeaseMonth", "isLeaseYear", "isShare"}) {
                floor.addProperty(flag, orDefault(Store.str(space, flag), "0"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("parkId", Store.str(space, "parkId"));
            row.addProperty("name", Store.str(space, "floorName"));
            row.addProperty("productName", Store.str(space, "productName"));
            row.addProperty("address", lot == null ? "" : Store.str(lot, "address"));
            row.addProperty("equipmentCode", orDefault(Store.str(space, "equipmentCode"), ""));
            row.addProperty("netStatus", orDefault(Store.str(space, "netStatus"), "0"));
            JsonArray floorList = new JsonArray();
            floorList.add(floor);
            row.add("floorList", floorList);
            rows.add(row);
        }
        int number = Math.max(1, req.intParam("pageNumber", 1));
        int size = Math.max(1, req.intParam("pageSize", 20));
        long from = (long) (number - 1) * size;
        return Response.okEncrypted(from >= rows.size() ? new ArrayList<>()
                : rows.subList((int) from, (int) Math.min(rows.size(), from + size)));
    }

    /** GET userId, parkFloorId: the share settings of one of the user's spaces (BeanMyParkShareConfig). */
    static Response getMyParkShareConfig(Request req) throws Exception {
        String userId = userId(req);
        JsonObject space = ownSpace(req, userId);
        JsonObject config = new JsonObject();
        for (String field : new String[]{"parkFloorId", "feeRule", "freeTime", "isLeaseDay", "isLeaseMonth",
                "isLeaseYear", "isRemind", "isShare", "isTimeLimit", "oTimeFee", "operModel", "operType",
                "priceDay", "priceMonth", "priceYear", "subscribeEnble"}) {
            if (space.has(field)) {
                config.add(field, space.get(field).deepCopy());
            }
        }
        config.addProperty("userId", userId);
        config.add("shareTimes", space.has("shareTimes") ? space.get("shareTimes").deepCopy() : new JsonArray());
        return Response.okEncrypted(config);
    }

    /**
     * POST userId, parkFloorId, shareTimes (a JSON array of windows): replaces the windows of one of
     * the user's spaces; the space is shared while one of them is on.
     */
    static Response updateMyParkShare(Request req) throws Exception {
        JsonObject space = ownSpace(req, userId(req));
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(req.require("shareTimes"));
        } catch (RuntimeException e) {
            return Response.error("共享时段格式错误");
        }
        if (!parsed.isJsonArray()) {
            return Response.error("共享时段格式错误");
        }
        JsonArray windows = new JsonArray();
        boolean shared = false;
        for (JsonElement e : parsed.getAsJsonArray()) {
            JsonObject window = window(e.getAsJsonObject());
            shared |= "1".equals(Store.str(window, "isEnable"));
            windows.add(window);
        }
        space.add("shareTimes", windows);
        space.addProperty("isShare", shared ? "1" : "0");
        return Response.ok(null, "保存成功");
    }

    /** One window checked and kept with its seven fields only. */
    private static JsonObject window(JsonObject in) throws ApiException {
        String startTime = orDefault(Store.str(in, "startTime"), "");
        String endTime = orDefault(Store.str(in, "endTime"), "");
        if (!TIME.matcher(startTime).matches() || !TIME.matcher(endTime).matches()) {
            throw new ApiException("共享时段时间格式错误");
        }
        String isEnable = Store.str(in, "isEnable");
        if (!"0".equals(isEnable) && !"1".equals(isEnable)) {
            throw new ApiException("共享时段开关错误");
        }
        boolean custom = "1".equals(Store.str(in, "isCustom"));
        String weeks = "";
        String startDate = "";
        String endDate = "";
        if (custom) {
            startDate = orDefault(Store.str(in, "startDate"), "");
            endDate = orDefault(Store.str(in, "endDate"), "");
            if (date("y-M-d", endDate).before(date("y-M-d", startDate))) {
                throw new ApiException("结束日期不能早于开始日期");
            }
        } else {
            Set<String> days = new LinkedHashSet<>(Arrays.asList(orDefault(Store.str(in, "weeks"), "").split(",")));
            if (days.isEmpty() || !WEEKDAYS.containsAll(days)) {
                throw new ApiException("请选择重复时间");
            }
            weeks = String.join(",", days);
        }
        JsonObject out = new JsonObject();
        out.addProperty("startTime", startTime);
        out.addProperty("endTime", endTime);
        out.addProperty("weeks", weeks);
        out.addProperty("isEnable", isEnable);
        out.addProperty("isCustom", custom ? "1" : "0");
        out.addProperty("startDate", startDate);
        out.addProperty("endDate", endDate);
        return out;
    }

    // ---- wallet

    /** GET userId: balance (income less withdrawals), ktMoney (withdrawable: the balance), ruleDesc. */
    static Response getKtxMoney(Request req) throws Exception {
        double balance = balance(req.store, userId(req));
        JsonObject money = new JsonObject();
        money.addProperty("balance", String.format(Locale.ROOT, "%.2f", balance));
        money.addProperty("ktMoney", String.format(Locale.ROOT, "%.2f", balance));
        money.addProperty("isCanWithdrawal", balance > 0 ? "1" : "0");
        JsonElement rule = req.store.value("withdrawRuleDesc");
        money.addProperty("ruleDesc", rule == null ? "" : rule.getAsString());
        return Response.okEncrypted(money);
    }

    /**
     * POST userId, money: a withdrawal of money, above 0 and at most the withdrawable amount (to
     * the cent), kept in "withdrawals" with the time as payTime.
     */
    static Response withDrawal(Request req) throws Exception {
        String userId = userId(req);
        long cents;
        try {
            cents = Math.round(Double.parseDouble(req.require("money")) * 100);
        } catch (NumberFormatException e) {
            return Response.error("提现金额格式错误");
        }
        if (cents <= 0 || cents > Math.round(balance(req.store, userId) * 100)) {
            return Response.error("可提现金额不足");
        }
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("userId", userId);
        withdrawal.addProperty("money", String.format(Locale.ROOT, "%.2f", cents / 100.0));
        withdrawal.addProperty("payTime", Store.now());
        req.store.insert("withdrawals", "withdrawId", withdrawal);
        return Response.ok(null, "提现成功");
    }

    /** Income less withdrawals. */
    private static double balance(Store store, String userId) {
        return sum(incomes(store, userId)) - sum(store.find("withdrawals", "userId", userId));
    }

    /** The user's paid orders as records. */
    private static List<JsonObject> payments(Store store, String userId) {
        return records(store.find("orders", o -> userId.equals(Store.str(o, "userId")) && paid(o)));
    }

    /** The paid orders of other users on the spaces the user owns, as records. */
    private static List<JsonObject> incomes(Store store, String userId) {
        Set<String> mine = new LinkedHashSet<>();
        for (JsonObject space : store.find("spaces", s -> owners(s).contains(userId))) {
            mine.add(Store.str(space, "parkFloorId"));
        }
        return records(store.find("orders", o -> !userId.equals(Store.str(o, "userId"))
                && mine.contains(Store.str(o, "parkFloorId")) && paid(o)));
    }

    /** An order counts once it is paid (orders' orderState, or payStatus where no state is kept). */
    private static boolean paid(JsonObject order) {
        String state = Store.str(order, "orderState");
        return OrderApi.STATE_PAID.equals(state == null ? Store.str(order, "payStatus") : state)
                && order.has("totalMoney") && order.get("totalMoney").getAsDouble() > 0;
    }

    private static List<JsonObject> records(List<JsonObject> orders) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders) {
            JsonObject row = new JsonObject();
            row.addProperty("orderId", Store.str(order, "orderId"));
            row.addProperty("payTime", orDefault(Store.str(order, "payTime"), Store.str(order, "orderTime")));
            row.addProperty("money", String.format(Locale.ROOT, "%.2f", order.get("totalMoney").getAsDouble()));
            rows.add(row);
        }
        return rows;
    }

    /** One page of records, newest first; no records at all is an empty list. */
    private static Response records(Request req, List<JsonObject> rows) throws ApiException {
        List<JsonObject> newest = new ArrayList<>(rows);
        newest.sort((a, b) -> String.valueOf(Store.str(b, "payTime")).compareTo(String.valueOf(Store.str(a, "payTime"))));
        if (newest.isEmpty()) {
            JsonObject none = new JsonObject();
            none.addProperty("total", 0);
            none.add("list", new JsonArray());
            return Response.okEncrypted(none);
        }
        return Response.okEncrypted(req.page(newest));
    }

    private static double sum(List<JsonObject> rows) {
        double total = 0;
        for (JsonObject row : rows) {
            total += Double.parseDouble(Store.str(row, "money"));
        }
        return total;
    }

    // ---- helpers

    private static String userId(Request req) throws ApiException {
        return Store.str(req.user(), "userId");
    }

    /** The owners (userIds) of a space. */
    private static Set<String> owners(JsonObject space) {
        Set<String> owners = new LinkedHashSet<>();
        for (String id : orDefault(Store.str(space, "userIds"), "").split(",")) {
            if (!id.trim().isEmpty()) {
                owners.add(id.trim());
            }
        }
        return owners;
    }

    private static JsonObject lotSpace(Store store, String lotId, String floorName) {
        List<JsonObject> spaces = store.find("spaces", s -> lotId.equals(Store.str(s, "lotId"))
                && floorName.equals(Store.str(s, "floorName")));
        return spaces.isEmpty() ? null : spaces.get(0);
    }

    private static JsonObject ownSpace(Request req, String userId) throws ApiException {
        JsonObject space = req.store.first("spaces", "parkFloorId", req.require("parkFloorId"));
        if (space == null || !owners(space).contains(userId)) {
            throw new ApiException("车位不存在");
        }
        return space;
    }

    /** The URL param, which must be an image uploaded here. */
    private static String image(Request req, String name) throws ApiException {
        String url = req.param(name, "");
        if (url.isEmpty() || req.store.first("images", "imgUrl", url) == null) {
            throw new ApiException("请上传图片");
        }
        return url;
    }

    /** The trimmed param; msg when it is empty. */
    private static String text(Request req, String name, String msg) throws ApiException {
        String value = req.param(name, "").trim();
        if (value.isEmpty()) {
            throw new ApiException(msg);
        }
        return value;
    }

    private static Date date(String pattern, String text) throws ApiException {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw new ApiException("日期格式错误");
        }
    }

    private static String orDefault(String value, String def) {
        return value == null ? def : value;
    }
}
