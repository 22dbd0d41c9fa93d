package org.galvevex;

// Analytics stand-in that sends nothing.
public class ClickTracker {

    public static void track(String id) {
    }
}
