package org.galvevex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Message with an i32 id (field 1) and an optional list of ConfigList (field 2).
 */
public class ConfigGroup
    implements ProtoMessage
{
  /** The structure descriptor */
  private static final StructName STRUCT_DESC = new StructName("");

  /** The field Id */
  public static final FieldDescriptor ID_FIELD = new FieldDescriptor("8C0C85259176CAE5E268C7FD46D58659", (byte) 8, (short) 1, SecureCipher.getInstance());
  /**
   * -1 stays in place when field 1 is missing or has the wrong type, and it is always written out.
   */
  private int id = -1;


  /** The field Entries */
  public static final FieldDescriptor ENTRIES_FIELD = new FieldDescriptor("505CB424A3D70151736E6FD51FC74F6C", (byte) 15, (short) 2, SecureCipher.getInstance());
  private Vector entries;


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
             && o instanceof ConfigGroup) ? isEqualTo((ConfigGroup) o)
               : false;
  }

  /**
   * Determines if the entries is set
   * @return True if the entries is set, else false
   */
  public boolean hasEntries()
  {
    return this.entries != null;
  }

  /**
   * Returns the Entries
   * @return The entries
   */
  public Vector getEntries()
  {
    return this.entries;
  }

  /**
   * Determines if these messages are equal
   * @param other The other message
   * @return true if these messages are equal, else false
   */
  public boolean isEqualTo(ConfigGroup other)
  {
    // The id is compared by value whatever its set flag says; entries follow the rule that both
    // are null or both are equal.
    return other != null
           && id == other.id
           && ( ! ( hasEntries() || other.hasEntries() ) || hasEntries() && other.hasEntries() && entries.equals(other.entries) );
  }

  /**
   * Returns the hash code of the item
   * @return the hash code of the item
   */
  @Override
  public int hashCode()
  {
    // Always 0, which is consistent with equality but collides for every instance.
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

    // The id is always written before the optional entries, with no presence check.
    protocol.writeFieldBegin( ID_FIELD );
    protocol.writeI32( id );
    protocol.writeFieldEnd();

    if ( hasEntries() )
    {
      protocol.writeFieldBegin( ENTRIES_FIELD );
      // Type 12 is used because each entry is a ConfigList struct; the count is taken before
      // iterating.
      protocol.writeListBegin( new ListHeader( (byte) 12, entries.size() ) );

      for ( Enumeration e = entries.elements(); e.hasMoreElements(); )
      {
        // Every element is cast to ConfigList, so a foreign object in entries throws here, midway
        // through the output.
        ConfigList entriesElement = (ConfigList) e.nextElement();
        entriesElement.write( protocol );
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

        if ( field.type == 8 )
        {
          this.id = protocol.readI32();

          setIdSet( true );
        }
        else
        {
          ProtocolUtil.skip( protocol, field.type );
        }

        break;
      case 2:

        if ( field.type == 15 )
        {
          final ListHeader header = protocol.readListBegin();
          // Any earlier entries are discarded; the new Vector's size is whatever the list header
          // gives.
          this.entries = new Vector();

          for ( int i = 0; i < header.size; i++ )
          {
            ConfigList entriesElement = new ConfigList();

            // Each nested ConfigList reads its own stop marker, so the outer loop resumes after
            // it.
            entriesElement.read( protocol );
            entries.addElement( entriesElement );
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
      final Integer idValue = id;
      // The id is emitted even at -1, so every JSON output carries an id key.
      object.put( ID_FIELD.getName(), idValue );

      if ( hasEntries() )
      {
        final JSONArray array = new JSONArray();

        for ( Enumeration entriesValue = entries.elements(); entriesValue.hasMoreElements(); )
        {
          final ConfigList value = (ConfigList) entriesValue.nextElement();
          final JSONObject child = new JSONObject();
          value.toJson( child );
          array.put( child );
        }

        object.put( ENTRIES_FIELD.getName(), array );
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
      if ( object.has( ID_FIELD.getName() ) )
      {
        // A present but non-numeric id becomes 0 through optInt, and it is still flagged as set.
        this.id = object.optInt( ID_FIELD.getName() );

        setIdSet( true );
      }

      if ( object.has( ENTRIES_FIELD.getName() ) )
      {
        // A non-array value gives null here, which makes the next line throw; the catch wraps that
        // in a ProtocolException.
        final JSONArray array = object.optJSONArray( ENTRIES_FIELD.getName() );
        this.entries = new Vector( array.length() );

        for ( int i = 0; i < array.length(); i++ )
        {
          ConfigList value = new ConfigList();

          value.fromJson( array.optJSONObject( i ) );
          entries.addElement( value );
        }
      }
    }
    catch ( final Exception ex )
    {
      throw new ProtocolException( ex );
    }
  }

  /**
   * Returns the Id
   * @return The id
   */
  public int getId()
  {
    return this.id;
  }

  /**
   * Sets the fact if the Id is set
   * @param state the state to set
   */
  public void setIdSet( boolean state )
  {
    flags[ 0 ] = state;
  }


}
