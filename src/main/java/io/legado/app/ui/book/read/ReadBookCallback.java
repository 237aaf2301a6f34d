/*
 * Callbacks for showing a search hit and a title, refreshing the page, and hiding the menu or
 * loading state.
 */
package io.legado.app.ui.book.read;

import io.legado.app.ui.book.searchContent.SearchResult;

public interface ReadBookCallback {

    void showSearchResult(SearchResult searchResult, int indexWithinChapter);

    void showTitle(String title);

    void hideMenu();

    void refreshPage();

    void hideLoading();
}
