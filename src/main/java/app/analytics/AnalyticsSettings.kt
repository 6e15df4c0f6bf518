package app.analytics

import com.f_scratch.bdash.mobile.analytics.Tracker

/** Whether the B-Dash tracker runs, and the tracker itself once App has set it up. */
object AnalyticsSettings {
    var enabled = true
    lateinit var tracker: Tracker
}
