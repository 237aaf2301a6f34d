package io.legado.app.model;

import kotlin.jvm.functions.Function0;

import io.legado.app.data.entities.Book;

/**
 * Reader-side hooks for content loading, page refresh, the loading indicator and book changes.
 */
public interface ReadBookCallback extends io.legado.app.ui.book.read.page.provider.ProviderCallback {
    void clearContent();

    void loadChapter(int index, boolean refresh, Function0<kotlin.Unit> onLoaded);

    void onBookChanged(Book book);

    void onPageChanged();

    void refreshPages();

    void showLoading(boolean visible);

    void upContent();
}
