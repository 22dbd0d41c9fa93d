/*
 * Holds three optional strings and converts them to and from a JSONObject, keyed by each
 * descriptor's getName(), and a Protocol field stream with ids 1 to 3. A string is present exactly
 * when it is non-null: there are no presence flags, and both writers leave nulls out. The readers
 * assign only the fields they find, and isContentEqual treats two nulls as equal.
 */
package org.galvevex;

import org.json.JSONObject;

public class StringTriple implements ProtoMessage {
    private static final StructName STRUCT_DESC = new StructName("");
    /**
     * All three descriptors use type code 11, the code read requires before it accepts a value for
     * ids 1 to 3.
     */
    public static final FieldDescriptor FIRST_DESC = new FieldDescriptor(
            "6CF1E794101736960CA7A09566A4FAF7",
            (byte) 11,
            (short) 1,
            CipherKeys.getInstance());
    public static final FieldDescriptor SECOND_DESC = new FieldDescriptor(
            "E54723F8CE6C9EAD7C5D6CC471A92F88",
            (byte) 11,
            (short) 2,
            CipherKeys.getInstance());
    public static final FieldDescriptor THIRD_DESC = new FieldDescriptor(
            "A8696F08333AD8F47A0A0F7028B510D6",
            (byte) 11,
            (short) 3,
            CipherKeys.getInstance());
    private String first;
    private String second;
    private String third;

    @Override
    public boolean equals(Object obj) {
        // Any argument that is not a StringTriple, including null, gives false without reaching
        // isContentEqual.
        return obj != null && obj instanceof StringTriple ? isContentEqual((StringTriple) obj) : false;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to the same value, so objects that isContentEqual finds equal
        // always share a hash code.
        return 0;
    }

    public boolean hasThird() {
        return third != null;
    }

    /**
     * Passing null removes the value from both outputs, since presence means only non-null.
     */
    public void setSecond(String str) {
        this.second = str;
    }

    @Override
    public void writeToJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            // Each null field is skipped, so an all-null triple adds no keys to json.
            if (this.first != null) {
                String strFirst = this.first;
                json.put(FIRST_DESC.getName(), strFirst);
            }
            if (this.second != null) {
                String strSecond = this.second;
                json.put(SECOND_DESC.getName(), strSecond);
            }
            if (this.third != null) {
                String strThird = this.third;
                json.put(THIRD_DESC.getName(), strThird);
            }
        } catch (Exception e) {
            // Any failure during the puts reaches the caller wrapped in a ProtocolException.
            throw new ProtocolException(e);
        }
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        // Only non-null strings become fields. An all-null triple writes just the struct begin,
        // the field stop and the struct end.
        if (this.first != null) {
            protocol.writeFieldBegin(FIRST_DESC);
            protocol.writeString(this.first);
            protocol.writeFieldEnd();
        }
        if (this.second != null) {
            protocol.writeFieldBegin(SECOND_DESC);
            protocol.writeString(this.second);
            protocol.writeFieldEnd();
        }
        if (this.third != null) {
            protocol.writeFieldBegin(THIRD_DESC);
            protocol.writeString(this.third);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    public boolean hasSecond() {
        return this.second != null;
    }

    public void validate() {
    }

    public void setFirst(String str) {
        this.first = str;
    }

    @Override
    public void readFromJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            // Absent keys leave fields as they were. With org.json, optString turns a non-string
            // value into its string form, so a number 5 becomes "5".
            if (json.has(FIRST_DESC.getName())) {
                this.first = json.optString(FIRST_DESC.getName());
            }
            if (json.has(SECOND_DESC.getName())) {
                this.second = json.optString(SECOND_DESC.getName());
            }
            if (json.has(THIRD_DESC.getName())) {
                this.third = json.optString(THIRD_DESC.getName());
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void read(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        while (true) {
            FieldDescriptor field = protocol.readFieldBegin();
            byte b = field.type;
            if (b == 0) {
                // A type-0 field breaks out of the loop, and readStructEnd and validate then run
                // once, after it.
                break;
            }
            switch (field.id) {
                case 1:
                    // A known id arriving with another type code is skipped so the stream stays
                    // aligned on the next field, and the Java field keeps its value.
                    if (b != 11) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.first = protocol.readString();
                        break;
                    }
                case 2:
                    if (b != 11) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.second = protocol.readString();
                        break;
                    }
                case 3:
                    if (b != 11) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.third = protocol.readString();
                        break;
                    }
                default:
                    // Unknown ids are skipped, so a stream carrying extra fields still reads.
                    ProtocolUtil.skip(protocol, b);
                    break;
            }
            // Runs after every field, whether it was read or skipped.
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        validate();
    }

    public boolean hasFirst() {
        return this.first != null;
    }

    public boolean isContentEqual(StringTriple other) {
        // Each of the three fields passes when both sides are null or both hold equal strings. For
        // example, first "x" against "x", second null against null, and third "y" against null
        // fails only at the third test.
        if (other == null) {
            return false;
        }
        boolean bHasFirst = hasFirst();
        boolean otherHasFirst = other.hasFirst();
        if ((bHasFirst || otherHasFirst) && !(bHasFirst && otherHasFirst && this.first.equals(other.first))) {
            return false;
        }
        boolean bHasSecond = hasSecond();
        boolean otherHasSecond = other.hasSecond();
        if ((bHasSecond || otherHasSecond) && !(bHasSecond && otherHasSecond && this.second.equals(other.second))) {
            return false;
        }
        boolean bHasThird = hasThird();
        boolean otherHasThird = other.hasThird();
        if ((bHasThird || otherHasThird) && !(bHasThird && otherHasThird && this.third.equals(other.third))) {
            return false;
        }
        return true;
    }
}
