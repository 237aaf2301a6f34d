/*
 * Lays out a centered search screen with a logo above a Material 3 SearchBar, whose query, active
 * flag and suggestion list come from the passed states. Typing goes to the model's updateKeyWords
 * and submitting goes to navigateToSearch. Opening the bar clears earlier results, and closing it
 * restores the stored keywords. Tapping a suggestion highlights it and searches for it.
 */
package io.legado.app.ui.ibrowser.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.legado.app.R
import io.legado.app.ui.ibrowser.global.BrowserState

/**
 * Receives State holders rather than plain values, so each .value read below subscribes this
 * composable to that state's changes.
 */
@Composable
fun SearchPageContent(
  model: SearchPageModel,
  searchText: State<String>,
  isSearching: State<Boolean>,
  suggestions: State<List<String>>,
  selectedSuggestion: MutableState<String>
) {

  Column(
    modifier = Modifier
      .fillMaxSize()
      .padding(16.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    SearchLogo(painterResource(id = R.drawable.image_ibrowser))
    // Rounded clipping applies only while the bar is active, which gives the expanded suggestion
    // panel 16 dp corners.
    val searchBarModifier =
      if (isSearching.value) Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(16.dp)) else Modifier.fillMaxWidth()
    // The trailing icon submits the current query, doing the same as onSearch from the keyboard.
    SearchBar(
      modifier = searchBarModifier,
      query = searchText.value,
      onQueryChange = model::updateKeyWords,
      onSearch = model::navigateToSearch,
      active = isSearching.value,
      onActiveChange = {
        model.searchingState.value = it
        if (model.searchingState.value) {
          // Opening the bar empties the results of the previous search.
          model.resultsState.value = emptyList()
        } else {
          // Closing it feeds the stored keywords back through updateKeyWords, so the query
          // shown matches the last search.
          model.updateKeyWords(model.keyWordsState.value)
        }
      },
      placeholder = {
        Text(
          text = BrowserState.getSearchEngine(),
          color = Color.Gray,
          style = MaterialTheme.typography.bodyLarge
        )
      },
      trailingIcon = {
        IconButton(
          onClick = { model.navigateToSearch(searchText.value) },
          content = SearchComposables.searchIcon
        )
      },
      content = {
        LazyColumn {
          items(suggestions.value) { suggestion ->
            Text(
              text = suggestion,
              modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp, 4.dp)
                .clickable {
                  // The tapped text is stored as selected even when it is empty; the check below
                  // only keeps an empty row from starting a search.
                  selectedSuggestion.value = suggestion
                  if (suggestion.isNotEmpty()) {
                    model.navigateToSearch(suggestion)
                  }
                },
              color = if (selectedSuggestion.value == suggestion) {
                // Matching is by text, so duplicate suggestions are all highlighted together.
                MaterialTheme.colorScheme.primary
              } else {
                MaterialTheme.colorScheme.onSurface
              }
            )
          }
        }
      },
    )
  }
}
