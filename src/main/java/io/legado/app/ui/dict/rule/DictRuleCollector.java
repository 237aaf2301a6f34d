/*
 * Flow collector that replaces the DictRuleActivity adapter's items with each emitted list,
 * keeping the adapter's checkedSet, and returns Unit without suspending.
 */
package io.legado.app.ui.dict.rule;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class DictRuleCollector implements FlowCollector {
    public final DictRuleActivity activity;

    public DictRuleCollector(DictRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A non-List emission throws ClassCastException here; the raw List leaves elements
        // unchecked.
        List list = (List) obj;
        activity.getAdapter().setItems(list, activity.getAdapter().checkedSet, false);
        return Unit.INSTANCE;
    }
}
