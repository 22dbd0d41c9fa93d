/*
 * Adds show and hide calls for a loading indicator to the base view contract.
 */
package org.galvevex;

public interface LoadingView extends MvpView{

    void showLoading();

    void hideLoading();

}
