/*
 * Registers the Home destination in the navigation graph: it passes the featured items from the
 * shared UI state to HomeScreen and turns a content tap into navigation to that item's Detail
 * route.
 */
package com.garbelix.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.garbelix.ui.screens.HomeScreen
import com.garbelix.ui.viewmodel.AppUiState

internal fun NavGraphBuilder.HomeRoute(uiState: AppUiState, navController: NavHostController) {
    composable(route = AppRoute.Home.route) {
        val featuredItems = uiState.featuredItems
        // Keyed on navController, so HomeScreen gets the same click lambda across recompositions
        // until the controller changes.
        val onContentClick = remember(navController) {
            { id: String ->
                navController.navigate(AppRoute.Detail.createRoute(id))
            }
        }
        HomeScreen(
            featuredItems = featuredItems,
            onContentClick = onContentClick
        )
    }
}
