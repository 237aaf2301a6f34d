/*
 * Delivers the outcome of an image load to one of two consumers chosen by mode: mode 0 feeds an
 * AsyncDrawable tracked in a PendingRequests map, and mode 1 feeds a VerificationCodeDialog whose
 * image is cached under a URL string. The constructors fix which holder and target types go with
 * each mode, and that pairing is what makes the unchecked casts in every callback hold.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.request.transition.Transition
import io.legado.app.model.TextChapterLoader
import io.legado.app.ui.association.VerificationCodeDialog

class BitmapLoadTarget private constructor(
    @JvmField val mode: Int,
    @JvmField val holder: Any,
    @JvmField val target: Any
) : BaseTarget() {

    // 构造函数 for PendingRequests
    constructor(target: PendingRequests, drawable: AsyncDrawable) : this(0, drawable, target)

    // 构造函数 for VerificationCodeDialog
    constructor(dialog: VerificationCodeDialog, url: String) : this(1, dialog, url)

    private fun discard(drawable: Drawable?) {
        // 不做任何处理
    }

    override fun onResult(resource: Any, transition: Transition<in Any>?) {
        when (mode) {
            0 -> {
                val imageDrawable = resource as Drawable
                val pending = (target as PendingRequests).pending
                val holder = this.holder as AsyncDrawable
                // Short-circuit order matters here: the entry leaves the pending map even when the
                // holder has lost its callback, and a second result for the same holder finds no
                // entry and is dropped.
                if (pending.remove(holder) != null && holder.getCallback() != null) {
                    // A drawable with empty bounds is given its intrinsic size, so a 120 by 80
                    // image gets Rect(0, 0, 120, 80).
                    if (imageDrawable.bounds.isEmpty) {
                        imageDrawable.setBounds(
                            Rect(
                                0,
                                0,
                                imageDrawable.intrinsicWidth,
                                imageDrawable.intrinsicHeight
                            )
                        )
                    }
                    holder.setImage(imageDrawable)
                }
            }

            else -> {
                val bitmap = resource as Bitmap
                showBitmap(bitmap)
            }
        }
    }

    override fun onPlaceholder(placeholderDrawable: Drawable?) {
        when (mode) {
            0 -> {
                // The pending entry is left in place, so a later result or error for this holder
                // is still accepted.
                if (placeholderDrawable != null) {
                    val holder = this.holder as AsyncDrawable
                    if (holder.getCallback() != null) {
                        if (placeholderDrawable.bounds.isEmpty) {
                            placeholderDrawable.setBounds(
                                Rect(
                                    0,
                                    0,
                                    placeholderDrawable.intrinsicWidth,
                                    placeholderDrawable.intrinsicHeight
                                )
                            )
                        }
                        holder.setImage(placeholderDrawable)
                    }
                }
            }

            else -> {
                // VerificationCodeDialog 不需要任何操作
            }
        }
    }

    override fun onCleared(placeholderDrawable: Drawable?) {
        when (mode) {
            0 -> {
                val holder = this.holder as AsyncDrawable
                if (holder.getCallback() != null) {
                    // The old image loses its callback and the holder reports zero bounds; nothing
                    // happens if the holder has no callback or no image.
                    val image = holder.currentDrawable
                    if (image != null) {
                        image.setCallback(null)
                        holder.currentDrawable = null
                        holder.setBounds(0, 0, 0, 0)
                    }
                }
            }

            else -> {
                // VerificationCodeDialog 不需要任何操作
            }
        }
    }

    /**
     * 缓存位图副本并显示在验证码对话框中。
     */
    fun showBitmap(bitmap: Bitmap) {
        val dialog = holder as VerificationCodeDialog
        // With no view, the dialog has no image to update, and nothing is cached either.
        if (dialog.view == null) {
            return
        }
        // The mutable copy, not the loaded bitmap, is both cached by URL and shown; if copy
        // returns null, the !! throws.
        val copy = bitmap.copy(bitmap.config, true)
        TextChapterLoader.bitmapCache.put(target as String, copy!!)
        dialog.binding.imageView.setImageBitmap(copy)
    }

    override fun onError(errorDrawable: Drawable?) {
        when (mode) {
            0 -> {
                val pending = (target as PendingRequests).pending
                val holder = this.holder as AsyncDrawable
                // As in onResult, the entry is removed first, so a null error drawable still
                // clears it but shows nothing.
                if (pending.remove(holder) != null && errorDrawable != null && holder.getCallback() != null) {
                    if (errorDrawable.bounds.isEmpty) {
                        errorDrawable.setBounds(
                            Rect(
                                0,
                                0,
                                errorDrawable.intrinsicWidth,
                                errorDrawable.intrinsicHeight
                            )
                        )
                    }
                    holder.setImage(errorDrawable)
                }
            }

            else -> {
                if (errorDrawable != null) {
                    // The error image goes through showBitmap, so it is cached under the URL just
                    // like a successful result.
                    errorDrawable.toBitmap()?.let { bitmap ->
                        showBitmap(bitmap)
                    }
                }
            }
        }
    }
}
