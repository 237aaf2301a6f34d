/*
 * Declares an empty interface, so implementing it needs no methods.
 */
package io.legado.app.ui.ibrowser.reader.explorer;

public interface ExplorerCallback {}
