/*
 * Builds the app's Apollo client: it sends to the configured endpoint, keeps a normalized
 * in-memory cache that logs misses, runs a chain of request interceptors that carry the
 * installation id and the customer token, retries network failures at the HTTP level, and backs
 * both HTTP and WebSocket traffic with a single OkHttp client.
 */
package app.membercard.ui

import app.api.ApiSettings
import app.auth.TokenInterceptor
import app.customer.CustomerAccessTokenDao
import app.device.MobileAppInstallationIdDao
import app.http.RetryInterceptor
import app.installation.InstallationInterceptor
import app.network.InterceptorOne
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.logCacheMisses
import com.apollographql.apollo.cache.normalized.normalizedCache
import com.apollographql.apollo.network.http.DefaultHttpEngine
import com.apollographql.apollo.network.ws.DefaultWebSocketEngine
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

fun createApiClient(
    mobileAppInstallationIdDao: MobileAppInstallationIdDao,
    customerAccessTokenDao: CustomerAccessTokenDao
): ApolloClient {
    // Five minutes is 300000 ms, the age after which cached records expire.
    val cacheExpiry = MemoryCacheFactory(expireAfterMillis = TimeUnit.MINUTES.toMillis(5))
    return ApolloClient.Builder().apply {
        serverUrl(ApiSettings.endpoint)
        logCacheMisses()
        normalizedCache(cacheExpiry)
        // Apollo interceptors run in the order they are added, so their position in this chain is
        // significant.
        addInterceptor(InterceptorOne(1))
        addInterceptor(InstallationInterceptor(mobileAppInstallationIdDao))
        addInterceptor(TokenInterceptor(customerAccessTokenDao))
        // With 1, a request that fails on the network is sent once more, so there are at most two
        // attempts before the failure is thrown.
        addHttpInterceptor(RetryInterceptor(1))
        addInterceptor(InterceptorOne(0))

        // Both engines share this one OkHttpClient instance, and with it its connection pool.
        OkHttpClient().let { engine ->
            httpEngine(DefaultHttpEngine(engine))
            webSocketEngine(DefaultWebSocketEngine(engine))
        }
    }.build()
}
