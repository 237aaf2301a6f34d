/*
 * Declares an empty interface that has no methods to implement.
 */
package io.legado.app.ui.ibrowser.pareseBookInfo;

public interface BookInfoParser {}
