/*
 * Registers the privacy consent destination. Accepting calls the consent manager and then moves to
 * Splash, removing the consent screen from the back stack so Back cannot return to it.
 */
package com.garbelix.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.garbelix.ui.screens.PrivacyConsentScreen
import com.garbelix.utils.PrivacyConsentManager

internal fun NavGraphBuilder.PrivacyConsentRoute(privacyConsentManager: PrivacyConsentManager, navController: NavHostController) {
    composable(route = AppRoute.PrivacyConsent.route) {
        // setAccepted runs before navigate, so it has already been called by the time the Splash
        // route is requested.
        val onAccept = remember(privacyConsentManager, navController) {
            {
                privacyConsentManager.setAccepted()
                navController.navigate(AppRoute.Splash.route) {
                    // With inclusive set to true, the consent entry itself is popped, not just the
                    // entries above it.
                    popUpTo(AppRoute.PrivacyConsent.route) { inclusive = true }
                }
            }
        }
        PrivacyConsentScreen(onAcceptClicked = onAccept)
    }
}
