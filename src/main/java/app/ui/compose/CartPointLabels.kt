/*
 * Both functions return composable lambdas instead of drawing anything, so a caller can pass them
 * on as slot content to run later. Each fills a localized template with an amount and then
 * settings.pointUnit.label, in that order.
 */
package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.strings.MyPageItemKey as LocalizedString
import app.ui.theme.AppColors
import model.PointApproval
import model.PointSettings
import model.PointUsage

// The use-points page's labels, moved out of ComposeScreenLambda.kt.

/** Points applied to the cart, or a "not applied" hint when none are. */
internal fun appliedPointsLabel(pointUsage: PointUsage?, settings: PointSettings): @Composable () -> Unit = {
    pointUsage?.appliedPoint?.let { appliedPoint ->
        Text(
            text = LocalizedString.CartPageUsePointAppliedPoint.toString()
                .format(appliedPoint.amount, settings.pointUnit.label),
            style = MaterialTheme.typography.bodyMedium,
        )
    } ?: Text(
        text = LocalizedString.CartPageUsePointNotApplied.toString(),
        style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.subText),
    )
}

/**
 * Unlike appliedPointsLabel, this has no fallback hint: approval is non-null, so it always formats
 * approval.approvedAmount and the unit label into the template.
 */
internal fun approvedPointsLabel(approval: PointApproval, settings: PointSettings): @Composable () -> Unit = {
    Text(
        LocalizedString.CartPageUsePointApprovedPointAmount.toString()
            .format(approval.approvedAmount, settings.pointUnit.label)
    )
}
