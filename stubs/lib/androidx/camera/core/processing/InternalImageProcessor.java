/* Stand-in for camera-core's InternalImageProcessor (androidx.camera:camera-core, not served here). The app has no camera and
   no GL: a request is answered with no image. */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class InternalImageProcessor {
    /** Processes the request; the future gets its result. */
    public static Object b(ImageProcessor.Request request, InternalImageProcessor processor, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "InternalImageProcessor request";
    }
}
