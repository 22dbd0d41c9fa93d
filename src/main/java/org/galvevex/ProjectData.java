/*
 * Holds one project record (settings, order, title, path, caption, two booleans, tags, metadata
 * and three struct lists) and converts it to and from two formats: a tagged binary stream through
 * Protocol and a JSON object. write emits fields in id order 1 to 12 and ends with a stop marker,
 * which read relies on to leave its loop. read and readJson fill only the fields they find, so
 * anything absent keeps its current value. All four methods take each field's wire id, type code
 * and JSON key from the shared static FieldDescriptor constants. validate is called around each
 * conversion but its body is empty.
 */
package org.galvevex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProjectData implements ProtoMessage {

    /**
     * Records which primitive fields were supplied by input: index 0 for order, 1 for enabled, 2
     * for flag. The three setters below write them, and read and readJson pass true.
     */
    private boolean[] setFlags = new boolean[3];

    /**
     * Descriptor handed to writeStructBegin; it is built with an empty name.
     */
    private static final StructName STRUCT_DESC =  new StructName("");
    /**
     * Each descriptor pairs an encoded name, whose getName() result is the JSON key, with a type
     * code and a field id. The type codes match what read expects for that id: 12 before a nested
     * struct, 8 before readI32, 11 before readString, 2 before readBool and 15 before a list.
     */
    public static final FieldDescriptor CONFIG_FIELD =  new FieldDescriptor("6B92EEE5E750ADD44A9DECEC62202EF3" , (byte) 12,  (short) 1, CipherKeys.getInstance()) ;
    public static final FieldDescriptor ORDER_FIELD =  new FieldDescriptor("40A22445E0D6649003DF2EE2B98EECF2" , (byte) 8,  (short) 2, CipherKeys.getInstance()) ;
    public static final FieldDescriptor TITLE_FIELD =  new FieldDescriptor("0D2491B1441BDA3700415C3273686C79" , (byte) 11,  (short) 3, CipherKeys.getInstance()) ;
    /**
     * Never written or read as a field; only its getName() value is used, as the initial title. It
     * is built from the same encoded string as DEFAULT_CAPTION_NAME, so title and caption start
     * with the same value.
     */
    private static final FieldDescriptor DEFAULT_TITLE_NAME = new FieldDescriptor("DBF2920E0479D6C49DC998CA6C5B7E02" , (byte) 0,  (short) 3, CipherKeys.getInstance()) ;
    public static final FieldDescriptor PATH_FIELD =  new FieldDescriptor("A20E42300215B05B4F00EC6C742DBE6F" , (byte) 11,  (short) 4, CipherKeys.getInstance()) ;
    public static final FieldDescriptor CAPTION_FIELD =  new FieldDescriptor("0A148D8D101D9DD3A464144C953181FE" , (byte) 11,  (short) 5, CipherKeys.getInstance()) ;
    private static final FieldDescriptor DEFAULT_CAPTION_NAME = new FieldDescriptor("DBF2920E0479D6C49DC998CA6C5B7E02" , (byte) 0,  (short) 5, CipherKeys.getInstance()) ;
    public static final FieldDescriptor ENABLED_FIELD =  new FieldDescriptor("7CC9580DF5422E81D69E47EBFCACF906" , (byte) 2,  (short) 6, CipherKeys.getInstance()) ;
    public static final FieldDescriptor TAGS_FIELD =  new FieldDescriptor("E844D19EC4D7F1CDD3D02BFA655B2F5C" , (byte) 15,  (short) 7, CipherKeys.getInstance()) ;
    public static final FieldDescriptor META_FIELD =  new FieldDescriptor("A777D4D269071C1854630AE6CACA35CC" , (byte) 12,  (short) 8, CipherKeys.getInstance()) ;
    public static final FieldDescriptor FLAG_FIELD =  new FieldDescriptor("80B994C1DE547C97EBF3DEB46B36064A" , (byte) 2,  (short) 9, CipherKeys.getInstance()) ;
    public static final FieldDescriptor ITEMS_FIELD =  new FieldDescriptor("64A6629A3A46E322B767C4E984D2B8D06C0FADF0D8203387712A1706125C70F3" , (byte) 15,  (short) 10, CipherKeys.getInstance()) ;
    public static final FieldDescriptor LINKS_FIELD =  new FieldDescriptor("C2718CCD27A39D2E5015612D82777B0F" , (byte) 15,  (short) 11, CipherKeys.getInstance()) ;
    public static final FieldDescriptor EXTRAS_FIELD =  new FieldDescriptor("960293E61D43A0514E1D665B2914A9BE" , (byte) 15,  (short) 12, CipherKeys.getInstance()) ;

    /**
     * Object fields stay null until read or readJson sets them, except title and caption, which
     * start from the default descriptors. Null ones are left out of both output formats. order,
     * enabled and flag are primitives and always have a value.
     */
    private AccountDetails settings;
    private int order = 1;
    private String title = DEFAULT_TITLE_NAME.getName();
    private String path;
    private String caption = DEFAULT_CAPTION_NAME.getName();
    private boolean enabled = true;
    private Vector tags;
    private MetaInfo meta;
    private boolean flag = false;
    private Vector items;
    private Vector links;
    private Vector extras;


    @Override
    public void write(Protocol oprot) throws ProtocolException {
        validate();

        // Fields go out in ascending id order. read does not depend on that order, because it
        // dispatches on each field's id.
        oprot.writeStructBegin(STRUCT_DESC);

        // A null settings is left out entirely rather than written as an empty struct, so a reader
        // keeps whatever settings it already had.
        if (settings != null) {
            oprot.writeFieldBegin(CONFIG_FIELD);
            settings.write(oprot);
            oprot.writeFieldEnd();
        }
        // order, enabled and flag have no null state, so they are written every time, even when
        // they still hold their initial values 1, true and false.
        oprot.writeFieldBegin(ORDER_FIELD);
        oprot.writeI32(order);
        oprot.writeFieldEnd();
        if (title != null) {
            oprot.writeFieldBegin(TITLE_FIELD);
            oprot.writeString(title);
            oprot.writeFieldEnd();
        }
        if (path != null) {
            oprot.writeFieldBegin(PATH_FIELD);
            oprot.writeString(path);
            oprot.writeFieldEnd();
        }
        if (caption != null) {
            oprot.writeFieldBegin(CAPTION_FIELD);
            oprot.writeString(caption);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(ENABLED_FIELD);
        oprot.writeBool(enabled);
        oprot.writeFieldEnd();
        if (tags != null) {
            oprot.writeFieldBegin(TAGS_FIELD);
            // list of strings
            oprot.writeListBegin(new ListHeader((byte) 11, tags.size()));
            // The Enumeration walks the Vector in index order, so tags are written in the order
            // they were added.
            for (Enumeration _values = tags.elements(); _values.hasMoreElements(); ) {
                String tag = (String) _values.nextElement();
                oprot.writeString(tag);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        if (meta != null) {
            oprot.writeFieldBegin(META_FIELD);
            meta.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(FLAG_FIELD);
        oprot.writeBool(flag);
        oprot.writeFieldEnd();
        if (items != null) {
            oprot.writeFieldBegin(ITEMS_FIELD);
            // list of structs
            oprot.writeListBegin(new ListHeader((byte) 12, items.size()));
            // Every element must be a TextStickerData; any other object throws ClassCastException
            // at this cast and the write stops partway.
            for (Enumeration _values = items.elements(); _values.hasMoreElements(); ) {
                TextStickerData item = (TextStickerData) _values.nextElement();
                item.writeToStream(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        if (links != null) {
            oprot.writeFieldBegin(LINKS_FIELD);
            oprot.writeListBegin(new ListHeader((byte) 12, links.size()));
            for (Enumeration _values = links.elements(); _values.hasMoreElements(); ) {
                // Elements of links must be Catalog instances and are written through Catalog's
                // own write.
                Catalog link = (Catalog) _values.nextElement();
                link.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        if (extras != null) {
            oprot.writeFieldBegin(EXTRAS_FIELD);
            oprot.writeListBegin(new ListHeader((byte) 12, extras.size()));
            for (Enumeration _values = extras.elements(); _values.hasMoreElements(); ) {
                TextStickerData extra = (TextStickerData) _values.nextElement();
                extra.writeToStream(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        // read sees the stop marker as a field of type 0 and ends its loop there; without the
        // marker it would keep reading past this struct.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Marks whether order came from input. read and readJson call it with true after storing the
     * value.
     */
    public void setOrderSet(boolean val) {
        setFlags[0] = val;
    }

    public void setEnabledSet(boolean val) {
        setFlags[1] = val;
    }

    public void setFlagSet(boolean val) {
        setFlags[2] = val;
    }

    @Override
    public void read(Protocol iprot) throws ProtocolException {
        FieldDescriptor field;
        iprot.readStructBegin();
        // Reads one field per pass until the stop marker. Fields may arrive in any order, and a
        // repeated id overwrites the earlier value.
        while(true) {
            field =  iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            // Each id is accepted only with its expected type code. A mismatched type, or an
            // unknown id in the default branch, is consumed by ProtocolUtil.skip, so the stream
            // stays aligned for the next field.
            switch (field.id) {
                case (short) 1:
                    if (field.type == 12) {
                        // A fresh AccountDetails replaces any previous one instead of merging into
                        // it; meta is handled the same way.
                        settings = new AccountDetails();
                        settings.read(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case (short) 2:
                    if (field.type == 8) {
                        order = iprot.readI32();
                        setOrderSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case (short) 3:
                    if (field.type == 11) {
                        title = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case (short) 4:
                    if (field.type == 11) {
                        path = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case (short) 5:
                    if (field.type == 11) {
                        caption = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case (short) 6:
                    if (field.type == 2) {
                        enabled = iprot.readBool();
                        setEnabledSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case (short) 7:
                    if (field.type == 15) {
                        {
                            // The Vector is sized from the header count and filled by that many
                            // readString calls. A count of 0 yields an empty, non-null Vector,
                            // which hasTags reports as present.
                            ListHeader list = iprot.readListBegin();
                            tags = new Vector(list.size);
                            for (int i = 0; i < list.size; ++i) {
                                String elem;
                                elem = iprot.readString();
                                tags.addElement(elem);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case (short) 8:
                    if (field.type == 12) {
                        meta = new MetaInfo();
                        meta.read(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case (short) 9:
                    if (field.type == 2) {
                        flag = iprot.readBool();
                        setFlagSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case (short) 10:
                    if (field.type == 15) {
                        {
                            ListHeader list = iprot.readListBegin();
                            // items and extras both hold TextStickerData and are decoded the same
                            // way; only the field id, 10 or 12, tells them apart.
                            items = new Vector(list.size);
                            for (int i = 0; i < list.size; ++i) {
                                TextStickerData elem;
                                // Each element is a new TextStickerData filled by readFromStream,
                                // the counterpart of writeToStream in write.
                                elem = new TextStickerData();
                                elem.readFromStream(iprot);
                                items.addElement(elem);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case (short) 11:
                    if (field.type == 15) {
                        {
                            ListHeader list = iprot.readListBegin();
                            // links elements are Catalog structs read through Catalog.read, the
                            // counterpart of Catalog.write in write.
                            links = new Vector(list.size);
                            for (int i = 0; i < list.size; ++i) {
                                Catalog elem;
                                elem = new Catalog();
                                elem.read(iprot);
                                links.addElement(elem);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case (short) 12:
                    if (field.type == 15) {
                        {
                            ListHeader list = iprot.readListBegin();
                            extras = new Vector(list.size);
                            for (int i = 0; i < list.size; ++i) {
                                TextStickerData elem;
                                elem = new TextStickerData();
                                elem.readFromStream(iprot);
                                extras.addElement(elem);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // readFieldEnd closes every field, including the ones that were skipped.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();


        validate();
    }

    /**
     * Presence test used by deepEquals; the other has methods apply the same null rule to their
     * own fields.
     */
    public boolean hasSettings() {
        return settings != null;
    }

    /**
     * Empty, so every call from write, read, readJson and writeJson passes without effect.
     */
    public void validate() {
    }

    @Override
    public void readJson(JSONObject obj) throws ProtocolException {
        validate();
        try {
            // Only keys present in obj are applied, and missing keys leave fields unchanged. The
            // keys are the descriptors' getName() results, so they match what writeJson puts.
            if (obj.has(CONFIG_FIELD.getName())) {
                settings = new AccountDetails();
                settings.fromJson(obj.optJSONObject(CONFIG_FIELD.getName()));
            }
            if (obj.has(ORDER_FIELD.getName())) {
                // optInt yields 0 when the value cannot be read as a number, and setOrderSet still
                // records order as set.
                order = obj.optInt(ORDER_FIELD.getName());
                setOrderSet(true);
            }
            if (obj.has(TITLE_FIELD.getName())) {
                title = obj.optString(TITLE_FIELD.getName());
            }
            if (obj.has(PATH_FIELD.getName())) {
                path = obj.optString(PATH_FIELD.getName());
            }
            if (obj.has(CAPTION_FIELD.getName())) {
                caption = obj.optString(CAPTION_FIELD.getName());
            }
            if (obj.has(ENABLED_FIELD.getName())) {
                enabled = obj.optBoolean(ENABLED_FIELD.getName());
                setEnabledSet(true);
            }
            if (obj.has(TAGS_FIELD.getName())) {
                // optJSONArray returns null when the value is not an array. The length() call then
                // throws NullPointerException, which the catch below wraps as ProtocolException.
                JSONArray jsonArray = obj.optJSONArray(TAGS_FIELD.getName());
                tags = new Vector(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String elem = jsonArray.optString(i);
                    tags.addElement(elem);
                }
            }
            if (obj.has(META_FIELD.getName())) {
                meta = new MetaInfo();
                meta.fromJson(obj.optJSONObject(META_FIELD.getName()));
            }
            if (obj.has(FLAG_FIELD.getName())) {
                flag = obj.optBoolean(FLAG_FIELD.getName());
                setFlagSet(true);
            }
            if (obj.has(ITEMS_FIELD.getName())) {
                JSONArray jsonArray = obj.optJSONArray(ITEMS_FIELD.getName());
                items = new Vector(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    TextStickerData elem = new TextStickerData();
                    // optJSONObject returns null for an element that is not an object, and that
                    // null is passed on to readFromJson.
                    elem.readFromJson(jsonArray.optJSONObject(i));
                    items.addElement(elem);
                }
            }
            if (obj.has(LINKS_FIELD.getName())) {
                JSONArray jsonArray = obj.optJSONArray(LINKS_FIELD.getName());
                links = new Vector(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    Catalog elem = new Catalog();
                    elem.fromJson(jsonArray.optJSONObject(i));
                    links.addElement(elem);
                }
            }
            if (obj.has(EXTRAS_FIELD.getName())) {
                JSONArray jsonArray = obj.optJSONArray(EXTRAS_FIELD.getName());
                extras = new Vector(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    TextStickerData elem = new TextStickerData();
                    elem.readFromJson(jsonArray.optJSONObject(i));
                    extras.addElement(elem);
                }
            }
        } catch (Exception e) {
            // Any failure, including one thrown by a nested fromJson or readFromJson, comes out as
            // ProtocolException with the original exception as its cause.
            throw new ProtocolException(e);
        }
    }

    @Override
    public void writeJson(JSONObject obj) throws ProtocolException {
        validate();
        try {
            // Nested structs are serialized into a fresh JSONObject, which is then put under the
            // field's key.
            if (settings != null) {
                JSONObject settingsJson = new JSONObject();
                settings.toJson(settingsJson);
                obj.put(CONFIG_FIELD.getName(), settingsJson);
            }
            // order, enabled and flag are always emitted, as they are in write.
            Integer orderValue = Integer.valueOf(order);
            obj.put(ORDER_FIELD.getName(), orderValue);
            if (title != null) {
                String titleValue = title;
                obj.put(TITLE_FIELD.getName(), titleValue);
            }
            if (path != null) {
                String pathValue = path;
                obj.put(PATH_FIELD.getName(), pathValue);
            }
            if (caption != null) {
                String captionValue = caption;
                obj.put(CAPTION_FIELD.getName(), captionValue);
            }
            Boolean enabledValue = Boolean.valueOf(enabled);
            obj.put(ENABLED_FIELD.getName(), enabledValue);
            if (tags != null) {
                JSONArray tagsArray = new JSONArray();
                for (Enumeration _values = tags.elements(); _values.hasMoreElements(); ) {
                    String tag = (String) _values.nextElement();
                    tagsArray.put(tag);
                }
                obj.put(TAGS_FIELD.getName(), tagsArray);
            }
            if (meta != null) {
                JSONObject metaJson = new JSONObject();
                meta.toJson(metaJson);
                obj.put(META_FIELD.getName(), metaJson);
            }
            Boolean flagValue = Boolean.valueOf(flag);
            obj.put(FLAG_FIELD.getName(), flagValue);
            if (items != null) {
                JSONArray itemsArray = new JSONArray();
                for (Enumeration _values = items.elements(); _values.hasMoreElements(); ) {
                    TextStickerData item = (TextStickerData) _values.nextElement();
                    JSONObject itemJson = new JSONObject();
                    item.writeToJson(itemJson);
                    itemsArray.put(itemJson);
                }
                obj.put(ITEMS_FIELD.getName(), itemsArray);
            }
            if (links != null) {
                JSONArray linksArray = new JSONArray();
                for (Enumeration _values = links.elements(); _values.hasMoreElements(); ) {
                    Catalog link = (Catalog) _values.nextElement();
                    JSONObject linkJson = new JSONObject();
                    link.toJson(linkJson);
                    linksArray.put(linkJson);
                }
                obj.put(LINKS_FIELD.getName(), linksArray);
            }
            if (extras != null) {
                JSONArray extrasArray = new JSONArray();
                for (Enumeration _values = extras.elements(); _values.hasMoreElements(); ) {
                    TextStickerData extra = (TextStickerData) _values.nextElement();
                    JSONObject extraJson = new JSONObject();
                    extra.writeToJson(extraJson);
                    extrasArray.put(extraJson);
                }
                obj.put(EXTRAS_FIELD.getName(), extrasArray);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public boolean hasTitle() {
        return title != null;
    }

    public boolean hasPath() {
        return path != null;
    }

    public boolean hasCaption() {
        return caption != null;
    }

    public boolean hasTags() {
        return tags != null;
    }

    public boolean hasMeta() {
        return meta != null;
    }

    public boolean hasItems() {
        return items != null;
    }

    public boolean hasLinks() {
        return links != null;
    }

    public boolean hasExtras() {
        return extras != null;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Returns the internal Vector itself, not a copy, so changes made through it change this
     * record; getLinks and getExtras do the same.
     */
    public Vector getItems() {
        return items;
    }

    public Vector getLinks() {
        return links;
    }

    public Vector getExtras() {
        return extras;
    }

    @Override
    public boolean equals(Object that) {
        // null and any object that is not a ProjectData compare unequal. Otherwise the comparison
        // is done field by field in deepEquals.
        if (that == null)
            return false;
        if (that instanceof ProjectData)
            return this.deepEquals((ProjectData) that);
        return false;
    }

    /**
     * Compares fields in id order and returns false at the first difference.
     */
    public boolean deepEquals(ProjectData that) {
        if (that == null)
            return false;

        // For each nullable field, both null counts as equal, exactly one null as unequal, and
        // both present leads to a content check. The true && prefix does not change the value.
        boolean this_present_settings = true && this.hasSettings();
        boolean that_present_settings = true && that.hasSettings();
        if (this_present_settings || that_present_settings) {
            if (!(this_present_settings && that_present_settings))
                return false;
            // settings and meta are compared through sameAs, not equals.
            if (!this.settings.sameAs(that.settings))
                return false;
        }

        if (this.order != that.order)
            return false;

        boolean this_present_title = true && this.hasTitle();
        boolean that_present_title = true && that.hasTitle();
        if (this_present_title || that_present_title) {
            if (!(this_present_title && that_present_title))
                return false;
            if (!this.title.equals(that.title))
                return false;
        }

        boolean this_present_path = true && this.hasPath();
        boolean that_present_path = true && that.hasPath();
        if (this_present_path || that_present_path) {
            if (!(this_present_path && that_present_path))
                return false;
            if (!this.path.equals(that.path))
                return false;
        }

        boolean this_present_caption = true && this.hasCaption();
        boolean that_present_caption = true && that.hasCaption();
        if (this_present_caption || that_present_caption) {
            if (!(this_present_caption && that_present_caption))
                return false;
            if (!this.caption.equals(that.caption))
                return false;
        }

        if (this.enabled != that.enabled)
            return false;

        boolean this_present_tags = true && this.hasTags();
        boolean that_present_tags = true && that.hasTags();
        if (this_present_tags || that_present_tags) {
            if (!(this_present_tags && that_present_tags))
                return false;
            // Vector.equals compares elements pairwise in order, so the same tags in another order
            // are unequal. items, extras and links compare their elements through the element
            // classes' equals.
            if (!this.tags.equals(that.tags))
                return false;
        }

        boolean this_present_meta = true && this.hasMeta();
        boolean that_present_meta = true && that.hasMeta();
        if (this_present_meta || that_present_meta) {
            if (!(this_present_meta && that_present_meta))
                return false;
            if (!this.meta.sameAs(that.meta))
                return false;
        }

        if (this.flag != that.flag)
            return false;

        boolean this_present_items = true && this.hasItems();
        boolean that_present_items = true && that.hasItems();
        if (this_present_items || that_present_items) {
            if (!(this_present_items && that_present_items))
                return false;
            if (!this.items.equals(that.items))
                return false;
        }

        boolean this_present_links = true && this.hasLinks();
        boolean that_present_links = true && that.hasLinks();
        if (this_present_links || that_present_links) {
            if (!(this_present_links && that_present_links))
                return false;
            if (!this.links.equals(that.links))
                return false;
        }

        boolean this_present_extras = true && this.hasExtras();
        boolean that_present_extras = true && that.hasExtras();
        if (this_present_extras || that_present_extras) {
            if (!(this_present_extras && that_present_extras))
                return false;
            if (!this.extras.equals(that.extras))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0. Equal records therefore always share a hash, but all
        // instances land in the same bucket of a hash table.
        return 0;
    }

}
