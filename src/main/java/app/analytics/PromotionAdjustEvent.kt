package app.analytics

/** An Adjust event: PackageInspector.trackEvent builds it and drops it, as nothing sends to Adjust. */
object PromotionAdjustEvent
