/*
 * Holds seven scalar settings (a 64-bit interval, three 32-bit counts and three booleans) plus six
 * optional StringLists sub-objects, and converts them to and from a JSONObject or a Protocol field
 * stream. The constructor sets non-zero defaults that remain until a read overwrites them. Scalars
 * are always written, and reading one raises a presence flag at index 0 to 6. Sub-objects are
 * written only when non-null; their presence is their non-nullness, with no flag. Nested objects
 * use StringLists' own read and write methods, and equality compares scalar values and then each
 * pair of StringLists through isSameAs.
 */
package org.galvevex;

import org.json.JSONObject;

public class SyncSettings implements ProtoMessage {
    private long intervalMillis;
    /**
     * The six StringLists fields stay null until a read finds their field. Null ones are left out
     * of both output formats entirely.
     */
    private StringLists sixthBucket;
    private int maxItems;
    private boolean enabled;
    private int retryCount;
    private boolean autoSync;
    private StringLists thirdBucket;
    private StringLists firstBucket;
    private StringLists fifthBucket;
    // one flag per scalar field, set when that field has been read
    private boolean[] presenceFlags;
    private StringLists fourthBucket;
    private StringLists secondBucket;
    private int maxBatch;
    private boolean debugMode;

    private static final StructName EMPTY_UNKNOWN;

    static {
        EMPTY_UNKNOWN = new StructName("");
    }

    public SyncSettings() {
        // Flag indexes map as follows: 0 intervalMillis, 1 maxItems, 2 maxBatch, 3 retryCount, 4
        // autoSync, 5 enabled, 6 debugMode. All seven start false even though the fields below
        // hold defaults.
        this.presenceFlags = new boolean[7];
        // These defaults are what a fresh object writes, and they survive any read that lacks the
        // field. For example, a JSON object holding only RETRY_COUNT_TAG's key with value 3 yields
        // retryCount 3 while maxItems and maxBatch stay 100.
        this.intervalMillis = 86400000L;
        this.maxItems = 100;
        this.maxBatch = 100;
        this.retryCount = 20;
        this.autoSync = false;
        this.enabled = false;
        this.debugMode = false;
    }

    /**
     * Returns the boolean that both formats carry under VERBOSE_TAG, field id 31.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    public void setFlagFour(final boolean presence) {
        this.presenceFlags[4] = presence;
    }

    /**
     * Bucket presence is tested by non-nullness alone. The same null tests decide what writeJson
     * and writeProto emit and how equalsSettings pairs buckets.
     */
    public boolean hasSecondBucket() {
        return this.secondBucket != null;
    }

    public boolean hasSixthBucket() {
        return this.sixthBucket != null;
    }

    @Override
    public boolean equals(final Object o) {
        return (o != null && o instanceof SyncSettings) ? this.equalsSettings((SyncSettings) o) : false;
    }

    public void setFlagSix(final boolean presence) {
        this.presenceFlags[6] = presence;
    }

    public boolean hasFourthBucket() {
        return this.fourthBucket != null;
    }

    /**
     * Every instance hashes to 0, so settings that equalsSettings finds equal always share a hash
     * code, whatever their buckets hold.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setFlagTwo(final boolean presence) {
        this.presenceFlags[2] = presence;
    }

    public boolean hasFifthBucket() {
        return this.fifthBucket != null;
    }

    public void setFlagFive(final boolean presence) {
        this.presenceFlags[5] = presence;
    }

    public boolean hasThirdBucket() {
        return this.thirdBucket != null;
    }

    public int getMaxBatch() {
        return this.maxBatch;
    }

    @Override
    public void writeJson(final JSONObject message) throws ProtocolException {
        this.ensureInitialized();
        try {
            // The four numeric scalars are written unconditionally, in the order of their tag ids
            // 1 to 4.
            final Long value_timestamp = this.intervalMillis;
            message.put(SyncSettings.TIMESTAMP_TAG.getName(), value_timestamp);
            final Integer value_maxItems = this.maxItems;
            message.put(SyncSettings.MAX_ITEMS_TAG.getName(), value_maxItems);
            final Integer value_maxBatch = this.maxBatch;
            message.put(SyncSettings.MAX_BATCH_TAG.getName(), value_maxBatch);
            final Integer value_retryCount = this.retryCount;
            message.put(SyncSettings.RETRY_COUNT_TAG.getName(), value_retryCount);
            // Each non-null bucket is written into a fresh JSONObject by its own writeJson, then
            // stored under its tag's name. A null bucket adds no key at all rather than a JSON
            // null, so readJson's has() check later treats it as absent.
            if (this.firstBucket != null) {
                final JSONObject value_firstBucket = new JSONObject();
                this.firstBucket.writeJson(value_firstBucket);
                message.put(SyncSettings.FIRST_BUCKET_TAG.getName(), value_firstBucket);
            }
            if (this.secondBucket != null) {
                final JSONObject value_secondBucket = new JSONObject();
                this.secondBucket.writeJson(value_secondBucket);
                message.put(SyncSettings.SECOND_BUCKET_TAG.getName(), value_secondBucket);
            }
            if (this.thirdBucket != null) {
                final JSONObject value_thirdBucket = new JSONObject();
                this.thirdBucket.writeJson(value_thirdBucket);
                message.put(SyncSettings.THIRD_BUCKET_TAG.getName(), value_thirdBucket);
            }
            if (this.fourthBucket != null) {
                final JSONObject value_fourthBucket = new JSONObject();
                this.fourthBucket.writeJson(value_fourthBucket);
                message.put(SyncSettings.FOURTH_BUCKET_TAG.getName(), value_fourthBucket);
            }
            if (this.fifthBucket != null) {
                final JSONObject value_fifthBucket = new JSONObject();
                this.fifthBucket.writeJson(value_fifthBucket);
                message.put(SyncSettings.FIFTH_BUCKET_TAG.getName(), value_fifthBucket);
            }
            if (this.sixthBucket != null) {
                final JSONObject value_sixthBucket = new JSONObject();
                this.sixthBucket.writeJson(value_sixthBucket);
                message.put(SyncSettings.SIXTH_BUCKET_TAG.getName(), value_sixthBucket);
            }
            // The three booleans are always written. The enabled field goes under VERBOSE_TAG's
            // name, matching what readJson and readProto id 31 expect.
            final Boolean value_autoSync = this.autoSync;
            message.put(SyncSettings.AUTO_SYNC_TAG.getName(), value_autoSync);
            final Boolean value_enabled = this.enabled;
            message.put(SyncSettings.VERBOSE_TAG.getName(), value_enabled);
            final Boolean value_debugMode = this.debugMode;
            message.put(SyncSettings.DEBUG_MODE_TAG.getName(), value_debugMode);
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void writeProto(final Protocol protocol) throws ProtocolException {
        this.ensureInitialized();
        // Fields are written in id order: 1 to 4, then 10 to 15, then 30, 31 and 40. readProto
        // dispatches by id, so it does not depend on this order.
        protocol.writeStructBegin(SyncSettings.EMPTY_UNKNOWN);
        protocol.writeFieldBegin(SyncSettings.TIMESTAMP_TAG);
        protocol.writeI64(this.intervalMillis);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(SyncSettings.MAX_ITEMS_TAG);
        protocol.writeI32(this.maxItems);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(SyncSettings.MAX_BATCH_TAG);
        protocol.writeI32(this.maxBatch);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(SyncSettings.RETRY_COUNT_TAG);
        protocol.writeI32(this.retryCount);
        protocol.writeFieldEnd();
        // The parent frames each non-null bucket with writeFieldBegin/writeFieldEnd, and the
        // bucket's own writeProto writes its contents between the two calls.
        if (this.firstBucket != null) {
            protocol.writeFieldBegin(SyncSettings.FIRST_BUCKET_TAG);
            this.firstBucket.writeProto(protocol);
            protocol.writeFieldEnd();
        }
        if (this.secondBucket != null) {
            protocol.writeFieldBegin(SyncSettings.SECOND_BUCKET_TAG);
            this.secondBucket.writeProto(protocol);
            protocol.writeFieldEnd();
        }
        if (this.thirdBucket != null) {
            protocol.writeFieldBegin(SyncSettings.THIRD_BUCKET_TAG);
            this.thirdBucket.writeProto(protocol);
            protocol.writeFieldEnd();
        }
        if (this.fourthBucket != null) {
            protocol.writeFieldBegin(SyncSettings.FOURTH_BUCKET_TAG);
            this.fourthBucket.writeProto(protocol);
            protocol.writeFieldEnd();
        }
        if (this.fifthBucket != null) {
            protocol.writeFieldBegin(SyncSettings.FIFTH_BUCKET_TAG);
            this.fifthBucket.writeProto(protocol);
            protocol.writeFieldEnd();
        }
        if (this.sixthBucket != null) {
            protocol.writeFieldBegin(SyncSettings.SIXTH_BUCKET_TAG);
            this.sixthBucket.writeProto(protocol);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(SyncSettings.AUTO_SYNC_TAG);
        protocol.writeBool(this.autoSync);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(SyncSettings.VERBOSE_TAG);
        protocol.writeBool(this.enabled);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(SyncSettings.DEBUG_MODE_TAG);
        protocol.writeBool(this.debugMode);
        protocol.writeFieldEnd();
        // Closes the field list. readProto's loop ends only when readFieldBegin reports a field of
        // type 0.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    public void setFlagOne(final boolean presence) {
        this.presenceFlags[1] = presence;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public void setFlagThree(final boolean presence) {
        this.presenceFlags[3] = presence;
    }

    public boolean hasFirstBucket() {
        return this.firstBucket != null;
    }

    public boolean isAutoSync() {
        return this.autoSync;
    }

    public void ensureInitialized() {
    }

    public int getMaxItems() {
        return this.maxItems;
    }

    @Override
    public void readJson(final JSONObject message) throws ProtocolException {
        this.ensureInitialized();
        try {
            // Only keys that are present are applied. Absent keys leave the current values,
            // whether defaults or earlier reads, and their flags as they were.
            if (message.has(SyncSettings.TIMESTAMP_TAG.getName())) {
                this.intervalMillis = message.optLong(SyncSettings.TIMESTAMP_TAG.getName());
                this.setFlagZero(true);
            }
            if (message.has(SyncSettings.MAX_ITEMS_TAG.getName())) {
                // For a present value that is not numeric, optInt gives 0 and the flag is still
                // set, so a malformed number reads as 0 instead of failing.
                this.maxItems = message.optInt(SyncSettings.MAX_ITEMS_TAG.getName());
                this.setFlagOne(true);
            }
            if (message.has(SyncSettings.MAX_BATCH_TAG.getName())) {
                this.maxBatch = message.optInt(SyncSettings.MAX_BATCH_TAG.getName());
                this.setFlagTwo(true);
            }
            if (message.has(SyncSettings.RETRY_COUNT_TAG.getName())) {
                this.retryCount = message.optInt(SyncSettings.RETRY_COUNT_TAG.getName());
                this.setFlagThree(true);
            }
            // A present bucket key always replaces the existing bucket with a new StringLists and
            // drops the old one. If the value is not a JSON object, optJSONObject hands null to
            // StringLists.readJson.
            if (message.has(SyncSettings.FIRST_BUCKET_TAG.getName())) {
                this.firstBucket = new StringLists();
                this.firstBucket.readJson(message.optJSONObject(SyncSettings.FIRST_BUCKET_TAG.getName()));
            }
            if (message.has(SyncSettings.SECOND_BUCKET_TAG.getName())) {
                this.secondBucket = new StringLists();
                this.secondBucket.readJson(message.optJSONObject(SyncSettings.SECOND_BUCKET_TAG.getName()));
            }
            if (message.has(SyncSettings.THIRD_BUCKET_TAG.getName())) {
                this.thirdBucket = new StringLists();
                this.thirdBucket.readJson(message.optJSONObject(SyncSettings.THIRD_BUCKET_TAG.getName()));
            }
            if (message.has(SyncSettings.FOURTH_BUCKET_TAG.getName())) {
                this.fourthBucket = new StringLists();
                this.fourthBucket.readJson(message.optJSONObject(SyncSettings.FOURTH_BUCKET_TAG.getName()));
            }
            if (message.has(SyncSettings.FIFTH_BUCKET_TAG.getName())) {
                this.fifthBucket = new StringLists();
                this.fifthBucket.readJson(message.optJSONObject(SyncSettings.FIFTH_BUCKET_TAG.getName()));
            }
            if (message.has(SyncSettings.SIXTH_BUCKET_TAG.getName())) {
                this.sixthBucket = new StringLists();
                this.sixthBucket.readJson(message.optJSONObject(SyncSettings.SIXTH_BUCKET_TAG.getName()));
            }
            if (message.has(SyncSettings.AUTO_SYNC_TAG.getName())) {
                // For a present value it cannot read as a boolean, optBoolean gives false, and the
                // flag is still raised.
                this.autoSync = message.optBoolean(SyncSettings.AUTO_SYNC_TAG.getName());
                this.setFlagFour(true);
            }
            if (message.has(SyncSettings.VERBOSE_TAG.getName())) {
                this.enabled = message.optBoolean(SyncSettings.VERBOSE_TAG.getName());
                this.setFlagFive(true);
            }
            if (message.has(SyncSettings.DEBUG_MODE_TAG.getName())) {
                this.debugMode = message.optBoolean(SyncSettings.DEBUG_MODE_TAG.getName());
                this.setFlagSix(true);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void readProto(final Protocol protocol) throws ProtocolException {
        // readStructBegin here pairs with readStructEnd after the loop. The loop reads one field
        // per pass and dispatches on its id until a field of type 0 appears.
        protocol.readStructBegin();
        while (true) {
            final FieldDescriptor _fieldDescriptor = protocol.readFieldBegin();
            if (_fieldDescriptor.type == 0) {
                break;
            }
            switch (_fieldDescriptor.id) {
                case 1: {
                    // Id 1 must arrive as type 10, the code this class writes with writeI64. Any
                    // other type is skipped, and intervalMillis and flag 0 keep their prior state.
                    if (_fieldDescriptor.type != 10) {
                        ProtocolUtil.skip(protocol, _fieldDescriptor.type);
                        break;
                    }
                    this.intervalMillis = protocol.readI64();
                    this.setFlagZero(true);
                    break;
                }
                case 2: {
                    // Ids 2 to 4 expect type 8, the code paired with writeI32 in writeProto. A
                    // mismatch skips the field and leaves the value unchanged.
                    if (_fieldDescriptor.type != 8) {
                        ProtocolUtil.skip(protocol, _fieldDescriptor.type);
                        break;
                    }
                    this.maxItems = protocol.readI32();
                    this.setFlagOne(true);
                    break;
                }
                case 3: {
                    if (_fieldDescriptor.type != 8) {
                        ProtocolUtil.skip(protocol, _fieldDescriptor.type);
                        break;
                    }
                    this.maxBatch = protocol.readI32();
                    this.setFlagTwo(true);
                    break;
                }
                case 4: {
                    if (_fieldDescriptor.type != 8) {
                        ProtocolUtil.skip(protocol, _fieldDescriptor.type);
                        break;
                    }
                    this.retryCount = protocol.readI32();
                    this.setFlagThree(true);
                    break;
                }
                // Ids 10 to 15 expect type 12. The new StringLists is assigned before its
                // readProto runs, so if that nested read throws, the field already holds the
                // partly filled object and the previous bucket is gone.
                case 10: {
                    if (_fieldDescriptor.type != 12) {
                        ProtocolUtil.skip(protocol, _fieldDescriptor.type);
                        break;
                    }
                    (this.firstBucket = new StringLists()).readProto(protocol);
                    break;
                }
                case 11: {
                    if (_fieldDescriptor.type != 12) {
                        ProtocolUtil.skip(protocol, _fieldDescriptor.type);
                        break;
                    }
                    (this.secondBucket = new StringLists()).readProto(protocol);
                    break;
                }
                case 12: {
                    if (_fieldDescriptor.type != 12) {
                        ProtocolUtil.skip(protocol, _fieldDescriptor.type);
                        break;
                    }
                    (this.thirdBucket = new StringLists()).readProto(protocol);
                    break;
                }
                case 13: {
                    if (_fieldDescriptor.type != 12) {
                        ProtocolUtil.skip(protocol, _fieldDescriptor.type);
                        break;
                    }
                    (this.fourthBucket = new StringLists()).readProto(protocol);
                    break;
                }
                case 14: {
                    if (_fieldDescriptor.type != 12) {
                        ProtocolUtil.skip(protocol, _fieldDescriptor.type);
                        break;
                    }
                    (this.fifthBucket = new StringLists()).readProto(protocol);
                    break;
                }
                case 15: {
                    if (_fieldDescriptor.type != 12) {
                        ProtocolUtil.skip(protocol, _fieldDescriptor.type);
                        break;
                    }
                    (this.sixthBucket = new StringLists()).readProto(protocol);
                    break;
                }
                // Ids 30, 31 and 40 expect type 2, the code paired with writeBool. Id 31 fills
                // enabled and raises flag 5.
                case 30: {
                    if (_fieldDescriptor.type != 2) {
                        ProtocolUtil.skip(protocol, _fieldDescriptor.type);
                        break;
                    }
                    this.autoSync = protocol.readBool();
                    this.setFlagFour(true);
                    break;
                }
                case 31: {
                    if (_fieldDescriptor.type != 2) {
                        ProtocolUtil.skip(protocol, _fieldDescriptor.type);
                        break;
                    }
                    this.enabled = protocol.readBool();
                    this.setFlagFive(true);
                    break;
                }
                case 40: {
                    if (_fieldDescriptor.type != 2) {
                        ProtocolUtil.skip(protocol, _fieldDescriptor.type);
                        break;
                    }
                    this.debugMode = protocol.readBool();
                    this.setFlagSix(true);
                    break;
                }
                // Unknown ids are skipped whole, so a stream with extra fields still parses. A
                // repeated known id simply overwrites the earlier value.
                default: {
                    ProtocolUtil.skip(protocol, _fieldDescriptor.type);
                    break;
                }
            }
            // Runs after every field, whether it was read or skipped, so each readFieldBegin has a
            // matching readFieldEnd.
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        this.ensureInitialized();
    }

    public void setFlagZero(final boolean presence) {
        this.presenceFlags[0] = presence;
    }

    /**
     * Presence flags are not compared, so a field set to its default value equals one that was
     * never read. Buckets are equal only if both are null or both match by isSameAs.
     */
    public boolean equalsSettings(final SyncSettings message) {
        // Scalars are checked first, so a scalar mismatch returns false before any bucket is
        // compared.
        if (message == null || this.intervalMillis != message.intervalMillis || this.maxItems != message.maxItems || this.maxBatch != message.maxBatch || this.retryCount != message.retryCount) {
            return false;
        }
        final boolean hasFirstBucket = this.hasFirstBucket();
        final boolean message_hasFirstBucket = message.hasFirstBucket();
        // This block is entered when at least one side has the bucket, and the inner check fails
        // when only one does. For example, a set firstBucket against a null one gives false
        // without calling isSameAs.
        if (hasFirstBucket || message_hasFirstBucket) {
            if (!hasFirstBucket || !message_hasFirstBucket) {
                return false;
            }
            if (!this.firstBucket.isSameAs(message.firstBucket)) {
                return false;
            }
        }
        final boolean hasSecondBucket = this.hasSecondBucket();
        final boolean message_hasSecondBucket = message.hasSecondBucket();
        if (hasSecondBucket || message_hasSecondBucket) {
            if (!hasSecondBucket || !message_hasSecondBucket) {
                return false;
            }
            if (!this.secondBucket.isSameAs(message.secondBucket)) {
                return false;
            }
        }
        final boolean hasThirdBucket = this.hasThirdBucket();
        final boolean message_hasThirdBucket = message.hasThirdBucket();
        if (hasThirdBucket || message_hasThirdBucket) {
            if (!hasThirdBucket || !message_hasThirdBucket) {
                return false;
            }
            if (!this.thirdBucket.isSameAs(message.thirdBucket)) {
                return false;
            }
        }
        final boolean hasFourthBucket = this.hasFourthBucket();
        final boolean message_hasFourthBucket = message.hasFourthBucket();
        if (hasFourthBucket || message_hasFourthBucket) {
            if (!hasFourthBucket || !message_hasFourthBucket) {
                return false;
            }
            if (!this.fourthBucket.isSameAs(message.fourthBucket)) {
                return false;
            }
        }
        final boolean hasFifthBucket = this.hasFifthBucket();
        final boolean message_hasFifthBucket = message.hasFifthBucket();
        if (hasFifthBucket || message_hasFifthBucket) {
            if (!hasFifthBucket || !message_hasFifthBucket) {
                return false;
            }
            if (!this.fifthBucket.isSameAs(message.fifthBucket)) {
                return false;
            }
        }
        final boolean hasSixthBucket = this.hasSixthBucket();
        final boolean message_hasSixthBucket = message.hasSixthBucket();
        if (hasSixthBucket || message_hasSixthBucket) {
            if (!hasSixthBucket || !message_hasSixthBucket) {
                return false;
            }
            if (!this.sixthBucket.isSameAs(message.sixthBucket)) {
                return false;
            }
        }
        // The booleans are compared last. enabled is the value carried under VERBOSE_TAG.
        return this.autoSync == message.autoSync && this.enabled == message.enabled && this.debugMode == message.debugMode;
    }

    /**
     * Each tag's byte is the type code readProto checks, and its short is the case id.
     * TIMESTAMP_TAG carries intervalMillis.
     */
    public static final FieldDescriptor TIMESTAMP_TAG = new FieldDescriptor("5DBA4E38E889657506D455C0AEA4DE94", (byte) 10, (short) 1, CipherContext.getInstance());

    public static final FieldDescriptor MAX_ITEMS_TAG = new FieldDescriptor("D5ADFE3E9208D5581E044646D5528F3826062924942244CF42936683C650F61F", (byte) 8, (short) 2, CipherContext.getInstance());

    public static final FieldDescriptor MAX_BATCH_TAG = new FieldDescriptor("1FB9C5E223FD658E856A9111F523190AD011ABEC9DC25EEE38F77E0ADCFCD6B5", (byte) 8, (short) 3, CipherContext.getInstance());

    public static final FieldDescriptor RETRY_COUNT_TAG = new FieldDescriptor("BCBA5BDCFBBCC1B6A86C1298D5654603D3E28F61680788330D3837548196357B", (byte) 8, (short) 4, CipherContext.getInstance());

    /**
     * Bucket tags use type 12 and ids 10 to 15, matching cases 10 to 15 in readProto.
     */
    public static final FieldDescriptor FIRST_BUCKET_TAG = new FieldDescriptor("20D68FC72125F1CCB240BD5AC4F65D05", (byte) 12, (short) 10, CipherContext.getInstance());

    public static final FieldDescriptor SECOND_BUCKET_TAG = new FieldDescriptor("E26C4E1986A385E84026E971D12D5DD236983C6A2086A9762050348C1384C2C7", (byte) 12, (short) 11, CipherContext.getInstance());

    public static final FieldDescriptor THIRD_BUCKET_TAG = new FieldDescriptor("8E19560F66F0A5D8C296F9EDA5F2DE76", (byte) 12, (short) 12, CipherContext.getInstance());

    public static final FieldDescriptor FOURTH_BUCKET_TAG = new FieldDescriptor("2B28F25736757CEF6E72C6930B4BE8E4", (byte) 12, (short) 13, CipherContext.getInstance());

    public static final FieldDescriptor FIFTH_BUCKET_TAG = new FieldDescriptor("649843126020BDA0AD97659A5FF96F9C", (byte) 12, (short) 14, CipherContext.getInstance());

    public static final FieldDescriptor SIXTH_BUCKET_TAG = new FieldDescriptor("56A7C76279334462015DA68BA22AE128", (byte) 12, (short) 15, CipherContext.getInstance());

    public static final FieldDescriptor AUTO_SYNC_TAG = new FieldDescriptor("010DB8341541B80D99C689E83F314405", (byte) 2, (short) 30, CipherContext.getInstance());

    /**
     * The enabled field is written and read under this tag in both formats.
     */
    public static final FieldDescriptor VERBOSE_TAG = new FieldDescriptor("6996D5755DC021EB97313697E24059FFAAD62E29BEB3BCDB74EFE6FAE436E9D1", (byte) 2, (short) 31, CipherContext.getInstance());

    public static final FieldDescriptor DEBUG_MODE_TAG = new FieldDescriptor("8F12E4327EDA14F1227226DC5B5B1316", (byte) 2, (short) 40, CipherContext.getInstance());
}
