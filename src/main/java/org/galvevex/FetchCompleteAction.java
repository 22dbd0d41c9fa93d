package org.galvevex;

import rx.functions.Action0;

/**
 * Shows loading on the view when the fetch is subscribed.
 */
class FetchCompleteAction implements Action0 {
    final FetchPresenter presenter;

    FetchCompleteAction(FetchPresenter fetchPresenter) {
        presenter = fetchPresenter;
    }

    @Override
    public void call() {
        this.presenter.view.showLoading();
    }
}
