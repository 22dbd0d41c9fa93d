/*
 * Rx source that makes one blocking HTTP request through NetworkClient and emits the response body
 * as a single string, then completes. A non-successful status or an IOException becomes onError
 * with a short message, which FetchSubscriber shows in the view.
 */
package org.galvevex;

import java.io.IOException;
import java.util.Map;

import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;

class FetchSource implements Observable.OnSubscribe<String> {
    final FetchPresenter presenter;
    final Map params;
    final String url;

    FetchSource(FetchPresenter fetchPresenter, String str, Map map) {
        presenter = fetchPresenter;
        url = str;
        params = map;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        try {
            NetworkTypeUtil.getNetworkType();
            Response response = NetworkClient.request(this.url, this.params);
            if (response.isSuccessful()) {
                // OkHttp's string() reads the whole body and closes it; an IOException thrown
                // while reading goes to the catch below.
                subscriber.onNext(response.body().string());
                subscriber.onCompleted();
                return;
            }
            subscriber.onError(new Throwable("response is error"));
        } catch (IOException e) {
            e.printStackTrace();
            subscriber.onError(new Throwable("io exception"));
        }
    }
}
