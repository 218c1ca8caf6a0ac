/*
 * Helpers of the message-security GraphQL requests: the request JSON for a GraphQL body, and the
 * failure Status of a profile switch.
 */
package com.netflix.mediaclient.service.msl.c;

import org.json.JSONException;
import com.netflix.mediaclient.android.app.NetworkError;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.graphql.data.Logger;
import com.netflix.nfgsdk.internal.graphql.data.d.endSession;

public final class Request {
    public static final class ResourceLocationType {
        public static String valueOf(String body) throws JSONException {
            return com.netflix.msl.client.i.NetworkError.buildRequestJson("/graphql", null, null, null, body);
        }

        public static Status NetworkError(endSession reason, Logger.LocalizedString localizedString) {
            return new NetworkError(Status.Code.PROFILE_SWITCH_FAILED,
                    localizedString != null ? localizedString.getValue() : null);
        }
    }
}
