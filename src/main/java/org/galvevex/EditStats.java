package org.galvevex;

// Analytics stand-in that sends nothing.
public class EditStats {

    public static void recordHome() {
    }

    public static void recordEdit() {
    }

    public static void recordDraw() {
    }

    public static void recordBack() {
    }

    public static void recordSave() {
    }

    public static void recordClose() {
    }
}
