package app.domain.model

import kotlinx.serialization.Serializable

/**
 * One label (brand) of a LabelResponse. Nothing reads its fields yet; id and name are a guess
 * after ViewStaffDetail's labelId and labelName.
 */
@Serializable
data class LabelItem(
    val id: Int,
    val name: String,
)
