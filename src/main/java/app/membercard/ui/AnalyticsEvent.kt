package app.membercard.ui

/** An event that EventRecorder sends to Firebase Analytics (the data classes in app.analytics). */
abstract class AnalyticsEvent
