/*
 * Shows a verification code image in a dialog, loading the URL from its arguments through Glide
 * into a BitmapLoadTarget.
 */
package io.legado.app.ui.association

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.image.BitmapLoadTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import io.legado.app.R
import io.legado.app.databinding.DialogVerificationCodeBinding

/** Shows the verification code image of the "imageUrl" argument (kept by its URL in TextChapterLoader.bitmapCache). */
class VerificationCodeDialog : DialogFragment(R.layout.dialog_verification_code) {
    /**
     * Binds afresh on every access and only works once the view exists.
     */
    val binding get() = DialogVerificationCodeBinding.bind(requireView())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument becomes an empty URL.
        val url = requireArguments().getString("imageUrl").orEmpty()
        @Suppress("UNCHECKED_CAST")
        Glide.with(this).asBitmap().load(url).into(BitmapLoadTarget(this, url) as Target<Bitmap>)
    }
}
