/* Stand-in for an obfuscated class of Firebase Crashlytics' report model (not served here): a thread
   of a report, with its importance and stack frames. */
package com.google.firebase.crashlytics.internal.model;

import java.util.List;

public class t0_2 {
    public final String name;
    public final int importance;
    public final List<?> frames;

    public t0_2(String name, int importance, List<?> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
