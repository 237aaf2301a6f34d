/*
 * Empty marker interface in the style1 books package, declaring nothing.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books;

public interface BookshelfStyle1Marker {}
