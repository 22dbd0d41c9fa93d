package org.galvevex;

// Analytics stand-in that sends nothing.
public class EventLogger {
}
