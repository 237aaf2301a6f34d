/*
 * Logs bookshelf update failures to the app log under one fixed message.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books

import logging.AppLog

/**
 * 书籍列表错误处理器
 * 职责：处理数据加载错误
 */
internal object BooksErrorHandler {
    fun handle(e: Throwable) {
        AppLog.put("书架更新出错", e)
    }
}
