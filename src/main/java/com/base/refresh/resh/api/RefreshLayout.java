package com.base.refresh.resh.api;

/**
 * The layout a refresh or load-more callback comes from.
 */
public interface RefreshLayout {
}
