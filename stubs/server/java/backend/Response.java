// Stands in for the app's backend (a host): the JSON envelope {"code","msg","data"} of one reply.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

/**
 * A reply. The server writes it as {@code {"code":int,"msg":String,"data":any}}; data that is to be
 * encrypted is written as {@code {"encryData": base64(AES(json))}} with the key and IV of the
 * request's {@code authId}.
 */
public final class Response {
    public static final int OK = 200;
    public static final int RELOGIN = 401;
    public static final int ERROR = 500;

    public final int code;
    public final String msg;
    public final JsonElement data;
    public final boolean encrypted;

    private Response(int code, String msg, JsonElement data, boolean encrypted) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.encrypted = encrypted;
    }

    /** Code 200, msg "成功", data as is (any object Gson can write: JsonObject, List, String, null...). */
    public static Response ok(Object data) {
        return ok(data, "成功");
    }

    /** Code 200 with a message (action endpoints answer String and the app toasts msg). */
    public static Response ok(Object data, String msg) {
        return new Response(OK, msg, Store.GSON.toJsonTree(data), false);
    }

    /** Code 200; data AES-encrypted for endpoints the app reads as BeanEncryData. */
    public static Response okEncrypted(Object data) {
        return okEncrypted(data, "成功");
    }

    /** Code 200 with a message; data AES-encrypted. */
    public static Response okEncrypted(Object data, String msg) {
        return new Response(OK, msg, Store.GSON.toJsonTree(data), true);
    }

    /** Code 500: the app calls {@code onError(500, msg, null)} and mostly toasts msg. */
    public static Response error(String msg) {
        return new Response(ERROR, msg, JsonNull.INSTANCE, false);
    }

    /** Any code with no data (401 makes the app call {@code reLogin()}). */
    public static Response code(int code, String msg) {
        return new Response(code, msg, JsonNull.INSTANCE, false);
    }
}
