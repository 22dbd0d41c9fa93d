/*
 * Holds eleven optional strings under field ids 1, 2, 3, 4, 10, 12, 13, 15, 17, 18 and 20, and
 * converts them to and from a Protocol field stream and a JSONObject. readFrom and fromJson set
 * fields, writeTo and toJson emit only the non-null ones in ascending id order, and the static
 * FieldDescriptor constants give both directions the same ids, type code 11 and JSON key names. A
 * null field means absent. Equality walks the fields in that same id order and treats two absent
 * fields as matching.
 */
package org.galvevex;

import org.json.JSONObject;

public class ProfileRecord implements ProtoMessage {
    public static final FieldDescriptor ID_EIGHTEEN;
    public static final FieldDescriptor ID_FIFTEEN;
    public static final FieldDescriptor ID_FOUR;
    public static final FieldDescriptor ID_ONE;
    public static final FieldDescriptor ID_SEVENTEEN;
    public static final FieldDescriptor ID_TEN;
    public static final FieldDescriptor ID_THIRTEEN;
    public static final FieldDescriptor ID_THREE;
    public static final FieldDescriptor ID_TWELVE;
    public static final FieldDescriptor ID_TWENTY;
    public static final FieldDescriptor ID_TWO;
    private static final StructName emptyKey;
    private String eighteenthValue;
    private String fifteenthValue;
    private String firstValue;
    private String fourthValue;
    private String seventeenthValue;
    private String tenthValue;
    private String thirdValue;
    private String thirteenthValue;
    private String twelfthValue;
    private String twentiethValue;
    /**
     * Within this class secondValue has no setter; it is assigned only by readFrom and fromJson.
     */
    private String secondValue;

    static {
        emptyKey = new StructName("");
        // Every descriptor here uses type code 11, the code readFrom requires before calling
        // readString; the short is the field id that writeTo emits and readFrom's switch matches.
        ID_ONE = new FieldDescriptor("6C4FAA4EBF1A22593AEB5EDEDF8EE4C5", (byte) 11, (short) 1, CipherContext.getInstance());
        ID_TWO = new FieldDescriptor("A8E8A75E388F2A60441CF1B8A15E2ED3", (byte) 11, (short) 2, CipherContext.getInstance());
        ID_THREE = new FieldDescriptor("D9FE961B7B6F9622E3E7FDC125C61719", (byte) 11, (short) 3, CipherContext.getInstance());
        ID_FOUR = new FieldDescriptor("C108B6FA6319B285D85AE465EF813404", (byte) 11, (short) 4, CipherContext.getInstance());
        ID_TEN = new FieldDescriptor("E8542CCDB0099AC3B68F146D2ABB73CA", (byte) 11, (short) 10, CipherContext.getInstance());
        ID_TWELVE = new FieldDescriptor("9BFEC9C43527C75C2BA06EEB2B8E6F41", (byte) 11, (short) 12, CipherContext.getInstance());
        ID_THIRTEEN = new FieldDescriptor("91F55FA7FC8B8AFF7CC6B7B94833B163", (byte) 11, (short) 13, CipherContext.getInstance());
        ID_FIFTEEN = new FieldDescriptor("5ACB609776799D3A8025FC3E54C107BA", (byte) 11, (short) 15, CipherContext.getInstance());
        ID_SEVENTEEN = new FieldDescriptor("7AC091C0162B6213F3E8F96DBFBB7059", (byte) 11, (short) 17, CipherContext.getInstance());
        ID_EIGHTEEN = new FieldDescriptor("D7881A3A9C015869A543B27537125A3B", (byte) 11, (short) 18, CipherContext.getInstance());
        ID_TWENTY = new FieldDescriptor("1A15B6E20C96AA5DDCF5391545939847", (byte) 11, (short) 20, CipherContext.getInstance());
    }

    /**
     * Passing null marks field 18 absent again, so hasEighteenthValue turns false and writeTo and
     * toJson drop the field.
     */
    public void setEighteenthValue(String pEighteenthValue) {
        this.eighteenthValue = pEighteenthValue;
    }

    public void setFifteenthValue(String pFifteenthValue) {
        this.fifteenthValue = pFifteenthValue;
    }

    public void setFourthValue(String pFourthValue) {
        this.fourthValue = pFourthValue;
    }

    public void setSeventeenthValue(String pSeventeenthValue) {
        this.seventeenthValue = pSeventeenthValue;
    }

    public void setThirteenthValue(String pThirteenthValue) {
        this.thirteenthValue = pThirteenthValue;
    }

    /**
     * Setters store the given reference; since String is immutable, the stored value cannot change
     * through the caller's variable afterwards.
     */
    public void setFirstValue(String pFirstValue) {
        this.firstValue = pFirstValue;
    }

    public void setTenthValue(String pTenthValue) {
        this.tenthValue = pTenthValue;
    }

    public void setTwelfthValue(String pTwelfthValue) {
        this.twelfthValue = pTwelfthValue;
    }

    /**
     * Field 20 has the highest id here and is the last one writeTo and toJson emit.
     */
    public void setTwentiethValue(String pTwentiethValue) {
        this.twentiethValue = pTwentiethValue;
    }

    public void setThirdValue(String pThirdValue) {
        this.thirdValue = pThirdValue;
    }

    @Override
    public boolean equals(Object pObj) {
        boolean result = true;
        // Any ProfileRecord, a subclass instance included, is compared field by field through
        // sameFields; every other type, and null, gives false.
        if (pObj == null || !(pObj instanceof ProfileRecord)) {
            result = false;
        } else {
            result = sameFields((ProfileRecord) pObj);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Returning one constant for every record keeps hashCode consistent with equals, because
        // records that sameFields deems equal then hash alike.
        return 0;
    }

    /**
     * Each has method reports only whether its field is non-null; sameFields uses them to tell an
     * absent field from a present one.
     */
    public boolean hasEighteenthValue() {
        return this.eighteenthValue != null;
    }

    public boolean hasFifteenthValue() {
        return this.fifteenthValue != null;
    }

    public boolean hasFirstValue() {
        return this.firstValue != null;
    }

    public boolean hasFourthValue() {
        return this.fourthValue != null;
    }

    public boolean hasSeventeenthValue() {
        return this.seventeenthValue != null;
    }

    public boolean hasSecondValue() {
        return this.secondValue != null;
    }

    public boolean hasTenthValue() {
        return this.tenthValue != null;
    }

    public boolean hasThirdValue() {
        return this.thirdValue != null;
    }

    public boolean hasThirteenthValue() {
        return this.thirteenthValue != null;
    }

    public boolean hasTwelfthValue() {
        return this.twelfthValue != null;
    }

    public boolean hasTwentiethValue() {
        return this.twentiethValue != null;
    }

    public void validate() {
    }

    /**
     * Compares the eleven fields in ascending id order and returns false at the first field where
     * one record holds a value and the other does not, or both hold different values. Example: A
     * with firstValue "x" and tenthValue "t" against B with firstValue "x" and no tenthValue: ids
     * 1 to 4 match, id 10 is present on one side only, so the result is false and ids 12 onward
     * are never examined.
     */
    public boolean sameFields(ProfileRecord pRec) {
        boolean result = true;
        if (pRec == null) {
            result = false;
        } else {
            boolean myHas = hasFirstValue();
            boolean yourHas = pRec.hasFirstValue();
            boolean theyre = false;
            // First half of the per-field rule: the field matches when neither record holds it.
            if (!(myHas || yourHas)) {
                theyre = true;
            }
            // Second half: both hold it and String.equals agrees, which is case-sensitive, so "a"
            // and "A" differ; equals is reached only when both values are non-null, so a missing
            // value cannot throw here.
            if (myHas && yourHas && this.firstValue.equals(pRec.firstValue)) {
                theyre = true;
            }
            // Each later field is compared only when all earlier ones matched, so the nesting
            // follows the id order 1, 2, 3, 4, 10, 12, 13, 15, 17, 18, 20.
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
                // A mismatch at id 2 jumps to the matching else branch near the end, leaving ids 3
                // onward unexamined.
                if (theyre2) {
                    boolean theyre3;
                    myHas = hasThirdValue();
                    yourHas = pRec.hasThirdValue();
                    theyre3 = false;
                    if (!(myHas || yourHas)) {
                        theyre3 = true;
                    }
                    if (myHas && yourHas && this.thirdValue.equals(pRec.thirdValue)) {
                        theyre3 = true;
                    }
                    if (theyre3) {
                        boolean theyre4;
                        myHas = hasFourthValue();
                        yourHas = pRec.hasFourthValue();
                        theyre4 = false;
                        if (!(myHas || yourHas)) {
                            theyre4 = true;
                        }
                        if (myHas && yourHas && this.fourthValue.equals(pRec.fourthValue)) {
                            theyre4 = true;
                        }
                        if (theyre4) {
                            boolean theyre5;
                            // The walk moves from id 4 to id 10 because ids 5 to 9 have no field
                            // in this class.
                            myHas = hasTenthValue();
                            yourHas = pRec.hasTenthValue();
                            theyre5 = false;
                            if (!(myHas || yourHas)) {
                                theyre5 = true;
                            }
                            if (myHas && yourHas && this.tenthValue.equals(pRec.tenthValue)) {
                                theyre5 = true;
                            }
                            if (theyre5) {
                                boolean theyre6;
                                myHas = hasTwelfthValue();
                                yourHas = pRec.hasTwelfthValue();
                                theyre6 = false;
                                if (!(myHas || yourHas)) {
                                    theyre6 = true;
                                }
                                if (myHas && yourHas && this.twelfthValue.equals(pRec.twelfthValue)) {
                                    theyre6 = true;
                                }
                                if (theyre6) {
                                    boolean theyre7;
                                    myHas = hasThirteenthValue();
                                    yourHas = pRec.hasThirteenthValue();
                                    theyre7 = false;
                                    if (!(myHas || yourHas)) {
                                        theyre7 = true;
                                    }
                                    if (myHas && yourHas && this.thirteenthValue.equals(pRec.thirteenthValue)) {
                                        theyre7 = true;
                                    }
                                    // Passing this test means all seven fields from id 1 to id 13
                                    // matched.
                                    if (theyre7) {
                                        boolean theyre8;
                                        myHas = hasFifteenthValue();
                                        yourHas = pRec.hasFifteenthValue();
                                        theyre8 = false;
                                        if (!(myHas || yourHas)) {
                                            theyre8 = true;
                                        }
                                        if (myHas && yourHas && this.fifteenthValue.equals(pRec.fifteenthValue)) {
                                            theyre8 = true;
                                        }
                                        if (theyre8) {
                                            boolean theyre9;
                                            myHas = hasSeventeenthValue();
                                            yourHas = pRec.hasSeventeenthValue();
                                            theyre9 = false;
                                            if (!(myHas || yourHas)) {
                                                theyre9 = true;
                                            }
                                            if (myHas && yourHas && this.seventeenthValue.equals(pRec.seventeenthValue)) {
                                                theyre9 = true;
                                            }
                                            if (theyre9) {
                                                boolean theyre10;
                                                myHas = hasEighteenthValue();
                                                yourHas = pRec.hasEighteenthValue();
                                                theyre10 = false;
                                                if (!(myHas || yourHas)) {
                                                    theyre10 = true;
                                                }
                                                // Reached only when all nine earlier fields, ids 1
                                                // to 17, matched; a mismatch here leaves id 20
                                                // unexamined.
                                                if (myHas && yourHas && this.eighteenthValue.equals(pRec.eighteenthValue)) {
                                                    theyre10 = true;
                                                }
                                                if (theyre10) {
                                                    boolean theyre11;
                                                    myHas = hasTwentiethValue();
                                                    yourHas = pRec.hasTwentiethValue();
                                                    theyre11 = false;
                                                    if (!(myHas || yourHas)) {
                                                        theyre11 = true;
                                                    }
                                                    if (myHas && yourHas && this.twentiethValue.equals(pRec.twentiethValue)) {
                                                        theyre11 = true;
                                                    }
                                                    // This innermost test is the only one that sets
                                                    // result false by itself; if id 20 matches, result
                                                    // keeps its initial true.
                                                    if (!theyre11) {
                                                        result = false;
                                                    }
                                                } else {
                                                    // The else branches unwind from the inside out: this
                                                    // one handles a mismatch at id 18, the outermost one
                                                    // further down a mismatch at id 1.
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
                                } else {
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
                } else {
                    result = false;
                }
            } else {
                // Reached when firstValue differs, the earliest exit of the comparison.
                result = false;
            }
        }
        return result;
    }

    @Override
    public void readFrom(Protocol pProtocol) throws ProtocolException {
        pProtocol.readStructBegin();
        // Each pass reads one field header, and the loop stops when readFieldBegin yields type 0.
        // Values not present in the stream keep whatever this record held before, so reading into
        // a reused record can mix old and new fields.
        for (FieldDescriptor fieldDescription = pProtocol.readFieldBegin(); fieldDescription.type != (byte) 0; fieldDescription = pProtocol.readFieldBegin()) {
            // Unknown ids and fields of an unexpected type are skipped.
            switch (fieldDescription.id) {
                case (short) 1:
                    // A string is taken only when the header carries type 11; the same check
                    // guards every case below.
                    if (fieldDescription.type == (byte) 11) {
                        this.firstValue = pProtocol.readString();
                        break;
                    } else {
                        // ProtocolUtil.skip consumes a value of the declared type so the stream
                        // stays positioned at the next header; firstValue stays unchanged.
                        ProtocolUtil.skip(pProtocol, fieldDescription.type);
                        break;
                    }
                case (short) 2:
                    if (fieldDescription.type == (byte) 11) {
                        // As in every case, a second id-2 field in the same stream overwrites the
                        // first, so the last occurrence wins.
                        this.secondValue = pProtocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(pProtocol, fieldDescription.type);
                        break;
                    }
                case (short) 3:
                    if (fieldDescription.type == (byte) 11) {
                        this.thirdValue = pProtocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(pProtocol, fieldDescription.type);
                        break;
                    }
                case (short) 4:
                    if (fieldDescription.type == (byte) 11) {
                        this.fourthValue = pProtocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(pProtocol, fieldDescription.type);
                        break;
                    }
                // Switch labels are field ids, not positions: a header with id 10 fills tenthValue
                // no matter how many fields came before it.
                case (short) 10:
                    if (fieldDescription.type == (byte) 11) {
                        this.tenthValue = pProtocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(pProtocol, fieldDescription.type);
                        break;
                    }
                case (short) 12:
                    if (fieldDescription.type == (byte) 11) {
                        // twelfthValue takes id 12; id 11 has no case and falls to default.
                        this.twelfthValue = pProtocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(pProtocol, fieldDescription.type);
                        break;
                    }
                case (short) 13:
                    if (fieldDescription.type == (byte) 11) {
                        this.thirteenthValue = pProtocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(pProtocol, fieldDescription.type);
                        break;
                    }
                case (short) 15:
                    if (fieldDescription.type == (byte) 11) {
                        this.fifteenthValue = pProtocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(pProtocol, fieldDescription.type);
                        break;
                    }
                case (short) 17:
                    if (fieldDescription.type == (byte) 11) {
                        this.seventeenthValue = pProtocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(pProtocol, fieldDescription.type);
                        break;
                    }
                case (short) 18:
                    if (fieldDescription.type == (byte) 11) {
                        this.eighteenthValue = pProtocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(pProtocol, fieldDescription.type);
                        break;
                    }
                // Id 20 is the highest id this switch handles.
                case (short) 20:
                    if (fieldDescription.type == (byte) 11) {
                        this.twentiethValue = pProtocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(pProtocol, fieldDescription.type);
                        break;
                    }
                // Ids between the handled ones, such as 5 or 19, and any id above 20 end up here.
                default:
                    ProtocolUtil.skip(pProtocol, fieldDescription.type);
                    break;
            }
            // readFieldEnd runs after every case, skipped ones included, pairing each
            // readFieldBegin that did not end the loop.
            pProtocol.readFieldEnd();
        }
        pProtocol.readStructEnd();
        validate();
    }

    @Override
    public void writeTo(Protocol pProtocol) throws ProtocolException {
        validate();
        pProtocol.writeStructBegin(emptyKey);
        // Each present field is written as header, string, field end, in ascending id order; a
        // null field writes nothing, so a later readFrom into a new record leaves it null.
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
        if (this.thirdValue != null) {
            pProtocol.writeFieldBegin(ID_THREE);
            pProtocol.writeString(this.thirdValue);
            pProtocol.writeFieldEnd();
        }
        if (this.fourthValue != null) {
            pProtocol.writeFieldBegin(ID_FOUR);
            pProtocol.writeString(this.fourthValue);
            pProtocol.writeFieldEnd();
        }
        // Output jumps from id 4 to id 10; a reader's switch matches by id, so the gap needs no
        // placeholder.
        if (this.tenthValue != null) {
            pProtocol.writeFieldBegin(ID_TEN);
            pProtocol.writeString(this.tenthValue);
            pProtocol.writeFieldEnd();
        }
        if (this.twelfthValue != null) {
            pProtocol.writeFieldBegin(ID_TWELVE);
            pProtocol.writeString(this.twelfthValue);
            pProtocol.writeFieldEnd();
        }
        if (this.thirteenthValue != null) {
            pProtocol.writeFieldBegin(ID_THIRTEEN);
            pProtocol.writeString(this.thirteenthValue);
            pProtocol.writeFieldEnd();
        }
        if (this.fifteenthValue != null) {
            pProtocol.writeFieldBegin(ID_FIFTEEN);
            pProtocol.writeString(this.fifteenthValue);
            pProtocol.writeFieldEnd();
        }
        if (this.seventeenthValue != null) {
            pProtocol.writeFieldBegin(ID_SEVENTEEN);
            pProtocol.writeString(this.seventeenthValue);
            pProtocol.writeFieldEnd();
        }
        if (this.eighteenthValue != null) {
            pProtocol.writeFieldBegin(ID_EIGHTEEN);
            pProtocol.writeString(this.eighteenthValue);
            pProtocol.writeFieldEnd();
        }
        // Id 20 is written last, keeping ids ascending right up to writeFieldStop.
        if (this.twentiethValue != null) {
            pProtocol.writeFieldBegin(ID_TWENTY);
            pProtocol.writeString(this.twentiethValue);
            pProtocol.writeFieldEnd();
        }
        // Written whatever the field values, so a record with every field null still produces a
        // stop followed by the struct end.
        pProtocol.writeFieldStop();
        pProtocol.writeStructEnd();
    }

    @Override
    public void toJson(JSONObject json) throws ProtocolException {
        validate();
        // json is filled in place and not cleared first, so keys already in it stay unless one of
        // the keys below overwrites them.
        try {
            // Only non-null fields become keys: a record holding just firstValue "a" and
            // tenthValue "t" adds exactly two entries, under ID_ONE.getName() and
            // ID_TEN.getName().
            if (this.firstValue != null) {
                String fld = this.firstValue;
                // Keys come from the descriptors rather than the Java field names, so renaming a
                // field here does not change the JSON.
                json.put(ID_ONE.getName(), fld);
            }
            if (this.secondValue != null) {
                String fld2 = this.secondValue;
                json.put(ID_TWO.getName(), fld2);
            }
            if (this.thirdValue != null) {
                String fld3 = this.thirdValue;
                json.put(ID_THREE.getName(), fld3);
            }
            if (this.fourthValue != null) {
                String fld4 = this.fourthValue;
                json.put(ID_FOUR.getName(), fld4);
            }
            if (this.tenthValue != null) {
                String fld5 = this.tenthValue;
                json.put(ID_TEN.getName(), fld5);
            }
            if (this.twelfthValue != null) {
                String fld6 = this.twelfthValue;
                json.put(ID_TWELVE.getName(), fld6);
            }
            if (this.thirteenthValue != null) {
                String fld7 = this.thirteenthValue;
                json.put(ID_THIRTEEN.getName(), fld7);
            }
            if (this.fifteenthValue != null) {
                String fld8 = this.fifteenthValue;
                json.put(ID_FIFTEEN.getName(), fld8);
            }
            if (this.seventeenthValue != null) {
                String fld9 = this.seventeenthValue;
                json.put(ID_SEVENTEEN.getName(), fld9);
            }
            if (this.eighteenthValue != null) {
                String fld10 = this.eighteenthValue;
                json.put(ID_EIGHTEEN.getName(), fld10);
            }
            if (this.twentiethValue != null) {
                String fld11 = this.twentiethValue;
                json.put(ID_TWENTY.getName(), fld11);
            }
        } catch (Exception e) {
            // Any exception from the JSON library, checked or not, is wrapped in
            // ProtocolException; entries put before the failure remain in json.
            throw new ProtocolException(e);
        }
    }

    @Override
    public void fromJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            // Presence is tested with has(), so a key missing from json leaves that field as it
            // was rather than clearing it.
            if (json.has(ID_ONE.getName())) {
                // optString returns the value's text, so a numeric entry such as 42 is stored as
                // the string "42".
                this.firstValue = json.optString(ID_ONE.getName());
            }
            if (json.has(ID_TWO.getName())) {
                this.secondValue = json.optString(ID_TWO.getName());
            }
            if (json.has(ID_THREE.getName())) {
                this.thirdValue = json.optString(ID_THREE.getName());
            }
            if (json.has(ID_FOUR.getName())) {
                this.fourthValue = json.optString(ID_FOUR.getName());
            }
            // The lookup uses ID_TEN.getName(), the same key toJson writes, so toJson followed by
            // fromJson restores tenthValue.
            if (json.has(ID_TEN.getName())) {
                this.tenthValue = json.optString(ID_TEN.getName());
            }
            if (json.has(ID_TWELVE.getName())) {
                this.twelfthValue = json.optString(ID_TWELVE.getName());
            }
            if (json.has(ID_THIRTEEN.getName())) {
                this.thirteenthValue = json.optString(ID_THIRTEEN.getName());
            }
            if (json.has(ID_FIFTEEN.getName())) {
                this.fifteenthValue = json.optString(ID_FIFTEEN.getName());
            }
            if (json.has(ID_SEVENTEEN.getName())) {
                this.seventeenthValue = json.optString(ID_SEVENTEEN.getName());
            }
            if (json.has(ID_EIGHTEEN.getName())) {
                this.eighteenthValue = json.optString(ID_EIGHTEEN.getName());
            }
            // Last key checked; entries in json whose names match no descriptor are ignored.
            if (json.has(ID_TWENTY.getName())) {
                this.twentiethValue = json.optString(ID_TWENTY.getName());
            }
        } catch (Exception e) {
            // Failures are rethrown as ProtocolException after any earlier fields were already
            // assigned, so the record may be partly updated.
            throw new ProtocolException(e);
        }
    }
}
