package io.legado.app.lib.permission

/** Holds the app's permission state; app.util.EpubUtils keeps one in a field. */
interface PermissionManager

/** Asks the user for permissions; app.util.EpubUtils keeps one in a field. */
interface PermissionRequester
