package org.galvevex;

/**
 * Assumes the view is set. A fetch that finishes after detachView meets a null view.
 */
class FetchSubscriber extends hpw<String> {
    final FetchPresenter presenter;

    FetchSubscriber(FetchPresenter fetchPresenter) {
        presenter = fetchPresenter;
    }

    @Override
    public void z() {
        this.presenter.view.showLoading();
    }

    @Override
    public void z(String s) {
        presenter.view.showData(s);
    }

    @Override
    public void z(Throwable throwable) {
        presenter.view.showError(throwable.getMessage());
    }
}
