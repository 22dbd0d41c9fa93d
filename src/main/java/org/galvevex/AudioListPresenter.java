/*
 * Presenter that runs the project directory scan off the main thread and hands the resulting list
 * to an attached AudioListView. loadAudios shows loading and subscribes with three callbacks: the
 * list goes to showAudios, and both error and completion hide loading. detachView clears the view
 * and cancels any subscription made.
 */
package org.galvevex;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AudioListPresenter extends BasePresenter<AudioListView> {

    private Subscription subscription;

    private AudioFileLoader loader = new AudioFileLoader();
    /**
     * Directory scanning is deferred until subscription, so it runs on the io scheduler and
     * results are delivered on the main thread.
     */
    public void loadAudios(){

        // With no attached view nothing is loaded and no subscription is made.
        if (view != null) {
            view.showLoading();
            subscription = Observable.defer(() -> Observable.just(loader.loadDirectories(StringConstants2.PROJECTS_DIR))).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new AudioListSubscriber(this),
                                        new AudioErrorHandler(this),
                                        new AudioCompleteAction(this));
        }

    }

    @Override
    public void detachView() {
        super.detachView();

        // Unsubscribing a subscription that already finished has no effect in RxJava.
        if(subscription != null){
            subscription.unsubscribe();
        }
    }
}
