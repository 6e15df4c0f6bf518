package app.membercard.ui

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField

/** Fails the read of a response whose required field [name] is absent, naming the field and its path. */
object MissingFieldReporter {
    fun missingField(reader: JsonReader, name: String): Nothing = com.apollographql.apollo.api.missingField(reader, name)
}
