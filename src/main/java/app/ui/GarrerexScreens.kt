/*
 * Builds point-log and customer screens as composable functions on the app's own composer runtime,
 * plus two helpers for collecting a flow and adjusting font weight. Each of the five restart-group
 * functions opens a restart group and folds its parameters' change state into a dirty bit set. It
 * skips to the group end when nothing changed and the composer allows skipping. Otherwise it emits
 * layout nodes or delegates to FilterButton or the scaffold. After closing the group, it stores a
 * recompose object holding its own arguments on the returned scope. Start and end calls must pair
 * in nesting order, because the composer tracks groups and nodes by position.
 */
@file:JvmName("GarrerexScreens")

package app.ui

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.Modifier as FillElement
import app.mypage.MyPageActions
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
import app.dispatch.ComposableLambdas as ScanUpdateLambda
import app.layout.AlignmentCompanion
import app.layout.ModifierCompanion
import app.layout.ModifierMaterializer
import app.material.ActionButton
import app.material.AppTypography
import app.material.LocalAppTypography
import app.material.ScaffoldComposables
import app.material.StringFormatter
import app.material.TextBlock
import app.mypage.ComposeDataHolder
import app.mypage.CustomerRowAction
import app.mypage.CustomerRowRecompose
import app.mypage.PointLogContent
import app.mypage.RecomposeBlock
import app.navigation.EndpointLocals as EndpointPair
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
import androidx.core.math.MathUtils
import app.dispatch.currentCompositionLocalScope
import app.dispatch.endReplaceableGroup
import app.dispatch.updateBlock
import app.session.DateDiff
import app.text.TextUnitsKt
import app.ui.TimeFormatNames as TimeFormatKt

/**
 * Renders one pending log as an outer column holding a row and then an ActionButton; the row has
 * title and date stacked on the left and the formatted points after them. When the caller's bits 6
 * are clear, the log is compared with changed, or with changedInstance if bit 8 is set, and the
 * result is 4 if it differs and 2 if it is the same. Example: changed=0 and the same log give
 * dirty=2, so (dirty and 3)==2 and a skipping composer jumps to the group end; a new log gives
 * dirty=4 and the body runs.
 */
fun showPendingLog(garrerexPendingLog: PendingLog, composer: Composer, changed: Int) {
    composer.startRestartGroup(1201782633)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.changed(garrerexPendingLog) else composer.changedInstance(garrerexPendingLog)) 4 else 2) or changed
    }
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The point name shown beside the amount comes from the design of the MobileApp2 read from
        // EndpointPair.localApp; the cast throws if that local holds another type.
        val design = (composer.consume(EndpointPair.localApp) as MobileApp2).design
        val typography = LocalAppTypography.local
        // Caption style for the date line: the body style copied with sp(11) passed and most other
        // values left zero or null.
        val captionStyle = TextStyleHolder.copy(
            (composer.consume(typography) as AppTypography).body,
            0L,
            TextUnitsKt.sp(11),
            null,
            null,
            0L,
            null,
            0,
            0L,
            null,
            null,
            16777213,
        )
        // The empty modifier and the top/start placement are reused by both columns built in this
        // function.
        val modifier = ModifierCompanion.empty
        val top = ArrangementCompanion.top
        val start = AlignmentCompanion.start

        // Outer column
        val columnPolicy = ColumnKt.measurePolicy(top, start, composer, 0)
        // Hash, locals and materialized modifier are gathered before startNode, then written into
        // the node once it exists.
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalScope()
        val columnModifier = ModifierMaterializer.materialize(composer, modifier)
        val constructor = ComposeNode.constructor
        // When inserting (first composition at this slot), a new node is created from the shared
        // constructor; otherwise the existing node is reused, so the setter calls below update it
        // in place.
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeNode.setMeasurePolicy
        ComposeRuntimeKt.set(composer, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeNode.setLocals
        ComposeRuntimeKt.set(composer, columnLocals, setLocals)
        val setKeyHash = ComposeNode.setKeyHash
        // The key hash is written only on insert or when the remembered value differs from it,
        // which avoids a redundant write when this position's hash is unchanged.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            HashUtils.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
        }
        val setModifier = ComposeNode.setModifier
        ComposeRuntimeKt.set(composer, columnModifier, setModifier)

        // Row holding the text column and the points
        val rowModifier = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
            16f,
        )
        // The row centers its children vertically and uses the modifier built from 1.0f and 16f.
        val centerVertically = AlignmentCompanion.centerVertically
        val rowPolicy = RowColumnImplKt.rowMeasurePolicy(ArrangementCompanion.start, centerVertically, composer, 48)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalScope()
        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeRuntimeKt.set(composer, rowPolicy, setMeasurePolicy)
        ComposeRuntimeKt.set(composer, rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            HashUtils.applyKeyHash(rowHash, composer, rowHash, setKeyHash)
        }
        ComposeRuntimeKt.set(composer, rowMaterialized, setModifier)
        // rowScope is used only for the weighted spacer that follows the text column.
        val rowScope = ArrangementHorizontal.instance

        // Title and date column
        val textColumnPolicy = ColumnKt.measurePolicy(top, start, composer, 0)
        // Third node: the text column inside the row, set up with the same sequence as the two
        // nodes above it.
        val textColumnHash = composer.compoundKeyHash
        val textColumnLocals = composer.currentCompositionLocalScope()
        val textColumnModifier = ModifierMaterializer.materialize(composer, modifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeRuntimeKt.set(composer, textColumnPolicy, setMeasurePolicy)
        ComposeRuntimeKt.set(composer, textColumnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != textColumnHash) {
            HashUtils.applyKeyHash(textColumnHash, composer, textColumnHash, setKeyHash)
        }
        ComposeRuntimeKt.set(composer, textColumnModifier, setModifier)
        val title = garrerexPendingLog.title
        val bodyStyle = (composer.consume(typography) as AppTypography).body
        val titleWeight = FontWeights.emphasized
        // Title text uses the body style with the emphasized font weight; the other arguments are
        // left null, zero or false.
        TextBlock.text(
            title,
            null,
            0L,
            0L,
            null,
            titleWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            bodyStyle,
            composer,
            196608,
            0,
            65502,
        )
        // A spacer built from 4f separates the title from the date.
        SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.e(modifier, 4f))
        // The date is formatted by TimeFormatKt.formatDate and drawn in the caption style built
        // above.
        TextBlock.text(
            TimeFormatKt.formatDate(garrerexPendingLog.date),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            captionStyle,
            composer,
            0,
            0,
            65534,
        )
        // Closes the text column node, so the spacer and points text that follow become children
        // of the row.
        composer.endReplaceableGroup(true)
        // The weighted spacer sits between the text column and the points text, so leftover row
        // width goes to it and the points end up at the row's far end.
        SpacerKt.spacer(composer, rowScope.weight(modifier, true))
        // The point format comes from the item key; two arguments are passed, the amount and then
        // the design's point name, and the count 2 matches the array length.
        val pointFormat = MyPageItemKey.PointLogUseCasePoint.toString()
        TextBlock.text(
            StringFormatter.format(
                arrayOf(garrerexPendingLog.amount, design.point.name),
                2,
                pointFormat,
                "format(...)",
            ),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (composer.consume(typography) as AppTypography).body,
            composer,
            0,
            0,
            65534,
        )
        // Closes the row; the ActionButton below becomes a child of the outer column, placed after
        // the row.
        composer.endReplaceableGroup(true)
        ActionButton.show(null, 0.0f, 0L, composer, 0, 7)
        // Closes the outer column, the last of the three nodes started in this function.
        composer.endReplaceableGroup(true)
    }
    // When endRestartGroup returns a scope, it receives a RecomposeBlock holding the same log and
    // the caller's original changed value, not the computed dirty bits.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RecomposeBlock(garrerexPendingLog, changed, 0)
    }
}

/**
 * Two parameters, each with its own bit pair: actions use bits 6 (4 changed, 2 same), and the
 * customer uses 0x30 (32 changed, 16 same), with 0x40 selecting changedInstance over changed. The
 * skip test masks 0x13 and requires 18, meaning both "same" bits are set and bit 1 is clear.
 * Example: changed=0 with both unchanged gives 2 or 16 = 18, so the body is skipped. A new
 * customer gives 2 or 32 = 34, and 34 and 0x13 is 2, so the body runs.
 */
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
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(garrerexCustomer) else composer.changedInstance(garrerexCustomer)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val design = (composer.consume(EndpointPair.localApp) as MobileApp2).design
        // FilterButton receives this value as its first argument and the remembered lambda as its
        // ninth; the remaining arguments are null, false or flag integers.
        val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
        // A replaceable group gives the remembered lambda its own slot within this function.
        composer.startReplaceableGroup(490890566)
        // The lambda is rebuilt in three cases: the customer was reported changed (masked bits
        // equal 32), or bit 0x40 requests an instance check and changedInstance reports a
        // difference, or the design or actions instance differs. The outer `or` does not
        // short-circuit, so both trailing changedInstance calls run on every pass.
        val invalid = ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.changedInstance(garrerexCustomer)) or
            composer.changedInstance(design) or
            composer.changedInstance(myPageActions)
        var content = composer.rememberedValue()
        // ComposerCompanion.Empty marks a slot never written, so the first composition always
        // builds a CustomerRowAction; later passes reuse it unless invalid is true.
        if (invalid || content == ComposerCompanion.Empty) {
            content = CustomerRowAction(garrerexCustomer, design, myPageActions, 0)
            composer.updateRememberedValue(content)
        }
        // The remembered value is cast to a one-argument function, and a different stored type
        // would make the cast throw.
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
    // The update block keeps actions, customer and the caller's changed value, with 0 as its last
    // argument, whereas showCustomerSummary passes 1.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = CustomerRowRecompose(myPageActions, garrerexCustomer, changed, 0)
    }
}

/**
 * Uses the same change tracking and layout skeleton as showPendingLog. The right side of the row
 * is a column aligned to the end, holding the points and then either an expired label or the days
 * left until expiry. It starts four nodes: outer column, row, text column and points column.
 */
fun showPointLogDetails(pointLogDetails: PointLogDetails, composer: Composer, changed: Int) {
    composer.startRestartGroup(468133049)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.changed(pointLogDetails) else composer.changedInstance(pointLogDetails)) 4 else 2) or changed
    }
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val design = (composer.consume(EndpointPair.localApp) as MobileApp2).design
        val typography = LocalAppTypography.local
        val captionStyle = TextStyleHolder.copy(
            (composer.consume(typography) as AppTypography).body,
            0L,
            TextUnitsKt.sp(11),
            null,
            null,
            0L,
            null,
            0,
            0L,
            null,
            null,
            16777213,
        )
        val modifier = ModifierCompanion.empty
        val top = ArrangementCompanion.top
        val start = AlignmentCompanion.start

        // Outer column
        val columnPolicy = ColumnKt.measurePolicy(top, start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalScope()
        val columnModifier = ModifierMaterializer.materialize(composer, modifier)
        val constructor = ComposeNode.constructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeNode.setMeasurePolicy
        ComposeRuntimeKt.set(composer, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeNode.setLocals
        ComposeRuntimeKt.set(composer, columnLocals, setLocals)
        val setKeyHash = ComposeNode.setKeyHash
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            HashUtils.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
        }
        val setModifier = ComposeNode.setModifier
        ComposeRuntimeKt.set(composer, columnModifier, setModifier)

        // Row holding the text column and the points column
        val rowModifier = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
            16f,
        )
        val centerVertically = AlignmentCompanion.centerVertically
        val rowPolicy = RowColumnImplKt.rowMeasurePolicy(ArrangementCompanion.start, centerVertically, composer, 48)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalScope()
        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeRuntimeKt.set(composer, rowPolicy, setMeasurePolicy)
        ComposeRuntimeKt.set(composer, rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            HashUtils.applyKeyHash(rowHash, composer, rowHash, setKeyHash)
        }
        ComposeRuntimeKt.set(composer, rowMaterialized, setModifier)
        val rowScope = ArrangementHorizontal.instance

        // Title and date column
        val textColumnPolicy = ColumnKt.measurePolicy(top, start, composer, 0)
        val textColumnHash = composer.compoundKeyHash
        val textColumnLocals = composer.currentCompositionLocalScope()
        val textColumnModifier = ModifierMaterializer.materialize(composer, modifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeRuntimeKt.set(composer, textColumnPolicy, setMeasurePolicy)
        ComposeRuntimeKt.set(composer, textColumnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != textColumnHash) {
            HashUtils.applyKeyHash(textColumnHash, composer, textColumnHash, setKeyHash)
        }
        ComposeRuntimeKt.set(composer, textColumnModifier, setModifier)
        val title = pointLogDetails.title
        val bodyStyle = (composer.consume(typography) as AppTypography).body
        TextBlock.text(
            title,
            null,
            0L,
            0L,
            null,
            FontWeights.emphasized,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            bodyStyle,
            composer,
            196608,
            0,
            65502,
        )
        // The 4f spacing is shared by the spacer under the title and the spacer under the points
        // text.
        val spacing = 4f
        SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
        TextBlock.text(
            TimeFormatKt.formatDate(pointLogDetails.date),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            captionStyle,
            composer,
            0,
            0,
            65534,
        )
        composer.endReplaceableGroup(true)
        SpacerKt.spacer(composer, rowScope.weight(modifier, true))

        // Points and expiry column
        val pointColumnPolicy = ColumnKt.measurePolicy(top, AlignmentCompanion.end, composer, 48)
        val pointColumnHash = composer.compoundKeyHash
        val pointColumnLocals = composer.currentCompositionLocalScope()
        val pointColumnModifier = ModifierMaterializer.materialize(composer, modifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeRuntimeKt.set(composer, pointColumnPolicy, setMeasurePolicy)
        ComposeRuntimeKt.set(composer, pointColumnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != pointColumnHash) {
            HashUtils.applyKeyHash(pointColumnHash, composer, pointColumnHash, setKeyHash)
        }
        ComposeRuntimeKt.set(composer, pointColumnModifier, setModifier)
        val pointFormat = MyPageItemKey.PointLogUseCasePoint.toString()
        TextBlock.text(
            StringFormatter.format(
                arrayOf(pointLogDetails.amount, design.point.name),
                2,
                pointFormat,
                "format(...)",
            ),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (composer.consume(typography) as AppTypography).body,
            composer,
            0,
            0,
            65534,
        )
        SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
        // The two branches use distinct group keys, so their contents occupy separate groups and a
        // switch between expired and not expired replaces the content instead of reusing the other
        // branch's slots.
        if (pointLogDetails.expired) {
            composer.startReplaceableGroup(-1553160555)
            TextBlock.text(
                MyPageItemKey.PointLogUseCaseExpired.toString(),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                captionStyle,
                composer,
                0,
                0,
                65534,
            )
            composer.endReplaceableGroup(false)
        } else {
            composer.startReplaceableGroup(-1552969905)
            // A null expiresAt emits nothing inside this group, so a non-expired log without an
            // expiry shows only the amount and spacer.
            val expiresAt = pointLogDetails.expiresAt
            if (expiresAt != null) {
                // Days left are measured from the current instant each time this branch composes,
                // so the value only changes when this branch is recomposed.
                val now = DateTime(Clocks.now("instant(...)"))
                val daysLeft = DateDiff.between(now, expiresAt, DateFormats.days)
                // The expiration format takes the single daysLeft argument, hence the count 1.
                val expirationFormat = MyPageItemKey.PointLogUseCaseExpirationDate.toString()
                TextBlock.text(
                    StringFormatter.format(
                        arrayOf<Any?>(daysLeft),
                        1,
                        expirationFormat,
                        "format(...)",
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    captionStyle,
                    composer,
                    0,
                    0,
                    65534,
                )
            }
            composer.endReplaceableGroup(false)
        }
        // Closes the points column; the next call closes the row, so the ActionButton follows the
        // row inside the outer column, which closes last.
        composer.endReplaceableGroup(true)
        composer.endReplaceableGroup(true)
        ActionButton.show(null, 0.0f, 0L, composer, 0, 7)
        composer.endReplaceableGroup(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The update block holds the same details and changed value, with 1 as its last argument
        // where showPendingLog passes 0.
        scope.updateBlock = RecomposeBlock(pointLogDetails, changed, 1)
    }
}

/**
 * Tracks its single parameter like showPendingLog, except that only changedInstance is used. It
 * builds a scaffold from three lambdas. All three capture the actions, the first also captures the
 * design, and the third also captures the query state watched through the actions' client.
 */
fun showPointLogPage(myPageActions: MyPageActions, composer: Composer, changed: Int) {
    composer.startRestartGroup(1880963661)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(myPageActions)) 4 else 2) or changed
    }
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // A remembered MutableState<Boolean> starts false on first composition; being stored in
        // the composer's slots, it survives recompositions, so the block below runs only while the
        // flag is still false.
        composer.startReplaceableGroup(2125422226)
        var remembered = composer.rememberedValue()
        if (remembered == ComposerCompanion.Empty) {
            remembered = ComposeRuntimeKt.mutableStateOf(false, MutationPolicy.standard)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val pageViewLogged = remembered as MutableState<Boolean>
        composer.endReplaceableGroup(false)
        if (!pageViewLogged.value) {
            // The POINT_LOG_PAGE view is handled once; only the flag is set here.
            pageViewLogged.value = true
        }
        val design = (composer.consume(EndpointPair.localApp) as MobileApp2).design
        // A new PointLogQuery is built on every run and watched through the actions' client; the
        // returned state is passed only to the content lambda handed to the scaffold.
        val queryState = QueryStateKt.watch(
            myPageActions.client,
            PointLogQuery(),
            false,
            null,
            composer,
            0,
            14,
        )
        // Each lambda is wrapped through ScanUpdateLambda.create with its own key and the composer
        // before the scaffold receives it.
        ScaffoldComposables.scaffold(
            null,
            ScanUpdateLambda.create(-1178816247, ComposeDataHolder(design, myPageActions, 4), composer),
            ScanUpdateLambda.create(422349800, ScanLambdaH(myPageActions, 18), composer),
            null,
            null,
            0,
            0L,
            0L,
            null,
            ScanUpdateLambda.create(-493667362, PointLogContent(queryState, myPageActions, design, 2), composer),
            composer,
            805306800,
            505,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The update block stores the actions and the caller's changed value for reruns of this
        // page.
        scope.updateBlock = ScanUpdateRecompose(myPageActions, changed, 5)
    }
}

/**
 * The change tracking, remembered lambda and FilterButton call match showCustomerRow. It differs
 * only in its group keys and in passing 1 instead of 0 to CustomerRowAction and
 * CustomerRowRecompose.
 */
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

/**
 * Turns a flow into composer state. A CollectFlowLambda for the flow is remembered and rebuilt
 * when changedInstance reports a different flow or the slot is empty. produceState is then keyed
 * on the flow, with that lambda's result as its initial value. The inner replaceable group closes
 * before the outer one, matching the order they were opened.
 */
fun collectFlowAsState(flow: Flow<*>, composer: Composer): MutableState<*> {
    composer.startReplaceableGroup(-1328186325)
    // The same EmptyCoroutineContext is used to run the lambda for the initial value and as
    // produceState's context.
    val context = EmptyCoroutineContext
    composer.startReplaceableGroup(263381891)
    val invalid = composer.changedInstance(flow)
    var collector = composer.rememberedValue()
    if (invalid || collector == ComposerCompanion.Empty) {
        collector = CollectFlowLambda(flow, null)
        composer.updateRememberedValue(collector)
    }
    // The remembered value is cast to a two-argument function, matching the CollectFlowLambda
    // stored above.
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

/**
 * On API 31 and above, the system font weight adjustment is applied when it is defined, is not
 * zero, and a typeface is given. Int.MAX_VALUE is the platform's undefined marker. It returns a
 * new typeface at the adjusted weight with the same italic flag, and null in every other case.
 * Example: weight 400 with adjustment 300 gives 700; weight 900 with 300 gives 1200, clamped to
 * 1000; weight 100 with -300 gives -200, clamped to 1.
 */
fun applyFontWeightAdjustment(configuration: Configuration, typeface: Typeface?): Typeface? {
    if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE &&
        configuration.fontWeightAdjustment != 0 && typeface != null
    ) {
        // The base weight comes from the typeface itself, so the adjustment is relative to
        // whatever weight the caller passed in.
        val weight = typeface.weight
        return Typeface.create(
            typeface,
            MathUtils.clamp(configuration.fontWeightAdjustment + weight, 1, 1000),
            typeface.isItalic,
        )
    }
    return null
}
