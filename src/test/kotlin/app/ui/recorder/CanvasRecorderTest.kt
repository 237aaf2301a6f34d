/*
 * Runs one record-then-replay check against RecordedPicture, HybridPicture and BitmapCanvasBuffer:
 * each draws a colour block onto a 40x30 page, and the test reads the centre pixel back.
 */
package app.ui.recorder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** Real drawing: the legacy graphics draw nothing. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AndroidJUnit4::class)
class CanvasRecorderTest {
    /**
     * Each call uses a fresh bitmap, so the pixel read back comes only from this draw; (20, 15) is
     * the page's centre.
     */
    private fun CanvasRecorder.drawnColor(color: Int): Int {
        val page = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        draw(Canvas(page), 40, 30) { it.drawColor(color) }
        return page.getPixel(20, 15)
    }

    @Test
    fun eachRecorderRecordsOnceDrawsTheRecordingAgainAndRecordsAnewAfterRecycling() {
        for (recorder in listOf(RecordedPicture(), HybridPicture(), BitmapCanvasBuffer())) {
            assertEquals(Color.RED, recorder.drawnColor(Color.RED))
            assertEquals(40 to 30, recorder.getWidth() to recorder.getHeight())
            // The recording stands: what the block would draw now is not recorded.
            assertEquals(Color.RED, recorder.drawnColor(Color.BLUE))
            // After recycle, the next draw records again, so blue now shows.
            recorder.recycle()
            assertEquals(Color.BLUE, recorder.drawnColor(Color.BLUE))
        }
    }
}
