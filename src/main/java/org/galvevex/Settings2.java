/*
 * Holds a settings record with an optional label and two primitive values, enabled and count, and
 * converts it to and from a JSONObject or a Protocol stream. The primitives cannot be null, so
 * toJson and write always emit them, using false and 0 when nothing was set. The setFlags array
 * records, through markEnabledSet and markCountSet, which primitives came from input or from
 * setCount.
 */
package org.galvevex;

import org.json.JSONObject;

public class Settings2 implements ProtoMessage {

   private static final StructName STRUCT_NAME = new StructName("");

   /**
    * Type codes differ per field: 11 pairs with readString, 2 with readBool and 8 with readI32,
    * and read accepts each id only with its own code.
    */
   public static final FieldDescriptor LABEL_KEY =
      new FieldDescriptor("EB6B318FB0BFE71AC07BEBD33B0771DA", (byte)11, (short)1, CipherKeys.getInstance());

   public static final FieldDescriptor ENABLED_KEY =
      new FieldDescriptor("1C048DA924192785D856CCA52D4E40AA", (byte)2, (short)2, CipherKeys.getInstance());

   public static final FieldDescriptor COUNT_KEY =
      new FieldDescriptor("2C3BBCFDDE435C94AFF12B963A6B2E01", (byte)8, (short)3, CipherKeys.getInstance());

   private String label;

   private boolean enabled;

   private int count;

   // which primitive fields have been set: [0] enabled, [1] count
   private boolean[] setFlags = new boolean[2];

   public Settings2() {
   }

   @Override
   public boolean equals(Object otherObject) {
      return (
         (otherObject != null &&
         otherObject instanceof Settings2) ? sameAs((Settings2)otherObject) : false);
   }

   @Override
   public int hashCode() {
      return 0;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public void toJson(JSONObject json) throws ProtocolException {
      this.validate();
      try {
         if (this.label != null) {
            Object tmpvalue = this.label;
            json.put(LABEL_KEY.getName(),tmpvalue);
         }

         // enabled and count are autoboxed to Boolean and Integer and always put, so the JSON
         // holds both keys even for a fresh instance.
         Object tmpvalue = this.enabled;
         json.put(ENABLED_KEY.getName(),tmpvalue);
         tmpvalue = this.count;
         json.put(COUNT_KEY.getName(),tmpvalue);
      } catch (Exception e) {
         throw new ProtocolException(e);
      }
   }

   @Override
   public void write(Protocol protocol) throws ProtocolException {
      this.validate();
      protocol.writeStructBegin(STRUCT_NAME);
      if (this.label != null) {
         protocol.writeFieldBegin(LABEL_KEY);
         protocol.writeString(this.label);
         protocol.writeFieldEnd();
      }

      // Fields 2 and 3 follow label in id order and are written every time, regardless of
      // setFlags.
      protocol.writeFieldBegin(ENABLED_KEY);
      protocol.writeBool(this.enabled);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin(COUNT_KEY);
      protocol.writeI32(this.count);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }

   public void markCountSet(boolean set) {
      this.setFlags[1] = set;
   }

   public boolean hasLabel() {
      return this.label != null;
   }

   public void validate() {
   }

   public String getLabel() {
      return this.label;
   }

   /**
    * count set through this method is marked as set; setLabel records nothing in setFlags.
    */
   public void setCount(int count) {
      this.count = count;
   	  markCountSet(true);

   }

   public void setLabel(String label) {
      this.label = label;
   }
   
   @Override
   public void fromJson(JSONObject json) throws ProtocolException {
      this.validate();

      try {
         if (json.has(LABEL_KEY.getName())) {
            this.label = json.optString(LABEL_KEY.getName());
         }

         if (json.has(ENABLED_KEY.getName())) {
            // optBoolean gives false for values it cannot read as a boolean, and optInt gives 0
            // for non-numeric ones, yet the key's presence alone still marks the field as set. A
            // string "7" under the count key gives count 7.
            this.enabled = json.optBoolean(ENABLED_KEY.getName());
            markEnabledSet(true);
         }

         if (json.has(COUNT_KEY.getName())) {
            this.count = json.optInt(COUNT_KEY.getName());
            markCountSet(true);
         }
      } catch (Exception e) {
         throw new ProtocolException(e);
      }
   }

   @Override
   public void read(Protocol protocol) throws ProtocolException {
      FieldDescriptor field;
      protocol.readStructBegin();

      // a field type of 0 marks the end of the struct
      while((field = protocol.readFieldBegin()).type != 0) {
         switch(field.id) {
         case 1:
            if (field.type == 11) {
               this.label = protocol.readString();
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 2:
            if (field.type == 2) {
               this.enabled = protocol.readBool();
               // The flag is set only when the type code matches; a skipped field leaves both the
               // value and its flag as they were.
               this.markEnabledSet(true);
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 3:
            if (field.type == 8) {
               this.count = protocol.readI32();
               this.markCountSet(true);
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         default:
            ProtocolUtil.skip(protocol, field.type);
         }

         protocol.readFieldEnd();
      }

      protocol.readStructEnd();
      this.validate();
   }

   public void markEnabledSet(boolean set) {
      this.setFlags[0] = set;
   }

   public boolean sameAs(Settings2 a) {
      if (a == null) {
         return false;
      } else {
         boolean this_label = this.hasLabel();
         boolean that_label = a.hasLabel();
         // The conditional operator binds loosest, so the label test runs first. When the labels
         // match or are both absent, the result is whether enabled and count are equal, and
         // setFlags are not compared. So two instances with no label and count 0 are equal whether
         // or not count was ever set.
         return !this_label && !that_label || this_label && that_label && this.label.equals(a.label) ? this.enabled == a.enabled && this.count == a.count : false;
      }
   }
}
