/*
 * Empty marker interface in the style2 bookshelf package, declaring nothing.
 */
package io.legado.app.ui.ibrowser.bookshelf.style2;

public interface BookshelfStyle2Marker {}
