/*
 * Renders one row of one of several lazy lists from a single four-argument function object, with
 * caseIndex choosing which row layout runs. Both constructors fill the same three Any? fields
 * (items, state, context), whose real types differ by case and are cast inside invoke, so a caller
 * must pair each caseIndex with matching values. On each call, p1 is the scope, p2 the index (an
 * entry in case 1), p3 the composer and p4 the caller's change flags. Six of the eight branches
 * build a dirty mask, may skip, and otherwise read the item at the index, keep a click lambda
 * through the composer and emit the row. Case 6 hands all four arguments to a new CartProductRows.
 */
package app.ui.compose

import app.actions.ActionLambda
import app.api.ItemContext
import app.api.NamedNode
import app.callbacks.ItemClickLambda
import app.domain.model.CartProduct
import app.model.OptionEntry
import app.model.OptionsState
import app.model.TileItem
import app.mypage.MyPageActions
import app.navigation.actions.ScreenContentLambda
import app.playlist.PlaylistItem
import app.screen.ChipItem
import app.screen.ChipState
import app.screen.ContentItem
import app.screen.ScreenComposables
import app.ui.theme.AppColors
import app.ui.CartProductViews
import app.ui.PlaylistItemViews
import app.membercard.ui.CheckIconKt
import app.ui.common.CircleIconCache
import app.ui.common.EntryOwners
import app.membercard.ui.LanguageIconProvider
import app.ui.common.NodeKeyHash
import app.ui.common.NodeSetup
import app.ui.draw.GestureLambda
import app.ui.layout.NodeKeyHashUpdater
import app.ui2.ContextLambda

/**
 * Item content for several lists; [caseIndex] selects which list is rendered.
 */
class CartListContent : kotlin.jvm.internal.q_2<Any?>, we.m_2<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Picks the branch in invoke: 0 playlist rows, 1 entry owner content, 2 chips, 3 content
     * items, 4 tiles, 5 named nodes, 6 CartProductRows, and any other value the option row with a
     * check or circle icon.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Typed Any? because its type depends on caseIndex: a List in cases 0 and 2, a pe.a_2 in case
     * 3, an ArrayList in cases 4, 5 and the default branch, and a K0.i_2 in case 1; the wrong type
     * for a case throws ClassCastException on the cast.
     */
    @JvmField
    val items: Any?

    @JvmField
    val state: Any?

    @JvmField
    val context: Any?

    constructor(items: K0.i_2?, state: B0.f0_2<*>?, context: B0.d1_2<*>?) : super(4) {
        // This constructor always selects case 1, where state must hold a Boolean, context a List
        // of entries, and items the owner handed to EntryOwners.Provide.
        this.caseIndex = 1
        this.items = items
        this.state = state
        this.context = context
    }

    /**
     * The parameters come in the order items, context, state, caseIndex, which is not the field
     * order, so callers must pass context before state.
     */
    constructor(items: List<*>?, context: Any?, state: Any?, caseIndex: Int) : super(4) {
        this.caseIndex = caseIndex
        this.items = items
        this.context = context
        this.state = state
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        // Read once per call and shared by the branches: modifier is the base for every derived
        // modifier, and empty is compared with composer.N()'s result, where a match forces a new
        // click lambda to be built.
        val modifier = N0.n_2.a
        val empty = B0.l.a
        when (caseIndex) {
            0 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as B0.p_2
                val changed = (p4 as Number).toInt()
                // dirty starts from the caller's flags; the scope bits (mask 6) and the index bits
                // (mask 0x30) are only filled from the composer checks when the caller left them
                // zero, giving 4 or 32 when g or e returns true and 2 or 16 when it returns false.
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.g(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                // 0x93 keeps the 1, 2, 16 and 128 bits, and the result is 146 only when 2, 16 and
                // 128 are set and 1 is clear; then, if composer.E() is true, composer.R() runs
                // instead of the row. Example: changed 128 with both checks false gives 128|2|16 =
                // 146, so the row is skipped; if g returns true it gives 148, masked to 144, and
                // the row is emitted.
                if ((dirty and 0x93) == 146 && composer.E()) {
                    composer.R()
                } else {
                    val item = (items as List<*>)[index] as PlaylistItem
                    composer.X(-850444149)
                    composer.X(-1828548447)
                    // The stored click lambda is reused unless composer.i(item) reports a change
                    // or N() returned empty; only then is a new ActionLambda bound to this item
                    // and the state holder built and passed to h0.
                    val invalid = composer.i(item)
                    var onClick = composer.N()
                    if (invalid || onClick === empty) {
                        onClick = ActionLambda(4, item, state as B0.f0_2<*>)
                        composer.h0(onClick)
                    }
                    composer.q(false)
                    // Each playlist row gets context as MyPageActions and the click lambda, and
                    // x0.c2_2.f is emitted after it.
                    PlaylistItemViews.Row(context as MyPageActions, item, onClick as Function0<*>, composer, 0)
                    x0.c2_2.f(null, 0.0f, 0L, composer, 0, 7)
                    composer.q(false)
                }
            }
            1 -> {
                val scope = p1 as Y.k
                var entry = p2 as Q3.n_2?
                val composer = p3 as B0.p_2
                // When the state flag is false, the entry passed in is replaced by the last
                // element of the context list equal to it, so an entry no longer in the list
                // becomes null and nothing is shown; when the flag is true the entry is used as
                // given.
                if (!((state as B0.f0_2<*>).value as Boolean)) {
                    val target = entry
                    entry = ((context as B0.d1_2<*>).value as List<*>).lastOrNull { target == it } as Q3.n_2?
                }
                if (entry != null) {
                    // The content is built from M1.o_2 bound to the entry and the scope, and
                    // EntryOwners.Provide receives the entry, the items owner and that content
                    // with 384 as its flag argument.
                    val content = J0.d_2.d(-1263531443, M1.o_2(3, entry, scope), composer)
                    EntryOwners.Provide(entry, items as K0.i_2, content, composer, 384)
                }
            }
            2 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as B0.p_2
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.g(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.E()) {
                    composer.R()
                } else {
                    val product = (items as List<*>)[index] as ChipItem
                    composer.X(-500924497)
                    composer.X(-1263083014)
                    val action = context as Function1<*, *>
                    val changedAction = composer.g(action)
                    val selectedId = state as ChipState
                    // The chip's click lambda is rebuilt when the action, the ChipState or the
                    // chip itself changes, or when none is stored yet; otherwise the earlier
                    // ItemClickLambda is reused.
                    val invalid = changedAction or composer.i(selectedId) or composer.g(product)
                    var onClick = composer.N()
                    if (invalid || onClick === empty) {
                        onClick = ItemClickLambda(action, selectedId, product, 1)
                        composer.h0(onClick)
                    }
                    composer.q(false)

                    // The chip label comes from ContextLambda bound to the chip; the call below
                    // receives true first, then the click lambda, this content,
                    // ScreenComposables.leadingIcon, m0.e_2.b(6f) and a colour set built with
                    // AppColors.accent.
                    val content = J0.d_2.d(
                        -543845306,
                        ContextLambda(4, product),
                        composer,
                    )

                    x0.n0_2.b(
                        true,
                        onClick as Function0<*>,
                        content,
                        null,
                        false,
                        null,
                        ScreenComposables.leadingIcon,
                        m0.e_2.b(6f),
                        x0.M1_2.b(0L, AppColors.accent, composer, 3967),
                        null,
                        null,
                        null,
                        composer,
                        1573254,
                        0,
                        3640,
                    )
                    composer.q(false)
                }
            }
            3 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as B0.p_2
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.g(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.E()) {
                    composer.R()
                } else {
                    val entry = (items as pe.a_2<*>)[index] as ContentItem
                    composer.X(-1580975422)
                    // items is indexed like a list; the row modifier applies 16f and 4f through
                    // a_2.l to the base modifier.
                    val itemModifier = androidx.compose.foundation.layout.a_2.l(modifier, 16f, 4f)
                    composer.X(226099127)
                    val action = context as Function1<*, *>
                    val changedEntry = composer.g(action) or composer.g(entry)
                    val selectedEntry = state as ContentItem
                    // The click lambda depends on the action, this entry and the selected entry,
                    // so a change of selection rebuilds it for every visible row.
                    val invalid = changedEntry or composer.g(selectedEntry)
                    var onClick = composer.N()
                    if (invalid || onClick === empty) {
                        onClick = ItemClickLambda(action, entry, selectedEntry, 6)
                        composer.h0(onClick)
                    }
                    composer.q(false)

                    // ScreenContentLambda receives both this entry and the selected entry, and the
                    // click lambda and the padded modifier go to x0.c2_2.m.
                    x0.c2_2.m(
                        onClick as Function0<*>,
                        itemModifier,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        J0.d_2.d(
                            1786163015,
                            ScreenContentLambda(
                                9,
                                entry,
                                selectedEntry,
                            ),
                            composer,
                        ),
                        composer,
                        805306416,
                        508,
                    )
                    composer.q(false)
                }
            }
            4 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as B0.p_2
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.g(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.E()) {
                    composer.R()
                } else {
                    // ArrayList of TileItem; the tile modifier applies 140f through c_2.q and then
                    // 80f through c_2.e, with a shape from m0.e_2.b(4f).
                    val item = (items as ArrayList<*>)[index] as TileItem
                    composer.X(458280248)
                    val shape = m0.e_2.b(4f)

                    val itemModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.q(modifier, 140f),
                        80f,
                    )

                    composer.X(1400263646)
                    val changedItem = composer.i(item)
                    val model = context as MyPageActions
                    val changedModel = changedItem or composer.i(model)
                    val itemContext = state as ItemContext
                    // composer.i is checked on the item, the model and the item context, so a
                    // change in any of the three rebuilds the click lambda, which ItemClickLambda
                    // gets in that order with 7.
                    val invalid = changedModel or composer.i(itemContext)
                    var onClick = composer.N()
                    if (invalid || onClick === empty) {
                        onClick = ItemClickLambda(item, model, itemContext, 7)
                        composer.h0(onClick)
                    }
                    composer.q(false)

                    x0.s4_2.a(
                        androidx.compose.foundation.a_2.e(itemModifier, false, null, onClick as Function0<*>, 7),
                        shape,
                        0L,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        J0.d_2.d(
                            2089663442,
                            CartItemLambda(11, item, itemContext),
                            composer,
                        ),
                        composer,
                        12582912,
                        124,
                    )
                    // f0.e_2.c is emitted after every tile with a 16f modifier from c_2.q.
                    f0.e_2.c(
                        composer,
                        androidx.compose.foundation.layout.c_2.q(modifier, 16f),
                    )
                    composer.q(false)
                }
            }
            5 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as B0.p_2
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.g(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.E()) {
                    composer.R()
                } else {
                    // No click lambda is kept here: the node, context as MyPageActions and state
                    // as a String go straight to LanguageIconProvider.Content.
                    val node = (items as ArrayList<*>)[index] as NamedNode
                    composer.X(1001956223)
                    LanguageIconProvider.Content(
                        context as MyPageActions,
                        state as String,
                        node,
                        composer,
                        0,
                    )
                    composer.q(false)
                }
            }
            6 -> {
                // A new CartProductRows is built on every call and gets all four arguments
                // unchanged; its constructor order is items, context, state.
                CartProductRows(items, context, state).invoke(p1, p2, p3, p4)
            }
            else -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as B0.p_2
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.g(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.E()) {
                    composer.R()
                } else {
                    val item = (items as ArrayList<*>)[index] as OptionEntry
                    composer.X(-503261184)

                    // Each OptionEntry becomes one row; its modifier applies c_2.c(1.0f) and then
                    // a_2.k(24f) to the base modifier before the click is added.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        24f,
                    )

                    composer.X(-1263153519)
                    val action = context as Function1<*, *>
                    // The click lambda depends only on the action and the item, not on the
                    // selection, so a change of selection reuses it.
                    val invalid = composer.g(action) or composer.i(item)
                    var onClick = composer.N()
                    if (invalid || onClick === empty) {
                        onClick = ActionLambda(12, action, item)
                        composer.h0(onClick)
                    }
                    composer.q(false)

                    // Row node: icon followed by the entry's text lines
                    val clickableModifier = androidx.compose.foundation.a_2.e(
                        paddedModifier,
                        false,
                        null,
                        onClick as Function0<*>,
                        7,
                    )
                    // The row node is set up in steps: its policy from f0.m_2.g(12f) is made, the
                    // key hash and locals are read, a node is created with nodeFactory when
                    // composer.O is true (else k0 runs), and then policy, locals, key hash and
                    // modifier are written through the m1.k setters.
                    val rowPolicy = f0.y0_2.b(f0.m_2.g(12f), N0.b_2.n, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = N0.a_2.d(composer, clickableModifier)
                    val nodeFactory = m1.k.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = m1.k.f
                    B0.d_2.X(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = m1.k.e
                    B0.d_2.X(composer, rowLocals, setLocals)
                    val setKeyHash = m1.k.g
                    // The key hash is written only when composer.O is true or the value from N()
                    // differs from it, so an unchanged hash is not written again.
                    if (composer.O || composer.N() != rowKeyHash) {
                        NodeKeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = m1.k.d
                    B0.d_2.X(composer, rowMaterialized, setModifier)

                    // checked is true only when the option state has a selected value whose id
                    // equals this item's id; no selection leaves it false. Example: selected id 5
                    // with item id 5 gives the check icon, while item id 6 gives the circle.
                    val current = (((state as E9.e_2<*>) as m6.p_2<*>).b as OptionsState).data.selected
                    val selectedId = if (current != null) current.id else null
                    val checked = if (selectedId == null) false else selectedId == item.id

                    val icon: a1.e_2
                    if (checked) {
                        icon = CheckIconKt.getCheckIcon()
                    } else {
                        // Circle outline icon, built once and cached
                        val cached = CircleIconCache.circle
                        // CircleIconCache.circle is static, so the first unchecked row builds the
                        // vector and later rows and later calls reuse the stored value.
                        if (cached != null) {
                            icon = cached
                        } else {
                            val builder = a1.d_2("Circle", 24f, 24f, 960.0f, 960.0f, 0L, 0, false, 224)
                            // The path below is filled with the brush made from U0.u_2.c and added
                            // to the builder, and b() then yields the icon that is stored in the
                            // cache.
                            val fill = U0.T_2(U0.u_2.c)
                            val path = Ic.q_2(3, false)
                            path.n(480.0f, 880.0f)
                            path.p(-83.0f, 0.0f, -156.0f, -31.5f)
                            path.r(197.0f, 763.0f)
                            path.s(-85.5f, -127.0f)
                            path.r(80.0f, 480.0f)
                            path.s(31.5f, -156.0f)
                            path.r(197.0f, 197.0f)
                            path.s(127.0f, -85.5f)
                            path.r(480.0f, 80.0f)
                            path.s(156.0f, 31.5f)
                            path.r(763.0f, 197.0f)
                            path.s(85.5f, 127.0f)
                            path.r(880.0f, 480.0f)
                            path.s(-31.5f, 156.0f)
                            path.r(763.0f, 763.0f)
                            path.s(-127.0f, 85.5f)
                            path.r(480.0f, 880.0f)
                            path.o(0.0f, -80.0f)
                            path.p(134.0f, 0.0f, 227.0f, -93.0f)
                            path.s(93.0f, -227.0f)
                            path.s(-93.0f, -227.0f)
                            path.s(-227.0f, -93.0f)
                            path.s(-227.0f, 93.0f)
                            path.s(-93.0f, 227.0f)
                            path.s(93.0f, 227.0f)
                            path.s(227.0f, 93.0f)
                            path.o(0.0f, -320.0f)
                            a1.d_2.a(builder, path.a, fill, 0)
                            val built = builder.b()
                            CircleIconCache.circle = built
                            icon = built
                        }
                    }
                    // The chosen icon goes to x0.Q1_2.a before the column is set up, so it comes
                    // first in the row node.
                    x0.Q1_2.a(icon, null, null, 0L, composer, 48, 12)

                    // Column node holding the text lines
                    val columnPolicy = f0.y_2.a(f0.m_2.g(4f), N0.b_2.s, composer, 6)
                    // The column repeats the row's node setup with the same nodeFactory and m1.k
                    // setters, using f0.m_2.g(4f) and the plain base modifier.
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = N0.a_2.d(composer, modifier)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    B0.d_2.X(composer, columnPolicy, setMeasurePolicy)
                    B0.d_2.X(composer, columnLocals, setLocals)
                    if (composer.O || composer.N() != columnKeyHash) {
                        NodeKeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    B0.d_2.X(composer, columnMaterialized, setModifier)
                    composer.X(1777705015)
                    // Each line is cast to String and passed to x0.c5_2.b; an entry with no lines
                    // leaves the column empty.
                    item.lines.forEach { line ->
                        x0.c5_2.b(
                            line as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070,
                        )
                    }
                    // x0.G0_2.f and x0.c2_2.f follow the text lines for every option row.
                    x0.G0_2.f(composer, false, true, true)
                    x0.c2_2.f(null, 0.0f, 0L, composer, 0, 7)
                    composer.q(false)
                }
            }
        }
        // Every branch falls through to here, so the function always returns Unit.
        return Unit
    }
}
