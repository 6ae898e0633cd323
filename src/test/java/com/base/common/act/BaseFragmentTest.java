/*
 * Hosts a small page in a Robolectric activity and checks what BaseFragment builds for it. The
 * presenter must also hold the host activity and a non-null user with no id, and the layout
 * resource must come back as a LineCommonBinding. A second test covers TUtil.getT, which the
 * assertions expect to return null for a class without type arguments, an index past the last
 * argument or an interface argument.
 */
package com.base.common.act;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.base.common.R;
import com.base.common.act.base.BaseModel;
import com.base.common.act.base.BasePresenter;
import com.base.common.act.base.BaseView;
import com.base.common.databinding.LineCommonBinding;
import com.base.common.utils.TUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Presenter and model come from the page's type arguments; setVM wires them before init. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
    public static class PagePresenter extends BasePresenter<BaseView, PageModel> {
    }

    public static class PageModel implements BaseModel {
    }

    /**
     * Type argument 0 is the presenter class and 1 the model class, the indexes the second test
     * passes to TUtil.getT.
     */
    public static class Page extends BaseFragment<PagePresenter, PageModel> {
        boolean presenterReadyInInit;

        @Override
        protected int getLayoutResource() {
            return R.layout.line_common;
        }

        @Override
        protected void initPresenter() {
            mPresenter.setVM(this, mModel);
        }

        @Override
        protected void init(Bundle savedInstanceState) {
            // Captured inside init, so the flag proves initPresenter already ran and set the view
            // and a user.
            presenterReadyInInit = mPresenter.mView == this && mPresenter.mUser != null;
        }
    }

    @Test
    public void fragmentResolvesPresenterAndModelAndBindsLayout() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // commitNow runs the transaction at once, so the fragment's view and its setup exist when
        // the assertions below run.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertTrue(page.mPresenter instanceof PagePresenter);
        assertTrue(page.mModel instanceof PageModel);
        assertSame(page.mModel, page.mPresenter.mModel);
        assertSame(activity, page.mPresenter.mActivity);
        assertTrue(page.presenterReadyInInit);
        assertTrue(page.mRootBinding instanceof LineCommonBinding);
        // nobody signed in: an empty user, not null
        assertNull(page.mPresenter.mUser.getUserId());
    }

    @Test
    public void rawOrAbstractTypeArgumentsGiveNull() {
        assertNull(TUtil.getT(new Object(), 0));
        assertNotNull(TUtil.getT(new Page(), 1));
        // Page has two type arguments, so index 2 is past the end.
        assertNull(TUtil.getT(new Page(), 2));
        // BaseView is an interface: it cannot be instantiated
        assertNull(TUtil.getT(new PagePresenter(), 0));
    }
}
