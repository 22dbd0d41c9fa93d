/*
 * Holds two optional lists of TextStickerData, items and extras, and converts them to and from
 * JSON through toJson and fromJson and to and from a field-tagged Protocol stream through writeTo
 * and readFrom. A list that is null is left out on write and counts as absent; each reader
 * replaces a list only when its key or field id appears. There are no primitive fields, so no flag
 * array is kept, and equals compares the two lists by content.
 */
package org.galvevex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemGroup
implements ProtoMessage
{

	public boolean hasItems()
	{
		return this.items != null;
	}

	public void validate()
	{
	}

	@Override
	public boolean equals(Object o) {
		return o==null||!(o instanceof ItemGroup)?false:matches((ItemGroup)o);
	}

	public boolean hasExtras()
	{
		return this.extras != null;
	}

	/**
	 * Returns a constant, which stays consistent with equals; every ItemGroup therefore has the
	 * same hash code.
	 */
	@Override
	public int hashCode()
	{
		return 0;
	}


	public java.util.Vector getExtras()
	{
		return this.extras;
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
			// Writes items first, then extras, each element through writeToJson into its own
			// object; an element that is not a TextStickerData fails the cast, and the failure is
			// rethrown as ProtocolException.
			if (this.items!=null) {
				JSONArray jsonEArray = new JSONArray();
				for (Enumeration e=this.items.elements(); e.hasMoreElements(); ) {
					JSONObject jsonObj = new JSONObject();
					((TextStickerData)e.nextElement()).writeToJson(jsonObj);
					jsonEArray.put(jsonObj);
				}
				$jsonObj.put(ItemGroup.itemsField.getName(), jsonEArray);
			} 
			if (this.extras!=null) {
				JSONArray jsonEArray = new JSONArray();
				for (Enumeration e=this.extras.elements(); e.hasMoreElements(); ) {
					JSONObject jsonObj = new JSONObject();
					((TextStickerData)e.nextElement()).writeToJson(jsonObj);
					jsonEArray.put(jsonObj);
				}
				$jsonObj.put(ItemGroup.extrasField.getName(), jsonEArray);
			} 
		} catch(Exception ex) { throw new ProtocolException(ex); }
	}

	/**
	 * With both lists null this writes only the stop marker and struct end.
	 */
	@Override
	public void writeTo(Protocol $p) throws ProtocolException
	{
		// Validate object data
		validate();

		// Start writing the object
		$p.writeStructBegin(emptyStruct);

		// Write property [ items ]
		if (this.items!=null) {
			$p.writeFieldBegin(ItemGroup.itemsField);
			// Both list headers use element type 12 and the Vector size, which readFrom uses as
			// the number of TextStickerData elements to read.
			ListHeader l_items = new ListHeader((byte) 12, this.items.size());
			$p.writeListBegin(l_items);
			for (Enumeration l_eItems=this.items.elements(); l_eItems.hasMoreElements(); ) {
				((TextStickerData)l_eItems.nextElement()).writeToStream($p);
			}
			$p.writeListEnd();
			$p.writeFieldEnd();
		}

		// Write property [ extras ]
		if (this.extras!=null) {
			$p.writeFieldBegin(ItemGroup.extrasField);
			ListHeader l_extras = new ListHeader((byte) 12, this.extras.size());
			$p.writeListBegin(l_extras);
			for (Enumeration l_eExtras=this.extras.elements(); l_eExtras.hasMoreElements(); ) {
				((TextStickerData)l_eExtras.nextElement()).writeToStream($p);
			}
			$p.writeListEnd();
			$p.writeFieldEnd();
		}
		$p.writeFieldStop();
		$p.writeStructEnd();
	}

	public java.util.Vector getItems()
	{
		return this.items;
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
			// optJSONArray returns null for a non-array value, so the length call throws and the
			// catch turns that into ProtocolException; an empty array gives an empty Vector.
			if ($jsonObj.has(ItemGroup.itemsField.getName())) {
				JSONArray jsonArr = $jsonObj.optJSONArray(ItemGroup.itemsField.getName());
				this.items = new Vector(jsonArr.length());
				for (int ii=0; ii<jsonArr.length(); ii++) {
					TextStickerData st = new TextStickerData();
					st.readFromJson(jsonArr.optJSONObject(ii));
					this.items.addElement(st);
				}
			}
			if ($jsonObj.has(ItemGroup.extrasField.getName())) {
				JSONArray jsonArr = $jsonObj.optJSONArray(ItemGroup.extrasField.getName());
				this.extras = new Vector(jsonArr.length());
				for (int ii=0; ii<jsonArr.length(); ii++) {
					TextStickerData st = new TextStickerData();
					st.readFromJson(jsonArr.optJSONObject(ii));
					this.extras.addElement(st);
				}
			}
		} catch(Exception ex) { throw new ProtocolException(ex); }
	}

	/**
	 * Ids 1 and 2 are read only when their type is 15, the list type both descriptors declare; any
	 * other type or id is skipped, leaving the current lists in place.
	 */
	@Override
	public void readFrom(Protocol $p) throws ProtocolException
	{
		$p.readStructBegin();
		for ( ; ; ) {
			FieldDescriptor $field = $p.readFieldBegin();
			if ($field.type == 0) { break; }
			switch($field.id) {
			case 1: {
				if ($field.type == 15) {
					// start reading field [ items ]
					ListHeader l_items = $p.readListBegin();
					// The list replaces items with a new Vector even when its header size is 0.
					this.items = new Vector();
					for (int ii=0; ii<l_items.size; ii++) {
						TextStickerData element = new TextStickerData();
						element.readFromStream($p);
						this.items.addElement(element);
					}
					$p.readListEnd();
					// end reading field [ items ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			case 2: {
				if ($field.type == 15) {
					// start reading field [ extras ]
					ListHeader l_extras = $p.readListBegin();
					this.extras = new Vector();
					for (int ii=0; ii<l_extras.size; ii++) {
						TextStickerData element = new TextStickerData();
						element.readFromStream($p);
						this.extras.addElement(element);
					}
					$p.readListEnd();
					// end reading field [ extras ]
				} else {
					ProtocolUtil.skip($p, $field.type);
				}
				break;
			}
			default: {
				ProtocolUtil.skip($p, $field.type);
				break;
			}
			}
			$p.readFieldEnd();
		}
		$p.readStructEnd();
		validate();
	}

	/**
	 * Starts from true and ands in two checks: each list must be null on both sides or non-null on
	 * both and equal by Vector.equals, which compares elements pairwise in order. A null argument
	 * gives false.
	 */
	public boolean matches(ItemGroup a)
	{
		if (a!=null) {
			boolean r = true;

			if (r) {
				boolean hitems0 = this.hasItems();
				boolean ahitems0 = a.hasItems();
				r &= ((!hitems0) && (!ahitems0)) || (hitems0 && ahitems0 && this.items.equals(a.items));
				boolean hextras1 = this.hasExtras();
				boolean ahextras1 = a.hasExtras();
				r &= ((!hextras1) && (!ahextras1)) || (hextras1 && ahextras1 && this.extras.equals(a.extras));
			}
			return r;
		}
		return false;
	}



	/**
	 * Both lists start null, so a fresh ItemGroup writes no fields to either format.
	 */
	public ItemGroup()
	{
	}

	/**
	 * The single struct name handed to writeStructBegin, reused by every writeTo call.
	 */
	private static final StructName emptyStruct = new StructName("");

	// Fields
	private java.util.Vector items;
	private java.util.Vector extras;


	// Field items
	public static final FieldDescriptor itemsField = new FieldDescriptor("4816AAF89F2819D12782391B7E362DD7", (byte) 15, (short) 1, CipherKeys.getInstance());

	// Field extras
	public static final FieldDescriptor extrasField = new FieldDescriptor("DC34C42FB5203D409FCFDFAF1ADBA728", (byte) 15, (short) 2, CipherKeys.getInstance());

}
