/*
 * Holds one text sticker's fields and converts them to and from JSON and a tagged stream read and
 * written through Protocol. Each FieldDescriptor gives the JSON key plus the stream id and type
 * code of one field, and every reader and writer walks the fields in id order 1 to 14. String
 * fields count as absent when null and are then left out of output, while the primitive fields are
 * always written. Readers fill only what they find and leave other fields untouched, so a reused
 * object keeps old values for anything absent.
 */
package org.galvevex;

import org.json.JSONObject;

public class TextStickerData implements ProtoMessage {
    /**
     * Name passed to writeStructBegin; the reader ignores whatever readStructBegin returns.
     */
    private static final StructDescriptor EMPTY_NAME = new StructDescriptor("");
    /**
     * Descriptor ids 1 to 14 must match the cases in readFromStream, and each type code must match
     * the read call there: 11 goes with readString, 8 with readI32, 10 with readI64 and 2 with
     * readBool. The descriptor name doubles as the key in writeToJson and readFromJson.
     */
    public static final FieldDescriptor TITLE_FIELD = new FieldDescriptor("2C3BBCFDDE435C94AFF12B963A6B2E01", (byte) 11, (short) 1, FieldMeta.defaults());
    public static final FieldDescriptor SUBTITLE_FIELD = new FieldDescriptor("C9BA035BDCD315B63617DDF5AAF9434F", (byte) 11, (short) 2, FieldMeta.defaults());
    public static final FieldDescriptor TYPE_FIELD = new FieldDescriptor("CC90FD19999253A6E168C2570EA8EFE4", (byte) 8, (short) 3, FieldMeta.defaults());
    public static final FieldDescriptor IMAGE_PATH_FIELD = new FieldDescriptor("DB1BE9A9A0ADC7A8AF5304C07A3ED275", (byte) 11, (short) 4, FieldMeta.defaults());
    public static final FieldDescriptor THUMBNAIL_FIELD = new FieldDescriptor("0059230890144DA60DE3EE21889C373E", (byte) 11, (short) 5, FieldMeta.defaults());
    public static final FieldDescriptor TEXT_FIELD = new FieldDescriptor("3455D9291DF2B61569BC8CCEFE4613D6", (byte) 11, (short) 6, FieldMeta.defaults());
    public static final FieldDescriptor EXTRA_FIELD = new FieldDescriptor("C44A62E2D17A931B55C43E3F3496305C", (byte) 11, (short) 7, FieldMeta.defaults());
    public static final FieldDescriptor WIDTH_FIELD = new FieldDescriptor("D547A36D8154908B33EB50CA49F8EB73", (byte) 8, (short) 8, FieldMeta.defaults());
    public static final FieldDescriptor TIMESTAMP_FIELD = new FieldDescriptor("365E30D39D8AC47FF276A91323A5C304", (byte) 10, (short) 9, FieldMeta.defaults());
    public static final FieldDescriptor DESCRIPTION_FIELD = new FieldDescriptor("E58DEA5090DE0C1312DD85564527CA64", (byte) 11, (short) 10, FieldMeta.defaults());
    public static final FieldDescriptor LOCKED_FIELD = new FieldDescriptor("BC7B5056709D07DEB1D0DB70B058046B", (byte) 2, (short) 11, FieldMeta.defaults());
    public static final FieldDescriptor VISIBLE_FIELD = new FieldDescriptor("4869DF0BD1D9E56B0659FE2126C4636C", (byte) 2, (short) 12, FieldMeta.defaults());
    public static final FieldDescriptor OFFSET_X_FIELD = new FieldDescriptor("AE4425B51D01967070809703A406212F", (byte) 8, (short) 13, FieldMeta.defaults());
    public static final FieldDescriptor OFFSET_Y_FIELD = new FieldDescriptor("220864956CC5CCA678B67577FF1E447F", (byte) 8, (short) 14, FieldMeta.defaults());
    private String extra;
    /**
     * One flag per primitive field, indexed 0 type, 1 width, 2 timestamp, 3 locked, 4 visible, 5
     * offsetX and 6 offsetY; string fields have no flag and use null for absence instead. The
     * flags are set by the mark methods and never enter equality.
     */
    private boolean[] fieldSetFlags = new boolean[7];
    private int offsetX;
    private int offsetY;
    /**
     * Read and written as a 64-bit value on both the JSON and stream paths.
     */
    private long timestamp;
    private String description;
    private String imagePath;
    /**
     * Defaults to false, and both writers still emit that value when it was never set; visible
     * behaves the same.
     */
    private boolean locked = false;
    private String subtitle;
    private String thumbnailUrl;
    private String text;
    private String title;
    private int type;
    private boolean visible = false;
    private int width;

    /**
     * An empty string counts as present; only null means absent, here and in the other has
     * methods.
     */
    public boolean hasText() {
        return this.text != null;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Flag 3; setLocked and both readers call it with true right after assigning locked.
     */
    public void markLockedSet(boolean value) {
        this.fieldSetFlags[3] = value;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void markOffsetYSet(boolean value) {
        this.fieldSetFlags[6] = value;
    }

    public boolean hasThumbnail() {
        return this.thumbnailUrl != null;
    }

    public void markVisibleSet(boolean value) {
        this.fieldSetFlags[4] = value;
    }

    public boolean hasImagePath() {
        return this.imagePath != null;
    }

    public boolean hasDescription() {
        return this.description != null;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void markTimestampSet(boolean value) {
        this.fieldSetFlags[2] = value;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public void markOffsetXSet(boolean value) {
        this.fieldSetFlags[5] = value;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    /**
     * Assigns and marks flag 4 together, the same pair of steps the readers perform.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        markVisibleSet(true);
    }

    @Override
    public boolean equals(Object that) {
        // Null and objects of other classes compare unequal; everything else is decided field by
        // field in isContentEqual.
        return that == null || !(that instanceof TextStickerData) ? false : isContentEqual((TextStickerData) that);
    }

    // Constant hash; equality is decided by isContentEqual.
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void writeToJson(JSONObject json) throws ProtocolException {
        validate();
        // String fields are put only when non-null, so absent ones leave no key; primitive fields
        // are always put, boxed. An object holding only the text Hi yields the text key plus type
        // 0, width 0, timestamp 0, locked false, visible false and both offsets 0. Keys already in
        // the object with the same names are replaced, since JSONObject.put overwrites.
        try {
            if (this.title != null) {
                json.put(TITLE_FIELD.getName(), this.title);
            }
            if (this.subtitle != null) {
                json.put(SUBTITLE_FIELD.getName(), this.subtitle);
            }
            // Type is put even when it was never set or read, as 0.
            json.put(TYPE_FIELD.getName(), Integer.valueOf(this.type));
            if (this.imagePath != null) {
                json.put(IMAGE_PATH_FIELD.getName(), this.imagePath);
            }
            if (this.thumbnailUrl != null) {
                json.put(THUMBNAIL_FIELD.getName(), this.thumbnailUrl);
            }
            if (this.text != null) {
                json.put(TEXT_FIELD.getName(), this.text);
            }
            if (this.extra != null) {
                json.put(EXTRA_FIELD.getName(), this.extra);
            }
            // Width and timestamp go in unconditionally; timestamp is boxed as a Long so the full
            // 64-bit value is kept.
            json.put(WIDTH_FIELD.getName(), Integer.valueOf(this.width));
            json.put(TIMESTAMP_FIELD.getName(), Long.valueOf(this.timestamp));
            if (this.description != null) {
                json.put(DESCRIPTION_FIELD.getName(), this.description);
            }
            // Both booleans are written whether or not they were ever set.
            json.put(LOCKED_FIELD.getName(), Boolean.valueOf(this.locked));
            json.put(VISIBLE_FIELD.getName(), Boolean.valueOf(this.visible));
            json.put(OFFSET_X_FIELD.getName(), Integer.valueOf(this.offsetX));
            json.put(OFFSET_Y_FIELD.getName(), Integer.valueOf(this.offsetY));
        } catch (Exception ex) {
            // Any exception from the puts reaches the caller wrapped in SerializationException.
            throw new SerializationException(ex);
        }
    }

    @Override
    public void writeToStream(Protocol protocol) throws ProtocolException {
        // Fields go out in id order, each framed by writeFieldBegin and writeFieldEnd; a null
        // string is skipped entirely, header included.
        validate();
        protocol.writeStructBegin(EMPTY_NAME);
        if (this.title != null) {
            protocol.writeFieldBegin(TITLE_FIELD);
            protocol.writeString(this.title);
            protocol.writeFieldEnd();
        }
        if (this.subtitle != null) {
            protocol.writeFieldBegin(SUBTITLE_FIELD);
            protocol.writeString(this.subtitle);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(TYPE_FIELD);
        // Type is written as a 32-bit value even when it was never assigned.
        protocol.writeI32(this.type);
        protocol.writeFieldEnd();
        if (this.imagePath != null) {
            protocol.writeFieldBegin(IMAGE_PATH_FIELD);
            protocol.writeString(this.imagePath);
            protocol.writeFieldEnd();
        }
        if (this.thumbnailUrl != null) {
            protocol.writeFieldBegin(THUMBNAIL_FIELD);
            protocol.writeString(this.thumbnailUrl);
            protocol.writeFieldEnd();
        }
        if (this.text != null) {
            protocol.writeFieldBegin(TEXT_FIELD);
            protocol.writeString(this.text);
            protocol.writeFieldEnd();
        }
        if (this.extra != null) {
            protocol.writeFieldBegin(EXTRA_FIELD);
            protocol.writeString(this.extra);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(WIDTH_FIELD);
        protocol.writeI32(this.width);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(TIMESTAMP_FIELD);
        // Timestamp is the only field written with writeI64.
        protocol.writeI64(this.timestamp);
        protocol.writeFieldEnd();
        if (this.description != null) {
            protocol.writeFieldBegin(DESCRIPTION_FIELD);
            protocol.writeString(this.description);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(LOCKED_FIELD);
        protocol.writeBool(this.locked);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(VISIBLE_FIELD);
        protocol.writeBool(this.visible);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(OFFSET_X_FIELD);
        protocol.writeI32(this.offsetX);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(OFFSET_Y_FIELD);
        protocol.writeI32(this.offsetY);
        protocol.writeFieldEnd();
        // readFromStream's loop returns only when it reads this stop marker.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    public void markWidthSet(boolean value) {
        this.fieldSetFlags[1] = value;
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    public boolean hasExtra() {
        return this.extra != null;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Runs at the start of both writers and of readFromJson, and after the stop marker in
     * readFromStream, so a check placed here covers all four paths.
     */
    public void validate() {
    }

    /**
     * Assigns and marks flag 3 together, as the readers do for this field.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        markLockedSet(true);
    }

    public boolean hasSubtitle() {
        return this.subtitle != null;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public String getText() {
        return this.text;
    }

    public int getWidth() {
        return this.width;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public void readFromJson(JSONObject json) throws ProtocolException {
        validate();
        // Each key is checked with has first, so missing keys leave the current value; present
        // values go through opt getters, which return a default rather than throwing on a wrong
        // kind. For JSON holding only the width key with 0, width becomes 0 and flag 1 is set,
        // while title keeps whatever it held.
        try {
            if (json.has(TITLE_FIELD.getName())) {
                this.title = json.optString(TITLE_FIELD.getName());
            }
            if (json.has(SUBTITLE_FIELD.getName())) {
                this.subtitle = json.optString(SUBTITLE_FIELD.getName());
            }
            if (json.has(TYPE_FIELD.getName())) {
                this.type = json.optInt(TYPE_FIELD.getName());
                // Primitive fields mark presence on read; string fields rely on being non-null
                // instead.
                markTypeSet(true);
            }
            if (json.has(IMAGE_PATH_FIELD.getName())) {
                this.imagePath = json.optString(IMAGE_PATH_FIELD.getName());
            }
            if (json.has(THUMBNAIL_FIELD.getName())) {
                this.thumbnailUrl = json.optString(THUMBNAIL_FIELD.getName());
            }
            if (json.has(TEXT_FIELD.getName())) {
                this.text = json.optString(TEXT_FIELD.getName());
            }
            if (json.has(EXTRA_FIELD.getName())) {
                this.extra = json.optString(EXTRA_FIELD.getName());
            }
            if (json.has(WIDTH_FIELD.getName())) {
                this.width = json.optInt(WIDTH_FIELD.getName());
                markWidthSet(true);
            }
            if (json.has(TIMESTAMP_FIELD.getName())) {
                // optLong keeps the full 64-bit timestamp.
                this.timestamp = json.optLong(TIMESTAMP_FIELD.getName());
                markTimestampSet(true);
            }
            if (json.has(DESCRIPTION_FIELD.getName())) {
                this.description = json.optString(DESCRIPTION_FIELD.getName());
            }
            if (json.has(LOCKED_FIELD.getName())) {
                this.locked = json.optBoolean(LOCKED_FIELD.getName());
                markLockedSet(true);
            }
            if (json.has(VISIBLE_FIELD.getName())) {
                this.visible = json.optBoolean(VISIBLE_FIELD.getName());
                markVisibleSet(true);
            }
            if (json.has(OFFSET_X_FIELD.getName())) {
                this.offsetX = json.optInt(OFFSET_X_FIELD.getName());
                markOffsetXSet(true);
            }
            if (json.has(OFFSET_Y_FIELD.getName())) {
                this.offsetY = json.optInt(OFFSET_Y_FIELD.getName());
                markOffsetYSet(true);
            }
        } catch (Exception ex) {
            // Failures are rethrown wrapped in SerializationException, as in writeToJson.
            throw new SerializationException(ex);
        }
    }

    @Override
    public void readFromStream(Protocol protocol) throws ProtocolException {
        // Reads field headers until the stop marker; for each known id the type code must match,
        // otherwise the value is skipped with ProtocolUtil.skip so the stream stays aligned for
        // the next header. Every field, read or skipped, is closed with readFieldEnd.
        protocol.readStructBegin();
        while (true) {
            FieldDescriptor descriptor = protocol.readFieldBegin();
            // A field of type 0 marks the end of the struct.
            if (descriptor.type == (byte) 0) {
                protocol.readStructEnd();
                validate();
                return;
            }
            switch (descriptor.id) {
                case (short) 1:
                    // A mismatched type code is skipped instead of misread, and title keeps its
                    // previous value.
                    if (descriptor.type != (byte) 11) {
                        ProtocolUtil.skip(protocol, descriptor.type);
                        break;
                    } else {
                        this.title = protocol.readString();
                        break;
                    }
                case (short) 2:
                    if (descriptor.type != (byte) 11) {
                        ProtocolUtil.skip(protocol, descriptor.type);
                        break;
                    } else {
                        this.subtitle = protocol.readString();
                        break;
                    }
                case (short) 3:
                    if (descriptor.type != (byte) 8) {
                        ProtocolUtil.skip(protocol, descriptor.type);
                        break;
                    } else {
                        this.type = protocol.readI32();
                        markTypeSet(true);
                        break;
                    }
                case (short) 4:
                    if (descriptor.type != (byte) 11) {
                        ProtocolUtil.skip(protocol, descriptor.type);
                        break;
                    } else {
                        this.imagePath = protocol.readString();
                        break;
                    }
                case (short) 5:
                    if (descriptor.type != (byte) 11) {
                        ProtocolUtil.skip(protocol, descriptor.type);
                        break;
                    } else {
                        this.thumbnailUrl = protocol.readString();
                        break;
                    }
                case (short) 6:
                    if (descriptor.type != (byte) 11) {
                        ProtocolUtil.skip(protocol, descriptor.type);
                        break;
                    } else {
                        this.text = protocol.readString();
                        break;
                    }
                case (short) 7:
                    if (descriptor.type != (byte) 11) {
                        ProtocolUtil.skip(protocol, descriptor.type);
                        break;
                    } else {
                        this.extra = protocol.readString();
                        break;
                    }
                case (short) 8:
                    // Example: id 8 with code 8 sets width and flag 1; id 8 with code 11 is
                    // skipped and width stays as it was.
                    if (descriptor.type != (byte) 8) {
                        ProtocolUtil.skip(protocol, descriptor.type);
                        break;
                    } else {
                        this.width = protocol.readI32();
                        markWidthSet(true);
                        break;
                    }
                case (short) 9:
                    if (descriptor.type != (byte) 10) {
                        ProtocolUtil.skip(protocol, descriptor.type);
                        break;
                    } else {
                        // Code 10 is the only one that reaches readI64.
                        this.timestamp = protocol.readI64();
                        markTimestampSet(true);
                        break;
                    }
                case (short) 10:
                    if (descriptor.type != (byte) 11) {
                        ProtocolUtil.skip(protocol, descriptor.type);
                        break;
                    } else {
                        this.description = protocol.readString();
                        break;
                    }
                case (short) 11:
                    if (descriptor.type != (byte) 2) {
                        ProtocolUtil.skip(protocol, descriptor.type);
                        break;
                    } else {
                        this.locked = protocol.readBool();
                        markLockedSet(true);
                        break;
                    }
                case (short) 12:
                    if (descriptor.type != (byte) 2) {
                        ProtocolUtil.skip(protocol, descriptor.type);
                        break;
                    } else {
                        // Booleans arrive under code 2 and mark flag 4 here.
                        this.visible = protocol.readBool();
                        markVisibleSet(true);
                        break;
                    }
                case (short) 13:
                    if (descriptor.type != (byte) 8) {
                        ProtocolUtil.skip(protocol, descriptor.type);
                        break;
                    } else {
                        // Offsets use flags 5 and 6.
                        this.offsetX = protocol.readI32();
                        markOffsetXSet(true);
                        break;
                    }
                case (short) 14:
                    if (descriptor.type != (byte) 8) {
                        ProtocolUtil.skip(protocol, descriptor.type);
                        break;
                    } else {
                        this.offsetY = protocol.readI32();
                        markOffsetYSet(true);
                        break;
                    }
                // Ids outside 1 to 14, such as 15, are consumed and dropped, so streams carrying
                // extra fields still read.
                default:
                    ProtocolUtil.skip(protocol, descriptor.type);
                    break;
            }
            protocol.readFieldEnd();
        }
    }

    /**
     * Flag 0; both readers call it right after assigning type.
     */
    public void markTypeSet(boolean value) {
        this.fieldSetFlags[0] = value;
    }

    /**
     * Compares fields in id order and returns false at the first difference; a null argument gives
     * false. Strings match when both are null or both are non-null and equal, so null against an
     * empty string differs. Primitives compare directly and presence flags are ignored, so a width
     * read as 0 equals a width never set.
     */
    public boolean isContentEqual(TextStickerData that) {
        if (that != null && (!hasTitle() && !that.hasTitle() || (hasTitle() && that.hasTitle() && this.title.equals(that.title)))) {
            if ((!hasSubtitle() && !that.hasSubtitle()) || (hasSubtitle() && that.hasSubtitle() && this.subtitle.equals(that.subtitle))) {
                if (this.type == that.type) {
                    // Type was compared just before; the remaining checks continue in field id
                    // order.
                    if ((!hasImagePath() && !that.hasImagePath()) || (hasImagePath() && that.hasImagePath() && this.imagePath.equals(that.imagePath))) {
                        if ((!hasThumbnail() && !that.hasThumbnail()) || (hasThumbnail() && that.hasThumbnail() && this.thumbnailUrl.equals(that.thumbnailUrl))) {
                            if ((!hasText() && !that.hasText()) || (hasText() && that.hasText() && this.text.equals(that.text))) {
                                if ((!hasExtra() && !that.hasExtra()) || (hasExtra() && that.hasExtra() && this.extra.equals(that.extra))) {
                                    if (this.width == that.width) {
                                        // A timestamp mismatch ends the check early, before any
                                        // later field is looked at.
                                        if (this.timestamp != that.timestamp) {
                                            return false;
                                        }
                                        if ((!hasDescription() && !that.hasDescription()) || (hasDescription() && that.hasDescription() && this.description.equals(that.description))) {
                                            if (this.locked != that.locked) {
                                                return false;
                                            }
                                            // The last three primitives must all match for the
                                            // result to be true.
                                            if (this.visible == that.visible && this.offsetX == that.offsetX && this.offsetY == that.offsetY) {
                                                return true;
                                            }
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
