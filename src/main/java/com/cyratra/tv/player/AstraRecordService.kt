/*
 * Keeps a foreground service running while any entry of AstraRecorder.active reports running, with
 * one ongoing low-priority notification that lists the channels being recorded. Callers go through
 * update, which starts the service (through startForegroundService on O and later) when something
 * is recording and stops it otherwise. Each onStartCommand reads the recorder list again instead
 * of trusting the intent, so a start that arrives after every recording has ended removes the
 * notification and stops the service. The notification channel is created the first time a
 * notification is built.
 */
package com.cyratra.tv.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.cyratra.tv.R

/**
 * Serviço em primeiro plano enquanto houver gravação rodando em [AstraRecorder]:
 * mantém o processo vivo com a tela desligada ou o app em segundo plano.
 */
class AstraRecordService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // State comes from the shared recorder list and not from intent extras, so a repeated
        // start always reflects the recordings running right now.
        val running = AstraRecorder.active.filter { it.running }
        if (running.isEmpty()) {
            // Nada gravando: sai do primeiro plano e encerra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(STOP_FOREGROUND_REMOVE)
            } else {
                @Suppress("DEPRECATION")
                stopForeground(true)
            }
            // The service stops itself as well as leaving the foreground; START_NOT_STICKY keeps
            // the system from recreating it with no recording to cover.
            stopSelf()
            return START_NOT_STICKY
        }
        val notification = buildNotification(running.map { it.channel })
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later the service type is passed explicitly as data sync; older versions
            // use the overload without a type.
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        return START_NOT_STICKY
    }

    private fun buildNotification(channels: List<String>): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only when the manager does not know it yet, so later builds
            // reuse the same channel and its importance.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "Gravações", NotificationManager.IMPORTANCE_LOW),
                )
            }
        }
        // Worked example: one running recording gives "● Gravando 1 canal"; three give "● Gravando
        // 3 canais", with their names joined by " • " as the text.
        val title = if (channels.size == 1) "● Gravando 1 canal" else "● Gravando ${channels.size} canais"
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.logo_astra4k)
            .setContentTitle(title)
            .setContentText(channels.joinToString(" • "))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "astra_recordings"
        /**
         * A fixed id makes each startForeground call replace the same notification, so rebuilding
         * it on every update never stacks copies.
         */
        private const val NOTIFICATION_ID = 4711

        /** Liga/atualiza o serviço se há gravação rodando; senão o encerra. */
        fun update(context: Context) {
            val app = context.applicationContext
            val intent = Intent(app, AstraRecordService::class.java)
            val recording = AstraRecorder.active.any { it.running }
            // Any exception from starting or stopping the service is swallowed, so update never
            // throws to its caller.
            runCatching {
                if (recording) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        app.startForegroundService(intent)
                    } else {
                        app.startService(intent)
                    }
                } else {
                    app.stopService(intent)
                }
            }
        }
    }
}
