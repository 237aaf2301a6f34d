/*
 * Holds an abstract fluent builder whose configuring calls feed into build, which yields a
 * CronetEngine, plus a companion of static helpers used from Java. The parcel writers share one
 * field format: beginHeader writes the id and a placeholder size, the payload follows, and
 * finishHeader goes back to fill in the size, so both calls must bracket each field. Media-button
 * intents enter through handleMediaButton, which handles next and previous keys itself and sends
 * every other key-down to playOrPause. That method acts on the read-aloud service, the audio
 * service, an open reading screen or the last-read book. The other helpers cover dialogs,
 * durations, annotations, finished futures and small checks.
 */
package support

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import callbacks.OnContentLoaded
import com.google.common.util.concurrent.ListenableFuture
import com.jeremyliao.liveeventbus.LiveEventBus
import dialogs.AlertDialogBuilder
import app.util.EpubUtils
import io.legado.app.data.appDb
import io.legado.app.help.ActivityStack
import io.legado.app.lib.cronet.CronetLoader
import io.legado.app.model.AudioPlay
import io.legado.app.model.ChapterLoader
import io.legado.app.model.ContentCallback
import io.legado.app.model.ReadAloud
import io.legado.app.model.ReadBook
import io.legado.app.service.AudioPlayService
import io.legado.app.service.BaseReadAloudService
import io.legado.app.ui.book.audio.AudioPlayActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.utils.DialogUtils
import java.io.IOException
import java.util.concurrent.ExecutionException
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import playback.ReadAloudState
import org.chromium.net.CronetEngine

public abstract class EngineBuilder {

    companion object {

        @JvmStatic
        fun stateName(state: Int): String {
            // Codes 16 and 17 are the codes 0 and 1 with 16 added, and any code not listed maps to
            // "Unknown".
            return when (state) {
                0 -> "NormalState"
                1 -> "SlideState"
                16 -> "DragFromNormal"
                17 -> "DragFromSlide"
                else -> "Unknown"
            }
        }

        // Each set bit of the mask replaces the matching argument by its default value.
        @JvmStatic
        fun loadContentWithDefaults(
            loader: ChapterLoader,
            index: Int,
            upContent: Boolean,
            callback: ContentCallback?,
            mask: Int
        ) {
            // For example, mask 5 sets bits 1 and 4, so this loads index 0 with the given
            // upContent and a null callback.
            loader.loadContent(
                if (mask and 1 != 0) 0 else index,
                if (mask and 2 != 0) true else upContent,
                if (mask and 4 != 0) null else callback
            )
        }

        @JvmStatic
        fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?) {
            // A null bundle writes nothing, not even a header, so the field is simply absent from
            // the parcel. The other single-value writers below follow the same rule.
            if (bundle == null) {
                return
            }
            val start = beginHeader(parcel, id)
            parcel.writeBundle(bundle)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeBinder(parcel: Parcel, id: Int, binder: IBinder?) {
            if (binder == null) {
                return
            }
            val start = beginHeader(parcel, id)
            parcel.writeStrongBinder(binder)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
            if (parcelable == null) {
                return
            }
            val start = beginHeader(parcel, id)
            parcelable.writeToParcel(parcel, flags)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeString(parcel: Parcel, id: Int, value: String?) {
            if (value == null) {
                return
            }
            val start = beginHeader(parcel, id)
            parcel.writeString(value)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeParcelableArray(parcel: Parcel, id: Int, parcelables: Array<out Parcelable?>?, flags: Int) {
            if (parcelables == null) {
                return
            }
            // Layout is the item count, then for each item either a 0 for null, or a size int
            // followed by that item's data.
            val start = beginHeader(parcel, id)
            val length = parcelables.size
            parcel.writeInt(length)
            for (index in 0 until length) {
                val parcelable = parcelables[index]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    // The position is saved before the marker so the marker can later be
                    // overwritten with the size.
                    val sizePosition = parcel.dataPosition()
                    parcel.writeInt(1)
                    val dataStart = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, flags)
                    val dataEnd = parcel.dataPosition()
                    // The presence marker is overwritten by the size of the item's data.
                    parcel.setDataPosition(sizePosition)
                    // For example, an item written from position 40 to 52 stores 12 at its marker
                    // slot, and writing then resumes at 52.
                    parcel.writeInt(dataEnd - dataStart)
                    parcel.setDataPosition(dataEnd)
                }
            }
            finishHeader(parcel, start)
        }

        // Writes a field header with a placeholder size and returns where the field's data starts.
        @JvmStatic
        fun beginHeader(parcel: Parcel, id: Int): Int {
            // Setting the high 16 bits to all ones marks that the real size follows in the next
            // int, so the id must fit in the low 16 bits.
            parcel.writeInt(id or 0xffff0000.toInt())
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        // Fills in the size of the field whose data started at the given position.
        @JvmStatic
        fun finishHeader(parcel: Parcel, start: Int) {
            val dataPosition = parcel.dataPosition()
            // The placeholder written by beginHeader sits in the 4 bytes just before start. For
            // example, with start 8 and data ending at 20, the value 12 goes to position 4, and
            // writing resumes at 20.
            parcel.setDataPosition(start - 4)
            parcel.writeInt(dataPosition - start)
            parcel.setDataPosition(dataPosition)
        }

        @JvmStatic
        fun writeHeader(parcel: Parcel, id: Int, size: Int) {
            // The id goes in the low 16 bits and the size in the high 16 bits of one int, so both
            // must fit in 16 bits.
            parcel.writeInt(id or (size shl 16))
        }

        @JvmStatic
        fun Context.alert(
            title: CharSequence?,
            message: CharSequence?,
            block: ((AlertDialogBuilder) -> Unit)?
        ): AlertDialog {
            val alertBuilder = AlertDialogBuilder(this)
            val builder = alertBuilder.builder
            if (title != null) {
                // The title goes straight to the underlying builder, while the message goes
                // through the wrapper.
                builder.setTitle(title)
            }
            if (message != null) {
                alertBuilder.setMessage(message)
            }
            if (block != null) {
                // The block runs after the title and message are set, so it can replace them and
                // add buttons before the dialog is shown.
                block.invoke(alertBuilder)
            }
            val dialog = builder.show()
            // Styling is applied only after show, once the dialog's views exist.
            DialogUtils.applyStyle(dialog)
            return dialog
        }

        @JvmStatic
        fun Context.alert(
            titleResource: Int?,
            messageResource: Int?,
            block: ((AlertDialogBuilder) -> Unit)?
        ): AlertDialog {
            val alertBuilder = AlertDialogBuilder(this)
            // Null resource ids are skipped, so the dialog keeps whatever the block sets.
            if (titleResource != null) {
                alertBuilder.setTitle(titleResource)
            }
            if (messageResource != null) {
                alertBuilder.setMessage(messageResource)
            }
            if (block != null) {
                block.invoke(alertBuilder)
            }
            val dialog = alertBuilder.builder.show()
            DialogUtils.applyStyle(dialog)
            return dialog
        }

        @JvmStatic
        fun showAlert(context: Context, block: (AlertDialogBuilder) -> Unit) {
            val alertBuilder = AlertDialogBuilder(context)
            block.invoke(alertBuilder)
            // Unlike the alert overloads, this shows and styles the dialog but does not hand it
            // back to the caller.
            val dialog = alertBuilder.builder.show()
            DialogUtils.applyStyle(dialog)
        }

        @JvmStatic
        fun appendChar(appendable: Appendable, c: Char) {
            try {
                appendable.append(c)
            } catch (e: IOException) {
                // The checked IOException is rethrown unchecked, so callers need no throws clause.
                throw RuntimeException(e)
            }
        }

        @JvmStatic
        fun boxIfNeeded(possiblyPrimitiveType: Any, needBoxedType: Boolean): Any {
            var result = possiblyPrimitiveType
            if (needBoxedType) {
                // A primitive is replaced only when boxing is requested and its primitive kind is
                // known. For example, int becomes the object type java/lang/Integer; every other
                // input comes back unchanged.
                if (result is JvmType.Primitive) {
                    val primitiveType = result.jvmPrimitiveType
                    if (primitiveType != null) {
                        val internalName =
                            JvmClassName.byFqNameWithoutInnerClasses(primitiveType.wrapperFqName).internalName
                        result = JvmType.Object(internalName)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun splitFraction(fraction: Float, out: FloatArray) {
            // Maps 0 to 0.5 onto out[0] falling from 1 to 0, and 0.5 to 1 onto out[1] rising from
            // 0 to 1. For example, 0.25 gives (0.5, 0) and 0.75 gives (0, 0.5); out needs at least
            // two slots.
            if (fraction <= 0.5f) {
                out[0] = 1.0f - fraction * 2.0f
                out[1] = 0.0f
            } else {
                out[0] = 0.0f
                out[1] = fraction * 2.0f - 1.0f
            }
        }

        @JvmStatic
        fun getColorCompat(context: Context, id: Int): Int {
            // From API 23 the Context overload resolves the color against the context's theme;
            // older versions fall back to the Resources overload.
            return if (Build.VERSION.SDK_INT >= 23) context.getColor(id) else context.resources.getColor(id)
        }

        @JvmStatic
        fun composeAnnotations(first: Annotations, second: Annotations): Annotations {
            var result = first
            // An empty first set yields second unchanged, even when both are empty. Only when both
            // sets are non-empty is a composite built, with first ahead of second.
            if (first.isEmpty()) {
                result = second
            } else if (!second.isEmpty()) {
                result = CompositeAnnotations(first, second)
            }
            return result
        }

        @JvmStatic
        fun convertDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            // TimeUnit.convert truncates toward zero and clamps to the Long range on overflow. For
            // example, 1500 milliseconds becomes 1 second.
            return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // A toIndex equal to size is allowed, since it is an exclusive end.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun getDone(future: ListenableFuture<*>): Any? {
            // Because the future is already done, get returns without waiting. A future that is
            // not done fails here with IllegalStateException.
            check(future.isDone) { "Future was expected to be done: $future" }
            var interrupted = false
            while (true) {
                val result: Any?
                try {
                    result = future.get()
                } catch (e: InterruptedException) {
                    // An interrupt is remembered and get is retried instead of giving up, so a
                    // finished result is never lost.
                    interrupted = true
                    continue
                } catch (e: Throwable) {
                    if (interrupted) {
                        // The thread's interrupt flag is restored before rethrowing, including
                        // when ExecutionException passes through.
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return result
            }
        }

        @JvmStatic
        fun performanceConsoleUrl(projectId: String, appId: String): String {
            // Both ids are placed into a fixed console URL pattern, and the app id gets an
            // "android:" prefix.
            return "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"
        }

        @JvmStatic
        fun handleMediaButton(context: Context, intent: Intent): Boolean {
            if ("android.intent.action.MEDIA_BUTTON" == intent.action) {
                // A media-button intent without a key event returns false. Every other path
                // returns true, including intents with some other action.
                val keyEvent = intent.getParcelableExtra<KeyEvent>("android.intent.extra.KEY_EVENT")
                    ?: return false
                val keyCode = keyEvent.keyCode
                // Only key-down events act, so a press and its release trigger a single action.
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT) {
                        // With the "mediaButtonPerNext" preference off, which is the default, next
                        // and previous move by paragraph of read-aloud instead of by chapter.
                        if (DialogUtils.getPrefBoolean(context, "mediaButtonPerNext", false)) {
                            ReadBook.moveToNextChapter(true, true)
                        } else {
                            ReadAloud.nextParagraph(context)
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                        if (DialogUtils.getPrefBoolean(context, "mediaButtonPerNext", false)) {
                            ReadBook.moveToPrevChapter(true)
                        } else {
                            ReadAloud.prevParagraph(context)
                        }
                    } else {
                        // Any other key, such as play or pause, toggles playback, flagged as
                        // coming from a media key.
                        playOrPause(context, true)
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun <T> buildIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
            // The block runs lazily and suspends at each yield until the iterator asks for the
            // next element.
            return iterator(block)
        }

        @JvmStatic
        fun logStateChange(from: Int, to: Int) {
            // The message is built but not written anywhere.
            val msg = "Select state changed: " + stateName(from) + " --> " + stateName(to)
        }

        @JvmStatic
        fun playOrPause(context: Context, isMediaKey: Boolean) {
            // The read-aloud service is checked before the audio service, so when both report
            // running only the first branch runs.
            if (BaseReadAloudService.isRun) {
                if (ReadAloudState.isPaused()) {
                    ReadAloud.resume(context)
                    AudioPlay.pause(context)
                } else {
                    ReadAloud.pause(context)
                    AudioPlay.resume(context)
                }
            } else if (AudioPlayService.isRun) {
                if (AudioPlayService.pause) {
                    AudioPlay.resume(context)
                } else {
                    AudioPlay.pause(context)
                }
            } else {
                if (ActivityStack.contains(ReadBookActivity::class.java)) {
                    // An open reading or audio screen is told through the "mediaButton" event, and
                    // nothing is started here.
                    LiveEventBus.get<Boolean>("mediaButton").post(true)
                } else if (ActivityStack.contains(AudioPlayActivity::class.java)) {
                    LiveEventBus.get<Boolean>("mediaButton").post(true)
                } else {
                    // Starting from nothing happens when the "mediaButtonOnExit" preference is on
                    // (default true), when any activity is open, or when the call did not come
                    // from a media key.
                    if (DialogUtils.getPrefBoolean(EpubUtils.requireAppContext(), "mediaButtonOnExit", true)
                        || ActivityStack.activities.size > 0
                        || !isMediaKey
                    ) {
                        ReadAloud.reset()
                        // The book already in ReadBook is reloaded first. Otherwise the last-read
                        // book from the database is loaded, and when there is none, nothing
                        // happens.
                        if (ReadBook.book != null) {
                            ReadBook.loadContent(onLoaded = OnContentLoaded)
                        } else {
                            val lastReadBook = appDb.bookDao.lastReadBook
                            if (lastReadBook != null) {
                                ReadBook.resetData(lastReadBook)
                                // Data and state are reset before loading so the new book does not
                                // inherit the previous book's position.
                                ReadBook.resetState()
                                ReadBook.loadAndNotify(false, OnContentLoaded)
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun LazyJavaResolverContext.lazyAnnotations(annotationsOwner: JavaAnnotationOwner): LazyJavaAnnotations {
            return LazyJavaAnnotations(this, annotationsOwner, false)
        }
    }

    /**
     * Each configuring method returns an EngineBuilder so calls can be chained, and build turns
     * the configured state into the CronetEngine.
     */
    public abstract fun withLoader(loader: CronetLoader): EngineBuilder

    public abstract fun setText(text: String): EngineBuilder

    public abstract fun defaultValue(): String

    public abstract fun build(): CronetEngine

    public abstract fun applyFirstOption(): EngineBuilder

    public abstract fun applySecondOption(): EngineBuilder

    public abstract fun applyThirdOption(): EngineBuilder

    public abstract fun applyFourthOption(): EngineBuilder

    public abstract fun applyFifthOption(): EngineBuilder

    public abstract fun longValue(): Long

    public abstract fun setLabel(label: String): EngineBuilder
}
