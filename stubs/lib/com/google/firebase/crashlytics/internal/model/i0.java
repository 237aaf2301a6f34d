/* Stand-in for an obfuscated class of Firebase Crashlytics' report model (not served here): a file
   of a report, its name and contents. */
package com.google.firebase.crashlytics.internal.model;

public class i0 {
    public final String filename;
    public final byte[] contents;

    public i0(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
