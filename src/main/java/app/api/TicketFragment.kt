package app.api

/** A panel of a ticket's page (FragmentPanel): its title, the tracking id reported on a tap and the link it opens. */
data class TicketFragment(val title: String, val trackingId: String, val target: Target) {
    data class Target(val url: String)
}
