// Stands in for the app's backend (a host): one endpoint of the backend replacement server.
package backend;

/**
 * One endpoint. Register it with {@link BackendServer#get} or {@link BackendServer#post}.
 * <p>
 * Return {@link Response#ok}, {@link Response#okEncrypted} or {@link Response#error}. Throwing
 * {@link ApiException} (as {@link Request#require} and {@link Request#user} do) answers its code and
 * message; any other exception answers code 500 with the exception's message.
 */
@FunctionalInterface
public interface Handler {
    Response handle(Request req) throws Exception;
}
