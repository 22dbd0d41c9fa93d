package org.galvevex;

import org.json.JSONObject;

/**
 * Message with thirteen fields numbered 1 to 13. String fields count as present when non-null and
 * are written only then; int and boolean fields are always written, whatever their set flags say.
 */
public class ClientConfig
    implements ProtoMessage
{
  /** The structure descriptor */
  private static final StructName STRUCT_DESC = new StructName("");

  /** The field Title */
  public static final FieldDescriptor TITLE_FIELD = new FieldDescriptor("9C61CBEF52CE020DF8D03A19B80DB5F6", (byte) 11, (short) 1, SecureCipher.getInstance());

  /** The default value of field Title */
  private static final FieldDescriptor TITLE_DEFAULT = new FieldDescriptor("F77011939301746EFA46DAA698F702AB", (byte) 0, (short) 1, SecureCipher.getInstance());
  /**
   * Starts from TITLE_DEFAULT's name, so hasTitle() depends on what getName() returns there rather
   * than on any call to a setter.
   */
  private String title = TITLE_DEFAULT.getName();


  /** The field Order */
  public static final FieldDescriptor ORDER_FIELD = new FieldDescriptor("B4ACFF8B8EAD18645423085B4112C0AF", (byte) 8, (short) 2, SecureCipher.getInstance());
  /**
   * A value of -1 is written out as is; order has no set check, so it is not dropped on write.
   */
  private int order = -1;


  /** The field Active */
  public static final FieldDescriptor ACTIVE_FIELD = new FieldDescriptor("CB38A4109FFFFCEF5137BD0C09D12596", (byte) 2, (short) 3, SecureCipher.getInstance());
  private boolean active = false;


  /** The field Subtitle */
  public static final FieldDescriptor SUBTITLE_FIELD = new FieldDescriptor("74EC72991088FB4F200170F3CA177151", (byte) 11, (short) 4, SecureCipher.getInstance());

  /** The default value of field Subtitle */
  private static final FieldDescriptor SUBTITLE_DEFAULT = new FieldDescriptor("F77011939301746EFA46DAA698F702AB", (byte) 0, (short) 4, SecureCipher.getInstance());
  private String subtitle = SUBTITLE_DEFAULT.getName();


  /** The field Count */
  public static final FieldDescriptor COUNT_FIELD = new FieldDescriptor("1C3D7FABA79E781BA6DAF0C302C343BE", (byte) 8, (short) 5, SecureCipher.getInstance());
  /**
   * Non-zero start value: a message that never receives field 5 still writes and compares count as
   * 12.
   */
  private int count = 12;


  /** The field Url */
  public static final FieldDescriptor URL_FIELD = new FieldDescriptor("505E7D1FA873BA97C83F6F0EB37B5A65", (byte) 11, (short) 6, SecureCipher.getInstance());

  /** The default value of field Url */
  private static final FieldDescriptor URL_DEFAULT = new FieldDescriptor("25F3D2B4B749BDF015277B4245F34B8C", (byte) 0, (short) 6, SecureCipher.getInstance());
  /**
   * URL_DEFAULT is a different descriptor from the title and subtitle defaults, so the starting
   * url need not match theirs.
   */
  private String url = URL_DEFAULT.getName();


  /** The field Size */
  public static final FieldDescriptor SIZE_FIELD = new FieldDescriptor("354600B0C172081129207B92005B7B9C", (byte) 8, (short) 7, SecureCipher.getInstance());
  private int size;


  /** The field Limit */
  public static final FieldDescriptor LIMIT_FIELD = new FieldDescriptor("A253BD47313917F2755F7EDBF5A088E6", (byte) 8, (short) 8, SecureCipher.getInstance());
  private int limit;


  /** The field Enabled */
  public static final FieldDescriptor ENABLED_FIELD = new FieldDescriptor("C7D34FA1786D352C6264CCBDB78FCC62", (byte) 2, (short) 9, SecureCipher.getInstance());
  private boolean enabled;


  /** The field Hidden */
  public static final FieldDescriptor HIDDEN_FIELD = new FieldDescriptor("5BD0C37E2E0B2CC26345CE469568A81D", (byte) 2, (short) 10, SecureCipher.getInstance());
  private boolean hidden = false;


  /** The field Token */
  public static final FieldDescriptor TOKEN_FIELD = new FieldDescriptor("6367A5B1830250BF636EE6D16E855EB8", (byte) 11, (short) 11, SecureCipher.getInstance());
  private String token;


  /** The field Pages */
  public static final FieldDescriptor PAGES_FIELD = new FieldDescriptor("37EA1B91E7A2925C701921BB1B3D7814", (byte) 8, (short) 12, SecureCipher.getInstance());
  private int pages;


  /** The field Region */
  public static final FieldDescriptor REGION_FIELD = new FieldDescriptor("3D2E2E7DBB675FB99549645F4B1F3D0B", (byte) 11, (short) 13, SecureCipher.getInstance());
  private String region;


  /** The set that contains the set fields */
  private boolean[] flags = new boolean[ 8 ];

  /**
   * Checks the equality of these objects
   * @param o The object to check the equality for
   * @return true if the objects are equal, else false
   */
  @Override
  public boolean equals( final Object o )
  {
    // The instanceof test is already false for null, so the null check only makes the intent
    // explicit.
    return ( null != o
             && o instanceof ClientConfig) ? isEqualTo((ClientConfig) o)
               : false;
  }

  /**
   * Determines if the title is set
   * @return True if the title is set, else false
   */
  public boolean hasTitle()
  {
    return this.title != null;
  }

  /**
   * Returns the Title
   * @return The title
   */
  public String getTitle()
  {
    return this.title;
  }

  /**
   * Returns the Order
   * @return The order
   */
  public int getOrder()
  {
    return this.order;
  }

  /**
   * Sets the fact if the Order is set
   * @param state the state to set
   */
  public void setOrderSet( boolean state )
  {
    flags[ 0 ] = state;
  }

  /**
   * Sets the fact if the Active is set
   * @param state the state to set
   */
  public void setActiveSet( boolean state )
  {
    flags[ 1 ] = state;
  }

  /**
   * Determines if the subtitle is set
   * @return True if the subtitle is set, else false
   */
  public boolean hasSubtitle()
  {
    return this.subtitle != null;
  }

  /**
   * Sets the Count
   * @param value The value to be set
   */
  public void setCount( final int value )
  {
    this.count = value;

    // setCount marks field 5 as set; the other setters in this class (token, region) do not touch
    // any flag.
    setCountSet( true );
  }

  /**
   * Returns the Count
   * @return The count
   */
  public int getCount()
  {
    return this.count;
  }

  /**
   * Sets the fact if the Count is set
   * @param state the state to set
   */
  public void setCountSet( boolean state )
  {
    flags[ 2 ] = state;
  }

  /**
   * Sets the fact if the Size is set
   * @param state the state to set
   */
  public void setSizeSet( boolean state )
  {
    flags[ 3 ] = state;
  }

  /**
   * Sets the fact if the Limit is set
   * @param state the state to set
   */
  public void setLimitSet( boolean state )
  {
    flags[ 4 ] = state;
  }

  /**
   * Sets the fact if the Enabled is set
   * @param state the state to set
   */
  public void setEnabledSet( boolean state )
  {
    flags[ 5 ] = state;
  }

  /**
   * Returns the Hidden
   * @return The hidden
   */
  public boolean isHidden()
  {
    return this.hidden;
  }

  /**
   * Sets the fact if the Hidden is set
   * @param state the state to set
   */
  public void setHiddenSet( boolean state )
  {
    flags[ 6 ] = state;
  }

  /**
   * Sets the Token
   * @param value The value to be set
   */
  public void setToken( final String value )
  {
    this.token = value;
  }

  /**
   * Determines if the token is set
   * @return True if the token is set, else false
   */
  public boolean hasToken()
  {
    return this.token != null;
  }

  /**
   * Returns the Token
   * @return The token
   */
  public String getToken()
  {
    return this.token;
  }

  /**
   * Returns the Pages
   * @return The pages
   */
  public int getPages()
  {
    return this.pages;
  }

  /**
   * Sets the fact if the Pages is set
   * @param state the state to set
   */
  public void setPagesSet( boolean state )
  {
    flags[ 7 ] = state;
  }

  /**
   * Sets the Region
   * @param value The value to be set
   */
  public void setRegion( final String value )
  {
    this.region = value;
  }

  /**
   * Determines if the region is set
   * @return True if the region is set, else false
   */
  public boolean hasRegion()
  {
    return this.region != null;
  }

  /**
   * Returns the Region
   * @return The region
   */
  public String getRegion()
  {
    return this.region;
  }

  /**
   * Determines if the url is set
   * @return True if the url is set, else false
   */
  public boolean hasUrl()
  {
    return this.url != null;
  }

  /**
   * Returns the Url
   * @return The url
   */
  public String getUrl()
  {
    return this.url;
  }

  /**
   * Determines if these messages are equal
   * @param other The other message
   * @return true if these messages are equal, else false
   */
  public boolean isEqualTo(ClientConfig other)
  {
    // A string field matches when both sides are null or both are non-null and equal, so null
    // never matches an empty string. The flags array is not compared.
    return other != null
           && ( ! ( hasTitle() || other.hasTitle() ) || hasTitle() && other.hasTitle() && title.equals(other.title) )
           && order == other.order
           && active == other.active
           && ( ! ( hasSubtitle() || other.hasSubtitle() ) || hasSubtitle() && other.hasSubtitle() && subtitle.equals(other.subtitle) )
           && count == other.count
           && ( ! ( hasUrl() || other.hasUrl() ) || hasUrl() && other.hasUrl() && url.equals(other.url) )
           && size == other.size
           && limit == other.limit
           && enabled == other.enabled
           && hidden == other.hidden
           && ( ! ( hasToken() || other.hasToken() ) || hasToken() && other.hasToken() && token.equals(other.token) )
           && pages == other.pages
           && ( ! ( hasRegion() || other.hasRegion() ) || hasRegion() && other.hasRegion() && region.equals(other.region) );
  }

  /**
   * Returns the hash code of the item
   * @return the hash code of the item
   */
  @Override
  public int hashCode()
  {
    // Always 0: every instance lands in the same hash bucket. That stays consistent with
    // isEqualTo, since equal objects get equal hashes, but hashed collections degrade to linear
    // search.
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
    // validate() has an empty body, so this call only reserves the place for checks.
    validate();
    protocol.writeStructBegin( STRUCT_DESC );

    // A null string field is left out of the stream entirely, so the reader keeps whatever value
    // it already held.
    if ( hasTitle() )
    {
      protocol.writeFieldBegin( TITLE_FIELD );
      protocol.writeString( title );
      protocol.writeFieldEnd();
    }

    // Primitive fields are written unconditionally, so a default such as -1 or 12 reaches the
    // reader as a real value.
    protocol.writeFieldBegin( ORDER_FIELD );
    protocol.writeI32( order );
    protocol.writeFieldEnd();

    protocol.writeFieldBegin( ACTIVE_FIELD );
    protocol.writeBool( active );
    protocol.writeFieldEnd();

    if ( hasSubtitle() )
    {
      protocol.writeFieldBegin( SUBTITLE_FIELD );
      protocol.writeString( subtitle );
      protocol.writeFieldEnd();
    }

    protocol.writeFieldBegin( COUNT_FIELD );
    protocol.writeI32( count );
    protocol.writeFieldEnd();

    if ( hasUrl() )
    {
      protocol.writeFieldBegin( URL_FIELD );
      protocol.writeString( url );
      protocol.writeFieldEnd();
    }

    protocol.writeFieldBegin( SIZE_FIELD );
    protocol.writeI32( size );
    protocol.writeFieldEnd();

    protocol.writeFieldBegin( LIMIT_FIELD );
    protocol.writeI32( limit );
    protocol.writeFieldEnd();

    protocol.writeFieldBegin( ENABLED_FIELD );
    protocol.writeBool( enabled );
    protocol.writeFieldEnd();

    protocol.writeFieldBegin( HIDDEN_FIELD );
    protocol.writeBool( hidden );
    protocol.writeFieldEnd();

    if ( hasToken() )
    {
      protocol.writeFieldBegin( TOKEN_FIELD );
      protocol.writeString( token );
      protocol.writeFieldEnd();
    }

    protocol.writeFieldBegin( PAGES_FIELD );
    protocol.writeI32( pages );
    protocol.writeFieldEnd();

    if ( hasRegion() )
    {
      protocol.writeFieldBegin( REGION_FIELD );
      protocol.writeString( region );
      protocol.writeFieldEnd();
    }

    // The stop marker must come before writeStructEnd; read() loops until it sees a field of type
    // 0.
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
      // Dispatch is on the field id, followed by a wire-type check: 11 string, 8 i32, 2 bool. A
      // known id that arrives with the wrong type is skipped, not rejected, and the field keeps
      // its earlier value.
      switch ( field.id )
      {
      case 1:

        if ( field.type == 11 )
        {
          this.title = protocol.readString();
        }
        else
        {
          ProtocolUtil.skip( protocol, field.type );
        }

        break;
      case 2:

        if ( field.type == 8 )
        {
          this.order = protocol.readI32();

          setOrderSet( true );
        }
        else
        {
          ProtocolUtil.skip( protocol, field.type );
        }

        break;
      case 3:

        if ( field.type == 2 )
        {
          this.active = protocol.readBool();

          setActiveSet( true );
        }
        else
        {
          ProtocolUtil.skip( protocol, field.type );
        }

        break;
      case 4:

        if ( field.type == 11 )
        {
          this.subtitle = protocol.readString();
        }
        else
        {
          ProtocolUtil.skip( protocol, field.type );
        }

        break;
      case 5:

        if ( field.type == 8 )
        {
          this.count = protocol.readI32();

          setCountSet( true );
        }
        else
        {
          ProtocolUtil.skip( protocol, field.type );
        }

        break;
      case 6:

        if ( field.type == 11 )
        {
          this.url = protocol.readString();
        }
        else
        {
          ProtocolUtil.skip( protocol, field.type );
        }

        break;
      case 7:

        if ( field.type == 8 )
        {
          this.size = protocol.readI32();

          setSizeSet( true );
        }
        else
        {
          ProtocolUtil.skip( protocol, field.type );
        }

        break;
      case 8:

        if ( field.type == 8 )
        {
          this.limit = protocol.readI32();

          setLimitSet( true );
        }
        else
        {
          ProtocolUtil.skip( protocol, field.type );
        }

        break;
      case 9:

        if ( field.type == 2 )
        {
          this.enabled = protocol.readBool();

          setEnabledSet( true );
        }
        else
        {
          ProtocolUtil.skip( protocol, field.type );
        }

        break;
      case 10:

        if ( field.type == 2 )
        {
          this.hidden = protocol.readBool();

          setHiddenSet( true );
        }
        else
        {
          ProtocolUtil.skip( protocol, field.type );
        }

        break;
      case 11:

        if ( field.type == 11 )
        {
          this.token = protocol.readString();
        }
        else
        {
          ProtocolUtil.skip( protocol, field.type );
        }

        break;
      case 12:

        if ( field.type == 8 )
        {
          this.pages = protocol.readI32();

          setPagesSet( true );
        }
        else
        {
          ProtocolUtil.skip( protocol, field.type );
        }

        break;
      case 13:

        if ( field.type == 11 )
        {
          this.region = protocol.readString();
        }
        else
        {
          ProtocolUtil.skip( protocol, field.type );
        }

        break;
      // Unknown ids are skipped, so newer writers with extra fields can still be read.
      default:
        ProtocolUtil.skip( protocol, field.type );
        break;
      }

      // readFieldEnd runs for every field, including skipped ones, to keep begin/end pairs
      // balanced.
      protocol.readFieldEnd();
    }

    protocol.readStructEnd();

    // Runs after the whole struct is consumed, so any future check sees the fully read state.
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
      // Same presence rule as write(): null strings get no key, while every primitive always gets
      // a key.
      if ( hasTitle() )
      {
        final String value = title;
        object.put( TITLE_FIELD.getName(), value );
      }

      final Integer orderValue = order;
      object.put( ORDER_FIELD.getName(), orderValue );

      final Boolean activeValue = active;
      object.put( ACTIVE_FIELD.getName(), activeValue );

      if ( hasSubtitle() )
      {
        final String value = subtitle;
        object.put( SUBTITLE_FIELD.getName(), value );
      }

      final Integer countValue = count;
      object.put( COUNT_FIELD.getName(), countValue );

      if ( hasUrl() )
      {
        final String value = url;
        object.put( URL_FIELD.getName(), value );
      }

      final Integer sizeValue = size;
      object.put( SIZE_FIELD.getName(), sizeValue );

      final Integer limitValue = limit;
      object.put( LIMIT_FIELD.getName(), limitValue );

      final Boolean enabledValue = enabled;
      object.put( ENABLED_FIELD.getName(), enabledValue );

      final Boolean hiddenValue = hidden;
      object.put( HIDDEN_FIELD.getName(), hiddenValue );

      if ( hasToken() )
      {
        final String value = token;
        object.put( TOKEN_FIELD.getName(), value );
      }

      final Integer pagesValue = pages;
      object.put( PAGES_FIELD.getName(), pagesValue );

      if ( hasRegion() )
      {
        final String value = region;
        object.put( REGION_FIELD.getName(), value );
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
    // This validate() runs before anything is read, so it checks the prior state and not the
    // parsed values.
    validate();
    try
    {
      if ( object.has( TITLE_FIELD.getName() ) )
      {
        final JSONObject value = object;
        // A key that is present with a non-string value becomes optString's coerced text or its
        // fallback, not null, so hasTitle() turns true.
        this.title = value.optString( TITLE_FIELD.getName() );
      }

      if ( object.has( ORDER_FIELD.getName() ) )
      {
        // optInt gives 0 for an uncoercible value, and the flag is still set even then.
        this.order = object.optInt( ORDER_FIELD.getName() );

        setOrderSet( true );
      }

      if ( object.has( ACTIVE_FIELD.getName() ) )
      {
        this.active = object.optBoolean( ACTIVE_FIELD.getName() );

        setActiveSet( true );
      }

      if ( object.has( SUBTITLE_FIELD.getName() ) )
      {
        final JSONObject value = object;
        this.subtitle = value.optString( SUBTITLE_FIELD.getName() );
      }

      if ( object.has( COUNT_FIELD.getName() ) )
      {
        this.count = object.optInt( COUNT_FIELD.getName() );

        setCountSet( true );
      }

      if ( object.has( URL_FIELD.getName() ) )
      {
        final JSONObject value = object;
        this.url = value.optString( URL_FIELD.getName() );
      }

      if ( object.has( SIZE_FIELD.getName() ) )
      {
        this.size = object.optInt( SIZE_FIELD.getName() );

        setSizeSet( true );
      }

      if ( object.has( LIMIT_FIELD.getName() ) )
      {
        this.limit = object.optInt( LIMIT_FIELD.getName() );

        setLimitSet( true );
      }

      if ( object.has( ENABLED_FIELD.getName() ) )
      {
        this.enabled = object.optBoolean( ENABLED_FIELD.getName() );

        setEnabledSet( true );
      }

      if ( object.has( HIDDEN_FIELD.getName() ) )
      {
        this.hidden = object.optBoolean( HIDDEN_FIELD.getName() );

        setHiddenSet( true );
      }

      if ( object.has( TOKEN_FIELD.getName() ) )
      {
        final JSONObject value = object;
        this.token = value.optString( TOKEN_FIELD.getName() );
      }

      if ( object.has( PAGES_FIELD.getName() ) )
      {
        this.pages = object.optInt( PAGES_FIELD.getName() );

        setPagesSet( true );
      }

      if ( object.has( REGION_FIELD.getName() ) )
      {
        final JSONObject value = object;
        this.region = value.optString( REGION_FIELD.getName() );
      }
    }
    catch ( final Exception ex )
    {
      throw new ProtocolException( ex );
    }
  }


}
