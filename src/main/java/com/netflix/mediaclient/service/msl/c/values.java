/*
 * A message-security request whose answer parses into T: its name and kind, its body, the parsing
 * and handling of the answer, and the report of a failure.
 */
package com.netflix.mediaclient.service.msl.c;

import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.android.app.Status;

public interface values<T> {
    String getSession();

    Object ServerError();

    T values(String response) throws VolleyError;

    void values(T response);

    String logEvent();

    String dumpEvent();

    boolean shouldSample();

    void AuthFailureError(Status status);
}
