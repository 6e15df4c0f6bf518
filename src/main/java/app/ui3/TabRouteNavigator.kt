/*
 * Turns a footer tab selection into a navigation call: the selected tab's page ordinal picks a
 * route, built from the tab's web item, collection or product where the route needs one, and the
 * navigation options are built from both tabs and the host, then passed with the route to the
 * host's NavController.
 */
package app.ui3

import androidx.navigation.navOptions
import app.api.FooterTab
import app.api.MobileApp2
import app.mypage.MyPageActions
import app.navigation.ProductDetail
import app.navigation.Announcements
import app.navigation.Cart
import app.navigation.Categories
import app.navigation.Collection as CollectionPage
import app.navigation.ErpAccount
import app.navigation.Favorite
import app.navigation.Home
import app.navigation.MemberCard
import app.navigation.AccountEvent as MyPage
import app.navigation.Search
import app.navigation.StaffStart
import app.navigation.WebPage
import app.product.ProductShopifyApiId
import app.settings.TabNavOptions
import timber.log.Timber

class TabRouteNavigator(val navigationHost: MyPageActions, val tabConfig: MobileApp2) : (Any?, Any?) -> Unit {
	override fun invoke(p1: Any?, p2: Any?) {
		p1 as FooterTab
		p2 as FooterTab
		val navigationHost = this.navigationHost
		val navigator = navigationHost.navController
		val tabConfig = this.tabConfig
		val design = tabConfig.design
		val tabType = p2.page
		val title = p2.page.rawValue
		val navItems: Any = when (tabType.ordinal) {
			// Throws if the tab has no web items or an empty node list.
			0 -> WebPage(p2.webNavigationBarItems!!.nodes.first().url.value, false, true)
			1 -> Search(false)
			2 -> Favorite(false)
			3 -> CollectionPage(p2.collection!!.shopifyAPIID, false)
			4 -> Categories(false)
			5 -> Cart(false)
			6 -> {
				p2.product!!.let {
					// Only constructed for the checks it runs on the id.
					ProductShopifyApiId(it.shopifyAPIID)
					ProductDetail(it.shopifyAPIID)
				}
			}
			7 -> Announcements(false)
			// Account type ordinals 0 and 2 both open MyPage, while 1 opens ErpAccount.
			8 -> when (design.myPage.accountType.ordinal) {
				0 -> MyPage()
				1 -> ErpAccount.INSTANCE
				2 -> MyPage()
				else -> throw NoWhenBranchMatchedException()
			}
			9 -> StaffStart.INSTANCE
			10 -> {
				// Ordinals 10 and 13 log an error and fall back to Home instead of failing.
				Timber.e("ChannelTalkはここに到達してはいけません ${title}")
				Home.INSTANCE
			}
			11 -> MemberCard()
			12 -> Home.INSTANCE
			13 -> {
				Timber.e("unknown footer tab ${title}")
				Home.INSTANCE
			}
			else -> throw NoWhenBranchMatchedException()
		}
		// p1 is read only here, when building the options.
		val priceHistoryNavItems = TabNavOptions(p1, p2, navigationHost)
		val fragment = (navItems)
		navigator.navigate(fragment, navOptions(priceHistoryNavItems))
	}
}
