/*
 * Wraps one optional list of TextStickerData items and converts it to and from a JSONObject or a
 * Protocol stream. A null Vector means absent, and then write and toJson emit nothing for it; an
 * empty Vector is written as a list of size zero. read and fromJson replace the Vector with
 * freshly built elements, and each element serializes itself through its own methods.
 */
package org.galvevex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemList implements ProtoMessage {

   private static final StructName STRUCT_NAME = new StructName("");

   /**
    * Field id 1 with type code 15, the code read expects before it calls readListBegin.
    */
   public static final FieldDescriptor ITEMS_KEY =
      new FieldDescriptor("64A6629A3A46E322B767C4E984D2B8D06C0FADF0D8203387712A1706125C70F3", (byte)15, (short)1, CipherKeys.getInstance());

   /**
    * Raw Vector whose elements are cast to TextStickerData when written; any other element type
    * causes a ClassCastException, which toJson wraps in ProtocolException.
    */
   private Vector items;

   public ItemList() {
   }

   @Override
   public boolean equals(Object otherObject) {
      return (
         (otherObject != null &&
         otherObject instanceof ItemList) ? sameAs((ItemList)otherObject) : false);
   }

   @Override
   public int hashCode() {
      return 0;
   }

   public void validate() {
   }

   @Override
   public void toJson(JSONObject json) throws ProtocolException {
      this.validate();
      try {
         if (this.items != null) {
            JSONArray tmpArr = new JSONArray();

            JSONObject tmpValue;
            // The update clause adds each element's JSON object only after the body has filled it,
            // so the array keeps the Vector's order.
            for(Enumeration tmpObjs = this.items.elements(); tmpObjs.hasMoreElements(); tmpArr.put(tmpValue)) {
               TextStickerData tmpItem = (TextStickerData)tmpObjs.nextElement();
               tmpValue = new JSONObject();
               tmpItem.writeToJson(tmpValue);
            }

            json.put(ITEMS_KEY.getName(),tmpArr);
         }
      } catch (Exception e) {
         throw new ProtocolException(e);
      }
   }

   @Override
   public void write(Protocol protocol) throws ProtocolException {
      this.validate();
      protocol.writeStructBegin(STRUCT_NAME);
      if (this.items != null) {
         protocol.writeFieldBegin(ITEMS_KEY);
         // The header carries element type code 12 and the current size, telling the reader how
         // many elements follow.
         protocol.writeListBegin(new ListHeader((byte)12, this.items.size()));

         for(Enumeration e = this.items.elements(); e.hasMoreElements(); ((TextStickerData)e.nextElement()).writeToStream(protocol)) {
            ;
         }

         protocol.writeListEnd();
         protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }

   public boolean hasItems() {
      return this.items != null;
   }

   /**
    * Returns the internal Vector itself, so changes made through it alter what the next write
    * sends.
    */
   public Vector getItems() {
      return this.items;
   }

   @Override
   public void fromJson(JSONObject json) throws ProtocolException {
	      this.validate();

	      try {
	         if (json.has(ITEMS_KEY.getName())) {
	        	JSONArray tmpArr = json.optJSONArray(ITEMS_KEY.getName());

	            this.items = new Vector(tmpArr.length());
	    
	            for(int i = 0; i < tmpArr.length(); ++i) {
	               TextStickerData tmpValue = new TextStickerData();
                   tmpValue.readFromJson(tmpArr.optJSONObject(i));
	               this.items.addElement(tmpValue);
	            }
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
            if (field.type == 15) {
               ListHeader listHeader = protocol.readListBegin();
               // A negative size is rejected before any element is read; a size of 0 yields an
               // empty, non-null Vector.
               if (listHeader.size < 0) {
                  throw new ProtocolException(new IllegalArgumentException("Negative list size: " + listHeader.size));
               }

               this.items = new Vector();

               for(int i = 0; i < listHeader.size; ++i) {
                  TextStickerData item = new TextStickerData();
                  item.readFromStream(protocol);
                  this.items.addElement(item);
               }

               protocol.readListEnd();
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

   public boolean sameAs(ItemList a) {
      if (a == null) {
         return false;
      } else {
         boolean this_items = this.hasItems();
         boolean that_items = a.hasItems();
         // Vector.equals compares elements pairwise in order, so the same items in another order
         // are not equal.
         return !this_items && !that_items || this_items && that_items && this.items.equals(a.items);
      }
   }
}
