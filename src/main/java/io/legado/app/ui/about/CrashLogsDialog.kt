package io.legado.app.ui.about

/** The crash-log dialog, under the name that this package gives it. */
typealias CrashLogsDialog = io.legado.app.ui.ibrowser.about.MyCrashLogsDialog
