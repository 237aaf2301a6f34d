/*
 * Keeps a list of live activities, adding each on creation and removing it on destruction. It
 * answers whether any live activity is of a given class. The other lifecycle callbacks do nothing.
 */
package io.legado.app.help

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The app's activities from their creation to their end (registered by the application). */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    /**
     * A plain mutable list, written from lifecycle callbacks, which the platform delivers on the
     * main thread.
     */
    val activities = mutableListOf<Activity>()

    /**
     * Compares exact classes, so an instance of a subclass of activityClass does not count.
     */
    fun contains(activityClass: Class<*>) = activities.any { it.javaClass == activityClass }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities += activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities -= activity
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
