/*
 * Bundles many small UI actions into one zero-argument function object. The integer kind picks a
 * branch, and the untyped target and arg are cast to whatever that branch needs. Most branches use
 * a MyPageActions to navigate and record a tracking URL, or pass a value to a callback or to
 * Resources. A few branches return data: a URL path, or the set of field keys that change when
 * optimistic cache records are added or when one mutation's records are rolled back. Every cast
 * assumes the caller paired the kind with matching target and arg types, so a mismatch throws
 * ClassCastException when the task is invoked, not when it is constructed.
 */
package app.actions

import analytics.BannerEvent
import app.analytics.UrlEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.Toast
import api.BannerItem
import api.LinkCard
import app.api.MobileAppDesignPageCarouselBanner
import api.ProductShopifyApiId
import api.ResourceBanner
import app.api.ShareEvent
import api.SharedPage
import api.StoreArea
import app.api.StoreLocation
import api.StoreLocationCard
import app.api.TicketModel
import body.OutgoingBody
import browser.BrowserContent
import browser.BrowserState
import bundles.BundleUtils
import catalog.NumberChoice
import app.domain.model.Product
import com.google.firebase.messaging.t_2
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageActionListener
import com.dordavel.channel.plugin.android.activity.chat.viewholder.HostMessageHolder
import content.ContentItem
import io.ktor.utils.io.B_2
import io.ktor.utils.io.k
import java.util.UUID
import json.JsonFormat
import kotlin.coroutines.CoroutineContext
import links.LinkRequest
import model.ProductInfo
import model.TicketHolder
import mypage.MyPageActions
import navigation.AppNavController
import navigation.Destination
import navigation.DestinationGraph
import navigation.LinkTarget
import optimistic.CacheRecord
import paging.PageSelector
import platform.Resources
import products.ProductInfoHolder
import records.StoredRecord
import results.KeyChange
import app.navigation.ErrorEvent
import routes.LinkRoute
import app.navigation.OfflineStore
import app.navigation.OfflineStoreAreas
import routes.ProductVendor
import routes.ResourceDetails
import app.navigation.ResourcePage
import routes.StoreRoute
import routes.TicketRoute
import scopes.AppScope
import app.screen.ContentSource
import state.ObservableState
import storage.StoreOwner
import validation.IdValidator
import web.WebUrl

class ActionTask(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : () -> Any? {

    /**
     * Takes the actions object before the target and stores it as arg, so ActionTask(0, actions,
     * holder) builds the same task as ActionTask(0, holder, actions). The MyPageActions type is
     * enforced only by this signature, because invoke casts arg back at run time.
     */
    constructor(kind: Int, actions: MyPageActions, target: Any?) : this(kind, target, actions)

    /**
     * Generic arguments are erased at run time, so casts to function types and generic lists
     * cannot be checked here. A wrong element type only fails later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        when (kind) {
            // Navigates to the ticket's link URL. When the holder has no link, the tap is ignored
            // and the branch still returns Unit.
            0 -> {
                val link = (target as TicketHolder).link
                if (link != null) {
                    val manager = arg as MyPageActions
                    manager.navController.navigate(LinkRoute(link.urlString))
                }
                return Unit
            }
            1 -> {
                val block = writers.BodyWriteBlock(arg as OutgoingBody, null)
                return B_2.d(AppScope, target as CoroutineContext, block, 2).b as k
            }
            2 -> {
                (target as (ContentItem) -> Unit).invoke(arg as ContentItem)
                return Unit
            }
            // Kinds 3 and 5 are both handed to PendingAction with this task's kind, target and arg
            // unchanged.
            3 -> return PendingAction(kind, target, arg)()
            // Context.startActivity throws ActivityNotFoundException if no activity matches the
            // intent.
            4 -> {
                (target as Context).startActivity(arg as Intent)
                return Unit
            }
            5 -> return PendingAction(kind, target, arg)()
            // The code from the product details becomes the argument of the ErrorEvent
            // destination.
            6 -> {
                val manager6 = arg as MyPageActions
                val dataType = (target as ProductInfoHolder).details().code()
                manager6.navController.navigate(ErrorEvent(dataType))
                return Unit
            }
            // This branch does something only while the observed flag is true. With more than one
            // destination on the stack it is a plain navigateUp. With exactly one, a new back
            // stack is built from LinkTarget entries and the current activity is finished.
            7 -> {
                // Up navigation: with a single destination left, the deep-link back stack is rebuilt
                if ((target as ObservableState<Boolean>).value) {
                    val controller = arg as AppNavController
                    if (controller.destinationCount() == 1) {
                        val activity = controller.activity
                        val extras = activity?.intent?.extras
                        // When the activity's intent extras have no deep-link id array, the parent
                        // is found by walking the graph. An activity with no intent or no extras
                        // also lands here, because the safe calls yield null.
                        if (extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                            val current = controller.currentDestination()!!
                            // i tracks the child that was just left, and the walk climbs past any
                            // parent whose start destination is that child. Example: current 7
                            // sits in graph 5, which starts at 7, inside graph 2, which starts at
                            // 3. Graph 5 is skipped and graph 2 becomes the target. If every
                            // ancestor starts at its child, the loop ends and nothing happens.
                            var i = current.id
                            var parent = current.parent
                            while (parent != null) {
                                if (parent.startDestinationId != i) {
                                    val bundle = Bundle()
                                    // The launching intent, and any arguments its link matches in
                                    // the root graph, are recorded only when the intent carries
                                    // data. A plain launch passes an empty bundle.
                                    if (activity != null &&
                                        activity.intent != null &&
                                        activity.intent.data != null
                                    ) {
                                        bundle.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                                        val graph = controller.resolveGraph(controller.rootGraph)
                                        val intent = activity.intent
                                        val extra = graph.matchLink(LinkRequest(intent), true, graph)
                                        // The matched arguments are combined with the
                                        // destination's default arguments before they are added to
                                        // the bundle.
                                        if (extra?.matchedArguments != null) {
                                            bundle.putAll(extra.destination.addDefaultArguments(extra.matchedArguments))
                                        }
                                    }
                                    val deep = t_2(controller)
                                    val targetId = parent.id
                                    // Clearing the stack leaves the parent as the only LinkTarget,
                                    // with no arguments of its own. The argument bundle travels in
                                    // the intent extras instead.
                                    val stack = deep.e as ArrayList<Any?>
                                    stack.clear()
                                    stack.add(LinkTarget(targetId, null))
                                    if (deep.d != null) {
                                        deep.Q()
                                    }
                                    (deep.c as Intent).putExtra("android-support-nav:controller:deepLinkExtras", bundle)
                                    deep.j().d()
                                    // Finishing the activity leaves only the rebuilt stack, and
                                    // break stops the walk at the first parent that qualifies.
                                    activity?.finish()
                                    break
                                }
                                i = parent.id
                                parent = parent.parent
                            }
                        } else if (controller.deepLinkHandled) {
                            // The !! assertions hold here, because reaching this branch means the
                            // id array was found, which needs a non-null activity and extras. The
                            // branch runs only when the controller reports the deep link as
                            // handled.
                            val intent2 = activity!!.intent
                            val bundle2 = intent2.extras!!
                            val ints = bundle2.getIntArray("android-support-nav:controller:deepLinkIds")!!
                            val idList = ints.toMutableList()
                            val args = bundle2.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                            // The last id is the current screen. Its argument bundle is dropped as
                            // well, so indexes in the two lists keep matching. Example: ids [2, 5,
                            // 9] leave [2, 5], with key 9.
                            var key = idList.removeLast()
                            if (args != null) {
                                args.removeLast()
                            }
                            // When only one id was recorded, no parent is left to rebuild, so
                            // nothing happens.
                            if (!idList.isEmpty()) {
                                // If the removed id names a nested graph, the comparison below
                                // uses the innermost start destination of that graph instead.
                                val keyType2 = AppNavController.findDestination(key, controller.graph(), false)
                                if (keyType2 is DestinationGraph) {
                                    // Follows start destinations down to the innermost one
                                    key = generateSequence<Destination>(keyType2) { node ->
                                        if (node is DestinationGraph) {
                                            AppNavController.findDestination(node.startDestinationId, node, false)
                                        } else {
                                            null
                                        }
                                    }.last().id
                                }
                                val current = controller.currentDestination()
                                // The stack is rebuilt only when the current screen is the one the
                                // removed id resolves to. Otherwise this tap does nothing.
                                if (current != null && key == current.id) {
                                    val deep2 = t_2(controller)
                                    // The new extras start with the original intent. Extras
                                    // recorded by an earlier deep link are then added and win on
                                    // equal keys.
                                    val valueStr = BundleUtils.of(
                                        Pair("android-support-nav:controller:deepLinkIntent", intent2)
                                    )
                                    val valueStrCode = bundle2.getBundle("android-support-nav:controller:deepLinkExtras")
                                    if (valueStrCode != null) {
                                        valueStr.putAll(valueStrCode)
                                    }
                                    (deep2.c as Intent).putExtra("android-support-nav:controller:deepLinkExtras", valueStr)
                                    // Each remaining id is re-added with the argument bundle at
                                    // the same index, or with null when no argument list was
                                    // recorded.
                                    idList.forEachIndexed { i2, targetId2 ->
                                        val cacheKey = args?.get(i2)
                                        (deep2.e as ArrayList<Any?>).add(LinkTarget(targetId2, cacheKey))
                                        if (deep2.d != null) {
                                            deep2.Q()
                                        }
                                    }
                                    deep2.j().d()
                                    activity.finish()
                                }
                            }
                        }
                    } else {
                        // More than one destination is on the stack, so this is ordinary Up within
                        // the controller.
                        controller.navigateUp()
                    }
                }
                return Unit
            }
            8 -> {
                // Path of the URL: from the first '/' after the scheme and host up to '?' or '#'
                var path = ""
                // An empty target list returns an empty path without reading the URL.
                if (!(target as ArrayList<*>).isEmpty()) {
                    val url = arg as WebUrl
                    val start = url.urlString.indexOf('/', url.protocol.name.length + 3)
                    if (start != -1) {
                        val text = url.urlString
                        val end = text.indexOfAny(charArrayOf('?', '#'), start, false)
                        path = if (end == -1) {
                            text.substring(start)
                        } else {
                            text.substring(start, end)
                        }
                    }
                }
                return path
            }
            // Kinds 9, 10 and 16 each delegate to a class built from this task's target and arg.
            9 -> return SearchConditionReturn(target, arg)()
            10 -> return WebBackAction(target, arg)()
            11 -> {
                val storeLocation = target as StoreLocationCard
                val distributor2 = storeLocation.storeId
                // The store id goes through IdValidator.validate before navigation, so an
                // exception there stops both navigation and tracking. Tracking runs only after
                // navigation.
                IdValidator.validate(distributor2)
                val manager11 = arg as MyPageActions
                manager11.navController.navigate(StoreRoute(distributor2))
                manager11.tracker.track(UrlEvent(storeLocation.trackingUrl))
                return Unit
            }
            // Opens the carousel banner's resource page with flag true, then records the banner's
            // tracking URL.
            12 -> {
                val manager12 = arg as MyPageActions
                val mobileAppCard = target as MobileAppDesignPageCarouselBanner
                manager12.navController.navigate(
                    ResourcePage(
                        mobileAppCard.resource.id,
                        true
                    )
                )
                manager12.tracker.track(UrlEvent(mobileAppCard.trackingUrl))
                return Unit
            }
            // Works like kind 12, but navigates to ResourceDetails with flags true and false.
            13 -> {
                val manager13 = arg as MyPageActions
                val launchParams = target as ResourceBanner
                manager13.navController.navigate(
                    ResourceDetails(
                        launchParams.resource.id,
                        true,
                        false
                    )
                )
                manager13.tracker.track(UrlEvent(launchParams.trackingUrl))
                return Unit
            }
            14 -> {
                val manager14 = arg as MyPageActions
                val requestRefresh = target as ShareEvent
                val responseCode = requestRefresh.resource.code
                // The shared resource's code is validated and then used as the ErrorEvent
                // argument. Tracking follows navigation.
                IdValidator.validate(responseCode)
                manager14.navController.navigate(
                    ErrorEvent(
                        responseCode
                    )
                )
                manager14.tracker.track(UrlEvent(requestRefresh.trackingUrl))
                return Unit
            }
            // Link cards are only tracked here. This branch does no navigation.
            15 -> {
                (arg as MyPageActions).tracker.track(UrlEvent((target as LinkCard).trackingUrl))
                return Unit
            }
            16 -> return OfflineStoreAction(target, arg)()
            // Navigates to the offline store areas for the area id, without tracking.
            17 -> {
                val manager17 = arg as MyPageActions
                val updateLists = (target as StoreArea).areaId
                manager17.navController.navigate(
                    OfflineStoreAreas(updateLists)
                )
                return Unit
            }
            // Navigates to the product's vendor by vendor id, without tracking.
            18 -> {
                val manager18 = arg as MyPageActions
                val distributor3 = (target as ProductInfo).vendorId
                manager18.navController.navigate(
                    ProductVendor(distributor3)
                )
                return Unit
            }
            19 -> {
                // The chosen value may be null, which the callback's Int? parameter accepts.
                val choice = (arg as NumberChoice).value
                (target as (Int?) -> Unit).invoke(choice)
                return Unit
            }
            20 -> {
                // Duration 0 is Toast.LENGTH_SHORT. The target must be a Context and the arg the
                // message text.
                Toast.makeText(
                    target as Context,
                    arg as String,
                    0
                ).show()
                return Unit
            }
            21 -> {
                // Opens the URL of the product's shop through Resources.
                val responseCode2 = (target as ProductShopifyApiId).product.shop.url
                (arg as Resources).open(responseCode2)
                return Unit
            }
            22 -> {
                // toInt throws NumberFormatException for non-numeric text before the selector is
                // touched. The pending value is completed with null before the new position is
                // selected.
                val position = (arg as String).toInt()
                val selector = target as PageSelector
                selector.pending.complete(null)
                selector.select(position)
                return Unit
            }
            23 -> {
                // Drops the optimistic updates of one mutation and collects the keys that changed
                val cache = (target as StoreOwner).optimisticCache()
                val mutationId = arg as UUID
                val elementKey = LinkedHashSet<String>()
                val iterator = cache.records.entries.iterator()
                while (iterator.hasNext()) {
                    val value = iterator.next().value
                    val holderList = value.history
                    // Each record falls into one of three cases. If no history entry matches this
                    // mutation, the record is left unchanged. If the history has only one entry,
                    // that entry is the match, so the record is dropped and all its snapshot field
                    // keys are reported. Otherwise the entry is removed and the snapshot is merged
                    // again.
                    val index = holderList.indexOfFirst { mutationId == it.mutationId }
                    val result = if (index == -1) {
                        KeyChange(emptySet(), false)
                    } else if (holderList.size == 1) {
                        KeyChange(value.snapshot.fieldKeys(), true)
                    } else {
                        val old = value.snapshot
                        holderList.removeAt(index)
                        var accumulator: StoredRecord? = null
                        // Merging starts one entry before the removed position. Example: history
                        // [A, B, C] with B removed at index 1 becomes [A, C], and the loop from 0
                        // merges A with C into the new snapshot.
                        for (i2 in maxOf(0, index - 1) until holderList.size) {
                            val item = holderList[i2]
                            accumulator = if (accumulator == null) {
                                item
                            } else {
                                accumulator.mergeWith(item).first
                            }
                        }
                        // The history held at least two entries, so after the removal the loop
                        // starts at or below the last index and runs at least once.
                        val merged = accumulator!!
                        value.snapshot = merged
                        // check throws IllegalStateException if merging produced a record under a
                        // different key.
                        check(old.key == merged.key) {
                            "Cannot compute changed keys on record with different keys: '${old.key}' - '${merged.key}'"
                        }
                        val oldFields = old.fields
                        val set1 = oldFields.keys
                        val newFields = merged.fields
                        val set2 = newFields.keys
                        val intersectAll = set1.intersect(set2)
                        // The changed keys are fields present on only one side plus shared fields
                        // whose values differ, each prefixed with the record key. Example: old
                        // {a=1, b=2} and merged {a=1, b=3, c=4} for key K give K.c, then K.b.
                        val keySet = (set1 - intersectAll) + (set2 - intersectAll)
                        val newKeyList = intersectAll.filter { oldFields[it] != newFields[it] }
                        val categoryId = (keySet + newKeyList).map { "${old.key}.$it" }
                        KeyChange(categoryId.toSet(), false)
                    }
                    // Keys from all records are gathered in a LinkedHashSet, so duplicates
                    // collapse and first-seen order is kept.
                    elementKey.addAll(result.keys)
                    if (result.removed) {
                        iterator.remove()
                    }
                }
                return elementKey
            }
            24 -> {
                // Adds optimistic records and collects the keys they change
                val cache = (target as StoreOwner).optimisticCache()
                val items = arg as ArrayList<StoredRecord>
                val elements = ArrayList<String>()
                for (instance in items) {
                    val entries = cache.records
                    val cacheRecord: CacheRecord? = entries[instance.key]
                    val secondaryType: Set<String> = if (cacheRecord == null) {
                        entries[instance.key] = CacheRecord(instance)
                        instance.fieldKeys()
                    } else {
                        val result2 = cacheRecord.snapshot.mergeWith(instance)
                        cacheRecord.snapshot = result2.first
                        cacheRecord.history.add(instance)
                        result2.second
                    }
                    elements.addAll(secondaryType)
                }
                // Keys from several records may repeat, so the list is turned into a set before it
                // is returned.
                return elements.toSet()
            }
            25 -> {
                // Opens the shared page's URL through Resources, as kind 21 does for shop URLs.
                val sharedSessionId = target as SharedPage
                val responseCode3 = sharedSessionId.content.page.url
                (arg as Resources).open(responseCode3)
                return Unit
            }
            26 -> {
                // Only the product id is passed to the callback.
                val id2 = (arg as Product).id
                (target as (String) -> Unit).invoke(id2)
                return Unit
            }
            // The string arg is passed to the callback unchanged.
            27 -> {
                (target as (String) -> Unit).invoke(arg as String)
                return Unit
            }
            28 -> {
                return HostMessageHolder.f(target as HostMessageHolder, arg as OnMessageActionListener)
            }
            else -> {
                // Every kind not matched above, including 29 and negative values, lands here as a
                // banner tap. It records a BannerEvent before navigating to ResourceDetails, the
                // reverse of the order used by kinds 11 to 14.
                val manager = arg as MyPageActions
                val paramId = target as BannerItem
                manager.tracker.track(BannerEvent(paramId.trackingUrl))
                manager.navController.navigate(
                    ResourceDetails(
                        paramId.resource.id,
                        true,
                        false
                    )
                )
                return Unit
            }
        }
    }
}
