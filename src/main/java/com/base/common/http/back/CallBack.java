package com.base.common.http.back;

/**
 * Result of one request, delivered on the main thread. Exactly one method is called: onResponse
 * for code 200, reLogin for code 401 (missing or stale token), onError for any other code and for
 * a transport failure (code -1).
 */
public abstract class CallBack<T> {

    /** data is the reply's data parsed into the class given to enqueue; msg is the reply's msg. */
    public abstract void onResponse(T data, String msg) throws Exception;

    /** data is the reply's data as text, or null when it has none. */
    public abstract void onError(int code, String msg, String data);

    public abstract void reLogin() throws Exception;
}
