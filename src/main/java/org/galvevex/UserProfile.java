/*
 * Holds a user profile record of 31 numbered fields and converts it to and from two encodings: a
 * field-by-field Protocol stream through write and read, and a JSONObject keyed by each
 * FieldDescriptor's name through writeJson and readJson. Each field is tied to a static
 * FieldDescriptor that carries its id and a type code, and both writers walk the fields in
 * ascending id order. String fields count as present when non-null, while the twelve int, long and
 * boolean fields keep a separate presenceFlags slot that their setters and both readers set to
 * true. Both writers emit every numeric field but only non-null strings, and both readers
 * overwrite just the fields they find, so anything else keeps its prior value. equals delegates to
 * isEqualTo, which compares all 31 values.
 */
package org.galvevex;

import org.json.JSONObject;

/**
 * The descriptors below pair each id from 1 to 31 with a type code; the codes read() matches
 * before readString, readLong, readInt and readBool are 11, 10, 8 and 2, giving 19 string, 8 long,
 * 3 int and 1 boolean field. DEFAULT_KEY_FIELD reuses id 2 with code 0 and is used by no reader or
 * writer; only its name is taken, as the starting value of clientKey.
 */
public class UserProfile implements ProtoMessage {

  /**
   * Descriptor of field 1.
   */
  public static final FieldDescriptor SESSION_ID_FIELD =
      new FieldDescriptor("96951EDADFF0B15E777F70E3D7D7620A",
                          (byte) 11, (short) 1, CipherKeys.getInstance());

  /**
   * Descriptor of field 2.
   */
  public static final FieldDescriptor CLIENT_KEY_FIELD =
      new FieldDescriptor("12F57E115C670515FC75EC42B702AB5C",
                          (byte) 11, (short) 2, CipherKeys.getInstance());

  /**
   * Supplies the initial value of field 2.
   */
  private static final FieldDescriptor DEFAULT_KEY_FIELD =
      new FieldDescriptor("2A4AC9A46CF5909134B68D3D6F3BFA33",
                          (byte) 0, (short) 2, CipherKeys.getInstance());

  /**
   * Descriptor of field 3.
   */
  public static final FieldDescriptor USER_NAME_FIELD =
      new FieldDescriptor("4113AD5AEDDFE6BD9ACF5C9E0354AA04",
                          (byte) 11, (short) 3, CipherKeys.getInstance());

  /**
   * Descriptor of field 4.
   */
  public static final FieldDescriptor ATTEMPT_COUNT_FIELD =
      new FieldDescriptor("252346DB7C275EA31C76FE6873F45A20",
                          (byte) 8, (short) 4, CipherKeys.getInstance());

  /**
   * Descriptor of field 5.
   */
  public static final FieldDescriptor LOCALE_FIELD =
      new FieldDescriptor("727F72EE462130613987C1EC2B4497FA",
                          (byte) 11, (short) 5, CipherKeys.getInstance());

  /**
   * Descriptor of field 6.
   */
  public static final FieldDescriptor CREATED_AT_FIELD =
      new FieldDescriptor("A89F8F498EDCE6D7BAB92DF9ABAED80B",
                          (byte) 10, (short) 6, CipherKeys.getInstance());

  /**
   * Descriptor of field 7.
   */
  public static final FieldDescriptor UPDATED_AT_FIELD =
      new FieldDescriptor("C3B6D007DB41F00944C6A2F2A1921B07",
                          (byte) 10, (short) 7, CipherKeys.getInstance());

  /**
   * Descriptor of field 8.
   */
  public static final FieldDescriptor EMAIL_FIELD =
      new FieldDescriptor("57616C5F3567F1C46290D678FB7E1BA4",
                          (byte) 11, (short) 8, CipherKeys.getInstance());

  /**
   * Descriptor of field 9.
   */
  public static final FieldDescriptor COUNTRY_FIELD =
      new FieldDescriptor("6414091453E4AD015910A5CCF4C01CD5",
                          (byte) 11, (short) 9, CipherKeys.getInstance());

  /**
   * Descriptor of field 10.
   */
  public static final FieldDescriptor CITY_FIELD =
      new FieldDescriptor("D2A2989255A27C162DEB841A1C3B1619",
                          (byte) 11, (short) 10, CipherKeys.getInstance());

  /**
   * Descriptor of field 11.
   */
  public static final FieldDescriptor ADDRESS_FIELD =
      new FieldDescriptor("11294335DAC4AB45D8B7C75E6A564C39",
                          (byte) 11, (short) 11, CipherKeys.getInstance());

  /**
   * Descriptor of field 12.
   */
  public static final FieldDescriptor PHONE_FIELD =
      new FieldDescriptor("565A47AEB4A100332194414061B0D217",
                          (byte) 11, (short) 12, CipherKeys.getInstance());

  /**
   * Descriptor of field 13.
   */
  public static final FieldDescriptor ZIP_CODE_FIELD =
      new FieldDescriptor("4EDCFB07070536F6E0AE460788E5F67D",
                          (byte) 11, (short) 13, CipherKeys.getInstance());

  /**
   * Descriptor of field 14.
   */
  public static final FieldDescriptor TITLE_FIELD =
      new FieldDescriptor("8E52AFBD10F7EA86A186638C62731161",
                          (byte) 11, (short) 14, CipherKeys.getInstance());

  /**
   * Descriptor of field 15.
   */
  public static final FieldDescriptor COMPANY_FIELD =
      new FieldDescriptor("3BE81CABEF0732CA5E1A8AF7CDA4EB5C",
                          (byte) 11, (short) 15, CipherKeys.getInstance());

  /**
   * Descriptor of field 16.
   */
  public static final FieldDescriptor DEPARTMENT_FIELD =
      new FieldDescriptor("5CB8F38C43E5A9FFD9DE664A062B2EE7",
                          (byte) 11, (short) 16, CipherKeys.getInstance());

  /**
   * Descriptor of field 17.
   */
  public static final FieldDescriptor WEBSITE_FIELD =
      new FieldDescriptor("941BF9A395ED7D87BC9687DF7E05D4BE",
                          (byte) 11, (short) 17, CipherKeys.getInstance());

  /**
   * Descriptor of field 18.
   */
  public static final FieldDescriptor BIO_FIELD =
      new FieldDescriptor("43B97F36D56B606F1CF4B1D51AB36B77D0ED8E44D26946A069935B4E5CB51B60",
                          (byte) 11, (short) 18, CipherKeys.getInstance());

  /**
   * Descriptor of field 19.
   */
  public static final FieldDescriptor AVATAR_URL_FIELD =
      new FieldDescriptor("F264A1EA370E249803CC55851501FEED",
                          (byte) 11, (short) 19, CipherKeys.getInstance());

  /**
   * Descriptor of field 20.
   */
  public static final FieldDescriptor LAST_LOGIN_AT_FIELD =
      new FieldDescriptor("0AAC3C3C358BC2A6FE7B21BC8F4BA682",
                          (byte) 10, (short) 20, CipherKeys.getInstance());

  /**
   * Descriptor of field 21.
   */
  public static final FieldDescriptor NICKNAME_FIELD =
      new FieldDescriptor("2E032D318544C26437C0E2E6A68CB71E",
                          (byte) 11, (short) 21, CipherKeys.getInstance());

  /**
   * Descriptor of field 22.
   */
  public static final FieldDescriptor SIGNATURE_FIELD =
      new FieldDescriptor("4EA8F6C1E021F9F42403C73DD958E393",
                          (byte) 11, (short) 22, CipherKeys.getInstance());

  /**
   * Descriptor of field 23.
   */
  public static final FieldDescriptor REGISTERED_AT_FIELD =
      new FieldDescriptor("C837C6925A048ECC742DEC3ADC3865DA",
                          (byte) 10, (short) 23, CipherKeys.getInstance());

  /**
   * Descriptor of field 24.
   */
  public static final FieldDescriptor LAST_SEEN_AT_FIELD =
      new FieldDescriptor("CF9E1CEAF4D02E87C0EA7D97A7ED7AF3",
                          (byte) 10, (short) 24, CipherKeys.getInstance());

  /**
   * Descriptor of field 25.
   */
  public static final FieldDescriptor EXPIRES_AT_FIELD =
      new FieldDescriptor("33C8858304C882B4987B65B4D1F83A11",
                          (byte) 10, (short) 25, CipherKeys.getInstance());

  /**
   * Descriptor of field 26.
   */
  public static final FieldDescriptor BALANCE_FIELD =
      new FieldDescriptor("4E7EDE24EE9F696FDC53DE821EC65E6D",
                          (byte) 10, (short) 26, CipherKeys.getInstance());

  /**
   * Descriptor of field 27.
   */
  public static final FieldDescriptor LAST_SYNC_AT_FIELD =
      new FieldDescriptor("A7E66CF1BCE02337A9AB2E876A66F741",
                          (byte) 10, (short) 27, CipherKeys.getInstance());

  /**
   * Descriptor of field 28.
   */
  public static final FieldDescriptor VERIFIED_FIELD =
      new FieldDescriptor("F3FFE95BADC7F3B31380BEE376AE1216",
                          (byte) 2, (short) 28, CipherKeys.getInstance());

  /**
   * Descriptor of field 29.
   */
  public static final FieldDescriptor TAG_FIELD =
      new FieldDescriptor("BC854F7A23C524C1CC6CD4C404B08394",
                          (byte) 11, (short) 29, CipherKeys.getInstance());

  /**
   * Descriptor of field 30.
   */
  public static final FieldDescriptor LEVEL_FIELD =
      new FieldDescriptor("92C71A6899D6E0B9B143A30430F2CF8F",
                          (byte) 8, (short) 30, CipherKeys.getInstance());

  /**
   * Descriptor of field 31.
   */
  public static final FieldDescriptor PRIORITY_FIELD =
      new FieldDescriptor("8F2C8EFBB14F58BE36523C7367DF34D2",
                          (byte) 8, (short) 31, CipherKeys.getInstance());

  /**
   * Passed to writeStructBegin in write(); read() calls readStructBegin with no argument, so
   * nothing in this class checks the struct name when decoding.
   */
  private static final StructName STRUCT_DESCRIPTOR =
      new StructName("");

  /**
   * String fields, this one included, use null to mean absent: hasSessionId tests for null, and
   * write, writeJson and isEqualTo all branch on that same test.
   */
  private String sessionId;

  private String userName;

  /**
   * Primitive, so it can never be null; presence is tracked in presenceFlags[0] instead, and a new
   * instance holds 0 with that flag false.
   */
  private int attemptCount;

  private String locale;

  /**
   * Presence slot presenceFlags[1], set by setCreatedAt, by read() on field 6 and by readJson.
   */
  private long createdAt;

  /**
   * Presence slot presenceFlags[2], set together with the value by setUpdatedAt and both readers.
   */
  private long updatedAt;

  private String email;

  private String country;

  private String city;

  private String address;

  private String phone;

  private String zipCode;

  private String title;

  private String company;

  private String department;

  private String website;

  private String bio;

  private String avatarUrl;

  /**
   * Presence slot presenceFlags[3], set together with the value by setLastLoginAt and both
   * readers.
   */
  private long lastLoginAt;

  private String nickname;

  private String signature;

  /**
   * Presence slot presenceFlags[4].
   */
  private long registeredAt;

  /**
   * Presence slot presenceFlags[5].
   */
  private long lastSeenAt;

  /**
   * Presence slot presenceFlags[6].
   */
  private long expiresAt;

  /**
   * Presence slot presenceFlags[7]; write sends it with writeLong and readJson takes it through
   * optLong.
   */
  private long balance;

  /**
   * Presence slot presenceFlags[8].
   */
  private long lastSyncAt;

  /**
   * Presence slot presenceFlags[9]; false is both the value default and the flag default, so a
   * fresh instance and one after setVerified(false) differ only in the flag.
   */
  private boolean verified;

  private String tag;

  /**
   * Presence slot presenceFlags[10].
   */
  private int level;

  /**
   * Presence slot presenceFlags[11], the last slot of the array.
   */
  private int priority;

  /**
   * One slot per primitive field, 12 in all, indexed by ascending field id: 0 attemptCount (4), 1
   * createdAt (6), 2 updatedAt (7), 3 lastLoginAt (20), 4 registeredAt (23), 5 lastSeenAt (24), 6
   * expiresAt (25), 7 balance (26), 8 lastSyncAt (27), 9 verified (28), 10 level (30), 11 priority
   * (31). Setters and readers write these slots, but write, writeJson and isEqualTo act on the
   * values alone.
   */
  private boolean[] presenceFlags = new boolean[12];

  /**
   * Starts from the name of DEFAULT_KEY_FIELD instead of null, so whether hasClientKey is true,
   * and whether field 2 is written, for a fresh instance depends on what getName returns for that
   * descriptor.
   */
  private String clientKey = DEFAULT_KEY_FIELD.getName();

  /**
   * Sets the string value of field 3.
   */
  public void setUserName(String userName) {
    // Only the reference changes, because strings have no presence slot; passing null is how field
    // 3 is cleared and then left out of write and writeJson.
    this.userName = userName;
  }

  /**
   * Sets presence of long field 24.
   */
  public void setLastSeenAtPresent(boolean present) {
    // Index 5 belongs to lastSeenAt (field 24); setLastSeenAt calls this with true, and calling it
    // with false leaves the stored long as it was.
    presenceFlags[5] = present;
  }

  /**
   * Sets the string value of field 15.
   */
  public void setCompany(String company) {
    // Stored as given; any non-null string counts as present, because hasCompany tests only for
    // null.
    this.company = company;
  }

  /**
   * Checks if string field 14 is present.
   */
  public boolean hasTitle() {
    // Presence of a string field means exactly non-null; isEqualTo relies on this check, so two
    // profiles that both lack a title compare equal on field 14.
    return title != null;
  }

  /**
   * Sets the string value of field 29.
   */
  public void setTag(String tag) {
    // Only the reference is stored; write places field 29 after verified and before level, keeping
    // id order.
    this.tag = tag;
  }

  /**
   * Sets presence of boolean field 28.
   */
  public void setVerifiedPresent(boolean present) {
    // Index 9 belongs to verified (field 28), the only boolean; the twelve slots follow ascending
    // id among the numeric fields.
    presenceFlags[9] = present;
  }

  /**
   * Sets the string value of field 9.
   */
  public void setCountry(String country) {
    // Replaces any value read earlier; null clears field 9 from both writers.
    this.country = country;
  }

  /**
   * Checks if string field 5 is present.
   */
  public boolean hasLocale() {
    // Used by isEqualTo; write and writeJson test locale against null directly, which gives the
    // same answer.
    return locale != null;
  }

  /**
   * Sets the int value of field 30.
   */
  public void setLevel(int level) {
    this.level = level;
    // Storing first and flagging second keeps presenceFlags[10] true whenever level came through
    // this setter, the same pairing read() uses for field 30.
    setLevelPresent(true);
  }

  /**
   * Sets presence of long field 20.
   */
  public void setLastLoginAtPresent(boolean present) {
    // Index 3 belongs to lastLoginAt (field 20), the fourth numeric field by id.
    presenceFlags[3] = present;
  }

  /**
   * Sets the string value of field 5.
   */
  public void setLocale(String locale) {
    // Null clears field 5; hasLocale then returns false and neither writer emits it.
    this.locale = locale;
  }

  /**
   * Checks if string field 15 is present.
   */
  public boolean hasCompany() {
    return company != null;
  }

  /**
   * Sets the string value of field 19.
   */
  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  /**
   * Checks if string field 8 is present.
   */
  public boolean hasEmail() {
    return email != null;
  }

  /**
   * Sets the int value of field 31.
   */
  public void setPriority(int priority) {
    this.priority = priority;
    // Slot 11 is the last of the twelve presence slots because priority has the highest id, 31.
    setPriorityPresent(true);
  }

  /**
   * Checks if string field 13 is present.
   */
  public boolean hasZipCode() {
    return zipCode != null;
  }

  /**
   * Checks if string field 19 is present.
   */
  public boolean hasAvatarUrl() {
    return avatarUrl != null;
  }

  /**
   * Sets the string value of field 16.
   */
  public void setDepartment(String department) {
    this.department = department;
  }

  /**
   * Sets the boolean value of field 28.
   */
  public void setVerified(boolean verified) {
    this.verified = verified;
    // Setting false still marks the field present, so the flag records that a value was assigned,
    // not that the value is true.
    setVerifiedPresent(true);
  }

  /**
   * Sets the string value of field 17.
   */
  public void setWebsite(String website) {
    this.website = website;
  }

  /**
   * Checks if string field 22 is present.
   */
  public boolean hasSignature() {
    return signature != null;
  }

  /**
   * Sets the string value of field 12.
   */
  public void setPhone(String phone) {
    this.phone = phone;
  }

  /**
   * Sets presence of long field 23.
   */
  public void setRegisteredAtPresent(boolean present) {
    // Index 4 belongs to registeredAt (field 23).
    presenceFlags[4] = present;
  }

  /**
   * Checks if string field 10 is present.
   */
  public boolean hasCity() {
    return city != null;
  }

  /**
   * Checks if string field 1 is present.
   */
  public boolean hasSessionId() {
    return sessionId != null;
  }

  /**
   * Sets presence of int field 4.
   */
  public void setAttemptCountPresent(boolean present) {
    // Index 0 belongs to attemptCount, the lowest-numbered primitive field (id 4).
    presenceFlags[0] = present;
  }

  /**
   * Checks if string field 16 is present.
   */
  public boolean hasDepartment() {
    return department != null;
  }

  /**
   * Sets the string value of field 8.
   */
  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * Sets the int value of field 4.
   */
  public void setAttemptCount(int attemptCount) {
    this.attemptCount = attemptCount;
    // After setAttemptCount(0) the value equals the default, but presenceFlags[0] becomes true,
    // and that flag is the only sign that a value was set.
    setAttemptCountPresent(true);
  }

  /**
   * Sets the string value of field 1.
   */
  public void setSessionId(String sessionId) {
    // Null clears field 1; isEqualTo then treats it as absent.
    this.sessionId = sessionId;
  }

  /**
   * Sets the long value of field 7.
   */
  public void setUpdatedAt(long updatedAt) {
    this.updatedAt = updatedAt;
    // Marks slot 2 through setUpdatedAtPresent, so the flag and the value change together.
    setUpdatedAtPresent(true);
  }

  /**
   * Checks if string field 3 is present.
   */
  public boolean hasUserName() {
    return userName != null;
  }

  /**
   * Checks if string field 21 is present.
   */
  public boolean hasNickname() {
    return nickname != null;
  }

  /**
   * Sets the string value of field 22.
   */
  public void setSignature(String signature) {
    this.signature = signature;
  }

  /**
   * Checks if string field 11 is present.
   */
  public boolean hasAddress() {
    return address != null;
  }

  /**
   * Sets presence of long field 7.
   */
  public void setUpdatedAtPresent(boolean present) {
    // Index 2 belongs to updatedAt (field 7).
    presenceFlags[2] = present;
  }

  /**
   * Sets presence of long field 6.
   */
  public void setCreatedAtPresent(boolean present) {
    // Index 1 belongs to createdAt (field 6).
    presenceFlags[1] = present;
  }

  /**
   * Sets the long value of field 24.
   */
  public void setLastSeenAt(long lastSeenAt) {
    this.lastSeenAt = lastSeenAt;
    // Marks slot 5; this is the setter that setLastSeenAtPresent pairs with.
    setLastSeenAtPresent(true);
  }

  /**
   * Checks if string field 18 is present.
   */
  public boolean hasBio() {
    return bio != null;
  }

  /**
   * Checks if string field 17 is present.
   */
  public boolean hasWebsite() {
    return website != null;
  }

  /**
   * Sets presence of int field 30.
   */
  public void setLevelPresent(boolean present) {
    // Index 10 belongs to level (field 30); index 11 follows for priority.
    presenceFlags[10] = present;
  }

  /**
   * Checks if string field 29 is present.
   */
  public boolean hasTag() {
    return tag != null;
  }

  /**
   * Sets the string value of field 13.
   */
  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }

  /**
   * Sets the string value of field 18.
   */
  public void setBio(String bio) {
    this.bio = bio;
  }

  /**
   * Sets the long value of field 23.
   */
  public void setRegisteredAt(long registeredAt) {
    this.registeredAt = registeredAt;
    // Marks slot 4 so a stored registeredAt of 0 can be told apart from one never set.
    setRegisteredAtPresent(true);
  }

  /**
   * Sets the string value of field 2.
   */
  public void setClientKey(String clientKey) {
    // Overwrites the starting value taken from DEFAULT_KEY_FIELD; passing null makes hasClientKey
    // false and drops field 2 from both writers.
    this.clientKey = clientKey;
  }

  /**
   * Checks if string field 9 is present.
   */
  public boolean hasCountry() {
    return country != null;
  }

  /**
   * Sets the string value of field 11.
   */
  public void setAddress(String address) {
    this.address = address;
  }

  /**
   * Sets presence of long field 26.
   */
  public void setBalancePresent(boolean present) {
    // Index 7 belongs to balance (field 26).
    presenceFlags[7] = present;
  }

  /**
   * Sets the string value of field 14.
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Checks if string field 12 is present.
   */
  public boolean hasPhone() {
    return phone != null;
  }

  /**
   * Checks if string field 2 is present.
   */
  public boolean hasClientKey() {
    // For a fresh instance this is true only if the name of DEFAULT_KEY_FIELD is non-null, since
    // clientKey starts from it.
    return clientKey != null;
  }

  /**
   * Sets the long value of field 20.
   */
  public void setLastLoginAt(long lastLoginAt) {
    this.lastLoginAt = lastLoginAt;
    // Marks slot 3 in the same step as the value.
    setLastLoginAtPresent(true);
  }

  /**
   * Sets presence of int field 31.
   */
  public void setPriorityPresent(boolean present) {
    // Index 11, the last slot of the 12-element array; any index of 12 or more would throw
    // ArrayIndexOutOfBoundsException.
    presenceFlags[11] = present;
  }

  /**
   * Sets presence of long field 25.
   */
  public void setExpiresAtPresent(boolean present) {
    // Index 6 belongs to expiresAt (field 25).
    presenceFlags[6] = present;
  }

  /**
   * Sets presence of long field 27.
   */
  public void setLastSyncAtPresent(boolean present) {
    // Index 8 belongs to lastSyncAt (field 27).
    presenceFlags[8] = present;
  }

  /**
   * Validates that this message is correctly populated.
   */
  public void validate() {
  }

  /**
   * Writes this message's fields into a JSON object.
   */
  @Override
  public void writeJson(JSONObject object) throws ProtocolException {
    // Called before the try block, so anything it throws propagates as it is, not wrapped by the
    // catch below.
    validate();

    // Any exception from put, such as a JSONException, is rethrown as ProtocolException; keys
    // already put before the failure stay in the object.
    try {
      // Strings are put only when non-null, so an absent string field produces no key at all
      // rather than a JSON null.
      if (sessionId != null) {
        String tempSessionId = sessionId;
        object.put(SESSION_ID_FIELD.getName(), tempSessionId);
      }

      if (clientKey != null) {
        String tempClientKey = clientKey;
        object.put(CLIENT_KEY_FIELD.getName(), tempClientKey);
      }

      if (userName != null) {
        String tempUserName = userName;
        object.put(USER_NAME_FIELD.getName(), tempUserName);
      }

      // Numeric fields go out unconditionally and the presence flag is not checked, so a profile
      // that never set attemptCount still writes 0 under this key.
      Integer tempAttemptCount = attemptCount;
      object.put(ATTEMPT_COUNT_FIELD.getName(), tempAttemptCount);

      if (locale != null) {
        String tempLocale = locale;
        object.put(LOCALE_FIELD.getName(), tempLocale);
      }

      // createdAt is written even when presenceFlags[1] is false, in the same way as every long
      // below.
      Long tempCreatedAt = createdAt;
      object.put(CREATED_AT_FIELD.getName(), tempCreatedAt);

      Long tempUpdatedAt = updatedAt;
      object.put(UPDATED_AT_FIELD.getName(), tempUpdatedAt);

      if (email != null) {
        String tempEmail = email;
        object.put(EMAIL_FIELD.getName(), tempEmail);
      }

      if (country != null) {
        String tempCountry = country;
        object.put(COUNTRY_FIELD.getName(), tempCountry);
      }

      if (city != null) {
        String tempCity = city;
        object.put(CITY_FIELD.getName(), tempCity);
      }

      if (address != null) {
        String tempAddress = address;
        object.put(ADDRESS_FIELD.getName(), tempAddress);
      }

      if (phone != null) {
        String tempPhone = phone;
        object.put(PHONE_FIELD.getName(), tempPhone);
      }

      if (zipCode != null) {
        String tempZipCode = zipCode;
        object.put(ZIP_CODE_FIELD.getName(), tempZipCode);
      }

      if (title != null) {
        String tempTitle = title;
        object.put(TITLE_FIELD.getName(), tempTitle);
      }

      if (company != null) {
        String tempCompany = company;
        object.put(COMPANY_FIELD.getName(), tempCompany);
      }

      if (department != null) {
        String tempDepartment = department;
        object.put(DEPARTMENT_FIELD.getName(), tempDepartment);
      }

      if (website != null) {
        String tempWebsite = website;
        object.put(WEBSITE_FIELD.getName(), tempWebsite);
      }

      if (bio != null) {
        String tempBio = bio;
        object.put(BIO_FIELD.getName(), tempBio);
      }

      if (avatarUrl != null) {
        String tempAvatarUrl = avatarUrl;
        object.put(AVATAR_URL_FIELD.getName(), tempAvatarUrl);
      }

      // lastLoginAt is emitted even when it is 0 and was never set.
      Long tempLastLoginAt = lastLoginAt;
      object.put(LAST_LOGIN_AT_FIELD.getName(), tempLastLoginAt);

      if (nickname != null) {
        String tempNickname = nickname;
        object.put(NICKNAME_FIELD.getName(), tempNickname);
      }

      if (signature != null) {
        String tempSignature = signature;
        object.put(SIGNATURE_FIELD.getName(), tempSignature);
      }

      Long tempRegisteredAt = registeredAt;
      object.put(REGISTERED_AT_FIELD.getName(), tempRegisteredAt);

      Long tempLastSeenAt = lastSeenAt;
      object.put(LAST_SEEN_AT_FIELD.getName(), tempLastSeenAt);

      Long tempExpiresAt = expiresAt;
      object.put(EXPIRES_AT_FIELD.getName(), tempExpiresAt);

      Long tempBalance = balance;
      object.put(BALANCE_FIELD.getName(), tempBalance);

      Long tempLastSyncAt = lastSyncAt;
      object.put(LAST_SYNC_AT_FIELD.getName(), tempLastSyncAt);

      // verified always produces a key, holding true or false.
      Boolean tempVerified = verified;
      object.put(VERIFIED_FIELD.getName(), tempVerified);

      if (tag != null) {
        String tempTag = tag;
        object.put(TAG_FIELD.getName(), tempTag);
      }

      // level and priority close the object as ints; JSONObject lookups are by key, so the order
      // of these puts does not matter to readJson.
      Integer tempLevel = level;
      object.put(LEVEL_FIELD.getName(), tempLevel);

      Integer tempPriority = priority;
      object.put(PRIORITY_FIELD.getName(), tempPriority);

    } catch (Exception e) {
      // The cause is kept, so the original failure from put stays visible to the caller.
      throw new ProtocolException(e);
    }
  }

  /**
   * Writes this message to a Protocol.
   */
  @Override
  public void write(Protocol protocol) throws ProtocolException {
    // Runs before writeStructBegin, so anything it throws leaves the protocol without a
    // half-started struct.
    validate();

    // Each field then follows as a writeFieldBegin, value and writeFieldEnd triple in ascending id
    // order, and the whole struct ends with writeFieldStop and writeStructEnd.
    protocol.writeStructBegin(STRUCT_DESCRIPTOR);

    // Null strings are skipped entirely, so the reader sees no field 1 and keeps its own
    // sessionId.
    if (sessionId != null) {
      protocol.writeFieldBegin(SESSION_ID_FIELD);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();
    }

    // A fresh instance writes field 2 only if the starting value of clientKey, the name of
    // DEFAULT_KEY_FIELD, is non-null.
    if (clientKey != null) {
      protocol.writeFieldBegin(CLIENT_KEY_FIELD);
      protocol.writeString(clientKey);
      protocol.writeFieldEnd();
    }

    if (userName != null) {
      protocol.writeFieldBegin(USER_NAME_FIELD);
      protocol.writeString(userName);
      protocol.writeFieldEnd();
    }

    // Numeric fields have no null test and ignore presence flags, so field 4 is always in the
    // stream; the reader then sets presenceFlags[0] on its side even if this side never set the
    // value.
    protocol.writeFieldBegin(ATTEMPT_COUNT_FIELD);
    protocol.writeInt(attemptCount);
    protocol.writeFieldEnd();

    if (locale != null) {
      protocol.writeFieldBegin(LOCALE_FIELD);
      protocol.writeString(locale);
      protocol.writeFieldEnd();
    }

    // Fields 6 and 7 follow the same unconditional pattern with writeLong.
    protocol.writeFieldBegin(CREATED_AT_FIELD);
    protocol.writeLong(createdAt);
    protocol.writeFieldEnd();

    protocol.writeFieldBegin(UPDATED_AT_FIELD);
    protocol.writeLong(updatedAt);
    protocol.writeFieldEnd();

    if (email != null) {
      protocol.writeFieldBegin(EMAIL_FIELD);
      protocol.writeString(email);
      protocol.writeFieldEnd();
    }

    if (country != null) {
      protocol.writeFieldBegin(COUNTRY_FIELD);
      protocol.writeString(country);
      protocol.writeFieldEnd();
    }

    if (city != null) {
      protocol.writeFieldBegin(CITY_FIELD);
      protocol.writeString(city);
      protocol.writeFieldEnd();
    }

    if (address != null) {
      protocol.writeFieldBegin(ADDRESS_FIELD);
      protocol.writeString(address);
      protocol.writeFieldEnd();
    }

    if (phone != null) {
      protocol.writeFieldBegin(PHONE_FIELD);
      protocol.writeString(phone);
      protocol.writeFieldEnd();
    }

    if (zipCode != null) {
      protocol.writeFieldBegin(ZIP_CODE_FIELD);
      protocol.writeString(zipCode);
      protocol.writeFieldEnd();
    }

    if (title != null) {
      protocol.writeFieldBegin(TITLE_FIELD);
      protocol.writeString(title);
      protocol.writeFieldEnd();
    }

    if (company != null) {
      protocol.writeFieldBegin(COMPANY_FIELD);
      protocol.writeString(company);
      protocol.writeFieldEnd();
    }

    if (department != null) {
      protocol.writeFieldBegin(DEPARTMENT_FIELD);
      protocol.writeString(department);
      protocol.writeFieldEnd();
    }

    if (website != null) {
      protocol.writeFieldBegin(WEBSITE_FIELD);
      protocol.writeString(website);
      protocol.writeFieldEnd();
    }

    if (bio != null) {
      protocol.writeFieldBegin(BIO_FIELD);
      protocol.writeString(bio);
      protocol.writeFieldEnd();
    }

    if (avatarUrl != null) {
      protocol.writeFieldBegin(AVATAR_URL_FIELD);
      protocol.writeString(avatarUrl);
      protocol.writeFieldEnd();
    }

    // Field 20 sits between the string fields 19 and 21, so the stream keeps ascending id order.
    protocol.writeFieldBegin(LAST_LOGIN_AT_FIELD);
    protocol.writeLong(lastLoginAt);
    protocol.writeFieldEnd();

    if (nickname != null) {
      protocol.writeFieldBegin(NICKNAME_FIELD);
      protocol.writeString(nickname);
      protocol.writeFieldEnd();
    }

    if (signature != null) {
      protocol.writeFieldBegin(SIGNATURE_FIELD);
      protocol.writeString(signature);
      protocol.writeFieldEnd();
    }

    protocol.writeFieldBegin(REGISTERED_AT_FIELD);
    protocol.writeLong(registeredAt);
    protocol.writeFieldEnd();

    protocol.writeFieldBegin(LAST_SEEN_AT_FIELD);
    protocol.writeLong(lastSeenAt);
    protocol.writeFieldEnd();

    protocol.writeFieldBegin(EXPIRES_AT_FIELD);
    protocol.writeLong(expiresAt);
    protocol.writeFieldEnd();

    protocol.writeFieldBegin(BALANCE_FIELD);
    protocol.writeLong(balance);
    protocol.writeFieldEnd();

    protocol.writeFieldBegin(LAST_SYNC_AT_FIELD);
    protocol.writeLong(lastSyncAt);
    protocol.writeFieldEnd();

    // The only boolean, field 28, uses writeBool and is always written.
    protocol.writeFieldBegin(VERIFIED_FIELD);
    protocol.writeBool(verified);
    protocol.writeFieldEnd();

    if (tag != null) {
      protocol.writeFieldBegin(TAG_FIELD);
      protocol.writeString(tag);
      protocol.writeFieldEnd();
    }

    protocol.writeFieldBegin(LEVEL_FIELD);
    protocol.writeInt(level);
    protocol.writeFieldEnd();

    protocol.writeFieldBegin(PRIORITY_FIELD);
    protocol.writeInt(priority);
    protocol.writeFieldEnd();

    // read() has no exit from its field loop other than a descriptor of type 0, so this marker
    // must come before writeStructEnd.
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  /**
   * Sets the string value of field 10.
   */
  public void setCity(String city) {
    // Null clears field 10 from both writers.
    this.city = city;
  }

  /**
   * Reads this message from a Protocol.
   */
  @Override
  public void read(Protocol protocol) throws ProtocolException {
    // Fields are not reset first: anything absent from the stream keeps its current value, so
    // reading into a used instance merges the two.
    protocol.readStructBegin();

    // Runs until a type 0 descriptor; fields may arrive in any order, and each one is dispatched
    // by its id.
    for (;;) {
      FieldDescriptor descriptor = protocol.readFieldBegin();
      // Type 0 ends the struct; breaking here also skips readFieldEnd, because no field was
      // opened.
      if (descriptor.type == 0) {
        break;
      }

      // Each case checks the type code before reading; a mismatched type is skipped, not coerced,
      // so the stream stays aligned and the field keeps its old value.
      switch (descriptor.id) {
        case 1: {
          // Id 1 with type 11 is read as a string; id 1 with type 8 goes to ProtocolUtil.skip, and
          // sessionId stays unchanged.
          if (descriptor.type == 11) {
            String tempSessionId = protocol.readString();
            // A later occurrence of the same id overwrites this value, so when ids repeat the last
            // one wins.
            sessionId = tempSessionId;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 2: {
          if (descriptor.type == 11) {
            String tempClientKey = protocol.readString();
            clientKey = tempClientKey;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 3: {
          if (descriptor.type == 11) {
            String tempUserName = protocol.readString();
            userName = tempUserName;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 4: {
          // Type 8 is the int code in this switch; when it matches, the presence flag is set as
          // well, which the string cases do not need.
          if (descriptor.type == 8) {
            int tempAttemptCount = protocol.readInt();
            attemptCount = tempAttemptCount;
            // Sets presenceFlags[0] so that a decoded 0 can be told apart from a 0 that was never
            // set.
            setAttemptCountPresent(true);
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 5: {
          if (descriptor.type == 11) {
            String tempLocale = protocol.readString();
            locale = tempLocale;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 6: {
          // Type 10 marks a long; a field 6 sent with type 8 is skipped, and createdAt keeps its
          // old value.
          if (descriptor.type == 10) {
            long tempCreatedAt = protocol.readLong();
            createdAt = tempCreatedAt;
            setCreatedAtPresent(true);
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 7: {
          if (descriptor.type == 10) {
            long tempUpdatedAt = protocol.readLong();
            updatedAt = tempUpdatedAt;
            setUpdatedAtPresent(true);
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 8: {
          if (descriptor.type == 11) {
            String tempEmail = protocol.readString();
            email = tempEmail;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 9: {
          if (descriptor.type == 11) {
            String tempCountry = protocol.readString();
            country = tempCountry;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 10: {
          if (descriptor.type == 11) {
            String tempCity = protocol.readString();
            city = tempCity;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 11: {
          if (descriptor.type == 11) {
            String tempAddress = protocol.readString();
            address = tempAddress;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 12: {
          if (descriptor.type == 11) {
            String tempPhone = protocol.readString();
            phone = tempPhone;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 13: {
          if (descriptor.type == 11) {
            String tempZipCode = protocol.readString();
            zipCode = tempZipCode;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 14: {
          if (descriptor.type == 11) {
            String tempTitle = protocol.readString();
            title = tempTitle;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 15: {
          if (descriptor.type == 11) {
            String tempCompany = protocol.readString();
            company = tempCompany;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 16: {
          if (descriptor.type == 11) {
            String tempDepartment = protocol.readString();
            department = tempDepartment;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 17: {
          if (descriptor.type == 11) {
            String tempWebsite = protocol.readString();
            website = tempWebsite;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 18: {
          if (descriptor.type == 11) {
            String tempBio = protocol.readString();
            bio = tempBio;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 19: {
          if (descriptor.type == 11) {
            String tempAvatarUrl = protocol.readString();
            avatarUrl = tempAvatarUrl;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 20: {
          if (descriptor.type == 10) {
            long tempLastLoginAt = protocol.readLong();
            lastLoginAt = tempLastLoginAt;
            setLastLoginAtPresent(true);
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 21: {
          if (descriptor.type == 11) {
            String tempNickname = protocol.readString();
            nickname = tempNickname;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 22: {
          if (descriptor.type == 11) {
            String tempSignature = protocol.readString();
            signature = tempSignature;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 23: {
          if (descriptor.type == 10) {
            long tempRegisteredAt = protocol.readLong();
            registeredAt = tempRegisteredAt;
            setRegisteredAtPresent(true);
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 24: {
          if (descriptor.type == 10) {
            long tempLastSeenAt = protocol.readLong();
            lastSeenAt = tempLastSeenAt;
            setLastSeenAtPresent(true);
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 25: {
          if (descriptor.type == 10) {
            long tempExpiresAt = protocol.readLong();
            expiresAt = tempExpiresAt;
            setExpiresAtPresent(true);
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 26: {
          if (descriptor.type == 10) {
            long tempBalance = protocol.readLong();
            balance = tempBalance;
            setBalancePresent(true);
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 27: {
          if (descriptor.type == 10) {
            long tempLastSyncAt = protocol.readLong();
            lastSyncAt = tempLastSyncAt;
            setLastSyncAtPresent(true);
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 28: {
          // Only type 2 is accepted for the boolean field.
          if (descriptor.type == 2) {
            boolean tempVerified = protocol.readBool();
            verified = tempVerified;
            setVerifiedPresent(true);
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 29: {
          if (descriptor.type == 11) {
            String tempTag = protocol.readString();
            tag = tempTag;
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 30: {
          if (descriptor.type == 8) {
            int tempLevel = protocol.readInt();
            level = tempLevel;
            setLevelPresent(true);
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        case 31: {
          if (descriptor.type == 8) {
            int tempPriority = protocol.readInt();
            priority = tempPriority;
            setPriorityPresent(true);
          } else {
            ProtocolUtil.skip(protocol, descriptor.type);
          }
          break;
        }

        // Ids outside 1 to 31 are skipped according to their type, so the next readFieldBegin
        // starts at a field boundary.
        default: {
          ProtocolUtil.skip(protocol, descriptor.type);
          break;
        }
      }

      // Closes every field that got past the type 0 check, including skipped ones.
      protocol.readFieldEnd();
    }

    protocol.readStructEnd();
    // Runs only after the end marker has been consumed, so it sees the fully decoded profile.
    validate();
  }

  /**
   * Checks whether two UserProfile instances are equal.
   */
  @Override
  public boolean equals(Object object) {
    // instanceof is false for null as well, so the cast runs only on a UserProfile or a subclass
    // instance and cannot throw ClassCastException.
    return object != null && object instanceof UserProfile &&
            isEqualTo((UserProfile) object);
  }

  /**
   * Sets the long value of field 6.
   */
  public void setCreatedAt(long createdAt) {
    this.createdAt = createdAt;
    // Marks slot 1 together with the value.
    setCreatedAtPresent(true);
  }

  /**
   * Reads this message's fields from a JSON object.
   */
  @Override
  public void readJson(JSONObject object) throws ProtocolException {
    // Called before the try block, so anything it throws is not wrapped; it sees the profile as it
    // was before this read.
    validate();

    // Only keys that the object contains are applied; every other field keeps its current value,
    // and presence flags are never cleared here.
    try {
      // has() guards each lookup, so a missing key leaves the field untouched instead of taking
      // the default from optString.
      if (object.has(SESSION_ID_FIELD.getName())) {
        // optString turns a non-string value into text, so a number stored under this key becomes
        // its string form.
        String tempSessionId = object.optString(SESSION_ID_FIELD.getName());
        sessionId = tempSessionId;
      }

      if (object.has(CLIENT_KEY_FIELD.getName())) {
        String tempClientKey = object.optString(CLIENT_KEY_FIELD.getName());
        clientKey = tempClientKey;
      }

      if (object.has(USER_NAME_FIELD.getName())) {
        String tempUserName = object.optString(USER_NAME_FIELD.getName());
        userName = tempUserName;
      }

      if (object.has(ATTEMPT_COUNT_FIELD.getName())) {
        // optInt returns 0 when the value cannot be converted, yet presenceFlags[0] is still set;
        // a value of "abc" under this key gives attemptCount 0 marked present.
        int tempAttemptCount = object.optInt(ATTEMPT_COUNT_FIELD.getName());
        attemptCount = tempAttemptCount;
        setAttemptCountPresent(true);
      }

      if (object.has(LOCALE_FIELD.getName())) {
        String tempLocale = object.optString(LOCALE_FIELD.getName());
        locale = tempLocale;
      }

      if (object.has(CREATED_AT_FIELD.getName())) {
        // optLong follows the same rule: a value it cannot convert becomes 0 with the flag set.
        long tempCreatedAt = object.optLong(CREATED_AT_FIELD.getName());
        createdAt = tempCreatedAt;
        setCreatedAtPresent(true);
      }

      if (object.has(UPDATED_AT_FIELD.getName())) {
        long tempUpdatedAt = object.optLong(UPDATED_AT_FIELD.getName());
        updatedAt = tempUpdatedAt;
        setUpdatedAtPresent(true);
      }

      if (object.has(EMAIL_FIELD.getName())) {
        String tempEmail = object.optString(EMAIL_FIELD.getName());
        email = tempEmail;
      }

      if (object.has(COUNTRY_FIELD.getName())) {
        String tempCountry = object.optString(COUNTRY_FIELD.getName());
        country = tempCountry;
      }

      if (object.has(CITY_FIELD.getName())) {
        String tempCity = object.optString(CITY_FIELD.getName());
        city = tempCity;
      }

      if (object.has(ADDRESS_FIELD.getName())) {
        String tempAddress = object.optString(ADDRESS_FIELD.getName());
        address = tempAddress;
      }

      if (object.has(PHONE_FIELD.getName())) {
        String tempPhone = object.optString(PHONE_FIELD.getName());
        phone = tempPhone;
      }

      if (object.has(ZIP_CODE_FIELD.getName())) {
        String tempZipCode = object.optString(ZIP_CODE_FIELD.getName());
        zipCode = tempZipCode;
      }

      if (object.has(TITLE_FIELD.getName())) {
        String tempTitle = object.optString(TITLE_FIELD.getName());
        title = tempTitle;
      }

      if (object.has(COMPANY_FIELD.getName())) {
        String tempCompany = object.optString(COMPANY_FIELD.getName());
        company = tempCompany;
      }

      if (object.has(DEPARTMENT_FIELD.getName())) {
        String tempDepartment = object.optString(DEPARTMENT_FIELD.getName());
        department = tempDepartment;
      }

      if (object.has(WEBSITE_FIELD.getName())) {
        String tempWebsite = object.optString(WEBSITE_FIELD.getName());
        website = tempWebsite;
      }

      if (object.has(BIO_FIELD.getName())) {
        String tempBio = object.optString(BIO_FIELD.getName());
        bio = tempBio;
      }

      if (object.has(AVATAR_URL_FIELD.getName())) {
        String tempAvatarUrl = object.optString(AVATAR_URL_FIELD.getName());
        avatarUrl = tempAvatarUrl;
      }

      if (object.has(LAST_LOGIN_AT_FIELD.getName())) {
        long tempLastLoginAt = object.optLong(LAST_LOGIN_AT_FIELD.getName());
        lastLoginAt = tempLastLoginAt;
        setLastLoginAtPresent(true);
      }

      if (object.has(NICKNAME_FIELD.getName())) {
        String tempNickname = object.optString(NICKNAME_FIELD.getName());
        nickname = tempNickname;
      }

      if (object.has(SIGNATURE_FIELD.getName())) {
        String tempSignature = object.optString(SIGNATURE_FIELD.getName());
        signature = tempSignature;
      }

      if (object.has(REGISTERED_AT_FIELD.getName())) {
        long tempRegisteredAt = object.optLong(REGISTERED_AT_FIELD.getName());
        registeredAt = tempRegisteredAt;
        setRegisteredAtPresent(true);
      }

      if (object.has(LAST_SEEN_AT_FIELD.getName())) {
        long tempLastSeenAt = object.optLong(LAST_SEEN_AT_FIELD.getName());
        lastSeenAt = tempLastSeenAt;
        setLastSeenAtPresent(true);
      }

      if (object.has(EXPIRES_AT_FIELD.getName())) {
        long tempExpiresAt = object.optLong(EXPIRES_AT_FIELD.getName());
        expiresAt = tempExpiresAt;
        setExpiresAtPresent(true);
      }

      if (object.has(BALANCE_FIELD.getName())) {
        long tempBalance = object.optLong(BALANCE_FIELD.getName());
        balance = tempBalance;
        setBalancePresent(true);
      }

      if (object.has(LAST_SYNC_AT_FIELD.getName())) {
        long tempLastSyncAt = object.optLong(LAST_SYNC_AT_FIELD.getName());
        lastSyncAt = tempLastSyncAt;
        setLastSyncAtPresent(true);
      }

      if (object.has(VERIFIED_FIELD.getName())) {
        // optBoolean accepts a boolean or the strings true and false in any case, and returns
        // false for anything else while the flag is still set.
        boolean tempVerified = object.optBoolean(VERIFIED_FIELD.getName());
        verified = tempVerified;
        setVerifiedPresent(true);
      }

      if (object.has(TAG_FIELD.getName())) {
        String tempTag = object.optString(TAG_FIELD.getName());
        tag = tempTag;
      }

      if (object.has(LEVEL_FIELD.getName())) {
        // level comes through optInt like attemptCount, with the same fallback to 0.
        int tempLevel = object.optInt(LEVEL_FIELD.getName());
        level = tempLevel;
        setLevelPresent(true);
      }

      if (object.has(PRIORITY_FIELD.getName())) {
        int tempPriority = object.optInt(PRIORITY_FIELD.getName());
        priority = tempPriority;
        setPriorityPresent(true);
      }

    } catch (Exception e) {
      // Keeps the cause; fields assigned before the failure stay assigned, so the profile can be
      // left partly updated.
      throw new ProtocolException(e);
    }
  }

  /**
   * Checks structural equality between two UserProfiles.
   */
  public boolean isEqualTo(UserProfile other) {
    // A null argument gives false rather than an error.
    if (other == null) {
      return false;
    }

    // String fields match when both are absent, or when both are present and equal by
    // String.equals; one present and one absent returns false, as with null against "a".
    boolean thisHasSessionId = hasSessionId();
    boolean otherHasSessionId = other.hasSessionId();
    // The empty branch is the case where both are absent, and it falls through to the next field.
    if (!thisHasSessionId && !otherHasSessionId) {
    } else if (thisHasSessionId && otherHasSessionId && sessionId.equals(other.sessionId)) {
    } else {
      return false;
    }

    boolean thisHasClientKey = hasClientKey();
    boolean otherHasClientKey = other.hasClientKey();
    if (!thisHasClientKey && !otherHasClientKey) {
    } else if (thisHasClientKey && otherHasClientKey && clientKey.equals(other.clientKey)) {
    } else {
      return false;
    }

    boolean thisHasUserName = hasUserName();
    boolean otherHasUserName = other.hasUserName();
    if (!thisHasUserName && !otherHasUserName) {
    } else if (thisHasUserName && otherHasUserName && userName.equals(other.userName)) {
    } else {
      return false;
    }

    // Primitives compare by value only and presence flags are not consulted, so a profile that set
    // attemptCount to 0 equals one that never set it.
    if (attemptCount != other.attemptCount) {
      return false;
    }

    boolean thisHasLocale = hasLocale();
    boolean otherHasLocale = other.hasLocale();
    if (!thisHasLocale && !otherHasLocale) {
    } else if (thisHasLocale && otherHasLocale && locale.equals(other.locale)) {
    } else {
      return false;
    }

    // createdAt, like every long below, compares with != on the raw value.
    if (createdAt != other.createdAt) {
      return false;
    }

    if (updatedAt != other.updatedAt) {
      return false;
    }

    boolean thisHasEmail = hasEmail();
    boolean otherHasEmail = other.hasEmail();
    if (!thisHasEmail && !otherHasEmail) {
    } else if (thisHasEmail && otherHasEmail && email.equals(other.email)) {
    } else {
      return false;
    }

    boolean thisHasCountry = hasCountry();
    boolean otherHasCountry = other.hasCountry();
    if (!thisHasCountry && !otherHasCountry) {
    } else if (thisHasCountry && otherHasCountry && country.equals(other.country)) {
    } else {
      return false;
    }

    boolean thisHasCity = hasCity();
    boolean otherHasCity = other.hasCity();
    if (!thisHasCity && !otherHasCity) {
    } else if (thisHasCity && otherHasCity && city.equals(other.city)) {
    } else {
      return false;
    }

    boolean thisHasAddress = hasAddress();
    boolean otherHasAddress = other.hasAddress();
    if (!thisHasAddress && !otherHasAddress) {
    } else if (thisHasAddress && otherHasAddress && address.equals(other.address)) {
    } else {
      return false;
    }

    boolean thisHasPhone = hasPhone();
    boolean otherHasPhone = other.hasPhone();
    if (!thisHasPhone && !otherHasPhone) {
    } else if (thisHasPhone && otherHasPhone && phone.equals(other.phone)) {
    } else {
      return false;
    }

    boolean thisHasZipCode = hasZipCode();
    boolean otherHasZipCode = other.hasZipCode();
    if (!thisHasZipCode && !otherHasZipCode) {
    } else if (thisHasZipCode && otherHasZipCode && zipCode.equals(other.zipCode)) {
    } else {
      return false;
    }

    boolean thisHasTitle = hasTitle();
    boolean otherHasTitle = other.hasTitle();
    if (!thisHasTitle && !otherHasTitle) {
    } else if (thisHasTitle && otherHasTitle && title.equals(other.title)) {
    } else {
      return false;
    }

    boolean thisHasCompany = hasCompany();
    boolean otherHasCompany = other.hasCompany();
    if (!thisHasCompany && !otherHasCompany) {
    } else if (thisHasCompany && otherHasCompany && company.equals(other.company)) {
    } else {
      return false;
    }

    boolean thisHasDepartment = hasDepartment();
    boolean otherHasDepartment = other.hasDepartment();
    if (!thisHasDepartment && !otherHasDepartment) {
    } else if (thisHasDepartment && otherHasDepartment && department.equals(other.department)) {
    } else {
      return false;
    }

    boolean thisHasWebsite = hasWebsite();
    boolean otherHasWebsite = other.hasWebsite();
    if (!thisHasWebsite && !otherHasWebsite) {
    } else if (thisHasWebsite && otherHasWebsite && website.equals(other.website)) {
    } else {
      return false;
    }

    boolean thisHasBio = hasBio();
    boolean otherHasBio = other.hasBio();
    if (!thisHasBio && !otherHasBio) {
    } else if (thisHasBio && otherHasBio && bio.equals(other.bio)) {
    } else {
      return false;
    }

    boolean thisHasAvatarUrl = hasAvatarUrl();
    boolean otherHasAvatarUrl = other.hasAvatarUrl();
    if (!thisHasAvatarUrl && !otherHasAvatarUrl) {
    } else if (thisHasAvatarUrl && otherHasAvatarUrl && avatarUrl.equals(other.avatarUrl)) {
    } else {
      return false;
    }

    if (lastLoginAt != other.lastLoginAt) {
      return false;
    }

    boolean thisHasNickname = hasNickname();
    boolean otherHasNickname = other.hasNickname();
    if (!thisHasNickname && !otherHasNickname) {
    } else if (thisHasNickname && otherHasNickname && nickname.equals(other.nickname)) {
    } else {
      return false;
    }

    boolean thisHasSignature = hasSignature();
    boolean otherHasSignature = other.hasSignature();
    if (!thisHasSignature && !otherHasSignature) {
    } else if (thisHasSignature && otherHasSignature && signature.equals(other.signature)) {
    } else {
      return false;
    }

    if (registeredAt != other.registeredAt) {
      return false;
    }

    if (lastSeenAt != other.lastSeenAt) {
      return false;
    }

    if (expiresAt != other.expiresAt) {
      return false;
    }

    if (balance != other.balance) {
      return false;
    }

    if (lastSyncAt != other.lastSyncAt) {
      return false;
    }

    // verified compares by value alone; the flag in slot 9 plays no part.
    if (verified != other.verified) {
      return false;
    }

    boolean thisHasTag = hasTag();
    boolean otherHasTag = other.hasTag();
    if (!thisHasTag && !otherHasTag) {
    } else if (thisHasTag && otherHasTag && tag.equals(other.tag)) {
    } else {
      return false;
    }

    if (level != other.level) {
      return false;
    }

    if (priority != other.priority) {
      return false;
    }

    // Reached only when all 31 fields matched; the order of the checks affects only how early a
    // mismatch returns.
    return true;
  }

  /**
   * A constant is consistent with equals, since any two profiles that isEqualTo accepts hash the
   * same whatever fields they hold.
   */
  @Override
  public int hashCode() {
    return 0;
  }
}
