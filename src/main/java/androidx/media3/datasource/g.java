/*
 * Static wrappers that configure a platform UrlRequest.Builder by allowing direct-executor
 * callbacks, setting the byte Range header, or adding any other header.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

public abstract class g {
    public static UrlRequest.Builder l(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }

    public static void s(UrlRequest.Builder builder, String str) {
        builder.addHeader("Range", str);
    }

    public static void t(UrlRequest.Builder builder, String str, String str2) {
        builder.addHeader(str, str2);
    }
}
