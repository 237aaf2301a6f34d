package io.legado.app.ui.ibrowser.about.update

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A newer release: its version, notes, download URL and file name, and whether it must be installed. */
@Parcelize
data class UpdateInfo(
    val versionName: String,
    val body: String,
    val url: String,
    val fileName: String,
    val isForced: Boolean,
) : Parcelable
