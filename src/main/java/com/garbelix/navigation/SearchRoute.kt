/*
 * Registers the Search destination. It reads the keyword from AppViewModel and the results from
 * the shared UI state, then wires the keyword edits and the search action back to the view model.
 * A result tap navigates to the Detail route for that id.
 */
package com.garbelix.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.garbelix.ui.screens.SearchScreen
import com.garbelix.ui.viewmodel.AppUiState
import com.garbelix.ui.viewmodel.AppViewModel

internal fun NavGraphBuilder.SearchRoute(appViewModel: AppViewModel, uiState: AppUiState, navController: NavHostController) {
    composable(route = AppRoute.Search.route) {
        // The keyword is read from the view model's own property rather than from uiState, unlike
        // the results on the next line.
        val searchKeyword = appViewModel.searchKeyword
        val searchResults = uiState.searchResults
        // Bound method references are remembered per view model instance, so SearchScreen receives
        // stable callbacks across recompositions.
        val onKeywordChange = remember(appViewModel) { appViewModel::updateSearchKeyword }
        val onSearch = remember(appViewModel) { appViewModel::performSearch }
        val onContentClick = remember(navController) {
            { id: String ->
                navController.navigate(AppRoute.Detail.createRoute(id))
            }
        }
        SearchScreen(
            searchKeyword = searchKeyword,
            searchResults = searchResults,
            onSearchKeywordChange = onKeywordChange,
            onSearch = onSearch,
            onContentClick = onContentClick
        )
    }
}
