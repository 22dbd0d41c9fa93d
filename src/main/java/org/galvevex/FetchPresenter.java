package org.galvevex;

import java.util.Map;

/**
 * Fetches a URL off the main thread and reports loading, data or an error to its FetchView.
 */
public class FetchPresenter {

    private hpx subscription;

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

    /**
     * Each call replaces the stored subscription, so detachView only cancels the latest fetch.
     */
    public void fetch(String url, Map<String,String> params){

        subscription= hpl.z(new FetchSource(this,url,params))
                .n(htz.n())
                .z(new FetchCompleteAction(this))
               .n(hqa.z())
               .z(hqa.z())
         .n(new FetchSubscriber(this));


    }

    public void setView(FetchView view) {
        this.view = view;
    }
}
