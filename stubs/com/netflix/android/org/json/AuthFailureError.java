/*
 * Stand-in for the repackaged org.json library's JSON object. It hands on to Android's
 * org.json.JSONObject, which keeps the objects and arrays put inside it as they are.
 */
package com.netflix.android.org.json;

import java.util.Iterator;

public class AuthFailureError extends org.json.JSONObject {
    /** The JSON null sentinel. */
    public static final Object NetworkError = org.json.JSONObject.NULL;

    /** The key iterator. */
    public Iterator<String> AuthFailureError() {
        return keys();
    }

    /** The value of the key; throws where there is none. */
    public Object JSONException(String name) throws JSONException {
        try {
            return get(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /** Puts the value under the key. */
    public void valueOf(String name, Object value) throws JSONException {
        try {
            put(name, value);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }
}
