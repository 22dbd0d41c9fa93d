package org.galvevex;

// Analytics stand-in that sends nothing.
public class DebugTrace {

    public static void begin() {
    }

    public static void end() {
    }
}
