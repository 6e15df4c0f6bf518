/*
 * Bundles twenty-eight unrelated one-argument callbacks into one Function1, and the branch fixed
 * at construction picks which local function runs on invoke. Four cases turn a nullable API
 * response into an ItemLists of DisplayItem entries. Ten take an Fd.b_2 and register objects,
 * built from the config held in its b field, through builder.a(key, value). Five build a Uri from
 * a text handle, and the rest are small casts, flag writes, identity or null tests. No state is
 * kept between calls apart from branch, so each result depends on the argument and on whatever
 * shared objects the case reads.
 */
package app.navigation.actions

import Q3.P_2
import android.net.Uri
import app.api.ElementsResponse
import app.api.EntriesResponse
import app.api.ItemsResponse
import app.api.RecordsResponse
import app.common.ItemLists
import app.display.DisplayItem
import java.nio.charset.Charset
import kotlin.math.roundToInt
import kotlin.text.Charsets
import kotlin.text.y_2
import vg.w_2
import vg.x_2

/**
 * branch is set once and never changes; values 0 to 27 select a case, and any other value takes
 * the fallback at the end of invoke.
 */
class ConfigLambda(val branch: Int) : Function1<Any?, Any?> {

    /**
     * Builds an instance fixed to branch 5, which clears c on an Ed.s_2 and appends one Ed.h_2
     * handler to its list a.
     */
    constructor(tag: yd.d_2) : this(5)

    override fun invoke(item: Any?): Any? {
        fun invokeInternal2(item: Any?): Any? {
            // Used by branch 0. A null response or null data passes null to ItemLists.from. Nodes
            // that are not DisplayItem become null entries, so the list keeps the node count:
            // three nodes with one of another type give three entries, one of them null.
            val response = item as ItemsResponse?
            return ItemLists.from(
                response
                    ?.data
                    ?.let { payload ->
                        payload.nodes.map { node -> node as? DisplayItem }
                    }
            )
        }

        fun invokeInternal1(item: Any?): Any? {
            // Reached by branch 1; it writes h and i as false and f as true on the w_2, then
            // returns Unit.
            val builder = item as w_2
            builder.h = false
            builder.i = false
            builder.f = true
            return Unit
        }

        fun invokeInternal0(item: Any?): Any? {
            // Same mapping as invokeInternal2 but for EntriesResponse, and it is reached by branch
            // 3, not branch 0.
            val response = item as EntriesResponse?
            return ItemLists.from(
                response
                    ?.data
                    ?.let { payload ->
                        payload.nodes.map { node -> node as? DisplayItem }
                    }
            )
        }

        fun invokeInternal3(item: Any?): Any? {
            // Only the cast runs, so an argument that is not an x_2 throws ClassCastException;
            // otherwise nothing is changed.
            item as x_2
            return Unit
        }

        fun invokeInternal4(item: Any?): Any? {
            val builder = item as Fd.b_2
            builder.a(Ed.b_2.c, Ed.d_2(3, null))
            builder.a(Ed.b_2.b, Ed.e_2(2, null))
            return Unit
        }

        fun invokeInternal5(item: Any?): Any? {
            // Each call appends one more handler to the same list a, so running branch 5 twice on
            // one validator leaves two handlers.
            val validator = item as Ed.s_2
            validator.c = false
            val handler = Ed.h_2(2, null)
            validator.a.add(handler)
            return Unit
        }

        fun invokeInternal6(item: Any?): Any? {
            val builder = item as Fd.b_2
            // Registers through the builder's a.h under Nd.b_2.f instead of through builder.a(key,
            // value) like the other builder cases.
            builder.a.h.f(Nd.b_2.f, Ed.l(3, null, 2))
            return Unit
        }

        fun invokeInternal7(item: Any?): Any? {
            val builder = item as Fd.b_2
            // toList copies the validators from a and the exception handlers from b, so the
            // objects registered below keep the lists as they are now, even if the Ed.s_2 changes
            // later.
            val responseValidators = (builder.b as Ed.s_2).a.toList()
            val config = builder.b as Ed.s_2
            val exceptionHandlers = config.b.toList()
            val expectSuccess = config.c
            builder.a(Fd.g_2.c, Ed.v_2(expectSuccess, null))
            builder.a(Fd.g_2.b, Ed.a_2(responseValidators, null, 1))
            // The same handler copy goes to two Ed.w_2 instances, which differ only in their last
            // argument (0 and 1) and in their key.
            builder.a(Ed.b_2.f, Ed.w_2(exceptionHandlers, null, 0))
            builder.a(Ed.b_2.d, Ed.w_2(exceptionHandlers, null, 1))
            return Unit
        }

        fun invokeInternal8(item: Any?): Any? {
            val builder = item as Fd.b_2
            // Weighted charsets come from the map b as pairs sorted with Ed.H_2(1). Unweighted
            // ones are the entries of a that have no key in b, sorted with Ed.H_2(0), so a charset
            // present in both appears once, with its weight.
            val withQuality = (builder.b as Ed.D_2).b.toList().sortedWith(Ed.H_2(1))
            val config = builder.b as Ed.D_2
            val responseCharsetFallback = config.c
            val withoutQuality = config.a
                .filter { charset -> !config.b.containsKey(charset) }
                .sortedWith(Ed.H_2(0))
            // Builds a comma-separated list in HTTP quality syntax: unweighted names first, then
            // weighted names with a q suffix, every name formatted by A7.H_2.f.
            val acceptCharset = StringBuilder().apply {
                withoutQuality.forEach { charset ->
                    if (isNotEmpty()) append(",")
                    append(A7.H_2.f(charset as Charset))
                }
                withQuality.forEach { pair ->
                    val (charset, quality) = pair
                    val floatValue = (quality as Number).toFloat()
                    if (isNotEmpty()) append(",")
                    val qualityValue = floatValue.toDouble()
                    // check throws IllegalStateException for a weight below 0 or above 1, which
                    // stops this setup.
                    check(qualityValue in 0.0..1.0)
                    // Rounds to two decimals: 0.456f becomes 45.6, rounds to 46, then 0.46; a
                    // weight of 1.0f is written as 1.0.
                    val rounded = (100 * floatValue).roundToInt() / 100.0
                    append(A7.H_2.f(charset as Charset) + ";q=" + rounded)
                }
            }
            // When no charset is configured at all, the list holds only the fallback charset.
            if (acceptCharset.isEmpty()) {
                acceptCharset.append(A7.H_2.f(responseCharsetFallback))
            }
            val acceptCharsetText = acceptCharset.toString()
            // Uses the first unweighted charset, else the first weighted one after sorting, else
            // UTF-8. The fallback charset is never chosen here.
            val requestCharset = (withoutQuality.firstOrNull() as Charset?)
                ?: (withQuality.firstOrNull()?.first as Charset?)
                ?: Charsets.UTF_8
            builder.a(Ed.b_2.e, Ed.F_2(acceptCharsetText, requestCharset, null))
            builder.a(Fd.g_2.e, Ed.G_2(responseCharsetFallback, null))
            return Unit
        }

        fun invokeInternal9(item: Any?): Any? {
            val builder = item as Fd.b_2
            // Passes the builder itself to Ed.a_2 with last argument 2. Branch 10 does the same
            // with last argument 3 under a key of Ed.b_2.
            builder.a(Fd.g_2.b, Ed.a_2(builder, null, 2))
            return Unit
        }

        fun invokeInternal10(item: Any?): Any? {
            val builder = item as Fd.b_2
            builder.a(Ed.b_2.g, Ed.a_2(builder, null, 3))
            return Unit
        }

        fun invokeInternal11(item: Any?): Any? {
            val builder = item as Fd.b_2
            val config = builder.b as Ed.V_2
            // The three values from a, b and c of the Ed.V_2 go, in that order, to a single
            // Ed.n_2.
            val requestTimeout = config.a
            val connectTimeout = config.b
            val socketTimeout = config.c
            builder.a(Fd.g_2.b, Ed.n_2(requestTimeout, connectTimeout, socketTimeout, null))
            return Unit
        }

        fun invokeInternal12(item: Any?): Any? {
            val builder = item as Fd.b_2
            // Both registered objects get the same builder, list b and set a, under keys Fd.g_2.d
            // and Fd.g_2.e.
            val config = builder.b as Gd.b_2
            val listB = config.b
            val setA = config.a
            builder.a(Fd.g_2.d, Gd.d_2(builder, listB, setA, null))
            builder.a(Fd.g_2.e, Gd.e_2(builder, listB, setA, null))
            return Unit
        }

        fun invokeInternal13(item: Any?): Any? {
            // Branch 13 returns the text form of field a from toString.
            return (item as Gd.a_2).a.toString()
        }

        fun invokeInternal14(item: Any?): Any? {
            val handle = item as String
            // Branches 14 to 17 each put the handle, exactly as given, after a fixed base address
            // and parse the result into a Uri.
            return Uri.parse("https://www.instagram.com/$handle")
        }

        fun invokeInternal15(item: Any?): Any? {
            val handle = item as String
            return Uri.parse("https://www.tiktok.com/$handle")
        }

        fun invokeInternal16(item: Any?): Any? {
            val handle = item as String
            return Uri.parse("https://www.facebook.com/$handle")
        }

        fun invokeInternal17(item: Any?): Any? {
            val handle = item as String
            return Uri.parse("https://x.com/$handle")
        }

        fun invokeInternal18(item: Any?): Any? {
            val handle = item as String
            // Handles starting with "@" use the short form, others are channel ids.
            val url = if (y_2.c0(1, handle) == "@") {
                "https://www.youtube.com/$handle"
            } else {
                "https://www.youtube.com/channel/$handle"
            }
            return Uri.parse(url)
        }

        fun invokeInternal19(item: Any?): Any? {
            val builder = item as Fd.b_2
            // When c of the Id.j_2 config is null, a logger from A.f_2(19) is used instead.
            val logger = (builder.b as Id.j_2).c
                ?: A.f_2(19)
            val config = builder.b as Id.j_2
            val level = config.d
            val filters = config.a
            val sanitizers = config.b
            builder.a(Id.g_2.e, Id.l(filters, logger, level, sanitizers, null))
            builder.a(Id.g_2.d, Ed.n_2(level, sanitizers, null))
            builder.a(Id.g_2.c, Ed.a_2(level, null, 5))
            // Only when level.c is true is an Id.n_2 handler wrapped in B4.a_2 and attached
            // through the shared hook Jd.j_2.a to builder.a. The result is Unit either way.
            return if (!level.c) {
                Unit
            } else {
                val responseHandler = Id.n_2(level, null)
                val responseHook = Jd.j_2.a
                responseHook.f(responseHook.i(B4.a_2(5, responseHandler)), builder.a)
                Unit
            }
        }

        fun invokeInternal20(item: Any?): Any? {
            (item as P_2).b = true
            return Unit
        }

        fun invokeInternal21(item: Any?): Any? {
            val builder = item as Fd.b_2
            val block = (builder.b as Jd.g_2).a
            // Field a of the Jd.g_2 config is cast to a two-argument function before it is
            // registered.
            builder.a(Jd.b_2.a, Id.l(builder, block as Function2<Any?, Any?, Any?>, null))
            return Unit
        }

        fun invokeInternal22(item: Any?): Any? {
            // Branches 22 to 24 return, in turn, the sequence's iterator, the argument unchanged,
            // and a Boolean that is true only for null.
            return (item as Sequence<*>).iterator()
        }

        fun invokeInternal23(item: Any?): Any? {
            return item
        }

        fun invokeInternal24(item: Any?): Any? {
            return item == null
        }

        fun invokeInternal25(item: Any?): Any? {
            val response = item as RecordsResponse?
            return ItemLists.from(
                response
                    ?.data
                    ?.let { payload ->
                        payload.nodes.map { node -> node as? DisplayItem }
                    }
            )
        }

        fun invokeInternal26(item: Any?): Any? {
            val response = item as ElementsResponse?
            return ItemLists.from(
                response
                    ?.data
                    ?.let { payload ->
                        payload.nodes.map { node -> node as? DisplayItem }
                    }
            )
        }

        fun invokeInternal27(item: Any?): Any? {
            val baseProductCode = item as String
            // Reads the shared configuration from Qa.p_2.c.a. If it is null, IllegalStateException
            // is thrown before a is invoked, so that configuration must be set before branch 27
            // runs.
            val configuration = Qa.p_2.c.a as Qa.n_2?
                ?: throw IllegalStateException("Configuration is not initialized")
            configuration.a.invoke(baseProductCode)
            return Unit
        }

        // Branches 0 and 1 return here; every other value falls through to the second when.
        when (branch) {
            0 -> {
                return invokeInternal2(item)
            }
            1 -> {
                return invokeInternal1(item)
            }
            else -> {}
        }
        when (branch) {
            2 -> {
                return invokeInternal3(item)
            }
            3 -> {
                return invokeInternal0(item)
            }
            4 -> {
                return invokeInternal4(item)
            }
            5 -> {
                return invokeInternal5(item)
            }
            6 -> {
                return invokeInternal6(item)
            }
            7 -> {
                return invokeInternal7(item)
            }
            8 -> {
                return invokeInternal8(item)
            }
            9 -> {
                return invokeInternal9(item)
            }
            10 -> {
                return invokeInternal10(item)
            }
            11 -> {
                return invokeInternal11(item)
            }
            12 -> {
                return invokeInternal12(item)
            }
            13 -> {
                return invokeInternal13(item)
            }
            14 -> {
                return invokeInternal14(item)
            }
            15 -> {
                return invokeInternal15(item)
            }
            16 -> {
                return invokeInternal16(item)
            }
            17 -> {
                return invokeInternal17(item)
            }
            18 -> {
                return invokeInternal18(item)
            }
            19 -> {
                return invokeInternal19(item)
            }
            20 -> {
                return invokeInternal20(item)
            }
            21 -> {
                return invokeInternal21(item)
            }
            22 -> {
                return invokeInternal22(item)
            }
            23 -> {
                return invokeInternal23(item)
            }
            24 -> {
                return invokeInternal24(item)
            }
            25 -> {
                return invokeInternal25(item)
            }
            26 -> {
                return invokeInternal26(item)
            }
            27 -> {
                return invokeInternal27(item)
            }
            else -> {
                // Any branch outside 0 to 27 only checks that item is an Int, which throws
                // ClassCastException otherwise, and returns Unit.
                item as Int
                return Unit
            }
        }
    }
}
