/* Stand-in for camera-core's SurfaceOutputImpl (androidx.camera:camera-core, not served here). The app has no camera and
   no GL: closing an output clears what it keeps. */
package androidx.camera.core.processing;

import java.util.concurrent.atomic.AtomicReference;

public class SurfaceOutputImpl {
    /** Closes the output: what [held] keeps goes. */
    public static void b(SurfaceOutputImpl output, AtomicReference held) {
        held.set(null);
    }
}
