// Stands in for the app's backend (a host): one decoded request to the backend replacement server.
package backend;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A decoded request: GET parameters from the query string, POST parameters from the
 * x-www-form-urlencoded body (plus the query string), and the header "token".
 */
public final class Request {
    public final String method;
    public final String path;
    /** All parameters, decoded (UTF-8). */
    public final Map<String, String> params;
    /** The header "token", or null. */
    public final String token;
    /** The app's id: the header "authId" (a parameter "authId" may name something else). */
    public final String appAuthId;
    /** The server's in-memory data. */
    public final Store store;

    Request(String method, String path, Map<String, String> params, String token, String appAuthId,
            Store store) {
        this.method = method;
        this.path = path;
        this.params = Collections.unmodifiableMap(params);
        this.token = token;
        this.appAuthId = appAuthId;
        this.store = store;
    }

    /** The parameter, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The parameter, or def when absent or empty. */
    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The parameter as an int, or def when absent or empty; code 500 when it is not a number. */
    public int intParam(String name, int def) throws ApiException {
        String v = param(name, null);
        if (v == null) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiException("参数" + name + "格式错误");
        }
    }

    /** The parameter; code 500 "参数xxx不能为空" when absent or empty. */
    public String require(String name) throws ApiException {
        String v = param(name, null);
        if (v == null) {
            throw new ApiException("参数" + name + "不能为空");
        }
        return v;
    }

    /**
     * The "users" row (id field "userId") of the request's token; code 401 (the app re-logs in)
     * when the token is missing, unknown, or its user is gone. The row is live: changes stick.
     */
    public JsonObject user() throws ApiException {
        String userId = token == null ? null : store.userIdForToken(token);
        JsonObject user = userId == null ? null : store.first("users", "userId", userId);
        if (user == null) {
            throw new ApiException(Response.RELOGIN, "登录已失效，请重新登录");
        }
        return user;
    }

    /**
     * One page of rows as {"total":rows.size(),"list":[...]}, by the params pageNumber (1-based,
     * default 1) and pageSize (default 20); code 500 "暂无数据" when the page is empty.
     */
    public JsonObject page(List<?> rows) throws ApiException {
        int number = Math.max(1, intParam("pageNumber", 1));
        int size = Math.max(1, intParam("pageSize", 20));
        long from = (long) (number - 1) * size;
        if (from >= rows.size()) {
            throw new ApiException("暂无数据");
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        page.add("list", Store.GSON.toJsonTree(rows.subList((int) from, (int) Math.min(rows.size(), from + size))));
        return page;
    }
}
