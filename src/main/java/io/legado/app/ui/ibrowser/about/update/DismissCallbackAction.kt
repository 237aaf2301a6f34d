package io.legado.app.ui.ibrowser.about.update

// 特定函数类型层函数
class DismissCallbackAction(val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Dismisses unconditionally, with no check of the forced flag.
        onDismiss()
    }
}
