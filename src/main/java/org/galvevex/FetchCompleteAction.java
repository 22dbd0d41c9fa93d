package org.galvevex;

/**
 * Hides loading on the view when it runs.
 */
class FetchCompleteAction implements hqo {
    final FetchPresenter presenter;

    FetchCompleteAction(FetchPresenter fetchPresenter) {
        presenter = fetchPresenter;
    }

    @Override
    public void z() {
        this.presenter.view.hideLoading();
    }
}
