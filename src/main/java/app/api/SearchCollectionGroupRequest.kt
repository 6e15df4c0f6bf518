package app.api

import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.serialization.Serializable
import model.JsonDataAdapter

/** The released design collection group [groupId]: its name and its values, sub-groups and collections. */
data class SearchCollectionGroupRequest(val groupId: String) : Query<SearchCollectionGroupRequest.Data> {
    override fun document(): String = "query SearchCollectionGroup(\$groupID: ID!) { viewer { id application { id mobileApp { id releasedDesignCollectionGroup(id: \$groupID) { id name values { nodes { __typename ... on ShopifyReleasedDesignCollectionGroupValueGroup { id shopifyReleasedDesignCollectionGroupID name } ... on ShopifyReleasedDesignCollectionGroupValueCollection { id collection { id shopifyAPIID title } } } } } } } } }"

    override fun id(): String = "SearchCollectionGroup"

    override fun name(): String = "SearchCollectionGroup"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("groupID").value(groupId)
    }

    override fun adapter(): Adapter<Data> = JsonDataAdapter(Data.serializer())

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).build()

    @Serializable
    class Data(val viewer: Viewer) : Query.Data {
        @Serializable
        class Viewer(val application: Application)

        @Serializable
        class Application(val mobileApp: MobileApp)

        @Serializable
        class MobileApp(val releasedDesignCollectionGroup: Group)

        @Serializable
        class Group(val id: String, val name: String, val values: Values)

        @Serializable
        class Values(val nodes: List<Value>)

        /** A sub-group (its group id and name) or a collection. */
        @Serializable
        class Value(
            val __typename: String,
            val id: String,
            val shopifyReleasedDesignCollectionGroupID: String? = null,
            val name: String? = null,
            val collection: Collection? = null,
        )

        @Serializable
        class Collection(val id: String, val shopifyAPIID: String, val title: String)
    }
}
