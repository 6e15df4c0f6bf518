@file:JvmName("SchemaHelpers")

package app.selections

import app.model.ProductShopifyApiId
import java.time.Instant

/**
 * Any value outside 1..5 returns the four-letter string "null", not a null reference.
 */
public fun phaseName(i: Int): String = when (i) {
    1 -> "Measuring"
    2 -> "LookaheadMeasuring"
    3 -> "LayingOut"
    4 -> "LookaheadLayingOut"
    5 -> "Idle"
    else -> "null"
}

public fun listOfArgument(definition: E8.z, value: T4.K_2, label: String?): List<T4.h_2> = listOf(T4.h_2(definition, value))

public fun nonNullField(type: T4.u_2, field: String, label: String?, rawType: String?): T4.p_2 = T4.m_2.b(type)

/**
 * A null from reader.o() throws at the !!. validate runs before the return, so a value it rejects
 * fails the read.
 */
public fun validatedString(reader: X4.e_2, label: String?, arguments: T4.t_2, rawType: String?): String {
    val raw = reader.o()!!
    ProductShopifyApiId.validate(raw)
    return raw
}

public fun readUrl(reader: X4.e_2, label: String?, arguments: T4.t_2, rawType: String?): Qd.H_2 {
    val raw = reader.o()!!
    return app.membercard.ui.C4_2.b(raw)
}

/**
 * This makes the same T4.m_2.b call as nonNullField. Only the accepted type, T4.G_2 versus T4.u_2,
 * differs.
 */
public fun nullableField(type: T4.G_2, field: String, label: String?, rawType: String?): T4.p_2 = T4.m_2.b(type)

public fun singletonStringList(text: String?, what: String, generated: String?, description: String?): List<String?> = listOf(text)

/**
 * The type is wrapped three times: b, then a, then b again.
 */
public fun requiredListField(type: T4.u_2, field: String, label: String?, rawType: String?): T4.p_2 = T4.m_2.b(T4.m_2.a(T4.m_2.b(type)))

public fun listOfArgumentWith(definition: E8.z, value: T4.K_2, label: String?, argument: List<T4.h_2>, text: String?): List<T4.h_2> = listOf(T4.h_2(definition, value))

public fun writeBoolean(flag: Boolean, adapter: T4.b_2, it: X4.f_2, arguments: T4.t_2, name: String?) {
    adapter.v(it, arguments, flag)
    it.n0(name)
}

public fun listOfArray(elements: Array<T4.h_2>, label: String?, argument: List<T4.h_2>, text: String?): List<T4.h_2> = listOf(*elements)

/**
 * The output order is a, count, info, representable. For example a "x=", count 3, info "," and
 * representable 4 give "x=3,4".
 */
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
public fun lastFromEnd(text: Int, stack: ArrayList<Any?>?): Any? {
    val list = stack!!
    val size = text
    return list.get(list.size - size)
}

/**
 * The result is (seed hash + flag) * number with Int overflow wrapping. For example hash 10, flag
 * 2 and number 31 give 372.
 */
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
 * Only the variable name goes into T4.K_2.
 */
public fun variableRef(definition: E8.z, arguments: String?, variable: String): T4.K_2 = T4.K_2(variable)

public fun writeName(it: X4.f_2, value: String?, type: String?, arguments: X4.f_2, name: String?) {
    it.z(value)
    it.n0(type)
}

public fun writeStringPair(it2: String, type: String?, it: X4.f_2, value: String?, name: String?) {
    it.z(value)
    it.n0(name)
}

public fun appendBoolean(builder: StringBuilder?, flag: Boolean, rawType: String?): String {
    builder!!.append(flag)
    builder.append(rawType)
    return builder.toString()!!
}

public fun nonNullString(reader: X4.e_2, label: String?, arguments: T4.t_2, rawType: String?, name: String?): String {
    val raw = reader.o()!!
    return raw
}

public fun appendUrl(builder: StringBuilder?, model: Qd.H_2?, separator: String?): String {
    builder!!.append(model)
    builder.append(separator)
    return builder.toString()!!
}

public fun writeInt(value: Int, adapter: T4.b_2, it: X4.f_2, arguments: T4.t_2, name: String?) {
    adapter.v(it, arguments, value)
    it.n0(name)
}

public fun appendTemplate(builder: StringBuilder?, value: dg.p_2?, label: String?): String {
    builder!!.append(value)
    builder.append(label)
    return builder.toString()!!
}

/**
 * The output order is label, suffix, then the char. For example "a", "b" and 'c' give "abc".
 */
public fun appendChar(rawType: Char, label: String?, suffix: String?): String {
    val sb = StringBuilder(label)
    sb.append(suffix)
    sb.append(rawType)
    return sb.toString()
}

public fun concatInt(count: Int, builder: String?): String {
    val i = count
    val sb = StringBuilder(builder)
    sb.append(i)
    return sb.toString()
}

public fun optionalListField(type: T4.G_2, field: String, label: String?, rawType: String?): T4.p_2 = T4.m_2.b(T4.m_2.a(T4.m_2.b(type)))

public fun writeToString(value: dg.p_2, name: String?, it: X4.f_2) {
    it.z(value.toString())
}

public fun nonNullEnumField(type: T4.u_2, field: String, label: String?, rawType: String?): T4.p_2 = T4.m_2.b(type)
