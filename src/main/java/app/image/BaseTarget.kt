package app.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** A Glide target whose callbacks are named for what arrives: the result, the placeholder, the clearing, the error. */
abstract class BaseTarget : CustomTarget<Any>() {
    abstract fun onResult(resource: Any, transition: Transition<in Any>?)

    abstract fun onPlaceholder(placeholderDrawable: Drawable?)

    abstract fun onCleared(placeholderDrawable: Drawable?)

    abstract fun onError(errorDrawable: Drawable?)

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) = onResult(resource, transition)

    override fun onLoadStarted(placeholder: Drawable?) = onPlaceholder(placeholder)

    override fun onLoadCleared(placeholder: Drawable?) = onCleared(placeholder)

    override fun onLoadFailed(errorDrawable: Drawable?) = onError(errorDrawable)
}
