/*
 * Stand-in for the repackaged org.json library's JSON array. It hands on to Android's
 * org.json.JSONArray, whose toString() gives the JSON text, nested objects and arrays included.
 */
package com.netflix.android.org.json;

public class NetworkError extends org.json.JSONArray {
    /** The length. */
    public int NetworkError() {
        return length();
    }

    /** Appends the value. */
    public void NetworkError(Object value) {
        put(value);
    }

    /** The element at the index; throws where there is none. */
    public Object valueOf(int index) throws JSONException {
        try {
            return get(index);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }
}
