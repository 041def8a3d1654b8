// Stand-in for Twilio Conversations (com.twilio:conversations-android): not served by the registry; holds only the members this project calls.
package com.twilio.conversations;

import org.json.JSONArray;
import org.json.JSONObject;

public class Attributes {
    private final JSONObject jsonObject;
    private final JSONArray jsonArray;

    public Attributes(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
        this.jsonArray = null;
    }

    public Attributes(JSONArray jsonArray) {
        this.jsonObject = null;
        this.jsonArray = jsonArray;
    }

    public JSONObject getJsonObject() { return jsonObject; }

    public JSONArray getJsonArray() { return jsonArray; }

    @Override
    public String toString() {
        return String.valueOf(jsonObject != null ? jsonObject : jsonArray);
    }
}
