@file:JvmName("AddressFormComposables")
@file:JvmMultifileClass

package app.ui

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions

/** The address form (route CustomAddressCreate, ComposableRouteBuilder 27) until the first commit's AddressFormContent (AddressFormComposables.kt) comes in: the way back. */
@Composable
fun AddressFormContent(navigator: MyPageActions) = RoutePage(navigator, "")
