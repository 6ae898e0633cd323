/*
 * Runs raw HTTP requests against the in-process BackendServer that TestBackend.start() returns,
 * reading the envelope of each reply as JSON. The first test unwraps the RSA-wrapped AES key and
 * IV from the app config with HttpConfig.PRIVATEKEY(). It then decrypts an echoed body with them
 * and checks that a foreign authId is refused. The second registers throwaway routes to check
 * envelope codes for success, a missing parameter, a missing or revoked token, and paging.
 */
package com.torvalio.sdzh;

import static org.junit.Assert.assertEquals;

import com.base.common.http.HttpConfig;
import com.base.common.utils.encrypt.EncryptAESUtil;
import com.base.common.utils.encrypt.EncryptRSAUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import backend.BackendServer;
import backend.Response;
import backend.Store;

/** The backend replacement's protocol: RSA-wrapped AES key and IV, encrypted bodies, envelope codes, paging. */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @Test
    public void serverWrapsKeyAndEncryptsBodies_appUtilsUnwrap() throws Exception {
        JsonObject config = call("GET", "/common/getAppConfig?authId=sdzh-android", null, null);
        assertEquals(200, config.get("code").getAsInt());
        // Only the first authList entry is read.
        JsonObject entry = config.getAsJsonObject("data").getAsJsonArray("authList").get(0).getAsJsonObject();
        String key = EncryptRSAUtil.decrypt(entry.get("aesKey").getAsString(), HttpConfig.PRIVATEKEY());
        String iv = EncryptRSAUtil.decrypt(entry.get("aesIv").getAsString(), HttpConfig.PRIVATEKEY());
        assertEquals(16, key.length());

        // Routes can be added to the running server; this one returns the request parameters
        // encrypted under data.encryData.
        server.get("/test/echo", req -> Response.okEncrypted(req.params));
        // The query carries 停车 percent-encoded as UTF-8, and the decrypted JSON must give it back
        // decoded.
        JsonObject echoed = call("GET", "/test/echo?text=%E5%81%9C%E8%BD%A6", null, null);
        String json = EncryptAESUtil.decrypt(echoed.getAsJsonObject("data").get("encryData").getAsString(),
                "utf-8", key, iv);
        assertEquals("停车", JsonParser.parseString(json).getAsJsonObject().get("text").getAsString());

        assertEquals("authId无效", call("GET", "/test/echo", null, null, "other").get("msg").getAsString());
    }

    @Test
    public void envelopeCodes_okErrorRelogin_andPaging() throws Exception {
        Store store = server.store();
        // The route answers with the signed-in user's id as data, and "ok " plus the required
        // parameter x as msg.
        server.post("/test/me", req -> Response.ok(Store.str(req.user(), "userId"), "ok " + req.require("x")));
        JsonObject user = new JsonObject();
        // insert returns the new user's id, and issueToken gives a token that identifies that user
        // in requests.
        String userId = store.insert("users", "userId", user);
        String token = store.issueToken(userId);
        try {
            JsonObject ok = call("POST", "/test/me", "x=%E5%A5%BD", token);
            assertEquals(Arrays.asList(200, "ok 好", userId),
                    Arrays.asList(ok.get("code").getAsInt(), ok.get("msg").getAsString(), ok.get("data").getAsString()));
            // An empty body leaves x missing, which require turns into code 500 with a message.
            JsonObject missing = call("POST", "/test/me", "", token);
            assertEquals(Arrays.asList(500, "参数x不能为空"),
                    Arrays.asList(missing.get("code").getAsInt(), missing.get("msg").getAsString()));
            assertEquals(401, call("POST", "/test/me", "x=1", null).get("code").getAsInt());
            store.dropTokens(userId);
            // The same token is refused once dropTokens has revoked it.
            assertEquals(401, call("POST", "/test/me", "x=1", token).get("code").getAsInt());
        } finally {
            // Removes the test user even when an assertion fails, so later tests see the store
            // without it.
            store.remove("users", "userId", userId);
        }

        server.get("/test/page", req -> Response.ok(req.page(Arrays.asList("a", "b", "c"))));
        // Pages count from 1: page 2 of size 2 over three items holds only the third, "c", while
        // total still counts all three.
        JsonObject page = call("GET", "/test/page?pageNumber=2&pageSize=2", null, null).getAsJsonObject("data");
        assertEquals(3, page.get("total").getAsInt());
        assertEquals("[\"c\"]", page.getAsJsonArray("list").toString());
        JsonObject empty = call("GET", "/test/page?pageNumber=3&pageSize=2", null, null);
        // Page 3 is past the end and is answered with code 500 instead of an empty list.
        assertEquals(Arrays.asList(500, "暂无数据"), Arrays.asList(empty.get("code").getAsInt(), empty.get("msg").getAsString()));
    }

    private JsonObject call(String verb, String pathAndQuery, String form, String token) throws Exception {
        return call(verb, pathAndQuery, form, token, "sdzh-android");
    }

    /** A request as the app sends it: the app's id in the header "authId". */
    private JsonObject call(String verb, String pathAndQuery, String form, String token, String appAuthId)
            throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("sdzh.baseUrl") + pathAndQuery).openConnection();
        c.setRequestMethod(verb);
        c.setRequestProperty("authId", appAuthId);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for HTTP error statuses, so 401 and 500 here can only be read
        // because they travel in the envelope.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
