package callbacks

import app.util.EpubUtils
import io.legado.app.model.ReadAloud

/** Once the last read book's chapter is loaded, it is read aloud. */
object OnContentLoaded : () -> Unit {
    override fun invoke() = ReadAloud.play(EpubUtils.requireAppContext())
}
