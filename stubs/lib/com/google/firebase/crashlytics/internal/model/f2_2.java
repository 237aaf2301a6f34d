/* Stand-in for an obfuscated class of Firebase Crashlytics' report model (not served here): a crash
   report, and the charset of its text fields. */
package com.google.firebase.crashlytics.internal.model;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class f2_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
