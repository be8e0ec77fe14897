package me.jessyan.armscomponent.commonservice.safeJson;

import java.util.ArrayList;

/** A list read from JSON whose typed getters never throw: a missing or mistyped item gives a default. */
public class SimpleArrayList extends ArrayList<Object> {
    public JsonMap getJsonMap(int index) {
        Object value = index >= 0 && index < size() ? get(index) : null;
        return value instanceof JsonMap ? (JsonMap) value : new JsonMap();
    }
}
