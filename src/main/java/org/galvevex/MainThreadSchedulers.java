package org.galvevex;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class MainThreadSchedulers {

    private MainThreadSchedulers() {
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
