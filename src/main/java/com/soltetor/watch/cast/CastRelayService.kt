package com.soltetor.watch.cast

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CastMediaRelay

/**
 * Keeps the app alive while [CastMediaRelay] serves a Cast device (no file in the first commit; written from the
 * relay's start/stop calls and TaskCoroutine2 kind 4): a foreground service whose wake lock is taken for two minutes
 * and renewed every minute while it runs. The relay it serves is [activeRelay]; when the service ends, that relay
 * hears of it (`onServiceDestroyed`).
 */
class CastRelayService : Service() {
    val wakeLock = lazy {
        (getSystemService(POWER_SERVICE) as PowerManager).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SolteTor:CastRelay")
    }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var renewal: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(NotificationChannel(CHANNEL, "Cast", NotificationManager.IMPORTANCE_LOW))
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle("Casting")
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        if (renewal == null) {
            renewal = scope.launch {
                while (true) {
                    wakeLock.value.acquire(2 * 60 * 1000L)
                    delay(60 * 1000L)
                }
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        if (wakeLock.isInitialized() && wakeLock.value.isHeld) wakeLock.value.release()
        activeRelay?.onServiceDestroyed()
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL = "soltetor_cast"
        private const val NOTIFICATION_ID = 4107

        /** The relay the running service keeps alive (set by `CastMediaRelay.startRelayService`). */
        @JvmField
        @Volatile
        var activeRelay: CastMediaRelay? = null
    }
}
