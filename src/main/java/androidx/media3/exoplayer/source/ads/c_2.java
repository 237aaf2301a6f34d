/*
 * Runnable that stores a receiver, two arguments and a tag so that one static callback can be
 * deferred and run later.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.s1_2;

import java.io.IOException;

public final class c_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The receiver comes first and the tag second; run casts b, c and d to the types of the chosen
     * branch, so they must match the tag.
     */
    public c_2(Object obj, int i, Object obj2, Object obj3) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override
    public final void run() {
        int i = this.a;
        Object obj = this.b;
        Object obj2 = this.c;
        Object obj3 = this.d;
        switch (i) {
            case 0:
                // Tag 0 reports a failed ad preparation for the given period along with its
                // IOException.
                AdsMediaSource.AdPrepareListener.a((AdsMediaSource.AdPrepareListener) obj, (MediaSource.MediaPeriodId) obj2, (IOException) obj3);
                return;
            // Any tag other than 0 runs the server-side ad insertion callback with the s1_2 and
            // Timeline arguments.
            default:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) obj, (s1_2) obj2, (Timeline) obj3);
                return;
        }
    }
}
