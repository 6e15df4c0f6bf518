package app.domain.model

import kotlinx.serialization.SerializationException

/**
 * Thrown by this package's serializers for an element index that their descriptor does not have,
 * as kotlinx-serialization's own UnknownFieldException (internal to the library) is.
 */
class UnknownFieldException(index: Int) : SerializationException("An unknown field for index $index")
