package io.legado.app.ui.ibrowser

/** The sheet shows the menu: the bottom bar's "mine" item opens it ([expanded]). */
object BrowserStateHolder : IBrowserBase() {
    val expanded: IBrowserBase get() = this
}

/** The sheet shows the open tabs. */
object SheetContentMenu : IBrowserBase()
