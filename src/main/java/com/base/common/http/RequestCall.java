package com.base.common.http;

import com.base.common.http.back.CallBack;
import com.base.hilog.HiLog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One built request. enqueue runs it on an io thread and reads the reply envelope
 * {"code","msg","data"}; the CallBack is called on the main thread.
 */
public class RequestCall {
    /** Reply code of success: data goes to onResponse. */
    public static final int CODE_OK = 200;
    /** Reply code of a missing or stale login token: reLogin is called. */
    public static final int CODE_RELOGIN = 401;
    /** Code given to onError when no reply could be read. */
    public static final int CODE_NET_ERROR = -1;

    private static final Gson GSON = new Gson();

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Sends the request. data is parsed into clazz: a String.class request gets the data as text
     * ("" when there is none). Disposing the result cancels the request and suppresses the
     * callback.
     */
    public <T> Disposable enqueue(final Class<T> clazz, final CallBack<T> callBack) {
        // The tag names the class that made the request, for NetWorkUtils.markPageDestroy.
        Class<?> owner = callBack.getClass().getEnclosingClass();
        final Request tagged = request.newBuilder()
                .tag(owner == null ? callBack.getClass().getName() : owner.getName()).build();
        return Single.create(new SingleOnSubscribe<Reply<T>>() {
            @Override
            public void subscribe(SingleEmitter<Reply<T>> emitter) {
                final Call call = HttpUtils.CLIENT.newCall(tagged);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        call.cancel();
                    }
                });
                try (Response response = call.execute()) {
                    emitter.onSuccess(Reply.read(response.body().string(), clazz));
                } catch (Exception e) {
                    // tryOnError drops the failure when the caller has already disposed.
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Reply<T>>() {
                    @Override
                    public void accept(Reply<T> reply) {
                        deliver(reply, callBack);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        HiLog.e(request.url() + " " + e);
                        callBack.onError(CODE_NET_ERROR, "网络异常，请检查网络", e.getMessage());
                    }
                });
    }

    private static <T> void deliver(Reply<T> reply, CallBack<T> callBack) {
        try {
            if (reply.code == CODE_OK) {
                callBack.onResponse(reply.data, reply.msg);
            } else if (reply.code == CODE_RELOGIN) {
                callBack.reLogin();
            } else {
                callBack.onError(reply.code, reply.msg, reply.text);
            }
        } catch (Exception e) {
            e.printStackTrace();
            HiLog.e(e.toString());
        }
    }

    /** A read envelope: data parsed for code 200, data as text for the others. */
    static final class Reply<T> {
        int code;
        String msg;
        T data;
        String text;

        static <T> Reply<T> read(String body, Class<T> clazz) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            JsonElement data = json.get("data");
            JsonElement msg = json.get("msg");
            Reply<T> reply = new Reply<>();
            reply.code = json.get("code").getAsInt();
            reply.msg = msg == null || msg.isJsonNull() ? null : msg.getAsString();
            reply.text = data == null || data.isJsonNull() ? null
                    : data.isJsonPrimitive() ? data.getAsString() : data.toString();
            if (reply.code == CODE_OK) {
                if (clazz == String.class) {
                    reply.data = clazz.cast(reply.text == null ? "" : reply.text);
                } else {
                    reply.data = GSON.fromJson(data, clazz);
                }
            }
            return reply;
        }
    }
}
