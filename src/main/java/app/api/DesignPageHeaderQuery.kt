package app.api

import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.serialization.Serializable
import model.JsonDataAdapter

/**
 * The design of the app's design page header (mobileApp { id design }, read into MobileAppInfo): its right
 * action. No document of it is in the code; the names under design are made up.
 */
class DesignPageHeaderQuery : Query<DesignPageHeaderQuery.Data> {
    override fun document(): String =
        "query DesignPageHeader { viewer { id application { id mobileApp { id design { id headerRightAction { id page icon iconImageURL url } } } } } }"

    override fun id(): String = name()

    override fun name(): String = "DesignPageHeader"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    override fun adapter(): Adapter<Data> = JsonDataAdapter(Data.serializer())

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).build()

    override fun equals(other: Any?): Boolean = other is DesignPageHeaderQuery

    override fun hashCode(): Int = DesignPageHeaderQuery::class.hashCode()

    @Serializable
    class Data(val viewer: Viewer) : Query.Data {
        @Serializable
        class Viewer(val application: Application?)

        @Serializable
        class Application(val mobileApp: MobileAppInfo?)
    }
}
