package app.membercard.ui

import android.content.Context
import android.net.Uri
import app.account.Account
import app.api.AppConfig
import app.navigation.WebPage
import app.page.PageInfo

/**
 * The route of an app link: the web page of [path] with its query [parameters]. RaffleEntryScreenLambda's kind 2 calls
 * it, and nothing builds that kind; the other arguments are not read.
 */
object AppNavGraph {
    fun buildNavGraph(parameters: Map<String, String>, path: String, account: Account, config: AppConfig, context: Context, page: PageInfo): Any =
        WebPage(Uri.parse(path).buildUpon().apply { parameters.forEach { (key, value) -> appendQueryParameter(key, value) } }.build().toString())
}
