/*
 * Shows a browsing-history list over a translucent image backdrop, with a back-arrow top bar whose
 * subtitle gives the item count. The caller owns the list and both callbacks, and the screen keeps
 * no state of its own. Back and card clicks go straight to the caller's callbacks.
 */
package com.garbelix.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garbelix.R
import com.garbelix.model.ContentItem
import com.garbelix.ui.components.AppTopBarWithBack
import com.garbelix.ui.components.ContentCard
import com.garbelix.ui.components.ScreenBackdrop
import com.garbelix.ui.theme.JuLiangEngineTheme

/**
 * The caller's modifier applies only to the outer backdrop; the list inside starts from a fresh
 * Modifier, so its size comes from the Scaffold padding alone.
 */
@Composable
fun HistoryScreen(
    items: List<ContentItem>,
    onBackClick: () -> Unit,
    onContentClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    ScreenBackdrop(backgroundDrawableRes = R.drawable.img5, backdropAlpha = 0.38f, modifier = modifier) {
        // A transparent container lets the backdrop image show through; the Scaffold's default
        // container color would paint over it.
        Scaffold(
            topBar = {
                AppTopBarWithBack(
                    title = "浏览历史",
                    subtitle = "最近 ${items.size} 条",
                    onBackClick = onBackClick
                )
            },
            containerColor = Color.Transparent
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // An empty list shows one placeholder text row instead of cards, while the
                // subtitle reads the count as zero.
                if (items.isEmpty()) {
                    item {
                        Text(
                            text = "当前还没有浏览历史。",
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                } else {
                    // Keying rows by id keeps each row's Compose state with its item when the list
                    // changes; ids must be unique, since LazyColumn throws on duplicate keys.
                    items(items, key = { it.id }) { item ->
                        ContentCard(
                            item = item,
                            onContentClick = onContentClick,
                            modifier = Modifier
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun HistoryScreenPreview() {
    JuLiangEngineTheme {
    }
}
