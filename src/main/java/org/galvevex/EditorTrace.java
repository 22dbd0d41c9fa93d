package org.galvevex;

// Analytics stand-in that sends nothing.
public class EditorTrace {

    public static void markStart() {
    }

    public static void markReady() {
    }

    public static void markIdle() {
    }

    public static void markCommit() {
    }
}
