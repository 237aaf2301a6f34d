/* Stand-in for Cronet's engine (org.chromium.net, not served here), the type that an engine builder
   builds; nothing is called on it. */
package org.chromium.net;

public abstract class CronetEngine {
}
