/*
 * Hosts a test NavHost on an activity. It builds one MyPageActions around the nav controller and
 * an API client backed by the settings and storefront DataStores. It then forwards every request
 * on the actions' channel to the controller, and runs onStart once.
 */
package com.garrerex.android

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.customer.CustomerAccessTokenDao
import app.device.MobileAppInstallationIdDao
import app.device.settingsDataStore
import app.membercard.ui.createApiClient
import app.mypage.MyPageActions
import app.storefront.storefrontDataStore

/**
 * Shows a NavHost of [graph] on this activity, its routes moved by the screen context's channel as ApplicationUI
 * moves them; [onStart] runs once with the screen context.
 */
fun ComponentActivity.showRoutes(startDestination: Any, onStart: suspend (MyPageActions) -> Unit = {}, graph: NavGraphBuilder.(MyPageActions) -> Unit) {
    setContent {
        val navController = rememberNavController()
        // remember keeps one MyPageActions, and so one channel, across recompositions.
        val actions = remember {
            MyPageActions(navController, createApiClient(MobileAppInstallationIdDao(settingsDataStore), CustomerAccessTokenDao(storefrontDataStore)))
        }
        LaunchedEffect(actions) {
            // The loop consumes requests for as long as the effect lives. The Back value, compared
            // by identity, pops the stack; any other request is passed to navigate as a route.
            for (request in actions.channel.requests) {
                if (request === MyPageActions.Back) navController.popBackStack() else navController.navigate(request)
            }
        }
        NavHost(navController, startDestination = startDestination) { graph(actions) }
        // Effects start in composition order, so the request loop above is already running when
        // onStart begins.
        LaunchedEffect(Unit) { onStart(actions) }
    }
}
