package org.galvevex;

import android.os.Looper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waiting in tests on work that ends on the main looper: idle it, or idle it until a check holds
 * (30 s at most).
 */
final class Waits {
    interface Check {
        boolean done();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(Check check) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!check.done()) {
            idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }
}
