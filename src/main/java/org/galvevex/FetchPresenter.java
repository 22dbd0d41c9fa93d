/*
 * Runs an HTTP fetch through FetchSource and reports the body, or an error message, to a FetchView
 * on the main thread through FetchSubscriber. detachView cancels a live subscription and then
 * clears the view.
 */
package org.galvevex;

import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FetchPresenter {

    private Subscription subscription;

    FetchView view;

    public void detachView(){

        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }

        view = null;
    }

    public void fetch(String url){
        fetch(url,null);
    }

    public void fetch(String url, Map<String,String> params){

        // The first subscribeOn puts the request on the io scheduler; the later
        // subscribeOn(mainThread) only decides where doOnSubscribe runs, so showLoading is called
        // on the main thread.
        subscription= Observable.create(new FetchSource(this,url,params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new FetchCompleteAction(this))
               .subscribeOn(AndroidSchedulers.mainThread())
               .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new FetchSubscriber(this));


    }

    public void setView(FetchView view) {
        this.view = view;
    }
}
