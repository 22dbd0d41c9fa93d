/*
 * Holds one optional string value and converts it to and from a Protocol stream and a JSONObject;
 * Catalog keeps lists of these. With no primitive field it keeps no set flags. A null value means
 * absent in write, toJson and isEqualTo alike.
 */
package org.galvevex;

import org.json.JSONObject;

public class Tag  implements ProtoMessage {
    
    private static final StructName structDesc = new StructName("");
    
    /**
     * Field id 1 is the id that read switches on; getName() supplies the JSON key.
     */
    public static final FieldDescriptor valueField =
          new FieldDescriptor("65DB725D7C27C6BF9C6F89EC5E7E5DF9", (byte) 11, (short) 1, RecordSchema.current());
        
    private String value;
        
    
    public Tag() {
    }
    
    @Override
    public void write(Protocol oprot) throws ProtocolException {
      checkRequired();
      
      oprot.writeStructBegin(structDesc);

      // When value is unset, the struct holds nothing but the stop marker between struct begin and
      // end.
      if (value != null) {
        oprot.writeFieldBegin(valueField);
        oprot.writeString(value);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
    
    public boolean isEqualTo(Tag other) {
      if (other == null) {
        return false;
      }
    
      boolean this_present_value = hasValue();
      boolean other_present_value = other.hasValue();
      // value matches when it is null on both sides or equal on both; a null on one side only
      // makes the tags differ.
      if (this_present_value || other_present_value) {
        if (!(this_present_value && other_present_value)) {
          return false;
        }
        if (!value.equals(other.value)) {
          return false;
        }
      }
    
      return true;
    }

    public void checkRequired() {
    }
    
    @Override
    public void read(Protocol iprot) throws ProtocolException {
      FieldDescriptor field;
      
      iprot.readStructBegin();
      
      while (true) {
        
        field = iprot.readFieldBegin();
        
        // A type of 0 ends the field list and the loop.
        if (field.type == 0) {
          break;
        }
        switch (field.id) {
          case 1:
            if (field.type == 11) {
              value = iprot.readString();
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          // Any other id, or field 1 under another type code, is skipped by type so the stream
          // stays aligned.
          default:
            ProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      
      iprot.readStructEnd();

      checkRequired();
    }
    
    @Override
    public boolean equals(Object _that) {
      if (_that == null || !(_that instanceof Tag)) {
        return false;
      }
      
      return isEqualTo((Tag) _that);
    }
    
    public boolean hasValue() {
      return value != null;
    }

    @Override
    public int hashCode() {
      // Returns 0 for every Tag, which stays consistent with equals.
      int hash = 0;
      return hash;
    }
    
    @Override
    public void toJson(JSONObject j) throws ProtocolException {
      checkRequired();

      try {
        // Adds a key only when value is non-null; put replaces an existing key of that name.
        if (value != null) {
          String __value = value;
          j.put(valueField.getName(), __value);
        }
      } catch (Exception e) {
        throw new ProtocolException(e);
      }
    }
    
    @Override
    public void fromJson(JSONObject j) throws ProtocolException {
      checkRequired();
      try {
                  if (j.has(valueField.getName())) {
                    // optString turns a non-string JSON value into its text form; for example, the
                    // number 5 is stored as "5".
                    value = j.optString(valueField.getName());
                  }
      } catch (Exception e) {
        throw new ProtocolException(e);
      }
    }
    
  }
