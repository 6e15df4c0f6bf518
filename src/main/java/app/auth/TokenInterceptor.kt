package app.auth

import app.customer.CustomerAccessTokenDao
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Sends the signed-in customer's access token with every operation, so the backend answers for that
 * customer. A guest's requests go out without the header.
 */
class TokenInterceptor(val customerAccessTokenDao: CustomerAccessTokenDao) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>> = flow {
        val token = customerAccessTokenDao.getCustomerAccessToken()
        val next = if (token == null) request else request.newBuilder().addHttpHeader("X-Customer-Access-Token", token).build()
        emitAll(chain.proceed(next))
    }
}
