/*
 * Builds the compiled selection tree of the notification setting query, nesting viewer,
 * application, mobileApp and the customer aliased from customerWithoutStorefrontAPI. The customer
 * level is PushSettingSelections.root followed by segmentCustomerInterestConditions. Each node of
 * that connection selects __typename before the rule fields of PageBlockRuleSelections.selections.
 */
package app.announcements.query

import app.selections.PageBlockRuleSelections
import app.selections.PushSettingSelections
import app.selections.SchemaHelpers
import app.selections.types.InterestConditionType
import app.selections.types.InterestConditionsType
import app.type.IdType
import app.type.StringType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import schema.Application2
import schema.MobileApp
import schema.Viewer
import types.CustomerType

/**
 * The root selections of the GarrerexNotificationSetting query: viewer { id application { id
 * mobileApp { id customer { id pushSetting { .. } segmentCustomerInterestConditions { nodes { .. } } } } } }.
 * PushSettingSelections gives the customer's id and pushSetting; each interest condition is its
 * __typename and PageBlockRuleSelections.
 */
object NotificationSettingQuerySelections {
    /**
     * Within each list, the order follows the query document: id comes first at viewer,
     * application and mobileApp, then the next level. The customer's own fields come entirely from
     * PushSettingSelections.root, with the interest conditions appended after them. The conditions
     * connection is wrapped with nullableField, but its nodes use requiredListField rather than
     * the optionalListField used for node lists elsewhere. mobileApp and the customer field are
     * given MobileApp.type and CustomerType.type without a nullable wrapper.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("viewer", SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type")).selections(
            listOf(
                CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                CompiledField.Builder("application", SchemaHelpers.nullableField(Application2.type, "application", "name", "type")).selections(
                    listOf(
                        CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                        // mobileApp and customer may be null
                        CompiledField.Builder("mobileApp", MobileApp.type).selections(
                            listOf(
                                CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                                CompiledField.Builder("customerWithoutStorefrontAPI", CustomerType.type).alias("customer").selections(
                                    PushSettingSelections.root + listOf(
                                        CompiledField.Builder("segmentCustomerInterestConditions", SchemaHelpers.nullableField(InterestConditionsType.type, "segmentCustomerInterestConditions", "name", "type")).selections(
                                            listOf(
                                                CompiledField.Builder("nodes", SchemaHelpers.requiredListField(InterestConditionType.type, "nodes", "name", "type")).selections(
                                                    listOf(
                                                        CompiledField.Builder("__typename", SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type")).build(),
                                                    ) + PageBlockRuleSelections.selections
                                                ).build(),
                                            )
                                        ).build(),
                                    )
                                ).build(),
                            )
                        ).build(),
                    )
                ).build(),
            )
        ).build(),
    )
}
