/*
 * Speaks through one TextToSpeech engine, whose setup finishes later on a callback. A speak that
 * comes before the engine is ready is kept in pending and replayed once setup succeeds. The
 * current completion callback is kept in onDone, so stopSpeaking can drop it before a stopped
 * utterance reports in.
 */
package io.legado.app.service

import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

/** Read-aloud with the system's text-to-speech engine. */
class TTSReadAloudService : BaseReadAloudService() {
    private var tts: TextToSpeech? = null
    private var pending: Pair<String, () -> Unit>? = null
    private var onDone: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        tts = TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) pending?.let { (text, done) -> speak(text, done) }
            // pending is cleared after setup whether or not it succeeded.
            pending = null
        }.apply {
            setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {}

                override fun onDone(utteranceId: String?) {
                    // The engine reports progress off the main thread, so the callback is posted
                    // back to the main looper.
                    Handler(Looper.getMainLooper()).post { onDone?.invoke() }
                }

                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String?) {}
            })
        }
    }

    override fun speak(text: String, onDone: () -> Unit) {
        this.onDone = onDone
        pending = text to onDone
        // QUEUE_FLUSH replaces whatever is still being spoken; pending stays set while speak
        // fails.
        if (tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, text.hashCode().toString()) == TextToSpeech.SUCCESS) pending = null
    }

    override fun stopSpeaking() {
        // Cleared before stop, so a finished report from the stopped utterance advances nothing.
        onDone = null
        tts?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        tts?.shutdown()
    }
}
