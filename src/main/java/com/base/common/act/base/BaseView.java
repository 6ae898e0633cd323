/*
 * Callbacks a screen implements to show loading, empty, error and main content states.
 */
package com.base.common.act.base;

public interface BaseView {

    void showLoading();

    void showLoading(String loadingText);

    void stopLoading();

    void showNoData();

    void showError();

    void showError(String error);

    void stateMain();

    void resetData();
}
