// Stands in for the app's backend (a host): the account endpoints of the backend replacement server.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;

/**
 * Accounts (table "users": the BeanUserLogin fields plus "password", the MD5 the app sends) and SMS
 * codes (table "smsCodes": phoneNo, code, sendTime; no SMS is sent: the code is kept here and
 * printed on the console).
 */
final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    /**
     * Binds each account path to its handler as a POST route. BackendServer keeps one handler per
     * "POST path", so a path bound twice keeps the later handler.
     */
    static void register(BackendServer server) {
        server.post("/common/sendSmS", AccountApi::sendSms);
        server.post("/user/register", AccountApi::register);
        server.post("/user/login", AccountApi::login);
        server.post("/user/findPsw", AccountApi::findPsw);
        server.post("/user/updatePsw", AccountApi::updatePsw);
        server.post("/user/logOffAccount", AccountApi::logOffAccount);
    }

    /** The last code sent to the phone, or null. */
    static String lastCode(Store store, String phoneNo) {
        // The last row that find returns counts as the phone's current code. With no rows the
        // result is null, which never equals the String that checkCode or login compares it with.
        List<JsonObject> codes = store.find("smsCodes", "phoneNo", phoneNo);
        return codes.isEmpty() ? null : Store.str(codes.get(codes.size() - 1), "code");
    }

    /** A new 6-digit code for phoneNo, kept as the phone's last code. */
    static Response sendSms(Request req) throws ApiException {
        String phoneNo = req.require("phoneNo");
        JsonObject row = new JsonObject();
        row.addProperty("phoneNo", phoneNo);
        // nextInt(1000000) gives 0 to 999999, and %06d pads it to six digits, so 4217 becomes
        // "004217".
        row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        row.addProperty("sendTime", Store.now());
        req.store.insert("smsCodes", "smsId", row);
        // Instead of an SMS: the code shows on the console of the start.
        System.out.println("SMS to " + phoneNo + ": " + Store.str(row, "code"));
        return Response.ok(null, "验证码已发送");
    }

    private static void checkCode(Request req, String phoneNo) throws ApiException {
        // Only the phone's last code passes. A code sent earlier to the same phone fails once a
        // newer one exists. A mismatch throws, and BackendServer answers it with code 500.
        if (!req.require("code").equals(lastCode(req.store, phoneNo))) {
            throw new ApiException("验证码错误");
        }
    }

    private static void checkConfirm(String psw, String confirmPsw) throws ApiException {
        if (!psw.equals(confirmPsw)) {
            throw new ApiException("两次输入的密码不一致");
        }
    }

    /**
     * The already-registered check runs before the code check, so a known number gets "该手机号已注册"
     * whatever code is sent.
     */
    static Response register(Request req) throws ApiException {
        String phoneNo = req.require("phoneNo");
        String psw = req.require("psw");
        if (req.store.first("users", "mobile", phoneNo) != null) {
            return Response.error("该手机号已注册");
        }
        checkCode(req, phoneNo);
        checkConfirm(psw, req.require("confirmPsw"));
        JsonObject user = new JsonObject();
        user.addProperty("mobile", phoneNo);
        // The account is set to the phone number, so login finds this row by either column.
        user.addProperty("account", phoneNo);
        user.addProperty("password", psw);
        user.addProperty("address", "");
        user.addProperty("sex", 1);
        user.addProperty("bound", false);
        user.addProperty("isAuth", "0");
        user.addProperty("realName", "");
        user.addProperty("headerImg", "");
        user.addProperty("cardNo", "");
        user.addProperty("lastLoginIp", "");
        user.addProperty("lastLoginTime", "");
        // Insert is given "userId" as the key column, and login and logOffAccount later read
        // userId from this row.
        req.store.insert("users", "userId", user);
        return Response.ok(null, "注册成功");
    }

    /** method 2: arg1 account or phone, arg2 MD5 password; method 1: arg1 phone, arg2 its last code. */
    static Response login(Request req) throws ApiException {
        String arg1 = req.require("arg1");
        String arg2 = req.require("arg2");
        // The mobile column is tried first, then account, so arg1 may be either.
        JsonObject user = req.store.first("users", "mobile", arg1);
        if (user == null) {
            user = req.store.first("users", "account", arg1);
        }
        // The code is checked before the user lookup's result. An unregistered phone with a wrong
        // code therefore answers "验证码错误", not "未注册". Any method other than "1", or none, counts as
        // password login.
        if ("1".equals(req.param("method"))) {
            if (!arg2.equals(lastCode(req.store, arg1))) {
                return Response.error("验证码错误");
            }
            if (user == null) {
                return Response.error("该手机号未注册");
            }
        } else if (user == null || !arg2.equals(Store.str(user, "password"))) {
            return Response.error("账号或密码错误");
        }
        // This is written to the stored row before the copy is made, so the answer carries the new
        // login time too.
        user.addProperty("lastLoginTime", Store.now());
        // The deep copy lets the password be removed and the token added without changing the
        // stored user.
        JsonObject bean = user.deepCopy();
        bean.remove("password");
        bean.addProperty("token", req.store.issueToken(Store.str(user, "userId")));
        // BackendServer encrypts this data with the AES key and IV of the "auths" row named by the
        // request's authId header. With no such row it answers "authId无效" instead.
        return Response.okEncrypted(bean, "登录成功");
    }

    static Response findPsw(Request req) throws ApiException {
        String phoneNo = req.require("phoneNo");
        String newPsw = req.require("newPsw");
        JsonObject user = req.store.first("users", "mobile", phoneNo);
        if (user == null) {
            return Response.error("该手机号未注册");
        }
        checkCode(req, phoneNo);
        checkConfirm(newPsw, req.require("confirmPsw"));
        user.addProperty("password", newPsw);
        return Response.ok(null, "密码重置成功");
    }

    static Response updatePsw(Request req) throws ApiException {
        // The user comes from the request's token, so this needs a logged-in caller.
        JsonObject user = req.user();
        String newPsw = req.require("newPsw");
        // The old password is checked before the confirmation, so a wrong old password answers
        // "原密码错误" even when the new ones differ.
        if (!req.require("oldPsw").equals(Store.str(user, "password"))) {
            return Response.error("原密码错误");
        }
        checkConfirm(newPsw, req.require("confirmPsw"));
        user.addProperty("password", newPsw);
        return Response.ok(null, "密码修改成功");
    }

    static Response logOffAccount(Request req) throws ApiException {
        String userId = Store.str(req.user(), "userId");
        req.store.remove("users", "userId", userId);
        // The tokens are dropped after the row is removed, so the caller's token stops resolving
        // to a user.
        req.store.dropTokens(userId);
        return Response.ok(null, "账号已注销");
    }
}
