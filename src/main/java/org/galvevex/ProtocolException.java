package org.galvevex;

/**
 * A record could not be written to or read from a Protocol or JSON.
 */
public class ProtocolException extends Exception {

    public ProtocolException(Exception cause) {
        super(cause);
    }
}
