package org.galvevex;

// Analytics stand-in that sends nothing.
public class LoadTracker {

    public static void begin(String page) {
    }

    public static void update() {
    }

    public static void fail() {
    }
}
