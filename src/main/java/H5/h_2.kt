package H5

/** A tap that hands on to [callback]; kind 10 is the raffle pickup button's, which calls it with Unit. */
class h_2(val kind: Int, val callback: Function1<*, *>?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as ((Any?) -> Any?)?)?.invoke(Unit)
    }
}
