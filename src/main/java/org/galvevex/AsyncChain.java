package org.galvevex;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;

/**
 * One value handed from a work scheduler to a delivery scheduler, over an rx Observable.
 */
public final class AsyncChain<T> {
    private final Observable<T> observable;

    private AsyncChain(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> AsyncChain<T> from(T value) {
        return new AsyncChain<T>(Observable.just(value));
    }

    public AsyncChain<T> workOn(Scheduler scheduler) {
        return new AsyncChain<T>(observable.subscribeOn(scheduler));
    }

    public AsyncChain<T> deliverOn(Scheduler scheduler) {
        return new AsyncChain<T>(observable.observeOn(scheduler));
    }

    public Subscription subscribe(final AsyncResultCallback<T> callback) {
        return observable.subscribe(new Action1<T>() {
            @Override
            public void call(T value) {
                callback.onResult(value);
            }
        });
    }
}
