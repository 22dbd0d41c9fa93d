/*
 * Rx success callback that passes the scanned list to the view's showAudios; the list is null when
 * the root folder is missing.
 */
package org.galvevex;

import java.util.ArrayList;

import rx.functions.Action1;

class AudioListSubscriber implements Action1<ArrayList<ContentInfo>> {
    final AudioListPresenter presenter;

    AudioListSubscriber(AudioListPresenter audioListPresenter) {
        presenter = audioListPresenter;
    }

    @Override
    public void call(ArrayList<ContentInfo> audios) {
        this.presenter.view.showAudios(audios);
    }
}
