/*
 * Gives the chapter title, checks whether a page index can be shown, and loads content.
 */
package io.legado.app.ui.book.read;

public interface ReadPageHandler {

    String getChapterTitle();

    boolean canShowPage(int index);

    void loadContent();

}
