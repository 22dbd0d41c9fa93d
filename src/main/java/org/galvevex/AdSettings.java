/*
 * Holds a timeout, an optional SyncSettings and an optional map from string keys to
 * SettingsRecord, and moves them to and from JSON objects or a field-tagged Protocol stream. Both
 * writers always emit the timeout and emit the other two fields only when set. Both readers
 * overwrite only the fields they find, so absent fields keep their current values. Equality
 * compares all three fields, and an absent field equals only another absent one.
 */
package org.galvevex;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Settings record: a timeout, optional display options, and a string-keyed map of SettingsRecord
 * values.
 */
public class AdSettings implements ProtoMessage
{
  /**
   * Keys must be Strings and values SettingsRecord instances, because writeJson and write cast
   * every entry and fail on anything else.
   */
  private Hashtable entries = null;
  private SyncSettings displayOptions = null;
  private boolean[] timeoutSet = new boolean[1];
  /**
   * This value stays in place when neither reader finds the timeout field.
   */
  private int timeout = 1800000;

  private static final StructName STRUCT_DESC = new StructName("");
  public static final FieldDescriptor TIMEOUT_FIELD = new FieldDescriptor("ECB6178DDE3C6C95594345BBAB73C693", (byte) 8, (short) 1, SecretStore.getInstance());
  public static final FieldDescriptor DISPLAY_OPTIONS_FIELD = new FieldDescriptor("18B33B1A76E556BA65017EF8688EA719", (byte) 12, (short) 2, SecretStore.getInstance());
  public static final FieldDescriptor ENTRIES_FIELD = new FieldDescriptor("BE16B77506FC8D218F33A7B55D61639B", (byte) 13, (short) 3, SecretStore.getInstance());

  public boolean hasEntries() {
    return this.entries != null;
  }

  @Override
  public boolean equals(Object o)
  {
    return (o != null) && ((o instanceof AdSettings)) && (isEqualTo((AdSettings)o));
  }

  /**
   * Every instance hashes alike, which stays consistent with equals because equal objects then
   * always share a hash.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  public boolean hasDisplayOptions() {
    return this.displayOptions != null;
  }

  public void validate()
  {
  }

  public SyncSettings getDisplayOptions()
  {
    return this.displayOptions;
  }

  @Override
  public void writeJson(JSONObject parent) throws ProtocolException
  {
    validate();
    try {
      Integer tmInteger;
      tmInteger = Integer.valueOf(this.timeout);
      // The timeout is written even when it still holds the default.
      parent.put(TIMEOUT_FIELD.getName(), tmInteger);

      if (this.displayOptions != null) {
        JSONObject displayOptionsObj = new JSONObject();
        this.displayOptions.writeJson(displayOptionsObj);
        parent.put(DISPLAY_OPTIONS_FIELD.getName(), displayOptionsObj);
      }
      if (this.entries != null) {
        JSONObject entrySet = new JSONObject();
        // Hashtable enumeration order is unspecified, so two tables with the same content can
        // write their keys in different orders.
        Enumeration e = this.entries.keys();

        while (e.hasMoreElements()) {
          // Every key must be a String and every value a SettingsRecord. Anything else throws and
          // is wrapped as ProtocolException.
          String key = (String)e.nextElement();
          SettingsRecord value = (SettingsRecord)this.entries.get(key);
          JSONObject eJSON = new JSONObject();
          value.toJson(eJSON);
          entrySet.put(key, eJSON);
        }

        parent.put(ENTRIES_FIELD.getName(), entrySet);
      }
    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  @Override
  public void write(Protocol oProtocol) throws ProtocolException
  {
    validate();
    oProtocol.writeStructBegin(STRUCT_DESC);
    oProtocol.writeFieldBegin(TIMEOUT_FIELD);
    oProtocol.writeI32(this.timeout);
    oProtocol.writeFieldEnd();
    if (this.displayOptions != null) {
      oProtocol.writeFieldBegin(DISPLAY_OPTIONS_FIELD);
      this.displayOptions.writeProto(oProtocol);
      oProtocol.writeFieldEnd();
    }
    if (this.entries != null) {
      oProtocol.writeFieldBegin(ENTRIES_FIELD);
      // The key and value type codes match the codes this document's readers use for string fields
      // and struct fields. The size tells a reader how many key/value pairs follow.
      MapHeader mHeader = new MapHeader((byte) 11, (byte) 12, this.entries.size());

      oProtocol.writeMapBegin(mHeader);
      Enumeration e = this.entries.keys();

      while (e.hasMoreElements()) {
        String key = (String)e.nextElement();
        oProtocol.writeString(key);
        ((SettingsRecord)this.entries.get(key)).writeTo(oProtocol);
      }
      oProtocol.writeMapEnd();
      oProtocol.writeFieldEnd();
    }
    // read leaves its loop only on a field whose type is 0, so the field list must be terminated
    // here.
    oProtocol.writeFieldStop();
    oProtocol.writeStructEnd();
  }

  public Hashtable getEntries() {
    return this.entries;
  }

  public int getTimeout() {
    return this.timeout;
  }

  @Override
  public void readJson(JSONObject parent)
    throws ProtocolException
  {
    validate();
    try {
      // A missing key leaves the current timeout. A present key is read with optInt, so a
      // non-numeric value becomes 0.
      if (parent.has(TIMEOUT_FIELD.getName())) {
        this.timeout = parent.optInt(TIMEOUT_FIELD.getName());
        setTimeoutSet(true);
      }
      if (parent.has(DISPLAY_OPTIONS_FIELD.getName())) {
        this.displayOptions = new SyncSettings();
        this.displayOptions.readJson(parent.optJSONObject(DISPLAY_OPTIONS_FIELD.getName()));
      }
      if (parent.has(ENTRIES_FIELD.getName())) {
        JSONObject entrySet = parent.optJSONObject(ENTRIES_FIELD.getName());
        // The table is sized at twice the entry count. If the entries key holds something other
        // than an object, entrySet is null and the resulting exception surfaces as
        // ProtocolException.
        this.entries = new Hashtable(entrySet.length() * 2);
        Iterator<String> e = entrySet.keys();

        while (e.hasNext()) {
          String key = e.next();
          SettingsRecord value = new SettingsRecord();
          value.fromJson(entrySet.optJSONObject(key));
          this.entries.put(key, value);
        }
      }
    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  @Override
  public void read(Protocol iprot)
    throws ProtocolException
  {
    iprot.readStructBegin();
    while (true) {
      // Fields are dispatched by id. A known id with an unexpected type, or an unknown id, is
      // skipped so that the next field is read from the right position.
      FieldDescriptor field = iprot.readFieldBegin();
      if (field.type == 0)
        break;
      switch (field.id)
      {
      case 1:
        if (field.type == 8) {
          this.timeout = iprot.readI32();
          setTimeoutSet(true);
        } else {
          ProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 2:
        if (field.type == 12) {
          this.displayOptions = new SyncSettings();
          this.displayOptions.readProto(iprot);
        }
        else {
          ProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 3:
        if (field.type == 13) {
          MapHeader mHeader = iprot.readMapBegin();
          // The map replaces any existing entries. A size of 0 still leaves a non-null empty
          // table, so hasEntries becomes true.
          this.entries = new Hashtable();

          for (int i = 0; i < mHeader.size; i++) {
            String key = iprot.readString();
            SettingsRecord value = new SettingsRecord();
            value.readFrom(iprot);
            this.entries.put(key, value);
          }
          iprot.readMapEnd();
        }
        else {
          ProtocolUtil.skip(iprot, field.type);
        }
        break;
      default:
        ProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    validate();
  }

  public void setTimeoutSet(boolean timeoutSet) {
    this.timeoutSet[0] = timeoutSet;
  }

  /**
   * Example: two instances with timeout 5, no display options and equal entry maps are equal. If
   * only one of them has entries, the result is false even when its map is empty.
   */
  public boolean isEqualTo(AdSettings o)
  {
    if (o != null)
    {
      boolean timeoutOK = this.timeout == o.timeout;

      if (timeoutOK) {
        boolean the_displayOptions = hasDisplayOptions();
        boolean displayOptionsOK = ((the_displayOptions) && (o.hasDisplayOptions()) && 
          (this.displayOptions.equalsSettings(o.displayOptions))) || ((!the_displayOptions) && (!o.hasDisplayOptions()));

        if (displayOptionsOK) {
          // The flag variable is reused here to hold whether this instance has entries.
          the_displayOptions = hasEntries();
          // entries compare with Hashtable.equals, which relies on SettingsRecord.equals for the
          // values.
          boolean entriesOK = ((the_displayOptions) && (o.hasEntries()) && 
            (this.entries.equals(o.entries))) || ((!the_displayOptions) && (!o.hasEntries()));

          if (entriesOK) {
            return true;
          }
        }
      }
    }
    return false;
  }
}
