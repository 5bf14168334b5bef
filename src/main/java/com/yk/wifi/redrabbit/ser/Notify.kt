/*
 * Posts one ongoing, low-importance notification titled with the app name; a tap on it opens
 * MainActivity. On O and later the channel is created first, then the notification is built and
 * posted under a fixed id.
 */
package com.yk.wifi.redrabbit.ser

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat

import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.MainActivity
import com.yk.wifi.redrabbit.util.NotificationsUtils

object Notify {
    private const val CHANNEL_ID = "resident"
    /**
     * Because the id is fixed, calling showNotification again replaces the notification rather
     * than adding a second one.
     */
    private const val NOTIFY_ID = 1

    /**
     * Posts the resident (ongoing) notification with the app's name; a tap opens MainActivity.
     */
    fun showNotification(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = context.getString(R.string.app_name)
        // Channels exist from O; created here unless already there and enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && !NotificationsUtils.checkNotificationsChannelEnabled(context, CHANNEL_ID)
        ) {
            // IMPORTANCE_LOW shows the notification without making a sound.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW)
            )
        }
        // FLAG_IMMUTABLE exists only from M; apps targeting S and later must give every
        // PendingIntent a mutability flag.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val intent = PendingIntent.getActivity(
            context, 0, Intent(context, MainActivity::class.java), flags
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(name)
            .setContentIntent(intent)
            .setOngoing(true)
            .build()
        manager.notify(NOTIFY_ID, notification)
    }
}
