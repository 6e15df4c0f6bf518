/*
 * Serves as one composable lambda for many slots, with index choosing which body runs when the
 * composer calls it with a Composer in p2 and changed flags in p3. Every body first checks those
 * flags and skips its group when the composer allows it. Most indices render a TopBarButton whose
 * click handler wraps content in a ClickAction or ClickCallback. That wrapper is remembered inside
 * a replace group, so it is rebuilt only when content changes. Index 10 instead emits a row with
 * an icon button and a text, then a divider. Indices 0, 2, 8 and 9 pass content through unwrapped.
 */
package app.mypage

import actions.ClickAction

import callbacks.ClickCallback

import components.TopBarButton

import keys.HashUtils

import layout.ArrangementCompanion
import layout.BoxLayout

import material.ActionButton
import material.TextBlock

import node.ComposeNode

import app.dispatch.Composer
import app.dispatch.ComposerCompanion
import runtime.NodeUpdater

import singletons.ComposableContents

import strings.StringKey

import ui.AlignmentCompanion
import ui.ModifierCompanion
import ui.ModifierMaterializer

/**
 * index is fixed at construction and selects the branch in invoke; content is the callback each
 * branch either renders directly or wraps as a click handler.
 */
class ComposableSlot(
    val index: Int,
    val content: Function0<*>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p2 must be a Composer and p3 a Number holding the changed flags, otherwise the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            // These four indices share one body and hand content to TopBarButton as is, so no
            // replace group or remembered value is created.
            0, 2, 8, 9 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // 0x11 keeps bits 0 and 4, and skipping needs bit 4 set with bit 0 clear: changed
                // = 16 masks to 16 and skips if the composer is skipping, while changed = 17 masks
                // to 17 and always renders.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TopBarButton.render(content, composer, 0)
                }
            }
            // Wraps content as ClickAction(3, content), so the same handler object is passed on
            // each recomposition while content stays the same.
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Opens a group that the end(false) below closes before the button is
                    // rendered, so the remembered handler lives inside it.
                    composer.startReplaceGroup(-1486678551)
                    val block = content
                    val invalid = composer.changed(block)
                    var remembered = composer.rememberedValue()
                    // A new wrapper is built and stored when content changed or nothing was
                    // remembered yet (the empty marker on first composition); otherwise the
                    // wrapper stored earlier is reused.
                    if (invalid || remembered === ComposerCompanion.empty) {
                        remembered = ClickAction(3, block)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    // Closing the group here keeps TopBarButton's own groups outside it.
                    composer.end(false)
                    TopBarButton.render(onClick, composer, 0)
                }
            }
            // Indices 3 to 7 repeat the index 1 body with the ClickAction code equal to index + 1:
            // index 3 builds ClickAction(4, content) and index 7 builds ClickAction(8, content).
            // Each uses its own group key.
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1498031643)
                    val block = content
                    val invalid = composer.changed(block)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        remembered = ClickAction(4, block)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.end(false)
                    TopBarButton.render(onClick, composer, 0)
                }
            }
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1585003177)
                    val block = content
                    val invalid = composer.changed(block)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        remembered = ClickAction(5, block)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.end(false)
                    TopBarButton.render(onClick, composer, 0)
                }
            }
            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1762060404)
                    val block = content
                    val invalid = composer.changed(block)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        remembered = ClickAction(6, block)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.end(false)
                    TopBarButton.render(onClick, composer, 0)
                }
            }
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-501398004)
                    val block = content
                    val invalid = composer.changed(block)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        remembered = ClickAction(7, block)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.end(false)
                    TopBarButton.render(onClick, composer, 0)
                }
            }
            7 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-2062912827)
                    val block = content
                    val invalid = composer.changed(block)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        remembered = ClickAction(8, block)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.end(false)
                    TopBarButton.render(onClick, composer, 0)
                }
            }
            // Index 10 builds its own layout rather than a TopBarButton.
            10 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Row node holding an icon button and a text, followed by a divider.
                    val alignment = AlignmentCompanion.rowAlignment
                    // Everything the node needs is gathered first and written into it only after
                    // it is created or reused below.
                    val modifier = ModifierCompanion.instance
                    val measurePolicy = BoxLayout.rowMeasurePolicy(ArrangementCompanion.rowArrangement, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = ComposeNode.nodeFactory
                    // Paired with the end(true) after the text, which closes this node so the
                    // divider becomes its sibling rather than a child.
                    composer.startReusableNode()
                    // While inserting, a new node is made from the factory; on recomposition the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // NodeUpdater.set hands each value to the matching ComposeNode setter for the
                    // current node.
                    NodeUpdater.set(composer, measurePolicy, ComposeNode.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, ComposeNode.setCompositionLocalMap)
                    val setKeyHash = ComposeNode.setCompositeKeyHash
                    // The key hash is applied on insertion or when the remembered value differs
                    // from it, so an unchanged hash on recomposition causes no write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        HashUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, ComposeNode.setModifier)
                    // The icon button's modifier is derived from the base modifier and 48.0f.
                    val buttonModifier = androidx.compose.foundation.layout.c_2.m(modifier, 48.0f)
                    // The handler here is ClickAction(18, content), remembered in its own group
                    // that closes before the button is emitted.
                    composer.startReplaceGroup(-154098865)
                    val block = content
                    val invalid = composer.changed(block)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        remembered = ClickAction(18, block)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.end(false)
                    // The icon button takes the remembered handler and
                    // ComposableContents.iconContent; the text after it becomes the next child of
                    // the same row.
                    ActionButton.iconButton(onClick, buttonModifier, false, null, null, ComposableContents.iconContent, composer, 196656, 28)
                    // The label is the toString() of
                    // StringKey.ProductVariantSelectPageSelectProductVariants; the other arguments
                    // are nulls, zeros and false.
                    TextBlock.text(
                        StringKey.ProductVariantSelectPageSelectProductVariants.toString(), null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                    // end(true) closes the row node opened by startReusableNode, so the text is
                    // the row's last child.
                    composer.end(true)
                    // The divider is emitted after the row, in the same parent.
                    ActionButton.divider(null, 0.0f, 0L, composer, 0, 7)
                }
            }
            // Indices 11 to 15 use ClickAction code index + 11: index 11 builds ClickAction(22,
            // content) and index 15 builds ClickAction(26, content).
            11 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1138922034)
                    val block = content
                    val invalid = composer.changed(block)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        remembered = ClickAction(22, block)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.end(false)
                    TopBarButton.render(onClick, composer, 0)
                }
            }
            12 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1154798854)
                    val block = content
                    val invalid = composer.changed(block)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        remembered = ClickAction(23, block)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.end(false)
                    TopBarButton.render(onClick, composer, 0)
                }
            }
            13 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1575474092)
                    val block = content
                    val invalid = composer.changed(block)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        remembered = ClickAction(24, block)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.end(false)
                    TopBarButton.render(onClick, composer, 0)
                }
            }
            14 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1578440649)
                    val block = content
                    val invalid = composer.changed(block)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        remembered = ClickAction(25, block)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.end(false)
                    TopBarButton.render(onClick, composer, 0)
                }
            }
            15 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-937690551)
                    val block = content
                    val invalid = composer.changed(block)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        remembered = ClickAction(26, block)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.end(false)
                    TopBarButton.render(onClick, composer, 0)
                }
            }
            else -> {
                // Any index not listed above, such as 16 or a negative one, lands here and wraps
                // content in ClickCallback with code 14 instead of a ClickAction.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(573614835)
                    val block = content
                    val invalid = composer.changed(block)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        remembered = ClickCallback(14, block)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.end(false)
                    TopBarButton.render(onClick, composer, 0)
                }
            }
        }
        // Every branch falls through to here, so the call yields Unit whatever the index.
        return Unit
    }
}
