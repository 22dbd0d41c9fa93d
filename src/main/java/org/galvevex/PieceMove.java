/*
 * Four ints that travel as JSON or as a field-tagged Protocol struct, in the same way as
 * BoardState. They double as a Rect through toRect. Flags record which fields a reader assigned,
 * and equality looks only at the four values.
 */
package org.galvevex;

import android.graphics.Rect;

import org.json.JSONObject;

//表示拼图的动作
public class PieceMove implements ProtoMessage {
   private static final StructName messageName = new StructName("");
   /**
    * Each field uses type code 8 with ids 1 to 4, and read() accepts exactly those pairs. Changing
    * the id or type here without changing read() makes read() skip that field.
    */
   public static final FieldDescriptor fromRowDesc = new FieldDescriptor("04B05FA6611CBB3B5C1AF463C4399303", (byte)8, (short)1, SecureCipher.getInstance());
   public static final FieldDescriptor fromColDesc = new FieldDescriptor("8C5F25A25971C1E2D9738121F78EF22A", (byte)8, (short)2, SecureCipher.getInstance());
   public static final FieldDescriptor toRowDesc = new FieldDescriptor("AF561FD1024468ECC0B0EC52676431F7", (byte)8, (short)3, SecureCipher.getInstance());
   public static final FieldDescriptor toColDesc = new FieldDescriptor("A1AA55F4D7A345F196B1ADD08BF2EFFA", (byte)8, (short)4, SecureCipher.getInstance());
   /**
    * Slots 0 to 3 follow fromRow, fromCol, toRow and toCol, in that order.
    */
   private boolean[] dirtyFlags = new boolean[4];
   private int fromRow;
   private int fromCol;
   private int toRow;
   private int toCol;

   public boolean equals(Object other) {
      return other != null && other instanceof PieceMove ? this.isEqualTo((PieceMove)other) : false;
   }

   /**
    * A constant hash stays consistent with equals, because equal moves always share the value 0.
    */
   public int hashCode() {
      return 0;
   }

   public void markToRowSet(boolean isSet) {
      this.dirtyFlags[2] = isSet;
   }

   /**
    * All four keys are written every time, so a JSON round trip restores every value even when its
    * flag was false.
    */
   public void writeToJson(JSONObject json) throws ProtocolException {
      this.prepare();

      try {
         json.put(fromRowDesc.getName(), Integer.valueOf(this.fromRow));
         json.put(fromColDesc.getName(), Integer.valueOf(this.fromCol));
         json.put(toRowDesc.getName(), Integer.valueOf(this.toRow));
         json.put(toColDesc.getName(), Integer.valueOf(this.toCol));
      } catch (Exception e) {
         throw new ProtocolException(e);
      }
   }

   /**
    * Fields go out in id order, each as descriptor, value, then field end. read() does not rely on
    * this order, because it dispatches on each field's id.
    */
   public void write(Protocol protocol) throws ProtocolException {
      this.prepare();
      protocol.write(messageName);
      protocol.write(fromRowDesc);
      protocol.write(this.fromRow);
      protocol.writeFieldEnd();
      protocol.write(fromColDesc);
      protocol.write(this.fromCol);
      protocol.writeFieldEnd();
      protocol.write(toRowDesc);
      protocol.write(this.toRow);
      protocol.writeFieldEnd();
      protocol.write(toColDesc);
      protocol.write(this.toCol);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }

   public void markFromColSet(boolean isSet) {
      this.dirtyFlags[1] = isSet;
   }

   public void markToColSet(boolean isSet) {
      this.dirtyFlags[3] = isSet;
   }

   public void prepare() {
   }

   /**
    * A missing key leaves both the field and its flag unchanged. A non-numeric value becomes 0
    * through optInt and still sets the flag.
    */
   public void readFromJson(JSONObject json) throws ProtocolException {
      this.prepare();

      try {
         if (json.has(fromRowDesc.getName())) {
            this.fromRow = json.optInt(fromRowDesc.getName());
            this.markFromRowSet(true);
         }

         if (json.has(fromColDesc.getName())) {
            this.fromCol = json.optInt(fromColDesc.getName());
            this.markFromColSet(true);
         }

         if (json.has(toRowDesc.getName())) {
            this.toRow = json.optInt(toRowDesc.getName());
            this.markToRowSet(true);
         }

         if (json.has(toColDesc.getName())) {
            this.toCol = json.optInt(toColDesc.getName());
            this.markToColSet(true);
         }

      } catch (Exception e) {
         throw new ProtocolException(e);
      }
   }

   /**
    * Loops until a type-0 field marks the end. A field with an unknown id, or with a type code
    * other than 8, is passed to ProtocolUtil.skip instead of being stored.
    */
   public void read(Protocol protocol) throws ProtocolException {
      protocol.readStructBegin();

      while(true) {
         FieldDescriptor field = protocol.readFieldBegin();
         if (field.type == 0) {
            protocol.readStructEnd();
            this.prepare();
            return;
         }

         switch(field.id) {
         case 1:
            if (field.type == 8) {
               this.fromRow = protocol.readI32();
               this.markFromRowSet(true);
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 2:
            if (field.type == 8) {
               this.fromCol = protocol.readI32();
               this.markFromColSet(true);
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 3:
            if (field.type == 8) {
               this.toRow = protocol.readI32();
               this.markToRowSet(true);
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 4:
            if (field.type == 8) {
               this.toCol = protocol.readI32();
               this.markToColSet(true);
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         default:
            ProtocolUtil.skip(protocol, field.type);
         }

         // Each field, whether stored or skipped, is closed before the next one is read.
         protocol.readFieldEnd();
      }
   }

   public void markFromRowSet(boolean isSet) {
      this.dirtyFlags[0] = isSet;
   }

   public boolean isEqualTo(PieceMove other) {
      // Flags play no part here. For example, a move that read only fromRow = 0 equals a freshly
      // constructed move.
      return other != null && this.fromRow == other.fromRow && this.fromCol == other.fromCol && this.toRow == other.toRow && this.toCol == other.toCol;
   }

   /**
    * The rect a collage piece is drawn from (PieceShape): left/top is the vertex, and right - left,
    * bottom - top is the vector the border moves it along (PuzzleView.computeBorderPoints).
    */
   public Rect toRect() {
      // fromRow, fromCol, toRow and toCol become left, top, right and bottom, in that order. For
      // example, (3, 5, 7, 9) gives the vertex (3, 5) and the vector (4, 4). The values are not
      // sorted, so right can be less than left.
      return new Rect(this.fromRow, this.fromCol, this.toRow, this.toCol);
   }
}
