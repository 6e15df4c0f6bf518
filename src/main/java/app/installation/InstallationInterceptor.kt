/*
 * Adds the stored installation id as the X-Mobile-App-Installation-Id HTTP header to each request
 * passing through the Apollo interceptor chain, then relays the chain's responses.
 */
package app.installation

import app.device.MobileAppInstallationIdDao
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Sends this installation's id with every operation.
 */
class InstallationInterceptor(val mobileAppInstallationIdDao: MobileAppInstallationIdDao) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>> = flow {
        // Read inside flow, so the id is fetched when the response flow is collected, once per
        // collection.
        val id = mobileAppInstallationIdDao.getMobileAppInstallationId()
        emitAll(chain.proceed(request.newBuilder().addHttpHeader("X-Mobile-App-Installation-Id", id).build()))
    }
}
