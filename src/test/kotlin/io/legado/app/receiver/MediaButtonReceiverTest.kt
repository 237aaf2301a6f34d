/*
 * Drives the media-button receiver through Robolectric and checks which read-aloud service action
 * it starts. One test pauses and resumes a running TTSReadAloudService and checks that clearing a
 * reader's view model stops reading only while paused. The other starts with no open book or
 * screen: the button must load the last read book, read it paragraph by paragraph and respect the
 * mediaButtonOnExit preference. Start requests are taken from the shadow application's
 * started-service queue and handed to the service by hand.
 */
package io.legado.app.receiver

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ContentRule
import io.legado.app.help.ActivityStack
import io.legado.app.model.ReadBook
import io.legado.app.service.BaseReadAloudService
import io.legado.app.ui.ibrowser.reader.readBook.MyBaseReadBookViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.preference.PreferenceManager
import io.legado.app.untilMainLooperGives
import io.legado.app.service.TTSReadAloudService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import stubs.StandInServer

@RunWith(AndroidJUnit4::class)
class MediaButtonReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Presses play/pause and hands the intent that it sent to the read-aloud service, as the system would. */
    private fun pressPlayPause(): String? {
        val key = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        // setPackage limits the broadcast to this app, so only its own receiver gets the key
        // event.
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.packageName).putExtra(Intent.EXTRA_KEY_EVENT, key))
        // Idling the main looper delivers the broadcast before the started-service queue is read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedService removes the intent it returns, so each call sees only requests not
        // yet read; null means none was sent.
        return shadowOf(app).nextStartedService?.action
    }

    /** Clears a reader's view model as its screen's closing does, and gives what it sent to the read-aloud service. */
    private fun closeReader(): String? {
        val store = ViewModelStore()
        // Creating the view model in a fresh store and then clearing the store runs its onCleared,
        // as closing the screen would.
        ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory(app))[MyBaseReadBookViewModel::class.java]
        store.clear()
        return shadowOf(app).nextStartedService?.action
    }

    @Test
    fun thePlayPauseButtonPausesAndResumesReadAloud() {
        val service = Robolectric.buildService(TTSReadAloudService::class.java).create()
        assertTrue(BaseReadAloudService.isRun)

        assertEquals("pause", pressPlayPause())
        // Robolectric does not deliver started-service intents, so the test passes each action to
        // onStartCommand itself to change the service's state.
        service.get().onStartCommand(Intent("pause"), 0, 0)
        assertTrue(BaseReadAloudService.pause)

        assertEquals("resume", pressPlayPause())
        service.get().onStartCommand(Intent("resume"), 0, 0)
        assertFalse(BaseReadAloudService.pause)
        // A reader that closes stops read-aloud only while it is paused.
        assertEquals(null, closeReader())
        service.get().onStartCommand(Intent("pause"), 0, 0)
        assertEquals("stop", closeReader())
        service.destroy()
        assertFalse(BaseReadAloudService.isRun)
    }

    @Test
    fun withNothingReadThePlayButtonReadsTheLastReadBookAloudParagraphByParagraph() {
        StandInServer.start()
        appDb.bookSourceDao.insert(BookSource("https://www.books.example", "Books Example", ruleContent = ContentRule("div.content")))
        val book = Book(bookUrl = "https://www.books.example/book/1", origin = "https://www.books.example", name = "The River Book")
        appDb.bookDao.insert(book)
        appDb.bookChapterDao.insert(BookChapter("https://www.books.example/book/1/1", "Chapter 1", book.bookUrl, 0))
        ReadBook.book = null
        ActivityStack.activities.clear() // no screen open: earlier tests in this JVM may leave theirs

        // The chapter is read first; then the read-aloud service is asked to play.
        assertEquals(null, pressPlayPause())
        val play = untilMainLooperGives { shadowOf(app).nextStartedService }
        assertEquals("play", play.action)
        val service = Robolectric.buildService(TTSReadAloudService::class.java).create()
        service.get().onStartCommand(play, 0, 0)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("The river starts in the hills.", tts.lastSpokenText)
        // Reporting the first utterance as done makes the service speak the next paragraph once
        // the main looper runs.
        tts.utteranceProgressListener.onDone(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("It runs to the sea.", tts.lastSpokenText)
        service.destroy()

        // The book stays open: play reads it again, unless the button may not start reading with no screen open.
        assertEquals("play", pressPlayPause() ?: untilMainLooperGives { shadowOf(app).nextStartedService }.action)
        // commit writes synchronously, so the next press already sees the preference turned off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("mediaButtonOnExit", false).commit()
        assertEquals(null, pressPlayPause())
        // untilMainLooperGives throws when nothing comes within 50 attempts, so a failure here
        // shows that no play request was sent.
        assertTrue(runCatching { untilMainLooperGives(50) { shadowOf(app).nextStartedService } }.isFailure)
        // Removes the chapter and the book so that later tests in the same JVM do not find them.
        appDb.bookChapterDao.delByBook(book.bookUrl)
        appDb.bookDao.delete(book)
    }
}
