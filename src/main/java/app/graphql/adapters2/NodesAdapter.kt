/*
 * Decodes and encodes a Nodes wrapper whose single key, "nodes", holds a list. Each entry is
 * handled by NodeAdapter through FieldMappers.notNull and FieldMappers.list. decode keeps reading
 * while selectName returns 0 and builds the result on any other index.
 */
package app.graphql.adapters2

import app.api.Nodes
import app.graphql.core.ResponseReader
import app.graphql.core.ResponseWriter
import app.graphql.util.SingleListFactory
import app.membercard.ui.MissingFieldReporter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.track.core.FieldMappers
import com.apollographql.apollo.api.Adapter as ScalarAdapter

object NodesAdapter : ScalarAdapter {

    val NODE_FIELDS = SingleListFactory.single("nodes")

    override fun decode(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
        var nodes: ArrayList<Any>? = null

        while (true) {
            val index = reader.selectName(NODE_FIELDS)
            if (index != 0) {
                // An empty list is still non-null and passes. Only an absent "nodes" key reaches
                // the report and the NullPointerException.
                return Nodes(nodes ?: run {
                    MissingFieldReporter.missingField(reader, "nodes")
                    throw NullPointerException()
                })
            }
            nodes = FieldMappers.list<Any>(FieldMappers.notNull<Any>(NodeAdapter))
                .decode(reader, customScalarAdapters) as ArrayList<Any>
        }
    }

    override fun encode(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        // A value that is not a Nodes fails this cast.
        val nodes = (value as Nodes).nodes
        writer.name("nodes")
        val nodeType = FieldMappers.notNull<Any>(NodeAdapter)
        FieldMappers.list<Any>(nodeType).encode(
            writer, customScalarAdapters, nodes
        )
    }
}
