package io.legado.app

import android.app.Application
import androidx.work.Configuration
import app.util.EpubUtils
import io.legado.app.help.ActivityStack
import io.legado.app.help.CrashHandler

/** The application: sets the app context that the whole tree reads tracks its activities and keeps crash logs; WorkManager starts on first use. */
class App : Application(), Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        EpubUtils.appContext = this
        registerActivityLifecycleCallbacks(ActivityStack)
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this, Thread.getDefaultUncaughtExceptionHandler()))
    }
}
