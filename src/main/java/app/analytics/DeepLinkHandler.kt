/*
 * Receives deep link results from the AppsFlyer SDK and turns the kind and value parameters of a
 * found link into an in-app URI on the app's package-name scheme. It then starts an activity for
 * that URI through the app. Missing or empty parameters and unknown kinds end the call without
 * navigating. Any exception thrown while building or launching the intent is caught and logged.
 * The handler keeps no state between calls.
 */
package app.analytics

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.log.Logger
import com.garrerex.android.App
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

class DeepLinkHandler(private val app: App) : DeepLinkListener {
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                try {
                    val pageKind: String? =
                        deepLinkResult.deepLink.getStringValue("kind")
                    val pageValue: String? =
                        deepLinkResult.deepLink.getStringValue("value")

                    // Both parameters must be present and non-empty; otherwise the call returns
                    // silently, without navigating or logging.
                    if (pageKind == null || pageKind.isEmpty() || pageValue == null || pageValue.isEmpty()) {
                        return
                    }
                    // Each kind maps to a URI on the package-name scheme; collection and product
                    // values become quoted Shopify global IDs, and the quoted product id (encoded, for
                    // its slashes) and announcement master id are the path, as their destinations'
                    // deep links read them. Unknown kinds are logged and dropped.
                    val uri = when (pageKind) {
                        "collection" -> "${app.packageName}://collection?collectionShopifyAPIID=\"gid://shopify/Collection/$pageValue\""
                        "product" -> "${app.packageName}://product/${Uri.encode("\"gid://shopify/Product/$pageValue\"")}"
                        "announce", "announcement" -> "${app.packageName}://announcement/\"$pageValue\""
                        else -> {
                            Logger.log("存在しないページかpageKind, pageValueが不正です")
                            return
                        }
                    }.let { Uri.parse(it) }

                    app.startActivity(
                        Intent(Intent.ACTION_VIEW, uri).apply {
                            // Android requires NEW_TASK when startActivity is called on a context
                            // that is not an activity.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // The same URI string is passed along as the android_open_url extra,
                            // so the target sees it both as the intent data and as an extra.
                            val bundle = Bundle().apply { putString("android_open_url", uri.toString()) }
                            putExtras(bundle)
                        },
                        null
                    )
                } catch (error: Exception) {
                    Logger.log("There's been an error: $error")
                }
            }
            // A result with no deep link is ignored without logging.
            DeepLinkResult.Status.NOT_FOUND -> {
            }
            else -> {
                // Any other status, such as an error, only logs the result's error.
                val deepLinkError = deepLinkResult.error
                Logger.log("There was an error getting Deep Link data: $deepLinkError")
            }
        }
    }
}
