/* Stand-in for an obfuscated class of Firebase Crashlytics' report model (not served here): a binary
   image loaded in the crashed process. */
package com.google.firebase.crashlytics.internal.model;

public class q0_2 {
    public final String name;
    public final String uuid;
    public final Long baseAddress;
    public final Long size;

    public q0_2(String name, String uuid, Long baseAddress, Long size) {
        this.name = name;
        this.uuid = uuid;
        this.baseAddress = baseAddress;
        this.size = size;
    }
}
