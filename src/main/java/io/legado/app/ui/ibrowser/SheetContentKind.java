/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package io.legado.app.ui.ibrowser;

public abstract class SheetContentKind {}
