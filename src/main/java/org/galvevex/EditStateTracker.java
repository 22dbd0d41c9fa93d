package org.galvevex;

// Analytics stand-in that sends nothing.
public class EditStateTracker {

    public static void mark(String state) {
    }

    public static void pause() {
    }

    public static void resume() {
    }

    public static void reset() {
    }
}
