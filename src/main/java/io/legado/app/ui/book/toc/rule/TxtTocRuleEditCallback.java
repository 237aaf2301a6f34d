/*
 * Callback that receives a TxtTocRule when one is selected.
 */
package io.legado.app.ui.book.toc.rule;

import io.legado.app.data.entities.TxtTocRule;

public interface TxtTocRuleEditCallback {

    void onRuleSelected(TxtTocRule txtTocRule);

}
