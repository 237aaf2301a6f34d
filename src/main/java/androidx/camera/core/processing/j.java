/*
 * Defers one of five static calls as a Runnable. The constructor stores a selector, a target and
 * one argument, and run casts the two objects to the types the selected branch expects and passes
 * them on.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

public final class j implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public j(int classId, Object target, Object argument) {
        this.a = classId;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        int classId = this.a;
        Object argument = this.c;
        Object target = this.b;
        // Any selector outside 0 to 3 reaches the default branch, which expects a
        // SurfaceProcessorWithExecutor and a SurfaceOutput. A mismatched pair fails with
        // ClassCastException when run executes, not at construction.
        switch (classId) {
            case 0:
                SurfaceOutputImpl.b((SurfaceOutputImpl) target, (AtomicReference) argument);
                break;
            case 1:
                DefaultSurfaceProcessor.f((DefaultSurfaceProcessor) target, (SurfaceOutput) argument);
                break;
            case 2:
                DefaultSurfaceProcessor.b((DefaultSurfaceProcessor) target, (SurfaceRequest) argument);
                break;
            case 3:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) target, (SurfaceRequest) argument);
                break;
            default:
                SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) target, (SurfaceOutput) argument);
                break;
        }
    }
}
