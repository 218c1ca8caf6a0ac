/*
 * Stand-in for the client-logging library's Logger. It writes each event's JSON to the Android log
 * in place of sending it to the logging service.
 */
package com.netflix.cl;

import android.util.Log;

import com.netflix.cl.model.event.discrete.DiscreteEvent;

import org.json.JSONException;

public final class Logger {
    public static final Logger INSTANCE = new Logger();

    public void logEvent(DiscreteEvent event) {
        try {
            Log.i("Logger", event.toJSONObject().toString());
        } catch (JSONException e) {
            Log.e("Logger", "Event not logged", e);
        }
    }
}
