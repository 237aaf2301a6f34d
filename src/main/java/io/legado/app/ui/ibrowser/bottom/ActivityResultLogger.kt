/*
 * Prints each activity result it receives to standard output, after dots.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.activity.result.ActivityResult

object ActivityResultLogger : (ActivityResult) -> Unit {

    override fun invoke(it: ActivityResult) {
        println("........$it")
    }
}
