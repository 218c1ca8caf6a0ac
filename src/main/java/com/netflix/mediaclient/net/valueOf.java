/*
 * The kinds of request.
 */
package com.netflix.mediaclient.net;

public enum valueOf {
    PROFILE_SWITCH
}
