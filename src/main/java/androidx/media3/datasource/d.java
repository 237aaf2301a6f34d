/*
 * Predicate that routes each input to one of three static tests by the tag a: 0 tests map entries,
 * 1 tests header strings, and any other tag tests strings via e.a.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

public final class d implements Predicate {
    public final int a;

    public d(int i) {
        this.a = i;
    }

    @Override
    public final boolean apply(Object input) {
        int i = a;
        switch (i) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.a((Map.Entry) input);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.b((String) input);
            default:
                return e.a((String) input);
        }
    }
}
