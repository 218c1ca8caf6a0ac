/* Stand-in for the client-logging library's game error types. */
package com.netflix.cl.model.game;

public enum ErrorType {
    profile
}
