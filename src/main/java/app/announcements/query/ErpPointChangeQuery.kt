/*
 * Builds, once, the selection tree that reads a customer's ERP point change activities: viewer,
 * then application, then mobileApp, then the customer field, then the activities list whose nodes
 * are filled by PointChangeSelections.root. Fields are local vals declared leaves first inside
 * nested run blocks, so each parent's list refers only to vals already built, and
 * listOf(viewerField) at the end becomes selections. The activities field is the only one with
 * arguments: a count built with ref from the name first, and a fixed order on CREATED_AT,
 * descending.
 */
package app.announcements.query

import com.apollographql.apollo.api.Optional.Present
import app.selections.CompiledArgument
import app.selections.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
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
    val selections: List<CompiledSelection> = run {
        run {
            val __typenameField = CompiledField(
                "__typename",
                SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            // The fragment is typed ERPAppPointChangeActivity, and __typenameField sits before it
            // in nodeSelections so each node reports the concrete type name the fragment is
            // matched on.
            val activityPossibleTypes = SchemaHelpers.possibleTypesOf(
                "ERPAppPointChangeActivity",
                "ERPAppPointChangeActivity",
                "typeCondition",
                "possibleTypes",
            )

            val erpappPointChangeActivityInlineFragment =
                CompiledFragment(
                    "ERPAppPointChangeActivity",
                    activityPossibleTypes,
                    emptyList(),
                    PointChangeSelections.root,
                )

            val nodeSelections = listOf(
                __typenameField,
                erpappPointChangeActivityInlineFragment,
            )

            // nodes goes through optionalListField, unlike the block nodes in DesignPageQuery,
            // which spell out notNull().list().notNull().
            val nodesField = CompiledField(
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

            val idField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            // activitiesType is pulled out as its own val and, like the other nullableField calls,
            // gets only the type, the field name and two key strings.
            val activitiesType = SchemaHelpers.nullableField(
                ErpPointChangeActivities.type,
                "erpAppPointChangeActivities",
                "name",
                "type",
            )

            // Newest activities first, page size taken from the "first" variable
            val activitiesArguments = arrayOf(
                CompiledArgument(
                    ArgumentDefinitions.pointChangeActivitiesFirstArgument,
                    Present(ref(ArgumentDefinitions.pointChangeActivitiesFirstArgument, "definition", "first")),
                ),
                CompiledArgument(
                    ArgumentDefinitions.pointChangeActivitiesOrderArgument,
                    Present(mapOf("field" to "CREATED_AT", "direction" to "DESC")),
                ),
            )

            // argumentsWithSelections gets both arguments in the order count, then order, and
            // activitiesSelections is passed both there and as the field's own selections, so the
            // two are the same list.
            val erpappPointChangeActivitiesField = CompiledField(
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

            // idField comes ahead of the activities in customerSelections, so the customer's id is
            // read with its activities.
            val customerSelections = listOf(
                idField,
                erpappPointChangeActivitiesField,
            )

            val customerIdField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            // This is the only field in this file that passes a non-null third value, "customer";
            // the others pass null. Its type is the customer's, CustomerType.type.
            val customerWithoutStorefrontAPIField = CompiledField(
                "customerWithoutStorefrontAPI",
                CustomerType.type,
                "customer",
                emptyList(),
                emptyList(),
                customerSelections,
            )

            // customerIdField is an id field built like the others; sitting in
            // mobileAppSelections, it selects the mobile app's own id, not the customer's.
            val mobileAppSelections = listOf(
                customerIdField,
                customerWithoutStorefrontAPIField,
            )

            val mobileAppIdField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            val mobileAppField = CompiledField(
                "mobileApp",
                MobileApp.type,
                null,
                emptyList(),
                emptyList(),
                mobileAppSelections,
            )

            // Likewise mobileAppIdField sits in applicationSelections and applicationIdField in
            // viewerSelections, so each picks the id of the level whose list holds it, whatever
            // its name.
            val applicationSelections = listOf(
                mobileAppIdField,
                mobileAppField,
            )

            val applicationIdField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            val applicationField = CompiledField(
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

            // viewer is the only root field; the whole tree hangs from it.
            val viewerField = CompiledField(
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
