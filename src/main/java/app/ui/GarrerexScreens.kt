@file:JvmName("GarrerexScreens")
@file:JvmMultifileClass
package app.ui

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import androidx.compose.foundation.layout.FillElement
import app.account.MyPageActions
import app.actions.ScanLambdaH
import app.actions.ScanUpdateRecompose
import app.api.CustomerRef
import app.api.MobileApp2
import app.api.PendingLog
import app.api.PointLogDetails
import app.api.PointLogQuery
import app.coroutines.CoroutineRunner
import app.dispatch.ComposeRuntimeKt
import app.dispatch.Composer
import app.dispatch.ComposerCompanion
import app.dispatch.MutableState
import app.dispatch.MutationPolicy
import app.flow.CollectFlowLambda
import app.font.FontWeights
import app.foundation.ArrangementCompanion
import app.foundation.ArrangementHorizontal
import app.foundation.ColumnKt
import app.foundation.RowColumnImplKt
import app.foundation.SpacerKt
import app.actions.ScanUpdateLambda
import app.layout.AlignmentCompanion
import app.layout.ModifierCompanion
import app.layout.ModifierMaterializer
import app.material.ActionButton
import app.ui.theme.AppTypography
import app.ui.theme.LocalAppTypography
import app.material.ScaffoldComposables
import app.material.StringFormatter
import app.material.TextBlock
import app.mypage.ComposeDataHolder
import app.mypage.CustomerRowAction
import app.mypage.CustomerRowRecompose
import app.mypage.PointLogContent
import app.mypage.RecomposeBlock
import app.navigation.EndpointPair
import app.node.ComposeNode
import app.membercard.ui.QueryStateKt
import app.session.DateFormats
import app.session.DateTime
import app.strings.MyPageItemKey
import app.support.HashUtils
import app.sync.Flow
import app.text.TextStyleHolder
import app.time.Clocks
import kotlin.coroutines.EmptyCoroutineContext

fun showCustomerRow(
    myPageActions: MyPageActions,
    garrerexCustomer: CustomerRef,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(847334965)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(myPageActions)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // The customer uses the next bit pair: 32 means changed and 16 means unchanged. Bit 0x40
        // selects identity comparison.
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(garrerexCustomer) else composer.changedInstance(garrerexCustomer)) 32 else 16)
    }
    // 0x13 keeps bit 0 plus the low bit pair of each parameter. 18 is 2 or 16, so skipping needs
    // both parameters unchanged and bit 0 clear.
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val design = (composer.consume(EndpointPair.localApp) as MobileApp2).design
        val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
        composer.startReplaceableGroup(490890566)
        // The lambda is rebuilt when the customer is flagged changed (32) or, with identity
        // comparison requested, is a different instance. Design and actions are joined with a
        // non-short-circuit or, so both checks run on every pass.
        val invalid = ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.changedInstance(garrerexCustomer)) or
            composer.changedInstance(design) or
            composer.changedInstance(myPageActions)
        var content = composer.rememberedValue()
        // The first pass finds the Empty marker, so the lambda is always built once. Later passes
        // reuse the stored instance until one of its inputs changes.
        if (invalid || content == ComposerCompanion.Empty) {
            content = CustomerRowAction(garrerexCustomer, design, myPageActions, 0)
            composer.updateRememberedValue(content)
        }
        // The stored value is cast back to a one-argument function, and anything else in this slot
        // would throw here.
        val function = content as Function1<*, *>
        composer.endReplaceableGroup(false)
        FilterButton(
            fillModifier,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            function,
            composer,
            6,
            254,
        )
    }
    // The restart block takes the original changed flags, not dirty, so the next pass compares
    // again from the caller's view.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = CustomerRowRecompose(myPageActions, garrerexCustomer, changed, 0)
    }
}

fun showCustomerSummary(
    myPageActions: MyPageActions,
    garrerexCustomer: CustomerRef,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1690143957)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(myPageActions)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(garrerexCustomer) else composer.changedInstance(garrerexCustomer)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val design = (composer.consume(EndpointPair.localApp) as MobileApp2).design
        val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
        composer.startReplaceableGroup(1095828757)
        val invalid = ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.changedInstance(garrerexCustomer)) or
            composer.changedInstance(design) or
            composer.changedInstance(myPageActions)
        var content = composer.rememberedValue()
        if (invalid || content == ComposerCompanion.Empty) {
            content = CustomerRowAction(garrerexCustomer, design, myPageActions, 1)
            composer.updateRememberedValue(content)
        }
        val function = content as Function1<*, *>
        composer.endReplaceableGroup(false)
        FilterButton(
            fillModifier,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            function,
            composer,
            6,
            254,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = CustomerRowRecompose(myPageActions, garrerexCustomer, changed, 1)
    }
}

fun collectFlowAsState(flow: Flow<*>, composer: Composer): MutableState<*> {
    composer.startReplaceableGroup(-1328186325)
    val context = EmptyCoroutineContext
    composer.startReplaceableGroup(263381891)
    val invalid = composer.changedInstance(flow)
    var collector = composer.rememberedValue()
    // A different flow instance replaces the collector, while the same flow keeps the remembered
    // one.
    if (invalid || collector == ComposerCompanion.Empty) {
        collector = CollectFlowLambda(flow, null)
        composer.updateRememberedValue(collector)
    }
    // The remembered value is cast back to a two-argument function, and any other stored type
    // would throw here.
    val function = collector as Function2<*, *, *>
    composer.endReplaceableGroup(false)
    // The initial value is computed synchronously before the state starts collecting.
    val state = ComposeRuntimeKt.produceState(
        flow,
        CoroutineRunner.runBlockingIn(context, function),
        context,
        composer,
        0,
        0,
    )
    composer.endReplaceableGroup(false)
    return state
}

fun applyFontWeightAdjustment(configuration: Configuration, typeface: Typeface?): Typeface? {
    // fontWeightAdjustment exists from API 31. Int.MAX_VALUE marks it undefined and 0 means no
    // adjustment, so in both cases the typeface is left alone.
    if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE &&
        configuration.fontWeightAdjustment != 0 && typeface != null
    ) {
        val weight = typeface.weight
        // For example, weight 400 with adjustment 300 gives 700. Adjustment 700 would give 1100,
        // which is clamped to 1000, and a large negative adjustment clamps to 1. The italic
        // setting is kept.
        return Typeface.create(
            typeface,
            MathUtils.clamp(configuration.fontWeightAdjustment + weight, 1, 1000),
            typeface.isItalic,
        )
    }
    // Null means no adjusted typeface was made, and this includes a null input typeface.
    return null
}
