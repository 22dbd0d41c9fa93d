package org.galvevex;

// Analytics stand-in that sends nothing.
public class StatsLogger {

    public static void logOpen() {
    }

    public static void logRefresh() {
    }

    public static void logTab(String tab) {
    }

    public static void logToggle() {
    }

    public static void logEffect(String effect) {
    }
}
