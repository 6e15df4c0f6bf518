/*
 * Converts a Money JSON object carrying __typename, amount and currencyCode to the Money model and
 * back. amount stays a string both ways. currencyCode becomes a CurrencyCode entry on read and
 * goes back out as its rawValue on write. fromJson gathers fields until selectName ends the
 * object, reports any still null, then builds Money.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.membercard.ui.MissingFieldReporter as ErrorHelper
import models.Money
import app.graphql.type.CurrencyCode
import utils.HashUtils

object MoneyAdapter : Adapter<Money> {

    val keys = listOf(
        "__typename",
        "amount",
        "currencyCode"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Money {
        var typename: String? = null
        var amount: String? = null
        var currencyCode: CurrencyCode? = null

        while (true) {
            // selectName gives the position of the next field name within keys. Any result other than 0, 1
            // or 2 ends the object and goes to the checks below.
            when (reader.selectName(keys)) {
                0 -> typename = StringAdapter.fromJson(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                1 -> amount = StringAdapter.fromJson(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                // HashUtils.readString reads the code as text, which is then matched to
                // CurrencyCode.knownValues by rawValue. Any string outside that list becomes
                // UNKNOWN__ instead of failing, so currencyCode is non-null once this branch has
                // run.
                2 -> currencyCode = HashUtils.readString(
                    reader,
                    "reader",
                    customScalarAdapters,
                    "customScalarAdapters"
                ).let { value ->
                    CurrencyCode.knownValues.find { enumValue ->
                        enumValue.rawValue == value
                    } ?: CurrencyCode.UNKNOWN__
                }

                else -> {
                    if (typename == null) {
                        ErrorHelper.missingField(reader, "__typename")
                    }
                    if (amount == null) {
                        ErrorHelper.missingField(reader, "amount")
                    }
                    if (currencyCode == null) {
                        ErrorHelper.missingField(reader, "currencyCode")
                    }
                    return Money(
                        __typename = typename,
                        amount = amount,
                        currencyCode = currencyCode
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Money
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("amount")
        StringAdapter.toJson(writer, customScalarAdapters, value.amount)

        writer.name("currencyCode")
        // rawValue is written directly rather than through an adapter. For a code read earlier as
        // unmatched, the original text is not kept, so what comes out is UNKNOWN__'s rawValue.
        writer.value(value.currencyCode.rawValue)
    }
}
