/* Stand-in for Firebase A/B Testing's component registrar (not served here); its factory has no
   component to make in this build. */
package com.google.firebase.abt.component;

import binding.ListenerBinding;

public class AbtRegistrar {
    public static Object a(ListenerBinding container) {
        throw new UnsupportedOperationException("Firebase A/B Testing is not part of this build");
    }
}
