/*
 * Asks the visitor to accept the privacy policy, with a way to read the full policy in an external
 * viewer. The title, body, hint and policy address all come from string resources. The button
 * labels come from PrivacyConsentScreenLambdas. The accept path belongs entirely to the caller's
 * callback, and the refuse path only finishes the hosting activity.
 */
package com.garbelix.ui.screens

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbelix.R

/**
 * Asks for consent to the privacy policy. Agreeing is left to the caller; disagreeing closes the
 * app without storing anything.
 */
@Composable
fun PrivacyConsentScreen(
    onAcceptClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Null when the screen is not hosted by an activity; the disagree button then does nothing.
    val activity = LocalActivity.current
    // Resolved during composition, so the click lambda below uses the address for the current
    // locale.
    val privacyUrl = stringResource(R.string.privacy_policy_url)
    // The scroll comes before the padding, so the 24dp padding lies inside the scrolling area and
    // a long body text can still be scrolled fully into view.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(R.string.privacy_consent_title),
            style = MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.onBackground
        )
        Text(
            text = stringResource(R.string.privacy_consent_body),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onBackground
        )
        Text(
            text = stringResource(R.string.privacy_consent_open_hint),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // ACTION_VIEW with the parsed address leaves viewing to whatever app the system picks,
        // outside this app's back stack.
        TextButton(
            onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl))) },
            content = PrivacyConsentScreenLambdas.openFullPolicyLabel
        )
        Button(
            onClick = onAcceptClicked,
            modifier = Modifier.fillMaxWidth(),
            content = PrivacyConsentScreenLambdas.agreeLabel
        )
        // finish closes only this activity; no choice is stored, so the consent screen shows again
        // on the next launch.
        OutlinedButton(
            onClick = { activity?.finish() },
            modifier = Modifier.fillMaxWidth(),
            content = PrivacyConsentScreenLambdas.disagreeLabel
        )
    }
}
