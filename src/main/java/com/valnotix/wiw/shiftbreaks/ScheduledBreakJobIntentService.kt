/*
 * Posts a scheduled-break reminder notification whenever work is queued through enqueueWork. The
 * intent's contents are never read. onHandleWork registers the channels, builds an auto-cancelling
 * notification that opens the dashboard when tapped, and posts it under the fixed id 777, so a
 * newer reminder replaces one that is still shown.
 */
package com.valnotix.wiw.shiftbreaks

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat

import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.services.UniqueIntentServiceIDs
import com.valnotix.wiw.ui.dashboard.DashboardFragment
import com.valnotix.wiw.util.registerNotificationChannels

import javax.inject.Inject

class ScheduledBreakJobIntentService : JobIntentService() {

    @Inject
    lateinit var application: CynoVioApplication

    override fun onHandleWork(intent: Intent) {
        // Channels are registered before posting because the builder below targets a channel by
        // id.
        registerNotificationChannels(application)

        val notificationIntent = DashboardFragment.newIntent(application)
        val contentIntent =
            PendingIntent.getActivity(application, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(application, "com.valnotix.wiw.wiwNotificationChannelId")
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.ic_notify)
            .setTicker(getString(R.string.scheduled_break_notification))
            .setContentTitle(getString(R.string.app_name))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(getString(R.string.scheduled_break_notification))
            )
            .setContentIntent(contentIntent)
            .setAutoCancel(true)

        val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(777, builder.build())
    }

    init {
        // Runs during construction, so application is injected before onHandleWork can use it.
        Injector.getApplicationComponent().inject(this)
    }

    companion object {
        @JvmStatic
        fun enqueueWork(context: Context, intent: Intent) {
            // JobIntentService expects the same job id on every enqueue for a given service class.
            JobIntentService.enqueueWork(
                context,
                ScheduledBreakJobIntentService::class.java,
                UniqueIntentServiceIDs.SCHEDULED_BREAK.id,
                intent
            )
        }
    }

}
