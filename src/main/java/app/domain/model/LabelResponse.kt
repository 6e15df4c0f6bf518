/*
 * Label response with a code, a total and a list of LabelItem, encoded by LabelResponseSerializer.
 */
package app.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = LabelResponseSerializer::class)
data class LabelResponse(
    val code: Int,
    val item: List<LabelItem>,
    val total: Int,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        val serializers: Array<KSerializer<Any?>?> = arrayOf(
            null,
            ListSerializer(LabelItem.serializer()) as KSerializer<Any?>,
            null,
        )
    }
}
