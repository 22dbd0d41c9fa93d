package org.galvevex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Message holding one optional list of PieceMove structs under field id 1.
 */
public class ConfigList
    implements ProtoMessage
{
  /** The structure descriptor */
  private static final StructName STRUCT_DESC = new StructName("");

  /** The field Items */
  public static final FieldDescriptor ITEMS_FIELD = new FieldDescriptor("ECB147117C62BB48F7ADDC1A851C2F69", (byte) 15, (short) 1, SecureCipher.getInstance());
  /**
   * Raw Vector; write and toJson cast every element to PieceMove, so any other element type fails
   * there with a ClassCastException.
   */
  private Vector items;

  /**
   * Checks the equality of these objects
   * @param o The object to check the equality for
   * @return true if the objects are equal, else false
   */
  @Override
  public boolean equals( final Object o )
  {
    return ( null != o
             && o instanceof ConfigList) ? isEqualTo((ConfigList) o)
               : false;
  }

  /**
   * Determines if the items is set
   * @return True if the items is set, else false
   */
  public boolean hasItems()
  {
    return this.items != null;
  }

  /**
   * Returns the Items
   * @return The items
   */
  public Vector getItems()
  {
    return this.items;
  }

  /**
   * Determines if these messages are equal
   * @param other The other message
   * @return true if these messages are equal, else false
   */
  public boolean isEqualTo(ConfigList other)
  {
    // Vector.equals compares element by element with PieceMove.equals, so the order of the items
    // matters.
    return other != null
           && ( ! ( hasItems() || other.hasItems() ) || hasItems() && other.hasItems() && items.equals(other.items) );
  }

  /**
   * Returns the hash code of the item
   * @return the hash code of the item
   */
  @Override
  public int hashCode()
  {
    // Constant 0, which agrees with isEqualTo but gives no spread across hash buckets.
    int hash = 0;

    return hash;
  }

  /**
   * Validates the item
   */
  public void validate()
  {
  }

  /**
   * Writes the item to the stream
   * @param protocol The protocol stream to write the item to
   * @throws ProtocolException if the writing fails
   */
  @Override
  public void write(final Protocol protocol) throws ProtocolException
  {
    validate();
    protocol.writeStructBegin( STRUCT_DESC );

    // A null list is omitted, while an empty Vector is written as a list of size 0; the two read
    // back differently.
    if ( hasItems() )
    {
      protocol.writeFieldBegin( ITEMS_FIELD );
      // The element type 12 marks structs, and the count comes from size() before the loop, so the
      // Vector must not change while it is being written.
      protocol.writeListBegin( new ListHeader( (byte) 12, items.size() ) );

      for ( Enumeration e = items.elements(); e.hasMoreElements(); )
      {
        PieceMove itemsElement = (PieceMove) e.nextElement();
        itemsElement.write( protocol );
      }

      protocol.writeListEnd();

      protocol.writeFieldEnd();
    }

    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  /**
   * Reads the item from the stream
   * @param protocol The protocol stream to read the item from
   * @throws ProtocolException if the reading fails
   */
  @Override
  public void read(final Protocol protocol) throws ProtocolException
  {
    protocol.readStructBegin();

    FieldDescriptor field = null;
    // a field of type 0 marks the end of the struct
    while ( ( field = protocol.readFieldBegin() ).type != 0 )
    {
      switch ( field.id )
      {
      case 1:

        if ( field.type == 15 )
        {
          final ListHeader header = protocol.readListBegin();
          // Replaces any earlier list rather than appending to it, and is created before the loop,
          // so a declared size of 0 still yields a non-null empty Vector.
          this.items = new Vector();

          // The loop is bounded by the size in the header; each element reads its own nested
          // struct.
          for ( int i = 0; i < header.size; i++ )
          {
            PieceMove itemsElement = new PieceMove();

            itemsElement.read( protocol );
            items.addElement( itemsElement );
          }

          protocol.readListEnd();
        }
        else
        {
          ProtocolUtil.skip( protocol, field.type );
        }

        break;
      default:
        ProtocolUtil.skip( protocol, field.type );
        break;
      }

      protocol.readFieldEnd();
    }

    protocol.readStructEnd();

    validate();
  }

  /**
   * Writes the item to the json object
   * @param object The json object to write to
   * @throws ProtocolException if the writing fails
   */
  @Override
  public void toJson(final JSONObject object) throws ProtocolException
  {
    validate();
    try
    {
      if ( hasItems() )
      {
        final JSONArray array = new JSONArray();

        for ( Enumeration itemsValue = items.elements(); itemsValue.hasMoreElements(); )
        {
          final PieceMove value = (PieceMove) itemsValue.nextElement();
          final JSONObject child = new JSONObject();
          value.writeToJson( child );
          array.put( child );
        }

        object.put( ITEMS_FIELD.getName(), array );
      }
    }
    catch ( final Exception ex )
    {
      throw new ProtocolException( ex );
    }
  }

  /**
   * Reads the item from the json object
   * @param object The json object to read the item from
   * @throws ProtocolException if the reading fails
   */
  @Override
  public void fromJson(final JSONObject object) throws ProtocolException
  {
    validate();
    try
    {
      if ( object.has( ITEMS_FIELD.getName() ) )
      {
        // optJSONArray gives null when the key holds a non-array, and array.length() then throws;
        // the catch wraps that in a ProtocolException.
        final JSONArray array = object.optJSONArray( ITEMS_FIELD.getName() );
        this.items = new Vector( array.length() );

        for ( int i = 0; i < array.length(); i++ )
        {
          PieceMove value = new PieceMove();

          // A non-object entry passes null to PieceMove.fromJson.
          value.readFromJson( array.optJSONObject( i ) );
          items.addElement( value );
        }
      }
    }
    catch ( final Exception ex )
    {
      throw new ProtocolException( ex );
    }
  }


}
