/*
 * Result message with an int code, a message string, a list of ints and a nested ClientConfig,
 * serialisable both to a field-tagged Protocol stream and to JSON. Each field has a
 * FieldDescriptor holding a name, a wire type and a field id, and that name also serves as the
 * JSON key. write and read use the same ids and types. read passes over unknown ids or mismatched
 * types instead of failing. Presence is tracked by null for the object fields and by setFlags[0]
 * for code.
 */
package org.galvevex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultStruct implements ProtoMessage {
  private static final StructName STRUCT_DESC = 
   new StructName("");
  
  
  /**
   * Type 8 pairs with readI32 and writeI32 for field id 1.
   */
  public static final FieldDescriptor CODE_FIELD_DESC = 
    new FieldDescriptor("7E347B413C404B8D17F3F7F95CBAD234", (byte)8, (short)1, SecureCipher.getInstance());
  
  
  /**
   * Type 11 pairs with readString and writeString for field id 2.
   */
  public static final FieldDescriptor MSG_FIELD_DESC = 
    new FieldDescriptor("AEDBDD64585BF784ACE547223F6A0D1C", (byte)11, (short)2, SecureCipher.getInstance());
  
  
  /**
   * Type 15 marks the int list written as field id 3.
   */
  public static final FieldDescriptor ITEMS_FIELD_DESC = 
    new FieldDescriptor("9E731011377000F1C2E2177BDF9C8773", (byte)15, (short)3, SecureCipher.getInstance());
  
  
  /**
   * Type 12 marks the nested ClientConfig struct at field id 4.
   */
  public static final FieldDescriptor DATA_FIELD_DESC = 
    new FieldDescriptor("FC65EA8F487FF402B13D6E8991C03E4E", (byte)12, (short)4, SecureCipher.getInstance());
  
  
  private int code;
  
  private String msg;
  
  /**
   * A raw Vector: write and writeToJson cast each element to Integer, and read and readFromJson
   * fill it with Integer values.
   */
  private Vector items;
  
  private ClientConfig data;
  
  /**
   * Slot 0 records whether code came from input; read and readFromJson set it, but write and
   * writeToJson emit code regardless.
   */
  private boolean[] setFlags = new boolean[1];
  
  public ResultStruct() {
  }
  
  public void setCodeSet(boolean set) {
    this.setFlags[0] = set;
  }
  
  
  public boolean hasMsg() {
    return this.msg != null;
  }
  
  
  public String getMsg() {
    
    return msg;
  }
  
  
  public boolean hasItems() {
    return this.items != null;
  }
  
  
  public Vector getItems() {
    
    return items;
  }
  public void setItems(Vector items) {
    
    this.items = items;
    
  }
  
  
  public boolean hasData() {
    return this.data != null;
  }
  
  
  public ClientConfig getData() {
    
    return data;
  }
  @Override
  public boolean equals(Object obj) {
    // Anything that is not a ResultStruct, including null, compares unequal.
    return (null != obj && (obj instanceof ResultStruct)) 
        ? this.isEqualTo((ResultStruct)obj) : false;
  }
  
  public boolean isEqualTo(ResultStruct obj) {

    if (obj == null) {
      return false;
    }

    if (code != obj.code) {
      return false;
    }

    boolean msgNotNull = this.hasMsg();
    boolean msgObjNotNull = obj.hasMsg();
    // For each optional field, two nulls count as equal, a single null as unequal, and otherwise
    // the values themselves are compared.
    if (msgNotNull || msgObjNotNull) {
      if (!msgNotNull || !msgObjNotNull || !msg.equals(obj.msg)) {
        return false;
      }
    }

    boolean itemsNotNull = this.hasItems();
    boolean itemsObjNotNull = obj.hasItems();
    if (itemsNotNull || itemsObjNotNull) {
      if (!itemsNotNull || !itemsObjNotNull || !items.equals(obj.items)) {
        return false;
      }
    }

    boolean dataNotNull = this.hasData();
    boolean dataObjNotNull = obj.hasData();
    if (dataNotNull || dataObjNotNull) {
      // The nested struct is compared through its own isEqualTo rather than equals.
      if (!dataNotNull || !dataObjNotNull || !data.isEqualTo(obj.data)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A constant hash stays consistent with equals whatever the field values.
    return 0;
  }
  
  /**
   * An empty body, so the validate calls around reading and writing impose no constraints.
   */
  public void validate() {

  }
  @Override
  public void write(Protocol oprot) throws ProtocolException  {
    
    
    this.validate();
    
    oprot.writeStructBegin(STRUCT_DESC);

    // code has no null state and is written every time; the other three fields are written only
    // when non-null.
    oprot.writeFieldBegin(CODE_FIELD_DESC);
    oprot.writeI32(this.code);
    oprot.writeFieldEnd();

    if(this.msg != null) {
      oprot.writeFieldBegin(MSG_FIELD_DESC);
      oprot.writeString(this.msg);
      oprot.writeFieldEnd();

    }
    

    if(this.items != null) {
      oprot.writeFieldBegin(ITEMS_FIELD_DESC);
      {
        int listSize = this.items.size();

        // The list header records element type 8 and the element count ahead of the values.
        oprot.writeListBegin(new ListHeader((byte)8, listSize));
        Enumeration listenum = this.items.elements();
        while (listenum.hasMoreElements()) {
          // Every element must be an Integer, since anything else throws ClassCastException at
          // this cast.
          int element = ((Integer)listenum.nextElement()).intValue();

          oprot.writeI32(element);
          
        }
        oprot.writeListEnd();
      }
      oprot.writeFieldEnd();

    }
    

    if(this.data != null) {
      oprot.writeFieldBegin(DATA_FIELD_DESC);
      this.data.write(oprot);
      oprot.writeFieldEnd();

    }
    
    // The stop marker is what lets read tell where this struct's fields end.
    oprot.writeFieldStop();
    oprot.writeStructEnd();

  }
  @Override
  public void read(Protocol iprot) throws ProtocolException {
    iprot.readStructBegin();
    while (true)
    {
      FieldDescriptor field = iprot.readFieldBegin();
      // A field of type 0 ends the loop.
      if (field.type == 0) { 
        break;
      }

      switch (field.id)
      {
      // A known id arriving with the wrong type is skipped instead of being read as the wrong kind
      // of value.
      case 1: if(field.type == 8) {
        this.code = iprot.readI32();
        this.setCodeSet(true);
      } else { 
        ProtocolUtil.skip(iprot, field.type);
      }  break;
      case 2: if(field.type == 11) {
        this.msg = iprot.readString();
      } else { 
        ProtocolUtil.skip(iprot, field.type);
      }  break;
      case 3: if(field.type == 15) {
        ListHeader header = iprot.readListBegin();

        // The Vector is sized from the declared length; for a size of 3, three readI32 calls
        // follow.
        this.items = new Vector(header.size);
        for (int i = 0; i < header.size; i++) {
          int element = 0;
          element = iprot.readI32();
          this.items.addElement(new Integer(element));
        }
        iprot.readListEnd();
      } else { 
        ProtocolUtil.skip(iprot, field.type);
      }  break;
      case 4: if(field.type == 12) {
        this.data = new ClientConfig();
        this.data.read(iprot);
      } else { 
        ProtocolUtil.skip(iprot, field.type);
      }  break;
      
        // Unknown ids are skipped, so fields this class doesn't know are tolerated.
        default:
          ProtocolUtil.skip(iprot, field.type);
          break;
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    this.validate();
  }
  
  @Override
  public void writeToJson(JSONObject json) throws ProtocolException {

    this.validate();
    try {

      {
        Integer value = code;
        // JSON keys are the descriptor names, matching those used in readFromJson.
        json.put(CODE_FIELD_DESC.getName(), value);
      }

      if (this.msg != null) {
        String value = msg;
        json.put(MSG_FIELD_DESC.getName(), value);
      }

      if (this.items != null) {
        JSONArray jsonArray = new JSONArray();
        Enumeration vectorEnum = this.items.elements();
        while(vectorEnum.hasMoreElements()) {
          jsonArray.put((Integer)vectorEnum.nextElement());
        }

        json.put(ITEMS_FIELD_DESC.getName(), jsonArray);
      }

      if (this.data != null) {
        JSONObject structJSONObject = new JSONObject();
        this.data.toJson(structJSONObject);
        json.put(DATA_FIELD_DESC.getName(), structJSONObject);
      }

    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }
  @Override
  public void readFromJson(JSONObject json) throws ProtocolException {

    this.validate();
    try {
      // Only keys present in the JSON overwrite fields; absent keys leave earlier values in place.
      if (json.has(CODE_FIELD_DESC.getName())) {
        int value = json.optInt(CODE_FIELD_DESC.getName());

        this.code =  value;

        this.setCodeSet(true);
      }

      if (json.has(MSG_FIELD_DESC.getName())) {
        // optString turns a non-string value into its text form.
        String value = json.optString(MSG_FIELD_DESC.getName());

        this.msg = value;
      }

      if (json.has(ITEMS_FIELD_DESC.getName())) {
        // optJSONArray returns null for a non-array value, so length() throws and the catch wraps
        // the error in a ProtocolException.
        JSONArray jsonArray = json.optJSONArray(ITEMS_FIELD_DESC.getName());

        this.items = new Vector(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
          int value = jsonArray.optInt(i);
          this.items.addElement(new Integer(value));
        }
      }

      if (json.has(DATA_FIELD_DESC.getName())) {
        this.data = new ClientConfig();

        this.data.fromJson(json.optJSONObject(DATA_FIELD_DESC.getName()));
      }

    } catch (Exception e) {
      // Every failure while reading, including a failure in the nested ClientConfig, surfaces as a
      // ProtocolException.
      throw new ProtocolException(e);
    }
  }

}
