package io.legado.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import support.EngineBuilder

/** The media buttons (a headset's, say): they steer read-aloud through EngineBuilder.handleMediaButton. */
class MediaButtonReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        EngineBuilder.handleMediaButton(context, intent)
    }
}
