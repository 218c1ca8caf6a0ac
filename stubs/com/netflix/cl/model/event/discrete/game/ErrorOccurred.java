/* Stand-in for the client-logging library's error event: its JSON carries the error type and details. */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorOccurred extends DiscreteEvent {
    private final ErrorType errorType;
    private final ErrorDetails errorDetails;

    public ErrorOccurred(ErrorType errorType, ErrorDetails errorDetails) {
        this.errorType = errorType;
        this.errorDetails = errorDetails;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        return super.toJSONObject().put("errorType", errorType.name())
                .put("errorDetails", errorDetails.toJSONObject());
    }
}
