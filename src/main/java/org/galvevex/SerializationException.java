package org.galvevex;

/**
 * A TextStickerData could not be written or read.
 */
public class SerializationException extends ProtocolException {

    public SerializationException(Exception cause) {
        super(cause);
    }
}
