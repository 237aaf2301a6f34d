package io.legado.app.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

fun View.visible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

/** Shows [message] in a toast, from any thread. */
fun Context.toastOnUi(message: CharSequence?) {
    Handler(Looper.getMainLooper()).post { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
}

fun Context.toastOnUi(message: Int) = toastOnUi(getString(message))

object ToastUtils {
    fun toast(context: Context, message: CharSequence?) = context.toastOnUi(message)

    fun showToast(context: Context, message: CharSequence?) = toast(context, message)

    /** Whether [key] is the URL of a page, rather than a search word or a "++"/"--"/"::" key. */
    fun isBookUrl(key: String): Boolean = key.startsWith("http://", true) || key.startsWith("https://", true)

    /** Names in the order a reader expects: ignoring case, and numbers by their value ("2" before "10"). */
    fun compareNames(name1: String, name2: String): Int {
        val number = Regex("\\d+")
        val key = { name: String -> number.replace(name.lowercase()) { it.value.padStart(20, '0') } }
        return key(name1).compareTo(key(name2))
    }
}
