/* Stand-in for the message-security library's event type enum. */
package com.netflix.msl.io;

public enum eventAdded {
    NetworkError
}
