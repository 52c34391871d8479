/*
 * Lays out the profile tab as one lazy list: a visitor id card, a header with a link to the full
 * history, either the recently viewed cards or an empty-state line, and a privacy policy card at
 * the end. The screen holds no state. Every action goes back through the onDetail, onHistory and
 * onPrivacy callbacks, and the top bar and small labels come from ProfileScreenLambdas.
 */
package com.garbelix.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garbelix.model.ContentItem
import com.garbelix.ui.components.ContentCard

/**
 * The visitor id, the recently viewed works with a way to the full history, and the privacy policy.
 */
@Composable
fun ProfileScreen(
    visitorId: String,
    recentItems: List<ContentItem>,
    onDetail: (String) -> Unit,
    onHistory: () -> Unit,
    onPrivacy: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The transparent container lets whatever is drawn behind the scaffold show through.
    Scaffold(
        modifier = modifier,
        topBar = ProfileScreenLambdas.topBar,
        containerColor = Color.Transparent
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Shows the visitorId string as given, under the fixed label "访客编号".
            item {
                ElevatedCard(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(
                            text = "访客编号",
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Text(text = visitorId, style = MaterialTheme.typography.titleLarge)
                    }
                }
            }
            // SpaceBetween pushes the "全部" button to the end of the row, and the button calls
            // onHistory.
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "最近浏览", style = MaterialTheme.typography.titleMedium)
                    TextButton(
                        onClick = onHistory,
                        content = ProfileScreenLambdas.viewAllLabel
                    )
                }
            }
            // Exactly one of the two branches adds items, so the header is always followed either
            // by the empty-state line or by the cards.
            if (recentItems.isEmpty()) {
                item(content = ProfileScreenLambdas.emptyRecentText)
            } else {
                // Ids are used as keys, so they must be unique within recentItems; LazyColumn
                // throws on duplicate keys. A card's click passes its id to onDetail.
                items(recentItems, key = { it.id }) { item ->
                    ContentCard(item = item, onContentClick = onDetail)
                }
            }
            // Always the last item, shown whether or not there are recent works.
            item {
                ElevatedCard(onClick = onPrivacy, modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = "隐私政策",
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}
