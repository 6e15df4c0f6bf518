/*
 * Wraps a single GraphQL error in an ApiException; the list constructor keeps only the first error
 * and throws on an empty list.
 */
package app.error

import com.apollographql.apollo.api.Error as GraphQLError

class GraphQlException(
    val error: GraphQLError,
) : ApiException("GraphQL error: '${error.message}'", null) {

  constructor(errors: List<GraphQLError>) : this(errors.first())

  init {
    listOf(error)
  }
}
