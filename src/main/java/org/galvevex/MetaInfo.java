package org.galvevex;

import org.json.JSONObject;

/**
 * The nested struct in ProjectData's field 8. No code reads any of its fields, so it holds none:
 * reading skips every field it finds.
 */
public class MetaInfo implements ProtoMessage {

    private static final StructName STRUCT_DESC = new StructName("");

    public MetaInfo() {
    }

    @Override
    public void write(Protocol oprot) throws ProtocolException {
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(Protocol iprot) throws ProtocolException {
        iprot.readStructBegin();
        while (true) {
            FieldDescriptor field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            ProtocolUtil.skip(iprot, field.type);
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void toJson(JSONObject json) throws ProtocolException {
    }

    @Override
    public void fromJson(JSONObject json) throws ProtocolException {
    }

    public boolean sameAs(MetaInfo other) {
        return other != null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MetaInfo && sameAs((MetaInfo) other);
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
