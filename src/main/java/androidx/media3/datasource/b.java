/*
 * Supplier whose get delegates each call to the static DataSourceBitmapLoader.b() and returns its
 * result.
 */
package androidx.media3.datasource;

import com.google.common.base.Supplier;

public final class b implements Supplier {
    @Override
    public final Object get() {
        return DataSourceBitmapLoader.b();
    }
}
