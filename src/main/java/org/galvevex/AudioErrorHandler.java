/*
 * Rx error callback for the audio scan; it only hides the loading indicator and does not pass the
 * throwable on.
 */
package org.galvevex;

import rx.functions.Action1;

class AudioErrorHandler implements Action1<Throwable> {
    final AudioListPresenter presenter;

    AudioErrorHandler(AudioListPresenter audioListPresenter) {
        presenter = audioListPresenter;
    }

    @Override
    public void call(Throwable throwable) {
        this.presenter.view.hideLoading();
    }
}
