/* Stand-in for camera-core's SurfaceRequest (androidx.camera:camera-core, not served here). The app has no camera and
   no GL: a request for a surface, which this stand-in never provides. */
package androidx.camera.core;

public class SurfaceRequest {
    /** There is no surface to give. */
    public void willNotProvideSurface() {
    }
}
