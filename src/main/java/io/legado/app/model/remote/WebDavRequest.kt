/*
 * Builds a WebDAV client from the service's url and account and returns that client's propFile
 * result.
 */
package io.legado.app.model.remote

import io.legado.app.lib.webdav.WebDavClient

private suspend fun BookWebDavService.WebDavRequest(): String? {
    val webDav = WebDavClient(url, account)
    return webDav.propFile()
}
