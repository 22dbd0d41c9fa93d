/*
 * Holds a map from string keys to GroupRecord values and serializes it as one field: a JSON object
 * of per-key JSON objects, or on the stream a map header with key type 11, value type 12 and the
 * entry count, followed by key/value pairs. The Hashtable is created lazily by addEntry or
 * replaced wholesale by readJson and readFrom; until then entries is null, size() reports 0 and no
 * entries field is written.
 */
package org.galvevex;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

public class ItemMap implements ProtoMessage {
	private static final StructName STRUCT_DESC = new StructName("");
	public static final FieldDescriptor ENTRIES_FIELD = new FieldDescriptor(
			"106A6BD5EE8126FC96EA81A35956C3DD", (byte) 13, (short) 1,
			CipherContext.getInstance());

	/**
	 * Raw Hashtable whose keys are cast to String and values to GroupRecord on every write;
	 * getEntries hands out this same table, so changes made through it show up in later writes.
	 */
	private Hashtable entries;

	public ItemMap() {}

	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof ItemMap) {
			return isSameAs((ItemMap) obj);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public boolean hasEntries() {
		return entries != null;
	}

	public Hashtable getEntries() {
		return entries;
	}

	@Override
	public void writeJson(JSONObject msg) throws ProtocolException {
		validate();
		try {
			if (entries != null) {
				JSONObject jentries = new JSONObject();
				// Hashtable enumeration order is unspecified, so key order in the output need not
				// follow insertion order.
				for (Enumeration e = entries.keys(); e.hasMoreElements();) {
					String k = (String) e.nextElement();
					GroupRecord v = (GroupRecord) entries.get(k);
					JSONObject jv = new JSONObject();
					// GroupRecord values are converted with toJson and fromJson, not writeJson and
					// readJson.
					v.toJson(jv);
					jentries.put(k, jv);
				}
				msg.put(ENTRIES_FIELD.getName(), jentries);
			}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	@Override
	public void writeTo(Protocol ostream) throws ProtocolException {
		validate();
		ostream.writeStructBegin(STRUCT_DESC);
		if (entries != null) {
			ostream.writeFieldBegin(ENTRIES_FIELD);
			// The header count is entries.size(), and the loop below writes one key string and one
			// nested GroupRecord per entry, so readFrom can read back exactly that many pairs.
			ostream.writeMapBegin(new MapHeader((byte) 11, (byte) 12, entries.size()));
			for (Enumeration e = entries.keys(); e.hasMoreElements();) {
				String k = (String) e.nextElement();
				ostream.writeString(k);
				GroupRecord v = (GroupRecord) entries.get(k);
				v.writeTo(ostream);
			}
			ostream.writeMapEnd();
			ostream.writeFieldEnd();
		}
		ostream.writeFieldStop();
		ostream.writeStructEnd();
	}

	public void validate() {
	}

	public int size() {
		return entries == null ? 0 : entries.size();
	}

	/**
	 * Hashtable rejects null keys and values with NullPointerException, and a repeated key
	 * replaces the earlier value.
	 */
	public void addEntry(String key, GroupRecord value) {
		if (entries == null) {
			entries = new Hashtable();
		}
		entries.put(key, value);
	}

	@Override
	public void readJson(JSONObject msg) throws ProtocolException {
		validate();
		try {
			if (msg.has(ENTRIES_FIELD.getName())) {
				JSONObject jentries = msg.optJSONObject(ENTRIES_FIELD.getName());
				// Capacity is twice the JSON key count, e.g. 5 keys start a table of 10 slots; a
				// value that is not an object makes optJSONObject return null, and the
				// NullPointerException from length() becomes a ProtocolException.
				entries = new Hashtable(jentries.length() * 2);
				Iterator it = jentries.keys();
				while (it.hasNext()) {
					String k = (String) it.next();
					GroupRecord v = new GroupRecord();
					v.fromJson(jentries.optJSONObject(k));
					entries.put(k, v);
				}
			}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	@Override
	public void readFrom(Protocol istream) throws ProtocolException {
		istream.readStructBegin();
		while (true) {
			FieldDescriptor field = istream.readFieldBegin();
			if (field.type == 0)
				break;
			switch (field.id) {
			case 1:
				if (field.type == 13) {
					// The key and value types in the map header are not checked; each of
					// h_entries.size pairs is read as a string then a GroupRecord, so a size of 3
					// consumes three keys and three nested structs.
					MapHeader h_entries = istream.readMapBegin();
					entries = new Hashtable();
					for (int i_entries = 0; i_entries < h_entries.size; i_entries++) {
						String k_entries = istream.readString();
						GroupRecord v_entries = new GroupRecord();
						v_entries.readFrom(istream);
						entries.put(k_entries, v_entries);
					}
					istream.readMapEnd();
				} else {
					ProtocolUtil.skip(istream, field.type);
				}
				break;

			default:
				ProtocolUtil.skip(istream, field.type);
			}
			istream.readFieldEnd();
		}
		istream.readStructEnd();
		validate();
	}

	public boolean isSameAs(ItemMap item) {
		if (item == null)
			return false;
		boolean aHasEntries = hasEntries();
		boolean bHasEntries = item.hasEntries();
		if (!(!aHasEntries && !bHasEntries)) {
			// Hashtable.equals compares key sets and each value's equals, so enumeration order has
			// no effect on the result.
			if (!(aHasEntries && bHasEntries && entries.equals(item.entries))) {
				return false;
			}
		}
		return true;
	}
}
