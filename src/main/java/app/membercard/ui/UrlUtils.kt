/*
 * Collects URL helpers on top of Ktor plus a lenient string formatter. buildUrl fills a fresh
 * URLBuilder through copyUrlBuilder and builds from it, and copyFromUrl loads an existing Url back
 * into a builder. lenientFormat swaps "%s" placeholders for argument strings produced by
 * lenientToString, which turns a throwing toString into a marker text.
 */
package app.membercard.ui

import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.encodedPath
import io.ktor.http.parseQueryString
import io.ktor.http.takeFrom
import io.ktor.util.appendAll
import java.util.logging.Level
import java.util.logging.Logger

object UrlUtils {
    @JvmStatic
    fun buildUrl(builder: URLBuilder): Url = URLBuilder()
        .also { it.copyUrlBuilder(builder) }
        .build()

    @JvmStatic
    fun parseUrl(urlString: String): Url = URLBuilder().takeFrom(urlString).build()

    @JvmStatic
    fun lenientFormat(
        template: String,
        vararg args: Any?
    ): String {
        // the arguments are replaced in place by their string forms
        @Suppress("UNCHECKED_CAST")
        val args = args as Array<Any?>
        var i = 0
        while (i < args.size) {
            args[i] = lenientToString(args[i])
            i++
        }
        // start substituting the arguments into the '%s' placeholders
        val builder = StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        i = 0
        while (i < args.size) {
            // Each search resumes after the previous placeholder in the template, so a "%s" inside
            // an argument's text is never expanded.
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(args[i++])
            templateStart = placeholderStart + 2
        }
        // Appends the rest of the template; unused placeholders stay literal, so ("a %s b %s", 1)
        // gives "a 1 b %s", while ("x %s", 1, 2) gives "x 1 [2]".
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.size) {
            builder.append(" [")
            builder.append(args[i++])
            while (i < args.size) {
                builder.append(", ")
                builder.append(args[i++])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    private fun lenientToString(`object`: Any?): String {
        return if (`object` == null) {
            "null"
        } else {
            try {
                `object`.toString()
            } catch (e: Exception) {
                // If the toString() method throws an exception, this lenient method
                // is meant to recover gracefully.
                val objectToString = (`object`.javaClass.name + '@'
                        ).plus(Integer.toHexString(System.identityHashCode(`object`)))

                // Logs at WARNING with the exception, then returns "<ClassName@hash threw
                // ExceptionClass>" in place of the argument.
                Logger.getLogger("com.google.common.base.Strings")
                    .log(
                        Level.WARNING,
                        "Exception during lenientFormat for $objectToString",
                        e
                    )
                "<$objectToString threw ${e.javaClass.name}>"
            }
        }
    }

    @JvmStatic
    fun URLBuilder.copyUrlBuilder(url: URLBuilder) {
        protocolOrNull = url.protocolOrNull
        host = url.host
        port = url.port
        encodedPathSegments = url.encodedPathSegments
        encodedUser = url.encodedUser
        encodedPassword = url.encodedPassword
        // A new ParametersBuilder is filled from the source, so adding parameters to this builder
        // does not touch the source builder's parameters.
        encodedParameters = ParametersBuilder()
            .apply { appendAll(url.encodedParameters) }
        encodedFragment = url.encodedFragment
        trailingQuery = url.trailingQuery
    }

    @JvmStatic
    fun URLBuilder.copyFromUrl(url: Url) {
        protocolOrNull = url.protocolOrNull
        host = url.host
        // an unspecified port falls back to the protocol's default port
        port = url.specifiedPort.takeIf { it != 0 } ?: url.protocol.defaultPort
        encodedPath = url.encodedPath
        encodedUser = url.encodedUser
        encodedPassword = url.encodedPassword
        encodedParameters = ParametersBuilder()
            .apply {
                // decode = false keeps the query percent-encoded, matching the encodedParameters
                // it is stored in.
                appendAll(parseQueryString(url.encodedQuery, decode = false))
            }
        encodedFragment = url.encodedFragment
        trailingQuery = url.trailingQuery
    }
}
