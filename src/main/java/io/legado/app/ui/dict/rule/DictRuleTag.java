/*
 * Empty marker interface in the dict rule package, declaring nothing.
 */
package io.legado.app.ui.dict.rule;

public interface DictRuleTag {}
