package org.galvevex;

/**
 * Hides loading on error and drops the throwable.
 */
class AudioErrorHandler implements hqp<Throwable> {
    final AudioListPresenter presenter;

    AudioErrorHandler(AudioListPresenter audioListPresenter) {
        presenter = audioListPresenter;
    }

    @Override
    public void z(Throwable throwable) {
        this.presenter.view.hideLoading();
    }
}
