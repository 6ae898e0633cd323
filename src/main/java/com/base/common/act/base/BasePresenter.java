package com.base.common.act.base;

import android.app.Activity;
import android.content.Context;

import com.base.common.room.RoomDB;
import com.base.common.room.bean.User;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter base: the page sets mContext and mActivity, then setVM hands over the view and model
 * and loads the signed-in user. mUser is an empty User (all fields null) when nobody is signed in.
 */
public abstract class BasePresenter<V, M> {
    public Context mContext;
    public Activity mActivity;
    public V mView;
    public M mModel;
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public User mUser;

    public void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
        loadUser();
    }

    /** Reads the signed-in user again (another page may have changed it). */
    public void loadUser() {
        List<User> users = RoomDB.getInstance().getUserDbDao().getData();
        mUser = users.isEmpty() ? new User() : users.get(0);
    }
}
