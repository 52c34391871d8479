/*
 * Renders the home screen as a scrolling list of featured content cards over a faded background
 * image, with a transparent top app bar. HomeScreen takes the items and a click callback and
 * passes that callback unchanged to every ContentCard. If the list is empty, one message card
 * takes the place of the cards. The preview wraps the screen in the app theme with one sample
 * item.
 */
package com.garbelix.ui.screens

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garbelix.R
import com.garbelix.model.ContentItem
import com.garbelix.ui.components.ContentCard
import com.garbelix.ui.components.ScreenBackdrop
import com.garbelix.ui.preview.previewContentItems
import com.garbelix.ui.theme.JuLiangEngineTheme

/**
 * The opt-in is needed for the experimental TopAppBar and the expressive titleLargeEmphasized
 * style used below.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun HomeScreen(
    featuredItems: List<ContentItem>,
    onContentClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on this outermost layer, so sizing and padding from outside apply
    // to the backdrop as well as the content.
    ScreenBackdrop(
        backgroundDrawableRes = R.drawable.img2,
        backdropAlpha = 0.38f,
        modifier = modifier
    ) {
        // The Scaffold and top bar are both transparent so the backdrop shows through; an opaque
        // container would paint over it.
        Scaffold(
            containerColor = Color.Transparent,
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = stringResource(R.string.home_title),
                            modifier = Modifier.semantics { heading() },
                            style = MaterialTheme.typography.titleLargeEmphasized
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                )
            }
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The section heading is a list item, so it scrolls with the cards; heading
                // semantics lets screen readers jump to it.
                item {
                    Text(
                        text = stringResource(R.string.home_featured_title),
                        style = MaterialTheme.typography.titleLargeEmphasized,
                        modifier = Modifier.semantics { heading() }
                    )
                }

                // An empty list gives exactly two list entries: the heading and this message card.
                if (featuredItems.isEmpty()) {
                    item {
                        ElevatedCard(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                text = stringResource(R.string.home_empty),
                                modifier = Modifier.padding(16.dp),
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                } else {
                    // Keying by id keeps each card's state tied to its item when the list changes;
                    // Compose rejects duplicate keys, so ids must be unique.
                    items(featuredItems, key = { it.id }) { item ->
                        ContentCard(item = item, onContentClick = onContentClick, modifier = Modifier)
                    }
                }
            }
        }
    }
}

/**
 * Shows the light (non-night) theme.
 */
@Preview(
    name = "Día · Prominent",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Composable
private fun HomeScreenPreview() {
    JuLiangEngineTheme {
        // take(1) yields at most one item; an empty sample list would preview the empty-state card
        // instead.
        HomeScreen(
            featuredItems = previewContentItems.take(1),
            onContentClick = {}
        )
    }
}
