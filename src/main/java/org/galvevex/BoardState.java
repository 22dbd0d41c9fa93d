/*
 * Holds one board's state: stage id, rotation, move count, difficulty, a list of ResultStruct
 * pieces and a timestamp. It converts this state to and from JSON, and to and from a field-tagged
 * Protocol stream. Each field has a static FieldDescriptor with a key name, a type code and a
 * numeric id; JSON uses the name, while the stream uses the id and type. Setters and both readers
 * record which scalar fields were assigned, and the piece list is tracked only by being null or
 * not. Both writers emit every scalar field whatever its flag says, and emit the list only when
 * one is held.
 */
package org.galvevex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoardState implements ProtoMessage {
   private static final StructName messageName = new StructName("");
   /**
    * Ids 1 to 6 are the cases read() switches on. The type codes here must match the ones it
    * checks: 8 for the int fields, 15 for the list and 10 for the long.
    */
   public static final FieldDescriptor stageIdDesc = new FieldDescriptor("A3DC570076AE91A6B8DE71374EAAFD74", (byte)8, (short)1, SecureCipher.getInstance());
   public static final FieldDescriptor rotationDesc = new FieldDescriptor("0ABFFA64E128BA031D569D104416B203", (byte)8, (short)2, SecureCipher.getInstance());
   public static final FieldDescriptor moveCountDesc = new FieldDescriptor("17BBAFF9E249CCDDB8FE6BE103104C37", (byte)8, (short)3, SecureCipher.getInstance());
   public static final FieldDescriptor difficultyDesc = new FieldDescriptor("71D347CD9B2B6E04F9E1F3021049F162", (byte)8, (short)4, SecureCipher.getInstance());
   public static final FieldDescriptor piecesDesc = new FieldDescriptor("EA35DD40405C9E27AB8B42011500C91C", (byte)15, (short)5, SecureCipher.getInstance());
   public static final FieldDescriptor timestampDesc = new FieldDescriptor("82FCE92B51150D7514867F571CF77231", (byte)10, (short)6, SecureCipher.getInstance());
   /**
    * There is one slot per scalar field: 0 stage id, 1 rotation, 2 move count, 3 difficulty, 4
    * timestamp. The piece list has no slot.
    */
   private boolean[] flags = new boolean[5];
   private int stageId;
   private int rotation;
   private int moveCount;
   /**
    * Starts at 1, so a reader that finds no difficulty key or field keeps 1 rather than 0.
    */
   private int difficulty = 1;
   private Vector pieces;
   private long timestamp;

   /**
    * Returns the held vector itself, so changes made through it alter this state. It is null when
    * no list is held.
    */
   public Vector<ResultStruct> getPieces() {
      return this.pieces;
   }

   public void markTimestampSet(boolean isSet) {
      this.flags[4] = isSet;
   }

   public boolean equals(Object other) {
      return other != null && other instanceof BoardState ? this.isEqualTo((BoardState)other) : false;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   /**
    * A constant hash stays consistent with equals, because two equal states always share the value
    * 0.
    */
   public int hashCode() {
      return 0;
   }

   public int getMoveCount() {
      return this.moveCount;
   }

   public void markMoveCountSet(boolean isSet) {
      this.flags[2] = isSet;
   }

   /**
    * Empty hook. It runs at the start of both writers and of readFromJson, and in read() after the
    * struct end has been read.
    */
   public void prepare() {
   }

   public boolean hasPieces() {
      return this.pieces != null;
   }

   public int getRotation() {
      return this.rotation;
   }

   public void setMoveCount(int moveCount) {
      this.moveCount = moveCount;
      this.markMoveCountSet(true);
   }

   /**
    * The pieces key appears only when the list is non-null. Each element is written into its own
    * JSONObject and added to one array.
    */
   public void writeToJson(JSONObject json) throws ProtocolException {
      this.prepare();

      try {
         json.put(stageIdDesc.getName(), Integer.valueOf(this.stageId));
         json.put(rotationDesc.getName(), Integer.valueOf(this.rotation));
         json.put(moveCountDesc.getName(), Integer.valueOf(this.moveCount));
         json.put(difficultyDesc.getName(), Integer.valueOf(this.difficulty));
         if (this.pieces != null) {
            JSONArray array = new JSONArray();
            Enumeration elements = this.pieces.elements();

            while(elements.hasMoreElements()) {
               ResultStruct piece = (ResultStruct)elements.nextElement();
               JSONObject pieceJson = new JSONObject();
               piece.writeToJson(pieceJson);
               array.put(pieceJson);
            }

            json.put(piecesDesc.getName(), array);
         }

         json.put(timestampDesc.getName(), Long.valueOf(this.timestamp));
      } catch (Exception e) {
         // Any failure, including one from a piece's writeToJson, is rethrown as ProtocolException
         // with the cause kept.
         throw new ProtocolException(e);
      }
   }

   public void write(Protocol protocol) throws ProtocolException {
      this.prepare();
      // Each field goes out as descriptor, value, then field end, in id order. A field stop and a
      // struct end close the message.
      protocol.write(messageName);
      protocol.write(stageIdDesc);
      protocol.write(this.stageId);
      protocol.writeFieldEnd();
      protocol.write(rotationDesc);
      protocol.write(this.rotation);
      protocol.writeFieldEnd();
      protocol.write(moveCountDesc);
      protocol.write(this.moveCount);
      protocol.writeFieldEnd();
      protocol.write(difficultyDesc);
      protocol.write(this.difficulty);
      protocol.writeFieldEnd();
      if (this.pieces != null) {
         protocol.write(piecesDesc);
         // Element code 12 and the list size go out in the header, and read() then reads exactly
         // header.size ResultStructs back.
         protocol.write(new ListHeader((byte)12, this.pieces.size()));
         Enumeration elements = this.pieces.elements();

         while(elements.hasMoreElements()) {
            ((ResultStruct)elements.nextElement()).write(protocol);
         }

         protocol.writeListEnd();
         protocol.writeFieldEnd();
      }

      protocol.write(timestampDesc);
      protocol.write(this.timestamp);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }

   public void markRotationSet(boolean isSet) {
      this.flags[1] = isSet;
   }

   public int getDifficulty() {
      return this.difficulty;
   }

   public void markDifficultySet(boolean isSet) {
      this.flags[3] = isSet;
   }

   public int getStageId() {
      return this.stageId;
   }

   public void setRotation(int rotation) {
      this.rotation = rotation;
      this.markRotationSet(true);
   }

   /**
    * A missing key leaves both the field and its flag as they were. optInt and optLong give 0 for
    * a value that cannot be read as a number, and the flag is still set in that case.
    */
   public void readFromJson(JSONObject json) throws ProtocolException {
      this.prepare();

      try {
         if (json.has(stageIdDesc.getName())) {
            this.stageId = json.optInt(stageIdDesc.getName());
            this.markStageIdSet(true);
         }

         if (json.has(rotationDesc.getName())) {
            this.rotation = json.optInt(rotationDesc.getName());
            this.markRotationSet(true);
         }

         if (json.has(moveCountDesc.getName())) {
            this.moveCount = json.optInt(moveCountDesc.getName());
            this.markMoveCountSet(true);
         }

         if (json.has(difficultyDesc.getName())) {
            this.difficulty = json.optInt(difficultyDesc.getName());
            this.markDifficultySet(true);
         }

         if (json.has(piecesDesc.getName())) {
            // If the value is not an array, optJSONArray returns null and the length() call
            // throws; the catch below rethrows that as ProtocolException. A present array replaces
            // any list held before.
            JSONArray array = json.optJSONArray(piecesDesc.getName());
            this.pieces = new Vector(array.length());

            for(int index = 0; index < array.length(); ++index) {
               ResultStruct piece = new ResultStruct();
               piece.readFromJson(array.optJSONObject(index));
               this.pieces.addElement(piece);
            }
         }

         if (json.has(timestampDesc.getName())) {
            this.timestamp = json.optLong(timestampDesc.getName());
            this.markTimestampSet(true);
         }

      } catch (Exception e) {
         throw new ProtocolException(e);
      }
   }

   /**
    * Reads fields until one arrives with type 0. A field is stored only when its id and type code
    * agree, for example id 6 with type 10. Any other pair, and any unknown id, goes to
    * ProtocolUtil.skip.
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
               this.stageId = protocol.readI32();
               this.markStageIdSet(true);
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 2:
            if (field.type == 8) {
               this.rotation = protocol.readI32();
               this.markRotationSet(true);
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 3:
            if (field.type == 8) {
               this.moveCount = protocol.readI32();
               this.markMoveCountSet(true);
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 4:
            if (field.type == 8) {
               this.difficulty = protocol.readI32();
               this.markDifficultySet(true);
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 5:
            if (field.type == 15) {
               ListHeader header = protocol.readListBegin();
               // The vector is presized to the announced count and replaces any earlier list.
               this.pieces = new Vector(header.size);

               for(int index = 0; index < header.size; ++index) {
                  ResultStruct piece = new ResultStruct();
                  piece.read(protocol);
                  this.pieces.addElement(piece);
               }

               protocol.readListEnd();
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 6:
            if (field.type == 10) {
               this.timestamp = protocol.readI64();
               this.markTimestampSet(true);
            } else {
               ProtocolUtil.skip(protocol, field.type);
            }
            break;
         default:
            ProtocolUtil.skip(protocol, field.type);
         }

         // Every field, whether stored or skipped, is closed before the next readFieldBegin.
         protocol.readFieldEnd();
      }
   }

   public void markStageIdSet(boolean isSet) {
      this.flags[0] = isSet;
   }
   // 判断两个闯关状态是否相同
   public boolean isEqualTo(BoardState other) {
      // The four ints are compared first. Pieces count as equal when both lists are null, or when
      // both are present and Vector.equals holds (same size and element-wise equals). Timestamps
      // must also match. Flags are not compared, so a field set to 0 equals one that was never
      // set.
      boolean equal = false;
      if (other != null && this.stageId == other.stageId && this.rotation == other.rotation && this.moveCount == other.moveCount && this.difficulty == other.difficulty) {
         boolean hasOwnPieces = this.hasPieces();
         boolean hasOtherPieces = other.hasPieces();
         if ((!hasOwnPieces && !hasOtherPieces || hasOwnPieces && hasOtherPieces && this.pieces.equals(other.pieces)) && this.timestamp == other.timestamp) {
            equal = true;
         }

         return equal;
      } else {
         return false;
      }
   }
}
