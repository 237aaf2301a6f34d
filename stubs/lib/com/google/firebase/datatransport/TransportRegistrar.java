/* Stand-in for Firebase's data transport component registrar (not served here); its factory has no
   component to make in this build. */
package com.google.firebase.datatransport;

import binding.ListenerBinding;

public class TransportRegistrar {
    public static Object a(ListenerBinding container) {
        throw new UnsupportedOperationException("Firebase data transport is not part of this build");
    }
}
