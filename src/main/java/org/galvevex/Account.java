/*
 * Holds a record of ints, booleans, strings, a Vector of Settings2 entries and a TextStickerData
 * profile, and converts it to and from two forms: JSON through toJson and fromJson, and a
 * field-tagged stream through writeTo and readFrom on a Protocol. Both writers emit every
 * primitive field each time and each reference field only when it is non-null, in field-id order 1
 * to 22. The boolean array flagSet records which primitive fields were assigned, whether by a
 * setter or by either reader; string and object fields instead count as present when non-null.
 * equals delegates to matches, which compares content field by field.
 */
package org.galvevex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ProtoMessage through toJson, fromJson, writeTo and readFrom; the other methods are
 * accessors, flag markers and the content comparison used by equals.
 */
public class Account
implements ProtoMessage
{

	/**
	 * Primitive setters store the value and also mark its flagSet slot, so assigning a value equal
	 * to the Java default, such as false here, still counts as assigned.
	 */
	public void setEnabled(boolean value)
	{
		this.enabled = value;
		markEnabledSet(true);
	}

	/**
	 * Each mark method writes the one flagSet slot chosen by its IDX_ constant; passing false
	 * clears the mark but leaves the field value as it was.
	 */
	public void markCodeSet(boolean value)
	{
		this.flagSet[Account.IDX_CODE] = value;
	}

	public void setRevision(int value)
	{
		this.revision = value;
		markRevisionSet(true);
	}

	public void markFlaggedSet(boolean value)
	{
		this.flagSet[Account.IDX_FLAGGED] = value;
	}

	public void markRankSet(boolean value)
	{
		this.flagSet[Account.IDX_RANK] = value;
	}

	public void markLevelSet(boolean value)
	{
		this.flagSet[Account.IDX_LEVEL] = value;
	}

	public void markScoreSet(boolean value)
	{
		this.flagSet[Account.IDX_SCORE] = value;
	}

	public void markActiveSet(boolean value)
	{
		this.flagSet[Account.IDX_ACTIVE] = value;
	}

	public void markEnabledSet(boolean value)
	{
		this.flagSet[Account.IDX_ENABLED] = value;
	}

	public void markOffsetSet(boolean value)
	{
		this.flagSet[Account.IDX_OFFSET] = value;
	}

	public void markCountSet(boolean value)
	{
		this.flagSet[Account.IDX_COUNT] = value;
	}

	public void markPrioritySet(boolean value)
	{
		this.flagSet[Account.IDX_PRIORITY] = value;
	}

	public void setOffset(int value)
	{
		this.offset = value;
		markOffsetSet(true);
	}

	public void setCode(int value)
	{
		this.code = value;
		markCodeSet(true);
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}

	/**
	 * String and object fields have no flagSet slot; their has methods report presence as
	 * non-null, which is the same test the writers and matches use.
	 */
	public boolean hasEmail()
	{
		return this.email != null;
	}

	public String getNickname()
	{
		return this.nickname;
	}

	public void markVersionSet(boolean value)
	{
		this.flagSet[Account.IDX_VERSION] = value;
	}

	public void markRevisionSet(boolean value)
	{
		this.flagSet[Account.IDX_REVISION] = value;
	}

	public boolean hasRegion()
	{
		return this.region != null;
	}

	public boolean isActive()
	{
		return this.active;
	}


	public int getVersion()
	{
		return this.version;
	}

	/**
	 * Returns the stored Vector itself, so changes the caller makes to it show up in later writes
	 * and comparisons.
	 */
	public Vector getEntries()
	{
		return this.entries;
	}


	public String getTitle()
	{
		return this.title;
	}

	public boolean hasEntries()
	{
		return this.entries != null;
	}

	public boolean hasNickname()
	{
		return this.nickname != null;
	}

	/**
	 * Unlike the primitive setters this marks no flag; passing null makes the field absent from
	 * both writers.
	 */
	public void setNickname(String value)
	{
		this.nickname = value;
	}

	/**
	 * Serialize into JSON format
	 * 
	 * @throws ProtocolException - wraps any failure while writing the properties
	 */
	@Override
	public void toJson(JSONObject $jsonObj)
	throws ProtocolException
	{
		// Validate object data
		validate();

		// Write properties
		try {
			// code and flagged are written unconditionally, so an Account whose fields were never
			// assigned still produces them with the values 0 and false.
			$jsonObj.put(Account.codeField.getName(), code);
			$jsonObj.put(Account.flaggedField.getName(), flagged);
			// Null strings are left out rather than written as JSON null, so reading the result
			// back with fromJson leaves those fields of the target untouched.
			if (this.title!=null) { $jsonObj.put(Account.titleField.getName(), title); }
			if (this.nickname!=null) { $jsonObj.put(Account.nicknameField.getName(), nickname); }
			if (this.entries!=null) {
				// Each Settings2 element becomes its own JSONObject, appended in Vector order; an
				// element of any other class fails the cast, and the ClassCastException reaches
				// the caller as a ProtocolException through the catch below.
				JSONArray jsonEArray = new JSONArray();
				for (Enumeration e=this.entries.elements(); e.hasMoreElements(); ) {
					JSONObject jsonObj = new JSONObject();
					((Settings2)e.nextElement()).toJson(jsonObj);
					jsonEArray.put(jsonObj);
				}
				$jsonObj.put(Account.entriesField.getName(), jsonEArray);
			} 
			$jsonObj.put(Account.verifiedField.getName(), verified);
			$jsonObj.put(Account.activeField.getName(), active);
			$jsonObj.put(Account.levelField.getName(), level);
			if (this.email!=null) { $jsonObj.put(Account.emailField.getName(), email); }
			$jsonObj.put(Account.scoreField.getName(), score);
			$jsonObj.put(Account.rankField.getName(), rank);
			if (this.phone!=null) { $jsonObj.put(Account.phoneField.getName(), phone); }
			$jsonObj.put(Account.priorityField.getName(), priority);
			if (this.city!=null) { $jsonObj.put(Account.cityField.getName(), city); }
			if (this.region!=null) { $jsonObj.put(Account.regionField.getName(), region); }
			if (this.zipCode!=null) { $jsonObj.put(Account.zipCodeField.getName(), zipCode); }
			$jsonObj.put(Account.countField.getName(), count);
			$jsonObj.put(Account.enabledField.getName(), enabled);
			// The profile is nested as a JSON object filled by TextStickerData.writeToJson.
			if (this.profile!=null) {
				JSONObject jsonObj = new JSONObject();
				this.profile.writeToJson(jsonObj);
				$jsonObj.put(Account.profileField.getName(), jsonObj);
			}
			$jsonObj.put(Account.offsetField.getName(), offset);
			$jsonObj.put(Account.revisionField.getName(), revision);
			// version is always written; a fresh Account carries 2 here because the constructor
			// sets it.
			$jsonObj.put(Account.versionField.getName(), version);
		} catch(Exception ex) { throw new ProtocolException(ex); }
	}

	/**
	 * The body is empty, so the calls from the serializers and from readFrom accept any state.
	 */
	public void validate()
	{
	}

	public int getLevel()
	{
		return this.level;
	}

	public boolean hasCity()
	{
		return this.city != null;
	}

	public int getCode()
	{
		return this.code;
	}

	public void setTitle(String value)
	{
		this.title = value;
	}

	/**
	 * Stores the caller's Vector as it is; every serializer later casts each element to Settings2.
	 */
	public void setEntries(Vector value)
	{
		this.entries = value;
	}

	/**
	 * Deserialize an object from JSON format 
	 * 
	 * @throws ProtocolException - wraps any failure while reading the properties
	 */
	@Override
	public void fromJson(JSONObject $jsonObj)
	throws ProtocolException
	{
		// Validate object data
		validate();

		// Read properties
		try {
			// Each key is applied only when present, so absent keys keep what this object already
			// held rather than resetting to defaults; reading an empty JSON object changes
			// nothing. optInt yields 0 for a value it cannot convert, yet the flag is still
			// marked.
			if ($jsonObj.has(Account.codeField.getName())) {
				this.code = $jsonObj.optInt(Account.codeField.getName());
				markCodeSet(true);
			}
			if ($jsonObj.has(Account.flaggedField.getName())) {
				this.flagged = $jsonObj.optBoolean(Account.flaggedField.getName());
				markFlaggedSet(true);
			}
			if ($jsonObj.has(Account.titleField.getName())) {
				this.title = $jsonObj.optString(Account.titleField.getName());
			}
			if ($jsonObj.has(Account.nicknameField.getName())) {
				this.nickname = $jsonObj.optString(Account.nicknameField.getName());
			}
			if ($jsonObj.has(Account.entriesField.getName())) {
				// optJSONArray returns null when the value is not an array, and the length call
				// then throws, which the catch rethrows as ProtocolException; an empty array
				// yields an empty Vector rather than null.
				JSONArray jsonArr = $jsonObj.optJSONArray(Account.entriesField.getName());
				this.entries = new Vector(jsonArr.length());
				for (int ii=0; ii<jsonArr.length(); ii++) {
					Settings2 entry = new Settings2();
					// Each array element is read into a new Settings2 and appended, keeping array
					// order.
					entry.fromJson(jsonArr.optJSONObject(ii));
					this.entries.addElement(entry);
				}
			}
			if ($jsonObj.has(Account.verifiedField.getName())) {
				this.verified = $jsonObj.optBoolean(Account.verifiedField.getName());
				markVerifiedSet(true);
			}
			if ($jsonObj.has(Account.activeField.getName())) {
				this.active = $jsonObj.optBoolean(Account.activeField.getName());
				markActiveSet(true);
			}
			if ($jsonObj.has(Account.levelField.getName())) {
				this.level = $jsonObj.optInt(Account.levelField.getName());
				markLevelSet(true);
			}
			// String keys assign the field without touching flagSet, matching the string setters.
			if ($jsonObj.has(Account.emailField.getName())) {
				this.email = $jsonObj.optString(Account.emailField.getName());
			}
			if ($jsonObj.has(Account.scoreField.getName())) {
				this.score = $jsonObj.optInt(Account.scoreField.getName());
				markScoreSet(true);
			}
			if ($jsonObj.has(Account.rankField.getName())) {
				this.rank = $jsonObj.optInt(Account.rankField.getName());
				markRankSet(true);
			}
			if ($jsonObj.has(Account.phoneField.getName())) {
				this.phone = $jsonObj.optString(Account.phoneField.getName());
			}
			if ($jsonObj.has(Account.priorityField.getName())) {
				this.priority = $jsonObj.optInt(Account.priorityField.getName());
				markPrioritySet(true);
			}
			if ($jsonObj.has(Account.cityField.getName())) {
				this.city = $jsonObj.optString(Account.cityField.getName());
			}
			if ($jsonObj.has(Account.regionField.getName())) {
				this.region = $jsonObj.optString(Account.regionField.getName());
			}
			if ($jsonObj.has(Account.zipCodeField.getName())) {
				this.zipCode = $jsonObj.optString(Account.zipCodeField.getName());
			}
			if ($jsonObj.has(Account.countField.getName())) {
				this.count = $jsonObj.optInt(Account.countField.getName());
				markCountSet(true);
			}
			if ($jsonObj.has(Account.enabledField.getName())) {
				this.enabled = $jsonObj.optBoolean(Account.enabledField.getName());
				markEnabledSet(true);
			}
			// A present profile key always replaces profile with a new TextStickerData filled from
			// the nested object.
			if ($jsonObj.has(Account.profileField.getName())) {
				this.profile = new TextStickerData();
				this.profile.readFromJson($jsonObj.optJSONObject(Account.profileField.getName()));
			}
			if ($jsonObj.has(Account.offsetField.getName())) {
				this.offset = $jsonObj.optInt(Account.offsetField.getName());
				markOffsetSet(true);
			}
			if ($jsonObj.has(Account.revisionField.getName())) {
				this.revision = $jsonObj.optInt(Account.revisionField.getName());
				markRevisionSet(true);
			}
			// A version key here overrides the default of 2 set by the constructor.
			if ($jsonObj.has(Account.versionField.getName())) {
				this.version = $jsonObj.optInt(Account.versionField.getName());
				markVersionSet(true);
			}
		} catch(Exception ex) { throw new ProtocolException(ex); }
	}

	public void setProfile(TextStickerData value)
	{
		this.profile = value;
	}

	/**
	 * Writes the fields in id order 1 to 22, each framed by writeFieldBegin and writeFieldEnd,
	 * then closes with writeFieldStop and writeStructEnd; reference fields that are null are left
	 * out entirely, while primitive fields always appear.
	 */
	@Override
	public void writeTo(Protocol $p) throws ProtocolException
	{
		// Validate object data
		validate();

		// Start writing the object
		$p.writeStructBegin(emptyStruct);

		// Write property [ code ]
		$p.writeFieldBegin(Account.codeField);
		$p.writeI32(code);
		$p.writeFieldEnd();

		// Write property [ flagged ]
		$p.writeFieldBegin(Account.flaggedField);
		$p.writeBool(flagged);
		$p.writeFieldEnd();

		// Write property [ title ]
		if (this.title!=null) {
			$p.writeFieldBegin(Account.titleField);
			$p.writeString(this.title);
			$p.writeFieldEnd();
		}

		// Write property [ nickname ]
		if (this.nickname!=null) {
			$p.writeFieldBegin(Account.nicknameField);
			$p.writeString(this.nickname);
			$p.writeFieldEnd();
		}

		// Write property [ entries ]
		if (this.entries!=null) {
			$p.writeFieldBegin(Account.entriesField);
			// The list header carries element type 12, the same type byte profileField declares
			// for a nested struct, and the element count, which readFrom uses as the number of
			// elements to read back.
			ListHeader l_entries = new ListHeader((byte) 12, this.entries.size());
			$p.writeListBegin(l_entries);
			// Each element writes itself through Settings2.write; readFrom reads it back with
			// Settings2.read, so the two must stay in step.
			for (Enumeration l_eEntries=this.entries.elements(); l_eEntries.hasMoreElements(); ) {
				((Settings2)l_eEntries.nextElement()).write($p);
			}
			$p.writeListEnd();
			$p.writeFieldEnd();
		}

		// Write property [ verified ]
		$p.writeFieldBegin(Account.verifiedField);
		$p.writeBool(verified);
		$p.writeFieldEnd();

		// Write property [ active ]
		$p.writeFieldBegin(Account.activeField);
		$p.writeBool(active);
		$p.writeFieldEnd();

		// Write property [ level ]
		$p.writeFieldBegin(Account.levelField);
		$p.writeI32(level);
		$p.writeFieldEnd();

		// Write property [ email ]
		if (this.email!=null) {
			$p.writeFieldBegin(Account.emailField);
			$p.writeString(this.email);
			$p.writeFieldEnd();
		}

		// Write property [ score ]
		$p.writeFieldBegin(Account.scoreField);
		$p.writeI32(score);
		$p.writeFieldEnd();

		// Write property [ rank ]
		$p.writeFieldBegin(Account.rankField);
		$p.writeI32(rank);
		$p.writeFieldEnd();

		// Write property [ phone ]
		if (this.phone!=null) {
			$p.writeFieldBegin(Account.phoneField);
			$p.writeString(this.phone);
			$p.writeFieldEnd();
		}

		// Write property [ priority ]
		$p.writeFieldBegin(Account.priorityField);
		$p.writeI32(priority);
		$p.writeFieldEnd();

		// Write property [ city ]
		if (this.city!=null) {
			$p.writeFieldBegin(Account.cityField);
			$p.writeString(this.city);
			$p.writeFieldEnd();
		}

		// Write property [ region ]
		if (this.region!=null) {
			$p.writeFieldBegin(Account.regionField);
			$p.writeString(this.region);
			$p.writeFieldEnd();
		}

		// Write property [ zipCode ]
		if (this.zipCode!=null) {
			$p.writeFieldBegin(Account.zipCodeField);
			$p.writeString(this.zipCode);
			$p.writeFieldEnd();
		}

		// Write property [ count ]
		$p.writeFieldBegin(Account.countField);
		$p.writeI32(count);
		$p.writeFieldEnd();

		// Write property [ enabled ]
		$p.writeFieldBegin(Account.enabledField);
		$p.writeBool(enabled);
		$p.writeFieldEnd();

		// Write property [ profile ]
		if (this.profile!=null) {
			$p.writeFieldBegin(Account.profileField);
			// The profile writes itself through writeToStream; readFrom reads it back with
			// readFromStream.
			this.profile.writeToStream($p);
			$p.writeFieldEnd();
		}

		// Write property [ offset ]
		$p.writeFieldBegin(Account.offsetField);
		$p.writeI32(offset);
		$p.writeFieldEnd();

		// Write property [ revision ]
		$p.writeFieldBegin(Account.revisionField);
		$p.writeI32(revision);
		$p.writeFieldEnd();

		// Write property [ version ]
		$p.writeFieldBegin(Account.versionField);
		$p.writeI32(version);
		$p.writeFieldEnd();
		// The stop marker follows the last field, version, and ends the field list before the
		// struct is closed.
		$p.writeFieldStop();
		$p.writeStructEnd();
	}

	public void setFlagged(boolean value)
	{
		this.flagged = value;
		markFlaggedSet(true);
	}

	public boolean isFlagged()
	{
		return this.flagged;
	}


	public boolean hasPhone()
	{
		return this.phone != null;
	}

	public int getOffset()
	{
		return this.offset;
	}

	public boolean hasZipCode()
	{
		return this.zipCode != null;
	}

	public int getRevision()
	{
		return this.revision;
	}

	public void setVersion(int value)
	{
		this.version = value;
		markVersionSet(true);
	}

	/**
	 * verified has a flag slot, IDX_VERIFIED, which in this class is set only here and by the two
	 * readers.
	 */
	public void markVerifiedSet(boolean value)
	{
		this.flagSet[Account.IDX_VERIFIED] = value;
	}

	public boolean hasTitle()
	{
		return this.title != null;
	}

	public boolean hasProfile()
	{
		return this.profile != null;
	}

	public TextStickerData getProfile()
	{
		return this.profile;
	}

	/**
	 * Reads field headers until one arrives with type 0. Each id from 1 to 22 is assigned only
	 * when its type byte matches the one the writer uses; for example id 1 must arrive as type 8
	 * to reach readI32. Any other type goes to ProtocolUtil.skip instead, leaving that field and
	 * its flag unchanged, and fields missing from the stream keep their prior values.
	 */
	@Override
	public void readFrom(Protocol $p) throws ProtocolException
	{
		$p.readStructBegin();
		for ( ; ; ) {
			FieldDescriptor $field = $p.readFieldBegin();
			// Type 0 ends the loop before readFieldEnd, so no field-end is read for the stop
			// marker.
			if ($field.type == 0) { break; }
			switch($field.id) {
			case 1: {
				if ($field.type == 8) {
					// start reading field [ code ]
					this.code = $p.readI32();
					markCodeSet(true);
					// end reading field [ code ]
				} else {
					// With a mismatched type the value is passed to skip with its actual type, so
					// code is neither assigned nor marked.
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 2: {
				if ($field.type == 2) {
					// start reading field [ flagged ]
					this.flagged = $p.readBool();
					markFlaggedSet(true);
					// end reading field [ flagged ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 3: {
				if ($field.type == 11) {
					// start reading field [ title ]
					this.title = $p.readString();
					// end reading field [ title ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 4: {
				if ($field.type == 11) {
					// start reading field [ nickname ]
					this.nickname = $p.readString();
					// end reading field [ nickname ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 5: {
				if ($field.type == 15) {
					// start reading field [ entries ]
					ListHeader l_entries = $p.readListBegin();
					this.entries = new Vector();
					for (int ii=0; ii<l_entries.size; ii++) {
						Settings2 element = new Settings2();
						element.read($p);
						this.entries.addElement(element);
					}
					$p.readListEnd();
					// end reading field [ entries ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 6: {
				if ($field.type == 2) {
					// start reading field [ verified ]
					this.verified = $p.readBool();
					markVerifiedSet(true);
					// end reading field [ verified ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 7: {
				if ($field.type == 2) {
					// start reading field [ active ]
					this.active = $p.readBool();
					markActiveSet(true);
					// end reading field [ active ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 8: {
				if ($field.type == 8) {
					// start reading field [ level ]
					this.level = $p.readI32();
					markLevelSet(true);
					// end reading field [ level ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 9: {
				if ($field.type == 11) {
					// start reading field [ email ]
					this.email = $p.readString();
					// end reading field [ email ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 10: {
				if ($field.type == 8) {
					// start reading field [ score ]
					this.score = $p.readI32();
					markScoreSet(true);
					// end reading field [ score ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 11: {
				if ($field.type == 8) {
					// start reading field [ rank ]
					this.rank = $p.readI32();
					markRankSet(true);
					// end reading field [ rank ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 12: {
				if ($field.type == 11) {
					// start reading field [ phone ]
					this.phone = $p.readString();
					// end reading field [ phone ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 13: {
				if ($field.type == 8) {
					// start reading field [ priority ]
					this.priority = $p.readI32();
					markPrioritySet(true);
					// end reading field [ priority ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 14: {
				if ($field.type == 11) {
					// start reading field [ city ]
					this.city = $p.readString();
					// end reading field [ city ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 15: {
				if ($field.type == 11) {
					// start reading field [ region ]
					this.region = $p.readString();
					// end reading field [ region ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 16: {
				if ($field.type == 11) {
					// start reading field [ zipCode ]
					this.zipCode = $p.readString();
					// end reading field [ zipCode ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 17: {
				if ($field.type == 8) {
					// start reading field [ count ]
					this.count = $p.readI32();
					markCountSet(true);
					// end reading field [ count ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 18: {
				if ($field.type == 2) {
					// start reading field [ enabled ]
					this.enabled = $p.readBool();
					markEnabledSet(true);
					// end reading field [ enabled ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 19: {
				if ($field.type == 12) {
					// start reading field [ profile ]
					this.profile = new TextStickerData();
					this.profile.readFromStream($p);
					// end reading field [ profile ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 20: {
				if ($field.type == 8) {
					// start reading field [ offset ]
					this.offset = $p.readI32();
					markOffsetSet(true);
					// end reading field [ offset ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 21: {
				if ($field.type == 8) {
					// start reading field [ revision ]
					this.revision = $p.readI32();
					markRevisionSet(true);
					// end reading field [ revision ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 22: {
				if ($field.type == 8) {
					// start reading field [ version ]
					this.version = $p.readI32();
					markVersionSet(true);
					// end reading field [ version ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			// Ids outside 1 to 22 are passed to skip with their type rather than rejected.
			default: {
				ProtocolUtil.skip($p, $field.type);
				break;
			}
			}
			// readFieldEnd follows every handled or skipped field, pairing with the readFieldBegin
			// at the top of the loop.
			$p.readFieldEnd();
		}
		$p.readStructEnd();
		// validate runs only after the whole struct is read, so it sees the final state.
		validate();
	}

	/**
	 * Returns a constant, which keeps the rule that equal objects have equal hash codes; every
	 * Account therefore has the same hash code.
	 */
	@Override
	public int hashCode()
	{
		return 0;
	}


	/**
	 * Compares content field by field: primitives with ==, strings and entries with equals when
	 * both sides are non-null, and profile with isContentEqual; a null on both sides counts as
	 * equal. flagSet is not compared, so an Account whose score was set to 0 matches a fresh one.
	 * A null argument gives false.
	 */
	public boolean matches(Account a)
	{
		if (a!=null) {
			// code and flagged are checked first; when either differs, the block below is skipped
			// and false is returned.
			boolean r = this.code == a.code &&
						this.flagged == a.flagged;

			if (r) {
				boolean ht0 = this.hasTitle();
				boolean aht0 = a.hasTitle();
				// Presence must agree before values are compared: a null title on one side and an
				// empty string on the other gives false.
				r &= ((!ht0) && (!aht0)) || (ht0 && aht0 && this.title.equals(a.title));
				boolean hnickname1 = this.hasNickname();
				boolean ahnickname1 = a.hasNickname();
				r &= ((!hnickname1) && (!ahnickname1)) || (hnickname1 && ahnickname1 && this.nickname.equals(a.nickname));
				boolean hentries2 = this.hasEntries();
				boolean ahentries2 = a.hasEntries();
				// Vector.equals compares sizes and then elements pairwise in order, using the
				// elements' own equals.
				r &= ((!hentries2) && (!ahentries2)) || (hentries2 && ahentries2 && this.entries.equals(a.entries));
				r &= this.verified == a.verified;
				r &= this.active == a.active;
				r &= this.level == a.level;
				boolean hemail4 = this.hasEmail();
				boolean ahemail4 = a.hasEmail();
				r &= ((!hemail4) && (!ahemail4)) || (hemail4 && ahemail4 && this.email.equals(a.email));
				r &= this.score == a.score;
				r &= this.rank == a.rank;
				boolean hphone6 = this.hasPhone();
				boolean ahphone6 = a.hasPhone();
				r &= ((!hphone6) && (!ahphone6)) || (hphone6 && ahphone6 && this.phone.equals(a.phone));
				r &= this.priority == a.priority;
				boolean hcity8 = this.hasCity();
				boolean ahcity8 = a.hasCity();
				r &= ((!hcity8) && (!ahcity8)) || (hcity8 && ahcity8 && this.city.equals(a.city));
				boolean hregion9 = this.hasRegion();
				boolean ahregion9 = a.hasRegion();
				r &= ((!hregion9) && (!ahregion9)) || (hregion9 && ahregion9 && this.region.equals(a.region));
				boolean hzipCode10 = this.hasZipCode();
				boolean ahzipCode10 = a.hasZipCode();
				r &= ((!hzipCode10) && (!ahzipCode10)) || (hzipCode10 && ahzipCode10 && this.zipCode.equals(a.zipCode));
				r &= this.count == a.count;
				r &= this.enabled == a.enabled;
				boolean hprofile12 = this.hasProfile();
				boolean ahprofile12 = a.hasProfile();
				// profile is compared with isContentEqual rather than equals.
				r &= ((!hprofile12) && (!ahprofile12)) || (hprofile12 && ahprofile12 && this.profile.isContentEqual(a.profile));
				r &= this.offset == a.offset;
				r &= this.revision == a.revision;
				r &= this.version == a.version;
			}
			return r;
		}
		return false;
	}



	@Override
	public boolean equals(Object o) {
		// Returns false for null or for any object that is not an Account; otherwise the result
		// comes from matches.
		return o==null||!(o instanceof Account)?false:matches((Account)o);
	}

	/**
	 * Allocates one flag per IDX_ slot, all false, and sets version to 2 without marking
	 * IDX_VERSION, so the default is not recorded as assigned even though both writers still emit
	 * it.
	 */
	public Account()
	{
		this.flagSet = new boolean[Account.IDX_LAST]; 
		this.version = 2;
	}

	/**
	 * The single struct name handed to writeStructBegin, reused by every writeTo call.
	 */
	private static final StructName emptyStruct = new StructName("");

	// Fields
	private String nickname;
	/**
	 * Elements must be Settings2; every serializer casts them to that class.
	 */
	private java.util.Vector entries;
	private boolean verified;
	private boolean active;
	private int level;
	private String email;
	private int score;
	private int rank;
	private String phone;
	private int priority;
	private String city;
	private String region;
	private String zipCode;
	private int count;
	private boolean enabled;
	private TextStickerData profile;
	private int offset;
	private int revision;
	private int code;
	private boolean flagged;
	private String title;
	/**
	 * Starts at 2 from the constructor rather than 0.
	 */
	private int version;

	/**
	 * One slot per primitive field, indexed by the IDX_ constants; reference fields rely on null
	 * instead.
	 */
	private boolean[] flagSet;

	// Indexes into flagSet, one per primitive field
	private static final int IDX_VERSION = 12;
	private static final int IDX_REVISION = 11;
	private static final int IDX_OFFSET = 10;
	private static final int IDX_FLAGGED = 1;
	private static final int IDX_ENABLED = 9;
	private static final int IDX_VERIFIED = 2;
	private static final int IDX_SCORE = 5;
	private static final int IDX_CODE = 0;
	private static final int IDX_RANK = 6;
	private static final int IDX_PRIORITY = 7;
	private static final int IDX_COUNT = 8;
	private static final int IDX_ACTIVE = 3;
	private static final int IDX_LEVEL = 4;
	/**
	 * Length of flagSet, one past the highest index 12; any new index must stay below it, or its
	 * mark method throws ArrayIndexOutOfBoundsException.
	 */
	private static final int IDX_LAST = 13;

	// Field code
	public static final FieldDescriptor codeField = new FieldDescriptor("CC90FD19999253A6E168C2570EA8EFE4", (byte) 8, (short) 1, CipherKeys.getInstance());

	// Field flagged
	public static final FieldDescriptor flaggedField = new FieldDescriptor("1C048DA924192785D856CCA52D4E40AA", (byte) 2, (short) 2, CipherKeys.getInstance());

	// Field title
	public static final FieldDescriptor titleField = new FieldDescriptor("C9BA035BDCD315B63617DDF5AAF9434F", (byte) 11, (short) 3, CipherKeys.getInstance());

	// Field nickname
	public static final FieldDescriptor nicknameField = new FieldDescriptor("A4218E0CAD761D326B636DDE7F871175", (byte) 11, (short) 4, CipherKeys.getInstance());

	// Field entries
	public static final FieldDescriptor entriesField = new FieldDescriptor("C666F3A40CE2A13B6D1F133AB6F02D34", (byte) 15, (short) 5, CipherKeys.getInstance());

	// Field verified
	public static final FieldDescriptor verifiedField = new FieldDescriptor("1932FE2E83233B1973C7818FE792D750", (byte) 2, (short) 6, CipherKeys.getInstance());

	// Field active
	public static final FieldDescriptor activeField = new FieldDescriptor("40CBC7D3BA02765A6F4F842BD595C2A4", (byte) 2, (short) 7, CipherKeys.getInstance());

	// Field level
	public static final FieldDescriptor levelField = new FieldDescriptor("D547A36D8154908B33EB50CA49F8EB73", (byte) 8, (short) 8, CipherKeys.getInstance());

	// Field email
	public static final FieldDescriptor emailField = new FieldDescriptor("3455D9291DF2B61569BC8CCEFE4613D6", (byte) 11, (short) 9, CipherKeys.getInstance());

	// Field score
	public static final FieldDescriptor scoreField = new FieldDescriptor("AE4425B51D01967070809703A406212F", (byte) 8, (short) 10, CipherKeys.getInstance());

	// Field rank
	public static final FieldDescriptor rankField = new FieldDescriptor("365E30D39D8AC47FF276A91323A5C304", (byte) 8, (short) 11, CipherKeys.getInstance());

	// Field phone
	public static final FieldDescriptor phoneField = new FieldDescriptor("E58DEA5090DE0C1312DD85564527CA64", (byte) 11, (short) 12, CipherKeys.getInstance());

	// Field priority
	public static final FieldDescriptor priorityField = new FieldDescriptor("220864956CC5CCA678B67577FF1E447F", (byte) 8, (short) 13, CipherKeys.getInstance());

	// Field city
	public static final FieldDescriptor cityField = new FieldDescriptor("DB1BE9A9A0ADC7A8AF5304C07A3ED275", (byte) 11, (short) 14, CipherKeys.getInstance());

	// Field region
	public static final FieldDescriptor regionField = new FieldDescriptor("2C3BBCFDDE435C94AFF12B963A6B2E01", (byte) 11, (short) 15, CipherKeys.getInstance());

	// Field zipCode
	public static final FieldDescriptor zipCodeField = new FieldDescriptor("0059230890144DA60DE3EE21889C373E", (byte) 11, (short) 16, CipherKeys.getInstance());

	// Field count
	public static final FieldDescriptor countField = new FieldDescriptor("C44A62E2D17A931B55C43E3F3496305C", (byte) 8, (short) 17, CipherKeys.getInstance());

	// Field enabled
	public static final FieldDescriptor enabledField = new FieldDescriptor("56286411682037E3474282F73A835AFE", (byte) 2, (short) 18, CipherKeys.getInstance());

	// Field profile
	public static final FieldDescriptor profileField = new FieldDescriptor("6F5F19302F36BE8F5D5F9CBA4964BCA4", (byte) 12, (short) 19, CipherKeys.getInstance());

	// Field offset
	public static final FieldDescriptor offsetField = new FieldDescriptor("1F79F04F95CAD8A00653D7DE8488591D", (byte) 8, (short) 20, CipherKeys.getInstance());

	// Field revision
	public static final FieldDescriptor revisionField = new FieldDescriptor("3C42725AFAA082E8FCEFEB237E05015E", (byte) 8, (short) 21, CipherKeys.getInstance());

	// Field version
	public static final FieldDescriptor versionField = new FieldDescriptor("8B0978531259D7D9BA8AD1D429168E94CAA025625BCAAE66F6F3EC517EC7AAB3", (byte) 8, (short) 22, CipherKeys.getInstance());

}
