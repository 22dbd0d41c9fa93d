package org.galvevex;

// Analytics stand-in that sends nothing.
public class DebugLog {

    public static void log(String message) {
    }

    public static void info(String message) {
    }

    public static void note(String message) {
    }
}
