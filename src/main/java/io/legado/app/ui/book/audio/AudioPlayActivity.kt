/*
 * Starts playback of the url extra through AudioPlay and toggles it with one button.
 */
package io.legado.app.ui.book.audio

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import io.legado.app.R
import io.legado.app.model.AudioPlay
import io.legado.app.service.AudioPlayService

/** Plays the audio file of the "url" extra; its button pauses and resumes. */
class AudioPlayActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val button = Button(this).apply { setText(R.string.play_pause) }
        setContentView(button)
        intent.getStringExtra("url")?.let { AudioPlay.play(this, it) }
        // The choice follows the service's shared pause flag.
        button.setOnClickListener { if (AudioPlayService.pause) AudioPlay.resume(this) else AudioPlay.pause(this) }
    }
}
