/*
 * Delivers fetch results to the presenter's view: the body goes to showData, completion hides
 * loading, and an error shows its message.
 */
package org.galvevex;

import rx.Subscriber;

class FetchSubscriber extends Subscriber<String> {
    final FetchPresenter presenter;

    FetchSubscriber(FetchPresenter fetchPresenter) {
        presenter = fetchPresenter;
    }

    @Override
    public void onCompleted() {
        this.presenter.view.hideLoading();
    }

    @Override
    public void onNext(String s) {
        presenter.view.showData(s);
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.view.showError(throwable.getMessage());
    }
}
