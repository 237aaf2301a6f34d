/*
 * Holds a selector and two objects so that one resolver type can serve three callers. When the
 * adapter passes in its completer, attachCompleter hands the stored objects and that completer to
 * the static helper the selector picks, and returns that helper's result.
 */
package androidx.camera.core.processing;

import android.util.Size;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class b implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final Object b;
    public final Object c;

    public b(int classId, Object target, Object argument) {
        this.a = classId;
        this.b = target;
        this.c = argument;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Any value other than 0 or 1 takes the default branch, so the stored objects must then be
        // a SettableSurface and a Size, or the casts throw.
        switch (this.a) {
            case 0:
                return DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) this.b, (ShaderProvider) this.c, completer);
            case 1:
                return InternalImageProcessor.b((ImageProcessor.Request) this.c, (InternalImageProcessor) this.b, completer);
            default:
                return SettableSurface.d((SettableSurface) this.b, (Size) this.c, completer);
        }
    }
}
