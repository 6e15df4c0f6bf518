package app.membercard.ui

/** An event that PackageInspector.trackEvent fans out to Firebase and AppsFlyer (the *TrackEvent classes and UrlEvent). */
abstract class TrackEvent
