/*
 * Holds four optional strings, a timestamp and optional nested AdSettings, and moves them to and
 * from JSON objects or a field-tagged Protocol stream. Strings and settings are written only when
 * non-null, while the timestamp is always written. Readers overwrite only the fields they find and
 * hand the nested settings to AdSettings' own reader and writer. Equality walks the fields in id
 * order and stops at the first mismatch.
 */
package org.galvevex;

import org.json.JSONObject;

public class AppConfig implements ProtoMessage {
  /**
   * Written even when never set, so a fresh instance serializes a timestamp of 0.
   */
  private long timestamp;
  private String adType;
  private String placementId;
  private String campaign;
  private String adNetwork;
  private AdSettings settings;
  private static final StructName STRUCT_DESC = new StructName("");

  /**
   * Each descriptor pairs a name, used as the JSON key, with a type code and numeric id used on
   * the Protocol stream. read checks incoming ids and type codes against these same values.
   */
  public static final FieldDescriptor PLACEMENT_ID_FIELD = new FieldDescriptor("47A5D2A98BDC13B569E15813AE5C9148", (byte) 11, (short) 1, SecretStore.getInstance());
  public static final FieldDescriptor AD_TYPE_FIELD = new FieldDescriptor("BCB4EA34A3B40A0659C8A3C72FD97D4A", (byte) 11, (short) 2, SecretStore.getInstance());
  public static final FieldDescriptor AD_NETWORK_FIELD = new FieldDescriptor("AE0198A895A8D60B82137FC4B1D69785", (byte) 11, (short) 3, SecretStore.getInstance());
  public static final FieldDescriptor TIMESTAMP_FIELD = new FieldDescriptor("AC9E1BD730344464ED0BC1C5558A015C", (byte) 10, (short) 4, SecretStore.getInstance());
  public static final FieldDescriptor CAMPAIGN_FIELD = new FieldDescriptor("DF8152D0CB3B4DC2286BCD2AF290AD6C", (byte) 11, (short) 5, SecretStore.getInstance());
  public static final FieldDescriptor SETTINGS_FIELD = new FieldDescriptor("8501C493C30AA62602DCBECE19CA06D8", (byte) 12, (short) 6, SecretStore.getInstance());
  private boolean[] timestampSet = new boolean[1];

  public long getTimestamp() {
    return this.timestamp;
  }

  public void validate()
  {
  }

  @Override
  public boolean equals(Object o)
  {
    return (o != null) && ((o instanceof AppConfig)) && (isEqualTo((AppConfig)o));
  }

  public AdSettings getSettings() {
    return this.settings;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public String getAdNetwork() {
    return this.adNetwork;
  }

  public boolean hasSettings() {
    return this.settings != null;
  }

  public boolean hasCampaign() {
    return this.campaign != null;
  }

  @Override
  public void writeJson(JSONObject parent) throws ProtocolException
  {
    validate();
    try {
      String tmpString;
      // Null strings are left out of the JSON entirely, so reading the result into a fresh
      // instance keeps those fields null.
      if (this.placementId != null) {
        tmpString = this.placementId;
        parent.put(PLACEMENT_ID_FIELD.getName(), tmpString);
      }

      if (this.adType != null) {
        tmpString = this.adType;
        parent.put(AD_TYPE_FIELD.getName(), tmpString);
      }

      if (this.adNetwork != null) {
        tmpString = this.adNetwork;
        parent.put(AD_NETWORK_FIELD.getName(), tmpString);
      }

      Long tmpLong = Long.valueOf(this.timestamp);
      parent.put(TIMESTAMP_FIELD.getName(), tmpLong);

      if (this.campaign != null) {
        tmpString = this.campaign;
        parent.put(CAMPAIGN_FIELD.getName(), tmpString);
      }

      if (this.settings != null) {
        JSONObject tmpJSONObject = new JSONObject();
        // The nested settings are written into their own object, which is then stored under the
        // settings key.
        this.settings.writeJson(tmpJSONObject);
        parent.put(SETTINGS_FIELD.getName(), tmpJSONObject);
      }
    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  @Override
  public void write(Protocol oprot)
    throws ProtocolException
  {
    validate();

    // Fields go out in id order 1 to 6, with the timestamp emitted unconditionally between the
    // network and the campaign.
    oprot.writeStructBegin(STRUCT_DESC);
    if (this.placementId != null) {
      oprot.writeFieldBegin(PLACEMENT_ID_FIELD);
      oprot.writeString(this.placementId);
      oprot.writeFieldEnd();
    }
    if (this.adType != null) {
      oprot.writeFieldBegin(AD_TYPE_FIELD);
      oprot.writeString(this.adType);
      oprot.writeFieldEnd();
    }
    if (this.adNetwork != null) {
      oprot.writeFieldBegin(AD_NETWORK_FIELD);
      oprot.writeString(this.adNetwork);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldBegin(TIMESTAMP_FIELD);
    oprot.writeI64(this.timestamp);
    oprot.writeFieldEnd();
    if (this.campaign != null) {
      oprot.writeFieldBegin(CAMPAIGN_FIELD);
      oprot.writeString(this.campaign);
      oprot.writeFieldEnd();
    }
    if (this.settings != null) {
      oprot.writeFieldBegin(SETTINGS_FIELD);
      this.settings.write(oprot);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public boolean hasAdType() {
    return this.adType != null;
  }

  public boolean hasAdNetwork() {
    return this.adNetwork != null;
  }

  @Override
  public void readJson(JSONObject parent)
    throws ProtocolException
  {
    validate();
    try {
      if (parent.has(PLACEMENT_ID_FIELD.getName())) {
        // optString converts a number or boolean under this key to its text form, so the field
        // still ends up as a String.
        this.placementId = parent.optString(PLACEMENT_ID_FIELD.getName());
      }
      if (parent.has(AD_TYPE_FIELD.getName())) {
        this.adType = parent.optString(AD_TYPE_FIELD.getName());
      }
      if (parent.has(AD_NETWORK_FIELD.getName())) {
        this.adNetwork = parent.optString(AD_NETWORK_FIELD.getName());
      }
      if (parent.has(TIMESTAMP_FIELD.getName())) {
        // A present timestamp also marks timestampSet. A non-numeric value reads as 0 through
        // optLong.
        this.timestamp = parent.optLong(TIMESTAMP_FIELD.getName());
        setTimestampSet(true);
      }
      if (parent.has(CAMPAIGN_FIELD.getName())) {
        this.campaign = parent.optString(CAMPAIGN_FIELD.getName());
      }
      if (parent.has(SETTINGS_FIELD.getName())) {
        // A fresh AdSettings replaces any existing one, so settings from an earlier read are not
        // merged.
        this.settings = new AdSettings();
        this.settings.readJson(parent.optJSONObject(SETTINGS_FIELD.getName()));
      }
    }
    catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  public void setSettings(AdSettings aSettings) {
    this.settings = aSettings;
  }

  @Override
  public void read(Protocol iprot)
    throws ProtocolException
  {
    iprot.readStructBegin();
    while (true) {
      // Reading ends at the first field of type 0. Unknown ids and ids with an unexpected type are
      // skipped to keep the stream aligned.
      FieldDescriptor field = iprot.readFieldBegin();
      if (field.type == 0)
        break;
      switch (field.id)
      {
      case 1:
        if (field.type == 11)
          this.placementId = iprot.readString();
        else {
          ProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 2:
        if (field.type == 11)
          this.adType = iprot.readString();
        else {
          ProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 3:
        if (field.type == 11)
          this.adNetwork = iprot.readString();
        else {
          ProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 4:
        if (field.type == 10) {
          this.timestamp = iprot.readI64();
          setTimestampSet(true);
        }
        else {
          ProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 5:
        if (field.type == 11)
          this.campaign = iprot.readString();
        else {
          ProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 6:
        if (field.type == 12) {
          this.settings = new AdSettings();
          this.settings.read(iprot);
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

  public void setTimestampSet(boolean timestampSet) {
    this.timestampSet[0] = timestampSet;
  }

  public boolean hasPlacementId() {
    return this.placementId != null;
  }

  /**
   * Each optional field matches only when both sides lack it or both hold equal values, and the
   * timestamp must match exactly. Example: two configs that both have placement "a", no ad type
   * and no network, with timestamps 10 and 11, fail at the timestamp step even if everything else
   * agrees.
   */
  public boolean isEqualTo(AppConfig o)
  {
    if (o != null)
    {
      boolean the_placementId = hasPlacementId();
      boolean placementIdOK = ((the_placementId) && (o.hasPlacementId()) && 
        (this.placementId.equals(o.placementId))) || ((!the_placementId) && (!o.hasPlacementId()));

      if (placementIdOK) {
        // The flag is reused for each following field's presence check.
        the_placementId = hasAdType();
        boolean adTypeOK = ((the_placementId) && (o.hasAdType()) && 
          (this.adType.equals(o.adType))) || ((!the_placementId) && (!o.hasAdType()));

        if (adTypeOK) {
          the_placementId = hasAdNetwork();
          boolean adNetworkOK = ((the_placementId) && (o.hasAdNetwork()) && 
            (this.adNetwork.equals(o.adNetwork))) || ((!the_placementId) && (!o.hasAdNetwork()));

          if (adNetworkOK) {
            boolean  timestampOK = this.timestamp == o.timestamp;

            if (timestampOK) {
              the_placementId = hasCampaign();
              boolean campaignOK = ((the_placementId) && (o.hasCampaign()) && 
                (this.campaign.equals(o.campaign))) || ((!the_placementId) && (!o.hasCampaign()));

              if (campaignOK) {
                the_placementId = hasSettings();
                // Nested settings are compared field by field through AdSettings.isEqualTo.
                boolean settingsOK = ((the_placementId) && (o.hasSettings()) && 
                  (this.settings.isEqualTo(o.settings))) || ((!the_placementId) && (!o.hasSettings()));

                if (settingsOK) {
                  return true;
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
