/*
 * Static helpers that each wrap a single framework call. They set boolean or list parameters on a
 * platform MediaParser by key string, read SDK extension versions, and fetch process exit records
 * from ActivityManager.
 */
package androidx.media3.exoplayer.source.chunk;

import android.app.ActivityManager;
import android.media.MediaParser;
import android.os.ext.SdkExtensions;

import java.util.ArrayList;
import java.util.List;

public abstract class b {
    public static void B(MediaParser parser) {
        parser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", Boolean.TRUE);
    }

    public static void D(MediaParser parser) {
        parser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", Boolean.TRUE);
    }

    public static int a() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static List r(ActivityManager activityManager) {
        // A null package means the calling app's own package, and a pid and limit of 0 ask for
        // records of every process with no cap on the count.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void u(MediaParser mediaParser, ArrayList arrayList) {
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", arrayList);
    }

    public static void t(MediaParser parser) {
        // Passes true through autoboxing, the same value the other boolean setters pass explicitly
        // as Boolean.TRUE.
        parser.setParameter("android.media.mediaparser.exposeDummySeekMap", true);
    }

    public static int z() {
        return SdkExtensions.getExtensionVersion(30);
    }
}
