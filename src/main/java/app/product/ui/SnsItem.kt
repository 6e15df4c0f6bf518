package app.product.ui

import androidx.annotation.DrawableRes
import app.domain.model.SnsType

/** One SNS link as SnsItemRow shows it: its service and that service's icon. */
data class SnsItem(
    val type: SnsType,
    @DrawableRes val iconRes: Int,
)
