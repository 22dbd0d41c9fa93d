package org.galvevex;

// Analytics stand-in that sends nothing.
public class StepLog {

    public static void begin() {
    }

    public static void mark(String step) {
    }

    public static void note(String step) {
    }

    public static void end() {
    }
}
