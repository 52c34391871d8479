/*
 * Holds the profile screen's top bar, view-all label, empty-history text and preview as shared
 * lambdas. Unlike the home and privacy consent lambdas, the texts here are literal strings rather
 * than string resources.
 */
package com.garbelix.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garbelix.ui.components.AppTopBar
import com.garbelix.ui.preview.previewContentItems
import com.garbelix.ui.theme.PrimaryLight

/**
 * Holds the shared composable lambdas of the profile screen.
 */
object ProfileScreenLambdas {
  /**
   * Uses the same AppTopBar component as the search screen's top bar.
   */
  internal val topBar: @Composable () -> Unit = {
    AppTopBar(title = "我的", subtitle = "")
  }

  /**
   * The RowScope receiver fits a row-scoped slot such as button content; the color is the fixed
   * PrimaryLight value, not a theme role.
   */
  internal val viewAllLabel: @Composable RowScope.() -> Unit = {
    Text(text = "全部", style = MaterialTheme.typography.labelLarge, color = PrimaryLight)
  }

  /**
   * onSurfaceVariant gives this lazy list placeholder a muted color.
   */
  internal val emptyRecentText: @Composable LazyItemScope.() -> Unit = {
    Text(text = "暂无浏览记录", color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium)
  }

  // Preview content with sample data and no-op callbacks
  internal val preview: @Composable () -> Unit = {
    ProfileScreen(visitorId = "627451839104", recentItems = previewContentItems.take(2),
            onDetail = {}, onHistory = {}, onPrivacy = {})
  }
}
