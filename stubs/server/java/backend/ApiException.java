// Stands in for the app's backend (a host): a failure answered as the envelope's code and msg.
package backend;

/** Thrown by a handler or a helper to answer {@code {"code":code,"msg":msg,"data":null}}. */
public class ApiException extends Exception {
    public final int code;

    /** Code 500: the app calls {@code onError(500, msg, null)}. */
    public ApiException(String msg) {
        this(500, msg);
    }

    /** Any code; 401 makes the app call {@code reLogin()}. */
    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
