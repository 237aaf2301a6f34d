package io.legado.app.model

import android.content.Context
import android.content.Intent
import io.legado.app.service.BaseReadAloudService
import io.legado.app.service.TTSReadAloudService

/** Starts and steers the read-aloud service. */
object ReadAloud {
    /** The service that reads; TTS unless another is chosen. */
    var aloudClass: Class<out BaseReadAloudService> = TTSReadAloudService::class.java

    private fun send(context: Context, action: String) {
        context.startService(Intent(context, aloudClass).setAction(action))
    }

    /** Reads the open chapter from its start. */
    fun play(context: Context) = send(context, "play")

    fun pause(context: Context) {
        if (BaseReadAloudService.isRun) send(context, "pause")
    }

    fun resume(context: Context) {
        if (BaseReadAloudService.isRun) send(context, "resume")
    }

    fun prevParagraph(context: Context) {
        if (BaseReadAloudService.isRun) send(context, "prevParagraph")
    }

    fun nextParagraph(context: Context) {
        if (BaseReadAloudService.isRun) send(context, "nextParagraph")
    }

    fun stop(context: Context) {
        if (BaseReadAloudService.isRun) send(context, "stop")
    }

    /** Back to the TTS service. */
    fun reset() {
        aloudClass = TTSReadAloudService::class.java
    }
}
