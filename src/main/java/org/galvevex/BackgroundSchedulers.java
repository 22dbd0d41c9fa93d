package org.galvevex;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class BackgroundSchedulers {

    private BackgroundSchedulers() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
