/*
 * Checks the notification facade over real HTTP. A MockWebServer serves queued answers to a
 * Retrofit client built with the app's headers interceptor and real preferences, and each callback
 * result is read back as an ApiResponse. Requests reach the server in call order, so takeRequest
 * pairs each call with its request.
 */
package app.api.client

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.NotificationApi
import app.api.response.NotificationsListResponse
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HeadersInterceptor
import app.api.response2.HttpFailure
import app.storage.AppPreferences
import com.valdavel.motor.R
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: the class under test needs none of App's start-up (Koin graph, SDKs)
class NotificationFacadeTest {
    /**
     * Starts when the test instance is built, so its URL exists before the client below; stop()
     * shuts it down after each test.
     */
    private val server = MockWebServer().apply { start() }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = AppPreferences(app, app.getString(R.string.shared_pref_name), app.getString(R.string.encrypted_shared_pref_name))

    // as com.valdavel.motor.di.RetrofitModule and RetrofitClientDefinition build them
    private val facade = NotificationFacade(Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor(HeadersInterceptor(prefs)).build())
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(NotificationApi::class.java))

    @After
    fun stop() = server.shutdown()

    /**
     * Passes call a callback that queues its result, then alternates idling the main looper with a
     * 10 ms poll, up to 1000 times (about 10 s). Idling lets callbacks delivered through the
     * looper run; the first result is returned, otherwise the test fails.
     */
    private fun <T> result(call: ((ApiResponse<T>) -> Unit) -> Unit): ApiResponse<T> {
        val results = LinkedBlockingQueue<ApiResponse<T>>()
        call { results.add(it) }
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            results.poll(10, TimeUnit.MILLISECONDS)?.let { return it }
        }
        throw AssertionError("no result")
    }

    @Test
    fun sessionHeadersGoOnRequestsWithoutTheirOwnAndTheBodyIsParsed() {
        prefs.accessToken = "Bearer t1"
        prefs.sessionId = "s1"
        // Two answers are queued: a list body for the first call and an empty 200 for the
        // subscribe call.
        server.enqueue(MockResponse().setBody("""{"data":[{"id":7,"title":"Service due","read":false}],"count":1}"""))
        server.enqueue(MockResponse())

        val list = result<NotificationsListResponse> { facade.getNotifications(it) } as ApiResponse.Success
        assertEquals(listOf(7), list.data!!.notificationObjects.map { it.id })
        // The interceptor added the session values from prefs to a request that set none of its
        // own.
        val plain = server.takeRequest()
        assertEquals("Bearer t1", plain.getHeader("Authorization"))
        assertEquals("s1", plain.getHeader("X-Session-Id"))
        assertEquals("android", plain.getHeader("X-Device-Platform"))

        result { facade.subscribeNotifications("push", "device", "en", "Asia/Dubai", it) }
        // The subscribe request carries its own headers, so the session token and id must not be
        // added to it.
        val own = server.takeRequest()
        assertFalse("Bearer t1" in own.headers.values("Authorization"))
        assertFalse("s1" in own.headers.values("X-Session-Id"))
    }

    @Test
    fun errorBodiesAndBrokenConnectionsBecomeFailures() {
        // A 422 with a JSON error body must come back as an HttpFailure carrying the parsed body.
        server.enqueue(MockResponse().setResponseCode(422)
            .setBody("""{"code":12,"message":"Expired","status":422,"title":"Sorry","isCustomFromServer":true}"""))
        // every request after the queued one finds the socket closed
        (server.dispatcher as QueueDispatcher).setFailFast(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))

        val http = result { facade.getNotification(5, it) } as HttpFailure
        assertEquals(422, http.code)
        assertEquals("Expired", http.errorResponse!!.message)
        assertEquals(true, http.errorResponse!!.isCustomFromServer)

        // The second call finds the connection dropped, and that failure maps to an error with
        // code -1.
        val broken = result { facade.getNotification(5, it) } as ExceptionFailure
        assertEquals(-1, broken.error.code)
    }
}
