import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.e.ProfileSwitchRequest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Does the host's part for the profile switch request: builds it, prints its body, hands it a
 * success answer as the message-security transport would and prints the profile it calls back with.
 * Run with `mvn -q test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun switchProfile() {
        val request = ProfileSwitchRequest("profile-guid-1", "1234", object : ProfileSwitchRequest.ResponseCallback {
            override fun onProfileSwitchRequestDone(status: Status, profileInfo: ProfileSwitchRequest.ProfileInfo?, extra: String?) {
                println("Status: ${status.statusCode}")
                println("ProfileInfo: $profileInfo")
            }
        })
        println("Request body: ${request.body}")

        val answer = """{"data":{"ngpProfileSwitch":{"__typename":"NGPProfileSwitchSuccess",""" +
            """"accessToken":{"token":"access-token-1"},"ngpProfile":{"id":"profile-guid-1","loggingId":"logging-1"},""" +
            """"ngpAuthenticatedUser":{"id":"user-1"}}}}"""
        request.onResponse(request.parse(answer))
    }
}
