package io.legado.app

import android.app.Application
import androidx.work.Configuration
import app.util.EpubUtils
import io.legado.app.help.ActivityStack

/** The application: sets the app context that the whole tree reads and tracks its activities; WorkManager starts on first use. */
class App : Application(), Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        EpubUtils.appContext = this
        registerActivityLifecycleCallbacks(ActivityStack)
    }
}
