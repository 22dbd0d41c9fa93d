package org.galvevex;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * JSON text to objects and back. Records (ProtoMessage) go through their own JSON methods; other
 * classes through Gson. The parse methods return null when the text cannot be parsed.
 */
public class JsonParser {
    private static final Gson GSON = new Gson();

    /**
     * A record as a JSON object, a collection of records as a JSON array of them, anything else
     * through Gson.
     */
    public static String toJson(Object obj) {
        try {
            if (obj instanceof ProtoMessage) {
                return writeRecord((ProtoMessage) obj).toString();
            }
            if (obj instanceof Collection && holdsRecords((Collection<?>) obj)) {
                JSONArray array = new JSONArray();
                for (Object item : (Collection<?>) obj) {
                    array.put(writeRecord((ProtoMessage) item));
                }
                return array.toString();
            }
            return GSON.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String serialize(Object obj) {
        return toJson(obj);
    }

    public static <T> T parse(String json, Class<T> cls) {
        try {
            if (ProtoMessage.class.isAssignableFrom(cls)) {
                return readRecord(new JSONObject(json), cls);
            }
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T parse(JSONObject json, Class<T> cls) {
        try {
            if (ProtoMessage.class.isAssignableFrom(cls)) {
                return readRecord(json, cls);
            }
            return GSON.fromJson(json.toString(), cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> cls) {
        return parse(json, cls);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return parse(json, cls);
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        try {
            if (ProtoMessage.class.isAssignableFrom(cls)) {
                JSONArray array = new JSONArray(json);
                List<T> list = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    list.add(readRecord(array.getJSONObject(i), cls));
                }
                return list;
            }
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean holdsRecords(Collection<?> items) {
        for (Object item : items) {
            if (!(item instanceof ProtoMessage)) {
                return false;
            }
        }
        return !items.isEmpty();
    }

    /**
     * Each record class implements one of toJson, writeJson and writeToJson; the other two throw
     * UnsupportedOperationException.
     */
    private static JSONObject writeRecord(ProtoMessage record) throws ProtocolException {
        JSONObject json = new JSONObject();
        try {
            record.toJson(json);
            return json;
        } catch (UnsupportedOperationException e) {
            // not this name
        }
        try {
            record.writeJson(json);
            return json;
        } catch (UnsupportedOperationException e) {
            // not this name
        }
        record.writeToJson(json);
        return json;
    }

    /**
     * Each record class implements one of fromJson, readJson and readFromJson; the other two throw
     * UnsupportedOperationException.
     */
    private static <T> T readRecord(JSONObject json, Class<T> cls) throws Exception {
        T obj = cls.newInstance();
        ProtoMessage record = (ProtoMessage) obj;
        try {
            record.fromJson(json);
            return obj;
        } catch (UnsupportedOperationException e) {
            // not this name
        }
        try {
            record.readJson(json);
            return obj;
        } catch (UnsupportedOperationException e) {
            // not this name
        }
        record.readFromJson(json);
        return obj;
    }
}
