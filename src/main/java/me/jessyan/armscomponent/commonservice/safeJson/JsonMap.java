package me.jessyan.armscomponent.commonservice.safeJson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A JSON object read without exceptions: text that does not parse gives an empty map, and a missing
 * or mistyped key gives "", 0, false, an empty map or an empty list.
 */
public class JsonMap extends LinkedHashMap<String, Object> {
    public JsonMap() {
    }

    public JsonMap(String json) {
        try {
            fill(new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            clear();
        }
    }

    public static JsonMap parse(String json) {
        return new JsonMap(json);
    }

    private void fill(JSONObject object) throws JSONException {
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(key, unwrap(object.get(key)));
        }
    }

    static Object unwrap(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JsonMap map = new JsonMap();
            map.fill((JSONObject) value);
            return map;
        }
        if (value instanceof JSONArray) {
            return JsonList.from((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public int getInt(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean getBoolean(String key) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(getString(key));
    }

    public JsonMap getJsonMap(String key) {
        Object value = get(key);
        return value instanceof JsonMap ? (JsonMap) value : new JsonMap();
    }

    public JsonList getList(String key) {
        Object value = get(key);
        return value instanceof JsonList ? (JsonList) value : new JsonList();
    }

    /** The map as JSON text, which is how the app stores one in its preferences and reads it back. */
    @Override
    public String toString() {
        return new JSONObject(this).toString();
    }
}
