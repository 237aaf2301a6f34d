package io.legado.app.lib.webdav

/** A request that the WebDav server refused, with its status. */
class WebDavException(msg: String) : RuntimeException(msg)
