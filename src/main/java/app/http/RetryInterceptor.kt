package app.http

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import com.apollographql.apollo.exception.ApolloNetworkException
import java.io.IOException

/**
 * Sends a request again when it fails on the network, at most maxRetries more times; the last
 * failure is thrown.
 */
class RetryInterceptor(val maxRetries: Int) : HttpInterceptor {
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        var retries = 0
        while (true) {
            try {
                return chain.proceed(request)
            } catch (e: IOException) {
                if (retries++ >= maxRetries) throw e
            } catch (e: ApolloNetworkException) {
                if (retries++ >= maxRetries) throw e
            }
        }
    }
}
