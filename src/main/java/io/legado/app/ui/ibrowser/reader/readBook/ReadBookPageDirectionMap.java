/*
 * Builds a lookup sized to PageDirection's constants, where NEXT gives 1, PREV gives 2 and any
 * other direction gives 0, so a switch on direction can branch on these numbers.
 */
package io.legado.app.ui.ibrowser.reader.readBook;

import io.legado.app.ui.book.read.page.entities.PageDirection;

// Maps page direction ordinals to switch case indices.
public abstract class ReadBookPageDirectionMap {
   public static final int[] $SwitchMap$io$legado$app$ui$book$read$page$entities$PageDirection;

   static {
      int[] ordinals = new int[PageDirection.values().length];
      try {
         ordinals[PageDirection.NEXT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[PageDirection.PREV.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$io$legado$app$ui$book$read$page$entities$PageDirection = ordinals;
   }
}
