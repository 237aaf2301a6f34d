/*
 * Menu sheet action that shares through the system chooser. If a page is loaded in WebView mode,
 * it shares that page as an encoded link inside a message. Otherwise it shares a description of
 * the app with its download address.
 */
package io.legado.app.ui.ibrowser.bottom

import android.content.Context
import android.content.Intent
import android.util.Base64
import io.legado.app.R
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.ibrowser.global.BrowserPage
import io.legado.app.ui.ibrowser.global.BrowserState
import io.legado.app.ui.ibrowser.webview.WebViewScreen

class ShareCurrentPageAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        // With no current WebView instance, both the title and the URL are null, so control goes
        // to the app-description branch.
        val currentTitle = WebViewScreen.getCurWebViewInstance()?.webView?.title
        var currentUrl = WebViewScreen.getCurWebViewInstance()?.webView?.url
        var shareText: String
        var shareTitle: String
        // Example: a URL of "a" is encoded to "YQ==", which follows the scheme prefix inside the
        // shared message.
        if (!currentUrl.isNullOrEmpty() && BrowserState.searchMode == BrowserPage.WEBVIEW) {
            // NO_WRAP keeps the Base64 text on one line, as the clipboard import reads it back.
            currentUrl =
                "iBrowser://param=" + Base64.encodeToString(currentUrl.toByteArray(), Base64.NO_WRAP)
            shareTitle = "分享当前页面到"
            shareText =
                "我向你分享${currentTitle}，长按复制本消息再打开[${context.getString(R.string.app_name)}${AppConfig.downloadUrl()}]后即可浏览$currentUrl"
        }else{
            shareText = context.getString(R.string.about_description)+"\n　　下载地址："+AppConfig.downloadUrl()
            shareTitle = "分享"+context.getString(R.string.app_name)+"到"
        }
        val shareIntent = Intent()
        shareIntent.setAction(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        shareIntent.setType("text/plain")
        // The subject is the page title even in the app-description branch, so it may be null
        // there.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,currentTitle)
        context.startActivity(Intent.createChooser(shareIntent, shareTitle))
        // As every action of the menu sheet, sharing ends with the sheet hidden.
        BrowserState.hideSheet()
    }
}
