package app.navigation.actions

import S4.b_2
import com.apollographql.apollo.api.Mutation

// No-op callbacks that only check the type of their argument.
class NonNullCheck(val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // A value of the wrong type throws ClassCastException. Null also throws, because the
            // cast targets are non-null. Kind 0 checks b_2 and every other kind checks Mutation.Data.
            0 -> p1 as b_2
            else -> p1 as Mutation.Data
        }
    }

    companion object {

        val receiverCheck = NonNullCheck(0)
        val itCheck = NonNullCheck(1)
    }
}
