/*
 * Two public top bars share one private builder that draws a title, with an optional subtitle, on
 * a transparent container. AppTopBar leaves the navigation slot empty. AppTopBarWithBack fills
 * that slot with a back button that calls onBackClick.
 */
package com.garbelix.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garbelix.ui.screens.BackIcon

/**
 * A transparent top bar: the title, with the subtitle under it when it is not empty.
 */
@Composable
fun AppTopBar(title: String, subtitle: String, modifier: Modifier = Modifier) {
    // An empty lambda fills the navigation slot with nothing, so the title starts at the bar's
    // leading edge.
    TitledTopBar(title = title, subtitle = subtitle, modifier = modifier, navigationIcon = {})
}

/**
 * Same bar as AppTopBar, with a back arrow in the navigation slot; the trailing lambda below is
 * that slot.
 */
@Composable
fun AppTopBarWithBack(
    title: String,
    subtitle: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    TitledTopBar(title = title, subtitle = subtitle, modifier = modifier) {
        IconButton(onClick = onBackClick) {
            BackIcon()
        }
    }
}

/**
 * TopAppBar is marked experimental in Material 3, so it must be opted into.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TitledTopBar(
    title: String,
    subtitle: String,
    modifier: Modifier,
    navigationIcon: @Composable () -> Unit
) {
    TopAppBar(
        title = {
            Column {
                Text(text = title, style = MaterialTheme.typography.titleLarge)
                // Only the empty string hides the subtitle. A string of spaces still adds a
                // second, blank line.
                if (subtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        },
        modifier = modifier,
        navigationIcon = navigationIcon,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
    )
}
