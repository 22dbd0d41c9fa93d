package org.galvevex;

import java.util.ArrayList;

/**
 * Passes the audio list to the view, which must still be attached.
 */
class AudioListSubscriber implements hqp<ArrayList<ContentInfo>> {
    final AudioListPresenter presenter;

    AudioListSubscriber(AudioListPresenter audioListPresenter) {
        presenter = audioListPresenter;
    }

    @Override
    public void z(ArrayList<ContentInfo> audios) {
        ((AudioListView) this.presenter.view).showAudios(audios);
    }
}
