/*
 * Flow collector that puts each emitted list of TxtTocRule items into the activity's adapter, then
 * tells the activity the rules changed.
 */
package io.legado.app.ui.book.toc.rule;

import java.util.List;

import io.legado.app.data.entities.TxtTocRule;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class TxtTocRuleCollector implements FlowCollector {
    public final TxtTocRuleActivity activity;

    public TxtTocRuleCollector(TxtTocRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The emitted value must be a List, or this cast throws ClassCastException; its elements
        // are not checked here.
        List<TxtTocRule> list = (List<TxtTocRule>) obj;
        // The adapter's existing checkedSet is handed back with the new items, and emit returns
        // Unit directly without suspending.
        activity.getAdapter().setItems(list, activity.getAdapter().checkedSet, false);
        activity.onRulesChanged();
        return Unit.INSTANCE;
    }
}
