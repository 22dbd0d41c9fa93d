/*
 * Presenter that loads gallery folders off the main thread and shows them in an attached
 * FolderListView. loadFolders does nothing without a view. Otherwise it shows loading and
 * subscribes: the list goes to FolderListSubscriber, and both error and completion go to handlers
 * that hide loading. The loader is kept across calls, so after one successful query later runs
 * reuse its cached folders.
 */
package org.galvevex;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageFolderPresenter extends BasePresenter<FolderListView> {

    private ImageFolderLoader folderLoader = new ImageFolderLoader();

    private Subscription subscription;

    public void loadFolders()
    {
        if(view != null){
            view.showLoading();
            // getFolders is deferred so it runs on the io scheduler when subscribed.
            subscription = Observable.defer(() -> Observable.just(folderLoader.getFolders()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FolderListSubscriber(this),new FolderErrorHandler(this),new FolderCompleteAction(this));
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // A subscription that has already finished is not unsubscribed again.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

}
