/*
 * Holds a single boolean, enabled, and converts it to and from a Protocol stream and a JSONObject;
 * Session nests it as its flags field. Because the only field is primitive, write and toJson
 * always emit it, and isEqualTo is a plain comparison of the two booleans.
 */
package org.galvevex;

import org.json.JSONObject;

public class Toggle  implements ProtoMessage {
    
    private static final StructName structDesc = new StructName("");
    
    public static final FieldDescriptor enabledField =
          new FieldDescriptor("A87C8DA3217FF4B36A2EFAE3069A7BA2", (byte) 2, (short) 1, RecordSchema.current());
        
    private boolean enabled;
        
    /**
     * The one set flag belongs to enabled, raised by read and fromJson when a value arrives.
     */
    private boolean[] __isset_bit_vector = new boolean[1];
    
    public Toggle() {
        // Matches the Java default, so a Toggle that never receives a value writes false.
        this.enabled = false;
    }
    
    public boolean isEnabled() {
      return enabled;
    }
    
    public void markEnabledSet(boolean isSet) {
      __isset_bit_vector[0] = isSet;
    }
    
    @Override
    public void write(Protocol oprot) throws ProtocolException {
      checkRequired();
      
      oprot.writeStructBegin(structDesc);

      // enabled is written whether or not it was ever set.
      oprot.writeFieldBegin(enabledField);
      oprot.writeBool(enabled);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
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
            // Field 1 under any other type code is skipped, which leaves enabled and its flag
            // unchanged.
            if (field.type == 2) {
              enabled = iprot.readBool();
              markEnabledSet(true);
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            ProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      
      iprot.readStructEnd();

      checkRequired();
    }
    
    public void checkRequired() {
    }
    
    public boolean isEqualTo(Toggle other) {
      if (other == null) {
        return false;
      }
    
      // enabled counts as always present, so only the two values are compared.
      boolean this_present_enabled = true;
      boolean other_present_enabled = true;
      if (this_present_enabled || other_present_enabled) {
        if (!(this_present_enabled && other_present_enabled)) {
          return false;
        }
        if (enabled != other.enabled) {
          return false;
        }
      }
    
      return true;
    }

    @Override
    public boolean equals(Object _that) {
      if (_that == null || !(_that instanceof Toggle)) {
        return false;
      }
      
      return isEqualTo((Toggle) _that);
    }
    
    @Override
    public int hashCode() {
      // Returns 0 for every Toggle, which stays consistent with equals.
      int hash = 0;
      return hash;
    }
    
    @Override
    public void toJson(JSONObject j) throws ProtocolException {
      checkRequired();

      try {
        {
          Boolean __value = enabled;
          j.put(enabledField.getName(), __value);
        }
      } catch (Exception e) {
        throw new ProtocolException(e);
      }
    }
    
    @Override
    public void fromJson(JSONObject j) throws ProtocolException {
      checkRequired();
      try {
                  if (j.has(enabledField.getName())) {
                    // optBoolean gives false for a value that is not a boolean or a "true" or
                    // "false" string; the flag is raised either way.
                    enabled = j.optBoolean(enabledField.getName());
                    markEnabledSet(true);
                  }
      } catch (Exception e) {
        throw new ProtocolException(e);
      }
    }
    
  }
