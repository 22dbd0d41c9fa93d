package org.galvevex;

/**
 * Binary field-tagged encoding of the records. A struct is a run of fields, each a FieldDescriptor
 * followed by its value, ended by a field of type 0. Type codes: 2 bool, 8 int, 10 long, 11 string,
 * 12 struct, 13 map, 15 list.
 */
public abstract class Protocol {

    public abstract void writeStructBegin(StructName struct) throws ProtocolException;

    public abstract void writeStructEnd() throws ProtocolException;

    public abstract void writeFieldBegin(FieldDescriptor field) throws ProtocolException;

    public abstract void writeFieldEnd() throws ProtocolException;

    public abstract void writeFieldStop() throws ProtocolException;

    public abstract void writeListBegin(ListHeader list) throws ProtocolException;

    public abstract void writeListEnd() throws ProtocolException;

    public abstract void writeMapBegin(MapHeader map) throws ProtocolException;

    public abstract void writeMapEnd() throws ProtocolException;

    public abstract void writeBool(boolean b) throws ProtocolException;

    public abstract void writeI32(int i) throws ProtocolException;

    public abstract void writeI64(long l) throws ProtocolException;

    public abstract void writeString(String s) throws ProtocolException;

    public abstract StructName readStructBegin() throws ProtocolException;

    public abstract void readStructEnd() throws ProtocolException;

    public abstract FieldDescriptor readFieldBegin() throws ProtocolException;

    public abstract void readFieldEnd() throws ProtocolException;

    public abstract ListHeader readListBegin() throws ProtocolException;

    public abstract void readListEnd() throws ProtocolException;

    public abstract MapHeader readMapBegin() throws ProtocolException;

    public abstract void readMapEnd() throws ProtocolException;

    public abstract boolean readBool() throws ProtocolException;

    public abstract int readI32() throws ProtocolException;

    public abstract long readI64() throws ProtocolException;

    public abstract String readString() throws ProtocolException;

    // Other names some records use for the same operations.

    public void writeInt(int i) throws ProtocolException {
        writeI32(i);
    }

    public void writeLong(long l) throws ProtocolException {
        writeI64(l);
    }

    public int readInt() throws ProtocolException {
        return readI32();
    }

    public long readLong() throws ProtocolException {
        return readI64();
    }

    public void write(StructName struct) throws ProtocolException {
        writeStructBegin(struct);
    }

    public void write(FieldDescriptor field) throws ProtocolException {
        writeFieldBegin(field);
    }

    public void write(ListHeader list) throws ProtocolException {
        writeListBegin(list);
    }

    public void write(int i) throws ProtocolException {
        writeI32(i);
    }

    public void write(long l) throws ProtocolException {
        writeI64(l);
    }
}
