package org.galvevex;

// Analytics stand-in that sends nothing.
public class EventTracker {

    public static void start() {
    }

    public static void stop(String page) {
    }

    public static void pause(String page) {
    }

    public static void resume() {
    }
}
