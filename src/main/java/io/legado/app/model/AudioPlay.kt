/*
 * Sends play, pause and resume to AudioPlayService as intent actions; pause and resume are dropped
 * while AudioPlayService.isRun is false.
 */
package io.legado.app.model

import android.content.Context
import android.content.Intent
import io.legado.app.service.AudioPlayService

/** Steers the audio book player. */
object AudioPlay {
    /**
     * Every action goes through startService with a "url" extra, which is null for pause and
     * resume.
     */
    private fun send(context: Context, action: String, url: String? = null) {
        context.startService(Intent(context, AudioPlayService::class.java).setAction(action).putExtra("url", url))
    }

    fun play(context: Context, url: String) = send(context, "play", url)

    fun pause(context: Context) {
        if (AudioPlayService.isRun) send(context, "pause")
    }

    fun resume(context: Context) {
        if (AudioPlayService.isRun) send(context, "resume")
    }
}
