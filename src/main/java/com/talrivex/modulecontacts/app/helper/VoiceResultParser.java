package com.talrivex.modulecontacts.app.helper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The text of one speech recognizer result: the first candidate word of each slot in "ws", joined. */
public class VoiceResultParser {

    public static String parseText(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
