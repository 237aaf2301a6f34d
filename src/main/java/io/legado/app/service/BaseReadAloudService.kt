package io.legado.app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import io.legado.app.model.ReadBook

/**
 * Reads the open chapter aloud, a paragraph at a time, and goes on into the next chapter. The
 * intent's action says what to do: play, pause, resume, prevParagraph, nextParagraph or stop.
 */
abstract class BaseReadAloudService : Service() {
    companion object {
        var isRun = false
        var pause = false
    }

    private var paragraphs: List<String> = emptyList()
    private var paragraphIndex = 0

    /** Speaks [text]; [onDone] runs when it has been spoken. */
    abstract fun speak(text: String, onDone: () -> Unit)

    abstract fun stopSpeaking()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRun = true
        pause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSpeaking()
        isRun = false
        pause = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "play" -> {
                paragraphs = ReadBook.curTextChapter?.text?.split("\n")?.filter { it.isNotBlank() }.orEmpty()
                paragraphIndex = 0
                pause = false
                readParagraph()
            }
            "pause" -> {
                pause = true
                stopSpeaking()
            }
            "resume" -> {
                pause = false
                readParagraph()
            }
            "prevParagraph" -> moveTo(paragraphIndex - 1)
            "nextParagraph" -> moveTo(paragraphIndex + 1)
            "stop" -> stopSelf()
        }
        return START_NOT_STICKY
    }

    private fun moveTo(index: Int) {
        paragraphIndex = index.coerceIn(0, (paragraphs.size - 1).coerceAtLeast(0))
        stopSpeaking()
        if (!pause) readParagraph()
    }

    /** The current paragraph; after the last one, the next chapter from its start, or the end. */
    private fun readParagraph() {
        val text = paragraphs.getOrNull(paragraphIndex)
        if (text == null) {
            val next = ReadBook.durChapterIndex + 1
            if (next < ReadBook.chapters.size) ReadBook.openChapter(next, 0) { onStartCommand(Intent("play"), 0, 0) } else stopSelf()
            return
        }
        speak(text) {
            if (!pause && paragraphs.getOrNull(paragraphIndex) == text) {
                paragraphIndex++
                readParagraph()
            }
        }
    }
}
