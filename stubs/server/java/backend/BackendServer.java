// Stands in for the app's backend (a host): the backend replacement server on the JDK's HTTP server.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend replacement: routes "VERB /path" to a {@link Handler} and answers every request with
 * HTTP 200 and the JSON envelope {@code {"code":int,"msg":String,"data":any}}: 200 ok, 401 re-login,
 * 500 error (also for an unknown path). Requests run one at a time on one thread.
 * <p>
 * Endpoints come from {@link Routes#registerAll}: each area adds one line there calling its own
 * {@code <Area>Api.register(BackendServer)}, which calls {@link #get} / {@link #post}.
 */
public final class BackendServer {
    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public BackendServer() {
        Routes.registerAll(this);
    }

    /** Serves GET path (parameters from the query string). */
    public void get(String path, Handler handler) {
        routes.put("GET " + path, handler);
    }

    /** Serves POST path (parameters from the x-www-form-urlencoded body and the query string). */
    public void post(String path, Handler handler) {
        routes.put("POST " + path, handler);
    }

    /** The server's data. */
    public Store store() {
        return store;
    }

    /** Starts listening on localhost:port (0 = a free port); returns this. */
    public synchronized BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    /** The port listened on. */
    public synchronized int port() {
        return http.getAddress().getPort();
    }

    /** Stops listening (the app then gets transport failures). */
    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        JsonObject body;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            decode(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equals(ex.getRequestMethod())) {
                decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            }
            Request req = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(), params,
                    ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("authId"), store);
            body = envelope(req);
        } catch (Exception e) {
            body = envelope(Response.ERROR, "请求错误", null);
        }
        byte[] bytes = Store.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject envelope(Request req) {
        Handler handler = routes.get(req.method + " " + req.path);
        if (handler == null) {
            return envelope(Response.ERROR, "接口不存在：" + req.method + " " + req.path, null);
        }
        try {
            Response resp = handler.handle(req);
            if (!resp.encrypted) {
                return envelope(resp.code, resp.msg, resp.data);
            }
            JsonObject auth = store.first("auths", "authId", req.appAuthId);
            if (auth == null) {
                return envelope(Response.ERROR, "authId无效", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("encryData", Crypto.aesEncrypt(Store.GSON.toJson(resp.data),
                    Store.str(auth, "aesKey"), Store.str(auth, "aesIv")));
            return envelope(resp.code, resp.msg, data);
        } catch (ApiException e) {
            return envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(Response.ERROR, String.valueOf(e.getMessage()), null);
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static void decode(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!name.isEmpty()) {
                into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** Runs the server alone on the given port (default 0 = free) and prints the port. */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening on port " + server.port());
        Thread.currentThread().join();
    }
}
