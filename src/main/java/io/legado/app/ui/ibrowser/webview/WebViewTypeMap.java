/*
 * Maps each PageType ordinal to 1, 2 or 3 for TypeBook, TypePage and TypeSite. Other ordinals stay
 * 0, and a constant that fails to link is skipped.
 */
package io.legado.app.ui.ibrowser.webview;

// Maps page type ordinals to switch case indices.
public abstract class WebViewTypeMap {
   public static final int[] $SwitchMap$io$legado$app$ui$ibrowser$webview$PageType;

   static {
      int[] ordinals = new int[PageType.values().length];
      try {
         ordinals[PageType.TypeBook.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[PageType.TypePage.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[PageType.TypeSite.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$io$legado$app$ui$ibrowser$webview$PageType = ordinals;
   }
}
