package org.galvevex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Message with an optional list of ConfigGroup (field 1) followed by an i32 count (field 2).
 */
public class ConfigBundle
    implements ProtoMessage
{
  /** The structure descriptor */
  private static final StructName STRUCT_DESC = new StructName("");

  /** The field Items */
  public static final FieldDescriptor ITEMS_FIELD = new FieldDescriptor("C49AC03A8A7A136CA001F7C23E218684", (byte) 15, (short) 1, SecureCipher.getInstance());
  private Vector items;


  /** The field Count */
  public static final FieldDescriptor COUNT_FIELD = new FieldDescriptor("D615A37C735902D2D24C0860A6056E9E", (byte) 8, (short) 2, SecureCipher.getInstance());
  /**
   * -1 is kept when field 2 is absent. Nothing here ties count to items.size(); the two are stored
   * and written independently.
   */
  private int count = -1;


  /** The set that contains the set fields */
  private boolean[] flags = new boolean[ 1 ];

  /**
   * Checks the equality of these objects
   * @param o The object to check the equality for
   * @return true if the objects are equal, else false
   */
  @Override
  public boolean equals( final Object o )
  {
    return ( null != o
             && o instanceof ConfigBundle) ? isEqualTo((ConfigBundle) o)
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
  public boolean isEqualTo(ConfigBundle other)
  {
    // count is compared even if it was never read in, so a default -1 only equals another -1.
    return other != null
           && ( ! ( hasItems() || other.hasItems() ) || hasItems() && other.hasItems() && items.equals(other.items) )
           && count == other.count;
  }

  /**
   * Returns the hash code of the item
   * @return the hash code of the item
   */
  @Override
  public int hashCode()
  {
    // Constant hash: it satisfies the equals contract but puts every instance in one bucket.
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

    // The items list comes before count in the stream; a reader still accepts fields in any order,
    // since it dispatches on id.
    if ( hasItems() )
    {
      protocol.writeFieldBegin( ITEMS_FIELD );
      protocol.writeListBegin( new ListHeader( (byte) 12, items.size() ) );

      for ( Enumeration e = items.elements(); e.hasMoreElements(); )
      {
        // The cast assumes every element is a ConfigGroup; a mismatch throws after the list header
        // has been written.
        ConfigGroup itemsElement = (ConfigGroup) e.nextElement();
        itemsElement.write( protocol );
      }

      protocol.writeListEnd();

      protocol.writeFieldEnd();
    }

    // count is written even when items is null.
    protocol.writeFieldBegin( COUNT_FIELD );
    protocol.writeI32( count );
    protocol.writeFieldEnd();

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
          // A repeated field 1 in one stream replaces the earlier list instead of merging with it.
          this.items = new Vector();

          for ( int i = 0; i < header.size; i++ )
          {
            ConfigGroup itemsElement = new ConfigGroup();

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
      case 2:

        if ( field.type == 8 )
        {
          // The value is taken as sent; it is not checked against the number of items read.
          this.count = protocol.readI32();

          setCountSet( true );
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
          final ConfigGroup value = (ConfigGroup) itemsValue.nextElement();
          final JSONObject child = new JSONObject();
          value.toJson( child );
          array.put( child );
        }

        object.put( ITEMS_FIELD.getName(), array );
      }

      // Always emitted, including the default -1.
      final Integer countValue = count;
      object.put( COUNT_FIELD.getName(), countValue );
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
        final JSONArray array = object.optJSONArray( ITEMS_FIELD.getName() );
        // Pre-sizes the Vector to the array length; the loop then adds exactly that many groups.
        this.items = new Vector( array.length() );

        for ( int i = 0; i < array.length(); i++ )
        {
          ConfigGroup value = new ConfigGroup();

          value.fromJson( array.optJSONObject( i ) );
          items.addElement( value );
        }
      }

      if ( object.has( COUNT_FIELD.getName() ) )
      {
        // Non-numeric values become 0 through optInt, yet the field is still flagged as set.
        this.count = object.optInt( COUNT_FIELD.getName() );

        setCountSet( true );
      }
    }
    catch ( final Exception ex )
    {
      throw new ProtocolException( ex );
    }
  }

  /**
   * Sets the fact if the Count is set
   * @param state the state to set
   */
  public void setCountSet( boolean state )
  {
    flags[ 0 ] = state;
  }


}
