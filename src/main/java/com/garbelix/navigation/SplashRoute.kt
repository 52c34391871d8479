/*
 * Registers the splash destination. When BrandSplashScreen reports that it has finished, the app
 * navigates to Home and drops Splash from the back stack.
 */
package com.garbelix.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.garbelix.ui.screens.BrandSplashScreen

internal fun NavGraphBuilder.SplashRoute(navController: NavHostController) {
    composable(route = AppRoute.Splash.route) {
        val onSplashFinished = remember(navController) {
            {
                navController.navigate(AppRoute.Home.route) {
                    // Popping Splash inclusively means Back from Home does not show the splash
                    // again.
                    popUpTo(AppRoute.Splash.route) { inclusive = true }
                }
            }
        }
        BrandSplashScreen(onSplashFinished = onSplashFinished)
    }
}
