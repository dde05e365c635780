/*
 * Adds auth, session, device and language headers to every outgoing OkHttp request, then proceeds
 * with a 100-second connect timeout. The token and session id are read from AppPreferences on each
 * call, so a change there applies from the next request. Both values are sent exactly as stored,
 * with nothing added to them.
 */
package app.api.response2

import android.os.Build
import app.storage.AppPreferences
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale
import java.util.concurrent.TimeUnit

class HeadersInterceptor(private var preferenceHelper: AppPreferences) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val lang = Locale.getDefault().language
        // Only Arabic is kept. Any other device language is sent as en; for example, a device set
        // to fr gets en.
        val appLang = if (lang == "ar") "ar" else "en"
        val requestBuilder = original.newBuilder()
        val token = preferenceHelper.accessToken
        token?.let {
            print("user has auth token and ${original.headers.any()} headers")
            // This header is added only when the original request carries no headers at all. A
            // call that sets any header of its own therefore gets neither Authorization nor
            // X-Session-Id.
            if (!original.headers.any())
                requestBuilder.addHeader("Authorization", it)
        }
        val sessionToken = preferenceHelper.sessionId
        sessionToken?.let {
            print("user has sessionId and ${original.headers.any()} headers")
            if (!original.headers.any())
                requestBuilder.addHeader("X-Session-Id", it)
        }

        requestBuilder.addHeader("X-Device-Platform", "android")
        requestBuilder.addHeader("X-App-Version", "6.2")
        requestBuilder.addHeader("Content-Type", "application/json")
        requestBuilder.addHeader("X-App-Name", "atm")
        requestBuilder.addHeader("Accept-Language", appLang)
        requestBuilder.addHeader("X-Device-Type", "${Build.MANUFACTURER} ${Build.MODEL}")
        requestBuilder.addHeader("X-Device-Version", Build.VERSION.RELEASE)

        val request = requestBuilder.build()
        return chain.withConnectTimeout(100, TimeUnit.SECONDS)
            .proceed(request)
    }
}
