/*
 * Actions a reading menu hands to its host, covering opening other views, read-aloud control,
 * display toggles, and reporting and saving progress.
 */
package io.legado.app.ui.book.read;

public interface ReadMenuCallback {

    void exitReader();

    void openSearch();

    void openReplace();

    void openCatalog();

    void openBookmark();

    void playAloud();

    void stopAloud();

    void toggleNightMode();

    void showChapterName(String chapterName);

    void showReadStyle();

    void openSettings();

    void showSource();

    void hideReadMenu();

    void onProgressChanged(int progress);

    void saveProgress();


}
