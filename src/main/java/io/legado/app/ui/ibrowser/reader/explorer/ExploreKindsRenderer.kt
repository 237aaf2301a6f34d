/*
 * Fills a book source row's flexbox with one text view per explore kind.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout
import io.legado.app.data.entities.BookSourcePart
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.utils.FlexboxViewUtils
import io.legado.app.databinding.IbrowserItemFindBookBinding

/**
 * The adapter is shared across rows and serves both as the lock and as the holder of recycled
 * views.
 */
class ExploreKindsRenderer(
    private val adapter: MyExploreAdapter,
    private val binding: IbrowserItemFindBookBinding,
    private val item: BookSourcePart
) {
    suspend operator fun invoke(exploreKinds: List<ExploreKind>) {
        val flexbox = binding.flexbox
        val sourceUrl = item.bookSourceUrl
        // An empty list returns before the flexbox is touched, so the row keeps whatever views it
        // already shows.
        if (exploreKinds.isEmpty()) {
            return
        }
        // Rendering failures are swallowed, the row just keeps what was built so far
        try {
            // Old children move into the adapter's recycledViews while holding the adapter lock,
            // so other rows reading that list never see it half changed.
            synchronized(adapter) {
                adapter.recycledViews.addAll(flexbox.children)
                flexbox.removeAllViews()
            }
            // The flexbox is made visible only once there are kinds to show.
            FlexboxViewUtils.show(flexbox)
            for (index in exploreKinds.indices) {
                val exploreKind = exploreKinds[index]
                val view = adapter.obtainTextView(flexbox)
                // The view goes into the flexbox before its layout params are read, so the cast
                // below works on FlexboxLayout params.
                flexbox.addView(view)
                view.text = exploreKind.title
                val layoutParam = view.layoutParams as FlexboxLayout.LayoutParams
                val style = exploreKind.style()
                layoutParam.flexGrow = style.layout_flexGrow
                layoutParam.flexShrink = style.layout_flexShrink
                layoutParam.alignSelf = style.alignSelf()
                layoutParam.flexBasisPercent = style.layout_flexBasisPercent
                layoutParam.isWrapBefore = style.layout_wrapBefore
                // A kind with no URL gets its listener cleared, so a view used before cannot keep
                // an old click target.
                if (exploreKind.url.isNullOrBlank()) {
                    view.setOnClickListener(null)
                } else {
                    view.setOnClickListener(KindClickListener(exploreKind, sourceUrl))
                }
            }
        } catch (e: Throwable) {
        }
    }
}
