/*
 * Shows one help article. initEventAndData sends one map holding only articleId to two presenter
 * calls: one loads the article and one records a hit. The loaded reply fills the title, time and
 * body. The hit is sent whether or not the article loads.
 */
package com.torvalio.sdzh.act.mine.help;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.common.Config;
import com.base.common.act.BaseActivity;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanArticleDetail;
import com.torvalio.sdzh.c.HelpCenterDetailContract;
import com.torvalio.sdzh.databinding.ActivityHelpCenterDetailBinding;
import com.torvalio.sdzh.m.MainModel;
import com.torvalio.sdzh.p.HelpCenterDetailPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * One help article, opened from the help centre list and the device screens' help links with the
 * int extra articleId. Opening it loads the article and counts one hit.
 */
@Route(path = Config.HelpCenterDetail)
public class HelpCenterDetailActivity extends BaseActivity<HelpCenterDetailPresenter, MainModel> implements HelpCenterDetailContract.View {
    ActivityHelpCenterDetailBinding mBinding;

    /**
     * An int extra filled by ARouter. If the extra is missing the field stays 0, and 0 is then
     * sent as the id.
     */
    @Autowired
    int articleId;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_help_center_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBinding = (ActivityHelpCenterDetailBinding) mRootBinding;
        setBarTitle("帮助中心");
        setBackNavigation();

        // Both requests share this one map, and it holds no user id, only articleId.
        Map<String, Object> map = new HashMap<>();
        map.put("articleId", articleId);
        mPresenter.getArticleDetail(map);
        // The hit is sent at the same moment as the detail request, whatever that request returns.
        mPresenter.setArticleHits(map);
    }

    @Override
    public void returnArticleDetail(BeanArticleDetail articleDetail) {
        // A null reply leaves the layout's initial texts as they are.
        if (articleDetail == null) {
            return;
        }
        mBinding.tvTitle.setText(articleDetail.getTitle());
        mBinding.tvTime.setText(articleDetail.getCreateTime());
        mBinding.tvContent.setText(articleDetail.getContent());
    }
}
