@file:JvmName("ListScreens")
@file:JvmMultifileClass

package app.membercard.ui

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import app.navigation.SearchEvent
import app.navigation.ShowEvent
import app.ui.SearchResultsComposable

/**
 * The product query condition page (route ShowEvent, ComposableRouteBuilder 28): the products under its conditions, as
 * the search results show them. The first commit's ProductQueryScreen (ListScreens.kt) waits for ComposeScreenLambda's
 * overloads and takes this one's place when it comes in.
 */
@Composable
fun ProductQueryScreen(navigator: MyPageActions, p: ShowEvent) = with(navigator) { SearchResultsComposable(SearchEvent(p.query, p.contentSource)) }
