package org.galvevex;

// Analytics stand-in that sends nothing.
public class Analytics {

    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event, String value) {
    }

    public void logEvent(String event, String label, String value) {
    }

    public void logAction(String action, String value) {
    }

    public void logValue(String key, String value) {
    }
}
