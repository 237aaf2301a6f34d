/*
 * Reports the bookshelf layout value stored in the app configuration.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books

import io.legado.app.help.config.AppConfig

/** 书架样式提供者 */
internal object BookshelfStyleProvider : () -> Int {
    override fun invoke(): Int = AppConfig.bookshelfLayout
}
