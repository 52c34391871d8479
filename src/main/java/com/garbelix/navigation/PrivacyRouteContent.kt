/*
 * Shows the privacy policy screen with a URL taken from string resources and a back callback that
 * pops this destination off the stack.
 */
package com.garbelix.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garbelix.R
import com.garbelix.ui.screens.PrivacyPolicyScreen

internal class PrivacyRouteContent(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The URL is resolved during composition from the app's resources, not passed as a
        // navigation argument.
        val privacyUrl = stringResource(R.string.privacy_policy_url)
        // Remembered against navController, so the same callback instance is kept across
        // recompositions.
        val onBack: () -> Unit = remember(navController) {
            {
                navController.popBackStack()
            }
        }
        PrivacyPolicyScreen(
            privacyUrl = privacyUrl,
            onBack = onBack
        )
    }
}
