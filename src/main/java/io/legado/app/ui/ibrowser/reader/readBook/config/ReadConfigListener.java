/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package io.legado.app.ui.ibrowser.reader.readBook.config;

public interface ReadConfigListener {}
