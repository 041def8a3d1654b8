/*
 * Registers the app's two notification channels with the system NotificationManager, so
 * notifications posted under these IDs have a channel to belong to. The generic channel uses
 * default importance and the WorkChat channel uses high importance.
 */
package com.valnotix.wiw.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

const val GENERIC_CHANNEL_ID = "com.valnotix.wiw.wiwNotificationChannelId"

const val GENERIC_CHANNEL_NAME = "Rota App Notification"

const val WORKCHAT_CHANNEL_ID = "com.valnotix.wiw.workchatNotificationChannelId"

const val WORKCHAT_CHANNEL_NAME = "Rota App WorkChat Notification"

const val NOTIFICATION_ID_SHARED_PREFS_KEY = "com.valnotix.wiw.notificationIdSharedPrefsKey"

fun registerNotificationChannels(context: Context) {
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val genericChannel = NotificationChannel(
        GENERIC_CHANNEL_ID,
        GENERIC_CHANNEL_NAME,
        NotificationManager.IMPORTANCE_DEFAULT
    )

    val workchatChannel = NotificationChannel(
        WORKCHAT_CHANNEL_ID,
        WORKCHAT_CHANNEL_NAME,
        NotificationManager.IMPORTANCE_HIGH
    )

    // Creating a channel whose ID already exists updates its name but keeps the importance the
    // system already holds for that channel.
    notificationManager.createNotificationChannel(genericChannel)
    notificationManager.createNotificationChannel(workchatChannel)
}
