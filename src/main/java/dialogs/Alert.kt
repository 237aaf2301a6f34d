package dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

/** What an alert's block may set: its buttons and content. */
interface AlertBuilder<out D : DialogInterface> {
    fun okButton(handler: ((DialogInterface) -> Unit)? = null)
    fun noButton(handler: ((DialogInterface) -> Unit)? = null)
    fun customView(view: () -> View)
}

/** An alert dialog being built, on AppCompat's [builder]. */
class AlertDialogBuilder(context: Context) : AlertBuilder<AlertDialog> {
    val builder = AlertDialog.Builder(context)

    fun setTitle(titleResource: Int) {
        builder.setTitle(titleResource)
    }

    fun setMessage(message: CharSequence) {
        builder.setMessage(message)
    }

    fun setMessage(messageResource: Int) {
        builder.setMessage(messageResource)
    }

    override fun okButton(handler: ((DialogInterface) -> Unit)?) {
        builder.setPositiveButton(android.R.string.ok) { dialog, _ -> handler?.invoke(dialog) }
    }

    override fun noButton(handler: ((DialogInterface) -> Unit)?) {
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> handler?.invoke(dialog) }
    }

    override fun customView(view: () -> View) {
        builder.setView(view())
    }

    /** A list to choose from; [onItemSelected] gets the index of the choice. */
    fun items(items: Array<out CharSequence>, onItemSelected: (DialogInterface, Int) -> Unit) {
        builder.setItems(items) { dialog, which -> onItemSelected(dialog, which) }
    }
}

/** Shows an alert with this title and message, set up by [block]. */
fun Context.alert(
    title: CharSequence? = null,
    message: CharSequence? = null,
    block: (AlertDialogBuilder.() -> Unit)? = null
): AlertDialog {
    val alertBuilder = AlertDialogBuilder(this)
    title?.let { alertBuilder.builder.setTitle(it) }
    message?.let { alertBuilder.setMessage(it) }
    block?.invoke(alertBuilder)
    return alertBuilder.builder.show()
}

/** Shows an alert with these title and message resources, set up by [block]. */
fun Context.alert(
    titleResource: Int?,
    messageResource: Int? = null,
    block: (AlertDialogBuilder.() -> Unit)? = null
): AlertDialog {
    val alertBuilder = AlertDialogBuilder(this)
    titleResource?.let { alertBuilder.setTitle(it) }
    messageResource?.let { alertBuilder.setMessage(it) }
    block?.invoke(alertBuilder)
    return alertBuilder.builder.show()
}
