package io.legado.app.model;

import io.legado.app.ui.book.read.page.entities.TextChapter;
import io.legado.app.ui.book.read.page.entities.TextPage;

public final class PageRecycleTask implements Runnable {
    public final int fromIndex;
    public final int toIndex;

    public PageRecycleTask(int fromIndex, int toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    // Frees the recorders of the page that fell out of range after a page turn.
    @Override
    public final void run() {
        TextChapter chapter = ReadBook.curTextChapter;
        if (chapter != null) {
            // Forward turn: from 5 to 6 recycles page 4. Missing pages come back null and are
            // skipped.
            if (fromIndex < toIndex) {
                TextPage pageBefore = chapter.getPage(toIndex - 2);
                if (pageBefore != null) {
                    pageBefore.recycleRecorders();
                }
            }
            // Backward turn: from 5 to 4 recycles page 7. Equal indices or no current chapter do
            // nothing.
            if (fromIndex > toIndex) {
                TextPage pageAfter = chapter.getPage(toIndex + 3);
                if (pageAfter != null) {
                    pageAfter.recycleRecorders();
                }
            }
        }
    }
}
