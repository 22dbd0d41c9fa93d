package org.galvevex;

import org.json.JSONObject;

/**
 * The header struct in Envelope's field 1. No code reads any of its fields, so it holds none:
 * reading skips every field it finds.
 */
public class Record implements ProtoMessage {

    private static final StructName STRUCT_DESC = new StructName("");

    public Record() {
    }

    @Override
    public void writeTo(Protocol ostream) throws ProtocolException {
        ostream.writeStructBegin(STRUCT_DESC);
        ostream.writeFieldStop();
        ostream.writeStructEnd();
    }

    @Override
    public void readFrom(Protocol istream) throws ProtocolException {
        istream.readStructBegin();
        while (true) {
            FieldDescriptor field = istream.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            ProtocolUtil.skip(istream, field.type);
            istream.readFieldEnd();
        }
        istream.readStructEnd();
    }

    @Override
    public void writeJson(JSONObject msg) throws ProtocolException {
    }

    @Override
    public void readJson(JSONObject msg) throws ProtocolException {
    }

    public boolean isSameAs(Record item) {
        return item != null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Record && isSameAs((Record) obj);
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
