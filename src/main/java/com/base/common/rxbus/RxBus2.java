package com.base.common.rxbus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: post delivers an event to every subscriber of its class, on the main thread.
 */
public class RxBus2 {
    private static volatile RxBus2 sInstance;
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();
    private final Map<Object, CompositeDisposable> mSubscriptions = new HashMap<>();

    public static RxBus2 getInstance() {
        if (sInstance == null) {
            synchronized (RxBus2.class) {
                if (sInstance == null) {
                    sInstance = new RxBus2();
                }
            }
        }
        return sInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * An error thrown by the consumer is printed and does not end the subscription's source.
     */
    public <T> Disposable doSubscribe(Class<T> type, Consumer<T> next) {
        return mBus.ofType(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Keeps a subscription under its owner (an activity or fragment).
     */
    public synchronized void addSubscription(Object owner, Disposable disposable) {
        CompositeDisposable disposables = mSubscriptions.get(owner);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            mSubscriptions.put(owner, disposables);
        }
        disposables.add(disposable);
    }

    /**
     * Ends the subscriptions kept under the owner; its page calls this when it is destroyed.
     */
    public synchronized void unSubscribe(Object owner) {
        CompositeDisposable disposables = mSubscriptions.remove(owner);
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
