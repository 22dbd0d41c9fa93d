/*
 * Holds one optional string and two optional string lists, each tagged with a numeric field id,
 * and converts them to and from a field-by-field Protocol stream and a JSONObject. readFrom and
 * fromJson fill the fields, writeTo and toJson emit only the non-null ones, and the three
 * FieldDescriptor constants give both directions the same ids, type codes and JSON key names. A
 * null field means absent, which differs from an empty list: an empty Vector is still written with
 * a size of zero. Equality compares all three fields under that same absent-versus-present rule.
 */
package org.galvevex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupRecord implements ProtoMessage {
    public static final FieldDescriptor ID_ONE;
    public static final FieldDescriptor ID_THREE;
    public static final FieldDescriptor ID_TWO;
    private static final StructName emptyKey;
    private String firstValue;
    private Vector secondList;
    private Vector thirdList;

    static {
        emptyKey = new StructName("");
        // Each descriptor pairs a field id with the type code readFrom expects for it: 11 for the
        // single string, 15 for the two lists; getName on these supplies the JSON keys.
        ID_ONE = new FieldDescriptor("2A991A685C7C7302F208FF5A858C90B9", (byte) 11, (short) 1, CipherContext.getInstance());
        ID_TWO = new FieldDescriptor("8EF1CD45DA4790F85FE91A2958F1F535", (byte) 15, (short) 2, CipherContext.getInstance());
        ID_THREE = new FieldDescriptor("7C510E3E6E24856A4458FB36FE614D79", (byte) 15, (short) 3, CipherContext.getInstance());
    }

    public void setFirstValue(String pFirstValue) {
        this.firstValue = pFirstValue;
    }

    /**
     * The list is created on the first add, so a record that never got an item keeps secondList
     * null and leaves field 2 out of both writeTo and toJson.
     */
    public void addSecondItem(String pItem) {
        if (this.secondList == null) {
            this.secondList = new Vector();
        }
        this.secondList.addElement(pItem);
    }

    public void addThirdItem(String pItem) {
        if (this.thirdList == null) {
            this.thirdList = new Vector();
        }
        this.thirdList.addElement(pItem);
    }

    @Override
    public boolean equals(Object pObj) {
        boolean result = true;
        // Subclass instances also pass the instanceof test, so the outcome rests entirely on
        // sameFields.
        if (pObj == null || !(pObj instanceof GroupRecord)) {
            result = false;
        } else {
            result = sameFields((GroupRecord) pObj);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with equals for any pair, since records that sameFields calls
        // equal always share the value 0.
        return 0;
    }

    public boolean hasFirstValue() {
        return this.firstValue != null;
    }

    public boolean hasSecondList() {
        return this.secondList != null;
    }

    public boolean hasThirdList() {
        return this.thirdList != null;
    }

    public void validate() {
    }

    /**
     * Compares the fields in id order and stops at the first mismatch. A field matches when both
     * sides lack it or both hold equal values; e.g. firstValue "a" against null gives false
     * without looking at the lists. Lists use Vector.equals, which compares elements pairwise in
     * order, so ["x","y"] does not match ["y","x"], and an empty list does not match an absent
     * one.
     */
    public boolean sameFields(GroupRecord pRec) {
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
            if (myHas && yourHas && this.firstValue.equals(pRec.firstValue)) {
                theyre = true;
            }
            if (theyre) {
                boolean theyre2;
                myHas = hasSecondList();
                yourHas = pRec.hasSecondList();
                theyre2 = false;
                if (!(myHas || yourHas)) {
                    theyre2 = true;
                }
                if (myHas && yourHas && this.secondList.equals(pRec.secondList)) {
                    theyre2 = true;
                }
                if (theyre2) {
                    myHas = hasThirdList();
                    yourHas = pRec.hasThirdList();
                    theyre = false;
                    if (!(myHas || yourHas)) {
                        theyre = true;
                    }
                    if (myHas && yourHas && this.thirdList.equals(pRec.thirdList)) {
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
        }
        return result;
    }

    @Override
    public void readFrom(Protocol pProtocol) throws ProtocolException {
        pProtocol.readStructBegin();
        // Reads field headers until one carries type 0; fields missing from the stream leave the
        // current values untouched, and a repeated id overwrites the earlier value.
        for (FieldDescriptor fieldDescription = pProtocol.readFieldBegin(); fieldDescription.type != (byte) 0; fieldDescription = pProtocol.readFieldBegin()) {
            // Unknown ids and fields of an unexpected type are skipped.
            switch (fieldDescription.id) {
                case (short) 1:
                    if (fieldDescription.type == (byte) 11) {
                        this.firstValue = pProtocol.readString();
                        break;
                    }
                    // Skipping by the declared type consumes the whole mismatched value, so the
                    // next readFieldBegin starts at a field boundary.
                    ProtocolUtil.skip(pProtocol, fieldDescription.type);
                    break;
                case (short) 2:
                    if (fieldDescription.type == (byte) 15) {
                        ListHeader listHeader = pProtocol.readListBegin();
                        // The header size presizes the Vector; a negative size makes the Vector
                        // constructor throw IllegalArgumentException.
                        this.secondList = new Vector(listHeader.size);
                        for (int i = 0; i < listHeader.size; i++) {
                            this.secondList.addElement(pProtocol.readString());
                        }
                        pProtocol.readListEnd();
                        break;
                    }
                    ProtocolUtil.skip(pProtocol, fieldDescription.type);
                    break;
                case (short) 3:
                    if (fieldDescription.type == (byte) 15) {
                        ListHeader listHeader2 = pProtocol.readListBegin();
                        // A new Vector replaces any list already held instead of appending to it,
                        // so reading id 3 twice keeps only the last list.
                        this.thirdList = new Vector(listHeader2.size);
                        for (int i2 = 0; i2 < listHeader2.size; i2++) {
                            this.thirdList.addElement(pProtocol.readString());
                        }
                        pProtocol.readListEnd();
                        break;
                    }
                    ProtocolUtil.skip(pProtocol, fieldDescription.type);
                    break;
                default:
                    ProtocolUtil.skip(pProtocol, fieldDescription.type);
                    break;
            }
            // Runs after every field, skipped ones included, so each header that did not end the
            // loop gets a matching end.
            pProtocol.readFieldEnd();
        }
        pProtocol.readStructEnd();
        validate();
    }

    @Override
    public void writeTo(Protocol pProtocol) throws ProtocolException {
        validate();
        pProtocol.writeStructBegin(emptyKey);
        // Fields are written in ascending id order and only when non-null; writeFieldStop then
        // closes the field sequence before the struct end.
        if (this.firstValue != null) {
            pProtocol.writeFieldBegin(ID_ONE);
            pProtocol.writeString(this.firstValue);
            pProtocol.writeFieldEnd();
        }
        if (this.secondList != null) {
            pProtocol.writeFieldBegin(ID_TWO);
            // The list header declares element type 11, the code readFrom pairs with readString,
            // and the current size: a list of 2 items writes a size-2 header followed by two
            // strings, and an empty list still writes a size-0 header.
            pProtocol.writeListBegin(new ListHeader((byte) 11, this.secondList.size()));
            Enumeration __enum = this.secondList.elements();
            while (__enum.hasMoreElements()) {
                pProtocol.writeString((String) __enum.nextElement());
            }
            pProtocol.writeListEnd();
            pProtocol.writeFieldEnd();
        }
        if (this.thirdList != null) {
            pProtocol.writeFieldBegin(ID_THREE);
            pProtocol.writeListBegin(new ListHeader((byte) 11, this.thirdList.size()));
            Enumeration __enum2 = this.thirdList.elements();
            while (__enum2.hasMoreElements()) {
                pProtocol.writeString((String) __enum2.nextElement());
            }
            pProtocol.writeListEnd();
            pProtocol.writeFieldEnd();
        }
        pProtocol.writeFieldStop();
        pProtocol.writeStructEnd();
    }

    @Override
    public void toJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            if (this.firstValue != null) {
                String fld = this.firstValue;
                // Keys come from the descriptors' getName, not from the Java field names; absent
                // fields produce no key.
                json.put(ID_ONE.getName(), fld);
            }
            if (this.secondList != null) {
                // Elements are copied into a new JSONArray in list order.
                JSONArray lst = new JSONArray();
                Enumeration __enum = this.secondList.elements();
                while (__enum.hasMoreElements()) {
                    lst.put((String) __enum.nextElement());
                }
                json.put(ID_TWO.getName(), lst);
            }
            if (this.thirdList != null) {
                JSONArray lst2 = new JSONArray();
                Enumeration __enum2 = this.thirdList.elements();
                while (__enum2.hasMoreElements()) {
                    lst2.put((String) __enum2.nextElement());
                }
                json.put(ID_THREE.getName(), lst2);
            }
        } catch (Exception e) {
            // Any failure from the JSON library is rethrown as ProtocolException, the same
            // exception type the stream methods declare.
            throw new ProtocolException(e);
        }
    }

    @Override
    public void fromJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            // has() decides presence, so a key missing from json leaves the field as it was;
            // optString turns a non-string value into its text.
            if (json.has(ID_ONE.getName())) {
                this.firstValue = json.optString(ID_ONE.getName());
            }
            if (json.has(ID_TWO.getName())) {
                // If the key holds something other than an array, optJSONArray returns null and
                // the length() call fails; the catch below turns that into ProtocolException, with
                // any firstValue from this call already assigned.
                JSONArray lst = json.optJSONArray(ID_TWO.getName());
                this.secondList = new Vector(lst.length());
                for (int i = 0; i < lst.length(); i++) {
                    String item = lst.optString(i);
                    this.secondList.addElement(item);
                }
            }
            if (json.has(ID_THREE.getName())) {
                JSONArray lst2 = json.optJSONArray(ID_THREE.getName());
                // A fresh Vector is built even for an empty JSON array, giving a present but empty
                // thirdList that writeTo still emits with size 0.
                this.thirdList = new Vector(lst2.length());
                for (int i2 = 0; i2 < lst2.length(); i2++) {
                    String item2 = lst2.optString(i2);
                    this.thirdList.addElement(item2);
                }
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
}
