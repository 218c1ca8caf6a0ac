/* Stand-in for the repackaged org.json library's JSONException. */
package com.netflix.android.org.json;

public class JSONException extends Exception {
    public JSONException(String message) {
        super(message);
    }
}
