/*
 * Helpers of the message-security GraphQL requests: the request JSON for a GraphQL body, and the
 * failure Status of a profile switch.
 */
package com.netflix.mediaclient.service.msl.c;

import com.netflix.mediaclient.android.app.SimpleStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.msl.client.i.MslUtils;
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation;
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileSwitchFailureReason;

import org.json.JSONException;

public final class MslRequestUtils {
    public static String toGraphQLRequestJson(String body) throws JSONException {
        return MslUtils.buildRequestJson("/graphql", null, null, null, body);
    }

    public static Status profileSwitchFailedStatus(ProfileSwitchFailureReason reason, ProfileSwitchMutation.LocalizedString localizedString) {
        return new SimpleStatus(Status.Code.PROFILE_SWITCH_FAILED,
                localizedString != null ? localizedString.getValue() : null);
    }
}
