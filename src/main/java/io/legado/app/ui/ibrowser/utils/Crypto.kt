package io.legado.app.ui.ibrowser.utils

import app.util.EpubUtils
import io.legado.app.R
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts what the backend sends encrypted (the update URL, the site rules): AES/CBC with PKCS5
 * padding, under the key and IV of the app's settings R.string.backend_key and R.string.backend_iv.
 */
fun decrypt(data: ByteArray): String {
    val context = EpubUtils.requireAppContext()
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(
        Cipher.DECRYPT_MODE,
        SecretKeySpec(context.getString(R.string.backend_key).toByteArray(), "AES"),
        IvParameterSpec(context.getString(R.string.backend_iv).toByteArray())
    )
    return String(cipher.doFinal(data), Charsets.UTF_8)
}
