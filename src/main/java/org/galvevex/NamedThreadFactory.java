package org.galvevex;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the executor's threads, named after it: "name-1", "name-2", ...
 */
class NamedThreadFactory implements ThreadFactory {
    final CallbackExecutor owner;
    final String name;
    private final AtomicInteger count = new AtomicInteger();

    NamedThreadFactory(CallbackExecutor owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name + "-" + count.incrementAndGet());
    }
}
