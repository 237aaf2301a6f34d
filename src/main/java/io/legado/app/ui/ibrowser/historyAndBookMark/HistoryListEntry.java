/*
 * Declares an empty abstract class, usable only through subclasses.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark;

public abstract class HistoryListEntry {}
