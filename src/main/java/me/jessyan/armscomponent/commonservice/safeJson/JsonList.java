package me.jessyan.armscomponent.commonservice.safeJson;

import org.json.JSONArray;
import org.json.JSONException;

/** A JSON array whose objects are {@link JsonMap}s and whose arrays are JsonLists. */
public class JsonList extends SimpleArrayList {
    static JsonList from(JSONArray array) throws JSONException {
        JsonList list = new JsonList();
        for (int i = 0; i < array.length(); i++) {
            list.add(JsonMap.unwrap(array.get(i)));
        }
        return list;
    }
}
