/*
 * Draws the search tab: a keyword field with a button, then either the result cards or a
 * no-results line, all in one lazy list. The keyword and results are supplied by the caller. The
 * field reports each edit through onSearchKeywordChange, and a search runs only through onSearch.
 * A card click passes the work's id to onContentClick.
 */
package com.garbelix.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.garbelix.model.ContentItem
import com.garbelix.ui.components.ContentCard

/**
 * Typing only changes the keyword; the keyboard's search action or the button runs onSearch.
 */
@Composable
fun SearchScreen(
    searchKeyword: String,
    searchResults: List<ContentItem>,
    onSearchKeywordChange: (String) -> Unit,
    onSearch: () -> Unit,
    onContentClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The top bar comes from SearchScreenLambdas; the transparent container lets the background
    // behind the scaffold show through.
    Scaffold(
        modifier = modifier,
        topBar = SearchScreenLambdas.topBar,
        containerColor = Color.Transparent
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            item {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Controlled field: it shows searchKeyword, so typed text appears only if the
                    // caller feeds the new value back. weight(1f) lets the field take the room the
                    // button leaves free.
                    OutlinedTextField(
                        value = searchKeyword,
                        onValueChange = onSearchKeywordChange,
                        modifier = Modifier.weight(1f),
                        placeholder = { Text(text = "剧名、作者、分类或唱词") },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = { onSearch() })
                    )
                    // Same callback as the keyboard's search action, so both paths behave the same
                    // way.
                    Button(onClick = onSearch) {
                        Text(text = "搜索")
                    }
                }
            }
            // Only emptiness is checked, so "暂无搜索结果" also shows before any search has run.
            if (searchResults.isEmpty()) {
                item {
                    Text(
                        text = "暂无搜索结果",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            } else {
                // Ids are used as keys, so results must have unique ids; LazyColumn throws on
                // duplicate keys.
                items(searchResults, key = { it.id }) { item ->
                    ContentCard(item = item, onContentClick = onContentClick)
                }
            }
        }
    }
}
