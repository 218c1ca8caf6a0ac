/* Stand-in for the client-logging library's error details: its JSON carries the values given. */
package com.netflix.cl.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorDetails {
    private final String code;
    private final String name;
    private final String message;
    private final String details;
    private final String cause;

    public ErrorDetails(String code, String name, String message, String details, String cause) {
        this.code = code;
        this.name = name;
        this.message = message;
        this.details = details;
        this.cause = cause;
    }

    public JSONObject toJSONObject() throws JSONException {
        return new JSONObject().put("code", code).put("name", name).putOpt("message", message)
                .putOpt("details", details).putOpt("cause", cause);
    }
}
