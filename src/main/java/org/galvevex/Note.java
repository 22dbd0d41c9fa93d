/*
 * Holds a text string and a flagged boolean, and moves them to and from a Protocol stream or a
 * JSONObject; Catalog reads and writes lists of these. write always emits flagged but emits text
 * only when it is non-null. read skips unknown or mistyped fields. setFlagged, read and fromJson
 * each raise the single set flag along with the value.
 */
package org.galvevex;

import org.json.JSONObject;

public class Note  implements ProtoMessage {
    
    private static final StructName structDesc = new StructName("");
    
    public static final FieldDescriptor textField =
          new FieldDescriptor("E992163AD6282AEF2B9FE8828D2CB4D1", (byte) 11, (short) 1, RecordSchema.current());
    public static final FieldDescriptor flaggedField =
          new FieldDescriptor("1C048DA924192785D856CCA52D4E40AA", (byte) 2, (short) 2, RecordSchema.current());
        
    private String text;
    private boolean flagged;
        
    /**
     * The one set flag belongs to flagged; in this class only markFlaggedSet(false) ever lowers
     * it.
     */
    private boolean[] __isset_bit_vector = new boolean[1];
    
    public Note() {
    }
    
    public String getText() {
      return text;
    }
    
    public boolean isFlagged() {
      return flagged;
    }
    
    /**
     * Stores the value and raises the set flag together, matching what read and fromJson do when
     * flagged arrives.
     */
    public void setFlagged(boolean flagged) {
      this.flagged = flagged;
      markFlaggedSet(true);
    }
    
    public void markFlaggedSet(boolean isSet) {
      __isset_bit_vector[0] = isSet;
    }
    
    @Override
    public void write(Protocol oprot) throws ProtocolException {
      checkRequired();
      
      oprot.writeStructBegin(structDesc);

      if (text != null) {
        oprot.writeFieldBegin(textField);
        oprot.writeString(text);
        oprot.writeFieldEnd();
      }
      // flagged is written even at its default of false, so a reader always receives field 2.
      oprot.writeFieldBegin(flaggedField);
      oprot.writeBool(flagged);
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
        
        // A type of 0 ends the field list and the loop; readFieldEnd is not called for it.
        if (field.type == 0) {
          break;
        }
        switch (field.id) {
          case 1:
            // If field 1 arrives with another type code, it is skipped and text keeps its prior
            // value.
            if (field.type == 11) {
              text = iprot.readString();
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            if (field.type == 2) {
              flagged = iprot.readBool();
              markFlaggedSet(true);
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          // Unmatched ids are skipped by type, so the next field header is read from the right
          // position.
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
    
    public boolean isEqualTo(Note other) {
      if (other == null) {
        return false;
      }
    
      boolean this_present_text = hasText();
      boolean other_present_text = other.hasText();
      // text counts as matching when both sides are null or both hold equal strings; a null on one
      // side only makes the notes differ.
      if (this_present_text || other_present_text) {
        if (!(this_present_text && other_present_text)) {
          return false;
        }
        if (!text.equals(other.text)) {
          return false;
        }
      }
    
      // flagged counts as always present, so only the two boolean values are compared.
      boolean this_present_flagged = true;
      boolean other_present_flagged = true;
      if (this_present_flagged || other_present_flagged) {
        if (!(this_present_flagged && other_present_flagged)) {
          return false;
        }
        if (flagged != other.flagged) {
          return false;
        }
      }
    
      return true;
    }

    public boolean hasText() {
      return text != null;
    }

    @Override
    public boolean equals(Object _that) {
      if (_that == null || !(_that instanceof Note)) {
        return false;
      }
      
      return isEqualTo((Note) _that);
    }
    
    @Override
    public int hashCode() {
      // Returns 0 for every Note, which stays consistent with equals.
      int hash = 0;
      return hash;
    }
    
    @Override
    public void toJson(JSONObject j) throws ProtocolException {
      checkRequired();

      try {
        if (text != null) {
          String __value = text;
          j.put(textField.getName(), __value);
        }
        {
          Boolean __value = flagged;
          j.put(flaggedField.getName(), __value);
        }
      } catch (Exception e) {
        throw new ProtocolException(e);
      }
    }
    
    @Override
    public void fromJson(JSONObject j) throws ProtocolException {
      checkRequired();
      try {
                  if (j.has(textField.getName())) {
                    text = j.optString(textField.getName());
                  }
                  if (j.has(flaggedField.getName())) {
                    flagged = j.optBoolean(flaggedField.getName());
                    markFlaggedSet(true);
                  }
      } catch (Exception e) {
        throw new ProtocolException(e);
      }
    }
    
  }
