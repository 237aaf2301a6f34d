/* Stand-in for camera-core's SettableSurface (androidx.camera:camera-core, not served here). The app has no camera and
   no GL: the surface of a given size is never set, so its future fails. */
package androidx.camera.core.processing;

import android.util.Size;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class SettableSurface {
    /** The future of the surface of [size]. */
    public static Object d(SettableSurface surface, Size size, CallbackToFutureAdapter.Completer completer) {
        completer.setException(new IllegalStateException("no camera surface " + size));
        return "SettableSurface " + size;
    }
}
