package io.legado.app.lib.cronet

/** The loader of Cronet's native library for an engine builder; this build has no Cronet to load. */
object CronetLoader
