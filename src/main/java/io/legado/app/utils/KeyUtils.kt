package io.legado.app.utils

import java.security.MessageDigest

/** Keys of the app's ciphers. */
object KeyUtils {
    /** Each thread's MD5 digest. */
    @JvmField
    val threadLocal: ThreadLocal<MessageDigest> = ThreadLocal.withInitial { MessageDigest.getInstance("MD5") }

    /** [password] as a 16-character AES key: the hex of the first half of its MD5. */
    @JvmStatic
    fun toKeyString(password: String): String =
        threadLocal.get()!!.digest(password.toByteArray()).take(8).joinToString("") { "%02x".format(it) }
}
