// Stands in for the app's backend (a host): the /common endpoints of the backend replacement server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** /common/getAppConfig and /common/getAppVersion. */
final class CommonApi {
    private CommonApi() {
    }

    static void register(BackendServer server) {
        server.get("/common/getAppConfig", CommonApi::getAppConfig);
        server.get("/common/getAppVersion", CommonApi::getAppVersion);
    }

    /** The auth entry of authId with its AES key and IV wrapped by RSA, the map keys and the WeChat applet id. */
    static Response getAppConfig(Request req) throws Exception {
        JsonObject auth = req.store.first("auths", "authId", req.require("authId"));
        if (auth == null) {
            return Response.error("authId无效");
        }
        String publicKey = req.store.value("rsaPublicKey").getAsString();
        JsonObject entry = new JsonObject();
        for (String field : new String[]{"appName", "appType", "appTypeCn", "dueTime"}) {
            entry.addProperty(field, Store.str(auth, field));
        }
        entry.addProperty("aesKey", Crypto.rsaEncrypt(Store.str(auth, "aesKey"), publicKey));
        entry.addProperty("aesIv", Crypto.rsaEncrypt(Store.str(auth, "aesIv"), publicKey));
        JsonArray authList = new JsonArray();
        authList.add(entry);
        JsonObject weChatApplet = new JsonObject();
        weChatApplet.addProperty("appId", Store.str(auth, "weChatAppId"));
        JsonObject config = new JsonObject();
        config.add("authList", authList);
        config.add("weChatApplet", weChatApplet);
        config.add("gdMapKey", auth.get("gdMapKey").deepCopy());
        config.addProperty("authName", Store.str(auth, "authName"));
        return Response.ok(config);
    }

    /** The newest published version (largest versionCode of table "appVersions"). */
    static Response getAppVersion(Request req) {
        JsonObject newest = null;
        for (JsonObject v : req.store.table("appVersions")) {
            if (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                newest = v;
            }
        }
        return newest == null ? Response.error("暂无数据") : Response.ok(newest);
    }
}
