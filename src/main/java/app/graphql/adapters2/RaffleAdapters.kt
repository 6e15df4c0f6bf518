/*
 * Holds the adapters for two raffle operations. The entry-page query data digs a customer id and a
 * product out of three nested viewer-level objects. The apply mutation data unwraps one payload
 * object down to its raffle. Both paths end in RaffleAdapter, which hands the applicant and the
 * cart to their own adapters. The nested adapters run inside an object opened by obj(), except
 * IdNode and the walked levels, which call beginObject and endObject themselves. __typename keys
 * are skipped on read and written back as fixed strings.
 */
package app.graphql.adapters2

import app.api.ApplyProductRaffleCheckoutBeforeData
import app.api.CartToApply
import app.api.Product2
import app.api.ProductRaffleCheckoutBeforeEntryPageData
import app.api.ProductVariantApplicant
import app.api.Raffle
import app.ids.AnnouncementMasterId
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Reads and writes viewer { id application { id mobileApp { id customer { id legacyResourceID } product } } },
 * the data of GarrerexProductRaffleCheckoutBeforeEntryPage; mobileApp, customer and product may be null.
 */
object RaffleCheckoutBeforeDataAdapter : Adapter<ProductRaffleCheckoutBeforeEntryPageData> {
    /**
     * Only two locals are filled; every level between the root and mobileApp is consumed without
     * building an object for it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductRaffleCheckoutBeforeEntryPageData {
        var customerId: String? = null
        var product: Product2? = null
        // viewer, application and mobileApp are walked down; the ids on the way are not kept.
        fun walk(path: List<String>) {
            while (true) {
                // At each level the names looked for are the remaining path plus customer and
                // product, so index refers to that combined list. Trace: at the root the path is
                // [viewer, application, mobileApp] and viewer is index 0. Inside viewer the list
                // becomes [application, mobileApp, customer, product]. Inside mobileApp the path
                // is empty, so customer is index 0, which equals path.size, and product is index
                // 1.
                when (val index = reader.selectName(path + listOf("customer", "product"))) {
                    -1 -> break
                    in path.indices -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else {
                        reader.beginObject()
                        walk(path.drop(index + 1))
                        // endObject needs the recursive call to have consumed every key.
                        // selectName returning -1 only at the end of the object ensures this.
                        reader.endObject()
                    }
                    // IdNode opens the customer object itself, so it is wrapped only in nullable()
                    // and not in obj(). A null customer gives a null customerId.
                    path.size -> customerId = IdNode.nullable().fromJson(reader, customScalarAdapters)
                    else -> product = ProductRaffleProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }
            }
        }
        // The walk starts at the root of the data object, so the reader must already be inside it.
        walk(listOf("viewer", "application", "mobileApp"))
        // Nothing here calls missingField, so an empty data object still produces a result with
        // both values null.
        return ProductRaffleCheckoutBeforeEntryPageData(customerId, product)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductRaffleCheckoutBeforeEntryPageData) {
        // The viewer, application and mobileApp ids were not kept on read, so these literal
        // strings are written in their place. The caller must already have opened the enclosing
        // data object.
        writer.name("viewer").beginObject().name("id").value("viewer")
        writer.name("application").beginObject().name("id").value("application")
        writer.name("mobileApp").beginObject().name("id").value("mobileApp")
        writer.name("customer")
        IdNode.nullable().toJson(writer, customScalarAdapters, value.customerId)
        writer.name("product")
        ProductRaffleProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
        // Closes mobileApp, application and viewer, in that order.
        writer.endObject().endObject().endObject()
    }

    /** { id }, as the id. */
    private object IdNode : Adapter<String> {
        /**
         * Unlike the other adapters in this package, this one calls beginObject and endObject
         * itself.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
            var id: String? = null
            reader.beginObject()
            while (true) {
                when (reader.selectName(listOf("id"))) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.endObject()
            // A customer object that is present must carry an id, or missingField throws.
            return id ?: missingField(reader, "id")
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: String) {
            writer.beginObject().name("id").value(value).endObject()
        }
    }
}

/** Reads and writes { applyProductRaffleCheckoutBefore { productRaffle } }, the data of ApplyProductRaffleCheckoutBefore. */
object ApplyProductRaffleCheckoutBeforeDataAdapter : Adapter<ApplyProductRaffleCheckoutBeforeData> {
    /**
     * The data has one key, whose object Payload reads. The value Payload returns is the result
     * itself, so ApplyProductRaffleCheckoutBeforeData needs no type for the middle level.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyProductRaffleCheckoutBeforeData {
        var payload: ApplyProductRaffleCheckoutBeforeData? = null
        while (true) {
            when (reader.selectName(listOf("applyProductRaffleCheckoutBefore"))) {
                0 -> payload = Payload.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return payload ?: missingField(reader, "applyProductRaffleCheckoutBefore")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyProductRaffleCheckoutBeforeData) {
        writer.name("applyProductRaffleCheckoutBefore")
        // The same value goes back through Payload, which writes the productRaffle level inside
        // the braces that obj() adds.
        Payload.obj().toJson(writer, customScalarAdapters, value)
    }

    /**
     * Reads the object under applyProductRaffleCheckoutBefore, whose only kept key is
     * productRaffle.
     */
    private object Payload : Adapter<ApplyProductRaffleCheckoutBeforeData> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyProductRaffleCheckoutBeforeData {
            var raffle: Raffle? = null
            while (true) {
                when (reader.selectName(listOf("productRaffle"))) {
                    // The raffle here is required: it is read without nullable() and checked with
                    // missingField below.
                    0 -> raffle = RaffleAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ApplyProductRaffleCheckoutBeforeData(raffle ?: missingField(reader, "productRaffle"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyProductRaffleCheckoutBeforeData) {
            writer.name("productRaffle")
            RaffleAdapter.obj().toJson(writer, customScalarAdapters, value.productRaffle)
        }
    }
}

/** { id productRaffleCheckoutBefore }: the product; the raffle is null when the product has none. */
object ProductRaffleProductAdapter : Adapter<Product2> {
    val RESPONSE_NAMES = listOf("id", "productRaffleCheckoutBefore")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product2 {
        var id: String? = null
        var raffle: Raffle? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // productRaffleCheckoutBefore may be JSON null; nullable() turns that into a null
                // raffle before obj() would try to open an object.
                1 -> raffle = RaffleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The string id is wrapped in AnnouncementMasterId, and toJson unwraps it again with
        // .value.
        return Product2(AnnouncementMasterId(id ?: missingField(reader, "id")), raffle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Product2) {
        writer.name("id").value(value.id.value)
        writer.name("productRaffleCheckoutBefore")
        RaffleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.raffle)
    }
}

/**
 * The raffle: __typename id isApplied applicant { id productVariant { id } } sellingPlanShopifyAPIID
 * cartToApply { __typename id expiresAt createdAt }; the applicant's variant id is read as its
 * productVariantShopifyAPIID.
 */
object RaffleAdapter : Adapter<Raffle> {
    /**
     * __typename is not listed, so selectName skips it. Only id and isApplied are checked with
     * missingField. applicant, sellingPlanShopifyAPIID and cartToApply stay null when they are
     * absent or null.
     */
    val RESPONSE_NAMES = listOf("id", "isApplied", "applicant", "sellingPlanShopifyAPIID", "cartToApply")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Raffle {
        var id: String? = null
        var isApplied: Boolean? = null
        var applicant: ProductVariantApplicant? = null
        var sellingPlan: String? = null
        var cartToApply: CartToApply? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isApplied = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> applicant = ApplicantAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> sellingPlan = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> cartToApply = CartToApplyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The arguments are positional and follow the Raffle constructor order.
        return Raffle(id ?: missingField(reader, "id"), isApplied ?: missingField(reader, "isApplied"), applicant, sellingPlan, cartToApply)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Raffle) {
        // The type name is a constant, so every written raffle gets the same __typename whatever
        // was read.
        writer.name("__typename").value("MobileAppProductRaffleCheckoutBefore")
        writer.name("id").value(value.id)
        writer.name("isApplied").value(value.isApplied)
        writer.name("applicant")
        ApplicantAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.applicant)
        writer.name("sellingPlanShopifyAPIID")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sellingPlanShopifyAPIID)
        writer.name("cartToApply")
        CartToApplyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.cartToApply)
    }
}

/** applicant { id productVariant { id } }. */
object ApplicantAdapter : Adapter<ProductVariantApplicant> {
    /**
     * Reads the applicant's id and flattens the nested productVariant object into its id string.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductVariantApplicant {
        var id: String? = null
        var variant: String? = null
        while (true) {
            when (reader.selectName(listOf("id", "productVariant"))) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // The variant object is opened and closed here by hand. Inside it only id is
                    // kept, and selectName skips other keys and returns -1 at the end, which stops
                    // the loop.
                    reader.beginObject()
                    while (reader.selectName(listOf("id")) == 0) variant = StringAdapter.fromJson(reader, customScalarAdapters)
                    reader.endObject()
                }
                else -> break
            }
        }
        // A missing productVariant object and one without an id are both reported as missing
        // productVariant. For example, {id: a, productVariant: {id: v}} gives applicant id a and
        // variant v.
        return ProductVariantApplicant(AnnouncementMasterId(id ?: missingField(reader, "id")), variant ?: missingField(reader, "productVariant"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductVariantApplicant) {
        writer.name("id").value(value.id.value)
        // Rebuilds the nested object from the flattened string, the reverse of fromJson.
        writer.name("productVariant").beginObject().name("id").value(value.productVariantShopifyAPIID).endObject()
    }
}

/** cartToApply { __typename id expiresAt createdAt }. */
object CartToApplyAdapter : Adapter<CartToApply> {
    /**
     * __typename is left out of this list, so it is skipped on read and CartToApply keeps only
     * these three values.
     */
    val RESPONSE_NAMES = listOf("id", "expiresAt", "createdAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartToApply {
        var id: String? = null
        var expiresAt: kotlinx.datetime.Instant? = null
        var createdAt: kotlinx.datetime.Instant? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Each timestamp goes through InstantAdapter both when reading and when writing.
                1 -> expiresAt = InstantAdapter.fromJson(reader, customScalarAdapters)
                2 -> createdAt = InstantAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required, and the first one missing throws through missingField.
        return CartToApply(id ?: missingField(reader, "id"), expiresAt ?: missingField(reader, "expiresAt"), createdAt ?: missingField(reader, "createdAt"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartToApply) {
        // The type name is written as a constant because it was not kept on read.
        writer.name("__typename").value("MobileAppProductRaffleCheckoutBeforeCartToApply")
        writer.name("id").value(value.id)
        writer.name("expiresAt")
        InstantAdapter.toJson(writer, customScalarAdapters, value.expiresAt)
        writer.name("createdAt")
        InstantAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
}
