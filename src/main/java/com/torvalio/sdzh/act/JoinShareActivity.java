/*
 * Lets the user apply to join sharing for a parking lot. The user picks a lot through a chooser
 * screen, attaches up to three photos, sets a date and submits. Each photo tap records which image
 * view was tapped and asks for storage and camera permissions if they are missing. It then opens a
 * single-image picker, whose result is stored in mapImg under a request field name and shown in
 * that view. Submitting requires a chosen lot and calls JoinSharePresenter.uploadImg once per
 * stored photo, after resetting the presenter's upload counter.
 */
package com.torvalio.sdzh.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.act.BaseActivity;
import com.base.common.headerimg.GlideEngine;
import com.base.common.http.HttpConfig;
import com.base.common.utils.GlideUtils;
import com.base.common.utils.ScaleUtil;
import com.base.common.utils.TimePickUtil;
import com.base.common.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanAuthCompanyList;
import com.torvalio.sdzh.c.JoinShareContract;
import com.torvalio.sdzh.databinding.ActivityJoinShareBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.JoinSharePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/blog/join_share")
public class JoinShareActivity extends BaseActivity<JoinSharePresenter, MainModel> implements JoinShareContract.View, View.OnClickListener {
    private static final int REQUEST_CODE_CAMERA = 101;
    /**
     * Storage read, storage write and camera are requested together in one request.
     */
    private String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    ActivityJoinShareBinding mBinding;
    /**
     * The chosen lot comes from the chooser's result; it stays null until then, and submit refuses
     * to run while it is null.
     */
    private BeanAuthCompanyList bean;

    /**
     * Id of the last tapped image view; the picker callback reads it to decide which field name
     * and view receive the photo.
     */
    private int clickID;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    /**
     * Maps a request field name (spaceImgUrl, contractImgUrl or otherImgUrl) to the chosen photo's
     * local path. Picking again for the same view replaces the path, and only views that got a
     * photo have an entry.
     */
    private Map<String, String> mapImg = new HashMap<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_join_share;
    }


    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityJoinShareBinding) mRootBinding;
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        // Picker windows slide up when they open and down when they close.
        mWindowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        setBarTitle("申请加入共享");
        setBackNavigation();
        mBinding.tvChoise.setOnClickListener(this);
        mBinding.ivCardImg.setOnClickListener(this);
        mBinding.ivContractImg.setOnClickListener(this);
        mBinding.ivSupplementImg.setOnClickListener(this);
        mBinding.tvOutTime.setOnClickListener(this);
        mBinding.btnSumbit.setOnClickListener(this);
    }

    @Override
    public ActivityJoinShareBinding getBinding() {
        return mBinding;
    }

    @Override
    public void onClick(View v) {
        // hideInput runs first, so the keyboard closes on any of these taps.
        hideInput();
        switch (v.getId()){
            case R.id.btn_sumbit :
                // Only the lot is checked here; missing photos or date do not block submission.
                if(bean==null){ ToastUtil.show("请选择停车场");return;}
                uploadImgParams();
                break;
            case R.id.iv_card_img:
            case R.id.iv_contract_img:
            case R.id.iv_supplement_img:
                // clickID must be set before the picker opens, because onResult reads it once the
                // user has chosen.
                clickID = v.getId();
                if(!checkPermission(permissions)){
                    // The result handler below does not check the request code.
                    requestPermissions(permissions, REQUEST_CODE_CAMERA);
                }else{
                    getPictureSelector();
                }
                break;
            case R.id.tv_choise:
                // Opens the lot chooser with request code 231, while onActivityResult matches on
                // result code 231.
                ARouter.getInstance().build("/blog/choise_lotparking").navigation(this, 231);
                break;
            case R.id.tv_out_time:
                TimePickUtil.pickDate(mContext, mBinding.tvOutTime);
                break;
        }
    }

    /**
     * Sends one upload per stored photo, each with the path converted by
     * ScaleUtil.path2StringAppendHeader, imgType 2, the authId, the chosen lot and the field name.
     * For example, with card and contract photos chosen, uploadImg runs twice, keyed spaceImgUrl
     * and contractImgUrl, in HashMap order. With no photos stored, no call is made. uploadCount is
     * set to 0 before the loop.
     */
    public void uploadImgParams(){
        mPresenter.uploadCount = 0;
        for (String key : mapImg.keySet()) {
            Map<String,String> map = new HashMap<>();
            map.put("imgUrl",ScaleUtil.path2StringAppendHeader(mapImg.get(key)));
            map.put("imgType","2");
            map.put("authId", HttpConfig.authId());
            mPresenter.uploadImg(map, bean, key);
        }

    }

    private void getPictureSelector(){
        // forResult with a listener delivers the selection to onResult below rather than to
        // onActivityResult.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)//是否显示微信头部样式
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                .maxSelectNum(1)//最大图片选择数量
                .isReturnEmpty(false)//未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//图片列表方向
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isSingleDirectReturn(true)//单选时是否立即返回
                .isPreviewImage(true)//是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isCompress(true)//是否压缩
                .compressQuality(80)// 图片压缩后输出质量
                .synOrAsy(true)//开启同步还是异步压缩模式
                .isGif(false)//是否显示gif图片
                .isPreviewEggs(false)//是否预览蛋
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .theme(R.style.picture_default_style)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String fieldName="";
                        ImageView ivImg = null;
                        switch (clickID){
                            case R.id.iv_card_img:
                                ivImg = mBinding.ivCardImg;
                                fieldName = "spaceImgUrl";
                                break;
                            case R.id.iv_contract_img:
                                ivImg = mBinding.ivContractImg;
                                fieldName = "contractImgUrl";
                                break;
                            case R.id.iv_supplement_img:
                                ivImg = mBinding.ivSupplementImg;
                                fieldName = "otherImgUrl";
                                break;
                        }
                        // Only the first selected item is used; its real path is stored for
                        // uploadImgParams and also loaded into the tapped view.
                        mapImg.put(fieldName,result.get(0).getRealPath());
                        GlideUtils.loadImageView(mActivity,result.get(0).getRealPath(),ivImg);
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The lot chooser answers result code 231 with the chosen binding under "bean".
        if (resultCode == 231 && data != null) {
            // A newly chosen lot replaces any earlier one, and its name is shown in the chooser
            // text view.
            bean = (BeanAuthCompanyList) data.getSerializableExtra("bean");
            mBinding.tvChoise.setText(bean.getLotName());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any grant result other than PERMISSION_GRANTED stops here with a toast.
        for (int result : grantResults) {
            if(result!=PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this,"需要相关权限才能正常使用",Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The picker opens once if CAMERA was among the requested permissions, and break stops it
        // from opening a second time.
        for (String permission : permissions) {
            if(permission.equals(Manifest.permission.CAMERA)){
                getPictureSelector();
                break;
            }
        }
    }
}
