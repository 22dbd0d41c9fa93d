/*
 * Holds eight optional string fields of an account record and moves them between a JSONObject and
 * a field-by-field Protocol stream. Each field is paired with a FieldDescriptor constant: its
 * getName() gives the JSON key, and its id (1 to 8) and type code (11) appear on the stream. A
 * null field means absent on every path. write and toJson emit only non-null fields, while read
 * and fromJson assign only the fields they find, so values missing from the input survive from
 * before the call. sameAs compares the records field by field and treats two nulls as a match.
 */
package org.galvevex;

import org.json.JSONObject;

public class AccountDetails implements ProtoMessage {

   /**
    * Passed to writeStructBegin in write; read does not check a struct name.
    */
   private static final StructName STRUCT_NAME = new StructName("");

   /**
    * Field id 1 with type code 11, the code read pairs with readString; read switches on the id,
    * while toJson and fromJson use getName() as the key. The other seven descriptors follow the
    * same pattern with ids 2 through 8.
    */
   public static final FieldDescriptor NAME_KEY =
      new FieldDescriptor("760DEA215901A378D90173FE5EA37DA0", (byte)11, (short)1, CipherKeys.getInstance());

   public static final FieldDescriptor EMAIL_KEY =
      new FieldDescriptor("7819E0334632FFD42BABC5109CC8E2E7", (byte)11, (short)2, CipherKeys.getInstance());

   public static final FieldDescriptor PHONE_KEY =
      new FieldDescriptor("36D2F0B1A867ED8970FD4C047DBDF907", (byte)11, (short)3, CipherKeys.getInstance());

   public static final FieldDescriptor ADDRESS_KEY =
      new FieldDescriptor("2442E16304F3D9AF55B81ED0A518A16D", (byte)11, (short)4, CipherKeys.getInstance());

   public static final FieldDescriptor CITY_KEY =
      new FieldDescriptor("0685BB480238FA1C099C88A8049B4178", (byte)11, (short)5, CipherKeys.getInstance());

   public static final FieldDescriptor REGION_KEY =
      new FieldDescriptor("3632B6B36B854FBE7F430AA212632C2E", (byte)11, (short)6, CipherKeys.getInstance());

   public static final FieldDescriptor ZIP_KEY =
      new FieldDescriptor("C4C40F0F496C670B8535FF558522AC78", (byte)11, (short)7, CipherKeys.getInstance());

   public static final FieldDescriptor COUNTRY_KEY =
      new FieldDescriptor("2028C3C41F15D378A1C6CBEAAAC94C54", (byte)11, (short)8, CipherKeys.getInstance());

   /**
    * Every field starts null, which the has methods and both writers treat as not set.
    */
   private String name;

   private String email;

   private String phone;

   private String address;

   private String city;

   private String region;

   private String zipCode;

   private String country;

   public AccountDetails() {
   }

   public boolean hasCity() {
      return this.city != null;
   }

   /**
    * Called at the start of toJson, write and fromJson and at the end of read; its body is empty,
    * so it imposes no rule on the field values.
    */
   public void validate() {
   }

   @Override
   public boolean equals(Object otherObject) {
      // Delegates to sameAs only for another AccountDetails; null or any other type gives false.
      return (
         (otherObject != null &&
         otherObject instanceof AccountDetails) ? sameAs((AccountDetails)otherObject) : false);
   }

   public boolean hasZipCode() {
      return this.zipCode != null;
   }

   @Override
   public int hashCode() {
      // Returns the same value for every instance, so objects that sameAs finds equal always share
      // a hash code.
      return 0;
   }

   public boolean hasPhone() {
      return this.phone != null;
   }

   public boolean hasCountry() {
      return this.country != null;
   }

   public boolean hasRegion() {
      return this.region != null;
   }

   @Override
   public void toJson(JSONObject json) throws ProtocolException {
      this.validate();
      try {
         // Null fields are left out of the JSON rather than written as JSON null, so running
         // fromJson on the result leaves them untouched.
         if (this.name != null) {
            Object tmpvalue = this.name;
            json.put(NAME_KEY.getName(),tmpvalue);
         }

         if (this.email != null) {
            Object tmpvalue = this.email;
            json.put(EMAIL_KEY.getName(),tmpvalue);
         }

         if (this.phone != null) {
            Object tmpvalue = this.phone;
            json.put(PHONE_KEY.getName(),tmpvalue);
         }

         if (this.address != null) {
            Object tmpvalue = this.address;
            json.put(ADDRESS_KEY.getName(),tmpvalue);
         }

         if (this.city != null) {
            Object tmpvalue = this.city;
            json.put(CITY_KEY.getName(),tmpvalue);
         }

         if (this.region != null) {
            Object tmpvalue = this.region;
            json.put(REGION_KEY.getName(),tmpvalue);
         }

         if (this.zipCode != null) {
            Object tmpvalue = this.zipCode;
            json.put(ZIP_KEY.getName(),tmpvalue);
         }

         if (this.country != null) {
            Object tmpvalue = this.country;
            json.put(COUNTRY_KEY.getName(),tmpvalue);
         }

      } catch (Exception e) {
         // Any exception from JSONObject.put is rethrown wrapped in ProtocolException, so callers
         // handle one checked type.
         throw new ProtocolException(e);
      }
   }

   @Override
   public void write(Protocol protocol) throws ProtocolException {
      this.validate();
      // Each present field is framed by writeFieldBegin and writeFieldEnd, and absent fields emit
      // nothing, so a record with only city set writes a single field with id 5.
      protocol.writeStructBegin(STRUCT_NAME);
      if (this.name != null) {
         protocol.writeFieldBegin(NAME_KEY);
         protocol.writeString(this.name);
         protocol.writeFieldEnd();
      }

      if (this.email != null) {
         protocol.writeFieldBegin(EMAIL_KEY);
         protocol.writeString(this.email);
         protocol.writeFieldEnd();
      }

      if (this.phone != null) {
         protocol.writeFieldBegin(PHONE_KEY);
         protocol.writeString(this.phone);
         protocol.writeFieldEnd();
      }

      if (this.address != null) {
         protocol.writeFieldBegin(ADDRESS_KEY);
         protocol.writeString(this.address);
         protocol.writeFieldEnd();
      }

      if (this.city != null) {
         protocol.writeFieldBegin(CITY_KEY);
         protocol.writeString(this.city);
         protocol.writeFieldEnd();
      }

      if (this.region != null) {
         protocol.writeFieldBegin(REGION_KEY);
         protocol.writeString(this.region);
         protocol.writeFieldEnd();
      }

      if (this.zipCode != null) {
         protocol.writeFieldBegin(ZIP_KEY);
         protocol.writeString(this.zipCode);
         protocol.writeFieldEnd();
      }

      if (this.country != null) {
         protocol.writeFieldBegin(COUNTRY_KEY);
         protocol.writeString(this.country);
         protocol.writeFieldEnd();
      }

      // writeFieldStop ends the field list, which read detects as a field of type 0; it must come
      // before writeStructEnd.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }

   public boolean hasEmail() {
      return this.email != null;
   }

   public boolean hasAddress() {
      return this.address != null;
   }

   @Override
   public void fromJson(JSONObject json) throws ProtocolException {
      this.validate();
      try {
         // has() decides presence, and optString turns a non-string value into its text, so a ZIP
         // stored as the number 12345 is read as "12345". Keys missing from the JSON leave the
         // current field value in place.
         if (json.has(NAME_KEY.getName())) {
            this.name = json.optString(NAME_KEY.getName());
         }

         if (json.has(EMAIL_KEY.getName())) {
            this.email = json.optString(EMAIL_KEY.getName());
         }

         if (json.has(PHONE_KEY.getName())) {
            this.phone = json.optString(PHONE_KEY.getName());
         }

         if (json.has(ADDRESS_KEY.getName())) {
            this.address = json.optString(ADDRESS_KEY.getName());
         }

         if (json.has(CITY_KEY.getName())) {
            this.city = json.optString(CITY_KEY.getName());
         }

         if (json.has(REGION_KEY.getName())) {
            this.region = json.optString(REGION_KEY.getName());
         }

         if (json.has(ZIP_KEY.getName())) {
            this.zipCode = json.optString(ZIP_KEY.getName());
         }

         if (json.has(COUNTRY_KEY.getName())) {
            this.country = json.optString(COUNTRY_KEY.getName());
         }

      } catch (Exception e) {
         throw new ProtocolException(e);
      }
   }

   @Override
   public void read(Protocol protocol) throws ProtocolException {
      FieldDescriptor field;
      // Fields are not cleared first: a field absent from the stream keeps its previous value, and
      // if a field id repeats, the last value read wins.
      protocol.readStructBegin();

      // a field type of 0 marks the end of the struct
      while((field = protocol.readFieldBegin()).type != 0) {
         // Each known id is accepted only with type code 11. A mismatched type or an unknown id
         // goes to ProtocolUtil.skip, so a field with id 9, or id 3 arriving with type 8, is
         // consumed and ignored rather than failing the read.
         switch(field.id) {
         case 1:
            if (field.type == 11) {
               this.name = protocol.readString();
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 2:
            if (field.type == 11) {
               this.email = protocol.readString();
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 3:
            if (field.type == 11) {
               this.phone = protocol.readString();
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 4:
            if (field.type == 11) {
               this.address = protocol.readString();
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 5:
            if (field.type == 11) {
               this.city = protocol.readString();
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 6:
            if (field.type == 11) {
               this.region = protocol.readString();
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 7:
            if (field.type == 11) {
               this.zipCode = protocol.readString();
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 8:
            if (field.type == 11) {
               this.country = protocol.readString();
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         default:
            ProtocolUtil.skip(protocol, field.type);
      	}
      	
         // readFieldEnd closes every field, including skipped ones, before the next
         // readFieldBegin.
         protocol.readFieldEnd();
      }

      protocol.readStructEnd();
      this.validate();
   }

   public boolean hasName() {
      return this.name != null;
   }

   /**
    * Checks the fields in declaration order: each must be absent in both records, or present in
    * both with equal text. The first mismatch falls out of the nested ifs to return false; for
    * example, two records with the same name but email null in one and set in the other differ at
    * the second check.
    */
   public boolean sameAs(AccountDetails a) {
      if (a == null) {
         return false;
      } else {
         boolean this_name = this.hasName();
         boolean that_name = a.hasName();
            if (!this_name && !that_name || this_name && that_name && this.name.equals(a.name)) {
            boolean this_email = this.hasEmail();
            boolean that_email = a.hasEmail();
            if (!this_email && !that_email || this_email && that_email && this.email.equals(a.email)) {
            boolean this_phone = this.hasPhone();
            boolean that_phone = a.hasPhone();
            if (!this_phone && !that_phone || this_phone && that_phone && this.phone.equals(a.phone)) {
            boolean this_address = this.hasAddress();
            boolean that_address = a.hasAddress();
            if (!this_address && !that_address || this_address && that_address && this.address.equals(a.address)) {
            boolean this_city = this.hasCity();
            boolean that_city = a.hasCity();
            if (!this_city && !that_city || this_city && that_city && this.city.equals(a.city)) {
            boolean this_region = this.hasRegion();
            boolean that_region = a.hasRegion();
            if (!this_region && !that_region || this_region && that_region && this.region.equals(a.region)) {
            boolean this_zipCode = this.hasZipCode();
            boolean that_zipCode = a.hasZipCode();
            if (!this_zipCode && !that_zipCode || this_zipCode && that_zipCode && this.zipCode.equals(a.zipCode)) {
            boolean this_country = this.hasCountry();
            boolean that_country = a.hasCountry();
            if (!this_country && !that_country || this_country && that_country && this.country.equals(a.country))
            return true;
      }}}}}}}return false;
      }
   }
}
