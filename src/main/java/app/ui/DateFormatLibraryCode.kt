package app.ui

import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.LinkedHashMap
import java.util.Locale
import app.proxy.AnnotationInvocationHandler
import app.reflect.LazyClassValues
import app.reflect.LazyValuesFactory
import app.time.DateConstants

// Library code that was filed in DateFormatUtilsKt.kt beside the ticket panel, moved here unchanged: kotlin-reflect's
// annotation instances (a Proxy on its internal handler) and material3's date picker formatting. Out of the build.

/**
 * Returns a java.lang.reflect.Proxy implementing annotationClass. annotationClass must be an
 * interface, as annotation types are, or Proxy throws IllegalArgumentException.
 */
fun newAnnotationProxy(
    annotationClass: Class<*>,
    values: Map<String, Any?>,
    methods: List<Method>
): Any {
    // Both lazy values are built on first access and then reused by the handler.
    val hash = lazy(LazyValuesFactory(14, values))
    val str = lazy(LazyClassValues(5, annotationClass, values))
    // The annotation's own class loader is used so the proxy class can see the interface.
    return Proxy.newProxyInstance(
        annotationClass.classLoader,
        arrayOf(annotationClass),
        AnnotationInvocationHandler(annotationClass, values, str, hash, methods)
    )
}

// Formatters are cached per pattern and locale.
fun formatEpochDate(
    epochMillis: Long,
    pattern: String,
    locale: Locale,
    cache: LinkedHashMap<String, Any?>
): String {
    // For example, pattern "yyyy/MM/dd" with Locale.JAPAN gives the key "P:yyyy/MM/ddja-JP". The
    // cast below assumes every "P:" entry holds a DateTimeFormatter.
    val key = "P:" + pattern + locale.toLanguageTag()
    val cached = cache.getOrPut(key) {
        // DecimalStyle.of(locale) makes digits and signs follow the locale instead of the ASCII
        // defaults.
        DateTimeFormatter.ofPattern(pattern, locale).withDecimalStyle(DecimalStyle.of(locale))
    }
    val fmt = cached as DateTimeFormatter
    // The calendar day comes from DateConstants.zoneId, not the device zone. For example,
    // epochMillis 0 is 1970-01-01 in UTC but 1969-12-31 at UTC-05:00.
    val localDate = Instant.ofEpochMilli(epochMillis)
        .atZone(DateConstants.zoneId)
        .toLocalDate()
    return localDate.format(fmt)
}
