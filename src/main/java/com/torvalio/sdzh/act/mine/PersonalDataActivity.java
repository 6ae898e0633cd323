/*
 * Shows the signed-in user's profile and offers permanent account deletion behind a confirm
 * dialog. The profile fields are read once from the presenter's mUser when the screen opens.
 * Choosing confirm only sends the deletion request. Local sign-out work happens in
 * returnLogOffAccount, which clears the stored user record, token and push alias and then restarts
 * the main route in a fresh task.
 */
package com.torvalio.sdzh.act.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.act.BaseActivity;
import com.base.common.room.RoomDB;
import com.base.common.sp.SpUtil;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.c.PersonalDataContract;
import com.torvalio.sdzh.databinding.ActivityPersonalDataBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.PersonalDataPresenter;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/blog/personal_data")
public class PersonalDataActivity extends BaseActivity<PersonalDataPresenter, MainModel> implements PersonalDataContract.View, View.OnClickListener {

    ActivityPersonalDataBinding mBinding;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityPersonalDataBinding) mRootBinding;
        setBarTitle("个人资料");
        setBackNavigation();
        mBinding.tvName.setText(mPresenter.mUser.getRealName());
        // A sex value of 0 shows female; any other value shows male.
        mBinding.tvSex.setText(mPresenter.mUser.getSex() == 0 ? "女" : "男");
        mBinding.tvAddress.setText(mPresenter.mUser.getAddress());
        // The ID card field is filled from getCarNo.
        mBinding.tvIdCard.setText(mPresenter.mUser.getCarNo());
        mBinding.tvPhone.setText(mPresenter.mUser.getPhone());
        mBinding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            // The dialog is the only way to the deletion request. The positive button sends it and
            // the negative button just closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

            // 设置dialog的标题
            builder.setTitle("提示");

            // 设置dialog的消息
            builder.setMessage("是否永久注销账户?");

            // 设置确定按钮和点击事件
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only sends the request; nothing is cleared locally until the success
                    // callback runs.
                    logOffAccountParams();
                }
            });
            // 设置取消按钮,什么都不需要做，直接让dialog消失就可以了
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setCancelable(false).show();
        }
    }

    /**
     * 注销账号
     */
    private void logOffAccountParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mPresenter.mUser.getUserId());
        mPresenter.logOffAccount(map);
    }

    @Override
    public void returnLogOffAccount() {
        // Removes the stored user record and empties the token before navigating, so the next
        // screen starts signed out.
        RoomDB.getInstance().getUserDbDao().delete();
        SpUtil.setToken("");
        // Removes the push alias for this device, passing the given sequence number.
        JPushInterface.deleteAlias(mContext,351926);
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so the user cannot go back
        // to screens from the deleted account.
        ARouter.getInstance().build("/blog/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }
}
