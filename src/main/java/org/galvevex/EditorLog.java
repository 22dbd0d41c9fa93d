package org.galvevex;

// Analytics stand-in that sends nothing.
public class EditorLog {

    public static void begin(String step) {
    }

    public static void step(String step) {
    }

    public static void tick() {
    }

    public static void end() {
    }

    public static void reset() {
    }
}
