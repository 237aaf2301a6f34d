package io.legado.app

import android.app.Application
import app.util.EpubUtils

/** The application: sets the app context that the whole tree reads. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        EpubUtils.appContext = this
    }
}
