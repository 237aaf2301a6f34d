/*
 * Queues downloads with the system DownloadManager and keeps the returned ids in a set. The first
 * start request also launches a single progress coroutine on the main scope. updateProgress drops
 * the ids whose downloads have ended and stops the service once the set is empty. Destroying the
 * service cancels the scope, which ends that coroutine.
 */
package io.legado.app.ui.ibrowser.about.update

import android.app.DownloadManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.IBinder
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Downloads release files through the system's download manager, whose notification shows the
 * progress (action "start" with the extras "url" and "fileName"); stops when all have ended.
 */
class MyDownloadService : Service() {
    private val scope = MainScope()
    private val downloads = mutableSetOf<Long>()
    private var progressJob: Job? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "start") {
            // A missing name falls back to "update.apk". The name serves as the notification title
            // and as the file name in the app's external Downloads folder.
            val fileName = intent.getStringExtra("fileName") ?: "update.apk"
            val request = DownloadManager.Request(Uri.parse(intent.getStringExtra("url")))
                .setTitle(fileName)
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            downloads += getSystemService(DownloadManager::class.java).enqueue(request)
            // Only one loop ever runs, and later requests just add their ids to the set it
            // watches.
            if (progressJob == null) progressJob = scope.launch { downloadProgressLoop(this@MyDownloadService) }
        }
        // Not sticky, so a killed process does not bring the service back with a null intent.
        return START_NOT_STICKY
    }

    /** Forgets the downloads that have ended, and stops once none is left. */
    fun updateProgress() {
        val manager = getSystemService(DownloadManager::class.java)
        downloads.removeAll { id ->
            manager.query(DownloadManager.Query().setFilterById(id)).use { cursor ->
                !cursor.moveToFirst() || cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) in
                    setOf(DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED)
            }
        }
        // stopSelf without a startId stops the service no matter which requests came in since.
        if (downloads.isEmpty()) stopSelf()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
