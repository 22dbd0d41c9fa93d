/*
 * Carries two optional lists of strings, items under id 1 and tags under id 2, and serializes them
 * as JSON arrays or as stream lists with element type 11 and a count header. No setters appear:
 * the Vectors are filled by readJson and readFrom, which each replace a list when its field is
 * present and leave it alone otherwise. A null list is omitted on write while an empty one becomes
 * an empty array or a zero-length list, so the two stay distinct through a round trip.
 */
package org.galvevex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class StringLists implements ProtoMessage {
	private static final StructName STRUCT_DESC = new StructName("");
	public static final FieldDescriptor ITEMS_FIELD = new FieldDescriptor(
			"0E38C403A1E7EFA927DAA4A0567A2EE0", (byte) 15, (short) 1,
			CipherContext.getInstance());
	public static final FieldDescriptor TAGS_FIELD = new FieldDescriptor(
			"5B067CEFD2B4512067940F9D8F33D87F", (byte) 15, (short) 2,
			CipherContext.getInstance());

	/**
	 * Raw Vectors whose elements are cast to String on every write; element order is kept in both
	 * directions.
	 */
	private Vector items;
	private Vector tags;

	public StringLists() {
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof StringLists) {
			return isSameAs((StringLists) obj);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public void validate() {
	}

	@Override
	public void writeJson(JSONObject msg) throws ProtocolException {
		validate();
		try {
			if (items != null) {
				JSONArray jitems = new JSONArray();
				for (Enumeration en = items.elements(); en.hasMoreElements();) {
					String encoded_items_en = (String) en.nextElement();
					jitems.put(encoded_items_en);
				}
				msg.put(ITEMS_FIELD.getName(), jitems);
			}
			if (tags != null) {
				JSONArray jtags = new JSONArray();
				for (Enumeration en = tags.elements(); en.hasMoreElements();) {
					String encoded_tags_en = (String) en.nextElement();
					jtags.put(encoded_tags_en);
				}
				msg.put(TAGS_FIELD.getName(), jtags);
			}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	@Override
	public void writeTo(Protocol ostream) throws ProtocolException {
		validate();
		ostream.writeStructBegin(STRUCT_DESC);
		if (items != null) {
			ostream.writeFieldBegin(ITEMS_FIELD);
			// The count comes from size() and the loop writes one string per element, so
			// readFrom's loop over h_items.size reads back exactly that many.
			ostream.writeListBegin(new ListHeader((byte) 11, items.size()));
			for (Enumeration en = items.elements(); en.hasMoreElements();) {
				String items_en = (String) en.nextElement();
				ostream.writeString(items_en);
			}
			ostream.writeListEnd();
			ostream.writeFieldEnd();
		}
		if (tags != null) {
			ostream.writeFieldBegin(TAGS_FIELD);
			ostream.writeListBegin(new ListHeader((byte) 11, tags.size()));
			for (Enumeration en = tags.elements(); en.hasMoreElements();) {
				String tags_en = (String) en.nextElement();
				ostream.writeString(tags_en);
			}
			ostream.writeListEnd();
			ostream.writeFieldEnd();
		}
		ostream.writeFieldStop();
		ostream.writeStructEnd();
	}

	public boolean hasTags() {
		return tags != null;
	}

	@Override
	public void readJson(JSONObject msg) throws ProtocolException {
		validate();
		try {
			if (msg.has(ITEMS_FIELD.getName())) {
				// A value that is not an array makes optJSONArray return null, and the
				// NullPointerException from length() becomes a ProtocolException.
				JSONArray jitems = msg.optJSONArray(ITEMS_FIELD.getName());
				// Capacity equals the array length so the loop fills without growing, e.g. a
				// 4-element array gives a Vector of capacity 4 holding 4 strings.
				items = new Vector(jitems.length());
				for (int i_jitems = 0; i_jitems < jitems.length(); i_jitems++) {
					String items_en = jitems.optString(i_jitems);
					items.addElement(items_en);
				}
			}
			if (msg.has(TAGS_FIELD.getName())) {
				JSONArray jtags = msg.optJSONArray(TAGS_FIELD.getName());
				tags = new Vector(jtags.length());
				for (int i_jtags = 0; i_jtags < jtags.length(); i_jtags++) {
					String tags_en = jtags.optString(i_jtags);
					tags.addElement(tags_en);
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
				if (field.type == 15) {
					// The element type in the list header is not checked; every element is read
					// with readString.
					ListHeader h_items = istream.readListBegin();
					items = new Vector();
					for (int i_items = 0; i_items < h_items.size; i_items++) {
						String items_en = istream.readString();
						items.addElement(items_en);
					}
					istream.readListEnd();
				} else {
					ProtocolUtil.skip(istream, field.type);
				}
				break;
			case 2:
				if (field.type == 15) {
					ListHeader h_tags = istream.readListBegin();
					tags = new Vector();
					for (int i_tags = 0; i_tags < h_tags.size; i_tags++) {
						String tags_en = istream.readString();
						tags.addElement(tags_en);
					}
					istream.readListEnd();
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

	public boolean hasItems() {
		return items != null;
	}

	public boolean isSameAs(StringLists item) {
		if (item == null)
			return false;
		boolean aHasItems = hasItems();
		boolean bHasItems = item.hasItems();
		if (!(!aHasItems && !bHasItems)) {
			// Vector.equals compares element by element in order, so the same strings in another
			// order differ, and null differs from empty because an empty Vector is non-null.
			if (!(aHasItems && bHasItems && items.equals(item.items))) {
				return false;
			}
		}
		boolean aHasTags = hasTags();
		boolean bHasTags = item.hasTags();
		if (!(!aHasTags && !bHasTags)) {
			if (!(aHasTags && bHasTags && tags.equals(item.tags))) {
				return false;
			}
		}
		return true;
	}
}
