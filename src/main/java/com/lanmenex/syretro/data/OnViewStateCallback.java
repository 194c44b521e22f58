package com.lanmenex.syretro.data;

/**
 * Receives the result of a repository or data source call as a ViewState.
 */
public interface OnViewStateCallback<T> {

    void onCallback(ViewState<T> viewState);
}
