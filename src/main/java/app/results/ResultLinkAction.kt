package app.results

import app.mypage.MyPageActions
import timber.log.Timber

/**
 * The tap on a raffle announcement's row, with the id of the applicant's result; kind tells the
 * announcement's kind: win 0, offline payment win 1, lose 2, wait 3. The raffle pages are not
 * registered yet, so the tap is logged.
 */
class ResultLinkAction(
    private val handler: MyPageActions,
    private val url: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        Timber.w("raffle result $url (kind $kind): no raffle page to open")
    }
}
