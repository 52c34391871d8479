/*
 * Builds the profile destination from the visitor id and recent items in the given AppUiState. It
 * wires three callbacks that push the detail, history or privacy routes onto the shared
 * NavHostController, so back returns to the profile.
 */
package com.garbelix.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garbelix.ui.screens.ProfileScreen
import com.garbelix.ui.viewmodel.AppUiState

internal class ProfileRouteContent(
    private val uiState: AppUiState,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Both values come from the uiState captured at construction and are passed through
        // unchanged.
        val visitorId = uiState.visitorId
        val recentItems = uiState.recentItems
        // The detail route string is built from the clicked id by AppRoute.Detail.createRoute, the
        // same way the history screen builds it.
        val onDetail: (String) -> Unit = remember(navController) {
            { contentId ->
                navController.navigate(AppRoute.Detail.createRoute(contentId))
            }
        }
        // History and privacy use fixed route strings, so they take no argument, unlike the detail
        // route.
        val onHistory: () -> Unit = remember(navController) {
            {
                navController.navigate(AppRoute.History.route)
            }
        }
        // Each callback is remembered against navController, so ProfileScreen receives stable
        // lambdas until the controller changes.
        val onPrivacy: () -> Unit = remember(navController) {
            {
                navController.navigate(AppRoute.Privacy.route)
            }
        }
        ProfileScreen(
            visitorId = visitorId,
            recentItems = recentItems,
            onDetail = onDetail,
            onHistory = onHistory,
            onPrivacy = onPrivacy
        )
    }
}
