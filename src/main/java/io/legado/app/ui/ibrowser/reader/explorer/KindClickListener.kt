/*
 * Bridges an explore kind's view to the explore list screen: one click starts that activity with
 * three extras taken from the kind and its source.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import android.content.Intent
import android.view.View
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.ui.ibrowser.reader.exporerShow.MyExploreShowActivity

/** Opens the books of [kind] of the source at [sourceUrl]. */
class KindClickListener(private val kind: ExploreKind, private val sourceUrl: String) : View.OnClickListener {
    override fun onClick(v: View) {
        // These extra keys are the ones MyExploreShowActivity reads, so renaming one here alone
        // leaves that value null there.
        v.context.startActivity(
            Intent(v.context, MyExploreShowActivity::class.java)
                .putExtra("exploreName", kind.title)
                .putExtra("sourceUrl", sourceUrl)
                .putExtra("exploreUrl", kind.url)
        )
    }
}
