package io.legado.app.ui.ibrowser

/** The sheet shows the menu: the bottom bar's "mine" item opens it ([expanded]). */
object MenuSheet : SheetContentKind() {
    val expanded: SheetContentKind get() = this
}

/** The sheet shows the open tabs. */
object PagesSheet : SheetContentKind()
