/* Stand-in for camera-core's SurfaceProcessorWithExecutor (androidx.camera:camera-core, not served here). The app has no camera and
   no GL: outputs are closed and requests declined, as by the default processor. */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

public class SurfaceProcessorWithExecutor {
    public static void a(SurfaceProcessorWithExecutor processor, SurfaceOutput output) {
        output.close();
    }

    public static void b(SurfaceProcessorWithExecutor processor, SurfaceRequest request) {
        request.willNotProvideSurface();
    }
}
