/*
 * Shuts the wrapped pool down when the wrapper is garbage collected, letting idle workers exit.
 */
package org.galvevex;

import java.util.concurrent.ExecutorService;

class FinalizingExecutorService extends DelegatingExecutorService {
    FinalizingExecutorService(ExecutorService service) {
        super(service);
    }

    protected void finalize() {
        shutdown();
    }
}
