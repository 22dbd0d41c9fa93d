/*
 * Holds a session record of three strings, an update time as a 64-bit value, a note string and a
 * nested Toggle, and converts it to and from a Protocol stream and a JSONObject. write emits
 * non-null references and always emits updatedAt, in field id order, with the Toggle written as a
 * nested struct inside field 6. read dispatches on field id and type code, makes a fresh Toggle
 * when field 6 arrives, and skips everything else. toJson and fromJson map the same fields, the
 * Toggle as a nested JSON object, and isEqualTo compares field by field, passing the Toggle to its
 * own isEqualTo.
 */
package org.galvevex;

import org.json.JSONObject;

public class Session  implements ProtoMessage {
    
    private static final StructName structDesc = new StructName("");
    
    /**
     * Field ids 1 to 6 here are the ids that read switches on, and getName() supplies the JSON
     * keys.
     */
    public static final FieldDescriptor idField =
          new FieldDescriptor("D6959FA7C4AFFFCC7299747D29510296", (byte) 11, (short) 1, RecordSchema.current());
    public static final FieldDescriptor nameField =
          new FieldDescriptor("53FF2B2BA969CD2CFD3F6CD59AAACA87", (byte) 11, (short) 2, RecordSchema.current());
    public static final FieldDescriptor codeField =
          new FieldDescriptor("40A22445E0D6649003DF2EE2B98EECF2", (byte) 11, (short) 3, RecordSchema.current());
    public static final FieldDescriptor updatedAtField =
          new FieldDescriptor("9264C5899763C6F44DACDD7984FA4ED8", (byte) 10, (short) 4, RecordSchema.current());
    public static final FieldDescriptor noteField =
          new FieldDescriptor("118C9448D7EFA9B6813253DB5628EE39", (byte) 11, (short) 5, RecordSchema.current());
    public static final FieldDescriptor flagsField =
          new FieldDescriptor("E26B440268AC856570AA386F9FF199F8", (byte) 12, (short) 6, RecordSchema.current());
        
    private String id;
    private String name;
    private String code;
    private long updatedAt;
    private String note;
    private Toggle flags;
        
    /**
     * A single set flag, for updatedAt, the only primitive field.
     */
    private boolean[] __isset_bit_vector = new boolean[1];
    
    public Session() {
    }
    
    public Toggle getFlags() {
      return flags;
    }
    
    public void markUpdatedAtSet(boolean isSet) {
      __isset_bit_vector[0] = isSet;
    }
    
    @Override
    public void write(Protocol oprot) throws ProtocolException {
      checkRequired();
      
      oprot.writeStructBegin(structDesc);

      // Each string field is written only when non-null, so a receiver keeps its own value for any
      // field that is absent.
      if (id != null) {
        oprot.writeFieldBegin(idField);
        oprot.writeString(id);
        oprot.writeFieldEnd();
      }
      if (name != null) {
        oprot.writeFieldBegin(nameField);
        oprot.writeString(name);
        oprot.writeFieldEnd();
      }
      if (code != null) {
        oprot.writeFieldBegin(codeField);
        oprot.writeString(code);
        oprot.writeFieldEnd();
      }
      // updatedAt is always written as a 64-bit value, 0 when never set; read accepts it only
      // under the same type code.
      oprot.writeFieldBegin(updatedAtField);
      oprot.writeI64(updatedAt);
      oprot.writeFieldEnd();
      if (note != null) {
        oprot.writeFieldBegin(noteField);
        oprot.writeString(note);
        oprot.writeFieldEnd();
      }
      if (flags != null) {
        oprot.writeFieldBegin(flagsField);
        // The Toggle writes its own struct begin, field, stop and struct end between this field's
        // begin and end.
        flags.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
    
    @Override
    public void read(Protocol iprot) throws ProtocolException {
      FieldDescriptor field;
      
      iprot.readStructBegin();
      
      while (true) {
        
        field = iprot.readFieldBegin();
        
        // A type of 0 ends the field list; the loop exits before readFieldEnd.
        if (field.type == 0) {
          break;
        }
        switch (field.id) {
          case 1:
            if (field.type == 11) {
              id = iprot.readString();
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            if (field.type == 11) {
              name = iprot.readString();
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 3:
            if (field.type == 11) {
              code = iprot.readString();
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 4:
            if (field.type == 10) {
              // The value and its set flag are updated together, only when the type code matches.
              updatedAt = iprot.readI64();
              markUpdatedAtSet(true);
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 5:
            if (field.type == 11) {
              note = iprot.readString();
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 6:
            if (field.type == 12) {
              // A fresh Toggle replaces any earlier one before reading, so a repeated field 6
              // keeps only the last value.
              flags = new Toggle();
              flags.read(iprot);
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          // Unknown ids are skipped by type so that the following fields stay readable.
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
    
    public boolean isEqualTo(Session other) {
      if (other == null) {
        return false;
      }
    
      boolean this_present_id = hasId();
      boolean other_present_id = other.hasId();
      // Each reference pair matches when both are null, or both are non-null and equal; a null on
      // one side only returns false at once.
      if (this_present_id || other_present_id) {
        if (!(this_present_id && other_present_id)) {
          return false;
        }
        if (!id.equals(other.id)) {
          return false;
        }
      }
    
      boolean this_present_name = hasName();
      boolean other_present_name = other.hasName();
      if (this_present_name || other_present_name) {
        if (!(this_present_name && other_present_name)) {
          return false;
        }
        if (!name.equals(other.name)) {
          return false;
        }
      }
    
      boolean this_present_code = hasCode();
      boolean other_present_code = other.hasCode();
      if (this_present_code || other_present_code) {
        if (!(this_present_code && other_present_code)) {
          return false;
        }
        if (!code.equals(other.code)) {
          return false;
        }
      }
    
      // updatedAt counts as always present, so the two longs are compared directly.
      boolean this_present_updatedAt = true;
      boolean other_present_updatedAt = true;
      if (this_present_updatedAt || other_present_updatedAt) {
        if (!(this_present_updatedAt && other_present_updatedAt)) {
          return false;
        }
        if (updatedAt != other.updatedAt) {
          return false;
        }
      }
    
      boolean this_present_note = hasNote();
      boolean other_present_note = other.hasNote();
      if (this_present_note || other_present_note) {
        if (!(this_present_note && other_present_note)) {
          return false;
        }
        if (!note.equals(other.note)) {
          return false;
        }
      }
    
      boolean this_present_flags = hasFlags();
      boolean other_present_flags = other.hasFlags();
      if (this_present_flags || other_present_flags) {
        if (!(this_present_flags && other_present_flags)) {
          return false;
        }
        // Compares the nested Toggles through isEqualTo, which checks their enabled values.
        if (!flags.isEqualTo(other.flags)) {
          return false;
        }
      }
    
      return true;
    }

    public boolean hasId() {
      return id != null;
    }

    public boolean hasName() {
      return name != null;
    }

    public boolean hasCode() {
      return code != null;
    }

    public boolean hasNote() {
      return note != null;
    }

    public boolean hasFlags() {
      return flags != null;
    }
    
    @Override
    public boolean equals(Object _that) {
      if (_that == null || !(_that instanceof Session)) {
        return false;
      }
      
      return isEqualTo((Session) _that);
    }
    
    @Override
    public int hashCode() {
      // Returns 0 for every Session, which stays consistent with equals.
      int hash = 0;
      return hash;
    }
    
    @Override
    public void toJson(JSONObject j) throws ProtocolException {
      checkRequired();

      try {
        if (id != null) {
          String __value = id;
          j.put(idField.getName(), __value);
        }
        if (name != null) {
          String __value = name;
          j.put(nameField.getName(), __value);
        }
        if (code != null) {
          String __value = code;
          j.put(codeField.getName(), __value);
        }
        {
          Long __value = updatedAt;
          j.put(updatedAtField.getName(), __value);
        }
        if (note != null) {
          String __value = note;
          j.put(noteField.getName(), __value);
        }
        if (flags != null) {
          // The Toggle fills its own JSONObject, which is stored under the flags key.
          JSONObject __o = new JSONObject();
          flags.toJson(__o);
          j.put(flagsField.getName(), __o);
        }
      } catch (Exception e) {
        throw new ProtocolException(e);
      }
    }
    
    @Override
    public void fromJson(JSONObject j) throws ProtocolException {
      checkRequired();
      try {
                  if (j.has(idField.getName())) {
                    id = j.optString(idField.getName());
                  }
                  if (j.has(nameField.getName())) {
                    name = j.optString(nameField.getName());
                  }
                  if (j.has(codeField.getName())) {
                    code = j.optString(codeField.getName());
                  }
                  if (j.has(updatedAtField.getName())) {
                    // optLong gives 0 for a value that cannot be read as a number, and the set
                    // flag is raised anyway.
                    updatedAt = j.optLong(updatedAtField.getName());
                    markUpdatedAtSet(true);
                  }
                  if (j.has(noteField.getName())) {
                    note = j.optString(noteField.getName());
                  }
                  if (j.has(flagsField.getName())) {
                    // If the flags value is not a JSON object, optJSONObject returns null and
                    // Toggle.fromJson throws ProtocolException. By then the new Toggle has already
                    // replaced the old one.
                    flags = new Toggle();
                    flags.fromJson(j.optJSONObject(flagsField.getName()));
                  }
      } catch (Exception e) {
        throw new ProtocolException(e);
      }
    }
    
  }
