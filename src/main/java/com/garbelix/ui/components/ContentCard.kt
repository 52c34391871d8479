/*
 * Draws one work as a clickable card and resolves its image by resource name at runtime.
 * ContentCard puts a small cropped image to the left of a column with the title, the "category ·
 * author" line and a clipped summary, and passes only the item's id to the click handler.
 * ContentImage does the name lookup and is also used by the detail header. When no drawable
 * matches a name, nothing is drawn.
 */
package com.garbelix.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garbelix.model.ContentItem
import com.garbelix.ui.theme.AppShapes
import com.garbelix.ui.theme.PrimaryLight

/**
 * One work in a list: its image, title, category and author, and summary. A click hands on the id.
 */
@Composable
fun ContentCard(
    item: ContentItem,
    onContentClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth is chained after the caller's modifier, so every card spans its list's width
    // whatever the caller passes.
    ElevatedCard(
        onClick = { onContentClick(item.id) },
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(AppShapes.cornerSm)
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // When the image is not found, ContentImage emits nothing, so this 72dp square
            // disappears and the text column starts at the card's padding.
            ContentImage(
                imageLocal = item.imageLocal,
                modifier = Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(AppShapes.cornerXs))
            )
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold
                )
                // A category A and author B display as "A · B"; with an empty author the line ends
                // in the separator.
                Text(
                    text = "${item.category} · ${item.author}",
                    style = MaterialTheme.typography.labelMedium,
                    color = PrimaryLight
                )
                // Only the summary is capped, at two lines with an ellipsis; the title and meta
                // lines wrap freely.
                Text(
                    text = item.summary,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Draws the drawable that imageLocal names; an item without a known image draws nothing.
 */
@Composable
fun ContentImage(imageLocal: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Keyed on the name, so the reflective lookup runs again only when imageLocal changes, not on
    // every recomposition.
    val drawableRes = remember(imageLocal) {
        // The name must equal a drawable's resource name without its extension; getIdentifier
        // returns 0 when no drawable has that name.
        context.resources.getIdentifier(imageLocal, "drawable", context.packageName)
    }
    // Zero is getIdentifier's not-found value; painterResource is never called with it.
    if (drawableRes != 0) {
        Image(
            painter = painterResource(id = drawableRes),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }
}
