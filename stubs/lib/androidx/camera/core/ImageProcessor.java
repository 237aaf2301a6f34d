/* Stand-in for camera-core's ImageProcessor (androidx.camera:camera-core, not served here). The app has no camera and
   no GL: a processor of one image request. */
package androidx.camera.core;

public interface ImageProcessor {
    interface Request {
    }
}
