/* Stand-in for the client-logging library's JSON helpers: each puts the value into the object under the key. */
package com.netflix.cl.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExtCLUtils {
    public static void addJsonToJson(JSONObject json, String key, JSONObject value) throws JSONException {
        addObjectToJson(json, key, value);
    }

    public static void addJsonArrayToJson(JSONObject json, String key, JSONArray value) throws JSONException {
        addObjectToJson(json, key, value);
    }

    public static void addObjectToJson(JSONObject json, String key, Object value) throws JSONException {
        json.put(key, value);
    }
}
