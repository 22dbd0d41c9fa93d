/*
 * Holds a name, an active flag and a count, and converts them to and from two forms: a JSONObject
 * keyed by each FieldDescriptor's getName(), and a Protocol stream of fields tagged with ids 1 to
 * 3. The name counts as present when it is non-null. Active and count record their presence in
 * presenceFlags, set through their setters, the constructor and both readers. Both writers emit
 * fields in id order. Both readers overwrite only the fields they find, so values set before a
 * read survive when the input omits them.
 */
package org.galvevex;

import org.json.JSONObject;

public class ItemSummary implements ProtoMessage {
    private static final StructName STRUCT_DESC = new StructName("");
    /**
     * Each descriptor pairs a field id with the type code that read requires before it accepts a
     * value: 11 for name, 2 for active and 8 for count.
     */
    public static final FieldDescriptor NAME_DESC = new FieldDescriptor(
            "58B67F064DEDA079E3C5F66A3CE4756E",
            (byte) 11,
            (short) 1,
            CipherKeys.getInstance());
    public static final FieldDescriptor ACTIVE_DESC = new FieldDescriptor(
            "1C048DA924192785D856CCA52D4E40AA",
            (byte) 2,
            (short) 2,
            CipherKeys.getInstance());
    public static final FieldDescriptor COUNT_DESC = new FieldDescriptor(
            "3A4053256F386282F43F2E55FF060F6F",
            (byte) 8,
            (short) 3,
            CipherKeys.getInstance());
    // Set flags for active (0) and count (1).
    private boolean[] presenceFlags = new boolean[2];
    private String name;
    private boolean active;
    private int count;

    public ItemSummary() {
    }

    @Override
    public boolean equals(Object obj) {
        // Any argument that is not an ItemSummary, including null, gives false without reaching
        // isContentEqual.
        return obj != null && obj instanceof ItemSummary ? isContentEqual((ItemSummary) obj) : false;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to the same value, so objects that isContentEqual finds equal
        // always share a hash code, whatever their fields hold.
        return 0;
    }

    /**
     * Marks active and count present, but name has no flag, so a null name here simply leaves it
     * absent and both writers omit it.
     */
    public ItemSummary(String name, boolean active, int count) {
        this();
        this.name = name;
        this.active = active;
        setActivePresent(true);
        this.count = count;
        setCountPresent(true);
    }

    public void setCountPresent(boolean present) {
        this.presenceFlags[1] = present;
    }

    public boolean isActive() {
        return this.active;
    }

    @Override
    public void writeToJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            // A null name adds no key at all. Active and count are always put, even when they were
            // never set, in which case they appear as false and 0.
            if (this.name != null) {
                String strName = this.name;
                json.put(NAME_DESC.getName(), strName);
            }
            Object activeValue = Boolean.valueOf(this.active);
            json.put(ACTIVE_DESC.getName(), activeValue);
            Object countValue = Integer.valueOf(this.count);
            json.put(COUNT_DESC.getName(), countValue);
        } catch (Exception e) {
            // Any failure during the puts reaches the caller wrapped in a ProtocolException.
            throw new ProtocolException(e);
        }
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        validate();
        // Fields go out in id order 1, 2, 3, and name is left out when it is null, so a reader
        // must cope with its absence.
        protocol.writeStructBegin(STRUCT_DESC);
        if (this.name != null) {
            protocol.writeFieldBegin(NAME_DESC);
            protocol.writeString(this.name);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(ACTIVE_DESC);
        protocol.writeBool(this.active);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(COUNT_DESC);
        protocol.writeI32(this.count);
        protocol.writeFieldEnd();
        // writeFieldStop comes before writeStructEnd, mirroring read, which ends its loop when
        // readFieldBegin reports type 0 and only then calls readStructEnd.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    public void setActivePresent(boolean present) {
        this.presenceFlags[0] = present;
    }

    /**
     * Assigns active and marks it present, with the same effect as setActive.
     */
    public void setFlagged(boolean value) {
        this.active = value;
        setActivePresent(true);
    }

    public boolean hasName() {
        return this.name != null;
    }

    public int getCount() {
        return this.count;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public void readFromJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            // A key missing from json leaves the current value untouched. When a value can't be
            // converted, optBoolean and optInt fall back to false and 0, and the presence flag is
            // still set in that case.
            if (json.has(NAME_DESC.getName())) {
                this.name = json.optString(NAME_DESC.getName());
            }
            if (json.has(ACTIVE_DESC.getName())) {
                this.active = json.optBoolean(ACTIVE_DESC.getName());
                setActivePresent(true);
            }
            if (json.has(COUNT_DESC.getName())) {
                this.count = json.optInt(COUNT_DESC.getName());
                setCountPresent(true);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public void setActive(boolean present) {
        this.active = present;
        setActivePresent(true);
    }

    @Override
    public void read(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        // Loops over fields until readFieldBegin returns type 0. Each field is dispatched on its
        // id, so the order of fields in the stream does not matter.
        while (true) {
            FieldDescriptor field = protocol.readFieldBegin();
            byte b = field.type;
            if (b == 0) {
                protocol.readStructEnd();
                validate();
                return;
            }
            switch (field.id) {
                case 1:
                    if (b != 11) {
                        // A known id that arrives with the wrong type code is skipped rather than
                        // read. This keeps the stream positioned at the next field, and the Java
                        // field keeps its old value.
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.name = protocol.readString();
                        break;
                    }
                case 2:
                    if (b != 2) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.active = protocol.readBool();
                        setActivePresent(true);
                        break;
                    }
                case 3:
                    if (b != 8) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.count = protocol.readI32();
                        setCountPresent(true);
                        break;
                    }
                default:
                    // Unknown ids are skipped too, so a stream carrying extra fields still reads.
                    ProtocolUtil.skip(protocol, b);
                    break;
            }
            // readFieldEnd runs after every field, whether it was read or skipped, before the next
            // readFieldBegin.
            protocol.readFieldEnd();
        }
    }

    public void validate() {
    }

    public boolean isContentEqual(ItemSummary other) {
        // Names match when both are null, or when both are non-null and equal. For example, null
        // against "a" makes the first test true and the second false, so the result is false.
        // Presence flags play no part, so an active never set equals an active explicitly set to
        // false.
        if (other == null) {
            return false;
        }
        boolean bHasName = hasName();
        boolean otherHasName = other.hasName();
        if ((bHasName || otherHasName) && !(bHasName && otherHasName && this.name.equals(other.name))) {
            return false;
        }
        if (this.active != other.active || this.count != other.count) {
            return false;
        }
        return true;
    }
}
