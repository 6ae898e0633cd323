/*
 * Base for pages that pair a presenter and a model with a data-bound layout, and that switch the
 * page between normal content, an error overlay and a no-data overlay. onCreate runs a fixed
 * sequence: register the page, adapt screen and status bar, inject routed extras, create presenter
 * and model, and set the bound layout. It then finds the title bar, styles it, and calls
 * initPresenter and initEventAndData. initEventAndData looks up the title-bar views, the content
 * root and the loading dialog, so a subclass that overrides it must call super before using the
 * loading, error or no-data methods. currentState records which overlay is showing, so
 * hideCurrentView removes that one before another is shown.
 */
package com.base.common.act;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.BaseApp;
import com.base.common.R;
import com.base.common.act.base.BaseModel;
import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.base.common.daynightmodeutils.ChangeModeController;
import com.base.common.http.NetWorkUtils;
import com.base.common.utils.ScreenUtil;
import com.base.common.utils.TUtil;
import com.base.common.widget.CommonDialog;
import com.base.common.widget.LoadingDialog;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends BaseNetActivity implements BaseView {
    private LoadingDialog loadingDialog;

    /**
     * Only STATE_ERROR and STATE_NO_DATA have a view that hideCurrentView hides.
     */
    private static final int STATE_ERROR = 2;
    private static final int STATE_LOADING =1;
    private static final int STATE_MAIN = 0;
    private static final int STATE_NO_DATA = 3;
    public T mPresenter;
    public E mModel;
    private int currentState=STATE_MAIN;
    private Toolbar mToolbar;
    protected ViewDataBinding mRootBinding;
    private TextView mTitle;
    private TextView mTvRight;
    private ViewGroup mParent;
    private View viewError;
    private TextView mTvRefresh;
    private TextView mTvTip;
    protected CommonDialog mWaringDialog;
    private View viewNoData;
    private TextView mNoDataRefresh;
    private ImageView mImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so the app-level list holds this page from creation
        // until destruction.
        BaseApp.addActivity(this);
        NetWorkUtils.markPageDestroy(getClass().getName());
        ScreenUtil.adaptScreen4VerticalSlide(this, 360);
        ScreenUtil.setLightStatusBar(this, false);
        // Injection runs before the layout and initEventAndData, so fields filled from the route's
        // extras are ready when the subclass sets up its views.
        ARouter.getInstance().inject(this);
        setOnOrientation();
        // The theme is set before the layout is inflated, because views already created would not
        // pick it up.
        initTheme();
        // If the presenter cannot be created, its context and activity are left unset.
        mPresenter = TUtil.getT(this, 0);//获取P
        mModel = TUtil.getT(this, 1);//获取M
        if (this.mPresenter != null) {
            this.mPresenter.mContext = this;
            this.mPresenter.mActivity = this;
        }

        setContentResource();
        // The title bar is in the layout, so it is looked up once the layout is set.
        mToolbar = findViewById(R.id.bar);
        if (mToolbar != null) {
            mToolbar.setTitle("");
        }
        // Must follow the lookup above, so that getSupportActionBar is non-null in
        // customToolbarAndStatusBarBackgroundColor whenever the layout has a bar.
        setSupportActionBar(mToolbar);
        initLogPrint();
        // Called with true, so the bar and status bar take colorPrimary, the up icon and title
        // turn white, and the status-bar icons are set to white.
        customToolbarAndStatusBarBackgroundColor(true);
        initPresenter();
        // Runs after initPresenter, so the presenter is ready when subclass setup starts its
        // requests.
        initEventAndData();
        // Uses mContext, which BaseNetActivity.onCreate set to this page. The positive button
        // finishes the page; the negative one only closes the dialog.
        mWaringDialog = new CommonDialog(mContext, "确定要退出？");
        mWaringDialog.setOnPosClick(new CommonDialog.OnPosClick() {
            @Override
            public void onClick() {
                BaseActivity.this.finish();
            }
        });
        mWaringDialog.setOnNegClick(new CommonDialog.OnNegClick() {
            @Override
            public void onClick() {
                mWaringDialog.dismiss();
            }
        });
    }

    /*
    * 设置跟ViewBinding
    * */
    protected void setContentResource() {
        try {
            // The exception is only printed, so a failure leaves mRootBinding null, which
            // onDestroy checks before unbinding.
            mRootBinding = DataBindingUtil.setContentView(this, getLayoutResource());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected abstract int getLayoutResource();

    protected abstract void initPresenter();

    @Override
    protected void initEventAndData() {
        mTitle = findViewById(R.id.title);
        mToolbar = findViewById(R.id.bar);
        mImg=findViewById(R.id.img_right);
        mTvRight=findViewById(R.id.tv_right);
        // The error and no-data views are laid over the whole page.
        mParent=findViewById(android.R.id.content);
        // showLoading and stopLoading need this dialog, so they can only be used after this method
        // has run.
        loadingDialog = new LoadingDialog(mActivity);
    }

    public void setOnOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void showLoading() {
        // Hides whichever overlay is showing before the dialog appears.
        hideCurrentView();
        loadingDialog.show();
    }

    @Override
    public void showLoading(String msg) {
        hideCurrentView();
        loadingDialog.show();
        // The message is set after show, on the dialog that is already visible.
        loadingDialog.setMessage(msg);
    }

    @Override
    public void stateMain() {
        // Already on the main content, so there is no overlay to hide.
        if (currentState == STATE_MAIN) {
            return;
        }
        hideCurrentView();
        currentState = STATE_MAIN;
    }

    @Override
    public void stopLoading() {
        loadingDialog.dismiss();
        // Closes the dialog, then returns to the main content and hides the overlay recorded in
        // currentState.
        stateMain();
    }

    @Override
    public void showError() {
        // With a null message the tip text is left empty.
        showError(null);
    }

    @Override
    public void showError(String msg) {
        // The error layout is inflated into the content root on first use only, and its retry
        // button calls resetData.
        if (viewError == null) {
            View.inflate(mContext, R.layout.item_net_error, mParent);
            viewError = mParent.findViewById(R.id.view_net_error);
            //网络重试
            mTvRefresh = viewError.findViewById(R.id.tv_refresh);
            mTvTip = viewError.findViewById(R.id.tv_tip);
            mTvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetData();
                }
            });
        }
        // While the error view is showing, a repeat call keeps the first message, because the tip
        // text is set only on the switch into the error state.
        if (currentState == STATE_ERROR) {
            return;
        }
        hideCurrentView();
        mTvTip.setText(msg);
        currentState = STATE_ERROR;
        viewError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        // Inflated on first use like the error view; tapping its text calls resetData.
        if (viewNoData == null) {
            View.inflate(mContext, R.layout.item_no_data, mParent);
            viewNoData = mParent.findViewById(R.id.view_no_data);
            mNoDataRefresh = viewNoData.findViewById(R.id.tv_no_data);
            mNoDataRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetData();
                }
            });
        }
        if (currentState == STATE_NO_DATA) {
            return;
        }
        hideCurrentView();
        currentState = STATE_NO_DATA;
        viewNoData.setVisibility(View.VISIBLE);
    }

    public  void hideCurrentView() {
        // Only the error and no-data overlays have views to hide. The other states do nothing, and
        // a view not yet inflated is skipped.
        switch (currentState) {
            case STATE_MAIN:
                break;
            case STATE_LOADING:
                break;
            case STATE_ERROR:
                if (viewError != null) {
                    viewError.setVisibility(View.GONE);
                }
                break;
            case STATE_NO_DATA:
                if (viewNoData != null) {
                    viewNoData.setVisibility(View.GONE);
                }
                break;
        }
    }
    @Override
    public void resetData() {

    }
    private void initTheme() {
        ChangeModeController.setTheme(this, R.style.DayTheme, R.style.NightTheme);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.removeActivity(this);
        // Both dialogs are dismissed so they are not left showing on a destroyed page.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (mWaringDialog != null) {
            mWaringDialog.dismiss();
        }
        if (mRootBinding != null) {
            NetWorkUtils.markPageDestroy(getClass().getName());
        }

        /*注销绑定*/
        if (mRootBinding != null) {
            // Releases the binding from its views once the page is gone.
            mRootBinding.unbind();
        }
    }
    protected boolean isDarkTheme() {
        // Reads the darkTheme flag from the private "config" preferences and defaults to true when
        // it is unset.
        return   getSharedPreferences("config", Activity.MODE_PRIVATE).getBoolean("darkTheme",true);
    }

    private void customToolbarAndStatusBarBackgroundColor(boolean darkTheme) {
        // Only the color resource is chosen here; setTitleBackgroundResource applies it to both
        // the bar and the status bar.
        int barColor = darkTheme ? R.color.colorPrimary : R.color.side_bar_pressed;
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_delete);
        if (darkTheme) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setTint needs API 21, so older devices keep the icon's own color.
                drawable.setTint(Color.WHITE);
            }
            if(mToolbar!=null){
                mToolbar.setTitleTextColor(Color.WHITE);
            }

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 设为null，表示使用默认着色
                drawable.setTintList(null);
            }
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            // Subclasses return false from showHomeMenuItem to keep the up icon hidden.
            if (showHomeMenuItem()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        setTitleBackgroundResource(barColor, darkTheme);

    }
    protected boolean showHomeMenuItem() {
        return true;
    }
    /**
     *  修改Toolbar和状态栏背景
     * @param resId     背景（顶部）
     * @param darkTheme  状态栏白色字体设置
     */
    protected void setTitleBackgroundResource(@ColorRes int resId, boolean darkTheme) {
        if (mToolbar != null) {
            mToolbar.setBackgroundResource(resId);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists from Lollipop on, so on older devices only the toolbar is
            // colored.
            getWindow().setStatusBarColor(ContextCompat.getColor(this,resId));
        }
        setStatusBarTheme(this, darkTheme);
    }
    /**
     * 设置状态栏字体图标颜色
     *
     * @param pActivity activity
     * @param pIsDark   true-白色，false-黑色
     */
    public static void setStatusBarTheme(final Activity pActivity, final boolean pIsDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Example: with pIsDark true the light-status-bar bit is cleared, which gives white
            // icons; with false it is set, which gives dark icons. All other bits in option are
            // kept, and below Marshmallow nothing changes.
            int option = pActivity.getWindow().getDecorView().getSystemUiVisibility();
            if (pIsDark) {
                option &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            pActivity.getWindow().getDecorView().setSystemUiVisibility(option);
        }
    }
    /**
     * 检测运行时权限
     *
     * @return 返回判断的结果
     */
    public boolean checkPermission(String[] permissions) {
        boolean isCheck = true;
        //Android 6.0+需要检测
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Stops at the first permission not granted, so the result is true only if all are
            // granted; an empty array returns true.
            for (String permission : permissions) {
                int checkResult = checkSelfPermission(permission);
                isCheck = (checkResult == PackageManager.PERMISSION_GRANTED);
                if (!isCheck) break;
            }
        } else {
            isCheck = true;
        }
        return isCheck;
    }
    /**
     * 显示键盘
     *
     * @param context 上下文
     * @param v       焦点view
     * @return 是否显示键盘成功
     */
    protected boolean isSHowKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown only when the hide call reports a change. Otherwise nothing is
        // shown and false is returned.
        if (imm.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
            imm.showSoftInput(v, 0);
            return true;
        }
        return false;
    }
    /**
     * 隐藏键盘
     */
    protected  void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView gives null while the window has no decor yet, and then there is nothing to
        // hide.
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    @Override
    protected void setBarTitle(String tittle){
        // mTitle is found in initEventAndData, so the layout must contain R.id.title.
        mTitle.setText(tittle);
    }
    @Override
    protected void setRigImg(int mResource,View.OnClickListener v) {
       // Does nothing on layouts without the right-hand image view.
       if(mImg!=null){
           mImg.setBackgroundResource(mResource);
           mImg.setVisibility(View.VISIBLE);
           mImg.setOnClickListener(v);
       }
    }

    @Override
    protected void setRigTv(String str,View.OnClickListener v) {
       if(mTvRight!=null){
           mTvRight.setText(str);
           mTvRight.setTextColor(Color.WHITE);
           mTvRight.setVisibility(View.VISIBLE);
           mTvRight.setOnClickListener(v);
       }
    }

    @Override
    protected void setBackNavigation(){
        // Needs a layout with R.id.bar; the back arrow finishes the page.
        mToolbar.setNavigationIcon(R.mipmap.back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.this.finish();
            }
        });
    }
    protected void setBackNavigationTip(View.OnClickListener listener){
        // Same icon as setBackNavigation, but the caller decides what the back arrow does.
        mToolbar.setNavigationIcon(R.mipmap.back);
        mToolbar.setNavigationOnClickListener(listener);
    }
    /*
     * 校验TextView输入
     * @return
     *  false 校验失败
     *  ture 校验成功
     * */
    protected boolean checkTextView(TextView tv) {
        // Text made only of whitespace counts as empty, so it fails.
        String str = tv.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return true;

    }
    /*
     * 校验EditText
     * @return
     *  false 校验失败
     *  ture 校验成功
     * */
    protected boolean checkEditText(EditText et) {
        String str = et.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return true;
    }
    /*
     * 校验Spinner
     * @return
     *  false 校验失败
     *  ture 校验成功
     * */
    protected boolean checkSpinner(Spinner sp) {
        // A spinner with no selected item, such as one with an empty adapter, fails.
        if(sp.getSelectedItem()==null){
            return false;
        }
        return true;
    }
}
