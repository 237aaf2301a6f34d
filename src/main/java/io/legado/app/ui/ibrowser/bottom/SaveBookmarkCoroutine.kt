/*
 * Stores a bookmark by first calling deleteByUrl for the url, then inserting a BrowserBookmark
 * with the given title, timestamp and Base64 favicon.
 */
package io.legado.app.ui.ibrowser.bottom

import io.legado.app.data.appDb
import io.legado.app.data.entities.BrowserBookmark

suspend fun saveBookmark(
    url: String,
    title: String,
    timestamp: Long,
    favicon64: String
) {
    // 删除已存在的书签
    appDb.browserBookmarkDao.deleteByUrl(url)
    
    // 保存新书签
    val bookmark = BrowserBookmark(
        url = url,
        title = title,
        timestamp = timestamp,
        faviconBase64 = favicon64
    )
    // The insert comes after the delete, so resaving a url replaces its old row.
    appDb.browserBookmarkDao.insert(bookmark)
}
