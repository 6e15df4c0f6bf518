/*
 * Emits one of three Compose pieces from stored callbacks. Branches 0 and 1 call l4_2.a with a
 * padded modifier and a remembered ListContentLambda as content. Branch 2 calls Z2_2.b for a text
 * field anchored inside an F1_2 scope, then scope.a for a menu driven by a boolean state. Each
 * path folds the change bits into dirty and calls composer.R, emitting nothing, when the item is
 * unchanged and the composer allows skipping. Cached lambdas are read with composer.N, rebuilt
 * when needed, and written back with h0 between X and q(false).
 */
package app.navigation.actions

import A7.l4_2
import B0.f0_2
import app.listing.ListActions
import app.model.RcUser
import app.mypage2.ComposeLambdaBlock
import app.options.SelectableOption
import app.ui.AnnouncementByMasterIdCompanion
import app.ui2.ScanHintLambda
import app.ui3.ActionHandler
import app.ui3.ActionHandlerRegistry
import f0.t0
import g1.v_2
import n0.H_2
import r0.V_2
import x0.F1_2
import x0.I1_2
import x0.Z2_2

/**
 * All branches share these fields, but with different types. Branches 0 and 1 cast expanded to
 * RcUser and onDismiss to ListActions, as the first constructor supplies. Branch 2 casts them to
 * SelectableOption and f0_2, as the second constructor supplies.
 */
class DropdownMenuLambda : Function3<Any?, Any?, Any?, Any?> {
    val branch: Int
    val expanded: Any
    /**
     * In branches 0 and 1 this is only handed to ListContentLambda. In branch 2 it is called with
     * the option, and its result must be the String shown as the field's text.
     */
    val onCategorySelected: Function1<Any?, Any?>
    val selectedCategories: Function1<Any?, Any?>
    /**
     * Serves as a remember key and is passed on in branches 0 and 1; in branch 2 it is forwarded
     * to Z2_2.b.
     */
    val excludeCategories: Boolean
    val onDismiss: Any

    constructor(
        expanded: RcUser,
        onCategorySelected: Function1<Any?, Any?>,
        selectedCategories: Function1<Any?, Any?>,
        excludeCategories: Boolean,
        onDismiss: ListActions,
        branch: Int
    ) {
        this.branch = branch
        this.expanded = expanded
        this.onCategorySelected = onCategorySelected
        this.selectedCategories = selectedCategories
        this.excludeCategories = excludeCategories
        this.onDismiss = onDismiss
    }

    constructor(
        onCategorySelected: Function1<Any?, Any?>,
        expanded: SelectableOption,
        excludeCategories: Boolean,
        onDismiss: f0_2,
        selectedCategories: Function1<Any?, Any?>
    ) {
        // Fixes branch to 2, so instances made this way always take the else path of invoke.
        this.branch = 2
        this.onCategorySelected = onCategorySelected
        this.expanded = expanded
        this.excludeCategories = excludeCategories
        this.onDismiss = onDismiss
        this.selectedCategories = selectedCategories
    }

    override fun invoke(
        item: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        fun invokeInternal0(item: t0, composer: B0.p_2, changed: Int) {
            var dirty = changed
            // When the bits under mask 6 are clear, the composer is asked whether item changed,
            // and 4 or 2 is ORed in. For example, changed 0 with an unchanged item gives dirty 2.
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.g(item)) 4 else 2
            }
            // Skips to the group end when nothing changed and skipping is allowed.
            if ((dirty and 19) != 18 || !composer.E()) {
                // Worked path: dirty 2 gives 2 and 19 = 2, not 18, so this body runs. Changed 16
                // with an unchanged item gives dirty 18, which is skipped if composer.E() is true.
                val modifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.a_2.j(N0.n_2.a, item),
                    16f,
                    0.0f,
                    2
                )
                composer.X(1477032901)
                // Every stored field is a key. If any is reported changed, or the slot holds
                // B0.l.a, a fresh ListContentLambda replaces the cached one; otherwise the cached
                // one is reused.
                val inputsChanged = composer.g(expanded as RcUser) or composer.g(onCategorySelected) or
                    composer.g(selectedCategories) or composer.h(excludeCategories)
                val actions = onDismiss as ListActions
                val invalid = inputsChanged or composer.i(actions)
                var nextSlot = composer.N()
                if (invalid || nextSlot == B0.l.a) {
                    nextSlot = ListContentLambda(
                        expanded as RcUser,
                        onCategorySelected,
                        selectedCategories,
                        excludeCategories,
                        actions,
                        0
                    )
                    composer.h0(nextSlot)
                }
                val content = nextSlot as Function1<Any?, Any?>
                composer.q(false)
                l4_2.a(modifier, null, null, false, null, null, null, false, content, composer, 0, 254)
            } else {
                composer.R()
            }
        }

        // Same steps as invokeInternal0, except for the group key 1235572749 and ListContentLambda
        // branch 1.
        fun invokeInternal1(item: t0, composer: B0.p_2, changed: Int) {
            var dirty = changed
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.g(item)) 4 else 2
            }
            if ((dirty and 19) != 18 || !composer.E()) {
                val modifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.a_2.j(N0.n_2.a, item),
                    16f,
                    0.0f,
                    2
                )
                composer.X(1235572749)
                val inputsChanged = composer.g(expanded as RcUser) or composer.g(onCategorySelected) or
                    composer.g(selectedCategories) or composer.h(excludeCategories)
                val actions = onDismiss as ListActions
                val invalid = inputsChanged or composer.i(actions)
                var nextSlot = composer.N()
                if (invalid || nextSlot == B0.l.a) {
                    nextSlot = ListContentLambda(
                        expanded as RcUser,
                        onCategorySelected,
                        selectedCategories,
                        excludeCategories,
                        actions,
                        1
                    )
                    composer.h0(nextSlot)
                }
                val content = nextSlot as Function1<Any?, Any?>
                composer.q(false)
                l4_2.a(modifier, null, null, false, null, null, null, false, content, composer, 0, 254)
            } else {
                composer.R()
            }
        }

        // changed arrives as a Number and is converted to Int; an item that is not t0, or a
        // composer that is not B0.p_2, throws ClassCastException.
        when (branch) {
            0 -> {
                invokeInternal0(
                    item as t0,
                    composer as B0.p_2,
                    (changed as Number).toInt()
                )
                return Unit
            }
            1 -> {
                invokeInternal1(
                    item as t0,
                    composer as B0.p_2,
                    (changed as Number).toInt()
                )
                return Unit
            }
            else -> {
                val scope = item as F1_2
                val composer1 = composer as B0.p_2
                val changedValue = (changed as Number).toInt()
                var dirty = changedValue
                if ((dirty and 6) == 0) {
                    // If bit 8 is clear the scope is compared with g, otherwise with i; then 4 or
                    // 2 is ORed in as in the other branches.
                    val scopeChanged = if ((dirty and 8) == 0) composer1.g(scope) else composer1.i(scope)
                    dirty = dirty or if (scopeChanged) 4 else 2
                }
                if ((dirty and 19) != 18 || !composer1.E()) {
                    val modifierCompanion = N0.n_2.a
                    // The anchor modifier chains scope.a's focus modifier, a pointer modifier
                    // driven by an H_2 built from scope.g, h and b, and a V_2 that takes the flag,
                    // the values c, d and e, and the focus helper f, and then applies c_2.c with
                    // 1.0f.
                    val focusModifier = androidx.compose.ui.focus.a_2.a(modifierCompanion, scope.a)
                    val anchorState = scope.g
                    val anchorCallback = scope.h
                    val anchorFlag = scope.b
                    val anchorHandler = H_2(3, anchorState, anchorCallback, anchorFlag)
                    val pointerModifier = v_2.a(modifierCompanion, anchorHandler, I1_2(anchorHandler, null))
                    val expandedDescription = scope.c
                    val collapsedDescription = scope.d
                    val toggleDescription = scope.e
                    val focusHelper = scope.f
                    val anchorModifier = androidx.compose.foundation.layout.c_2.c(
                        focusModifier.G(
                            t1.m_2.a(
                                pointerModifier,
                                false,
                                V_2(
                                    anchorFlag,
                                    expandedDescription,
                                    collapsedDescription,
                                    toggleDescription,
                                    anchorHandler,
                                    focusHelper
                                )
                            )
                        ),
                        1.0f
                    )
                    val option = expanded as SelectableOption
                    val labelOf = onCategorySelected
                    val text = labelOf.invoke(option) as String
                    composer1.X(1700048304)
                    var nextSlot = composer1.N()
                    val emptySlot = B0.l.a
                    // ActionHandler(2) is created only while the slot is empty and then kept,
                    // because no keys are checked here, unlike in branches 0 and 1.
                    if (nextSlot == emptySlot) {
                        nextSlot = ActionHandler(2)
                        composer1.h0(nextSlot)
                    }
                    val onValueChange = nextSlot as Function1<Any?, Any?>
                    composer1.q(false)
                    val label = ActionHandlerRegistry.label
                    val menuExpanded = onDismiss as f0_2
                    Z2_2.b(
                        text,
                        onValueChange,
                        anchorModifier,
                        false,
                        true,
                        null,
                        label,
                        null,
                        null,
                        J0.d_2.d(
                            371107422,
                            ScanHintLambda(menuExpanded, 9),
                            composer1
                        ),
                        null,
                        null,
                        null,
                        excludeCategories,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        null,
                        composer1,
                        806903856,
                        0,
                        0,
                        8379816
                    )
                    // The current value of menuExpanded is read as a Boolean and passed to scope.a
                    // as its first argument.
                    val isExpanded = menuExpanded.value as Boolean
                    composer1.X(1700057570)
                    var nextSlot2 = composer1.N()
                    if (nextSlot2 == emptySlot) {
                        // This dismiss callback is built around menuExpanded once, only when the
                        // slot is empty, and then reused.
                        nextSlot2 = AnnouncementByMasterIdCompanion(menuExpanded, 19)
                        composer1.h0(nextSlot2)
                    }
                    val onDismissRequest = nextSlot2 as Function0<Any?>
                    composer1.q(false)
                    val onSelect = selectedCategories
                    // The last argument forwards the scope's dirty bits. Dirty 4 gives 4 shl 3 =
                    // 32, which stays 32 after the mask, and OR 6 makes 38; dirty 2 gives 22.
                    scope.a(
                        isExpanded,
                        onDismissRequest,
                        null,
                        null,
                        false,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        J0.d_2.d(885085111, ComposeLambdaBlock(onSelect, labelOf, menuExpanded, 19), composer1),
                        composer1,
                        48,
                        6 or (dirty shl 3 and 112)
                    )
                } else {
                    // Taken when dirty under mask 19 equals 18 and the composer allows skipping;
                    // nothing is emitted, and Unit is still returned.
                    composer1.R()
                }
                return Unit
            }
        }
    }
}
