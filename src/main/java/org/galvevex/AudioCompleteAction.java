package org.galvevex;

/**
 * Hides loading when the stream completes.
 */
class AudioCompleteAction implements hqo {
    final AudioListPresenter presenter;

    AudioCompleteAction(AudioListPresenter audioListPresenter) {
        presenter = audioListPresenter;
    }

    @Override
    public void z() {
        this.presenter.view.hideLoading();
    }
}
