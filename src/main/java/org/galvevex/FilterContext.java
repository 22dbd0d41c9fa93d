package org.galvevex;

import android.content.Context;

/**
 * Holds the application context for the filters, set once at start.
 */
public class FilterContext {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
