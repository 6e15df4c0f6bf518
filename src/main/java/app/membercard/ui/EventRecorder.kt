package app.membercard.ui

import com.google.firebase.analytics.FirebaseAnalytics

/** Sends the app's analytics events to Firebase Analytics. */
object EventRecorder {
    lateinit var analytics: FirebaseAnalytics
}
