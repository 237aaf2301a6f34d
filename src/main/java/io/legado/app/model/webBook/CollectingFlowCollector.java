/*
 * A FlowCollector that appends every emitted value into one shared ArrayList, chosen by kind. Kind
 * 0 expects a List and adds all its elements. Any other kind expects a String and adds it alone.
 * Neither branch suspends; both return Unit.
 */
package io.legado.app.model.webBook;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectingFlowCollector implements FlowCollector {
    public final int kind;
    public final ArrayList target;

    public CollectingFlowCollector(ArrayList target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                target.addAll(list);
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                // Throws CancellationException if the caller's job is cancelled, so no string is
                // added after cancellation. The list branch makes no such check.
                JobKt.ensureActive(continuation.getContext());
                target.add(str);
                return Unit.INSTANCE;
        }
    }
}
