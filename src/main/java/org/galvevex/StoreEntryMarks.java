package org.galvevex;

// Analytics stand-in that sends nothing.
public class StoreEntryMarks {

    public static void mark(String entry) {
    }

    public static void clear(String entry) {
    }
}
