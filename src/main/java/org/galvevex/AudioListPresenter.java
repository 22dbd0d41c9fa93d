package org.galvevex;

public class AudioListPresenter extends BasePresenter<AudioListView> {

    private hpx subscription;

    private AudioFileLoader loader = new AudioFileLoader();
    /**
     * Directory scanning runs synchronously on the caller before the stream is built, so the
     * subscription only moves delivery.
     */
    public void loadAudios(){

        if (view != null) {
            view.showLoading();
            subscription = hpl.z(loader.loadDirectories(StringConstants2.PROJECTS_DIR)).n(htz.n())
                                .z(hqa.z())
                                .z(new AudioListSubscriber(this),
                                        new AudioErrorHandler(this),
                                        new AudioCompleteAction(this));
        }

    }

    @Override
    public void detachView() {
        super.detachView();

        // Unsubscribes even if already unsubscribed, unlike ImageFolderPresenter.
        if(subscription != null){
            subscription.unsubscribe();
        }
    }
}
