/*
 * Exercises HttpUtils end to end against a JDK HttpServer on a free local port, whose address is
 * published as sdzh.baseUrl before each test. Each request's CallBack is a Recorder, and the tests
 * wait until every Recorder has its first callback before asserting, since delivery is
 * asynchronous and expected on the main thread. The first test covers success for GET and form
 * POST with params and token, and String or bean data. The second covers envelope error codes,
 * 401, a throwing callback, an unreachable server and a disposed request.
 */
package com.base.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.base.common.http.back.CallBack;
import com.base.common.http.builder.PostFormBuilder;
import com.base.common.sp.SpUtil;
import com.sun.net.httpserver.HttpServer;
import com.torvalio.sdzh.TestBackend;
import com.torvalio.sdzh.bean.BeanAppVersion;
import com.torvalio.sdzh.bean.BeanEncryData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The reply envelope {"code","msg","data"} as HttpUtils hands it to a CallBack, against a tiny
 * server: GET /echo and POST /echo answer 200 with what they received; /reply/{code} answers that
 * code with the body given in the request's "data" parameter.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    /**
     * Set to null once the second test stops it, so tearDown does not stop it twice.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back later through getAddress.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String form = read(exchange.getRequestBody());
            // A form POST carries its parameters in the body, a GET in the query string.
            String params = "POST".equals(exchange.getRequestMethod()) ? form : query;
            String reply;
            if (path.equals("/echo")) {
                // Fills BeanAppVersion fields with what came in: versionName gets the method and
                // the decoded parameters, and content gets the token header, so the test can read
                // both back.
                reply = "{\"code\":200,\"msg\":\"成功\",\"data\":{\"versionCode\":7,\"versionName\":\""
                        + exchange.getRequestMethod() + " " + URLDecoder.decode(params, "UTF-8")
                        + "\",\"content\":\"" + exchange.getRequestHeaders().getFirst("token") + "\"}}";
            } else {
                // The envelope code is whatever follows /reply/ in the path, and the text after
                // "data=" in the raw query is URL-decoded and spliced in unquoted, so data "12"
                // becomes the number 12 and "null" a JSON null.
                reply = "{\"code\":" + path.substring("/reply/".length()) + ",\"msg\":\"m\",\"data\":"
                        + URLDecoder.decode(query.substring("data=".length()), "UTF-8") + "}";
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The HTTP status is always 200; success or failure is carried only by the envelope
            // code.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("sdzh.baseUrl", "http://localhost:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void success_sendsParamsAndToken_andParsesObjectStringAndEncryData() {
        // The stored token is expected to travel as the token header, which the server echoes into
        // content.
        SpUtil.setToken("tk1");
        Map<String, Object> map = new HashMap<>();
        map.put("userId", 5);
        map.put("none", null);
        Recorder<BeanAppVersion> get = new Recorder<>();
        HttpUtils.get().params(HttpConfig.getMapBody(map)).method("/echo").build().enqueue(BeanAppVersion.class, get);
        Recorder<BeanAppVersion> post = new Recorder<>();
        ((PostFormBuilder) HttpUtils.postForm().method("/echo")).params(HttpConfig.getMapBodyForm(map)).build()
                .enqueue(BeanAppVersion.class, post);
        TestBackend.waitUntil(() -> get.done() && post.done());
        assertEquals("onResponse 成功", get.calls.get(0));
        assertEquals(7, get.data.getVersionCode());
        assertEquals("tk1", get.data.getContent());
        // null values are dropped, authId is added
        assertTrue(get.data.getVersionName(), get.data.getVersionName().startsWith("GET "));
        assertTrue(post.data.getVersionName().startsWith("POST "));
        for (String sent : new String[]{get.data.getVersionName(), post.data.getVersionName()}) {
            assertTrue(sent, sent.contains("userId=5") && sent.contains("authId=sdzh-android") && !sent.contains("none"));
        }

        // String data: a JSON null arrives as the empty string and the number 12 as "12", while
        // the object form is parsed into BeanEncryData.
        Recorder<String> text = reply(200, "null", String.class);
        Recorder<String> number = reply(200, "12", String.class);
        Recorder<BeanEncryData> enc = reply(200, "{\"encryData\":\"QUJD\"}", BeanEncryData.class);
        TestBackend.waitUntil(() -> text.done() && number.done() && enc.done());
        assertEquals("", text.data);
        assertEquals("12", number.data);
        assertEquals("QUJD", enc.data.getEncryData());
    }

    @Test
    public void failures_goToOnErrorOrReLogin_andThrowingCallbacksAreContained() {
        Recorder<String> error = reply(500, "null", String.class);
        Recorder<String> errorData = reply(500, "{\"a\":1}", String.class);
        Recorder<String> relogin = reply(401, "null", String.class);
        Recorder<String> throwing = reply(200, "null", String.class);
        throwing.fail = true;
        TestBackend.waitUntil(() -> error.done() && errorData.done() && relogin.done() && throwing.done());
        // For code 500 the data is handed over as its raw JSON text, "null" or {"a":1}; a 401 goes
        // to reLogin instead of onError.
        assertEquals("onError 500 m null", error.calls.get(0));
        assertEquals("onError 500 m {\"a\":1}", errorData.calls.get(0));
        assertEquals("reLogin", relogin.calls.get(0));
        // onResponse threw after recording and nothing else was recorded, so the exception did not
        // lead to a second callback.
        assertEquals(1, throwing.calls.size());

        // With the server stopped, the request fails to connect and is expected to reach onError
        // with code -1.
        server.stop(0);
        server = null;
        Recorder<String> down = new Recorder<>();
        HttpUtils.get().params(new HashMap<String, Object>()).method("/echo").build().enqueue(String.class, down);
        TestBackend.waitUntil(down::done);
        assertTrue(down.calls.get(0), down.calls.get(0).startsWith("onError -1 网络异常，请检查网络"));

        Recorder<String> disposed = new Recorder<>();
        HttpUtils.get().params(new HashMap<String, Object>()).method("/echo").build().enqueue(String.class, disposed).dispose();
        try {
            // Gives the disposed request time in which a callback would arrive if dispose had not
            // stopped it.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        TestBackend.waitUntil(() -> true);
        assertTrue(disposed.calls.isEmpty());
    }

    /**
     * Sends data as the only parameter it sets, to /reply/{code}, so the server puts it back as
     * the envelope's data.
     */
    private <T> Recorder<T> reply(int code, String data, Class<T> clazz) {
        Map<String, Object> map = new HashMap<>();
        map.put("data", data);
        Recorder<T> recorder = new Recorder<>();
        HttpUtils.get().params(map).method("/reply/" + code).build().enqueue(clazz, recorder);
        return recorder;
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString("UTF-8");
    }

    /** Records each callback; with fail set, onResponse throws after recording. */
    private static class Recorder<T> extends CallBack<T> {
        final List<String> calls = new ArrayList<>();
        T data;
        boolean fail;

        /**
         * A Recorder counts as done after its first callback of any kind.
         */
        boolean done() {
            return !calls.isEmpty();
        }

        @Override
        public void onResponse(T data, String msg) throws Exception {
            // Callbacks must be delivered on the main looper's thread.
            assertTrue(Thread.currentThread() == android.os.Looper.getMainLooper().getThread());
            this.data = data;
            calls.add("onResponse " + msg);
            if (fail) {
                throw new Exception("thrown by onResponse");
            }
        }

        @Override
        public void onError(int code, String msg, String data) {
            calls.add("onError " + code + " " + msg + " " + data);
        }

        @Override
        public void reLogin() {
            calls.add("reLogin");
        }
    }
}
