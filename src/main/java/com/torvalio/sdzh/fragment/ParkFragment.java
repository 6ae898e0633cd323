/*
 * Runs the parking home screen. A map helper, built over the map view, search box and result list,
 * drives the park-lot lookups, and four tap targets open the scan, pay, share and share-record
 * screens. Map setup waits until both location permissions are granted, either here in init or
 * later in the permission result callback, and only then is this fragment registered as the map
 * listener. After that, a city change asks the presenter for site info by area code, and a
 * location change asks for nearby park lots, which come back through returnParkLotList and are
 * drawn as map markers.
 */
package com.torvalio.sdzh.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.act.BaseFragment;
import com.base.common.utils.GaoDeMapUtils;
import com.base.common.utils.ToastUtil;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanParkLotList;
import com.torvalio.sdzh.c.ParkFagContract;
import com.torvalio.sdzh.databinding.FragmentMainParkBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.ParkFagPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkFragment
        extends BaseFragment<ParkFagPresenter, MainModel>
        implements ParkFagContract.View, View.OnClickListener, GaoDeMapUtils.GaoDeMapListener {

    /**
     * Same object as the base class's root binding, cast once in init so the typed child views can
     * be reached.
     */
    protected FragmentMainParkBinding mBinding;
    private GaoDeMapUtils gaoDeMapUtils;
    /**
     * Holds only the latest park-lot response, because it is cleared and refilled each time the
     * presenter returns a list.
     */
    private List<BeanParkLotList.ListDTO> mparkLotList = new ArrayList<>();;
    /**
     * Kept from init because the map may only be initialised later, in onRequestPermissionsResult,
     * which gets no bundle of its own.
     */
    private Bundle savedInstanceState;


    @Override
    protected void initPresenter() {
        // Connects the presenter to this view and the MainModel, so presenter results can call
        // back into this fragment.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main_park;
    }


    //请求权限
    private static final int REQUEST_CODE_LOCATION = 101;
    /**
     * 定位权限
     */
    private String[] permissionsOfLocation = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};


    @Override
    protected void init(Bundle savedInstanceState) {

        this.savedInstanceState = savedInstanceState;

        mBinding = (FragmentMainParkBinding) mRootBinding;
        mBinding.title.setText("水滴智汇停车");

        mBinding.layoutScan.setOnClickListener(this);
        mBinding.layoutPay.setOnClickListener(this);

        mBinding.tvJoinShare.setOnClickListener(this);
        mBinding.tvJoinShareRecord.setOnClickListener(this);

        // Built before the permission check because both branches below use it, and
        // onRequestPermissionsResult needs it too.
        gaoDeMapUtils = new GaoDeMapUtils(getActivity(), getContext(), mBinding.mapView, mBinding.edSearchMap, mBinding.recyclerViewPoiSearch);

        // Below Android M, checkPermission returns true without asking, so the map is set up right
        // away there.
        if (!checkPermission(permissionsOfLocation)) {
            requestPermissions(permissionsOfLocation, REQUEST_CODE_LOCATION);
        } else {
            //地图初始化
            gaoDeMapUtils.initMap(savedInstanceState);
            //地图接口
            gaoDeMapUtils.setGaoDeMapListener(this);
        }

    }

    /**
     * The location string is passed on exactly as the map listener gives it. userId is added only
     * when the user has a non-empty one, so the request still goes out without it.
     */
    private void getParkLotListParams(String location) {

        Map<String, Object> map = new HashMap<>();

        if (!TextUtils.isEmpty(mPresenter.mUser.getUserId())) {
            map.put("userId", mPresenter.mUser.getUserId());
        }
        map.put("location", location);
        mPresenter.getParkLotList(map);
    }

    /**
     * 返回 停车场所列表
     *
     * @param beanParkLotList
     */
    @Override
    public void returnParkLotList(BeanParkLotList beanParkLotList) {
        // Clearing before addAll keeps results from an earlier location out of the list. Example:
        // a first response with 5 lots and a second with 0 leaves the list empty and shows the
        // hint.
        mparkLotList.clear();
        mparkLotList.addAll(beanParkLotList.getList());
        // On an empty list only the hint changes, and customMapTag is not called.
        if (mparkLotList.size() == 0) {
            mBinding.tvTiishi.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvTiishi.setVisibility(View.GONE);
            gaoDeMapUtils.customMapTag(beanParkLotList.getList());
        }

    }

    /**
     * The city code from the map listener is sent under the key areaCode.
     */
    private void getSiteInfoParams(String cityCode) {

        Map<String, Object> map = new HashMap<>();

        map.put("areaCode", cityCode);

        mPresenter.getSiteInfo(map);
    }

    @Override
    public void onClick(View v) {

        // Every button handled here needs a logged-in user, so a null userId ends the click with a
        // toast before any routing.
        if (mPresenter.mUser.getUserId() == null) {
            ToastUtil.show("请先登录后再操作");
            return;
        }

        switch (v.getId())
        {

            case R.id.layout_scan:
                //扫码停车
                ARouter.getInstance().build("/blog/qr_code").navigation();
                break;
            case R.id.layout_pay:
                //支付停车
                ARouter.getInstance().build("/blog/order").navigation();
                break;
            case R.id.tv_join_share:
                //加入共享
                if (mPresenter.mUser.getIsAuth().equals("0"))
                {

                    // When isAuth is "0", a dialog is shown instead of the join-share screen, and
                    // its single button routes to real-name auth.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setTitle("提示");
                    builder.setMessage("以下操作需要认证方可操作");
                    builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ARouter.getInstance().build("/blog/real_name_auth").navigation();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                else
                {
                    ARouter.getInstance().build("/blog/join_share").navigation();
                }
                break;
            case R.id.tv_join_share_record:
                //共享记录
                ARouter.getInstance().build("/blog/join_share_record").navigation();
                break;
        }
    }

    /**
     * 检查权限
     *
     * @param permissions
     * @return
     */
    public boolean checkPermission(String[] permissions) {
        // Starts as true so that below M every permission counts as granted. On M and later the
        // loop stops at the first permission that is not granted, so the result is true only if
        // all of them are. Example: coarse granted and fine denied gives false.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String perm : permissions) {
                result = (getActivity().checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED);
                if (!result) {
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The map is initialised as soon as either location permission appears in the result.
        // grantResults and requestCode are not read, and the break keeps the setup to one run per
        // callback.
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                    permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                //地图初始化
                gaoDeMapUtils.initMap(savedInstanceState);
                //地图接口
                gaoDeMapUtils.setGaoDeMapListener(this);
                break;
            }
        }
    }

    /**
     * 地图接口 改变城市返回城市编码
     *
     * @param cityCode
     */
    @Override
    public void onLocationChanged(String cityCode) {
        getSiteInfoParams(cityCode);
    }

    /**
     * 地图接口 移动地图后获取最新的经纬度 返回停车场所数据
     *
     * @param location
     */
    @Override
    public void onMyLocationChange(String location) {
        getParkLotListParams(location);
    }
}
