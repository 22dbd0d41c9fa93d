/*
 * Base work unit: call runs on a pool thread, while the empty onStart, onSuccess and onFailure
 * hooks are posted to a Handler.
 */
package org.galvevex;

import java.util.concurrent.Callable;

public abstract class CallbackTask<T> implements Callable<T> {
    public final String className = getClass().getName();

    public void onSuccess(T result) {
    }

    public void onFailure(Throwable t) {
    }

    public void onStart() {
    }
}
