/*
 * Supplies the privacy consent screen's button labels as RowScope lambdas, matching row-scoped
 * content slots such as Material 3 button content, with each text read from string resources.
 */
package com.garbelix.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.garbelix.R
import com.garbelix.ui.theme.PrimaryLight

/**
 * Holds the shared composable lambdas of the privacy consent screen.
 */
object PrivacyConsentScreenLambdas {
  /**
   * Styled as a link: semibold and underlined, in the fixed PrimaryLight value rather than a
   * colorScheme role.
   */
  internal val openFullPolicyLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.privacy_consent_open_full),
            fontWeight = FontWeight.SemiBold, color = PrimaryLight, textDecoration =
            TextDecoration.Underline, style = MaterialTheme.typography.titleSmall)
  }

  /**
   * Sets no color or style, so the text takes the surrounding content color and text style.
   */
  internal val agreeLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.privacy_consent_agree))
  }

  /**
   * The theme's error color marks this as the refusing choice.
   */
  internal val disagreeLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.privacy_consent_disagree), color =
        MaterialTheme.colorScheme.error)
  }
}
