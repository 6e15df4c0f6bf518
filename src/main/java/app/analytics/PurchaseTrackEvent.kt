package app.analytics

import app.membercard.ui.TrackEvent
import order.PurchaseEntry

/** A finished purchase; [entry] holds its line items and discount codes, when known. */
data class PurchaseTrackEvent(val revenue: Double, val currency: String, val entry: PurchaseEntry?) : TrackEvent()
