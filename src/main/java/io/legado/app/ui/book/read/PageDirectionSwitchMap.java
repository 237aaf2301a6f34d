/*
 * Builds, once at class load, a table from each PageDirection ordinal to a switch label: NEXT
 * gives 1, PREV gives 2, and any other constant keeps 0.
 */
package io.legado.app.ui.book.read;

import io.legado.app.ui.book.read.page.entities.PageDirection;

// Maps page direction ordinals to switch case labels.
public abstract class PageDirectionSwitchMap {
    public static final int[] $SwitchMap$io$legado$app$ui$book$read$page$entities$PageDirection;

    static {
        int[] is = new int[PageDirection.values().length];
        // A NoSuchFieldError here is swallowed so the table still builds, and that slot keeps the
        // default 0.
        try {
            is[PageDirection.NEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageDirection.PREV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$legado$app$ui$book$read$page$entities$PageDirection = is;
    }
}
