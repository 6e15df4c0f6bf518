package W5

/** A button's label as a composable lambda: Text([text]) (kind 6, the raffle pickup button's). */
class i_2(val text: String, val kind: Int) : we.l {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        x0.c5_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerArg as B0.p_2, 0, 0, 131070)
        return Unit
    }
}
