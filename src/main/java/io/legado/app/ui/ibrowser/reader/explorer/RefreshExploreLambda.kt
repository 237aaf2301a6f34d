/*
 * Downloads the rule for the current domain and then reloads the explore sources for the cached
 * URL.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import androidx.lifecycle.lifecycleScope
import appinfo.AppInfo
import io.legado.app.help.http.HttpHelper
import io.legado.app.ui.ibrowser.global.BrowserState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RefreshExploreLambda(
    private val fragment: MyExploreFragment,
    private val curDomain: String
) {
    suspend operator fun invoke() {
        // The download finishes before the reload starts, so the loader sees the newly fetched
        // rule.
        withContext(Dispatchers.IO) {
            ClearDomainLambda(curDomain)()
        }
        // Cancelling the earlier job first keeps two loaders from filling the list at once.
        fragment.job?.cancel()
        val cachedUrl = BrowserState.cachedUrl
        // Launching in the view lifecycle scope stops the load when the fragment's view is
        // destroyed.
        fragment.job = fragment.viewLifecycleOwner.lifecycleScope.launch {
            ExploreSourcesLoader(null, fragment, cachedUrl).load()
        }
        // launch returns at once, so this success report is sent before the load finishes, and it
        // is sent even if the load later fails.
        HttpHelper.report(
            "reportrule",
            mapOf(
                "url" to cachedUrl,
                "result" to "succ",
                "androidId" to AppInfo.androidId()
            )
        )
    }
}
