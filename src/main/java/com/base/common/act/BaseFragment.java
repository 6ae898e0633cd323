/*
 * Drives BaseView's loading calls through a LoadingDialog, which is created in initEventAndData.
 * When the view is destroyed it drops this fragment's RxBus2 subscriptions, dismisses the dialog
 * and unbinds the layout. A subclass that overrides initEventAndData must call super so the dialog
 * exists before showLoading or stopLoading is called.
 */
package com.base.common.act;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.base.common.R;
import com.base.common.act.base.BaseModel;
import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.base.common.rxbus.RxBus2;
import com.base.common.utils.TUtil;
import com.base.common.widget.LoadingDialog;

/**
 * Fragment counterpart of BaseActivity: presenter T and model E are created from the type
 * arguments at index 0 and 1, the layout is inflated as a data binding into mRootBinding, then
 * initPresenter, initEventAndData and init run in that order.
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment implements BaseView {
    protected Context mContext;
    protected Activity mActivity;
    public T mPresenter;
    public E mModel;
    protected ViewDataBinding mRootBinding;
    private LoadingDialog loadingDialog;
    private TextView mTitle;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mRootBinding = DataBindingUtil.inflate(inflater, getLayoutResource(), container, false);
        return mRootBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // Only a non-null presenter gets the host context and activity, and both are set before
        // initPresenter runs.
        if (mPresenter != null) {
            mPresenter.mContext = mContext;
            mPresenter.mActivity = mActivity;
        }
        initPresenter();
        initEventAndData();
        init(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mView is set only by setVM, so the user is reloaded only after initPresenter has wired
        // the presenter. On the first resume, this reads the user again right after setVM did.
        if (mPresenter != null && mPresenter.mView != null) {
            mPresenter.loadUser();
        }
    }

    protected abstract int getLayoutResource();

    protected abstract void initPresenter();

    protected abstract void init(Bundle savedInstanceState);

    protected void initEventAndData() {
        // showLoading, showLoading(String) and stopLoading use this dialog without a null check.
        loadingDialog = new LoadingDialog(mActivity);
    }

    /**
     * Looks up the included common title bar; call before setBarTitle.
     */
    protected void initTitleBar() {
        // Reads mRootBinding, so call this only from onViewCreated on. If the layout lacks
        // R.id.title, mTitle stays null and setBarTitle does nothing.
        View root = mRootBinding.getRoot();
        mTitle = root.findViewById(R.id.title);
        Toolbar toolbar = root.findViewById(R.id.bar);
        if (toolbar != null) {
            // Clears the toolbar's own title so that only the mTitle TextView shows text.
            toolbar.setTitle("");
        }
    }

    protected void setBarTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showLoading(String loadingText) {
        loadingDialog.show();
        loadingDialog.setMessage(loadingText);
    }

    @Override
    public void stopLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showNoData() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void stateMain() {
    }

    @Override
    public void resetData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions are tied to the view's lifetime, not the fragment's.
        RxBus2.getInstance().unSubscribe(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (mRootBinding != null) {
            // Stops the binding from reacting to data changes after its views are gone.
            mRootBinding.unbind();
        }
    }
}
