/*
 * Adapts twenty different function-delegate types to a single LiveData Observer class. The integer
 * kind, fixed at construction, decides in every member which type the stored target is cast to
 * before use. onChanged forwards each observed value to that target's invoke. functionDelegate,
 * hashCode and equals all expose or compare the same target, so wrappers of one target behave as
 * one observer. If the target's runtime type does not match its kind, any of these members throws
 * ClassCastException.
 */
package io.legado.app.ui.about

import androidx.lifecycle.Observer
import io.legado.app.ui.book.cache.CacheFunctionDelegate
import io.legado.app.ui.book.changecover.ChangeCoverFunctionDelegate
import io.legado.app.ui.book.changesource.ChangeSourceFunctionDelegate
import io.legado.app.ui.book.changesource.ChangeSourceListFunctionDelegate
import io.legado.app.ui.book.import_.remote.RemoteImportFunctionDelegate
import io.legado.app.ui.book.info.edit.BookInfoEditFunctionDelegate
import io.legado.app.ui.book.read.ReadFunctionDelegate
import io.legado.app.ui.book.read.ReadMenuFunctionDelegate
import io.legado.app.ui.book.toc.TocChapterFunctionDelegate
import io.legado.app.ui.book.toc.TocFunctionDelegate
import io.legado.app.ui.book.toc.TocSearchFunctionDelegate
import io.legado.app.ui.file.FileItemFunctionDelegate
import io.legado.app.ui.file.FilePickerFunctionDelegate
import io.legado.app.ui.file.FileSelectFunctionDelegate
import io.legado.app.ui.ibrowser.about.LogListObserver
import io.legado.app.ui.ibrowser.reader.bookinfo.edit.BrowserBookInfoEditFunctionDelegate
import io.legado.app.ui.ibrowser.reader.readBook.BrowserReadFunctionDelegate
import io.legado.app.ui.main.MainFunctionDelegate
import io.legado.app.ui.rss.article.RssArticleFunctionDelegate
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

/** Observer that forwards to one of several lambdas, selected by [kind]. */
class DelegatingObserver(
    @JvmField val target: Lambda<*>,
    @JvmField val kind: Int,
) : Observer<Any?>, FunctionAdapter {
    /**
     * Hands back the wrapped target object itself, typed by kind. The equals of other adapters
     * reads this property, so it has to return the very function being wrapped and not some
     * derived object.
     */
    override val functionDelegate: Function<*>
        get() = when (kind) {
            0 -> target as AboutFunctionDelegate
            1 -> target as CacheFunctionDelegate
            2 -> target as ChangeCoverFunctionDelegate
            3 -> target as ChangeSourceFunctionDelegate
            4 -> target as ChangeSourceListFunctionDelegate
            5 -> target as RemoteImportFunctionDelegate
            6 -> target as BookInfoEditFunctionDelegate
            7 -> target as ReadFunctionDelegate
            8 -> target as ReadMenuFunctionDelegate
            9 -> target as TocFunctionDelegate
            10 -> target as TocChapterFunctionDelegate
            11 -> target as TocSearchFunctionDelegate
            12 -> target as FilePickerFunctionDelegate
            13 -> target as FileItemFunctionDelegate
            14 -> target as FileSelectFunctionDelegate
            // Kind 15 is the one entry whose type is LogListObserver rather than a type ending in
            // FunctionDelegate, but it is cast and used exactly like the others.
            15 -> target as LogListObserver
            16 -> target as BrowserBookInfoEditFunctionDelegate
            17 -> target as BrowserReadFunctionDelegate
            // The else branch makes RssArticleFunctionDelegate the type for every kind outside 0
            // to 18, negative values included.
            18 -> target as MainFunctionDelegate
            else -> target as RssArticleFunctionDelegate
        }

    /**
     * Hashes exactly as the target does, so two adapters wrapping the same target get the same
     * hash, which matches the target-based equality below.
     */
    override fun hashCode(): Int = when (kind) {
        // For example, kind 0 returns the AboutFunctionDelegate's own hash code unchanged, adding
        // nothing from kind or from the wrapper.
        0 -> (target as AboutFunctionDelegate).hashCode()
        1 -> (target as CacheFunctionDelegate).hashCode()
        2 -> (target as ChangeCoverFunctionDelegate).hashCode()
        3 -> (target as ChangeSourceFunctionDelegate).hashCode()
        4 -> (target as ChangeSourceListFunctionDelegate).hashCode()
        5 -> (target as RemoteImportFunctionDelegate).hashCode()
        6 -> (target as BookInfoEditFunctionDelegate).hashCode()
        7 -> (target as ReadFunctionDelegate).hashCode()
        8 -> (target as ReadMenuFunctionDelegate).hashCode()
        9 -> (target as TocFunctionDelegate).hashCode()
        10 -> (target as TocChapterFunctionDelegate).hashCode()
        11 -> (target as TocSearchFunctionDelegate).hashCode()
        12 -> (target as FilePickerFunctionDelegate).hashCode()
        13 -> (target as FileItemFunctionDelegate).hashCode()
        14 -> (target as FileSelectFunctionDelegate).hashCode()
        15 -> (target as LogListObserver).hashCode()
        16 -> (target as BrowserBookInfoEditFunctionDelegate).hashCode()
        17 -> (target as BrowserReadFunctionDelegate).hashCode()
        18 -> (target as MainFunctionDelegate).hashCode()
        else -> (target as RssArticleFunctionDelegate).hashCode()
    }
    /**
     * Passes the observed value to the target's invoke unchanged, null included. Nothing is
     * returned, and nothing the target throws is caught here.
     */
    override fun onChanged(value: Any?) {
        // For example, kind 7 routes the value to the ReadFunctionDelegate's invoke. A target of
        // the wrong type throws at the cast, before invoke runs.
        when (kind) {
            0 -> (target as AboutFunctionDelegate).invoke(value)
            1 -> (target as CacheFunctionDelegate).invoke(value)
            2 -> (target as ChangeCoverFunctionDelegate).invoke(value)
            3 -> (target as ChangeSourceFunctionDelegate).invoke(value)
            4 -> (target as ChangeSourceListFunctionDelegate).invoke(value)
            5 -> (target as RemoteImportFunctionDelegate).invoke(value)
            6 -> (target as BookInfoEditFunctionDelegate).invoke(value)
            7 -> (target as ReadFunctionDelegate).invoke(value)
            8 -> (target as ReadMenuFunctionDelegate).invoke(value)
            9 -> (target as TocFunctionDelegate).invoke(value)
            10 -> (target as TocChapterFunctionDelegate).invoke(value)
            11 -> (target as TocSearchFunctionDelegate).invoke(value)
            12 -> (target as FilePickerFunctionDelegate).invoke(value)
            13 -> (target as FileItemFunctionDelegate).invoke(value)
            14 -> (target as FileSelectFunctionDelegate).invoke(value)
            15 -> (target as LogListObserver).invoke(value)
            16 -> (target as BrowserBookInfoEditFunctionDelegate).invoke(value)
            17 -> (target as BrowserReadFunctionDelegate).invoke(value)
            18 -> (target as MainFunctionDelegate).invoke(value)
            else -> (target as RssArticleFunctionDelegate).invoke(value)
        }
    }

    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter whose
     * functionDelegate the target considers equal. Two DelegatingObservers built around the same
     * target with the same kind therefore compare equal, even though they are separate wrapper
     * instances.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        // The type checks run first and short-circuit, so null or a non-observer returns false
        // before the target is cast or compared.
        0 -> other is Observer<*> && other is FunctionAdapter &&
            (target as AboutFunctionDelegate).equals(other.functionDelegate)
        1 -> other is Observer<*> && other is FunctionAdapter &&
            (target as CacheFunctionDelegate).equals(other.functionDelegate)
        2 -> other is Observer<*> && other is FunctionAdapter &&
            (target as ChangeCoverFunctionDelegate).equals(other.functionDelegate)
        3 -> other is Observer<*> && other is FunctionAdapter &&
            (target as ChangeSourceFunctionDelegate).equals(other.functionDelegate)
        4 -> other is Observer<*> && other is FunctionAdapter &&
            (target as ChangeSourceListFunctionDelegate).equals(other.functionDelegate)
        5 -> other is Observer<*> && other is FunctionAdapter &&
            (target as RemoteImportFunctionDelegate).equals(other.functionDelegate)
        6 -> other is Observer<*> && other is FunctionAdapter &&
            (target as BookInfoEditFunctionDelegate).equals(other.functionDelegate)
        7 -> other is Observer<*> && other is FunctionAdapter &&
            (target as ReadFunctionDelegate).equals(other.functionDelegate)
        8 -> other is Observer<*> && other is FunctionAdapter &&
            (target as ReadMenuFunctionDelegate).equals(other.functionDelegate)
        9 -> other is Observer<*> && other is FunctionAdapter &&
            (target as TocFunctionDelegate).equals(other.functionDelegate)
        10 -> other is Observer<*> && other is FunctionAdapter &&
            (target as TocChapterFunctionDelegate).equals(other.functionDelegate)
        11 -> other is Observer<*> && other is FunctionAdapter &&
            (target as TocSearchFunctionDelegate).equals(other.functionDelegate)
        12 -> other is Observer<*> && other is FunctionAdapter &&
            (target as FilePickerFunctionDelegate).equals(other.functionDelegate)
        13 -> other is Observer<*> && other is FunctionAdapter &&
            (target as FileItemFunctionDelegate).equals(other.functionDelegate)
        14 -> other is Observer<*> && other is FunctionAdapter &&
            (target as FileSelectFunctionDelegate).equals(other.functionDelegate)
        15 -> other is Observer<*> && other is FunctionAdapter &&
            (target as LogListObserver).equals(other.functionDelegate)
        16 -> other is Observer<*> && other is FunctionAdapter &&
            (target as BrowserBookInfoEditFunctionDelegate).equals(other.functionDelegate)
        17 -> other is Observer<*> && other is FunctionAdapter &&
            (target as BrowserReadFunctionDelegate).equals(other.functionDelegate)
        18 -> other is Observer<*> && other is FunctionAdapter &&
            (target as MainFunctionDelegate).equals(other.functionDelegate)
        else -> other is Observer<*> && other is FunctionAdapter &&
            (target as RssArticleFunctionDelegate).equals(other.functionDelegate)
    }
}
