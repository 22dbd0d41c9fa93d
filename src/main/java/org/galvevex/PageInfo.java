/*
 * Carries twenty fields (nine ints, three booleans, seven strings and one nested TextStickerData)
 * and converts them to and from a JSONObject and a Protocol field stream, using field ids 1 to 20
 * from the descriptor constants. The strings and the nested object count as present when they are
 * non-null. The twelve ints and booleans record presence in presenceFlags through their
 * set...Present methods, which the setters and both readers call. Writers emit every primitive but
 * only the non-null references, in id order, and readers overwrite only what the input contains.
 * isContentEqual compares all twenty fields and recurses into TextStickerData for the nested one.
 */
package org.galvevex;

import org.json.JSONObject;

public class PageInfo implements ProtoMessage {
    private static final StructName STRUCT_DESC = new StructName("");
    /**
     * Each descriptor pairs a wire id with a type code, and read accepts a field only when both
     * agree. The codes are 8 for the int fields, 2 for the boolean fields, 11 for the string
     * fields and 12 for the nested DETAIL_DESC struct.
     */
    public static final FieldDescriptor ID_DESC = new FieldDescriptor(
            "CC90FD19999253A6E168C2570EA8EFE4",
            (byte) 8,
            (short) 1,
            CipherKeys.getInstance());
    public static final FieldDescriptor ENABLED_DESC = new FieldDescriptor(
            "1C048DA924192785D856CCA52D4E40AA",
            (byte) 2,
            (short) 2,
            CipherKeys.getInstance());
    public static final FieldDescriptor TITLE_DESC = new FieldDescriptor(
            "C9BA035BDCD315B63617DDF5AAF9434F",
            (byte) 11,
            (short) 3,
            CipherKeys.getInstance());
    public static final FieldDescriptor SUMMARY_DESC = new FieldDescriptor(
            "BD9A46819B2DE238D734602FF69443A3",
            (byte) 11,
            (short) 4,
            CipherKeys.getInstance());
    public static final FieldDescriptor FLAG_DESC = new FieldDescriptor(
            "62EEB70C0DDE910B07522EBDA96E45D8",
            (byte) 2,
            (short) 5,
            CipherKeys.getInstance());
    public static final FieldDescriptor COUNT_DESC = new FieldDescriptor(
            "2B8D7A9C229B007B397C99CEF13467CD",
            (byte) 8,
            (short) 6,
            CipherKeys.getInstance());
    public static final FieldDescriptor PAGES_DESC = new FieldDescriptor(
            "1F79F04F95CAD8A00653D7DE8488591D",
            (byte) 8,
            (short) 7,
            CipherKeys.getInstance());
    /**
     * Field 8, under this descriptor, carries total in both writers and both readers, while field
     * 15 (TOTAL_DESC) carries index. The pairing must stay the same on the writing and reading
     * sides for a round trip to restore the same values.
     */
    public static final FieldDescriptor INDEX_DESC = new FieldDescriptor(
            "D547A36D8154908B33EB50CA49F8EB73",
            (byte) 8,
            (short) 8,
            CipherKeys.getInstance());
    public static final FieldDescriptor NOTE_DESC = new FieldDescriptor(
            "3455D9291DF2B61569BC8CCEFE4613D6",
            (byte) 11,
            (short) 9,
            CipherKeys.getInstance());
    public static final FieldDescriptor LEVEL_DESC = new FieldDescriptor(
            "AE4425B51D01967070809703A406212F",
            (byte) 8,
            (short) 10,
            CipherKeys.getInstance());
    public static final FieldDescriptor LABEL_DESC = new FieldDescriptor(
            "E58DEA5090DE0C1312DD85564527CA64",
            (byte) 11,
            (short) 11,
            CipherKeys.getInstance());
    public static final FieldDescriptor RANK_DESC = new FieldDescriptor(
            "220864956CC5CCA678B67577FF1E447F",
            (byte) 8,
            (short) 12,
            CipherKeys.getInstance());
    public static final FieldDescriptor CODE_DESC = new FieldDescriptor(
            "DB1BE9A9A0ADC7A8AF5304C07A3ED275",
            (byte) 11,
            (short) 13,
            CipherKeys.getInstance());
    public static final FieldDescriptor KEY_DESC = new FieldDescriptor(
            "2C3BBCFDDE435C94AFF12B963A6B2E01",
            (byte) 11,
            (short) 14,
            CipherKeys.getInstance());
    /**
     * Carries index, as the counterpart of field 8 carrying total.
     */
    public static final FieldDescriptor TOTAL_DESC = new FieldDescriptor(
            "2849A77B64A54E740202AA07FDC7F517",
            (byte) 8,
            (short) 15,
            CipherKeys.getInstance());
    public static final FieldDescriptor TAG_DESC = new FieldDescriptor(
            "0059230890144DA60DE3EE21889C373E",
            (byte) 11,
            (short) 16,
            CipherKeys.getInstance());
    public static final FieldDescriptor SLOT_DESC = new FieldDescriptor(
            "C44A62E2D17A931B55C43E3F3496305C",
            (byte) 8,
            (short) 17,
            CipherKeys.getInstance());
    /**
     * The only struct-typed field. Its content is produced and consumed by TextStickerData's own
     * write, read, writeToJson and readFromJson, nested inside this field.
     */
    public static final FieldDescriptor DETAIL_DESC = new FieldDescriptor(
            "090EDDB5BED3B025D050219F1170E53F",
            (byte) 12,
            (short) 18,
            CipherKeys.getInstance());
    public static final FieldDescriptor ORDER_DESC = new FieldDescriptor(
            "67919F154753D3E1C5AF2F31E688285F",
            (byte) 8,
            (short) 19,
            CipherKeys.getInstance());
    public static final FieldDescriptor VISIBLE_DESC = new FieldDescriptor(
            "56286411682037E3474282F73A835AFE",
            (byte) 2,
            (short) 20,
            CipherKeys.getInstance());
    // Set flags for the primitive fields, indexed by the order of their setters.
    private boolean[] presenceFlags = new boolean[12];
    /**
     * Flag slots are id 0, enabled 1, flagged 2, count 3, pages 4, total 5, level 6, rank 7, index
     * 8, slot 9, order 10 and visible 11. The string fields and detail have no slot and count as
     * present when they are non-null.
     */
    private int id;
    private boolean enabled;
    private String title;
    private String summary;
    private boolean flagged;
    private int count;
    private int pages;
    private int total;
    private String note;
    private int level;
    private String label;
    private int rank;
    private String code;
    private String key;
    private int index;
    private String tag;
    private int slot;
    /**
     * Null means absent: both writers omit it, and isContentEqual treats two nulls as equal.
     */
    private TextStickerData detail;
    private int order;
    private boolean visible;

    public void setIndexPresent(boolean present) {
        this.presenceFlags[8] = present;
    }

    public boolean hasKey() {
        return this.key != null;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setFlaggedPresent(boolean present) {
        this.presenceFlags[2] = present;
    }

    public TextStickerData getDetail() {
        return this.detail;
    }

    /**
     * Like the other primitive setters, it assigns the value and then marks the field present. A
     * flag goes back to false only through a direct call to its set...Present method.
     */
    public void setVisible(boolean present) {
        this.visible = present;
        setVisiblePresent(true);
    }

    public void setLevelPresent(boolean present) {
        this.presenceFlags[6] = present;
    }

    public boolean hasNote() {
        // True when label is non-null. isContentEqual uses it to guard label.equals.
        return this.label != null;
    }

    @Override
    public boolean equals(Object obj) {
        // Any argument that is not a PageInfo, including null, gives false without reaching
        // isContentEqual.
        return obj != null && obj instanceof PageInfo ? isContentEqual((PageInfo) obj) : false;
    }

    public int getPages() {
        return this.pages;
    }

    public void setPagesPresent(boolean present) {
        this.presenceFlags[4] = present;
    }

    public int getOrder() {
        return this.order;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to the same value, so objects that isContentEqual finds equal
        // always share a hash code.
        return 0;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Stores the value that both writers emit under TOTAL_DESC (field 15), and sets flag slot 8.
     */
    public void setIndex(int present) {
        this.index = present;
        setIndexPresent(true);
    }

    public void setEnabledPresent(boolean present) {
        this.presenceFlags[1] = present;
    }

    public void setTotalPresent(boolean present) {
        this.presenceFlags[5] = present;
    }

    public boolean hasCode() {
        // True when note is non-null. isContentEqual relies on it before calling note.equals.
        return this.note != null;
    }

    public void setCountPresent(boolean present) {
        this.presenceFlags[3] = present;
    }

    public boolean hasSummary() {
        return this.summary != null;
    }

    public void setPages(int present) {
        this.pages = present;
        setPagesPresent(true);
    }

    @Override
    public void writeToJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            // Every int and boolean is put unconditionally, so an unset one appears as 0 or false.
            // Strings and detail are put only when non-null, so a null leaves no key rather than a
            // JSON null.
            Object idValue = Integer.valueOf(this.id);
            json.put(ID_DESC.getName(), idValue);
            Object enabledValue = Boolean.valueOf(this.enabled);
            json.put(ENABLED_DESC.getName(), enabledValue);
            if (this.title != null) {
                String strTitle = this.title;
                json.put(TITLE_DESC.getName(), strTitle);
            }
            if (this.summary != null) {
                String strSummary = this.summary;
                json.put(SUMMARY_DESC.getName(), strSummary);
            }
            Object flaggedValue = Boolean.valueOf(this.flagged);
            json.put(FLAG_DESC.getName(), flaggedValue);
            Object countValue = Integer.valueOf(this.count);
            json.put(COUNT_DESC.getName(), countValue);
            Object pagesValue = Integer.valueOf(this.pages);
            json.put(PAGES_DESC.getName(), pagesValue);
            Object totalValue = Integer.valueOf(this.total);
            // total goes under INDEX_DESC's name, which is the key readFromJson reads back into
            // total.
            json.put(INDEX_DESC.getName(), totalValue);
            if (this.note != null) {
                String strNote = this.note;
                json.put(NOTE_DESC.getName(), strNote);
            }
            Object levelValue = Integer.valueOf(this.level);
            json.put(LEVEL_DESC.getName(), levelValue);
            if (this.label != null) {
                String strLabel = this.label;
                json.put(LABEL_DESC.getName(), strLabel);
            }
            Object rankValue = Integer.valueOf(this.rank);
            json.put(RANK_DESC.getName(), rankValue);
            if (this.code != null) {
                String strCode = this.code;
                json.put(CODE_DESC.getName(), strCode);
            }
            if (this.key != null) {
                String strKey = this.key;
                json.put(KEY_DESC.getName(), strKey);
            }
            Object indexValue = Integer.valueOf(this.index);
            // index goes under TOTAL_DESC's name, which is the key readFromJson reads back into
            // index.
            json.put(TOTAL_DESC.getName(), indexValue);
            if (this.tag != null) {
                String strTag = this.tag;
                json.put(TAG_DESC.getName(), strTag);
            }
            Object slotValue = Integer.valueOf(this.slot);
            json.put(SLOT_DESC.getName(), slotValue);
            if (this.detail != null) {
                // detail is first serialised into a fresh JSONObject, and that object is then
                // nested under DETAIL_DESC's name. An exception from the nested writeToJson is
                // wrapped like any other.
                JSONObject detailJson = new JSONObject();
                this.detail.writeToJson(detailJson);
                json.put(DETAIL_DESC.getName(), detailJson);
            }
            Object orderValue = Integer.valueOf(this.order);
            json.put(ORDER_DESC.getName(), orderValue);
            Object visibleValue = Boolean.valueOf(this.visible);
            json.put(VISIBLE_DESC.getName(), visibleValue);
        } catch (Exception e) {
            // Any failure during the puts reaches the caller wrapped in a ProtocolException.
            throw new ProtocolException(e);
        }
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        validate();
        // Fields go out in ascending id order from 1 to 20. Null references are left out entirely,
        // so the reader receives fewer fields rather than empty values.
        protocol.writeStructBegin(STRUCT_DESC);
        protocol.writeFieldBegin(ID_DESC);
        protocol.writeI32(this.id);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(ENABLED_DESC);
        protocol.writeBool(this.enabled);
        protocol.writeFieldEnd();
        if (this.title != null) {
            protocol.writeFieldBegin(TITLE_DESC);
            protocol.writeString(this.title);
            protocol.writeFieldEnd();
        }
        if (this.summary != null) {
            protocol.writeFieldBegin(SUMMARY_DESC);
            protocol.writeString(this.summary);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(FLAG_DESC);
        protocol.writeBool(this.flagged);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(COUNT_DESC);
        protocol.writeI32(this.count);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(PAGES_DESC);
        protocol.writeI32(this.pages);
        protocol.writeFieldEnd();
        // Field 8 carries total here, matching read's case 8.
        protocol.writeFieldBegin(INDEX_DESC);
        protocol.writeI32(this.total);
        protocol.writeFieldEnd();
        if (this.note != null) {
            protocol.writeFieldBegin(NOTE_DESC);
            protocol.writeString(this.note);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(LEVEL_DESC);
        protocol.writeI32(this.level);
        protocol.writeFieldEnd();
        if (this.label != null) {
            protocol.writeFieldBegin(LABEL_DESC);
            protocol.writeString(this.label);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(RANK_DESC);
        protocol.writeI32(this.rank);
        protocol.writeFieldEnd();
        if (this.code != null) {
            protocol.writeFieldBegin(CODE_DESC);
            protocol.writeString(this.code);
            protocol.writeFieldEnd();
        }
        if (this.key != null) {
            protocol.writeFieldBegin(KEY_DESC);
            protocol.writeString(this.key);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(TOTAL_DESC);
        // Field 15 carries index here, matching read's case 15.
        protocol.writeI32(this.index);
        protocol.writeFieldEnd();
        if (this.tag != null) {
            protocol.writeFieldBegin(TAG_DESC);
            protocol.writeString(this.tag);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(SLOT_DESC);
        protocol.writeI32(this.slot);
        protocol.writeFieldEnd();
        if (this.detail != null) {
            protocol.writeFieldBegin(DETAIL_DESC);
            // TextStickerData.write emits its content between this field's begin and end, so the
            // nested data sits inside field 18.
            this.detail.write(protocol);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(ORDER_DESC);
        protocol.writeI32(this.order);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(VISIBLE_DESC);
        protocol.writeBool(this.visible);
        protocol.writeFieldEnd();
        // writeFieldStop precedes writeStructEnd, matching read, which stops at a type-0 field and
        // only then calls readStructEnd.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    public void setEnabled(boolean present) {
        this.enabled = present;
        setEnabledPresent(true);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getIndex() {
        return this.index;
    }

    public void setSlotPresent(boolean present) {
        this.presenceFlags[9] = present;
    }

    public void setVisiblePresent(boolean present) {
        this.presenceFlags[11] = present;
    }

    public boolean hasDetail() {
        return this.detail != null;
    }

    public void setOrder(int present) {
        this.order = present;
        setOrderPresent(true);
    }

    public void setFlagged(boolean present) {
        this.flagged = present;
        setFlaggedPresent(true);
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    public void validate() {
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setRankPresent(boolean present) {
        this.presenceFlags[7] = present;
    }

    public boolean hasTag() {
        // True when code is non-null. It guards code.equals in isContentEqual.
        return this.code != null;
    }

    public void setOrderPresent(boolean present) {
        this.presenceFlags[10] = present;
    }

    public boolean hasTag2() {
        // True when tag is non-null. It guards tag.equals in isContentEqual.
        return this.tag != null;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int present) {
        this.id = present;
        setIdPresent(true);
    }

    /**
     * summary has no flag: it is present exactly when non-null, so passing null makes both writers
     * drop it.
     */
    public void setSummary(String present) {
        this.summary = present;
    }

    /**
     * As with summary, there is no flag, and a null title is simply omitted by both writers.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void readFromJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            // Each key is read only if present, so keys the JSON lacks keep their current values.
            // For ints and booleans, optInt and optBoolean return 0 or false when the value can't
            // be converted, and the flag is still set in that case.
            if (json.has(ID_DESC.getName())) {
                this.id = json.optInt(ID_DESC.getName());
                setIdPresent(true);
            }
            if (json.has(ENABLED_DESC.getName())) {
                this.enabled = json.optBoolean(ENABLED_DESC.getName());
                setEnabledPresent(true);
            }
            if (json.has(TITLE_DESC.getName())) {
                this.title = json.optString(TITLE_DESC.getName());
            }
            if (json.has(SUMMARY_DESC.getName())) {
                this.summary = json.optString(SUMMARY_DESC.getName());
            }
            if (json.has(FLAG_DESC.getName())) {
                this.flagged = json.optBoolean(FLAG_DESC.getName());
                setFlaggedPresent(true);
            }
            if (json.has(COUNT_DESC.getName())) {
                this.count = json.optInt(COUNT_DESC.getName());
                setCountPresent(true);
            }
            if (json.has(PAGES_DESC.getName())) {
                this.pages = json.optInt(PAGES_DESC.getName());
                setPagesPresent(true);
            }
            if (json.has(INDEX_DESC.getName())) {
                // The INDEX_DESC key feeds total, mirroring writeToJson.
                this.total = json.optInt(INDEX_DESC.getName());
                setTotalPresent(true);
            }
            if (json.has(NOTE_DESC.getName())) {
                this.note = json.optString(NOTE_DESC.getName());
            }
            if (json.has(LEVEL_DESC.getName())) {
                this.level = json.optInt(LEVEL_DESC.getName());
                setLevelPresent(true);
            }
            if (json.has(LABEL_DESC.getName())) {
                this.label = json.optString(LABEL_DESC.getName());
            }
            if (json.has(RANK_DESC.getName())) {
                this.rank = json.optInt(RANK_DESC.getName());
                setRankPresent(true);
            }
            if (json.has(CODE_DESC.getName())) {
                this.code = json.optString(CODE_DESC.getName());
            }
            if (json.has(KEY_DESC.getName())) {
                this.key = json.optString(KEY_DESC.getName());
            }
            if (json.has(TOTAL_DESC.getName())) {
                // The TOTAL_DESC key feeds index, mirroring writeToJson.
                this.index = json.optInt(TOTAL_DESC.getName());
                setIndexPresent(true);
            }
            if (json.has(TAG_DESC.getName())) {
                this.tag = json.optString(TAG_DESC.getName());
            }
            if (json.has(SLOT_DESC.getName())) {
                this.slot = json.optInt(SLOT_DESC.getName());
                setSlotPresent(true);
            }
            if (json.has(DETAIL_DESC.getName())) {
                // A fresh TextStickerData replaces any existing detail, and it then reads whatever
                // optJSONObject returns for the key.
                this.detail = new TextStickerData();
                this.detail.readFromJson(json.optJSONObject(DETAIL_DESC.getName()));
            }
            if (json.has(ORDER_DESC.getName())) {
                this.order = json.optInt(ORDER_DESC.getName());
                setOrderPresent(true);
            }
            if (json.has(VISIBLE_DESC.getName())) {
                this.visible = json.optBoolean(VISIBLE_DESC.getName());
                setVisiblePresent(true);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * The reference is stored as given, so later changes to that object show up in this PageInfo.
     * Passing null removes detail from both outputs.
     */
    public void setDetail(TextStickerData present) {
        this.detail = present;
    }

    @Override
    public void read(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        // Reads fields until one arrives with type 0. Each field is dispatched on its id, so a
        // field that appears twice keeps only its last value.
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
                    // A case accepts the value only when the type code matches its descriptor's
                    // code (here 8). Otherwise ProtocolUtil.skip consumes the field so the stream
                    // stays aligned, and the Java field keeps its previous value and flag.
                    if (b != 8) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.id = protocol.readI32();
                        setIdPresent(true);
                        break;
                    }
                case 2:
                    if (b != 2) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.enabled = protocol.readBool();
                        setEnabledPresent(true);
                        break;
                    }
                case 3:
                    if (b != 11) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        // String fields set no flag: reading a value is enough to make it present.
                        this.title = protocol.readString();
                        break;
                    }
                case 4:
                    if (b != 11) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.summary = protocol.readString();
                        break;
                    }
                case 5:
                    if (b != 2) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.flagged = protocol.readBool();
                        setFlaggedPresent(true);
                        break;
                    }
                case 6:
                    if (b != 8) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.count = protocol.readI32();
                        setCountPresent(true);
                        break;
                    }
                case 7:
                    if (b != 8) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.pages = protocol.readI32();
                        setPagesPresent(true);
                        break;
                    }
                case 8:
                    if (b != 8) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        // Field 8 is read into total, the counterpart of write emitting total
                        // under INDEX_DESC.
                        this.total = protocol.readI32();
                        setTotalPresent(true);
                        break;
                    }
                case 9:
                    if (b != 11) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.note = protocol.readString();
                        break;
                    }
                case 10:
                    if (b != 8) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.level = protocol.readI32();
                        setLevelPresent(true);
                        break;
                    }
                case 11:
                    if (b != 11) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.label = protocol.readString();
                        break;
                    }
                case 12:
                    if (b != 8) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.rank = protocol.readI32();
                        setRankPresent(true);
                        break;
                    }
                case 13:
                    if (b != 11) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.code = protocol.readString();
                        break;
                    }
                case 14:
                    if (b != 11) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.key = protocol.readString();
                        break;
                    }
                case 15:
                    if (b != 8) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        // Field 15 is read into index, the counterpart of write emitting index
                        // under TOTAL_DESC.
                        this.index = protocol.readI32();
                        setIndexPresent(true);
                        break;
                    }
                case 16:
                    if (b != 11) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.tag = protocol.readString();
                        break;
                    }
                case 17:
                    if (b != 8) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.slot = protocol.readI32();
                        setSlotPresent(true);
                        break;
                    }
                case 18:
                    if (b != 12) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        // A new TextStickerData is created for each occurrence of field 18 and
                        // reads its nested content from the same protocol before this loop
                        // continues.
                        this.detail = new TextStickerData();
                        this.detail.read(protocol);
                        break;
                    }
                case 19:
                    if (b != 8) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.order = protocol.readI32();
                        setOrderPresent(true);
                        break;
                    }
                case 20:
                    if (b != 2) {
                        ProtocolUtil.skip(protocol, b);
                        break;
                    } else {
                        this.visible = protocol.readBool();
                        setVisiblePresent(true);
                        break;
                    }
                default:
                    // Unknown ids are skipped, so a stream carrying extra fields still reads.
                    ProtocolUtil.skip(protocol, b);
                    break;
            }
            // Runs after every field, whether it was read or skipped, before the next
            // readFieldBegin.
            protocol.readFieldEnd();
        }
    }

    public void setIdPresent(boolean present) {
        this.presenceFlags[0] = present;
    }

    public boolean isContentEqual(PageInfo other) {
        // Compares fields in id order and returns false at the first difference. For each nullable
        // field, two nulls are equal, one null is unequal, and two values are compared with
        // equals. For example, title "a" against null makes the first test true and the second
        // false, so the result is false.
        if (other == null) {
            return false;
        }
        if (this.id != other.id || this.enabled != other.enabled) {
            return false;
        }
        boolean bHasTitle = hasTitle();
        boolean otherHasTitle = other.hasTitle();
        if ((bHasTitle || otherHasTitle) && !(bHasTitle && otherHasTitle && this.title.equals(other.title))) {
            return false;
        }
        boolean bHasSummary = hasSummary();
        boolean otherHasSummary = other.hasSummary();
        if ((bHasSummary || otherHasSummary) && !(bHasSummary && otherHasSummary && this.summary.equals(other.summary))) {
            return false;
        }
        // Ints and booleans compare directly, and presence flags are never compared, so an unset 0
        // equals an explicitly set 0.
        if (this.flagged != other.flagged || this.count != other.count || this.pages != other.pages || this.total != other.total) {
            return false;
        }
        // hasCode tests note, so this guard ensures note is non-null before note.equals runs.
        // Changing hasCode alone would expose that call to a NullPointerException.
        boolean bHasCode = hasCode();
        boolean otherHasCode = other.hasCode();
        if ((bHasCode || otherHasCode) && !(bHasCode && otherHasCode && this.note.equals(other.note))) {
            return false;
        }
        if (this.level != other.level) {
            return false;
        }
        // hasNote tests label, so it guards label.equals in the same way.
        boolean bHasNote = hasNote();
        boolean otherHasNote = other.hasNote();
        if ((bHasNote || otherHasNote) && !(bHasNote && otherHasNote && this.label.equals(other.label))) {
            return false;
        }
        if (this.rank != other.rank) {
            return false;
        }
        // hasTag tests code, and further down hasTag2 tests tag, each guarding the equals call
        // that follows it.
        boolean bHasTag = hasTag();
        boolean otherHasTag = other.hasTag();
        if ((bHasTag || otherHasTag) && !(bHasTag && otherHasTag && this.code.equals(other.code))) {
            return false;
        }
        boolean bHasKey = hasKey();
        boolean otherHasKey = other.hasKey();
        if ((bHasKey || otherHasKey) && !(bHasKey && otherHasKey && this.key.equals(other.key))) {
            return false;
        }
        if (this.index != other.index) {
            return false;
        }
        boolean bHasTag2 = hasTag2();
        boolean otherHasTag2 = other.hasTag2();
        if ((bHasTag2 || otherHasTag2) && !(bHasTag2 && otherHasTag2 && this.tag.equals(other.tag))) {
            return false;
        }
        if (this.slot != other.slot) {
            return false;
        }
        boolean bHasDetail = hasDetail();
        boolean otherHasDetail = other.hasDetail();
        // Nested values are compared with TextStickerData.isContentEqual rather than equals.
        if ((bHasDetail || otherHasDetail) && !(bHasDetail && otherHasDetail && this.detail.isContentEqual(other.detail))) {
            return false;
        }
        if (this.order != other.order || this.visible != other.visible) {
            return false;
        }
        return true;
    }
}
