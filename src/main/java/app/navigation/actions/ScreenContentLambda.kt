package app.navigation.actions

import A7.N2_2
import A7.R3_2
import A7.S3_2
import A7.l4_2
import A7.u4_2
import B0.f0_2
import B6.Da_2
import B6.La_2
import B6.O4_2
import B6.Ra_2
import B6.W9_2
import B6.a8_2
import B6.ab_2
import B6.qa_2
import B6.va_2
import D6.B_2
import R5.I_2
import T2.v_2
import U0.L_2
import U0.u_2
import W5.V_2
import androidx.compose.foundation.layout.VerticalAlignElement
import f0.A0_2
import f0.B0_2
import f0.r_2
import f0.t0
import f0.y0_2
import f0.y_2
import n1.W_2
import app.api.O9_2
import app.api.S0_2
import app.api.h1_2
import app.api.m9_2
import app.api.ua_2
import app.graphql.adapters2.E_2
import app.navigation.D_2
import app.navigation.c0_2
import app.navigation.x0_2
import v1.K_2
import x0.G0_2
import x0.Q1_2
import x0.c2_2
import x0.c5_2
import x0.j5_2
import x0.k5_2
import x0.o0_2
import app.membercard.ui.B7_2
import app.membercard.ui.L6_2
import app.membercard.ui.L7_2
import app.membercard.ui.M6_2
import app.membercard.ui.Q4_2
import app.membercard.ui.Q6_2
import app.membercard.ui.R4_2
import app.membercard.ui.T5_2
import app.membercard.ui.V6
import app.membercard.ui.Z5_2
import app.membercard.ui.d6_2
import app.membercard.ui.t6_2
import app.membercard.ui.v5_2
import app.membercard.ui.z5_2

/**
 * Consolidated Compose content lambda; [kind] selects which block is rendered
 * with the captured [first] and [second] values.
 */
class ScreenContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : we.l {

    /**
     * The order is swapped on purpose: first holds loadingState and second holds savingState. Kind
     * 3 reads them back in that order.
     */
    constructor(savingState: m6.j_2, loadingState: m6.j_2) : this(3, loadingState, savingState)

    constructor(toggle: ua_2, state: m6.j_2) : this(19, toggle, state) {
        val defaultContent = Z5.e_2.a
    }

    /**
     * Casts on first, second and scope depend on kind. A wrong type or a null for a non-null cast
     * fails at that cast. Only kinds 1, 5, 7, 9, 10, 11, 12 and 14 read scope.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val rowScope = B0_2.a
        // This sentinel is what N() returns for an unfilled slot. Every remembered value below is
        // compared with it.
        val empty = B0.l.a
        val modifier = N0.n_2.a
        // Any kind not listed, including negative ones, goes to the else branch, which expects
        // second to be an Ra_2.
        return when (kind) {
            0 -> {
                val composer = composerArg as B0.p_2
                val changed = (changedArg as Number).toInt()
                // The body is left out only when bit 0x10 is set, bit 0x01 is clear and
                // composer.E() is true. For example, changed 16 gives 16 & 0x11 = 16, while
                // changed 17 gives 17 and always runs the body.
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.R()
                } else {
                    // This reads c on every pass, so the callback always gets the current checked
                    // value.
                    val checked: Boolean = (second as m6.j_2).c
                    (first as J0.c_2).invoke(checked, composer, 0)
                }
                Unit
            }

            1 -> {
                val padding = scope as t0
                val composer = composerArg as B0.p_2
                val changed = (changedArg as Number).toInt()
                // Bits 1–2 (mask 6) are filled in only when the caller left them as zero.
                // composer.g(padding) picks 4 when true and 2 when false. For example, changed 0
                // becomes 4 or 2, while changed 6 is kept as it is.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                // Mask 0x13 keeps bits 16, 2 and 1, so only 18 passes. Dirty 18 (16 + 2) and 18 &
                // 0x13 = 18 may take the composer.R() path. Dirty 20 (16 + 4) gives 16, so the
                // body always runs.
                if ((dirty and 0x13) == 18 && composer.E()) {
                    composer.R()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.a_2.j(modifier, padding)
                    val measurePolicy = y_2.a(f0.m_2.c, N0.b_2.s, composer, 0)
                    val compoundKey = composer.P
                    val localMap = composer.n()
                    val materialized = N0.a_2.d(composer, columnModifier)
                    val nodeFactory = m1.k.b
                    // Exactly one of m(nodeFactory) or k0() follows b0(), chosen by composer.O.
                    // The property writes below come after that choice.
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    // Every layout block writes the measure policy, local map, compound key and
                    // modifier in this same order.
                    B0.d_2.X(composer, measurePolicy, m1.k.f)
                    B0.d_2.X(composer, localMap, m1.k.e)
                    val setCompoundKey = m1.k.g
                    // The compound key is written on insertion (composer.O) or when the stored
                    // value no longer equals compoundKey. An unchanged key is not rewritten.
                    if (composer.O || composer.N() != compoundKey) {
                        v_2.v(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    B0.d_2.X(composer, materialized, m1.k.d)
                    val titleLabel = "${g6.e_2.PointLogDetailTitleLabel}"
                    val formatArgs = arrayOfNulls<Any>(2)
                    val pointLog = first as c0_2
                    N2_2.a(titleLabel, pointLog.a, composer, 0)
                    // second must be an S0_2. Its e supplies the point name used in both the label
                    // and the value.
                    val point = (second as S0_2).e
                    val pointName = point.b
                    val pointFormat = "${g6.e_2.PointLogDetailPointValue}"
                    formatArgs[0] = pointLog.b
                    formatArgs[1] = point.b
                    // Two arguments fill the template: pointLog.b first, then point.b. point.b is
                    // also the row's label.
                    N2_2.a(pointName, G0_2.b(formatArgs, 2, pointFormat, "format(...)"), composer, 0)
                    N2_2.a("${g6.e_2.PointLogDetailCreatedAtLabel}", pointLog.c, composer, 0)
                    // This group is opened before the optional expiry row and closed with q(false)
                    // whether or not that row renders. That keeps the group count the same both
                    // ways.
                    composer.X(562844013)
                    val expiredAt = pointLog.d
                    // An empty expiredAt string hides the whole row, not just its value.
                    if (expiredAt.length > 0) {
                        N2_2.a("${g6.e_2.PointLogDetailExpiredAtLabel}", expiredAt, composer, 0)
                    }
                    composer.q(false)
                    // This closes the column opened by b0() above. Every b0() in this class is
                    // closed by one q(true).
                    composer.q(true)
                }
                Unit
            }

            2 -> {
                val composer = composerArg as B0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.R()
                } else {
                    // first.a is the template, and second's e.b is its single argument.
                    val template = (first as D5.n_2).a
                    c5_2.b(G0_2.b(arrayOf<Any?>((second as S0_2).e.b), 1, template, "format(...)"), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }

            3 -> {
                val composer = composerArg as B0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.R()
                } else if (!(second as m6.j_2).c && !(first as m6.j_2).c) {
                    composer.X(-392449667)
                    c5_2.b("${g6.e_2.CustomerProfilePageSave}", null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null,
                        K_2.a((composer.l(k5_2.a) as j5_2).k, 0L, 0L, A1.m_2.g, null, 0L, null, 0, 0L, null, null,
                            16777211), composer, 0, 0, 65534)
                    composer.q(false)
                } else {
                    composer.X(-392518332)
                    V6.c(null, 0L, composer, 0, 3)
                    composer.q(false)
                }
                Unit
            }

            4 -> {
                CartPriceRows(first, second).invoke(scope, composerArg, changedArg)
            }

            5 -> {
                val innerPadding = scope as t0
                val composer = composerArg as B0.p_2
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(innerPadding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.E()) {
                    composer.R()
                } else {
                    val routeArgument = (second as Va.a_2).a
                    val contentModifier = androidx.compose.foundation.layout.a_2.j(modifier, innerPadding)
                    composer.X(1654505133)
                    // The same value is cast again when passed to Q4_2.b. Both reads must stay on
                    // first.
                    val controller = first as Q3.L_2?
                    val controllerChanged = composer.i(controller)
                    var remembered = composer.N()
                    // The callback is rebuilt when composer.i(controller) reports a change or the
                    // slot holds the empty sentinel. Otherwise the stored one is reused.
                    if (controllerChanged || remembered == empty) {
                        remembered = Qa.j_2(controller, 0)
                        composer.h0(remembered)
                    }
                    val onEvent = remembered as Function1<*, *>
                    composer.q(false)
                    Q4_2.b(first as Q3.L_2?, routeArgument, contentModifier, null, null, null, null, null, null, onEvent, composer, 0)
                }
                Unit
            }

            6 -> {
                val composer = composerArg as B0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.R()
                } else {
                    val defaultCondition = I_2.d
                    val condition = first as I_2
                    // The clear link is hidden while the condition equals I_2.d. Any other
                    // condition shows it.
                    if (condition != defaultCondition) {
                        composer.X(-1263024928)
                        val onConditionChange = second as Function1<*, *>?
                        val inputsChanged = composer.g(onConditionChange) or composer.i(condition)
                        var remembered = composer.N()
                        // Both the callback and the condition are keys. A change to either one
                        // rebuilds the clear action, so it never applies an outdated condition.
                        if (inputsChanged || remembered == empty) {
                            remembered = R5.c_2(onConditionChange, condition, 1)
                            composer.h0(remembered)
                        }
                        val onClear = remembered as Function0<*>
                        composer.q(false)
                        val clearModifier = androidx.compose.foundation.a_2.e(modifier, false, null, onClear, 7)
                        c5_2.b("${g6.e_2.CollectionProductQueryConditionClear}", clearModifier, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            K_2.a((composer.l(k5_2.a) as j5_2).l, 0L, 0L, A1.m_2.g, null, 0L, null, 0, 0L, null, null,
                                16777211), composer, 0, 0, 65532)
                    }
                }
                Unit
            }

            7 -> {
                val padding = scope as t0
                val composer = composerArg as B0.p_2
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.E()) {
                    composer.R()
                } else {
                    val contentModifier = androidx.compose.foundation.layout.a_2.j(modifier, padding)
                    val routeArgument = (second as D_2).a
                    R4_2.a(first as j6.b_2?, contentModifier, routeArgument, composer, 0, 0)
                }
                Unit
            }

            8 -> {
                val composer = composerArg as B0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.R()
                } else {
                    composer.X(-1587300504)
                    var remembered = composer.N()
                    if (remembered == empty) {
                        // This is built once per slot from the value of first at that time. A
                        // different first later on is not picked up.
                        remembered = L5.e_2(first as f0_2?, 6)
                        composer.h0(remembered)
                    }
                    val onSortClick = remembered as Function0<*>
                    composer.q(false)
                    val clickModifier = androidx.compose.foundation.a_2.e(modifier, false, null, onSortClick, 7)
                    val spacing = 16f
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(clickModifier, spacing, 0.0f, 2)
                    val centerVertically = N0.b_2.o
                    val rowPolicy = y0_2.b(f0.m_2.a, centerVertically, composer, 48)
                    val compoundKey = composer.P
                    val localMap = composer.n()
                    val materialized = N0.a_2.d(composer, rowModifier)
                    val nodeFactory = m1.k.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    B0.d_2.X(composer, rowPolicy, m1.k.f)
                    B0.d_2.X(composer, localMap, m1.k.e)
                    val setCompoundKey = m1.k.g
                    if (composer.O || composer.N() != compoundKey) {
                        v_2.v(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    B0.d_2.X(composer, materialized, m1.k.d)
                    val labelModifier = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, spacing, 1)
                    c5_2.b("${g6.e_2.ProductQueryConditionSort}", labelModifier, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
                    f0.e_2.c(composer, rowScope.b(modifier, true))
                    val sort = (second as I_2).b
                    // When the sort is null, an empty text is passed so the row keeps its layout.
                    c5_2.b(if (sort != null) sort.a else "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070)
                    val iconModifier = androidx.compose.foundation.layout.c_2.m(VerticalAlignElement(), 24f)
                    L7_2.c(T5_2.b(), null, iconModifier, null, composer, 48, 120)
                    composer.q(true)
                }
                Unit
            }

            9 -> {
                val buttonScope = scope as A0_2
                val composer = composerArg as B0.p_2
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(buttonScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.E()) {
                    composer.R()
                } else {
                    val weightModifier = buttonScope.b(modifier, true)
                    val option = first as R5.c0_2
                    c5_2.b(option.a, weightModifier, u_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 384, 0, 131064)
                    // Mark the option that is currently selected
                    if (option === second as R5.c0_2?) {
                        Q1_2.a(z5_2.b(), null, null, 0L, composer, 48, 12)
                    }
                }
                Unit
            }

            10 -> {
                val padding = scope as t0
                val composer = composerArg as B0.p_2
                var dirty = (changedArg as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.g(padding)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.E()) {
                    composer.R()
                } else {
                    composer.X(922721615)
                    val items = first as List<*>?
                    val itemsChanged = composer.i(items)
                    val navigator = second as j6.b_2?
                    val inputsChanged = itemsChanged or composer.i(navigator)
                    var remembered = composer.N()
                    // Both items and navigator are keys. A new list or navigator rebuilds
                    // listContent, and 12 is passed to B5.i_2 unchanged.
                    if (inputsChanged || remembered == empty) {
                        remembered = B5.i_2(12, items, navigator)
                        composer.h0(remembered)
                    }
                    val listContent = remembered as Function1<*, *>
                    composer.q(false)
                    // Shifts the padding bits computed above (mask 0b1110) six places up into
                    // 0x380. Dirty 4 gives 256 and dirty 2 gives 128; bits outside 0x380 are
                    // dropped.
                    l4_2.a(null, null, padding, false, null, null, null, false, listContent, composer, (dirty shl 6) and 0x380, 251)
                }
                Unit
            }

            11 -> {
                val padding = scope as t0
                val composer = composerArg as B0.p_2
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.E()) {
                    composer.R()
                } else {
                    val contentModifier = androidx.compose.foundation.layout.a_2.j(modifier, padding)
                    val routeArgument = (second as p5.t0).a
                    Z5_2.a(first as j6.b_2?, contentModifier, routeArgument, composer, 0, 0)
                }
                Unit
            }

            12 -> {
                val padding = scope as t0
                val composer = composerArg as B0.p_2
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.E()) {
                    composer.R()
                } else {
                    val contentModifier = androidx.compose.foundation.layout.a_2.j(modifier, padding)
                    val routeArguments = second as x0_2
                    // This passes a and b of x0_2 as separate arguments to d6_2.a.
                    val routeArgument = routeArguments.a
                    d6_2.a(first as j6.b_2?, contentModifier, routeArgument, routeArguments.b, composer, 0, 0)
                }
                Unit
            }

            13 -> {
                val composer = composerArg as B0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.R()
                } else {
                    val product = first as D6.p_2
                    // The list price uses product.i() and the sale price uses product.l(). Both
                    // are formatted with settings.b.
                    val listPrice = R3_2.g(product.i().a())
                    val settings = (second as S0_2).c
                    val listPriceText = S3_2.b(listPrice, settings.b)
                    val typography = k5_2.a
                    val listPriceStyle = (composer.l(typography) as j5_2).l
                    c5_2.b(listPriceText, null, 0L, 0L, null, null, null, 0L, G1.j_2.d, null, 0L, 0, false, 0, 0, null, listPriceStyle, composer,
                        100663296, 0, 65278)
                    val salePriceText = S3_2.b(R3_2.g(product.l().a()), settings.b)
                    val salePriceStyle = (composer.l(typography) as j5_2).l
                    c5_2.b(salePriceText, null, g6.c_2.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, salePriceStyle,
                        composer, 384, 0, 65530)
                }
                Unit
            }

            14 -> {
                val padding = scope as t0
                val composer = composerArg as B0.p_2
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.E()) {
                    composer.R()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.a_2.j(modifier, padding)
                        .G(androidx.compose.foundation.layout.c_2.c)
                    val measurePolicy = y_2.a(f0.m_2.c, N0.b_2.s, composer, 0)
                    val compoundKey = composer.P
                    val localMap = composer.n()
                    val materialized = N0.a_2.d(composer, columnModifier)
                    val nodeFactory = m1.k.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    B0.d_2.X(composer, measurePolicy, m1.k.f)
                    B0.d_2.X(composer, localMap, m1.k.e)
                    val setCompoundKey = m1.k.g
                    if (composer.O || composer.N() != compoundKey) {
                        v_2.v(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    B0.d_2.X(composer, materialized, m1.k.d)
                    val pagerModifier = f0.B_2.c(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 1.0f)
                    // page and pagerState are captured into the page content built by U5.h_2.
                    // Changing either one yields new content.
                    val page = second as a8_2?
                    val pagerState = first as j0.e_2?
                    val pageContent = J0.d_2.d(-476777236, U5.h_2(1, page, pagerState), composer)
                    app.membercard.ui.Z_2.a(pagerState, pagerModifier, null, null, 0, 0.0f, null, null, false, false, null, null, null, pageContent, composer, 0,
                        3072, 8188)
                    composer.q(true)
                }
                Unit
            }

            15 -> renderOrderSummary(scope, composerArg, changedArg)

            16 -> {
                val composer = composerArg as B0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.R()
                } else {
                    val language = first as String?
                    val isJapanese = language == "ja"
                    val content = second as h1_2
                    // "ja" and any language other than "en", including null, use h.d. Only "en"
                    // switches to h.e.
                    val text = if (isJapanese) content.h.d else if (language == "en") content.h.e else content.h.d
                    val colors: o0_2 = u4_2.b()
                    val style = K_2.a(u4_2.c(composer).k, 0L, 0L, A1.m_2.g, null, 0L, null, 0, 0L, null, null, 16777211)
                    c5_2.b(text, null, colors.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                        0, 0, 65530)
                }
                Unit
            }

            17 -> renderActionButton(scope, composerArg, changedArg)

            18 -> {
                val composer = composerArg as B0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.R()
                } else {
                    val style = (composer.l(k5_2.a) as j5_2).j
                    val priceModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.c(modifier,
                        1.0f), 16f, 0.0f, 2)
                    // first must be a qa_2 whose f.a is the amount. second's c.b is its formatting
                    // setting.
                    c5_2.b(S3_2.b(R3_2.g((first as qa_2).f.a), (second as S0_2).c.b), priceModifier, 0L, 0L, null, null, null, 0L, null,
                        G1.i_2(5), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65020)
                }
                Unit
            }

            19 -> renderToggleButton(scope, composerArg, changedArg)
            20 -> renderProductHeader(scope, composerArg, changedArg)
            21 -> RaffleVariantRow(first, second).invoke(scope, composerArg, changedArg)
            22 -> RaffleTotalRow(first, second).invoke(scope, composerArg, changedArg)
            23 -> renderRaffleLinks(scope, composerArg, changedArg)
            24 -> renderProductImage(scope, composerArg, changedArg)
            25 -> renderThumbnail(scope, composerArg, changedArg)
            26 -> RaffleDeliveryMethodRow(first, second).invoke(scope, composerArg, changedArg)
            27 -> RafflePickupStatus(first, second).invoke(scope, composerArg, changedArg)
            28 -> renderHeroImage(scope, composerArg, changedArg)

            else -> {
                val composer = composerArg as B0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.R()
                } else {
                    val link = (second as Ra_2).c
                    val fillModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    Q6_2.b(first as j6.b_2?, link.f, fillModifier, composer, 384)
                }
                Unit
            }
        }
    }

    // ── Private extracted operations ──────────────────────────────────

    private fun renderOrderSummary(
        scope: Any?, composerArg: Any?, changedArg: Any?,
    ): Any {
        val composer = composerArg as B0.p_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.R()
        } else {
            val modifier = N0.n_2.a
            val rowModifier = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 16f, 1)
            val rowPolicy = y0_2.b(f0.m_2.a, N0.b_2.n, composer, 0)
            val compoundKey = composer.P
            val localMap = composer.n()
            val materialized = N0.a_2.d(composer, rowModifier)
            val nodeFactory = m1.k.b
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = m1.k.f
            B0.d_2.X(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = m1.k.e
            B0.d_2.X(composer, localMap, setLocalMap)
            val setCompoundKey = m1.k.g
            if (composer.O || composer.N() != compoundKey) {
                v_2.v(compoundKey, composer, compoundKey, setCompoundKey)
            }
            val setModifier = m1.k.d
            B0.d_2.X(composer, materialized, setModifier)
            val order = first as ab_2
            val image = order.d
            // A null order.d passes a null URL, and L6_2.a still gets the 120 by 120 size.
            val imageUrl = if (image != null) image.b.f else null
            val imageSize = 120f
            L6_2.a(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.q(modifier, imageSize), 0.0f, imageSize,
                1), imageUrl, k1.i_2.d, X5.b_2.b, composer, 3462, 0)
            val columnModifier = androidx.compose.foundation.layout.a_2.o(modifier, 20f, 0.0f, 0.0f, 0.0f, 14)
                .G(VerticalAlignElement())
            // The 4f spacing applies between the name, the optional detail and the note.
            val columnPolicy = y_2.a(f0.m_2.g(4f), N0.b_2.s, composer, 6)
            val columnKey = composer.P
            val columnLocalMap = composer.n()
            val columnMaterialized = N0.a_2.d(composer, columnModifier)
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            B0.d_2.X(composer, columnPolicy, setMeasurePolicy)
            B0.d_2.X(composer, columnLocalMap, setLocalMap)
            if (composer.O || composer.N() != columnKey) {
                v_2.v(columnKey, composer, columnKey, setCompoundKey)
            }
            B0.d_2.X(composer, columnMaterialized, setModifier)
            val item = order.e
            val name = item.b
            val typography = k5_2.a
            val titleStyle = K_2.a((composer.l(typography) as j5_2).j, 0L, 0L, A1.m_2.g, null, 0L, null, 0, 0L, null, null, 16777211)
            c5_2.b(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, titleStyle, composer, 0, 3072,
                57342)
            composer.X(-1576646111)
            // item.c is shown only when this settings flag is true. The order note (order.c)
            // always follows.
            if ((second as S0_2).c.c) {
                val detailStyle = (composer.l(typography) as j5_2).j
                val detailColor = g6.c_2.g
                c5_2.b(item.c, null, detailColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, composer, 384, 0,
                    65530)
            }
            composer.q(false)
            val noteStyle = (composer.l(typography) as j5_2).j
            val noteColor = g6.c_2.g
            c5_2.b(order.c, null, noteColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 384, 0,
                65530)
            composer.q(true)
            composer.q(true)
        }
        return Unit
    }

    private fun renderActionButton(
        scope: Any?, composerArg: Any?, changedArg: Any?,
    ): Any {
        val composer = composerArg as B0.p_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.R()
        } else {
            val modifier = N0.n_2.a
            val rowModifier = androidx.compose.foundation.layout.a_2.l(modifier, 10f, 0f)
            val rowPolicy = y0_2.b(f0.m_2.e, N0.b_2.o, composer, 54)
            val compoundKey = composer.P
            val localMap = composer.n()
            val materialized = N0.a_2.d(composer, rowModifier)
            val nodeCompanion = m1.l.D0
            val nodeFactory = m1.k.b
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            // Here L6_2.d writes the policy and local map and returns the compound key setter.
            // M6_2.b replaces v_2.v for this block.
            val setCompoundKey = L6_2.d(nodeCompanion, composer, rowPolicy, composer, localMap)
            if (composer.O || composer.N() != compoundKey) {
                M6_2.b(compoundKey, composer, compoundKey, setCompoundKey)
            }
            B0.d_2.X(composer, materialized, m1.k.d)
            val action = first as Sa.a_2
            val icon = t6_2.b(action.b.a, 0, composer)
            val iconSize = 20f
            L7_2.b(icon, "",
                androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.e(modifier, iconSize), iconSize),
                null, null, 0.0f, second as U0.m_2?, composer, 432, 56)
            f0.e_2.c(composer, androidx.compose.foundation.layout.c_2.q(modifier, 4f))
            val label = action.a.b
            val labelColor = (composer.l(x0.q0_2.a) as o0_2).q
            c5_2.b(label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131066)
            composer.q(true)
        }
        return Unit
    }

    private fun renderToggleButton(
        scope: Any?, composerArg: Any?, changedArg: Any?,
    ): Any {
        val composer = composerArg as B0.p_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.R()
        } else {
            val toggleValue = (first as ua_2).b
            val checked: Boolean = (second as m6.j_2).c
            // The current checked value is read each pass, together with the toggle's b.
            Z5.e_2.m.invoke(toggleValue, checked, composer, 0)
        }
        return Unit
    }

    private fun renderProductHeader(
        scope: Any?, composerArg: Any?, changedArg: Any?,
    ): Any {
        val composer = composerArg as B0.p_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.R()
        } else {
            val link = (second as W9_2).b
            val modifier = N0.n_2.a
            val fillModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            Q6_2.b(first as j6.b_2?, link.f, fillModifier, composer, 384)
            f0.e_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
        }
        return Unit
    }

    private fun renderRaffleLinks(
        scope: Any?, composerArg: Any?, changedArg: Any?,
    ): Any {
        val composer = composerArg as B0.p_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.R()
        } else {
            val explanation = "${g6.e_2.LinkProductRaffleExplanation}"
            composer.X(1439227528)
            val uriHandler = first as W_2?
            val inputsChanged = composer.i(uriHandler) or composer.g(explanation)
            var remembered = composer.N()
            val empty = B0.l.a
            // The click lambda is rebuilt when uriHandler changes, when the explanation text
            // changes, or when the slot is empty.
            if (inputsChanged || remembered == empty) {
                remembered = V_2(uriHandler, explanation, 2)
                composer.h0(remembered)
            }
            val onExplanationClick = remembered as Function0<*>
            composer.q(false)
            c2_2.m(onExplanationClick, null, false, null, null, null, null, null, null, b6.c_2.b, composer, 805306368, 510)
            val raffle = second as m6.p_2
            // The cast to m9_2 fails if raffle.b holds any other type. The same cast is repeated
            // below for the second and third links.
            val links = (raffle.b as m9_2).a.b.b.c
            composer.X(1439250956)
            // Each link is optional, and a null entry skips its button entirely. With all three
            // null, only the explanation button is shown.
            val firstLink = links.b
            if (firstLink != null) {
                composer.X(942249259)
                val linkChanged = composer.i(uriHandler) or composer.i(firstLink)
                var rememberedLink = composer.N()
                // Each link uses its own X key and its own integer (3, 4, 5) for J5.e_2.
                // Reordering these blocks would mix up their stored lambdas.
                if (linkChanged || rememberedLink == empty) {
                    rememberedLink = J5.e_2(uriHandler, firstLink, 3)
                    composer.h0(rememberedLink)
                }
                val openFirstLink = rememberedLink as Function0<*>
                composer.q(false)
                c2_2.m(openFirstLink, null, false, null, null, null, null, null, null, b6.c_2.c, composer, 805306368, 510)
            }
            composer.q(false)
            val data = raffle.b
            val moreLinks = (data as m9_2).a.b.b.c
            composer.X(1439277824)
            val secondLink = moreLinks.c
            if (secondLink != null) {
                composer.X(942276107)
                val linkChanged = composer.i(uriHandler) or composer.i(secondLink)
                var rememberedLink = composer.N()
                if (linkChanged || rememberedLink == empty) {
                    rememberedLink = J5.e_2(uriHandler, secondLink, 4)
                    composer.h0(rememberedLink)
                }
                val openSecondLink = rememberedLink as Function0<*>
                composer.q(false)
                c2_2.m(openSecondLink, null, false, null, null, null, null, null, null, b6.c_2.d, composer, 805306368, 510)
            }
            composer.q(false)
            val thirdLink = (data as m9_2).a.b.b.c.d
            if (thirdLink != null) {
                composer.X(942303435)
                val linkChanged = composer.i(uriHandler) or composer.i(thirdLink)
                var rememberedLink = composer.N()
                if (linkChanged || rememberedLink == empty) {
                    rememberedLink = J5.e_2(uriHandler, thirdLink, 5)
                    composer.h0(rememberedLink)
                }
                val openThirdLink = rememberedLink as Function0<*>
                composer.q(false)
                c2_2.m(openThirdLink, null, false, null, null, null, null, null, null, b6.c_2.e, composer, 805306368, 510)
            }
        }
        return Unit
    }

    private fun renderProductImage(
        scope: Any?, composerArg: Any?, changedArg: Any?,
    ): Any {
        val composer = composerArg as B0.p_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.R()
        } else {
            val link = (second as va_2).c
            val fillModifier = androidx.compose.foundation.layout.c_2.c(N0.n_2.a, 1.0f)
            Q6_2.b(first as j6.b_2?, link.f, fillModifier, composer, 384)
        }
        return Unit
    }

    private fun renderThumbnail(
        scope: Any?, composerArg: Any?, changedArg: Any?,
    ): Any {
        val composer = composerArg as B0.p_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.R()
        } else {
            val link = (second as Da_2).c
            val fillModifier = androidx.compose.foundation.layout.c_2.c(N0.n_2.a, 1.0f)
            Q6_2.b(first as j6.b_2?, link.f, fillModifier, composer, 384)
        }
        return Unit
    }

    private fun renderHeroImage(
        scope: Any?, composerArg: Any?, changedArg: Any?,
    ): Any {
        val composer = composerArg as B0.p_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.R()
        } else {
            val link = (second as La_2).b
            val fillModifier = androidx.compose.foundation.layout.c_2.c(N0.n_2.a, 1.0f)
            Q6_2.b(first as j6.b_2?, link.f, fillModifier, composer, 384)
        }
        return Unit
    }
}
