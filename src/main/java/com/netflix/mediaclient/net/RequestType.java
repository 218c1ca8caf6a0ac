/*
 * The kinds of request.
 */
package com.netflix.mediaclient.net;

public enum RequestType {
    PROFILE_SWITCH
}
