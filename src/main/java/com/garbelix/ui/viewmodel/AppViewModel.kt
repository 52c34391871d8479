/*
 * Loads local content once when the ViewModel is created, then exposes it to Compose as one
 * observable AppUiState that is only ever replaced, never changed in place. Search takes two
 * steps: updateSearchKeyword only stores the text, and performSearch matches it against allItems.
 * Viewing history is stored as ids by RecentHistoryManager and turned back into items each time it
 * changes. Calls made before loading finishes work on an empty allItems list.
 */
package com.garbelix.ui.viewmodel

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.garbelix.model.ContentItem
import com.garbelix.repository.LocalContentRepository
import com.garbelix.utils.RecentHistoryManager
import com.garbelix.utils.VisitorIdManager
import kotlinx.coroutines.launch

class AppViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = LocalContentRepository(application)
    private val visitorIdManager = VisitorIdManager(application)
    private val recentHistoryManager = RecentHistoryManager(application)

    /**
     * Each change assigns a new copy, which is what lets Compose observers notice it.
     */
    var uiState by mutableStateOf(AppUiState())
        private set

    // 搜索关键字单独成字段,不放进 uiState。
    var searchKeyword by mutableStateOf("")
        private set

    init {
        loadInitialData()
    }

    fun updateSearchKeyword(keyword: String) {
        searchKeyword = keyword
    }

    /** 提交本地搜索:按当前关键字对全部条目做一次匹配,输入过程中不做匹配。 */
    fun performSearch() {
        val items = uiState.allItems
        val results = repository.searchContent(items, searchKeyword)
        // The results stay as they were until performSearch runs again, even if the keyword has
        // changed since.
        uiState = uiState.copy(searchResults = results)
    }

    /** 按 id 取一条内容,找不到时返回 null。 */
    fun getContentById(contentId: String): ContentItem? {
        return repository.findById(uiState.allItems, contentId)
    }

    fun recordRecent(contentId: String) {
        // The history is written first, so the list resolved on the next line already includes
        // this id.
        recentHistoryManager.recordViewedContent(contentId)
        uiState = uiState.copy(recentItems = resolveRecentItems(uiState.allItems))
    }

    /** 把"最近浏览"id 列表解析成真实条目:保持 id 列表的顺序,解析不到的 id 直接忽略。 */
    private fun resolveRecentItems(items: List<ContentItem>): List<ContentItem> {
        // Example: ids [a, x, b], where x is not in items, resolve to the items for [a, b].
        return recentHistoryManager.getRecentIds().mapNotNull { repository.findById(items, it) }
    }

    private fun loadInitialData() {
        viewModelScope.launch {
            // Both calls finish before the single state assignment, so the UI goes from loading to
            // fully filled in one step.
            val items = repository.loadContentItems()
            val visitorId = visitorIdManager.getOrCreateVisitorId()

            // The whole state is replaced here, so any searchResults computed before loading
            // finished are dropped.
            uiState = AppUiState(
                isLoading = false,
                allItems = items,
                featuredItems = repository.getFeaturedItems(items),
                searchResults = emptyList(),
                recentItems = resolveRecentItems(items),
                visitorId = visitorId
            )
        }
    }
}
