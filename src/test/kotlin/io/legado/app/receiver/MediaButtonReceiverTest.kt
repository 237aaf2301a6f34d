package io.legado.app.receiver

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.legado.app.service.BaseReadAloudService
import io.legado.app.service.TTSReadAloudService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MediaButtonReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Presses play/pause and hands the intent that it sent to the read-aloud service, as the system would. */
    private fun pressPlayPause(): String? {
        val key = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.packageName).putExtra(Intent.EXTRA_KEY_EVENT, key))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedService?.action
    }

    @Test
    fun thePlayPauseButtonPausesAndResumesReadAloud() {
        val service = Robolectric.buildService(TTSReadAloudService::class.java).create()
        assertTrue(BaseReadAloudService.isRun)

        assertEquals("pause", pressPlayPause())
        service.get().onStartCommand(Intent("pause"), 0, 0)
        assertTrue(BaseReadAloudService.pause)

        assertEquals("resume", pressPlayPause())
        service.get().onStartCommand(Intent("resume"), 0, 0)
        assertFalse(BaseReadAloudService.pause)
        service.destroy()
        assertFalse(BaseReadAloudService.isRun)
    }
}
