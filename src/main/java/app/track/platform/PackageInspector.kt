/*
 * Turns each TrackEvent the app raises into analytics calls. Every branch records at least one
 * event object through EventRecorder, and the wishlist, add-to-cart, payment-info, checkout,
 * purchase and begin-checkout branches first send an AppsFlyer event via trackAppsFlyerEvent with
 * the held Context. The class keeps no state besides that Context, so each trackEvent call stands
 * alone and calls need no order. The recorded events take their fields from the incoming track
 * event, usually the item's identity or a value with its currency.
 */
package app.track.platform

import android.content.Context
import app.analytics.AddPaymentInfoEvent
import app.analytics.AddToCartAdjustEvent
import app.analytics.AddToCartAppsFlyerEvent
import app.analytics.AddToCartEvent
import app.analytics.AddToCartEvent as AddToCartFirebaseEvent
import app.analytics.AddToCartTrackEvent
import app.analytics.AddToWishlistEvent
import app.analytics.BeginCheckoutAdjustEvent
import app.analytics.BeginCheckoutAppsFlyerEvent
import app.analytics.BeginCheckoutEvent
import app.analytics.BeginCheckoutEvent as BeginCheckoutFirebaseEvent
import app.analytics.BeginCheckoutTrackEvent
import app.analytics.CartClearAdjustEvent
import app.analytics.CartClearedEvent as CartClearFirebaseEvent
import app.analytics.CartClearTrackEvent
import app.analytics.CartClearedEvent
import app.analytics.CheckoutAppsFlyerEvent
import app.analytics.CheckoutFirebaseEvent
import app.analytics.CheckoutStartedTrackEvent
import app.analytics.CheckoutTrackEvent
import app.analytics.DiscountedProductPurchasedEvent
import app.analytics.DiscountedProductPurchasedEvent as DiscountedProductPurchasedFirebaseEvent
import app.analytics.ItemViewEvent
import app.analytics.ItemViewEvent as ItemViewFirebaseEvent
import app.analytics.ItemViewTrackEvent
import app.analytics.PaymentInfoAppsFlyerEvent
import app.analytics.AddPaymentInfoEvent as PaymentInfoFirebaseEvent
import app.analytics.PaymentInfoTrackEvent
import app.analytics.ProductEvent
import app.analytics.ProductEvent as ProductFirebaseEvent
import app.analytics.ProductTrackEvent
import app.analytics.ProductViewFirebaseEvent
import app.analytics.ProductViewTrackEvent
import app.analytics.PromotionAdjustEvent
import app.analytics.PromotionSelectedEvent as PromotionFirebaseEvent
import app.analytics.PromotionSelectedEvent
import app.analytics.PromotionTrackEvent
import app.analytics.PurchaseAdjustEvent
import app.analytics.PurchaseEvent
import app.analytics.PurchaseEvent as PurchaseFirebaseEvent
import app.analytics.PurchaseRevenueEvent
import app.analytics.PurchaseTrackEvent
import app.analytics.PurchaseWithCouponEvent
import app.analytics.PurchaseWithCouponEvent as PurchaseWithCouponFirebaseEvent
import app.analytics.RemoveFromCartEvent
import app.analytics.RemoveFromCartEvent as RemoveFromCartFirebaseEvent
import app.analytics.RemoveFromCartTrackEvent
import app.analytics.SelectPromotionEvent
import app.analytics.SelectPromotionEvent as SelectPromotionFirebaseEvent
import app.analytics.UrlEvent
import app.analytics.ViewCartEvent
import app.analytics.ViewCartEvent as ViewCartFirebaseEvent
import app.analytics.ViewCartTrackEvent
import app.analytics.WishlistAppsFlyerEvent
import app.analytics.WishlistClearTrackEvent
import app.analytics.WishlistClearedEvent
import app.analytics.WishlistClearedEvent as WishlistClearedFirebaseEvent
import app.analytics.AddToWishlistEvent as WishlistFirebaseEvent
import app.analytics.WishlistTrackEvent
import app.membercard.ui.EventRecorder
import app.membercard.ui.TrackEvent
import app.membercard.ui.trackAppsFlyerEvent
import order.TrackMetadata

/**
 * Fans the app's analytics events out to Firebase (through EventRecorder) and AppsFlyer, with
 * one Context.
 */
class PackageInspector(val context: Context) {

	/**
	 * Branches are tested top to bottom and only the first match runs; since when is used as a
	 * statement here, an event that matches no branch sends nothing.
	 */
	fun trackEvent(trackEvent: TrackEvent) {
		when(trackEvent) {
			is WishlistTrackEvent -> {
				// AppsFlyer gets a wishlist event with no data, while the recorded event carries
				// the item's id, name, brand and category.
				trackAppsFlyerEvent(context, WishlistAppsFlyerEvent)
				AddToWishlistEvent(trackEvent.itemId, trackEvent.itemName, trackEvent.itemBrand, trackEvent.itemCategory).let {
					EventRecorder.record(it)
				}
				WishlistFirebaseEvent(trackEvent.itemId, trackEvent.itemName, trackEvent.itemBrand, trackEvent.itemCategory)
			}
			is AddToCartTrackEvent -> {
				// AppsFlyer receives only price and currency; the recorded add-to-cart event also
				// carries the item's id, name, brand and category.
				trackAppsFlyerEvent(context, AddToCartAppsFlyerEvent(
					trackEvent.price, trackEvent.currency)
				)
				AddToCartAdjustEvent(trackEvent.price, trackEvent.currency)
				AddToCartEvent(
					trackEvent.itemId, trackEvent.itemName, trackEvent.itemBrand, trackEvent.itemCategory, trackEvent.price, trackEvent.currency
				).let {
					EventRecorder.record(it)
				}
				AddToCartFirebaseEvent(
					trackEvent.itemId, trackEvent.itemName, trackEvent.itemBrand, trackEvent.itemCategory, trackEvent.price, trackEvent.currency
				)
			}
			is PaymentInfoTrackEvent -> {
				// Payment info goes to both AppsFlyer and the recorder as a value and currency
				// pair.
				trackAppsFlyerEvent(context, PaymentInfoAppsFlyerEvent(
					trackEvent.value, trackEvent.currency)
				)
				AddPaymentInfoEvent(trackEvent.value, trackEvent.currency).let {
					EventRecorder.record(it)
				}
				PaymentInfoFirebaseEvent(
					trackEvent.value, trackEvent.currency
				)
			}

			// Matched by equality with WishlistClearTrackEvent rather than by type; the recorded
			// event takes no arguments and nothing is sent to AppsFlyer.
			WishlistClearTrackEvent -> {
				WishlistClearedEvent.let {
					EventRecorder.record(it)
				}
				WishlistClearedFirebaseEvent
			}

			is CheckoutTrackEvent -> {
				trackAppsFlyerEvent(context, CheckoutAppsFlyerEvent(
					trackEvent.value, trackEvent.currency)
				)
				// Unlike the AppsFlyer call, the recorded checkout event also carries the item id.
				CheckoutFirebaseEvent(trackEvent.itemId, trackEvent.value, trackEvent.currency).let {
					EventRecorder.record(it)
				}
			}
			is PurchaseTrackEvent -> {
				// Null when entry, its section or its items is null; otherwise keeps only items
				// whose content is TrackMetadata with a non-null discount, so of three items
				// (discounted metadata, undiscounted metadata, other content) only the first
				// remains.
				val discountedItems = trackEvent.entry?.section()?.items()
					?.filter { it.content() is TrackMetadata && (it.content() as TrackMetadata).discount() != null }
				// Records one discounted-purchase event per remaining item, built from the
				// product's id, title, vendor and type id.
				discountedItems?.forEach {
					(it.content() as TrackMetadata).let {
						DiscountedProductPurchasedEvent(
							it.product().id(),
							it.product().title,
							it.product().vendor(),
							it.product().typeId()
						).let {
							EventRecorder.record(it)
						}
						DiscountedProductPurchasedFirebaseEvent(
							it.product().id(),
							it.product().title,
							it.product().vendor(),
							it.product().typeId()
						)
					}
				}

				// Only the first track whose isPrimary() is true yields a coupon event with its
				// code; with no primary track, or a null entry or track list, no coupon event is
				// recorded.
				trackEvent.entry?.tracks()?.firstOrNull { it.isPrimary() }?.let {
					PurchaseWithCouponEvent(it.code()).let {
						EventRecorder.record(it)
					}
					PurchaseWithCouponFirebaseEvent(
						it.code()
					)
				}

				// The revenue events come last and do not depend on entry, so a purchase with a
				// null entry still reports revenue and currency to AppsFlyer and the recorder.
				trackAppsFlyerEvent(context, PurchaseRevenueEvent(trackEvent.revenue, trackEvent.currency))
				PurchaseAdjustEvent(trackEvent.revenue, trackEvent.currency)
				PurchaseEvent(trackEvent.revenue, trackEvent.currency).let {
					EventRecorder.record(it)
				}
				PurchaseFirebaseEvent(
					trackEvent.revenue, trackEvent.currency
				)
			}
			is RemoveFromCartTrackEvent -> {
				// Removal is recorded with full item details but, unlike adding to cart, is not
				// sent to AppsFlyer.
				RemoveFromCartEvent(
					trackEvent.itemId, trackEvent.itemName, trackEvent.itemBrand, trackEvent.itemCategory, trackEvent.price, trackEvent.currency
				).let {
					EventRecorder.record(it)
				}
				RemoveFromCartFirebaseEvent(
					trackEvent.itemId, trackEvent.itemName, trackEvent.itemBrand, trackEvent.itemCategory, trackEvent.price, trackEvent.currency
				)
			}

			// Like the wishlist clear case, matched by equality and recorded as an event without
			// fields.
			CartClearTrackEvent -> {
				CartClearAdjustEvent
				CartClearedEvent.let {
					EventRecorder.record(it)
				}
				CartClearFirebaseEvent
			}

			// Matched by equality; records a promotion-selected event that carries no data.
			PromotionTrackEvent -> {
				PromotionAdjustEvent
				PromotionSelectedEvent.let {
					EventRecorder.record(it)
				}
				PromotionFirebaseEvent
			}

			is UrlEvent -> {
				// A UrlEvent is recorded as a promotion selection whose only field is the URL.
				SelectPromotionEvent(
					trackEvent.url
				).let {
					EventRecorder.record(it)
				}
				SelectPromotionFirebaseEvent(
					trackEvent.url
				)
			}
			is ViewCartTrackEvent -> {
				// Cart views are recorded with value and currency only, with no AppsFlyer call.
				ViewCartEvent(
					trackEvent.value, trackEvent.currency
				).let {
					EventRecorder.record(it)
				}
				ViewCartFirebaseEvent(
					trackEvent.value, trackEvent.currency
				)
			}
			is BeginCheckoutTrackEvent -> {
				// Begin checkout is sent to AppsFlyer and then recorded, both with value and
				// currency.
				trackAppsFlyerEvent(context, BeginCheckoutAppsFlyerEvent(
					trackEvent.value, trackEvent.currency)
				)
				BeginCheckoutAdjustEvent(trackEvent.value, trackEvent.currency)
				BeginCheckoutEvent(
					trackEvent.value, trackEvent.currency
				).let {
					EventRecorder.record(it)
				}
				BeginCheckoutFirebaseEvent(
					trackEvent.value, trackEvent.currency
				)
			}

			is ItemViewTrackEvent -> {
				// Item views are only recorded, with the item's id, name, brand and category.
				ItemViewEvent(
					trackEvent.itemId, trackEvent.itemName, trackEvent.itemBrand, trackEvent.itemCategory
				).let {
					EventRecorder.record(it)
				}
				ItemViewFirebaseEvent(
					trackEvent.itemId, trackEvent.itemName, trackEvent.itemBrand, trackEvent.itemCategory
				)
			}
			is ProductTrackEvent -> {
				// The recorded product event carries just the item id.
				ProductEvent(
					trackEvent.itemId
				).let {
					EventRecorder.record(it)
				}
				ProductFirebaseEvent(
					trackEvent.itemId
				)
			}

			is CheckoutStartedTrackEvent -> {
				// Only the Firebase event is sent here, through EventRecorder; nothing goes to
				// AppsFlyer.
				BeginCheckoutFirebaseEvent(
					trackEvent.value, trackEvent.currency
				).let {
					EventRecorder.record(it)
				}
			}

			is ProductViewTrackEvent -> {
				// Product views are recorded with the item id alone, and nothing is sent to
				// AppsFlyer.
				ProductViewFirebaseEvent(
					trackEvent.itemId
				).let {
					EventRecorder.record(it)
				}
			}

		}
	}

}
