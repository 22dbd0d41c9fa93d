/*
 * Holds one record of nineteen text and fourteen numeric fields, and converts it both ways between
 * a JSON object (readJson, writeJson) and a tagged field stream on a Protocol (readFrom, writeTo).
 * Each static FieldDescriptor pairs a field with a wire type code and an id from 1 to 33, and its
 * getName value is the JSON key. As the read and write paths pair them, code 11 is text, 10 is a
 * 64-bit value and 8 is a 32-bit value. Text fields count as present when non-null, while numeric
 * fields have presenceBits slots that their setters and both readers set. Both writers skip null
 * text but always emit numbers, and equals compares field by field through sameAs.
 */
package org.galvevex;

import org.json.JSONObject;

/**
 * Implements ProtoMessage through the four read and write methods. Instances are mutable and no
 * method is synchronized, so one instance shared between threads needs outside locking while it is
 * read into or changed.
 */
public class RecordData implements ProtoMessage {
    /**
     * Carried under idField (id 1) in both forms. The class has no getters, so the value leaves
     * the object only through writeJson, writeTo or a sameAs comparison.
     */
    private String name;
    /**
     * Handed to writeStructBegin on every writeTo call. It is static, so all instances share this
     * one object.
     */
    private static final StructName EMPTY_KEY = new StructName("");
    /**
     * Each descriptor bundles an encoded name string, a wire type code, a field id and the shared
     * CipherContext instance. readJson and writeJson use getName() as the JSON key, and writeTo
     * passes the whole descriptor to writeFieldBegin. The constants are declared out of id order,
     * but every read and write method walks them in ascending id.
     */
    public static final FieldDescriptor extraField = new FieldDescriptor("F7B5C7D007F5CC3A1D0AFB2759BD2A1F", (byte) 11, (short) 33, CipherContext.getInstance());
    public static final FieldDescriptor rankField = new FieldDescriptor("CBC88306388E18B64A9E7C7E015DDA3F", (byte) 10, (short) 11, CipherContext.getInstance());
    /**
     * idField (id 1) feeds the name field in every read and write path, and no field called id
     * exists.
     */
    public static final FieldDescriptor idField = new FieldDescriptor("6C4FAA4EBF1A22593AEB5EDEDF8EE4C5", (byte) 11, (short) 1, CipherContext.getInstance());
    public static final FieldDescriptor groupField = new FieldDescriptor("A00A5E31947918C6098F8D6F505CACF6BD7D0D167875106D6F4673E46E6292B4", (byte) 11, (short) 25, CipherContext.getInstance());
    public static final FieldDescriptor scoreField = new FieldDescriptor("69E373AC807B234712E6FD827FE626AC", (byte) 10, (short) 13, CipherContext.getInstance());
    public static final FieldDescriptor sizeField = new FieldDescriptor("5EEE4F738FB100E9ED8131100F29AAC8", (byte) 8, (short) 23, CipherContext.getInstance());
    public static final FieldDescriptor updatedField = new FieldDescriptor("494444540DE0C9F732DCC0C3B38F6EB3", (byte) 10, (short) 6, CipherContext.getInstance());
    public static final FieldDescriptor colorField = new FieldDescriptor("FB3106F3205C07F982FEFB15685EDE29", (byte) 11, (short) 22, CipherContext.getInstance());
    public static final FieldDescriptor websiteField = new FieldDescriptor("D7881A3A9C015869A543B27537125A3B", (byte) 11, (short) 10, CipherContext.getInstance());
    public static final FieldDescriptor noteField = new FieldDescriptor("CEAF27A5D1148CAF956D5D33D90F7E80", (byte) 11, (short) 20, CipherContext.getInstance());
    public static final FieldDescriptor codeField = new FieldDescriptor("951DA8C76E1307949A4D1868FE7A2764", (byte) 11, (short) 29, CipherContext.getInstance());
    public static final FieldDescriptor cityField = new FieldDescriptor("65F60C4BA947A349E2CA56FFA3E87F11", (byte) 11, (short) 16, CipherContext.getInstance());
    public static final FieldDescriptor phoneField = new FieldDescriptor("2DE6AFE75CCE508E20868F2BCA3FF299", (byte) 11, (short) 8, CipherContext.getInstance());
    public static final FieldDescriptor levelField = new FieldDescriptor("3E59C2A891A3C4036F5B3D75DF3BC041", (byte) 8, (short) 18, CipherContext.getInstance());
    public static final FieldDescriptor tokenField = new FieldDescriptor("0E339EED175947DF8176278C1996F9F9", (byte) 11, (short) 31, CipherContext.getInstance());
    public static final FieldDescriptor emailField = new FieldDescriptor("7961AE579B8001AD368F92FF4EEE42891C55AA9BBCF26BA8B006D005AD180900", (byte) 11, (short) 9, CipherContext.getInstance());
    public static final FieldDescriptor labelField = new FieldDescriptor("C0DEBA5A52583F51EA331BAD53DA2465", (byte) 11, (short) 19, CipherContext.getInstance());
    public static final FieldDescriptor regionField = new FieldDescriptor("F6E1144DE34477B802D2F8007F4BD297", (byte) 11, (short) 12, CipherContext.getInstance());
    public static final FieldDescriptor totalField = new FieldDescriptor("FE51AA9BD83C307FE7DF17C932F612A7", (byte) 10, (short) 14, CipherContext.getInstance());
    public static final FieldDescriptor createdField = new FieldDescriptor("C0B48B99F1E15BD2B5AC13C3B13A2FCA", (byte) 10, (short) 5, CipherContext.getInstance());
    public static final FieldDescriptor timeoutField = new FieldDescriptor("797C5CC22EDADFE93533621C007E38E8", (byte) 10, (short) 28, CipherContext.getInstance());
    public static final FieldDescriptor addressField = new FieldDescriptor("D9FE961B7B6F9622E3E7FDC125C61719", (byte) 11, (short) 7, CipherContext.getInstance());
    public static final FieldDescriptor countField = new FieldDescriptor("1A15B6E20C96AA5DDCF5391545939847", (byte) 8, (short) 2, CipherContext.getInstance());
    public static final FieldDescriptor ownerField = new FieldDescriptor("9D1800A50E304D5EA4CA00D9ACBA0B39", (byte) 11, (short) 24, CipherContext.getInstance());
    public static final FieldDescriptor indexField = new FieldDescriptor("6FA0A5C8B85B605FE54105BE76B9C152", (byte) 8, (short) 30, CipherContext.getInstance());
    public static final FieldDescriptor weightField = new FieldDescriptor("54D8404AAF814C9D8242D939708BD3D4", (byte) 8, (short) 21, CipherContext.getInstance());
    public static final FieldDescriptor limitField = new FieldDescriptor("21ACC5C8FC69460F33CBAE03A9F4A1BA", (byte) 10, (short) 15, CipherContext.getInstance());
    public static final FieldDescriptor tagField = new FieldDescriptor("4C57280A5BC962B60023FB3A0045412E", (byte) 11, (short) 27, CipherContext.getInstance());
    public static final FieldDescriptor ageField = new FieldDescriptor("5F845ADF8CF31D87954756CC83C6915D", (byte) 8, (short) 26, CipherContext.getInstance());
    public static final FieldDescriptor ordinalField = new FieldDescriptor("4D4771670979ED3D6A12B0F77BA936BD", (byte) 8, (short) 32, CipherContext.getInstance());
    public static final FieldDescriptor summaryField = new FieldDescriptor("5F4EA036FB6BCC577497B4D489C03BDE", (byte) 11, (short) 4, CipherContext.getInstance());
    /**
     * keyField (id 3) carries the title field in both forms, and no field called key exists. A
     * change to one side of this pairing must be made in readJson, readFrom, writeJson and writeTo
     * together.
     */
    public static final FieldDescriptor keyField = new FieldDescriptor("FA069CE5BFF30C4A234E1025198ADBE9", (byte) 11, (short) 3, CipherContext.getInstance());
    public static final FieldDescriptor zoneField = new FieldDescriptor("DD6A5F87F5BE042AF1253877B8C468F3", (byte) 11, (short) 17, CipherContext.getInstance());
    /**
     * For text fields, null means absent: has...() checks for null and both writers skip null
     * values. Numeric primitives start at 0, are always written, and track presence separately in
     * presenceBits.
     */
    private String extra;
    private String website;
    private long rank;
    private String phone;
    private String group;
    private int size;
    private long score;
    private long updated;
    private String color;
    private String note;
    private String code;
    private String city;
    private int level;
    private String token;
    private String email;
    private String label;
    private String region;
    private long total;
    private long created;
    private long timeout;
    private String address;
    private int count;
    private String owner;
    private int index;
    private int weight;
    private long limit;
    private String tag;
    private int age;
    private int ordinal;
    private String summary;
    /**
     * title has no descriptor of its own and travels under keyField.
     */
    private String title;
    private String zone;

    /**
     * Presence for text fields is only a null check, so a non-null empty value still counts as
     * present and is still written.
     */
    public boolean hasExtra() {
        return this.extra != null;
    }

    /**
     * Slot 8 of presenceBits. Slots follow the ascending field id of the fourteen numeric fields:
     * count 0, created 1, updated 2, rank 3, score 4, total 5, limit 6, level 7, weight 8, size 9,
     * age 10, timeout 11, index 12, ordinal 13.
     */
    public void setWeightPresent(boolean flag) {
        this.presenceBits[8] = flag;
    }

    /**
     * Text setters store the reference as given and touch no presence slot. Passing null makes
     * hasCode false and drops code from the output of both writers.
     */
    public void setCode(String value) {
        this.code = value;
    }

    public boolean hasLabel() {
        return this.label != null;
    }

    public void setSizePresent(boolean flag) {
        this.presenceBits[9] = flag;
    }

    /**
     * Numeric setters mark the slot even when the value is 0. Only calling setAgePresent(false)
     * clears the slot again.
     */
    public void setAge(int value) {
        this.age = value;
        setAgePresent(true);
    }

    public void setTotal(long value) {
        this.total = value;
        setTotalPresent(true);
    }

    /**
     * Can be called alone to mark or clear total without changing its value. Clearing it does not
     * stop writeTo and writeJson from emitting the stored number, because they never read the
     * slot.
     */
    public void setTotalPresent(boolean flag) {
        this.presenceBits[5] = flag;
    }

    public void setScorePresent(boolean flag) {
        this.presenceBits[4] = flag;
    }

    public void setTag(String value) {
        this.tag = value;
    }

    public boolean hasZone() {
        return this.zone != null;
    }

    public void setOrdinalPresent(boolean flag) {
        this.presenceBits[13] = flag;
    }

    /**
     * ordinal uses slot 13, the last index of the 14-element array.
     */
    public void setOrdinal(int value) {
        this.ordinal = value;
        setOrdinalPresent(true);
    }

    public void setZone(String value) {
        this.zone = value;
    }

    public void setLimit(long value) {
        this.limit = value;
        setLimitPresent(true);
    }

    public void setNote(String value) {
        this.note = value;
    }

    public boolean hasWebsite() {
        return this.website != null;
    }

    public boolean hasPhone() {
        return this.phone != null;
    }

    public void setWebsite(String value) {
        this.website = value;
    }

    /**
     * Slot 6 belongs to limit. A new numeric field needs its own slot and a longer array, or this
     * kind of setter would throw ArrayIndexOutOfBoundsException.
     */
    public void setLimitPresent(boolean flag) {
        this.presenceBits[6] = flag;
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    public void setToken(String value) {
        this.token = value;
    }

    public boolean hasTag() {
        return this.tag != null;
    }

    public void setIndex(int value) {
        this.index = value;
        setIndexPresent(true);
    }

    public void setWeight(int value) {
        this.weight = value;
        setWeightPresent(true);
    }

    /**
     * This is the value that both forms label with idField.
     */
    public void setName(String value) {
        this.name = value;
    }

    public boolean hasName() {
        return this.name != null;
    }

    public void setScore(long value) {
        this.score = value;
        setScorePresent(true);
    }

    public void setSummary(String value) {
        this.summary = value;
    }

    public void setUpdatedPresent(boolean flag) {
        this.presenceBits[2] = flag;
    }

    public void setRegion(String value) {
        this.region = value;
    }

    /**
     * title is filled by readFrom from id 3 and by readJson from keyField's key, and is written
     * back under the same descriptor.
     */
    public void setTitle(String value) {
        this.title = value;
    }

    public void setLevelPresent(boolean flag) {
        this.presenceBits[7] = flag;
    }

    /**
     * Every instance returns 0, so equal objects always share a hash code whatever sameAs
     * compares. Because all records land in one bucket, hash-based collections end up calling
     * equals on each entry.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public void setLevel(int value) {
        this.level = value;
        setLevelPresent(true);
    }

    public void setRankPresent(boolean flag) {
        this.presenceBits[3] = flag;
    }

    public boolean hasRegion() {
        return this.region != null;
    }

    public void setTimeout(long value) {
        this.timeout = value;
        setTimeoutPresent(true);
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public boolean hasAddress() {
        return this.address != null;
    }

    public boolean hasNote() {
        return this.note != null;
    }

    public void setCreated(long value) {
        this.created = value;
        setCreatedPresent(true);
    }

    public boolean hasEmail() {
        return this.email != null;
    }

    public boolean hasCode() {
        return this.code != null;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public boolean hasCity() {
        return this.city != null;
    }

    public void setIndexPresent(boolean flag) {
        this.presenceBits[12] = flag;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public void setCountPresent(boolean flag) {
        this.presenceBits[0] = flag;
    }

    public void setUpdated(long value) {
        this.updated = value;
        setUpdatedPresent(true);
    }

    public void setColor(String value) {
        this.color = value;
    }

    public void setCreatedPresent(boolean flag) {
        this.presenceBits[1] = flag;
    }

    public void setExtra(String value) {
        this.extra = value;
    }

    public void setAgePresent(boolean flag) {
        this.presenceBits[10] = flag;
    }

    public boolean hasGroup() {
        return this.group != null;
    }

    public void setSize(int value) {
        this.size = value;
        setSizePresent(true);
    }

    public boolean hasOwner() {
        return this.owner != null;
    }

    public void setTimeoutPresent(boolean flag) {
        this.presenceBits[11] = flag;
    }

    public boolean hasToken() {
        return this.token != null;
    }

    public boolean hasSummary() {
        return this.summary != null;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    public boolean hasColor() {
        return this.color != null;
    }

    public void setRank(long value) {
        this.rank = value;
        setRankPresent(true);
    }

    public void setCount(int value) {
        this.count = value;
        setCountPresent(true);
    }

    /**
     * Holds one flag per numeric field, in the slot order given above. Field initializers run at
     * construction, so the array exists before any setter or reader can index into it, even though
     * it is declared after those methods.
     */
    private boolean presenceBits[] = new boolean[14];

    /**
     * A subclass instance also passes the instanceof test, and the comparison then covers only the
     * fields declared in this class.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && (obj instanceof RecordData) && sameAs((RecordData) obj);
    }

    /**
     * The body is empty, so the calls from readJson, readFrom, writeJson and writeTo change
     * nothing. Fields absent from the input keep the values and presence flags they had before the
     * read.
     */
    public void reset() {
    }

    /**
     * Fills fields from a JSON object keyed by each descriptor's getName(), in ascending id order.
     * Missing keys leave their field untouched, and keys that match no descriptor are ignored.
     */
    @Override
    public void readJson(JSONObject data) throws ProtocolException {
        reset();
        try {
            // has() is checked first because the opt getters return a default for an absent key
            // instead of failing. Without the guard, every missing text key would overwrite its
            // field with that default and make hasX true.
            if (data.has(RecordData.idField.getName())) {
                this.name = data.optString(RecordData.idField.getName());
            }
            // optInt yields 0 when the value cannot be read as a number, yet the presence slot is
            // still set. A count given as a non-numeric string therefore reads as a present 0.
            if (data.has(RecordData.countField.getName())) {
                this.count = data.optInt(RecordData.countField.getName());
                setCountPresent(true);
            }
            // keyField's key fills title, matching readFrom, where id 3 also goes to title.
            if (data.has(RecordData.keyField.getName())) {
                this.title = data.optString(RecordData.keyField.getName());
            }
            if (data.has(RecordData.summaryField.getName())) {
                this.summary = data.optString(RecordData.summaryField.getName());
            }
            if (data.has(RecordData.createdField.getName())) {
                // optLong keeps the full 64-bit range. created is marked present the same way as
                // count, even when the value fell back to 0.
                this.created = data.optLong(RecordData.createdField.getName());
                setCreatedPresent(true);
            }
            if (data.has(RecordData.updatedField.getName())) {
                this.updated = data.optLong(RecordData.updatedField.getName());
                setUpdatedPresent(true);
            }
            if (data.has(RecordData.addressField.getName())) {
                this.address = data.optString(RecordData.addressField.getName());
            }
            if (data.has(RecordData.phoneField.getName())) {
                this.phone = data.optString(RecordData.phoneField.getName());
            }
            if (data.has(RecordData.emailField.getName())) {
                this.email = data.optString(RecordData.emailField.getName());
            }
            if (data.has(RecordData.websiteField.getName())) {
                this.website = data.optString(RecordData.websiteField.getName());
            }
            if (data.has(RecordData.rankField.getName())) {
                this.rank = data.optLong(RecordData.rankField.getName());
                setRankPresent(true);
            }
            if (data.has(RecordData.regionField.getName())) {
                this.region = data.optString(RecordData.regionField.getName());
            }
            if (data.has(RecordData.scoreField.getName())) {
                this.score = data.optLong(RecordData.scoreField.getName());
                setScorePresent(true);
            }
            if (data.has(RecordData.totalField.getName())) {
                this.total = data.optLong(RecordData.totalField.getName());
                setTotalPresent(true);
            }
            if (data.has(RecordData.limitField.getName())) {
                this.limit = data.optLong(RecordData.limitField.getName());
                setLimitPresent(true);
            }
            if (data.has(RecordData.cityField.getName())) {
                this.city = data.optString(RecordData.cityField.getName());
            }
            if (data.has(RecordData.zoneField.getName())) {
                this.zone = data.optString(RecordData.zoneField.getName());
            }
            if (data.has(RecordData.levelField.getName())) {
                this.level = data.optInt(RecordData.levelField.getName());
                setLevelPresent(true);
            }
            if (data.has(RecordData.labelField.getName())) {
                this.label = data.optString(RecordData.labelField.getName());
            }
            if (data.has(RecordData.noteField.getName())) {
                this.note = data.optString(RecordData.noteField.getName());
            }
            if (data.has(RecordData.weightField.getName())) {
                this.weight = data.optInt(RecordData.weightField.getName());
                setWeightPresent(true);
            }
            if (data.has(RecordData.colorField.getName())) {
                this.color = data.optString(RecordData.colorField.getName());
            }
            if (data.has(RecordData.sizeField.getName())) {
                this.size = data.optInt(RecordData.sizeField.getName());
                setSizePresent(true);
            }
            if (data.has(RecordData.ownerField.getName())) {
                this.owner = data.optString(RecordData.ownerField.getName());
            }
            if (data.has(RecordData.groupField.getName())) {
                this.group = data.optString(RecordData.groupField.getName());
            }
            if (data.has(RecordData.ageField.getName())) {
                this.age = data.optInt(RecordData.ageField.getName());
                setAgePresent(true);
            }
            if (data.has(RecordData.tagField.getName())) {
                this.tag = data.optString(RecordData.tagField.getName());
            }
            if (data.has(RecordData.timeoutField.getName())) {
                this.timeout = data.optLong(RecordData.timeoutField.getName());
                setTimeoutPresent(true);
            }
            if (data.has(RecordData.codeField.getName())) {
                this.code = data.optString(RecordData.codeField.getName());
            }
            if (data.has(RecordData.indexField.getName())) {
                this.index = data.optInt(RecordData.indexField.getName());
                setIndexPresent(true);
            }
            if (data.has(RecordData.tokenField.getName())) {
                this.token = data.optString(RecordData.tokenField.getName());
            }
            if (data.has(RecordData.ordinalField.getName())) {
                this.ordinal = data.optInt(RecordData.ordinalField.getName());
                setOrdinalPresent(true);
            }
            // extra is the last descriptor, at id 33. A new field would follow the same
            // has-then-opt pattern here.
            if (data.has(RecordData.extraField.getName())) {
                this.extra = data.optString(RecordData.extraField.getName());
            }
        } catch (Exception e) {
            // Any runtime failure from the JSON calls is wrapped, so callers handle only
            // ProtocolException, the type the other read and write methods also declare.
            throw new ProtocolException(e);
        }
    }

    /**
     * Reads one struct from the stream, where each field is identified by id and type code. A
     * field is stored only when its id is known and its type code matches the one this class
     * writes for that id. Every other field is skipped, so the stream stays aligned for the next
     * header.
     */
    @Override
    public void readFrom(Protocol in) throws ProtocolException {
        // Must come before the first readFieldBegin, and it is paired with readStructEnd after the
        // loop.
        in.readStructBegin();
        FieldDescriptor fd;
        // a field of type 0 marks the end of the struct
        while ((fd = in.readFieldBegin()).type != 0) {
            // Fields may arrive in any order, and a repeated id simply overwrites the earlier
            // value, so the last occurrence wins.
            switch (fd.id) {
                case 1:
                    // Id 1 must carry type 11, read as a string. For example, if a sender wrote id
                    // 1 with type 8, the value would be skipped and name left as it was.
                    if (fd.type == 11) {
                        this.name = in.readString();
                    } else {
                        // skip consumes the whole value of the given type, so the next
                        // readFieldBegin starts at a field header.
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 2:
                    if (fd.type == 8) {
                        // Numeric cases mark presence right after the read, mirroring the setters.
                        // A skipped numeric field leaves its slot as it was.
                        this.count = in.readI32();
                        setCountPresent(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 3:
                    if (fd.type == 11) {
                        // Id 3 lands in title, the same field writeTo sends under keyField.
                        this.title = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 4:
                    if (fd.type == 11) {
                        this.summary = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 5:
                    if (fd.type == 10) {
                        this.created = in.readI64();
                        setCreatedPresent(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 6:
                    if (fd.type == 10) {
                        this.updated = in.readI64();
                        setUpdatedPresent(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 7:
                    if (fd.type == 11) {
                        this.address = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 8:
                    if (fd.type == 11) {
                        this.phone = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 9:
                    if (fd.type == 11) {
                        this.email = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 10:
                    if (fd.type == 11) {
                        this.website = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 11:
                    if (fd.type == 10) {
                        this.rank = in.readI64();
                        setRankPresent(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 12:
                    if (fd.type == 11) {
                        this.region = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 13:
                    if (fd.type == 10) {
                        this.score = in.readI64();
                        setScorePresent(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 14:
                    if (fd.type == 10) {
                        this.total = in.readI64();
                        setTotalPresent(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 15:
                    if (fd.type == 10) {
                        this.limit = in.readI64();
                        setLimitPresent(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 16:
                    if (fd.type == 11) {
                        this.city = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 17:
                    if (fd.type == 11) {
                        this.zone = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 18:
                    if (fd.type == 8) {
                        this.level = in.readI32();
                        setLevelPresent(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 19:
                    if (fd.type == 11) {
                        this.label = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 20:
                    if (fd.type == 11) {
                        this.note = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 21:
                    if (fd.type == 8) {
                        this.weight = in.readI32();
                        setWeightPresent(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 22:
                    if (fd.type == 11) {
                        this.color = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 23:
                    if (fd.type == 8) {
                        this.size = in.readI32();
                        setSizePresent(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 24:
                    if (fd.type == 11) {
                        this.owner = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 25:
                    if (fd.type == 11) {
                        this.group = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 26:
                    if (fd.type == 8) {
                        this.age = in.readI32();
                        setAgePresent(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 27:
                    if (fd.type == 11) {
                        this.tag = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 28:
                    if (fd.type == 10) {
                        this.timeout = in.readI64();
                        setTimeoutPresent(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 29:
                    if (fd.type == 11) {
                        this.code = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 30:
                    if (fd.type == 8) {
                        this.index = in.readI32();
                        setIndexPresent(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 31:
                    if (fd.type == 11) {
                        this.token = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 32:
                    if (fd.type == 8) {
                        this.ordinal = in.readI32();
                        setOrdinalPresent(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 33:
                    if (fd.type == 11) {
                        this.extra = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                // Ids outside 1 to 33, such as 34, are skipped rather than rejected.
                default:
                    ProtocolUtil.skip(in, fd.type);
                    break;
            }
            // Called after every field, stored or skipped, so each readFieldBegin stays paired
            // with an end call.
            in.readFieldEnd();
        }
        in.readStructEnd();
        // Runs after the struct is closed. With reset's empty body, the values just read stay in
        // place.
        reset();
    }

    /**
     * Writes into the caller's object instead of building a new one, so keys already there with
     * the same names are replaced and all other keys kept. Text fields go out only when non-null
     * and numeric fields always, in ascending id order.
     */
    @Override
    public void writeJson(JSONObject data) throws ProtocolException {
        // Called before anything is written. With its empty body, the fields are written exactly
        // as they stand.
        reset();
        try {
            // A null name produces no key at all, so running readJson on the result leaves a
            // target's name untouched.
            if (this.name != null) {
                String value = this.name;
                data.put(RecordData.idField.getName(), (Object) value);
            }
            // count is boxed to Integer and written even when never set. A fresh record therefore
            // yields 0 under this key, and readJson on that output would mark count present.
            Integer value2 = this.count;
            // The Object cast selects the general put overload for the boxed value.
            data.put(RecordData.countField.getName(), (Object) value2);
            if (this.title != null) {
                String value3 = this.title;
                data.put(RecordData.keyField.getName(), (Object) value3);
            }
            if (this.summary != null) {
                String value4 = this.summary;
                data.put(RecordData.summaryField.getName(), (Object) value4);
            }
            // 64-bit fields are boxed to Long, so the JSON value keeps the full range.
            Long value5 = this.created;
            data.put(RecordData.createdField.getName(), (Object) value5);
            Long value6 = this.updated;
            data.put(RecordData.updatedField.getName(), (Object) value6);
            if (this.address != null) {
                String value7 = this.address;
                data.put(RecordData.addressField.getName(), (Object) value7);
            }
            if (this.phone != null) {
                String value8 = this.phone;
                data.put(RecordData.phoneField.getName(), (Object) value8);
            }
            if (this.email != null) {
                String value9 = this.email;
                data.put(RecordData.emailField.getName(), (Object) value9);
            }
            if (this.website != null) {
                String value10 = this.website;
                data.put(RecordData.websiteField.getName(), (Object) value10);
            }
            Long value11 = this.rank;
            data.put(RecordData.rankField.getName(), (Object) value11);
            if (this.region != null) {
                String value12 = this.region;
                data.put(RecordData.regionField.getName(), (Object) value12);
            }
            Long value13 = this.score;
            data.put(RecordData.scoreField.getName(), (Object) value13);
            Long value14 = this.total;
            data.put(RecordData.totalField.getName(), (Object) value14);
            Long value15 = this.limit;
            data.put(RecordData.limitField.getName(), (Object) value15);
            if (this.city != null) {
                String value16 = this.city;
                data.put(RecordData.cityField.getName(), (Object) value16);
            }
            if (this.zone != null) {
                String value17 = this.zone;
                data.put(RecordData.zoneField.getName(), (Object) value17);
            }
            Integer value18 = this.level;
            data.put(RecordData.levelField.getName(), (Object) value18);
            if (this.label != null) {
                String value19 = this.label;
                data.put(RecordData.labelField.getName(), (Object) value19);
            }
            if (this.note != null) {
                String value20 = this.note;
                data.put(RecordData.noteField.getName(), (Object) value20);
            }
            Integer value21 = this.weight;
            data.put(RecordData.weightField.getName(), (Object) value21);
            if (this.color != null) {
                String value22 = this.color;
                data.put(RecordData.colorField.getName(), (Object) value22);
            }
            Integer value23 = this.size;
            data.put(RecordData.sizeField.getName(), (Object) value23);
            if (this.owner != null) {
                String value24 = this.owner;
                data.put(RecordData.ownerField.getName(), (Object) value24);
            }
            if (this.group != null) {
                String value25 = this.group;
                data.put(RecordData.groupField.getName(), (Object) value25);
            }
            Integer value26 = this.age;
            data.put(RecordData.ageField.getName(), (Object) value26);
            if (this.tag != null) {
                String value27 = this.tag;
                data.put(RecordData.tagField.getName(), (Object) value27);
            }
            Long value28 = this.timeout;
            data.put(RecordData.timeoutField.getName(), (Object) value28);
            if (this.code != null) {
                String value29 = this.code;
                data.put(RecordData.codeField.getName(), (Object) value29);
            }
            Integer value30 = this.index;
            data.put(RecordData.indexField.getName(), (Object) value30);
            if (this.token != null) {
                String value31 = this.token;
                data.put(RecordData.tokenField.getName(), (Object) value31);
            }
            Integer value32 = this.ordinal;
            data.put(RecordData.ordinalField.getName(), (Object) value32);
            if (this.extra != null) {
                String value33 = this.extra;
                // extra closes the output at id 33, the same order in which readJson reads the
                // keys.
                data.put(RecordData.extraField.getName(), (Object) value33);
            }
        } catch (Exception e) {
            // Failures from put are wrapped the same way as in readJson.
            throw new ProtocolException(e);
        }
    }

    /**
     * Emits the record as a struct in ascending id from 1 to 33: for each field, writeFieldBegin
     * with its descriptor, the value, then writeFieldEnd. Text fields are written only when
     * non-null, but all fourteen numeric fields always are. A record on which only setName("a")
     * was called therefore produces fifteen fields.
     */
    @Override
    public void writeTo(Protocol out) throws ProtocolException {
        reset();
        // Must precede every field, with EMPTY_KEY handed over as the struct name.
        out.writeStructBegin(RecordData.EMPTY_KEY);
        if (this.name != null) {
            // The descriptor supplies the id and type code that a reader matches on. For example,
            // readFrom's case 1 accepts only type 11, which idField carries.
            out.writeFieldBegin(RecordData.idField);
            out.writeString(this.name);
            out.writeFieldEnd();
        }
        // Written without checking presenceBits, so an unset count arrives as 0 and readFrom then
        // marks it present.
        out.writeFieldBegin(RecordData.countField);
        out.writeI32(this.count);
        out.writeFieldEnd();
        // title travels under keyField, id 3, where readFrom's case 3 puts it back into title.
        if (this.title != null) {
            out.writeFieldBegin(RecordData.keyField);
            out.writeString(this.title);
            out.writeFieldEnd();
        }
        if (this.summary != null) {
            out.writeFieldBegin(RecordData.summaryField);
            out.writeString(this.summary);
            out.writeFieldEnd();
        }
        out.writeFieldBegin(RecordData.createdField);
        // created goes out through writeI64, matching the type 10 that readFrom's case 5 reads
        // with readI64.
        out.writeI64(this.created);
        out.writeFieldEnd();
        out.writeFieldBegin(RecordData.updatedField);
        out.writeI64(this.updated);
        out.writeFieldEnd();
        if (this.address != null) {
            out.writeFieldBegin(RecordData.addressField);
            out.writeString(this.address);
            out.writeFieldEnd();
        }
        if (this.phone != null) {
            out.writeFieldBegin(RecordData.phoneField);
            out.writeString(this.phone);
            out.writeFieldEnd();
        }
        if (this.email != null) {
            out.writeFieldBegin(RecordData.emailField);
            out.writeString(this.email);
            out.writeFieldEnd();
        }
        if (this.website != null) {
            out.writeFieldBegin(RecordData.websiteField);
            out.writeString(this.website);
            out.writeFieldEnd();
        }
        out.writeFieldBegin(RecordData.rankField);
        out.writeI64(this.rank);
        out.writeFieldEnd();
        if (this.region != null) {
            out.writeFieldBegin(RecordData.regionField);
            out.writeString(this.region);
            out.writeFieldEnd();
        }
        out.writeFieldBegin(RecordData.scoreField);
        out.writeI64(this.score);
        out.writeFieldEnd();
        out.writeFieldBegin(RecordData.totalField);
        out.writeI64(this.total);
        out.writeFieldEnd();
        out.writeFieldBegin(RecordData.limitField);
        out.writeI64(this.limit);
        out.writeFieldEnd();
        if (this.city != null) {
            out.writeFieldBegin(RecordData.cityField);
            out.writeString(this.city);
            out.writeFieldEnd();
        }
        if (this.zone != null) {
            out.writeFieldBegin(RecordData.zoneField);
            out.writeString(this.zone);
            out.writeFieldEnd();
        }
        out.writeFieldBegin(RecordData.levelField);
        out.writeI32(this.level);
        out.writeFieldEnd();
        if (this.label != null) {
            out.writeFieldBegin(RecordData.labelField);
            out.writeString(this.label);
            out.writeFieldEnd();
        }
        if (this.note != null) {
            out.writeFieldBegin(RecordData.noteField);
            out.writeString(this.note);
            out.writeFieldEnd();
        }
        out.writeFieldBegin(RecordData.weightField);
        out.writeI32(this.weight);
        out.writeFieldEnd();
        if (this.color != null) {
            out.writeFieldBegin(RecordData.colorField);
            out.writeString(this.color);
            out.writeFieldEnd();
        }
        out.writeFieldBegin(RecordData.sizeField);
        out.writeI32(this.size);
        out.writeFieldEnd();
        if (this.owner != null) {
            out.writeFieldBegin(RecordData.ownerField);
            out.writeString(this.owner);
            out.writeFieldEnd();
        }
        if (this.group != null) {
            out.writeFieldBegin(RecordData.groupField);
            out.writeString(this.group);
            out.writeFieldEnd();
        }
        out.writeFieldBegin(RecordData.ageField);
        out.writeI32(this.age);
        out.writeFieldEnd();
        if (this.tag != null) {
            out.writeFieldBegin(RecordData.tagField);
            out.writeString(this.tag);
            out.writeFieldEnd();
        }
        out.writeFieldBegin(RecordData.timeoutField);
        out.writeI64(this.timeout);
        out.writeFieldEnd();
        if (this.code != null) {
            out.writeFieldBegin(RecordData.codeField);
            out.writeString(this.code);
            out.writeFieldEnd();
        }
        out.writeFieldBegin(RecordData.indexField);
        out.writeI32(this.index);
        out.writeFieldEnd();
        if (this.token != null) {
            out.writeFieldBegin(RecordData.tokenField);
            out.writeString(this.token);
            out.writeFieldEnd();
        }
        out.writeFieldBegin(RecordData.ordinalField);
        out.writeI32(this.ordinal);
        out.writeFieldEnd();
        if (this.extra != null) {
            out.writeFieldBegin(RecordData.extraField);
            out.writeString(this.extra);
            out.writeFieldEnd();
        }
        // Closes the field list after the last writeFieldEnd and before writeStructEnd, the same
        // nesting that readFrom's loop and readStructEnd undo.
        out.writeFieldStop();
        out.writeStructEnd();
    }

    /**
     * Compares all 33 fields in ascending id and returns false at the first difference. Text
     * fields match when both are null, or both non-null and equal. Numeric fields match on value
     * alone, without looking at presenceBits, so an unset count and a count set to 0 compare
     * equal.
     */
    public boolean sameAs(RecordData other) {
        // Stays false unless every test through the last field passes, so a null other also yields
        // false.
        boolean check = false;
        if (other != null) {
            boolean bothHaveName = hasName();
            boolean nameOtherHas = other.hasName();
            // bothHaveName holds only this side's presence. The test passes when both names are
            // null, or both non-null and equal.
            if ((!bothHaveName && !nameOtherHas) || (bothHaveName && nameOtherHas && this.name.equals(other.name))) {
                if (this.count == other.count) {
                    boolean bothHaveTitle = hasTitle();
                    boolean titleOtherHas = other.hasTitle();
                    if ((!bothHaveTitle && !titleOtherHas) || (bothHaveTitle && titleOtherHas && this.title.equals(other.title))) {
                        boolean bothHaveSummary = hasSummary();
                        boolean summaryOtherHas = other.hasSummary();
                        // Written in inverted form: returns false when the summaries differ or
                        // when created or updated differ, and otherwise goes on to the flat checks
                        // below.
                        if (!((!bothHaveSummary && !summaryOtherHas) || (bothHaveSummary && summaryOtherHas && this.summary.equals(other.summary))) || this.created != other.created || this.updated != other.updated) {
                            return false;
                        }
                        boolean bothHaveAddress = hasAddress();
                        boolean addressOtherHas = other.hasAddress();
                        // Reduces to returning false unless both addresses are null, or both
                        // non-null and equal. For example, with this.address set and other.address
                        // null, both parts of the test are true, so the method returns false.
                        if ((bothHaveAddress || addressOtherHas) && ((!bothHaveAddress || !addressOtherHas || !this.address.equals(other.address)) && (bothHaveAddress || addressOtherHas))) {
                            return false;
                        }
                        boolean bothHavePhone = hasPhone();
                        boolean phoneOtherHas = other.hasPhone();
                        if ((bothHavePhone || phoneOtherHas) && ((!bothHavePhone || !phoneOtherHas || !this.phone.equals(other.phone)) && (bothHavePhone || phoneOtherHas))) {
                            return false;
                        }
                        boolean bothHaveEmail = hasEmail();
                        boolean emailOtherHas = other.hasEmail();
                        if ((bothHaveEmail || emailOtherHas) && ((!bothHaveEmail || !emailOtherHas || !this.email.equals(other.email)) && (bothHaveEmail || emailOtherHas))) {
                            return false;
                        }
                        boolean bothHaveWebsite = hasWebsite();
                        boolean websiteOtherHas = other.hasWebsite();
                        if ((bothHaveWebsite || websiteOtherHas) && ((!bothHaveWebsite || !websiteOtherHas || !this.website.equals(other.website)) && (bothHaveWebsite || websiteOtherHas))) {
                            return false;
                        }
                        // Numeric fields compare with !=, so long values must match exactly.
                        if (this.rank != other.rank) {
                            return false;
                        }
                        boolean bothHaveRegion = hasRegion();
                        boolean regionOtherHas = other.hasRegion();
                        if ((bothHaveRegion || regionOtherHas) && ((!bothHaveRegion || !regionOtherHas || !this.region.equals(other.region)) && (bothHaveRegion || regionOtherHas))) {
                            return false;
                        }
                        if (this.score != other.score) {
                            return false;
                        }
                        if (this.total != other.total) {
                            return false;
                        }
                        if (this.limit != other.limit) {
                            return false;
                        }
                        boolean bothHaveCity = hasCity();
                        boolean cityOtherHas = other.hasCity();
                        if ((bothHaveCity || cityOtherHas) && ((!bothHaveCity || !cityOtherHas || !this.city.equals(other.city)) && (bothHaveCity || cityOtherHas))) {
                            return false;
                        }
                        boolean bothHaveZone = hasZone();
                        boolean zoneOtherHas = other.hasZone();
                        if ((bothHaveZone || zoneOtherHas) && ((!bothHaveZone || !zoneOtherHas || !this.zone.equals(other.zone)) && (bothHaveZone || zoneOtherHas))) {
                            return false;
                        }
                        if (this.level != other.level) {
                            return false;
                        }
                        boolean bothHaveLabel = hasLabel();
                        boolean labelOtherHas = other.hasLabel();
                        if ((bothHaveLabel || labelOtherHas) && ((!bothHaveLabel || !labelOtherHas || !this.label.equals(other.label)) && (bothHaveLabel || labelOtherHas))) {
                            return false;
                        }
                        boolean bothHaveNote = hasNote();
                        boolean noteOtherHas = other.hasNote();
                        if ((bothHaveNote || noteOtherHas) && ((!bothHaveNote || !noteOtherHas || !this.note.equals(other.note)) && (bothHaveNote || noteOtherHas))) {
                            return false;
                        }
                        if (this.weight != other.weight) {
                            return false;
                        }
                        boolean bothHaveColor = hasColor();
                        boolean colorOtherHas = other.hasColor();
                        if ((bothHaveColor || colorOtherHas) && ((!bothHaveColor || !colorOtherHas || !this.color.equals(other.color)) && (bothHaveColor || colorOtherHas))) {
                            return false;
                        }
                        if (this.size != other.size) {
                            return false;
                        }
                        boolean bothHaveOwner = hasOwner();
                        boolean ownerOtherHas = other.hasOwner();
                        if ((bothHaveOwner || ownerOtherHas) && ((!bothHaveOwner || !ownerOtherHas || !this.owner.equals(other.owner)) && (bothHaveOwner || ownerOtherHas))) {
                            return false;
                        }
                        boolean bothHaveGroup = hasGroup();
                        boolean groupOtherHas = other.hasGroup();
                        if ((bothHaveGroup || groupOtherHas) && ((!bothHaveGroup || !groupOtherHas || !this.group.equals(other.group)) && (bothHaveGroup || groupOtherHas))) {
                            return false;
                        }
                        if (this.age != other.age) {
                            return false;
                        }
                        boolean bothHaveTag = hasTag();
                        boolean tagOtherHas = other.hasTag();
                        if ((bothHaveTag || tagOtherHas) && ((!bothHaveTag || !tagOtherHas || !this.tag.equals(other.tag)) && (bothHaveTag || tagOtherHas))) {
                            return false;
                        }
                        if (this.timeout != other.timeout) {
                            return false;
                        }
                        boolean bothHaveCode = hasCode();
                        boolean codeOtherHas = other.hasCode();
                        if ((bothHaveCode || codeOtherHas) && ((!bothHaveCode || !codeOtherHas || !this.code.equals(other.code)) && (bothHaveCode || codeOtherHas))) {
                            return false;
                        }
                        if (this.index != other.index) {
                            return false;
                        }
                        boolean bothHaveToken = hasToken();
                        boolean tokenOtherHas = other.hasToken();
                        if ((bothHaveToken || tokenOtherHas) && ((!bothHaveToken || !tokenOtherHas || !this.token.equals(other.token)) && (bothHaveToken || tokenOtherHas))) {
                            return false;
                        }
                        if (this.ordinal != other.ordinal) {
                            return false;
                        }
                        boolean bothHaveExtra = hasExtra();
                        boolean extraOtherHas = other.hasExtra();
                        // extra, id 33, is the last field compared. A new field needs a matching
                        // check here, or records differing only in that field would compare equal.
                        if ((bothHaveExtra || extraOtherHas) && ((!bothHaveExtra || !extraOtherHas || !this.extra.equals(other.extra)) && (bothHaveExtra || extraOtherHas))) {
                            return false;
                        }
                        // Reached only when no field differed.
                        check = true;
                    }
                }
            }
        }
        // False on the nested failures above and on a null argument, true only from the assignment
        // just before.
        return check;
    }
}
