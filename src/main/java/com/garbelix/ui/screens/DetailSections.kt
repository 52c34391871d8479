/*
 * Supplies the composable pieces of a work's detail page, each taking one ContentItem: an image
 * header with a back button, the label and value lines, the summary and text, and an analysis
 * card. BackIcon is also shared with the back-button top bar. A preview builds DetailScreen from
 * the first sample item.
 */
package com.garbelix.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garbelix.model.ContentItem
import com.garbelix.ui.components.ContentImage
import com.garbelix.ui.preview.previewContentItems

/**
 * AutoMirrored flips the arrow in right-to-left layouts; the description "返回" is what screen
 * readers announce.
 */
@Composable
fun BackIcon() {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
}

/** The work's image with a back button over it, and its title. */
@Composable
internal fun DetailHeroSection(item: ContentItem, onBackClick: () -> Unit) {
    Column {
        // In the Box, the button is composed after the image, so it sits over the image's
        // top-start corner. With no image found, the Box shrinks to the button's size.
        Box {
            ContentImage(
                imageLocal = item.imageLocal,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
            )
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.padding(8.dp),
                colors = IconButtonDefaults.filledTonalIconButtonColors()
            ) {
                BackIcon()
            }
        }
        Text(
            text = item.title,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
            style = MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}

@Composable
internal fun DetailMetaSection(item: ContentItem) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // Fixed order of category, author and source. Each line joins its label and value with a
        // full-width colon, so the label still shows when the value is empty.
        listOf("分类" to item.category, "作者" to item.author, "出处" to item.source).forEach { (label, value) ->
            Text(
                text = "$label：$value",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/** The summary, then the content; Text keeps the content's line breaks. */
@Composable
internal fun DetailStorySection(item: ContentItem) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = item.summary, style = MaterialTheme.typography.bodyLarge)
        Text(text = item.content, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Shows item.analysis in a card under the fixed heading "赏析".
 */
@Composable
internal fun DetailRecommendSection(item: ContentItem) {
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(text = "赏析", style = MaterialTheme.typography.titleMedium)
            Text(text = item.analysis, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

@Composable
internal fun DetailScreenPreviewContent() {
    // first() throws if the sample list is empty.
    DetailScreen(item = previewContentItems.first(), onBackClick = {})
}
