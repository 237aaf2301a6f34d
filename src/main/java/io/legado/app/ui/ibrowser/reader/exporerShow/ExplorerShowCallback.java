/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package io.legado.app.ui.ibrowser.reader.exporerShow;

public interface ExplorerShowCallback {}
