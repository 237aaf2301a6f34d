/*
 * Callback that receives the new name string when a name changes.
 */
package io.legado.app.ui.book.toc.rule;

public interface TxtTocRuleNameCallback {

    void onNameChanged(String name);

}
