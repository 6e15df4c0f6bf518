/*
 * Runs one deferred action chosen by an integer selector: invoke casts owner and arg to the types
 * that selector expects, then runs that single branch. Most branches send a navigation event
 * through MyPageActions.events, some after reporting a ScreenViewEvent to the tracker. Other
 * branches launch a coroutine, open a settings screen or URL, call owner as a function, or build
 * and return a value. A selector paired with the wrong owner or arg type fails with
 * ClassCastException at the cast, and any selector outside 0 to 27 falls through to the TextRoute
 * branch.
 */
package app.notify

import actions.ActionType
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import auth.ErrorNotice
import auth.LoginFailure
import handlers.ActionHandler
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import model.CollectionRoute
import model.CouponRef
import model.EmailUpdate
import app.api.FooterTabNode
import app.api.ItemModel
import model.LinkRoute
import app.api.MobileApp2
import model.NameUpdate
import model.NoteRoute
import model.PageRoute
import model.PhoneUpdate
import model.ProductResponse
import model.ProductRoute
import model.ReportRenderer
import model.RouteEvent
import model.ShopEvent
import model.TextRoute
import mypage.MyPageActions
import notifications.NotificationSetup
import product.ProductEvent
import profile.ProfileState
import app.ui3.RefreshCoroutine
import refresh.RefreshInput
import results.LinkClick
import results.LocationResult
import results.StatusResult
import routes.CollectionScreen
import routes.CouponScreen
import app.navigation.ErrorEvent
import routes.HomeScreen
import app.navigation.LinkEvent
import routes.NoteScreen
import app.navigation.OfflineCoupon
import app.navigation.OfflineStore
import routes.ProductScreen
import routes.RequestPlan
import routes.ShopifyCustomerAccount
import app.navigation.ShopifyCustomerOrders
import routes.ShopifyCustomerSettings
import app.navigation.ShopifyCustomerSignUp
import routes.SnackbarEvent
import app.ui.StaffScreens
import screen.ScreenState
import session.validatePhone
import staff.StaffLoadCoroutine
import staff.StaffViewModel
import state.ErrorResult
import tracking.ScreenViewEvent
import java.util.LinkedHashMap

/** Runs one of several deferred actions, selected by [kind], on [owner] with [arg]. */
class ActionLambda(private val kind: Int, private val owner: Any, private val arg: Any?) : () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      // Name update: the screen view is reported first, then OfflineCoupon is sent with both
      // names.
      0 -> {
        val owner = owner as MyPageActions
        val args = arg as NameUpdate
        owner.tracker.reportTrackEvent(ScreenViewEvent(args.trackingId))
        // A missing first or last name becomes an empty string, so OfflineCoupon never receives
        // null names.
        val fName = args.firstName?.value ?: ""
        val lName = args.lastName?.value ?: ""
        owner.events.send(OfflineCoupon(firstName = fName, lastName = lName))
        Unit
      }

      1 -> {
        val owner = owner as MyPageActions
        val args = arg as EmailUpdate
        owner.tracker.reportTrackEvent(ScreenViewEvent(args.trackingId))
        owner.events.send(StaffScreens(args.email.value, true))
        Unit
      }

      2 -> {
        val owner = owner as MyPageActions
        val args = arg as PhoneUpdate
        owner.tracker.reportTrackEvent(ScreenViewEvent(args.trackingId))
        val phone = args.phone.number
        phone.validatePhone()
        owner.events.send(ProductScreen(phone))
        Unit
      }

      // Delegates to TicketLinkAction with the same kind, owner and arg, and returns whatever that
      // action returns.
      3 -> TicketLinkAction(kind, owner, arg)()

      4 -> {
        (owner as MyPageActions).events.send(RequestPlan((arg as LocationResult).error))
        Unit
      }

      5 -> {
        val error = (arg as StatusResult).error
        error.validatePhone()
        (owner as MyPageActions).events.send(ProductScreen(error))
        Unit
      }

      6 -> {
        // The tab string must parse as an Int, for example "2" gives 2; anything else throws
        // NumberFormatException before any coroutine starts.
        val tab = (arg as String).toInt()
        val owner = owner as StaffViewModel
        // Launched in viewModelScope, so the load is cancelled when the StaffViewModel is cleared.
        owner.viewModelScope.launch(block = StaffLoadCoroutine(tab, owner, null))
        Unit
      }

      // Here owner is itself a callback; the ProfileState is passed to it and its Unit result is
      // returned.
      7 -> (owner as (ProfileState) -> Unit)((arg as ProfileState))
      8 -> {
        val owner = owner as String
        val args = arg as ng.f_2
        // This branch returns the call's result directly, unlike the event branches that return
        // Unit.
        z7.o5_2.c(owner, pg.c_2.c, emptyArray<pg.g_2>(), ng.e_2(args, 0))
      }

      9 -> {
        val owner = owner as NotificationSetup
        val args = arg as Context

        // If the lookup finds no channel, the safe call below puts a null channel id extra into
        // the intent.
        val notificationChannel = owner.notificationManager.getNotificationChannel("garrerex_shop_notification")
        // The settings constant is inlined at compile time, so lint's InlinedApi warning is
        // silenced here.
        @Suppress("InlinedApi")
        val channelIntent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
        channelIntent.putExtra(Settings.EXTRA_APP_PACKAGE, args.packageName)
        channelIntent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationChannel?.id)
        args.startActivity(channelIntent)
        Unit
      }

      10 -> {
        (owner as ActivityLauncher).openUrl((arg as LinkClick).url.toString())
        Unit
      }

      11 -> {
        val args = arg as MobileApp2
        // An empty designSignup id falls back to HomeScreen; any non-empty id is sent as a
        // LinkEvent.
        if (args.designSignup.id.isNotEmpty()) {
          (owner as MyPageActions).events.send(
            LinkEvent(
              args.designSignup.id,
            )
          )
        } else {
          (owner as MyPageActions).events.send(HomeScreen)
        }
        Unit
      }

      12 -> {
        val args = arg as ErrorResult
        // The result's value must be a ProductResponse, or this cast throws.
        val response = args.value as ProductResponse

        // Without a ticket the safe-call chain stops and nothing is sent, but the branch still
        // returns Unit.
        response.data.product.details.ticket
          ?.let { LinkEvent(it.link) }
          ?.let { (owner as MyPageActions).events.send(it) }
        Unit
      }

      13 -> {
        val args = arg as RefreshInput
        (owner as Vf.c_2).launch(block = RefreshCoroutine(args, null))
        Unit
      }

      14 -> {
        val enumSerializer = owner as rg.z
        var descriptor: rg.e0_2? = enumSerializer.c as rg.y_2?
        // No descriptor was supplied, so one is built from the enum's constants.
        if (descriptor == null) {
          val values = enumSerializer.b as Array<Enum<*>>
          descriptor = rg.y_2(arg as String, values.size)
          for (value in values) {
            descriptor.k(value.name, false)
          }
        }
        // Returns either the supplied descriptor or a new one built from arg and values.size, with
        // k called once per constant name; three constants give size 3 and three calls.
        descriptor
      }

      15 -> z7.o5_2.c(owner as String, pg.k.e, emptyArray<pg.g_2>(), B4.a_2(25, arg as rg.z))

      16 -> {
        val arg = arg as ShopEvent
        val owner = (owner as MyPageActions)
        // Dispatches on the enum ordinal, so reordering the kind constants changes which event is
        // sent; ordinal 6 sends only when a ticket exists, 7 does nothing, and anything above 7
        // throws.
        when (arg.kind.ordinal) {
          0 -> owner.events.send(ShopifyCustomerAccount)
          1 -> owner.events.send(ShopifyCustomerSignUp)
          2 -> owner.events.send(ShopifyCustomerOrders)
          3 -> owner.events.send(NoteScreen)
          4 -> owner.events.send(SnackbarEvent(true))
          5 -> owner.events.send(ShopifyCustomerSettings)
          6 -> arg.ticket?.toString()?.let { LinkEvent(it) }?.let { owner.events.send(it) }
          7 -> Unit
          else -> throw NoWhenBranchMatchedException()
        }
        Unit
      }

      // Delegates like selector 3, this time to CustomerActionLambda.
      17 -> CustomerActionLambda(kind, owner, arg)()

      18 -> {
        // Maps every accepted element name (alternative names included) to its index.
        val map = LinkedHashMap<String, Int>()
        val json = arg as sg.d_2
        val descriptor = owner as pg.g_2
        // This flag decides, for every index, whether both the alternative names and the element
        // name are lower-cased before they are registered.
        val caseInsensitive = json.a.n && descriptor.e() == pg.j_2.b
        val nameTransform = tg.q_2.r(descriptor, json)
        for (index in 0 until descriptor.f()) {
          descriptor.h(index)
            .filterIsInstance<sg.u_2>()
            .firstOrNull()
            ?.names
            ?.forEach { tg.q_2.g(map, descriptor, if (caseInsensitive) it.lowercase() else it, index) }
          (when {
            caseInsensitive -> descriptor.g(index).lowercase()
            nameTransform != null -> nameTransform.a(descriptor, descriptor.g(index))
            else -> null
          })?.let { tg.q_2.g(map, descriptor, it, index) }
        }

        // A map with no entries is replaced by emptyMap(), so callers never receive the empty
        // LinkedHashMap.
        map.ifEmpty { emptyMap() }
      }

      // Builds one slot per element count from f(), filled in index order from arg for each
      // index's g value; slots may hold null.
      19 -> Array<String?>((owner as pg.g_2).f()) { (arg as sg.v_2).a((owner as pg.g_2), (owner as pg.g_2).g(it)) }
      20 -> {
        val owner = owner as MyPageActions
        val args = arg as CouponRef
        owner.events.send(CouponScreen(args.couponId))
        Unit
      }

      21 -> (owner as (ProductEvent) -> Unit)((arg as ProductEvent))
      22 -> {
        val owner = owner as ActionType
        val args = arg as ActionHandler
        // Returns a one-element list holding the owner and handler as a pair.
        listOf(owner to args)
      }

      23 -> {
        val owner = owner as MyPageActions
        val args = arg as ItemModel
        owner.events.send(OfflineStore(offlineStoreId = args.storeId))
        Unit
      }

      // Same callback pattern as selector 7, here with a ScreenState.
      24 -> (owner as (ScreenState) -> Unit)((arg as ScreenState))
      25 -> {
        val owner = owner as MyPageActions
        val args = arg as LoginFailure
        owner.events.send(ErrorEvent(args.error.message))
        Unit
      }

      26 -> {
        val owner = owner as MyPageActions
        val args = arg as ErrorNotice
        owner.events.send(ErrorEvent(args.text))
        Unit
      }

      27 -> {
        val arg = arg as RouteEvent
        val owner = (owner as MyPageActions)
        // Only these five route subtypes are handled; any other RouteEvent sends nothing and still
        // returns Unit.
        if (arg is ProductRoute) {
          val productId = arg.payload.value
          productId.validatePhone()
          owner.events.send(ProductScreen(productId))
        } else if (arg is CollectionRoute) {
          val photoId = arg.payload.value
          owner.events.send(CollectionScreen(photoId, true, false))
        } else if (arg is PageRoute) {
          val link = arg.payload.value
          owner.events.send(StaffScreens(link, true))
        } else if (arg is LinkRoute) {
          val url = arg.payload.url
          owner.events.send(LinkEvent(url))
        } else if (arg is NoteRoute) {
          // A missing title or subtitle becomes an empty name, as in selector 0.
          val firstName = arg.title?.value ?: ""
          val lastName = arg.subtitle?.value ?: ""
          owner.events.send(OfflineCoupon(firstName = firstName, lastName = lastName))
        }
        Unit
      }

      else -> {
        // Fallback for every unmatched selector: arg must be a TextRoute; empty text sends
        // HomeScreen, otherwise the text goes out as a LinkEvent.
        val link = (arg as TextRoute).text
        if (link.isNotEmpty()) {
          (owner as MyPageActions).events.send(
            LinkEvent(
              link,
            )
          )
        } else {
          (owner as MyPageActions).events.send(HomeScreen)
        }
        Unit
      }
    }
  }
}
