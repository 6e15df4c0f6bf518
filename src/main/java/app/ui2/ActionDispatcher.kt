/*
 * Runs one of many small actions: the primary constructor stores three untyped values and an
 * integer selector, and invoke casts those values to the types the selected branch expects before
 * acting on them. Most branches send a navigation event on a MyPageActions channel and then report
 * a tracking URL through its inspector. Others run callbacks, set a boolean holder, or query and
 * fill layered lookups. Kinds 1, 14, 15 and 20 forward to SearchConditionAction or
 * FileChooserIntent, and any kind outside 0 to 21 takes the last branch. If kind and the
 * constructor arguments don't match, the failure only appears when invoke runs, as a
 * ClassCastException.
 */
package app.ui2

import B0.f0_2
import Qf.G_2
import Vf.c_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import androidx.core.content.FileProvider
import app.analytics.UrlEvent
import app.api.CouponNode
import app.api.ExtraEvent
import app.api.LinkState
import app.api.MemberCardStyle
import app.api.NamedNode
import app.api.PageBannerEvent
import app.api.ShareEvent
import app.api.TitleEvent
import app.banner.BannerInfo
import app.domain.model.MessageEvent
import app.graphql.adapters2.HashUtils
import app.mypage.MyPageActions
import app.navigation.Account
import app.navigation.ErpAccount
import app.navigation.ErrorEvent
import app.navigation.Favorite
import app.navigation.LinkEvent
import app.navigation.WebPage as ListState
import app.navigation.NoteEvent
import app.navigation.OfflineStoreAreas
import app.navigation.OfflineStoreBrands
import app.navigation.SearchEvent
import app.navigation.ShowEvent
import app.page.ItemChoice
import app.product.ui.ConsentState
import app.screen.ContentItem
import app.screen.ContentSource
import app.selection.SelectionHolder
import app.session.CookieCallback
import app.session.CookieClearTask
import app.staff.model.ViewStaffDetail
import app.storage.NetworkRequestKt
import app.ui3.PageStateHolder
import java.io.File
import java.time.Instant
import n1.W_2
import n1.d0_2
import u.P_2
import x0.s1_2

// Runs one of several actions, chosen by [kind], on the captured
// [target], [arg] and [payload] values.
class ActionDispatcher(
    private val target: Any?,
    private val arg: Any?,
    private val payload: Any?,
    private val kind: Int,
) : () -> Any? {

    /**
     * Puts MyPageActions in the target slot so this kind-first call shape maps onto the primary
     * order of target, arg, payload, kind.
     */
    constructor(kind: Int, actions: MyPageActions, arg: Any?, payload: Any?) : this(actions, arg, payload, kind)

    // The flag only gives this constructor its own signature.
    constructor(kind: Int, arg: Any?, target: Any?, payload: Any?, flag: Boolean) : this(target, arg, payload, kind)

    /**
     * The parameters are swapped here: the second value becomes payload and the function value
     * becomes arg, which branches later invoke as a callback.
     */
    constructor(target: Any?, payload: Any?, arg: () -> Any?, kind: Int) : this(target, arg, payload, kind)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Exactly one of the two actions happens: a true holder makes the channel go back,
                // and a false one runs the arg callback instead.
                if ((payload as f0_2<Boolean>).value) {
                    (target as MyPageActions).channel.goBack()
                } else {
                    (arg as () -> Any?)()
                }
                return Unit
            }
            // SearchConditionAction receives all four values unchanged, including the same kind
            // number.
            1 -> return SearchConditionAction(target, arg, payload, kind)()
            // The item is delivered to the target function first, and the arg callback runs only
            // after that call returns.
            2 -> {
                (target as (ContentItem) -> Any?).invoke(payload as ContentItem)
                (arg as () -> Any?)()
                return Unit
            }
            // Opens arg as a web page and reports the share event's url; kinds 6 and 7 follow the
            // same send-then-report shape with other payload types.
            3 -> {
                val a = target as MyPageActions
                val c = arg as String
                a.channel.send(ListState(c))
                a.inspector.reportTrackEvent(UrlEvent((payload as ShareEvent).url))
                return Unit
            }
            4 -> {
                val state = arg as LinkState
                val a = target as MyPageActions
                // External links go to payload's a method, while internal ones become a LinkEvent
                // on the channel; the tracking URL is reported in both cases.
                if (state.isExternal) (payload as W_2).a(state.link.url)
                else a.channel.send(LinkEvent(state.link.url))
                val inspector = a.inspector
                inspector.reportTrackEvent(UrlEvent(state.trackingUrl))
                return Unit
            }
            5 -> {
                val banner = payload as PageBannerEvent
                val bannerKind = banner.kind
                val b = target as MyPageActions
                val config = (arg as MemberCardStyle).pageConfig
                // Selects by the banner kind's ordinal, so reordering that enum's constants
                // changes which destination each banner opens. Ordinals 0 and 2 share the same
                // account routing.
                when (bannerKind.ordinal) {
                    // Style ordinal 0 sends ErpAccount, 1 sends Account and 2 sends nothing; any
                    // higher ordinal throws NoWhenBranchMatchedException.
                    0 -> when (config.style.ordinal) {
                        0 -> b.channel.send(ErpAccount)
                        1 -> b.channel.send(Account)
                        2 -> Unit
                        else -> throw NoWhenBranchMatchedException()
                    }
                    1 -> b.channel.send(Favorite(true))
                    2 -> when (config.style.ordinal) {
                        0 -> b.channel.send(ErpAccount)
                        1 -> b.channel.send(Account)
                        2 -> Unit
                        else -> throw NoWhenBranchMatchedException()
                    }
                    3 -> b.channel.send(NoteEvent("", ""))
                    4 -> b.channel.send(OfflineStoreAreas(""))
                    5 -> b.channel.send(OfflineStoreBrands)
                    // Ordinal 6 sends no navigation and instead passes a message containing the
                    // raw value to gh.b_2.a.c.
                    6 -> gh.b_2.a.c("unknown page banner kind " + bannerKind.rawValue)
                    else -> throw NoWhenBranchMatchedException()
                }
                // Runs after every banner branch that does not throw, including style 2, where
                // nothing was sent.
                b.inspector.reportTrackEvent(UrlEvent(banner.trackingUrl))
                return Unit
            }
            6 -> {
                val a = target as MyPageActions
                val c = arg as String
                a.channel.send(ListState(c))
                a.inspector.reportTrackEvent(UrlEvent((payload as TitleEvent).trackingUrl))
                return Unit
            }
            7 -> {
                // Here the link comes from the BannerInfo in arg rather than from a plain string.
                val c = (arg as BannerInfo).link
                val a = target as MyPageActions
                a.channel.send(ListState(c))
                a.inspector.reportTrackEvent(UrlEvent((payload as ExtraEvent).trackingUrl))
                return Unit
            }
            8 -> {
                // orEmpty turns a null arg into an empty title, so NoteEvent never receives null
                // here.
                val title = (arg as String?).orEmpty()
                (target as MyPageActions).channel.send(NoteEvent(title, (payload as NamedNode).name))
                return Unit
            }
            9 -> {
                (target as MyPageActions).channel.send(ErrorEvent((payload as SelectionHolder).label()))
                (arg as () -> Any?)()
                return Unit
            }
            10 -> {
                val consent = target as ConsentState
                // When openDirectly is set, the consent url goes straight to arg's a method;
                // otherwise the holder is set to true and nothing is opened here.
                if (consent.openDirectly) (arg as W_2).a(consent.url)
                else (payload as f0_2<Boolean>).value = true
                return Unit
            }
            11 -> {
                val cache = target as a5.g_2
                val key = arg as String
                val cacheHeaders = payload as a5.a_2
                // Asks A1 first. On a miss it falls back to the object in field a, and a B1 hit
                // there is written back through d.h, wrapped with field b, before it is returned.
                // With no fallback, or a second miss, the result is null.
                var record: a5.h_2? = cache.A1(key, cacheHeaders)
                if (record == null) {
                    val nextCache = cache.a as a5.g_2?
                    if (nextCache != null) {
                        record = nextCache.B1(key, cacheHeaders)
                        if (record != null) {
                            cache.d.h(key, a5.f_2(record, cache.b))
                            return record
                        }
                    }
                    record = null
                }
                return record
            }
            12 -> {
                val keys = target as Collection<String>
                val cache = arg as a5.g_2
                val cacheHeaders = payload as a5.a_2
                // Maps every key to its A1 result, nulls included, so missingKeys holds exactly
                // the keys that were not found. Example: for keys a, b, c with only b found, C1 is
                // asked for a and c.
                val records = keys.associateWith { cache.A1(it, cacheHeaders) }
                val missingKeys = records.filterValues { it == null }.keys
                val nextCache = cache.a as a5.g_2?
                val nextRecords = (nextCache?.C1(missingKeys, cacheHeaders) as Collection<a5.h_2>?) ?: emptyList()
                for (record in nextRecords) {
                    // Each fallback record is written back through d.h under its own a field,
                    // matching the single-key path of kind 11.
                    cache.d.h(record.a, a5.f_2(record, cache.b))
                }
                // A1 hits come first, followed by fallback records; keys found by neither are left
                // out rather than returned as nulls.
                return records.values.filterNotNull() + nextRecords
            }
            13 -> {
                val store = (target as P_2).j()
                val records = arg as Collection<*>
                val cacheHeaders = payload as a5.a_2
                val nextCache = store.a as a5.g_2?
                if (nextCache != null) {
                    // Returns D1's result from field a of the object that j returns; a missing
                    // fallback or a null result both give an empty set.
                    val changedKeys = nextCache.D1(records, cacheHeaders)
                    if (changedKeys != null) {
                        return changedKeys
                    }
                }
                return emptySet<Any?>()
            }
            14 -> return SearchConditionAction(target, arg, payload, kind)()
            15 -> return SearchConditionAction(target, arg, payload, kind)()
            16 -> {
                // A MessageEvent built from the staff detail's id, as text, and its name is sent
                // only when the holder is true.
                if ((payload as f0_2<Boolean>).value) {
                    val detail = arg as ViewStaffDetail
                    (target as (MessageEvent) -> Any?)(
                        MessageEvent(25, null, detail.id.toString(), detail.name, null),
                    )
                }
                return Unit
            }
            17 -> {
                // A null payload is replaced with a value built from the current instant.
                val dateTime = (payload as dg.p_2?) ?: dg.p_2(HashUtils.instantNow("instant(...)"))
                (target as s1_2).d(dateTime.d())
                (arg as () -> Any?)()
                return Unit
            }
            18 -> {
                // If b returns null, the payload callback is skipped; otherwise the millis become
                // an Instant. The arg callback runs in both cases.
                val millis = (target as s1_2).b()
                if (millis != null) {
                    (payload as (dg.p_2) -> Any?)(dg.p_2(Instant.ofEpochMilli(millis.toLong())))
                }
                (arg as () -> Any?)()
                return Unit
            }
            19 -> {
                (target as (ItemChoice) -> Any?)(arg as ItemChoice)
                (payload as f0_2<Boolean>).value = false
                return Unit
            }
            20 -> return FileChooserIntent(target, arg, payload)()
            21 -> {
                // Text built from the coupon's redeem code goes to the target's a method before
                // arg runs.
                val text = v1.e_2(6, (payload as CouponNode).redeemCode, null)
                ((target as d0_2) as n1.g_2).a(text)
                (arg as () -> Any?)()
                return Unit
            }
            else -> {
                val a = target as MyPageActions
                // Starts CookieClearTask through G_2.u, removes all WebView cookies and clears
                // both stores, then routes by page style in the same way as banner ordinals 0 and
                // 2.
                G_2.u(arg as c_2, null, null, CookieClearTask(a, null), 3)
                CookieManager.getInstance().removeAllCookies(CookieCallback())
                NetworkRequestKt.from(a.primaryStore).clear()
                NetworkRequestKt.from(a.secondaryStore).clear()
                when ((payload as MemberCardStyle).pageConfig.style.ordinal) {
                    0 -> a.channel.send(ErpAccount)
                    1 -> a.channel.send(Account)
                    2 -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
        }
    }
}
