/*
 * Exposes onPageClicked to page JavaScript; each call runs BrowserState.hideSheet.
 */
package io.legado.app.ui.ibrowser.webview;

import android.webkit.JavascriptInterface;

import io.legado.app.ui.ibrowser.global.BrowserState;

public final class WebViewJsBridge {
   @JavascriptInterface
   public final void onPageClicked() {
      BrowserState.hideSheet();
   }
}
