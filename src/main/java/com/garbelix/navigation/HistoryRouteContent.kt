/*
 * Shows the recently viewed list from the AppUiState passed in. Selecting an entry pushes the
 * matching detail route, and back pops the history screen.
 */
package com.garbelix.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garbelix.ui.screens.HistoryScreen
import com.garbelix.ui.viewmodel.AppUiState

internal class HistoryRouteContent(
    private val uiState: AppUiState,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The list is read from the constructor's uiState, not from a ViewModel, so it reflects
        // whatever state this instance was built with.
        val recentItems = uiState.recentItems
        // Keyed on navController, so each recomposition reuses the same lambda unless the
        // controller changes.
        val onBack: () -> Unit = remember(navController) {
            {
                navController.popBackStack()
            }
        }
        // Navigating pushes the detail route on top of history, so back from detail returns here.
        val onDetail: (String) -> Unit = remember(navController) {
            { contentId ->
                navController.navigate(AppRoute.Detail.createRoute(contentId))
            }
        }
        HistoryScreen(
            items = recentItems,
            onBackClick = onBack,
            onContentClick = onDetail
        )
    }
}
