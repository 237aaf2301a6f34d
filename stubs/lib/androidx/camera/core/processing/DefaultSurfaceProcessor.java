/* Stand-in for camera-core's DefaultSurfaceProcessor (androidx.camera:camera-core, not served here). The app has no camera and
   no GL: its steps (the callbacks that processing/b, e and j run) finish at once: the renderer's start completes, an output is closed, a surface request is declined. */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class DefaultSurfaceProcessor {
    /** Starts the renderer with the shaders of the provider. */
    public static Object g(DefaultSurfaceProcessor processor, ShaderProvider shaders, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "DefaultSurfaceProcessor start";
    }

    /** An output to draw into. */
    public static void f(DefaultSurfaceProcessor processor, SurfaceOutput output) {
        output.close();
    }

    /** An input surface asked for. */
    public static void b(DefaultSurfaceProcessor processor, SurfaceRequest request) {
        request.willNotProvideSurface();
    }
}
