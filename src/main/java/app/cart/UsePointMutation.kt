package app.cart

import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.serialization.Serializable
import model.JsonDataAdapter

@Serializable
data class UsePointCustomer(val id: String, val approvedPoint: Int, val pointDiscountCode: PointDiscountCode?)

@Serializable
data class PointDiscountCode(val id: String, val point: Int)

@Serializable
data class UsePointPayload(val customer: UsePointCustomer)

@Serializable
data class UsePointData(val usePoint: UsePointPayload) : Mutation.Data

/**
 * Uses [point] of the signed-in customer's approved points on the cart: the backend makes the
 * customer's point discount code, which the Storefront cart applies (0 points cancels it). The code
 * has no document of this mutation; its name and fields are written plainly.
 */
data class UsePointMutation(val point: Int) : Mutation<UsePointData> {
    override fun document(): String = "mutation UsePoint(\$point: Int!) { usePoint(input: { point: \$point }) { customer { id approvedPoint pointDiscountCode { id point } } } }"

    override fun id(): String = "UsePoint"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("point").value(point)
    }

    override fun adapter(): Adapter<UsePointData> = JsonDataAdapter(UsePointData.serializer())

    override fun rootField(): CompiledField = CompiledField("data", QueryRootFields.type, null, emptyList(), emptyList(), emptyList())

    override fun name(): String = "UsePoint"
}
