package io.legado.app.utils

import android.os.Handler
import android.os.Looper
import java.text.Collator
import java.util.Locale

/** A handler that posts to the main thread. */
fun buildMainHandler(): Handler = Handler(Looper.getMainLooper())

private val collator: Collator by lazy { Collator.getInstance(Locale.getDefault()) }

/** Compares two texts in the order of the user's language. */
fun compareText(first: String, second: String): Int = collator.compare(first, second)
