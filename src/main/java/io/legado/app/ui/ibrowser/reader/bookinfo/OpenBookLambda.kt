/*
 * Passes a book URL to SiteRuleUtils.downloadRuleForDomain as a suspending step.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import io.legado.app.ui.ibrowser.utils.SiteRuleUtils

class OpenBookLambda(private val bookUrl: String) {

    suspend fun invoke() {
        SiteRuleUtils.downloadRuleForDomain(bookUrl)
    }
}
