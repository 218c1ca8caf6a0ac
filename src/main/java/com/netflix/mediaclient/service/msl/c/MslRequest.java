/*
 * A message-security request whose answer parses into T: its name and kind, its body, the parsing
 * and handling of the answer, and the report of a failure.
 */
package com.netflix.mediaclient.service.msl.c;

import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.android.app.Status;

public interface MslRequest<T> {
    String getRequestName();

    Object getRequestType();

    T parse(String response) throws VolleyError;

    void onResponse(T response);

    String getBody();

    String dumpEvent();

    boolean shouldSample();

    void onFailure(Status status);
}
