package com.base.refresh.resh.listener;

import com.base.refresh.resh.api.RefreshLayout;

/**
 * onRefresh after a pull down past the header (or autoRefresh); onLoadmore after a pull up past
 * the footer while more data may exist. The layout stays open until finishRefresh or
 * finishLoadmore.
 */
public interface OnRefreshLoadmoreListener {
    void onRefresh(RefreshLayout refreshlayout);

    void onLoadmore(RefreshLayout refreshlayout);
}
