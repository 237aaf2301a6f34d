/*
 * Adapts many unrelated sorting objects to one Comparator<Any?>: each instance pairs a delegate
 * with an integer selector, and compare casts the delegate to the type that selector expects and
 * forwards both arguments to it. Each branch casts without checking, so a delegate that does not
 * match its selector throws ClassCastException on the first comparison.
 */
package androidx.camera.core.internal.compat.workaround

import androidx.camera.core.impl.SessionConfig
import cn.hutool.core.collection.BoundedPriorityQueue
import com.google.firebase.crashlytics.internal.model.m1_2
import io.legado.app.help.SortLambda
import io.legado.app.service.ExportSortLambda
import io.legado.app.ui.about.HistoryScreenUpdater
import io.legado.app.ui.book.changesource.ChapterSortLambda
import io.legado.app.ui.book.changesource.SourceSortLambda
import io.legado.app.ui.book.source.manage.GroupSortLambda
import io.legado.app.ui.book.source.manage.NameSortLambda
import io.legado.app.ui.book.source.manage.UpdateTimeSortLambda
import io.legado.app.ui.book.source.manage.WeightSortLambda
import io.legado.app.ui.font.FontSortLambda
import io.legado.app.ui.ibrowser.about.PageListContentLambda
import io.legado.app.ui.ibrowser.reader.explorer.TextCollationComparator
import io.legado.app.ui.main.explore.ExploreSortLambda
import io.legado.app.ui.main.rss.RssSortLambda
import io.legado.app.ui.rss.source.manage.RssSourceSortLambda
import o9.ConfigBlock

/**
 * 按 [selector] 分派到对应比较逻辑的比较器。
 */
class a_2(@JvmField val delegate: Any, @JvmField val selector: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        return when (selector) {
            // Both arguments must be SessionConfig.OutputConfig; a null argument fails the cast
            // and throws.
            0 -> SurfaceSorter.a(
                delegate as SurfaceSorter,
                o1 as SessionConfig.OutputConfig,
                o2 as SessionConfig.OutputConfig
            )

            1 -> BoundedPriorityQueue.b(o1, o2, delegate as Comparator<Any?>)

            2 -> {
                // 依次按各个选择器比较，取第一个不相等的结果
                var result = 0
                // An empty array leaves result at 0, so every pair counts as equal.
                for (keySelector in delegate as Array<ConfigBlock>) {
                    // Each selector is applied to both values, and the outputs are cast to
                    // Comparable before going to m1_2.f.
                    val diff = m1_2.f(
                        keySelector.invoke(o1) as Comparable<*>,
                        keySelector.invoke(o2) as Comparable<*>
                    )
                    if (diff != 0) {
                        // Breaking here gives earlier selectors precedence: if three selectors
                        // give 0, -1 and 5, the result is -1.
                        result = diff
                        break
                    }
                }
                result
            }

            // Branches 3 to 16 need invoke to return a Number, and toInt truncates it, so a Double
            // of 0.7 becomes 0 and the pair counts as equal.
            3 -> ((delegate as SortLambda).invoke(o1, o2) as Number).toInt()
            4 -> ((delegate as ExportSortLambda).invoke(o1, o2) as Number).toInt()
            5 -> ((delegate as HistoryScreenUpdater).invoke(o1, o2) as Number).toInt()
            6 -> ((delegate as SourceSortLambda).invoke(o1, o2) as Number).toInt()
            7 -> ((delegate as ChapterSortLambda).invoke(o1, o2) as Number).toInt()
            8 -> ((delegate as NameSortLambda).invoke(o1, o2) as Number).toInt()
            9 -> ((delegate as UpdateTimeSortLambda).invoke(o1, o2) as Number).toInt()
            10 -> ((delegate as WeightSortLambda).invoke(o1, o2) as Number).toInt()
            11 -> ((delegate as GroupSortLambda).invoke(o1, o2) as Number).toInt()
            12 -> ((delegate as FontSortLambda).invoke(o1, o2) as Number).toInt()
            13 -> ((delegate as PageListContentLambda).invoke(o1, o2) as Number).toInt()
            14 -> ((delegate as TextCollationComparator).invoke(o1, o2) as Number).toInt()
            15 -> ((delegate as ExploreSortLambda).invoke(o1, o2) as Number).toInt()
            // Any selector outside 0 to 16, including 17 and negative values, falls to the final
            // branch, which expects a RssSourceSortLambda.
            16 -> ((delegate as RssSortLambda).invoke(o1, o2) as Number).toInt()
            else -> ((delegate as RssSourceSortLambda).invoke(o1, o2) as Number).toInt()
        }
    }
}
