/* Stand-in for camera-core's ShaderProvider (androidx.camera:camera-core, not served here). The app has no camera and
   no GL: the source of a fragment shader. */
package androidx.camera.core.processing;

public interface ShaderProvider {
}
