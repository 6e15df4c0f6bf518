/*
 * Converts design.cart between JSON and Cart. fromJson fills six nullable locals from the keys of
 * an object the caller has opened, then builds Cart only if all six were seen. toJson writes the
 * same six names in RESPONSE_NAMES order. The nested checkoutAgreement goes through
 * CheckoutAgreementAdapter wrapped in obj(), which opens and closes that inner object around it.
 */
package app.graphql.adapters2

import app.api.Cart
import app.api.CheckoutAgreement
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the fields the GarrerexApp query selects on design.cart; every field is
 * required.
 */
object CartAdapter : Adapter<Cart> {
    /**
     * Positions here are the numbers used in fromJson's when; inserting a name shifts every later
     * branch.
     */
    val RESPONSE_NAMES = listOf("id", "isDisplayEstimatedOrderPointEnabled", "isDisplayReceipt", "isDisplayNoshi", "isDisplayNote", "checkoutAgreement")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cart {
        var id: String? = null
        var isDisplayEstimatedOrderPointEnabled: Boolean? = null
        var isDisplayReceipt: Boolean? = null
        var isDisplayNoshi: Boolean? = null
        var isDisplayNote: Boolean? = null
        var checkoutAgreement: CheckoutAgreement? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            // For a body such as {"isDisplayNote": true, "id": "c1", ...}, selectName yields 4 and
            // then 0, so each value goes to its own local; the end of the object yields -1, which
            // exits the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isDisplayEstimatedOrderPointEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> isDisplayReceipt = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> isDisplayNoshi = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> isDisplayNote = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Not wrapped in nullable(), so checkoutAgreement must arrive as an object.
                5 -> checkoutAgreement = CheckoutAgreementAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A false Boolean counts as present; only a key that never arrived leaves null, and
        // missingField then throws.
        return Cart(
            id ?: missingField(reader, "id"),
            isDisplayEstimatedOrderPointEnabled ?: missingField(reader, "isDisplayEstimatedOrderPointEnabled"),
            isDisplayReceipt ?: missingField(reader, "isDisplayReceipt"),
            isDisplayNoshi ?: missingField(reader, "isDisplayNoshi"),
            isDisplayNote ?: missingField(reader, "isDisplayNote"),
            checkoutAgreement ?: missingField(reader, "checkoutAgreement"),
        )
    }

    /**
     * The caller opens the enclosing object before this writes names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Cart) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isDisplayEstimatedOrderPointEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayEstimatedOrderPointEnabled)
        writer.name("isDisplayReceipt")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayReceipt)
        writer.name("isDisplayNoshi")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayNoshi)
        writer.name("isDisplayNote")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayNote)
        writer.name("checkoutAgreement")
        CheckoutAgreementAdapter.obj().toJson(writer, customScalarAdapters, value.checkoutAgreement)
    }
}
