package org.galvevex;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON for request bodies and response data, by Gson.
 */
public class JsonMapper {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJsonOfType(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
