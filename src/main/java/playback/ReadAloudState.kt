package playback

import io.legado.app.service.BaseReadAloudService

/** Whether read-aloud is paused: the read-aloud service's flag. */
object ReadAloudState {
    @JvmStatic
    fun isPaused() = BaseReadAloudService.pause
}
