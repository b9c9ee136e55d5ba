/*
 * Posts and cancels one notification under the fixed id 101. Tapping its body opens
 * WiFiProtectorActivity, and its Turn off action opens ShowCancelDialogActivity. Posting again
 * with the same id replaces the notification rather than adding a second.
 */
package com.app.vpnapplication.helpers

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.app.vpnapplication.activities.ShowCancelDialogActivity
import com.app.vpnapplication.activities.WiFiProtectorActivity
import com.app.vpnapplication.app.VPNApplication
import com.vpn.proxy.secure.server.ipchanger.appz.R

/**
 * The toolbox notification: a tap opens the Wi-Fi protector, its action asks to turn it off.
 */
class NotificationHelper {

    fun showToolBoxNotification(activity: Activity) {
        // FLAG_IMMUTABLE is required to create a PendingIntent when targeting Android 12 or later.
        val open = PendingIntent.getActivity(activity, 0,
            Intent(activity, WiFiProtectorActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        val turnOff = PendingIntent.getActivity(activity, 1,
            Intent(activity, ShowCancelDialogActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        // The channel must already exist on Android 8 and later, or nothing is shown. Being
        // ongoing, the notification can't be swiped away; it goes through cancelNotification
        // instead.
        val notification = NotificationCompat.Builder(activity, VPNApplication.NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.open)
            .setContentTitle(activity.getString(R.string.wifi_protector))
            .setContentText(activity.getString(R.string.toolbox_text))
            .setContentIntent(open)
            .setOngoing(true)
            .addAction(0, activity.getString(R.string.turn_off), turnOff)
            .build()
        // The shared id lets cancelNotification remove exactly this notification.
        NotificationManagerCompat.from(activity).notify(TOOLBOX_NOTIFICATION_ID, notification)
    }

    fun cancelNotification(context: Context) =
        NotificationManagerCompat.from(context).cancel(TOOLBOX_NOTIFICATION_ID)

    companion object {
        const val TOOLBOX_NOTIFICATION_ID = 101
    }
}
