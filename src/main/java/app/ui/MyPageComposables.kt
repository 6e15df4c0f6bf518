/*
 * Packs two Float values into one Long by their raw IEEE 754 bits, with the first in the upper 32
 * bits and the second in the lower 32.
 */
@file:JvmName("MyPageComposables")
@file:JvmMultifileClass
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mypage.MyPageActions
import app.api.MobileApp2
import app.api.SearchCollectionGroupRequest
import app.membercard.ui.rememberQuery as rememberQueryState
import app.navigation.EndpointPair
import app.navigation.SearchCollection as PageRoute
import app.strings.MyPageItemKey

fun packFloats(f1: Float, f2: Float): Long {
    val h = (f1.toRawBits().toLong() shl 32)
    // The mask is needed because toLong sign-extends: -1.0f has raw bits 0xBF800000, a negative
    // Int, which would otherwise set all upper 32 bits and erase f1.
    val l = (f2.toRawBits().toLong() and 0xFFFFFFFFL)
    // For example, 1.0f and 2.0f give 0x3F80000040000000.
    return h or l
}
