package org.galvevex;

// Analytics stand-in that sends nothing.
public class EventLoggerFactory {

    public static EventLogger forClass(Class<?> owner) {
        return new EventLogger();
    }
}
