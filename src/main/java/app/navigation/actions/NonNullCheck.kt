package app.navigation.actions

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Mutation

// No-op callbacks that only check the type of their argument.
class NonNullCheck(val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // A value of the wrong type throws ClassCastException. Null also throws, because the
            // cast targets are non-null. Kind 0 checks ApolloCall and every other kind checks Mutation.Data.
            0 -> p1 as ApolloCall<*>
            else -> p1 as Mutation.Data
        }
    }

    companion object {

        val receiverCheck = NonNullCheck(0)
        val itCheck = NonNullCheck(1)
    }
}
