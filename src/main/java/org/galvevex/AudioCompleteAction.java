/*
 * Rx completion callback that hides the audio list presenter's loading indicator once the
 * directory scan finishes.
 */
package org.galvevex;

import rx.functions.Action0;

class AudioCompleteAction implements Action0 {
    final AudioListPresenter presenter;

    AudioCompleteAction(AudioListPresenter audioListPresenter) {
        presenter = audioListPresenter;
    }

    @Override
    public void call() {
        this.presenter.view.hideLoading();
    }
}
