/*
 * Builds the profile tab from the user the presenter holds. With a user id, init fills in the
 * name, avatar and authentication badge and wires the option rows; without one, it shows a log-in
 * link and hides the logout button. Both paths build the same three-column function grid, and grid
 * clicks are checked against login and authentication state before routing. Tapping the avatar
 * checks permissions, opens a single-image picker and passes the image to the presenter for
 * upload. The presenter answers through returnUpdateHeaderImgInfo, which saves the new URL to the
 * in-memory user and the Room table.
 */
package com.torvalio.sdzh.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.act.BaseFragment;
import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;
import com.base.common.adapter.CustomDivider;
import com.base.common.bean.FunctionEntity;
import com.base.common.headerimg.GlideEngine;
import com.base.common.http.HttpConfig;
import com.base.common.room.RoomDB;
import com.base.common.sp.SpUtil;
import com.base.common.utils.GlideUtils;
import com.base.common.utils.ScaleUtil;
import com.base.common.utils.SystemUtil;
import com.base.common.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.adapter.HomeAdapter;
import com.torvalio.sdzh.c.MineFagContract;
import com.torvalio.sdzh.databinding.FragmentMainMineBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.MineFagPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * "我的" tab. The user name, avatar, auth badge and click handlers are set up only when the
 * presenter holds a user with an id; without one, the name line opens the log-in and the function
 * grid asks to log in first.
 */
public class MineFragment extends BaseFragment<MineFagPresenter, MainModel> implements MineFagContract.View {

    protected FragmentMainMineBinding mBinding;

    /**
     * Entries are read by adapter position in both the renderer and the click handler;
     * initGridListInfo only appends and never clears, so each call adds another six entries.
     */
    private ArrayList<FunctionEntity> mDataGrid = new ArrayList<>();
    private BaseAdapter<FunctionEntity> mAdapterGrid;
    /**
     * Built in init and only read by initHeaderImg, so init must have run before the picker opens.
     */
    private PictureWindowAnimationStyle mWindowAnimationStyle;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main_mine;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // mRootBinding comes from BaseFragment; the cast holds because getLayoutResource returns
        // fragment_main_mine, whose generated binding class is FragmentMainMineBinding.
        mBinding = (FragmentMainMineBinding) mRootBinding;
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        mWindowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        initTitleBar();
        setBarTitle("我的");
        // The spacer view is sized to the status bar height so the content starts below it.
        mBinding.viewMarginTop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtil.getStatusBarHeight(mActivity)));
        // The user counts as logged in only when both the object and its id are non-null.
        if (mPresenter.mUser != null && mPresenter.mUser.getUserId() != null) {
            mBinding.tvUsername.setText(mPresenter.mUser.getRealName());
            GlideUtils.loadImageView(mContext, mPresenter.mUser.getHeaderImg(), mBinding.ivHeaderImg);
            initAuthentication();
            initGridListInfo();
            gridLayoutSetting();
            clickOptionItem();
        } else {
            mBinding.tvUsername.setText("登录/注册");
            mBinding.tvUsername.setOnClickListener(v -> ARouter.getInstance().build("/blog/account_login").navigation());
            // There is no session to end; clickOptionItem is skipped here, so the avatar and
            // option rows get no listeners in this state.
            mBinding.btnUnlogin.setVisibility(View.GONE);
            initGridListInfo();
            gridLayoutSetting();
        }
    }

    /** Shows the user as stored again: another page (real-name authentication) may have changed it. */
    @Override
    public void onResume() {
        super.onResume();
        // Only the name and the badge are refreshed here; the avatar changes through
        // returnUpdateHeaderImgInfo.
        if (mPresenter.mUser.getUserId() != null) {
            mBinding.tvUsername.setText(mPresenter.mUser.getRealName());
            initAuthentication();
        }
    }


    private void initGridListInfo() {
        // Each entry holds an ARouter path, a mipmap name, 0 and a label; the click handler
        // compares the labels "绑定小区" and "授权车辆", so renaming either entry means changing both
        // places.
        mDataGrid.add(new FunctionEntity("/blog/order", "icon_mine_order", 0, "订单"));
        mDataGrid.add(new FunctionEntity("/blog/parking_space", "icon_mine_parking", 0, "我的车位"));
        mDataGrid.add(new FunctionEntity("/blog/mine_car", "icon_mine_car", 0, "我的车辆"));
        mDataGrid.add(new FunctionEntity("/blog/binding_community", "icon_mine_house", 0, "绑定小区"));
        mDataGrid.add(new FunctionEntity("/blog/authorizate_car", "icon_mine_authorizate_car", 0, "授权车辆"));
        mDataGrid.add(new FunctionEntity("/blog/help_center", "icon_mine_help", 0, "帮助中心"));
    }

    private void gridLayoutSetting() {
        mAdapterGrid = new HomeAdapter<FunctionEntity>(mDataGrid, mContext) {
            @Override
            public void convert(BaseHolder holder, FunctionEntity functionEntity, boolean isHeader, boolean isBottom, int position) {
                // Entries without a route are left blank.
                if (functionEntity.getClazz() != null) {
                    TextView textView = (TextView) holder.getView(R.id.tv);
                    ImageView imageView = (ImageView) holder.getView(R.id.iv);
                    try {
                        textView.setText(functionEntity.getDes());
                        // getIdentifier returns 0 when no mipmap has that name; if the lookup
                        // throws, the fallback also sets resource 0, which clears the background.
                        imageView.setBackgroundResource(MineFragment.this.getResources().getIdentifier(functionEntity.getPicName(), "mipmap", mContext.getPackageName()));
                    } catch (Exception e) {
                        imageView.setBackgroundResource(0);
                    }
                }
            }
        };
        mAdapterGrid.putType(BaseAdapter.sType_normal, R.layout.item_function);
        mAdapterGrid.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder holder, int dataPosition, boolean isHeader, boolean isBottom) {
                // While logged out, every grid entry only shows this toast.
                if (mPresenter.mUser.getUserId() == null) {
                    ToastUtil.show("请先登录后再操作");
                    return;
                }
                // An isAuth of "0" is the state that initAuthentication shows as "未认证"; only the
                // two entries with these labels are gated, and the others open whatever the state.
                if (mPresenter.mUser.getIsAuth().equals("0")) {
                    if (mDataGrid.get(dataPosition).getDes().equals("绑定小区") || mDataGrid.get(dataPosition).getDes().equals("授权车辆")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setTitle("提示");
                        builder.setMessage("以下操作需要认证方可操作");
                        builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ARouter.getInstance().build("/blog/real_name_auth").navigation();
                            }
                        });
                        builder.create().show();
                        return;
                    }
                }
                // The route comes from the entity at the clicked position, so list order must
                // match what the adapter shows.
                ARouter.getInstance().build(mDataGrid.get(dataPosition).getClazz()).navigation();
            }
        });

        CustomDivider mDivider = new CustomDivider(mContext);
        mDivider.setCustomDraw(new CustomDivider.CustomDraw() {
            @Override
            public boolean shouldDraw(int type) {
                // Dividers are drawn only between normal items; header, footer and title rows get
                // none.
                if (type == BaseAdapter.sType_Header || type == BaseAdapter.sType_bottom || type == HomeAdapter.TYPE_TITLE) {
                    return false;
                }
                return true;
            }
        });
        // With three columns, the six entries form two rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        mBinding.recycler.setLayoutManager(mLayoutManager);
        mBinding.recycler.addItemDecoration(mDivider);
        mBinding.recycler.setAdapter(mAdapterGrid);
    }


    @Override
    public void initHeaderImg() {
        // The picker returns one image at once on tap and allows the camera. It compresses at
        // quality 80 and skips compression for files under the minimum size of 100 (KB in this
        // library).
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)

                .maxSelectNum(1)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)//单选图直接返回
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isCompress(true)//压缩图片
                .compressQuality(80)//压缩质量
                .synOrAsy(true)//同步压缩
                .isGif(false)
                .isPreviewEggs(false)
                .minimumCompressSize(100)
                .theme(R.style.picture_default_style)

                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // get(0) relies on maxSelectNum(1) and isReturnEmpty(false), which make
                        // the picker return exactly one item.
                        Map<String, String> map = new HashMap<>();
                        // The picked file, or its compressed copy, is sent as a string built by
                        // ScaleUtil, tagged with imgType "1" and the current authId.
                        map.put("imgUrl", ScaleUtil.path2StringAppendHeader(result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getRealPath()));
                        map.put("imgType", "1");
                        map.put("authId", HttpConfig.authId());
                        // The presenter reports success through returnUpdateHeaderImgInfo.
                        mPresenter.uploadImg(map);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void initAuthentication() {
        // The unverified branch reapplies the color the text has when the call is made.
        int currentTextColor = mBinding.tvAuthentication.getCurrentTextColor();
        if (mPresenter.mUser.getIsAuth().equals("0")) {
            mBinding.layoutToAuthentication.setVisibility(View.VISIBLE);
            mBinding.tvAuthentication.setTextColor(currentTextColor);
            mBinding.tvAuthentication.setBackgroundResource(R.drawable.btn_color_white_radius_5);
            mBinding.tvAuthentication.setText("未认证");
        } else {
            // Once verified, the row leading to authentication is hidden and the badge turns white
            // on blue.
            mBinding.layoutToAuthentication.setVisibility(View.GONE);
            mBinding.tvAuthentication.setTextColor(getResources().getColor(R.color.white));
            mBinding.tvAuthentication.setBackgroundResource(R.drawable.btn_color_blue_one_click);
            mBinding.tvAuthentication.setText("已认证");
        }
    }

    @Override
    public void clickOptionItem() {
        mBinding.ivHeaderImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a permission is missing, the request result arrives in
                // onRequestPermissionsResult, which opens the picker from there.
                if (!checkPermission()) {
                    requestPermissions(permissions, REQUEST_CODE_CAMERA);
                } else {
                    initHeaderImg();
                }

            }
        });

        mBinding.layoutToAuthentication.setOnClickListener(v -> ARouter.getInstance().build("/blog/real_name_auth").navigation());
        mBinding.layoutMineAccount.setOnClickListener(v -> ARouter.getInstance().build("/blog/mine_account").navigation());
        mBinding.layoutPersonalData.setOnClickListener(v -> ARouter.getInstance().build("/blog/personal_data").navigation());
        mBinding.changePsd.setOnClickListener(v -> ARouter.getInstance().build("/blog/modify_psd").navigation());
        mBinding.userAgreement.setOnClickListener(v -> ARouter.getInstance().build("/blog/user_agreement").navigation());
        mBinding.aboutOptionItemView.setOnClickListener(v -> ARouter.getInstance().build("/blog/about").navigation());

        mBinding.btnUnlogin.setOnClickListener(v -> {
            // Logout removes the stored user row and empties the token before anything else, so
            // the restarted main screen finds no session.
            RoomDB.getInstance().getUserDbDao().delete();
            SpUtil.setToken("");
            // JPush removes the alias asynchronously; the int is the request's sequence number.
            JPushInterface.deleteAlias(mContext, 351926);
            // NEW_TASK with CLEAR_TASK drops the whole back stack, so back cannot return to a
            // logged-in screen.
            ARouter.getInstance().build("/blog/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
            mActivity.finish();
            // overridePendingTransition has to come right after finish to apply to this close.
            mActivity.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
        });


    }


    @Override
    public void returnUpdateHeaderImgInfo(String msg, String url) {
        ToastUtil.show(msg);
        // The URL is written to the in-memory user and then to Room, so later screens and restarts
        // see the new avatar.
        mPresenter.mUser.setHeaderImg(url);
        RoomDB.getInstance().getUserDbDao().update(mPresenter.mUser);
        GlideUtils.loadImageView(mActivity, url, mBinding.ivHeaderImg);
    }


    /**
     * Below API 23, permissions are granted at install time, so the method returns true. Otherwise
     * it returns false at the first permission not granted; for example, granted storage with
     * camera denied gives false.
     */
    private boolean checkPermission() {
        boolean isPermission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            isPermission = true;
            for (String permission : permissions) {
                if (getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    isPermission = true;
                } else {
                    isPermission = false;
                }
                if (!isPermission) {
                    break;
                }
            }
        } else {
            //API 低于 23 时，无需运行时权限
            isPermission = true;
        }
        return isPermission;
    }

    /**
     * Instance fields are set when the fragment is constructed, so this array is ready before any
     * click, though it is declared below its use.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Passed to requestPermissions; the handler below does not compare it.
     */
    private static final int REQUEST_CODE_CAMERA = 101;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The picker opens once if the returned permission list contains CAMERA; grantResults are
        // not read.
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.CAMERA)) {
                initHeaderImg();
                break;
            }
        }
    }

}
