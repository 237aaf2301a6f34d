/* Stand-in for an obfuscated class of Firebase Crashlytics' report model (not served here): the
   variant of a rollout. */
package com.google.firebase.crashlytics.internal.model;

public class z0_2 {
    public final String rolloutId;
    public final String variantId;

    public z0_2(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
