package org.galvevex;

public class ImageFolderPresenter extends BasePresenter<FolderListView> {

    private ImageFolderLoader folderLoader = new ImageFolderLoader();

    /**
     * Kept so detachView can cancel a load that is still running.
     */
    private hpx subscription;

    public void loadFolders()
    {
        if(view != null){
            view.showLoading();
            // getFolders runs here on the calling thread, before any scheduler applies.
            subscription = hpl.z(folderLoader.getFolders())
                    .n(htz.n())
                    .z(hqa.z())
                    .z(new FolderListSubscriber(this),new FolderErrorHandler(this),new FolderCompleteAction(this));
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

}
