/*
 * Converts a one-field collection object between JSON and the Collection model. fromJson reads
 * names through selectName, and the collection value goes through a chain built from
 * CollectionRefType. toJson sends value.collection through the same chain.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter as a_2
import T4.c_2
import com.apollographql.apollo.api.CustomScalarAdapters as t_2
import com.apollographql.apollo.api.json.JsonReader as e_2
import com.apollographql.apollo.api.json.JsonWriter as f_2
import models.Collection
import models.CollectionRef

object CollectionAdapter : a_2<Collection> {

    val keys = listOf("collection")

    override fun fromJson(
        reader: e_2,
        customScalarAdapters: t_2
    ): Collection {
        var collection: CollectionRef? = null

        while (true) {
            when (reader.selectName(keys)) {
                0 -> collection = c_2.b(
                    c_2.c(
                        CollectionRefType
                    )
                ).s(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                else -> {
                    // Nothing checks for an absent field here, so a missing collection yields a
                    // Collection whose collection is null.
                    return Collection(
                        collection = collection
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: f_2,
        customScalarAdapters: t_2,
        value: Collection
    ) {
        writer.n0("collection")
        c_2.b(
            c_2.c(
                CollectionRefType
            )
        ).v(writer, customScalarAdapters, value.collection)
    }
}
