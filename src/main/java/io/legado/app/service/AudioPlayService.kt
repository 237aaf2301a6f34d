/*
 * Runs one MediaPlayer and drives it from start commands. The companion flags are shared with the
 * rest of the app: isRun covers the span from onCreate to onDestroy, and pause is read by the
 * player screen to decide whether its button resumes or pauses. Play prepares asynchronously, so a
 * pause that arrives before preparing ends keeps the track from starting.
 */
package io.legado.app.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder

/** Plays an audio book's file: the intent's action is play (with its "url"), pause, resume or stop. */
class AudioPlayService : Service() {
    companion object {
        var isRun = false
        var pause = false
    }

    private val player = MediaPlayer()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRun = true
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
        isRun = false
        pause = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "play" -> {
                // reset returns a player that has already played to the idle state, which
                // setDataSource needs.
                player.reset()
                player.setDataSource(intent.getStringExtra("url"))
                player.setOnPreparedListener { if (!pause) it.start() }
                player.prepareAsync()
                pause = false
            }
            "pause" -> {
                pause = true
                // pause is only called while the player is actually playing.
                if (player.isPlaying) player.pause()
            }
            "resume" -> {
                pause = false
                player.start()
            }
            "stop" -> stopSelf()
        }
        // A killed service is not restarted with a null intent.
        return START_NOT_STICKY
    }
}
