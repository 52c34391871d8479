/*
 * Shows the detail page for a nullable content item. A null item gets a plain column with a back
 * button and a not-found message. Otherwise a lazy list stacks four sections, each given the same
 * item.
 */
package com.garbelix.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garbelix.model.ContentItem
import com.garbelix.ui.theme.JuLiangEngineTheme

@Composable
fun DetailScreen(
  item: ContentItem?,
  onBackClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Ending this branch with return keeps the null case away from the list below, where item is
  // smart-cast to a non-null ContentItem.
  if (item == null) {
    Column(
      modifier = modifier
        .fillMaxSize()
        .padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      IconButton(onClick = onBackClick) {
        BackIcon()
      }
      Text(
        text = "内容不存在",
        style = MaterialTheme.typography.titleLarge,
        color = MaterialTheme.colorScheme.onBackground,
      )
      Text(
        text = "请返回上一页重新选择内容。",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
      )
    }
    return
  }

  LazyColumn(
    modifier = modifier.fillMaxSize(),
    contentPadding = PaddingValues(bottom = 20.dp),
  ) {
    // Each section is its own lazy item, so this order is the on-screen order, top to bottom. The
    // 20dp bottom padding falls after the last section.
    item { DetailHeroSection(item = item, onBackClick = onBackClick) }
    item { DetailMetaSection(item = item) }
    item { DetailStorySection(item = item) }
    item { DetailRecommendSection(item = item) }
  }
}


/**
 * The preview takes no parameters and renders DetailScreenPreviewContent inside the app theme
 * rather than calling DetailScreen directly.
 */
@Preview
@Composable
private fun DetailScreenPreview(
) {
  JuLiangEngineTheme {
    DetailScreenPreviewContent()
  }
}
