/*
 * Click handler that moves one chapter back or forward through the shared ReadBook instance, with
 * the direction chosen by the type fixed at construction.
 */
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
        // Types 0, 2 and 4 go to the previous chapter; 1, 3 and any other value, negatives
        // included, fall through to the next chapter, so an unknown type always moves forward.
        switch (this.type) {
            // ReadMenu buttons
            case 0:
                ReadBook.INSTANCE.moveToPrevChapter(true);
                return;
            case 1:
                ReadBook.INSTANCE.moveToNextChapter(true, true);
                return;
            // ReadAloudDialog buttons
            case 2:
                ReadBook.INSTANCE.moveToPrevChapter(true);
                return;
            case 3:
                ReadBook.INSTANCE.moveToNextChapter(true, true);
                return;
            // MyReadAloudDialog buttons
            case 4:
                ReadBook.INSTANCE.moveToPrevChapter(true);
                return;
            default:
                ReadBook.INSTANCE.moveToNextChapter(true, true);
                return;
        }
    }
}
