package app.announcements.query

import com.apollographql.apollo.api.Optional.Present as K_2
import app.selections.CompiledArgument as h_2
import app.selections.CompiledField as j_2
import app.selections.CompiledFragment as k
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.selections.PointChangeSelections
import app.selections.SchemaHelpers
import schema.Application2
import app.type.ArgumentDefinitions
import schema.ErpPointChangeActivities
import schema.ErpPointChangeActivity
import app.type.IdType
import schema.MobileApp
import app.type.StringType
import schema.Viewer
import types.CustomerType

/**
 * Compiled selections of the ERP point change activities query.
 */
object ErpPointChangeQuery {
    /**
     * Built once, when the object is first accessed. Inner lists come before the fields that hold
     * them, and the root viewer field comes last.
     */
    val selections: List<q_2> = run {
        run {
            val __typenameField = j_2(
                "__typename",
                SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            val activityPossibleTypes = SchemaHelpers.possibleTypesOf(
                "ERPAppPointChangeActivity",
                "ERPAppPointChangeActivity",
                "typeCondition",
                "possibleTypes",
            )

            val erpappPointChangeActivityInlineFragment =
                k(
                    "ERPAppPointChangeActivity",
                    activityPossibleTypes,
                    emptyList(),
                    PointChangeSelections.root,
                )

            val nodeSelections = listOf(
                __typenameField,
                erpappPointChangeActivityInlineFragment,
            )

            // Each node carries __typename and the ERPAppPointChangeActivity fragment. These nodes
            // use optionalListField, not the non-null list form.
            val nodesField = j_2(
                "nodes",
                SchemaHelpers.optionalListField(ErpPointChangeActivity.type, "nodes", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                nodeSelections,
            )

            val activitiesSelections = listOf(
                nodesField,
            )

            val idField = j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            val activitiesType = SchemaHelpers.nullableField(
                ErpPointChangeActivities.type,
                "erpAppPointChangeActivities",
                "name",
                "type",
            )

            // Newest activities first, page size taken from the "first" variable
            val activitiesArguments = arrayOf(
                h_2(
                    ArgumentDefinitions.pointChangeActivitiesFirstArgument,
                    K_2(ref(ArgumentDefinitions.pointChangeActivitiesFirstArgument, "definition", "first")),
                ),
                h_2(
                    ArgumentDefinitions.pointChangeActivitiesOrderArgument,
                    K_2(mapOf("field" to "CREATED_AT", "direction" to "DESC")),
                ),
            )

            // There are two arguments, so they go in as an array through
            // SchemaHelpers.argumentsWithSelections instead of
            // SchemaHelpers.singleArgumentWithSelections. Only the page size comes from a
            // variable; the CREATED_AT descending order is fixed. activitiesSelections is passed
            // twice and must stay one list.
            val erpappPointChangeActivitiesField = j_2(
                "erpAppPointChangeActivities",
                activitiesType,
                null,
                emptyList(),
                SchemaHelpers.argumentsWithSelections(
                    activitiesArguments,
                    "arguments",
                    activitiesSelections,
                    "selections",
                ),
                activitiesSelections,
            )

            val customerSelections = listOf(
                idField,
                erpappPointChangeActivitiesField,
            )

            val customerIdField = j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            // This is the only field in this file that passes a non-null third value, "customer";
            // the others pass null. Its type is the customer's, CustomerType.type.
            val customerWithoutStorefrontAPIField = j_2(
                "customerWithoutStorefrontAPI",
                CustomerType.type,
                "customer",
                emptyList(),
                emptyList(),
                customerSelections,
            )

            val mobileAppSelections = listOf(
                customerIdField,
                customerWithoutStorefrontAPIField,
            )

            val mobileAppIdField = j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            val mobileAppField = j_2(
                "mobileApp",
                MobileApp.type,
                null,
                emptyList(),
                emptyList(),
                mobileAppSelections,
            )

            // The val names do not follow the level they sit at. mobileAppIdField sits beside
            // mobileApp under application, customerIdField sits under mobileApp, and
            // applicationIdField (below) sits under viewer.
            val applicationSelections = listOf(
                mobileAppIdField,
                mobileAppField,
            )

            val applicationIdField = j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            val applicationField = j_2(
                "application",
                SchemaHelpers.nullableField(Application2.type, "application", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                applicationSelections,
            )

            val viewerSelections = listOf(
                applicationIdField,
                applicationField,
            )

            val viewerField = j_2(
                "viewer",
                SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                viewerSelections,
            )

            listOf(
                viewerField,
            )
        }
    }
}
