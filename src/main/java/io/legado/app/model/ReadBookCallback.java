/*
 * Callbacks a reading view supplies: clearing, reloading and refreshing content. They also cover
 * loading a chapter by index with a completion function, and hearing of book, page and loading
 * changes.
 */
package io.legado.app.model;

import kotlin.jvm.functions.Function0;

import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.read.page.provider.ProviderCallback;
import kotlin.Unit;

public interface ReadBookCallback extends ProviderCallback {
    void clearContent();

    void loadChapter(int index, boolean refresh, Function0<Unit> onLoaded);

    void onBookChanged(Book book);

    void onPageChanged();

    void refreshPages();

    void showLoading(boolean visible);

    void upContent();
}
