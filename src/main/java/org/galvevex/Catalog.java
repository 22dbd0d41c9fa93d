/*
 * Holds a record of a name, a count, lists of Note and Tag records, a rank, an active flag and a
 * label, and moves it between a Protocol stream and a JSONObject. write emits the fields in id
 * order, skipping null references, and ends with a field stop. read loops over incoming fields,
 * dispatches on id and type code, and skips anything it does not match. toJson and fromJson map
 * the same fields under descriptor-supplied keys and hand each list element to Note or Tag.
 * isEqualTo compares field by field and treats a null reference as absent; the three primitive
 * fields also keep per-field set flags.
 */
package org.galvevex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Catalog  implements ProtoMessage {
    
    /**
     * Passed to writeStructBegin at the start of every write; read does not consult it.
     */
    private static final StructName structDesc = new StructName("");
    
    /**
     * Each descriptor carries a type code and a field id from 1 to 7. read switches on these same
     * ids and checks the same codes, and toJson and fromJson use getName() as the JSON key, so
     * editing a descriptor changes both the stream format and the JSON format.
     */
    public static final FieldDescriptor nameField =
          new FieldDescriptor("B448D3628178D22545B35C9F4D43B3C2", (byte) 11, (short) 1, RecordSchema.current());
    public static final FieldDescriptor countField =
          new FieldDescriptor("AE4425B51D01967070809703A406212F", (byte) 8, (short) 2, RecordSchema.current());
    public static final FieldDescriptor notesField =
          new FieldDescriptor("23925967E76684C0FE71F921C646B184", (byte) 15, (short) 3, RecordSchema.current());
    public static final FieldDescriptor tagsField =
          new FieldDescriptor("94E86B937E5423698C498894F97AC6EC", (byte) 15, (short) 4, RecordSchema.current());
    public static final FieldDescriptor rankField =
          new FieldDescriptor("CC90FD19999253A6E168C2570EA8EFE4", (byte) 8, (short) 5, RecordSchema.current());
    public static final FieldDescriptor activeField =
          new FieldDescriptor("1C048DA924192785D856CCA52D4E40AA", (byte) 2, (short) 6, RecordSchema.current());
    public static final FieldDescriptor labelField =
          new FieldDescriptor("C9BA035BDCD315B63617DDF5AAF9434F", (byte) 11, (short) 7, RecordSchema.current());
        
    private String name;
    private int count;
    /**
     * Must hold only Note elements: write and toJson cast every element to Note, so any other
     * element type throws ClassCastException there.
     */
    private Vector notes;
    /**
     * Must hold only Tag elements, for the same reason as notes.
     */
    private Vector tags;
    private int rank;
    private boolean active;
    private String label;
        
    /**
     * Set flags for the primitive fields: index 0 is count, 1 is rank and 2 is active. read and
     * fromJson raise a flag when that value arrives, while write, toJson and isEqualTo handle the
     * primitives whether or not their flag is set.
     */
    private boolean[] __isset_bit_vector = new boolean[3];
    
    public Catalog() {
    }
    
    public String getLabel() {
      return label;
    }
    
    public int getCount() {
      return count;
    }
    
    public void markCountSet(boolean isSet) {
      __isset_bit_vector[0] = isSet;
    }
    
    @Override
    public void write(Protocol oprot) throws ProtocolException {
      // checkRequired runs before anything is emitted, so a check added there would stop a write
      // before any bytes reach oprot.
      checkRequired();
      
      oprot.writeStructBegin(structDesc);

      // A reference field is written only when non-null, so an unset name leaves field 1 out of
      // the stream and a reader keeps its own value for it.
      if (name != null) {
        oprot.writeFieldBegin(nameField);
        oprot.writeString(name);
        oprot.writeFieldEnd();
      }
      // count has no null state and is always written, even if it was never set; a fresh instance
      // writes 0 here.
      oprot.writeFieldBegin(countField);
      oprot.writeI32(count);
      oprot.writeFieldEnd();
      if (notes != null) {
        oprot.writeFieldBegin(notesField);
        // element type 12: struct
        oprot.writeListBegin(new ListHeader((byte) 12, notes.size()));
              // Each Note writes itself as a nested struct between the list begin and end. The
              // header size and the loop both come from the same Vector, so the count matches the
              // elements that follow.
              for (Enumeration e = notes.elements(); e.hasMoreElements();) {
                Note n = (Note) e.nextElement();
                n.write(oprot);
              }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      if (tags != null) {
        oprot.writeFieldBegin(tagsField);
        oprot.writeListBegin(new ListHeader((byte) 12, tags.size()));
              for (Enumeration e = tags.elements(); e.hasMoreElements();) {
                Tag n = (Tag) e.nextElement();
                n.write(oprot);
              }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      // rank and active are always written, like count, with 0 and false when never set.
      oprot.writeFieldBegin(rankField);
      oprot.writeI32(rank);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(activeField);
      oprot.writeBool(active);
      oprot.writeFieldEnd();
      if (label != null) {
        oprot.writeFieldBegin(labelField);
        oprot.writeString(label);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the field sequence that read's loop consumes.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
    
    public void markRankSet(boolean isSet) {
      __isset_bit_vector[1] = isSet;
    }
    
    public void markActiveSet(boolean isSet) {
      __isset_bit_vector[2] = isSet;
    }
    
    public String getName() {
      return name;
    }
    
    public Vector getNotes() {
      return notes;
    }
    
    public Vector getTags() {
      return tags;
    }
    
    public int getRank() {
      return rank;
    }
    
    @Override
    public void read(Protocol iprot) throws ProtocolException {
      FieldDescriptor field;
      
      iprot.readStructBegin();
      
      while (true) {
        
        // Fields may arrive in any order and may repeat; each pass reads one header, and a later
        // value for the same id overwrites an earlier one.
        field = iprot.readFieldBegin();
        
        // A type of 0 ends the field list, so the loop leaves here without calling readFieldEnd.
        if (field.type == 0) {
          break;
        }
        switch (field.id) {
          case 1:
            // A matching id with a type code other than the descriptor's is skipped rather than
            // misread, which leaves name unchanged.
            if (field.type == 11) {
              name = iprot.readString();
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            if (field.type == 8) {
              count = iprot.readI32();
              markCountSet(true);
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 3:
            if (field.type == 15) {
              // The list header gives the element count. The Vector is sized to it and replaces
              // notes wholesale, so any notes held before are dropped; a negative size makes the
              // Vector constructor throw IllegalArgumentException.
              ListHeader _list18 = iprot.readListBegin();
              notes = new Vector(_list18.size);
              for (int _i19 = 0;
                      _i19 < _list18.size;
                      ++_i19) {
                // Each element is read as a complete nested Note struct, in stream order.
                Note __e0 = new Note();
                __e0.read(iprot);
                notes.addElement(__e0);
              }
              iprot.readListEnd();
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 4:
            if (field.type == 15) {
              ListHeader _list20 = iprot.readListBegin();
              tags = new Vector(_list20.size);
              for (int _i21 = 0;
                      _i21 < _list20.size;
                      ++_i21) {
                Tag __e1 = new Tag();
                __e1.read(iprot);
                tags.addElement(__e1);
              }
              iprot.readListEnd();
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 5:
            if (field.type == 8) {
              rank = iprot.readI32();
              markRankSet(true);
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 6:
            if (field.type == 2) {
              active = iprot.readBool();
              markActiveSet(true);
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 7:
            if (field.type == 11) {
              label = iprot.readString();
            } else {
              ProtocolUtil.skip(iprot, field.type);
            }
            break;
          // Unknown ids are skipped according to their type, so the stream stays aligned on the
          // next field header and records that carry extra fields still read.
          default:
            ProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      
      iprot.readStructEnd();

      // Runs only after the whole struct, including the stop marker, has been consumed.
      checkRequired();
    }
    
    public boolean hasNotes() {
      return notes != null;
    }

    public void checkRequired() {
    }
    
    public boolean hasLabel() {
      return label != null;
    }

    /**
     * A reference field matches when it is null on both sides, or non-null on both sides and
     * equal. If only one side is null, the result is false; for example, name null against name
     * "a" returns false.
     */
    public boolean isEqualTo(Catalog other) {
      if (other == null) {
        return false;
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
    
      // Primitive fields count as always present, so this block comes down to a plain value
      // comparison, even when neither side set count.
      boolean this_present_count = true;
      boolean other_present_count = true;
      if (this_present_count || other_present_count) {
        if (!(this_present_count && other_present_count)) {
          return false;
        }
        if (count != other.count) {
          return false;
        }
      }
    
      boolean this_present_notes = hasNotes();
      boolean other_present_notes = other.hasNotes();
      if (this_present_notes || other_present_notes) {
        if (!(this_present_notes && other_present_notes)) {
          return false;
        }
        // Vector.equals compares element by element in order, through Note.equals, so two lists
        // holding the same notes in a different order are not equal.
        if (!notes.equals(other.notes)) {
          return false;
        }
      }
    
      boolean this_present_tags = hasTags();
      boolean other_present_tags = other.hasTags();
      if (this_present_tags || other_present_tags) {
        if (!(this_present_tags && other_present_tags)) {
          return false;
        }
        if (!tags.equals(other.tags)) {
          return false;
        }
      }
    
      boolean this_present_rank = true;
      boolean other_present_rank = true;
      if (this_present_rank || other_present_rank) {
        if (!(this_present_rank && other_present_rank)) {
          return false;
        }
        if (rank != other.rank) {
          return false;
        }
      }
    
      boolean this_present_active = true;
      boolean other_present_active = true;
      if (this_present_active || other_present_active) {
        if (!(this_present_active && other_present_active)) {
          return false;
        }
        if (active != other.active) {
          return false;
        }
      }
    
      boolean this_present_label = hasLabel();
      boolean other_present_label = other.hasLabel();
      if (this_present_label || other_present_label) {
        if (!(this_present_label && other_present_label)) {
          return false;
        }
        if (!label.equals(other.label)) {
          return false;
        }
      }
    
      return true;
    }

    @Override
    public boolean equals(Object _that) {
      // A subclass instance passes the instanceof test and is compared on these fields only.
      if (_that == null || !(_that instanceof Catalog)) {
        return false;
      }
      
      return isEqualTo((Catalog) _that);
    }
    
    @Override
    public int hashCode() {
      // Returns 0 for every instance, which keeps it consistent with equals, since equal records
      // always hash alike.
      int hash = 0;
      return hash;
    }
    
    public boolean hasTags() {
      return tags != null;
    }

    public boolean hasName() {
      return name != null;
    }

    @Override
    public void toJson(JSONObject j) throws ProtocolException {
      checkRequired();

      try {
        if (name != null) {
          String __value = name;
          j.put(nameField.getName(), __value);
        }
        {
          Integer __value = count;
          j.put(countField.getName(), __value);
        }
        if (notes != null) {
          // Each Note serializes into its own fresh JSONObject, and the array keeps list order.
          JSONArray __array = new JSONArray();
          for (Enumeration e = notes.elements(); e.hasMoreElements();) {
            Note __e = (Note) e.nextElement();
            JSONObject __o = new JSONObject();
            __e.toJson(__o);
            __array.put(__o);
          }
          j.put(notesField.getName(), __array);
        }
        if (tags != null) {
          JSONArray __array = new JSONArray();
          for (Enumeration e = tags.elements(); e.hasMoreElements();) {
            Tag __e = (Tag) e.nextElement();
            JSONObject __o = new JSONObject();
            __e.toJson(__o);
            __array.put(__o);
          }
          j.put(tagsField.getName(), __array);
        }
        {
          Integer __value = rank;
          j.put(rankField.getName(), __value);
        }
        {
          Boolean __value = active;
          j.put(activeField.getName(), __value);
        }
        if (label != null) {
          String __value = label;
          j.put(labelField.getName(), __value);
        }
      } catch (Exception e) {
        // Any exception from put or from a nested toJson reaches the caller as a
        // ProtocolException.
        throw new ProtocolException(e);
      }
    }
    
    @Override
    public void fromJson(JSONObject j) throws ProtocolException {
      checkRequired();
      try {
                  if (j.has(nameField.getName())) {
                    name = j.optString(nameField.getName());
                  }
                  if (j.has(countField.getName())) {
                    // optInt gives 0 when the value cannot be read as a number, and the set flag
                    // is raised anyway.
                    count = j.optInt(countField.getName());
                    markCountSet(true);
                  }
                  if (j.has(notesField.getName())) {
                    // optJSONArray returns null when the value is not an array. length() then
                    // throws, and the catch below turns that into ProtocolException.
                    JSONArray __array = j.optJSONArray(notesField.getName());
                    notes = new Vector(__array.length());
                    for (int i = 0; i < __array.length(); i++) {
                      Note __e = new Note();
                      // For an element that is not an object, optJSONObject returns null, which
                      // makes Note.fromJson throw ProtocolException.
                      __e.fromJson(__array.optJSONObject(i));
                      notes.addElement(__e);
                    }
                  }
                  if (j.has(tagsField.getName())) {
                    JSONArray __array = j.optJSONArray(tagsField.getName());
                    tags = new Vector(__array.length());
                    for (int i = 0; i < __array.length(); i++) {
                      Tag __e = new Tag();
                      __e.fromJson(__array.optJSONObject(i));
                      tags.addElement(__e);
                    }
                  }
                  if (j.has(rankField.getName())) {
                    rank = j.optInt(rankField.getName());
                    markRankSet(true);
                  }
                  if (j.has(activeField.getName())) {
                    active = j.optBoolean(activeField.getName());
                    markActiveSet(true);
                  }
                  if (j.has(labelField.getName())) {
                    label = j.optString(labelField.getName());
                  }
      } catch (Exception e) {
        throw new ProtocolException(e);
      }
    }
    
  }
