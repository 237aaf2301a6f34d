/*
 * Handles back presses as a callable object. The first press shows a toast and stamps the time
 * into the shared state. A second press within 2000 ms either closes the activity or sends it to
 * the background.
 */
package io.legado.app.ui.ibrowser.search

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import io.legado.app.R
import io.legado.app.service.BaseReadAloudService
import io.legado.app.ui.ibrowser.global.BrowserPage
import io.legado.app.ui.ibrowser.global.BrowserState
import io.legado.app.utils.toastOnUi

class ExitOnBackPress(
  private val context: Context,
  private val exitTime: MutableState<Long>
) : () -> Unit {
  override fun invoke() {
    // A press at 6500 ms after a stamp of 5000 ms falls inside the window.
    if (System.currentTimeMillis() - exitTime.value > 2000) {
      context.toastOnUi(R.string.double_click_exit)
      exitTime.value = System.currentTimeMillis()
    } else {
      if (BaseReadAloudService.isRun) {
        (context as? Activity)?.finish()
      } else if (BrowserState.searchMode != BrowserPage.SEARCHPAGE) {
        (context as? Activity)?.moveTaskToBack(true)
      }
    }
  }
}
