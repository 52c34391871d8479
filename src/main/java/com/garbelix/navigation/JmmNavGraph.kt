/*
 * Builds the app's single navigation host and picks where it starts. One AppViewModel, one consent
 * manager and one nav controller are created here and handed to the route builders, so every
 * screen that receives them works on the same instances. The current back stack entry is observed
 * as state, so each navigation recomposes this function and decides again whether the bottom bar
 * shows. The start route depends on whether consent is already stored; after that, moving between
 * screens happens only through the nav controller.
 */
package com.garbelix.navigation

import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.garbelix.ui.theme.JuLiangEngineTheme
import com.garbelix.ui.viewmodel.AppViewModel
import com.garbelix.utils.PrivacyConsentManager

/**
 * This list serves two purposes: it decides whether the bottom bar appears, and it supplies the
 * items given to NavBarContent. A route added here both gets a bar item and shows the bar.
 */
private val topLevelDestinations = listOf(
    TopLevelDestination(route = AppRoute.Home.route, label = "首页"),
    TopLevelDestination(route = AppRoute.Search.route, label = "搜索"),
    TopLevelDestination(route = AppRoute.Profile.route, label = "我的")
)

/**
 * Joins the app: every destination, and the bottom bar on the three top-level screens. The
 * containers stay transparent so MainActivity's background shows through.
 */
@Composable
fun JmmNavGraph() {
    val context = LocalContext.current
    // Obtained outside the NavHost, so this one instance is passed to the Search and Detail
    // routes. Home, Search, Profile and History receive only the uiState read from it.
    val appViewModel: AppViewModel = viewModel()
    // Keyed on context, so the manager is rebuilt only when the context changes. A rebuilt manager
    // also makes the start destination below be read again.
    val privacyConsentManager = remember(context) { PrivacyConsentManager(context) }
    val navController = rememberNavController()
    // Read on each recomposition of this function and passed down as a plain value to the routes
    // that list screens.
    val uiState = appViewModel.uiState
    // Read once at start; agreeing later moves on from the consent screen by navigating.
    val startDestination = remember(privacyConsentManager) {
        if (privacyConsentManager.hasAccepted()) AppRoute.Splash.route else AppRoute.PrivacyConsent.route
    }
    // Observing the entry as state is what makes the bar check below follow each navigation; a
    // plain read would keep the first destination.
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Stays null until the host has a first entry. No listed route matches it, so the bar is
    // hidden then.
    val currentDestination = backStackEntry?.destination

    JuLiangEngineTheme {
        Scaffold(
            containerColor = Color.Transparent,
            bottomBar = {
                if (topLevelDestinations.any { it.route == currentDestination?.route }) {
                    NavigationBar {
                        // Receives the current destination as well as the controller, so the bar
                        // can relate its items to the screen shown.
                        NavBarContent(topLevelDestinations, currentDestination, navController)
                    }
                }
            }
        ) { innerPadding ->
            NavHost(
                navController = navController,
                startDestination = startDestination,
                modifier = Modifier.padding(innerPadding).consumeWindowInsets(innerPadding)
            ) {
                // Registration order does not matter to the host; the start route was chosen
                // above, and the consent and splash routes move on by navigating.
                PrivacyConsentRoute(privacyConsentManager, navController)
                SplashRoute(navController)
                HomeRoute(uiState, navController)
                SearchRoute(appViewModel, uiState, navController)
                // The Detail route pattern must contain a contentId placeholder, which is parsed
                // as a string. DetailRouteContent returns a function with a receiver, which is
                // called at once with this scope and the entry.
                composable(
                    route = AppRoute.Detail.route,
                    arguments = listOf(navArgument("contentId") { type = NavType.StringType })
                ) { entry -> DetailRouteContent(appViewModel, navController)(this, entry) }
                // The Profile, History and Privacy routes use the same pattern: a builder returns
                // the content, and the content is invoked with this scope and the entry.
                composable(route = AppRoute.Profile.route) { entry ->
                    ProfileRouteContent(uiState, navController)(this, entry)
                }
                composable(route = AppRoute.History.route) { entry ->
                    HistoryRouteContent(uiState, navController)(this, entry)
                }
                composable(route = AppRoute.Privacy.route) { entry ->
                    PrivacyRouteContent(navController)(this, entry)
                }
            }
        }
    }
}
