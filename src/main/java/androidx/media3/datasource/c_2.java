/*
 * Callable that bundles one of several deferred jobs with two untyped arguments, chosen by an
 * integer tag, so the job can be handed to an executor and run later. Tags 0 and 1 delegate to
 * bitmap loader helpers, tag 2 pushes a list to a bound cache listener, and any other tag writes a
 * state snapshot to a file.
 */
package androidx.media3.datasource;

import android.net.Uri;

import binding.ListenerBinding;
import cache.CacheListener;
import storage.FileSaveTask;
import storage.FileStore;
import storage.StateSnapshot;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

public final class c_2 implements Callable {
    /**
     * Picks the branch in call; b and c are cast to the types that branch expects, so a mismatched
     * argument throws ClassCastException.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public c_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final Object call() throws IOException {
        int i = this.a;
        Object obj = this.b;
        Object obj2 = this.c;
        switch (i) {
            case 0:
                return DataSourceBitmapLoader.a((DataSourceBitmapLoader) obj, (byte[]) obj2);
            case 1:
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) obj, (Uri) obj2);
            case 2:
                ListenerBinding listenerBinding = (ListenerBinding) obj;
                ((CacheListener) listenerBinding.listener).update((String) listenerBinding.key, (List) obj2);
                return null;
            default:
                FileSaveTask fileSaveTask = (FileSaveTask) obj;
                StateSnapshot stateSnapshot = (StateSnapshot) obj2;
                FileStore fileStore = fileSaveTask.store;
                // Locking the store stops two saves to the same file from interleaving their
                // writes.
                synchronized (fileStore) {
                    // Mode 0 opens the file privately and replaces its previous contents, so each
                    // save leaves only the latest snapshot.
                    FileOutputStream openFileOutput = fileStore.context.openFileOutput(fileStore.fileName, 0);
                    try {
                        openFileOutput.write(stateSnapshot.value.toString().getBytes("UTF-8"));
                    } finally {
                        // Closing in finally releases the stream even when the write throws; the
                        // IOException still propagates out of call.
                        openFileOutput.close();
                    }
                }
                return null;
        }
    }
}
