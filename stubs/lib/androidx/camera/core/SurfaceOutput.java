/* Stand-in for camera-core's SurfaceOutput (androidx.camera:camera-core, not served here). The app has no camera and
   no GL: a surface that frames are drawn into; closed when done. */
package androidx.camera.core;

public interface SurfaceOutput {
    void close();
}
