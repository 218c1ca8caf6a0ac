/* Stand-in for the client-logging library's discrete event: its JSON holds the context types added. */
package com.netflix.cl.model.event.discrete;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscreteEvent {
    private final JSONArray contextTypes = new JSONArray();

    public void addContextType(String contextType) {
        contextTypes.put(contextType);
    }

    public JSONObject toJSONObject() throws JSONException {
        return new JSONObject().put("contextTypes", contextTypes);
    }
}
