/* Stand-in for the HTTP library's (repackaged Volley) VolleyError: the error a request raises. */
package com.netflix.android.volley;

public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
