package org.galvevex;

import org.json.JSONObject;

/**
 * A record that writes itself to and reads itself from a Protocol and a JSONObject. The record
 * classes name these operations in different ways; each class implements one name for each
 * operation, and the other names throw UnsupportedOperationException.
 */
public interface ProtoMessage {

    default void write(Protocol protocol) throws ProtocolException {
        throw new UnsupportedOperationException("write");
    }

    default void read(Protocol protocol) throws ProtocolException {
        throw new UnsupportedOperationException("read");
    }

    default void writeTo(Protocol protocol) throws ProtocolException {
        throw new UnsupportedOperationException("writeTo");
    }

    default void readFrom(Protocol protocol) throws ProtocolException {
        throw new UnsupportedOperationException("readFrom");
    }

    default void writeProto(Protocol protocol) throws ProtocolException {
        throw new UnsupportedOperationException("writeProto");
    }

    default void readProto(Protocol protocol) throws ProtocolException {
        throw new UnsupportedOperationException("readProto");
    }

    default void writeToStream(Protocol protocol) throws ProtocolException {
        throw new UnsupportedOperationException("writeToStream");
    }

    default void readFromStream(Protocol protocol) throws ProtocolException {
        throw new UnsupportedOperationException("readFromStream");
    }

    default void toJson(JSONObject json) throws ProtocolException {
        throw new UnsupportedOperationException("toJson");
    }

    default void fromJson(JSONObject json) throws ProtocolException {
        throw new UnsupportedOperationException("fromJson");
    }

    default void writeJson(JSONObject json) throws ProtocolException {
        throw new UnsupportedOperationException("writeJson");
    }

    default void readJson(JSONObject json) throws ProtocolException {
        throw new UnsupportedOperationException("readJson");
    }

    default void writeToJson(JSONObject json) throws ProtocolException {
        throw new UnsupportedOperationException("writeToJson");
    }

    default void readFromJson(JSONObject json) throws ProtocolException {
        throw new UnsupportedOperationException("readFromJson");
    }
}
