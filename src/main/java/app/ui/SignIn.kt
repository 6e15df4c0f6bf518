package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.edit
import app.api.CustomerAccessTokenCreateMutation
import app.customer.CustomerAccessTokenDao
import app.mypage.MyPageActions
import app.storefront.storefrontDataStore
import com.apollographql.apollo.cache.normalized.apolloStore
import kotlinx.coroutines.CancellationException

/** The sign-in was refused: [message] is the first customerUserErrors message. */
class SignInException(message: String) : Exception(message)

/**
 * Signs the customer in with the Storefront API (customerAccessTokenCreate) and keeps the token in the
 * storefront DataStore, so TokenInterceptor sends it with every later request. Cached answers were
 * the guest's and are dropped.
 */
context(actions: MyPageActions)
suspend fun signIn(email: String, password: String) {
    val payload = actions.client.mutation(CustomerAccessTokenCreateMutation(email, password)).execute().dataOrThrow()
        .customerAccessTokenCreate
    val token = payload?.customerAccessToken
        ?: throw SignInException(payload?.customerUserErrors?.firstOrNull()?.message.orEmpty())
    actions.navigator.context.storefrontDataStore.edit { it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = token.accessToken }
    actions.client.apolloStore.clearAll()
}

/**
 * A suspend action a screen starts on a tap: whether it is running and how the last run ended.
 * The run always calls the latest [action] given to rememberAction, so it reads the current form
 * values.
 */
class RememberedAction<T>(private val action: State<suspend () -> T>) {
    var isRunning by mutableStateOf(false)
        private set
    var error by mutableStateOf<Throwable?>(null)
        private set

    /** Runs the action once; null when it failed (the failure is in [error]). */
    suspend operator fun invoke(): T? {
        isRunning = true
        error = null
        return try {
            action.value()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error = e
            null
        } finally {
            isRunning = false
        }
    }
}

@Composable
fun <T> rememberAction(action: suspend () -> T): RememberedAction<T> {
    val current = rememberUpdatedState(action)
    return remember { RememberedAction(current) }
}
