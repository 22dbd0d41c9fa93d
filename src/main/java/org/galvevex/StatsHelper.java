package org.galvevex;

import android.content.Context;

// Analytics stand-in that sends nothing.
public class StatsHelper {

    public static void start(Context context) {
    }
}
