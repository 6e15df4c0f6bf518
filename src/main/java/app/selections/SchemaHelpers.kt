package app.selections

import app.net.TicketDetails
import app.product.ProductShopifyApiId
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledNamedType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import java.time.Instant

/**
 * Helpers that the selection trees and the response adapters call as SchemaHelpers.x, plus code
 * the compiler outlined from string building.
 */
object SchemaHelpers {
    /**
     * Any value outside 1..5 returns the four-letter string "null", not a null reference.
     */
    @JvmStatic
    public fun phaseName(i: Int): String = when (i) {
        1 -> "Measuring"
        2 -> "LookaheadMeasuring"
        3 -> "LayingOut"
        4 -> "LookaheadLayingOut"
        5 -> "Idle"
        else -> "null"
    }

    @JvmStatic
    public fun listOfArgument(definition: CompiledArgumentDefinition, value: Optional.Present<*>, label: String?): List<CompiledArgument> = listOf(CompiledArgument.Builder(definition).value(value.value).build())

    @JvmStatic
    public fun nonNullField(type: CompiledNamedType, field: String, label: String?, rawType: String?): CompiledType = type.notNull()

    /**
     * A null from reader.nextString() throws at the !!. The ProductShopifyApiId checks run before the
     * return, so a value they reject fails the read.
     */
    @JvmStatic
    public fun validatedString(reader: JsonReader, label: String?, arguments: CustomScalarAdapters, rawType: String?): String {
        val raw = reader.nextString()!!
        ProductShopifyApiId(raw)
        return raw
    }

    @JvmStatic
    public fun readUrl(reader: JsonReader, label: String?, arguments: CustomScalarAdapters, rawType: String?): TicketDetails {
        val raw = reader.nextString()!!
        return TicketDetails(raw)
    }

    /**
     * This makes the same notNull call as nonNullField. Only the accepted type, CompiledType versus
     * CompiledNamedType, differs.
     */
    @JvmStatic
    public fun nullableField(type: CompiledType, field: String, label: String?, rawType: String?): CompiledType = type.notNull()

    @JvmStatic
    public fun singletonStringList(text: String, what: String, generated: String?, description: String?): List<String> = listOf(text)

    /**
     * The type is wrapped three times: notNull, then list, then notNull again.
     */
    @JvmStatic
    public fun requiredListField(type: CompiledNamedType, field: String, label: String?, rawType: String?): CompiledType = type.notNull().list().notNull()

    @JvmStatic
    public fun listOfArgumentWith(definition: CompiledArgumentDefinition, value: Optional.Present<*>, label: String?, argument: List<*>, text: String?): List<CompiledArgument> = listOf(CompiledArgument.Builder(definition).value(value.value).build())

    @JvmStatic
    public fun writeBoolean(flag: Boolean, adapter: Adapter<Boolean>, it: JsonWriter, arguments: CustomScalarAdapters, name: String?) {
        adapter.toJson(it, arguments, flag)
        it.name(name!!)
    }

    @JvmStatic
    public fun listOfArray(elements: Array<CompiledArgument>, label: String?, argument: List<CompiledArgument>, text: String?): List<CompiledArgument> = listOf(*elements)

    /**
     * The output order is a, count, info, representable. For example a "x=", count 3, info "," and
     * representable 4 give "x=3,4".
     */
    @JvmStatic
    public fun concatIntPair(count: Int, representable: Int, a: String?, info: String?): String {
        val i = representable
        val info1 = count
        val sb = StringBuilder(a)
        sb.append(info1)
        sb.append(info)
        sb.append(i)
        return sb.toString()
    }

    /**
     * text counts back from the end, so 1 gives the last element. 0 or a value above the size throws
     * IndexOutOfBoundsException, and a null stack throws at the !!.
     */
    @JvmStatic
    public fun lastFromEnd(text: Int, stack: ArrayList<Any?>?): Any? {
        val list = stack!!
        val size = text
        return list.get(list.size - size)
    }

    /**
     * The result is (seed hash + flag) * number with Int overflow wrapping. For example hash 10, flag
     * 2 and number 31 give 372.
     */
    @JvmStatic
    public fun combineHash(seed: Instant?, flag: Int, number: Int): Int {
        val obj = seed!!
        val representable = flag
        val value = number
        var result = obj.hashCode()
        result += representable
        result = result * value
        return result
    }

    /**
     * The variable, by its name, goes into Optional.Present: its value is the request's.
     */
    @JvmStatic
    public fun variableRef(definition: CompiledArgumentDefinition, arguments: String?, variable: String): Optional.Present<CompiledVariable> = Optional.Present(CompiledVariable(variable))

    /**
     * The field's arguments; the selections are the field's own, passed along unread.
     */
    @JvmStatic
    public fun argumentList(elements: Array<CompiledArgument>, label: String?, selections: List<CompiledSelection>, text: String?): List<CompiledArgument> = listOf(*elements)

    @JvmStatic
    public fun writeName(it: JsonWriter, value: String?, type: String?, arguments: JsonWriter, name: String?) {
        it.value(value!!)
        it.name(type!!)
    }

    @JvmStatic
    public fun writeStringPair(it2: String, type: String?, it: JsonWriter, value: String?, name: String?) {
        it.value(value!!)
        it.name(name!!)
    }

    @JvmStatic
    public fun appendBoolean(builder: StringBuilder?, flag: Boolean, rawType: String?): String {
        builder!!.append(flag)
        builder.append(rawType)
        return builder.toString()
    }

    @JvmStatic
    public fun nonNullString(reader: JsonReader, label: String?, arguments: CustomScalarAdapters, rawType: String?, name: String?): String {
        val raw = reader.nextString()!!
        return raw
    }

    @JvmStatic
    public fun appendUrl(builder: StringBuilder?, model: TicketDetails?, separator: String?): String {
        builder!!.append(model)
        builder.append(separator)
        return builder.toString()
    }

    @JvmStatic
    public fun writeInt(value: Int, adapter: Adapter<Int>, it: JsonWriter, arguments: CustomScalarAdapters, name: String?) {
        adapter.toJson(it, arguments, value)
        it.name(name!!)
    }

    @JvmStatic
    public fun appendTemplate(builder: StringBuilder?, value: kotlin.time.Instant?, label: String?): String {
        builder!!.append(value)
        builder.append(label)
        return builder.toString()
    }

    /**
     * The output order is label, suffix, then the char. For example "a", "b" and 'c' give "abc".
     */
    @JvmStatic
    public fun appendChar(rawType: Char, label: String?, suffix: String?): String {
        val sb = StringBuilder(label)
        sb.append(suffix)
        sb.append(rawType)
        return sb.toString()
    }

    @JvmStatic
    public fun concatInt(count: Int, builder: String?): String {
        val i = count
        val sb = StringBuilder(builder)
        sb.append(i)
        return sb.toString()
    }

    @JvmStatic
    public fun optionalListField(type: CompiledType, field: String, label: String?, rawType: String?): CompiledType = type.notNull().list().notNull()

    @JvmStatic
    public fun writeToString(value: kotlin.time.Instant, name: String?, it: JsonWriter) {
        it.value(value.toString())
    }

    @JvmStatic
    public fun nonNullEnumField(type: CompiledNamedType, field: String, label: String?, rawType: String?): CompiledType = type.notNull()

    @JvmStatic
    public fun scalarField(type: CompiledNamedType, field: String, label: String?, rawType: String?): CompiledType = type.notNull()

    @JvmStatic
    public fun enumField(type: CompiledNamedType, field: String, label: String?, rawType: String?): CompiledType = type.notNull()

    @JvmStatic
    public fun fieldType(type: CompiledNamedType, field: String, label: String?, rawType: String?): CompiledType = type.notNull()

    /** As scalarField and enumField (CustomerRankFragment calls them so). */
    @JvmStatic
    public fun scalarFieldType(type: CompiledNamedType, field: String, label: String?, rawType: String?): CompiledType = type.notNull()

    @JvmStatic
    public fun enumFieldType(type: CompiledNamedType, field: String, label: String?, rawType: String?): CompiledType = type.notNull()

    @JvmStatic
    public fun objectFieldType(type: CompiledNamedType, field: String, label: String?, rawType: String?): CompiledType = type.notNull()

    @JvmStatic
    public fun possibleTypesOf(typeCondition: String, possibleType: String, label: String?, rawType: String?): List<String> = listOf(possibleType)

    /** The possible types of a fragment on one object type, as possibleTypesOf (ShopifyOfflineStoreBrandFields calls it so). */
    /** A non-null list of non-null values of [type]. */
    @JvmStatic
    public fun listFieldType(type: CompiledNamedType, field: String, label: String?, rawType: String?): CompiledType = type.notNull().list().notNull()

    @JvmStatic
    public fun possibleTypes(typeCondition: String, possibleType: String, label: String?, rawType: String?): List<String> = listOf(possibleType)

    /** The one argument of a field, as argumentList (the resource page block favourite mutation calls it so). */
    @JvmStatic
    public fun singleArgumentWithSelections(definition: CompiledArgumentDefinition, value: Optional.Present<*>, label: String?, selections: List<CompiledSelection>, text: String?): List<CompiledArgument> = listOf(CompiledArgument.Builder(definition).value(value.value).build())

    /** The arguments of a field, as argumentList (ErpPointChangeQuery calls it so). */
    @JvmStatic
    public fun argumentsWithSelections(elements: Array<CompiledArgument>, label: String?, selections: List<CompiledSelection>, text: String?): List<CompiledArgument> = listOf(*elements)

    /** A field's one argument (ApplicationSelections2 calls it so). */
    @JvmStatic
    public fun argumentList(definition: CompiledArgumentDefinition, value: Optional.Present<*>, label: String?): List<CompiledArgument> = listOf(CompiledArgument.Builder(definition).value(value.value).build())

    /** A field's one argument, as argumentList (the restock request selections call it so). */
    @JvmStatic
    public fun singleArgument(definition: CompiledArgumentDefinition, value: Optional.Present<*>, label: String?): List<CompiledArgument> = argumentList(definition, value, label)

    /** An enum literal as an argument's value (ACCOUNT_PAGE, TICKET, ...). */
    @JvmStatic
    public fun argumentValue(definition: CompiledArgumentDefinition, label: String?, value: String): Optional.Present<String> = Optional.Present(value)

    /** The one argument of a field, as singleArgumentWithSelections (ApplicationSelections2 calls it so). */
    @JvmStatic
    public fun argumentListWithSelections(definition: CompiledArgumentDefinition, value: Optional.Present<*>, label: String?, selections: List<CompiledSelection>, text: String?): List<CompiledArgument> =
        singleArgumentWithSelections(definition, value, label, selections, text)

    /** A non-null list of non-null [type]s, as listFieldType. */
    @JvmStatic
    public fun listField(type: CompiledNamedType, field: String, label: String?, rawType: String?): CompiledType = type.notNull().list().notNull()
}

/** SchemaHelpers.nonNullField as ShopFields calls it, unqualified. */
fun nonNullField(type: CompiledNamedType, field: String, label: String?, rawType: String?): CompiledType = SchemaHelpers.nonNullField(type, field, label, rawType)
