package org.galvevex;

// Analytics stand-in that sends nothing.
public class SessionTracker {

    public static void trackInit() {
    }

    public static void trackViewCreated() {
    }

    public static void trackDialog() {
    }

    public static void trackTextChange() {
    }

    public static void trackReset() {
    }
}
