/*
 * Empty marker interface in the TxtTocRule package, declaring no methods.
 */
package io.legado.app.ui.book.toc.rule;

public interface TxtTocRuleTag { }
