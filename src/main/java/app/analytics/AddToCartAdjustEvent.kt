package app.analytics

/** An Adjust event: PackageInspector.trackEvent builds it and drops it, as nothing sends to Adjust. */
class AddToCartAdjustEvent(price: Double, currency: String)
