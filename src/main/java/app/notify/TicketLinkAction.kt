package app.notify

import app.analytics.ScreenViewEvent
import app.api.TicketFragment as ReportRenderer
import app.membercard.ui.TrackEvent
import app.mypage.MyPageActions
import app.navigation.LinkEvent
import app.track.platform.PackageInspector

/** ActionLambda kind 3, a ticket panel's tap (FragmentPanel): reports the panel's tracking id and opens its link. */
class TicketLinkAction(private val kind: Int, private val owner: Any, private val arg: Any?) : () -> Unit {
    override fun invoke() {
        val owner = owner as MyPageActions
        val args = arg as ReportRenderer
        owner.tracker.reportTrackEvent(ScreenViewEvent(args.trackingId))
        owner.events.send(LinkEvent(args.target.url))
    }
}

/** The analytics fan-out's trackEvent, as the merged lambdas call it. */
fun PackageInspector.reportTrackEvent(event: TrackEvent) = trackEvent(event)
