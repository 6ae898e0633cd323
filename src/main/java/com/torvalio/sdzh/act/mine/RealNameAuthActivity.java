/*
 * Collects a user's real-name verification: a photo of the ID card front picked with
 * PictureSelector, the ID number, name, address, sex, phone and SMS code. A tap on the card image
 * checks storage and camera permissions first. If they are missing it requests them, and
 * onRequestPermissionsResult opens the picker once they are granted. The picked path is kept in
 * cardImgPath. Submit validates the fields locally and uploads the photo through the presenter.
 * Only when returnUploadImg delivers the server's image URL does realNameSubmitParams read the
 * form and send the verification, so field values are read at that later moment, not at tap time.
 */
package com.torvalio.sdzh.act.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.act.BaseActivity;
import com.base.common.headerimg.GlideEngine;
import com.base.common.http.HttpConfig;
import com.base.common.utils.CardUtil;
import com.base.common.utils.GlideUtils;
import com.base.common.utils.MobileUtil;
import com.base.common.utils.ScaleUtil;
import com.base.common.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanUploadImg;
import com.torvalio.sdzh.c.RealNameAuthContract;
import com.torvalio.sdzh.databinding.ActivityRealNameAuthBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.RealNameAuthPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/blog/real_name_auth")
public class RealNameAuthActivity extends BaseActivity<RealNameAuthPresenter, MainModel> implements RealNameAuthContract.View, View.OnClickListener {
    ActivityRealNameAuthBinding mBinding;

    /**
     * Built once in initEventAndData and handed to every picker that initHeaderImg opens.
     */
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    /**
     * Stays null until the picker returns a photo, and submit stops with a toast while it is
     * empty. A cancelled pick leaves the previous value in place.
     */
    private String cardImgPath;

    /**
     * Passed to requestPermissions. onRequestPermissionsResult never compares it, so any
     * permission result is handled the same way.
     */
    private static final int REQUEST_CODE_CAMERA = 101;
    /**
     * All three must be granted before the picker opens, because one denied entry in the result
     * stops the flow.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The cast holds because getLayoutResource returns the layout this binding class is
        // generated for.
        mBinding = (ActivityRealNameAuthBinding) mRootBinding;

        {
            mWindowAnimationStyle = new PictureWindowAnimationStyle();
            mWindowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        }

        setBarTitle("实名认证");
        setBackNavigation();

        mBinding.ivCardImg.setOnClickListener(this);
        mBinding.btnVerifyCode.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);
        mBinding.tvUserAgreement.setOnClickListener(this);
    }

    public void initHeaderImg() {
        // Opens a single-select gallery with a camera button. Images at or above 100 KB are
        // compressed at quality 80. isReturnEmpty(false) keeps the callback from firing on an
        // empty selection, so onResult always gets at least one item.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义动画
                .maxSelectNum(1)     //最大选择数量
                .isReturnEmpty(false)       //未选择时不返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(PictureConfig.SINGLE)//单选
                .isSingleDirectReturn(true) //单选模式下直接返回
                .isPreviewImage(true)       //点击相册是否进入预览
                .isCamera(true)         //是否显示拍照按钮
                .isZoomAnim(true)        //缩放动画
                .isCompress(true)   // 是否压缩
                .compressQuality(80)
                .synOrAsy(true)     // 同步true或异步false 压缩 默认同步
                .isGif(false)//是否显示gif图片
                .isPreviewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100) // 小于多少kb的图片不压缩
                .theme(R.style.picture_default_style)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first item is read, since maxSelectNum is 1. The same path
                        // later feeds the upload, and here it is also shown in the card image view
                        // as a preview.
                        cardImgPath = result.get(0).getRealPath();

                        GlideUtils.loadImageView(mActivity, cardImgPath, mBinding.ivCardImg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_card_img:
                // When any listed permission is missing, the picker is not opened here. It opens
                // later from onRequestPermissionsResult after the user grants the request.
                if (!checkPermission(permissions)) {
                    requestPermissions(permissions, REQUEST_CODE_CAMERA);
                } else {
                    initHeaderImg();
                }
                break;
            case R.id.btn_verifyCode:
                // The send-code button runs the same two phone checks that submit repeats later,
                // so a code is only requested for a number that passes MobileUtil.checkPhone.
                if (TextUtils.isEmpty(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                if (!MobileUtil.checkPhone(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                sendVerifyCodeParams();
                break;
            case R.id.btn_submit:
                // Checks run in order and the first failure shows its toast and returns. The ID
                // number's format is tested only after every field is known to be non-empty. An
                // empty ID therefore gets the "enter" message, and a filled but malformed one,
                // matching neither the 15- nor the 18-character check, gets the "correct number"
                // message.
                if (TextUtils.isEmpty(cardImgPath)) {
                    ToastUtil.show("请上传身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edIdcard.getText().toString())) {
                    ToastUtil.show("请输入身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edName.getText().toString())) {
                    ToastUtil.show("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edAddress.getText().toString())) {
                    ToastUtil.show("请输入地址");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                if (!MobileUtil.checkPhone(mBinding.edPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edVerifyCode.getText().toString())) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                if (!CardUtil.isIDCard15(mBinding.edIdcard.getText().toString()) && !CardUtil.isIDCard18(mBinding.edIdcard.getText().toString())) {
                    ToastUtil.show("请输入正确的身份证号码");
                    return;
                }
                // Submission begins with the image upload. The verification request itself goes
                // out only from returnUploadImg, after the server answers.
                uploadImgParams();
                break;
            case R.id.tv_userAgreement:
                ARouter.getInstance().build("/blog/user_agreement").navigation();
                break;
            default:
                // Only the four views registered in initEventAndData use this listener, so this
                // branch is reached only if another view is given it.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    private void sendVerifyCodeParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNo", mBinding.edPhone.getText().toString());
        mPresenter.sendVerifyCode(params);
    }

    private void uploadImgParams() {
        Map<String, String> params = new HashMap<>();
        // The picked file is sent as the string ScaleUtil builds from its path, tagged with
        // imgType "3" and the current authId from HttpConfig.
        params.put("imgUrl", ScaleUtil.path2StringAppendHeader(cardImgPath));
        params.put("imgType", "3");
        params.put("authId", HttpConfig.authId());
        mPresenter.uploadImg(params);
    }

    @Override
    public void returnUploadImg(BeanUploadImg beanUploadImg) {
        // The image URL returned by the server becomes idCardImg in the verification request.
        realNameSubmitParams(beanUploadImg.getImgUrl());
    }

    private void realNameSubmitParams(String idCardImg) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mPresenter.mUser.getUserId());
        params.put("idCardImg", idCardImg);
        params.put("address", mBinding.edAddress.getText().toString());
        params.put("realName", mBinding.edName.getText().toString());
        params.put("phoneNo", mBinding.edPhone.getText().toString());
        params.put("code", mBinding.edVerifyCode.getText().toString());
        // Sex is "1" when rbM is checked and "0" otherwise, including when neither button is
        // checked.
        params.put("sex", mBinding.rbM.isChecked() ? "1" : "0");
        params.put("cardNo", mBinding.edIdcard.getText().toString());
        mPresenter.getRealNameSubmit(params);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Any result other than PERMISSION_GRANTED stops with a toast, so a partial grant never
        // opens the picker. An empty grantResults passes this loop.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "需要相关权限才能正常使用", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // The picker opens only if CAMERA was among the requested permissions. This screen's
        // single request always includes it.
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.CAMERA)) {
                initHeaderImg();
                break;
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_real_name_auth;
    }
}
