package io.legado.app.ui.book.read;

import android.view.View;

import io.legado.app.model.ReadBook;

public final class ReadAloudClickListener implements View.OnClickListener {
    public final int type;

    public ReadAloudClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View it) {
        // Even types 0, 2 and 4 step back a chapter; 1, 3 and any other value step forward. An
        // unknown type therefore acts as a "next" button.
        switch (this.type) {
            // ReadMenu buttons
            case 0:
                ReadBook readBook = ReadBook.INSTANCE;
                readBook.moveToPrevChapter(true);
                return;
            case 1:
                ReadBook readBook2 = ReadBook.INSTANCE;
                readBook2.moveToNextChapter(true, true);
                return;
            // ReadAloudDialog buttons
            case 2:
                ReadBook readBook3 = ReadBook.INSTANCE;
                readBook3.moveToPrevChapter(true);
                return;
            case 3:
                ReadBook readBook4 = ReadBook.INSTANCE;
                readBook4.moveToNextChapter(true, true);
                return;
            // MyReadAloudDialog buttons
            case 4:
                ReadBook readBook5 = ReadBook.INSTANCE;
                readBook5.moveToPrevChapter(true);
                return;
            default:
                ReadBook readBook6 = ReadBook.INSTANCE;
                readBook6.moveToNextChapter(true, true);
                return;
        }
    }
}
