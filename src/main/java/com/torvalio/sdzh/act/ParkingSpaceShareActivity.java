/*
 * Every edit is made on a copy of the adapter's current list, which is serialized whole and sent
 * by updateMyParkShareParams together with a type tag of add, switch or delete.
 * returnUpdateMyParkShare uses that tag to pick the toast, closing the bottom sheet after an add,
 * and then refetches the list through getMyParkShareConfigParams. The adapter's list is set in
 * returnGetMyParkShareConfig, so the screen shows what the server holds after each save.
 */
package com.torvalio.sdzh.act;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.we.swipe.helper.WeSwipe;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.act.BaseActivity;
import com.base.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.adapter.ParkingSpaceShareAdapter;
import com.torvalio.sdzh.bean.BeanMyParkShareConfig;
import com.torvalio.sdzh.c.ParkingSpaceShareContract;
import com.torvalio.sdzh.databinding.ActivityParkingSpaceShareBinding;
import com.torvalio.sdzh.fragment.BaseFullBottomSheetFragment;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.ParkingSpaceSharePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The share time windows of one of the user's spaces. A window is added with the bottom sheet,
 * switched on or off and deleted in the list; each change sends the whole new list, and the list
 * shown is reloaded from the server once it is saved.
 */
@Route(path = "/blog/parking_space_share")
public class ParkingSpaceShareActivity extends BaseActivity<ParkingSpaceSharePresenter, MainModel> implements ParkingSpaceShareContract.View, ParkingSpaceShareAdapter.DeletedItemListener, View.OnClickListener {
    @Autowired
    String parkFloorId;
    ActivityParkingSpaceShareBinding mBinding;
    private ParkingSpaceShareAdapter mAdapter;
    /**
     * Holds the sheet from the latest add tap; an add reply dismisses this one.
     */
    private BaseFullBottomSheetFragment mBottomSheet;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_parking_space_share;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityParkingSpaceShareBinding) mRootBinding;
        setBarTitle("共享时段");
        setBackNavigation();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ParkingSpaceShareAdapter(this);
        mAdapter.setDelectedItemListener(this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setWeSwipe(WeSwipe.attach(mBinding.recyclerView));
        mBinding.btnAdd.setOnClickListener(this);
        // The first load runs as soon as the screen is set up; later loads follow each save.
        getMyParkShareConfigParams();
    }

    private void getMyParkShareConfigParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        // The windows belong to one space, named by the parkFloorId handed to this screen.
        map.put("parkFloorId", parkFloorId);
        mPresenter.getMyParkShareConfig(map);
    }

    /**
     * Sends the whole list of windows; type tells which change it was.
     */
    private void updateMyParkShareParams(List<BeanMyParkShareConfig.ShareTimesDTO> shareTimes, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        map.put("parkFloorId", parkFloorId);
        // Gson turns the list into one JSON array string, so the server gets the full set of
        // windows each time rather than a single change.
        map.put("shareTimes", new Gson().toJson(shareTimes));
        mPresenter.updateMyParkShare(map, type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // A fresh sheet is made on every tap, and its confirm callback receives the window
                // built in the sheet.
                mBottomSheet = new BaseFullBottomSheetFragment();
                mBottomSheet.setOnNegClick(new BaseFullBottomSheetFragment.OnNegClick() {
                    @Override
                    public void onClick(BeanMyParkShareConfig.ShareTimesDTO dto) {
                        // Copying leaves the adapter's list untouched; the new window appears only
                        // after the server saves it and the list reloads.
                        List<BeanMyParkShareConfig.ShareTimesDTO> list = new ArrayList<>(mAdapter.getData());
                        list.add(dto);
                        updateMyParkShareParams(list, "add");
                    }
                });
                mBottomSheet.show(getSupportFragmentManager(), "share_time");
                break;
        }
    }

    @Override
    public void returnGetMyParkShareConfig(BeanMyParkShareConfig beanMyParkShareConfig) {
        if (beanMyParkShareConfig.getShareTimes() == null) {
            // A missing list of windows shows as an empty list.
            mAdapter.setList(new ArrayList<>());
        } else {
            mAdapter.setList(beanMyParkShareConfig.getShareTimes());
        }
    }

    @Override
    public void returnUpdateMyParkShare(String type) {
        switch (type) {
            case "add":
                // Only an add closes the sheet, since switch and delete do not open it.
                mBottomSheet.dismiss();
                ToastUtil.show("添加成功");
                break;
            case "switch":
                ToastUtil.show("设置成功");
                break;
            case "delete":
                ToastUtil.show("删除成功");
                break;
        }
        // Each successful save, whatever its type, reloads the list from the server.
        getMyParkShareConfigParams();
    }

    @Override
    public void deleted(int clickPos) {
        List<BeanMyParkShareConfig.ShareTimesDTO> list = new ArrayList<>(mAdapter.getData());
        // clickPos indexes the adapter's list, so removing it from the copy drops that window;
        // position 1 of three leaves the first and third.
        list.remove(clickPos);
        updateMyParkShareParams(list, "delete");
    }

    @Override
    public void itemClick(int clickPos) {
    }

    /**
     * The tapped window is copied with its switch flipped, so the list keeps the saved state until
     * the server has taken the change.
     */
    @Override
    public void switchClick(int clickPos) {
        List<BeanMyParkShareConfig.ShareTimesDTO> list = new ArrayList<>(mAdapter.getData());
        BeanMyParkShareConfig.ShareTimesDTO old = list.get(clickPos);
        BeanMyParkShareConfig.ShareTimesDTO dto = new BeanMyParkShareConfig.ShareTimesDTO();
        dto.setStartTime(old.getStartTime());
        dto.setEndTime(old.getEndTime());
        dto.setWeeks(old.getWeeks());
        // Flips the flag: "0" becomes "1", and any other value, including null, becomes "0".
        dto.setIsEnable("0".equals(old.getIsEnable()) ? "1" : "0");
        dto.setIsCustom(old.getIsCustom());
        dto.setStartDate(old.getStartDate());
        dto.setEndDate(old.getEndDate());
        // The copy replaces the tapped window only in the list sent, not in the adapter.
        list.set(clickPos, dto);
        updateMyParkShareParams(list, "switch");
    }
}
