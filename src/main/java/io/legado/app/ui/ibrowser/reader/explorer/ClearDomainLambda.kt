/*
 * Asks SiteRuleUtils to download the rule for one domain whenever it is invoked.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import io.legado.app.ui.ibrowser.utils.SiteRuleUtils

class ClearDomainLambda(private val curDomain: String) {
    suspend operator fun invoke() {
        SiteRuleUtils.downloadRuleForDomain(curDomain)
    }
}
