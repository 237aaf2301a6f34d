/*
 * Holds one process-wide AtomicInteger counter, starting at 10000.
 */
package io.legado.app.ui.ibrowser.webview;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class WebViewIdGenerator {
   public static final AtomicInteger nextId = new AtomicInteger(10000);
}
