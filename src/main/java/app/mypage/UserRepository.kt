package app.mypage

import app.api.GarrerexApplicationQuery
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The signed-in user's ids as the my page's member id row reads them (userRepository.store). */
class UserRepository(private val client: ApolloClient) {
    val store get() = this

    /** The member id: the signed-in customer's id in the app backend, null for a guest. */
    fun userId(): Flow<String?> = client.query(GarrerexApplicationQuery()).toFlow().map { it.data?.application?.customer?.id }
}
