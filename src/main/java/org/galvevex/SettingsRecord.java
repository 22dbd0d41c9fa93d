/*
 * Holds four optional strings under field ids 1, 2, 10 and 20 and converts them to and from a
 * Protocol field stream and a JSONObject, with a getter and setter for each. readFrom and fromJson
 * fill the fields present in their input, writeTo and toJson emit only non-null fields in
 * ascending id order, and the static FieldDescriptor constants give both paths the same ids, type
 * code 11 and JSON key names. A null field means absent, and equality treats two absent fields as
 * matching.
 */
package org.galvevex;

import org.json.JSONObject;

public class SettingsRecord implements ProtoMessage {
    public static final FieldDescriptor ID_ONE;
    public static final FieldDescriptor ID_TEN;
    public static final FieldDescriptor ID_TWENTY;
    public static final FieldDescriptor ID_TWO;
    private static final StructName emptyKey;
    /**
     * All four fields start null; null is the only absence marker, read by the has methods,
     * writeTo and toJson.
     */
    private String firstValue;
    private String secondValue;
    private String tenthValue;
    private String twentiethValue;

    static {
        emptyKey = new StructName("");
        // Type code 11 in each descriptor is the one readFrom checks before readString; ids 1, 2,
        // 10 and 20 are what writeTo emits and readFrom's switch matches.
        ID_ONE = new FieldDescriptor("2D7C40B095AAE1FE17C23877B8319462", (byte) 11, (short) 1, CipherContext.getInstance());
        ID_TWO = new FieldDescriptor("72FBF45732ED2D21AEC04816BA30C508", (byte) 11, (short) 2, CipherContext.getInstance());
        ID_TEN = new FieldDescriptor("6EEC902D3D7F61F9BD783FF296AE47B9", (byte) 11, (short) 10, CipherContext.getInstance());
        ID_TWENTY = new FieldDescriptor("E8542CCDB0099AC3B68F146D2ABB73CA", (byte) 11, (short) 20, CipherContext.getInstance());
    }

    /**
     * A null return means field 10 is absent, the same state in which hasTenthValue reports false.
     */
    public String getTenthValue() {
        return this.tenthValue;
    }

    public void setTenthValue(String pTenthValue) {
        this.tenthValue = pTenthValue;
    }

    public String getTwentiethValue() {
        return this.twentiethValue;
    }

    /**
     * Passing null makes field 20 absent again, so writeTo and toJson leave it out.
     */
    public void setTwentiethValue(String pTwentiethValue) {
        this.twentiethValue = pTwentiethValue;
    }

    public String getSecondValue() {
        return this.secondValue;
    }

    public void setSecondValue(String pSecondValue) {
        this.secondValue = pSecondValue;
    }

    public String getFirstValue() {
        return this.firstValue;
    }

    public void setFirstValue(String pFirstValue) {
        this.firstValue = pFirstValue;
    }

    @Override
    public boolean equals(Object pObj) {
        boolean result = true;
        // Subclass instances are accepted too; the decision rests entirely on sameFields.
        if (pObj == null || !(pObj instanceof SettingsRecord)) {
            result = false;
        } else {
            result = sameFields((SettingsRecord) pObj);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Every record hashes to 0, which stays consistent with equals for any pair it reports
        // equal.
        return 0;
    }

    public boolean hasFirstValue() {
        return this.firstValue != null;
    }

    public boolean hasSecondValue() {
        return this.secondValue != null;
    }

    public boolean hasTenthValue() {
        return this.tenthValue != null;
    }

    public boolean hasTwentiethValue() {
        return this.twentiethValue != null;
    }

    public void validate() {
    }

    /**
     * Walks ids 1, 2, 10, 20 in order and stops at the first field where one side has a value and
     * the other lacks it, or the values differ. For example first "a", tenth "x" against first
     * "a", tenth "y" matches at ids 1 and 2 and fails at 10, so id 20 is never looked at.
     */
    public boolean sameFields(SettingsRecord pRec) {
        boolean result = true;
        if (pRec == null) {
            result = false;
        } else {
            boolean myHas = hasFirstValue();
            boolean yourHas = pRec.hasFirstValue();
            boolean theyre = false;
            if (!(myHas || yourHas)) {
                theyre = true;
            }
            // String.equals runs only when both values are non-null, so an absent field on either
            // side cannot cause a NullPointerException.
            if (myHas && yourHas && this.firstValue.equals(pRec.firstValue)) {
                theyre = true;
            }
            if (theyre) {
                boolean theyre2;
                myHas = hasSecondValue();
                yourHas = pRec.hasSecondValue();
                theyre2 = false;
                if (!(myHas || yourHas)) {
                    theyre2 = true;
                }
                if (myHas && yourHas && this.secondValue.equals(pRec.secondValue)) {
                    theyre2 = true;
                }
                if (theyre2) {
                    boolean theyre3;
                    myHas = hasTenthValue();
                    yourHas = pRec.hasTenthValue();
                    theyre3 = false;
                    if (!(myHas || yourHas)) {
                        theyre3 = true;
                    }
                    if (myHas && yourHas && this.tenthValue.equals(pRec.tenthValue)) {
                        theyre3 = true;
                    }
                    if (theyre3) {
                        myHas = hasTwentiethValue();
                        yourHas = pRec.hasTwentiethValue();
                        // theyre is reused for the last field; only this test sets result false
                        // directly, while the else branches below handle earlier mismatches.
                        theyre = false;
                        if (!(myHas || yourHas)) {
                            theyre = true;
                        }
                        if (myHas && yourHas && this.twentiethValue.equals(pRec.twentiethValue)) {
                            theyre = true;
                        }
                        if (!theyre) {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void readFrom(Protocol pProtocol) throws ProtocolException {
        pProtocol.readStructBegin();
        // The loop ends on a header of type 0; fields not present in the stream keep their
        // previous values, and a repeated id keeps the last value read.
        for (FieldDescriptor fieldDescription = pProtocol.readFieldBegin(); fieldDescription.type != (byte) 0; fieldDescription = pProtocol.readFieldBegin()) {
            // Unknown ids and fields of an unexpected type are skipped.
            switch (fieldDescription.id) {
                case (short) 1:
                    if (fieldDescription.type == (byte) 11) {
                        this.firstValue = pProtocol.readString();
                        break;
                    }
                    // Skipping by the header's own type consumes the whole value, whatever its
                    // shape, so the next header is read from the right place.
                    ProtocolUtil.skip(pProtocol, fieldDescription.type);
                    break;
                case (short) 2:
                    if (fieldDescription.type == (byte) 11) {
                        this.secondValue = pProtocol.readString();
                        break;
                    }
                    ProtocolUtil.skip(pProtocol, fieldDescription.type);
                    break;
                // Case labels are ids, so id 10 fills tenthValue regardless of where it appears in
                // the stream.
                case (short) 10:
                    if (fieldDescription.type == (byte) 11) {
                        this.tenthValue = pProtocol.readString();
                        break;
                    }
                    ProtocolUtil.skip(pProtocol, fieldDescription.type);
                    break;
                case (short) 20:
                    if (fieldDescription.type == (byte) 11) {
                        this.twentiethValue = pProtocol.readString();
                        break;
                    }
                    ProtocolUtil.skip(pProtocol, fieldDescription.type);
                    break;
                default:
                    ProtocolUtil.skip(pProtocol, fieldDescription.type);
                    break;
            }
            // Runs after every field, skipped or read, to pair each header that did not end the
            // loop.
            pProtocol.readFieldEnd();
        }
        pProtocol.readStructEnd();
        validate();
    }

    @Override
    public void writeTo(Protocol pProtocol) throws ProtocolException {
        validate();
        pProtocol.writeStructBegin(emptyKey);
        // Null fields write nothing; present ones go out in ascending id order.
        if (this.firstValue != null) {
            pProtocol.writeFieldBegin(ID_ONE);
            pProtocol.writeString(this.firstValue);
            pProtocol.writeFieldEnd();
        }
        if (this.secondValue != null) {
            pProtocol.writeFieldBegin(ID_TWO);
            pProtocol.writeString(this.secondValue);
            pProtocol.writeFieldEnd();
        }
        if (this.tenthValue != null) {
            pProtocol.writeFieldBegin(ID_TEN);
            pProtocol.writeString(this.tenthValue);
            pProtocol.writeFieldEnd();
        }
        if (this.twentiethValue != null) {
            pProtocol.writeFieldBegin(ID_TWENTY);
            pProtocol.writeString(this.twentiethValue);
            pProtocol.writeFieldEnd();
        }
        // The stop and struct end are written even when all four fields are null.
        pProtocol.writeFieldStop();
        pProtocol.writeStructEnd();
    }

    @Override
    public void toJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            // Keys are the descriptor names, not the Java field names; absent fields add no key,
            // and keys already in json are left in place.
            if (this.firstValue != null) {
                String fld = this.firstValue;
                json.put(ID_ONE.getName(), fld);
            }
            if (this.secondValue != null) {
                String fld2 = this.secondValue;
                json.put(ID_TWO.getName(), fld2);
            }
            if (this.tenthValue != null) {
                String fld3 = this.tenthValue;
                json.put(ID_TEN.getName(), fld3);
            }
            if (this.twentiethValue != null) {
                String fld4 = this.twentiethValue;
                json.put(ID_TWENTY.getName(), fld4);
            }
        } catch (Exception e) {
            // Any JSON library exception is wrapped in ProtocolException; entries put before it
            // remain in json.
            throw new ProtocolException(e);
        }
    }

    @Override
    public void fromJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            // has() gates each assignment, so missing keys leave fields unchanged; optString gives
            // the text of non-string values, e.g. 7 becomes "7".
            if (json.has(ID_ONE.getName())) {
                this.firstValue = json.optString(ID_ONE.getName());
            }
            if (json.has(ID_TWO.getName())) {
                this.secondValue = json.optString(ID_TWO.getName());
            }
            if (json.has(ID_TEN.getName())) {
                this.tenthValue = json.optString(ID_TEN.getName());
            }
            if (json.has(ID_TWENTY.getName())) {
                this.twentiethValue = json.optString(ID_TWENTY.getName());
            }
        } catch (Exception e) {
            // Fields assigned before a failure stay assigned, so the record may be partly updated
            // when this throws.
            throw new ProtocolException(e);
        }
    }
}
