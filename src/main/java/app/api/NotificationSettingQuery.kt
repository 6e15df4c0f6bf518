/*
 * Describes a query without variables for the viewer's customer push setting and interest
 * conditions, read back through NotificationSettingDataAdapter. rootField() gives the compiled
 * selections that Apollo's normalized cache walks. equals and hashCode make every instance
 * interchangeable.
 */
package app.api

import app.adapters.NotificationSettingDataAdapter
import app.announcements.query.NotificationSettingQuerySelections
import app.schema.QueryRootFields
import app.selections.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * The notification settings page's query: the customer's push setting ({ id pushSetting { .. } },
 * PushSettingSelections) and interest conditions (each node PageBlockRuleSelections after its
 * __typename). Stateless, like the other queries without variables.
 */
class NotificationSettingQuery : Query<NotificationSettingData> {
    /**
     * The operation name here must stay equal to name(). The alias customer means the response key
     * is customer, not customerWithoutStorefrontAPI.
     */
    override fun document(): String =
        "query GarrerexNotificationSetting { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI { id pushSetting { id isEnabled } segmentCustomerInterestConditions { nodes { __typename id rule { id name } isEnabled } } } } } } }"

    override fun id(): String = "fb20b05da9a003dab79531870cca3588df66c4bbaa3d451a930aac553418b904"

    override fun name(): String = "GarrerexNotificationSetting"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // no variables
    }

    override fun adapter() = NotificationSettingDataAdapter.obj()

    override fun rootField() = CompiledField(
        "data",
        QueryRootFields.type,
        null,
        emptyList(),
        emptyList(),
        NotificationSettingQuerySelections.root
    )

    /**
     * With no variables every instance asks the same thing, so equality goes by class alone and
     * hashCode returns the class's hash to match.
     */
    override fun equals(other: Any?) = other != null && other.javaClass == NotificationSettingQuery::class.java

    override fun hashCode() = NotificationSettingQuery::class.hashCode()
}
