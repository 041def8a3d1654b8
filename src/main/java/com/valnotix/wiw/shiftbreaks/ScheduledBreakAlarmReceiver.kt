package com.valnotix.wiw.shiftbreaks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.di.Injector
import javax.inject.Inject

/**
 * Receives the alarm set for a scheduled break and hands it to ScheduledBreakJobIntentService,
 * which posts the break notification.
 */
class ScheduledBreakAlarmReceiver : BroadcastReceiver() {

    @Inject
    lateinit var application: CynoVioApplication

    override fun onReceive(context: Context, intent: Intent) {
        Injector.applicationComponent.inject(this)
        ScheduledBreakJobIntentService.enqueueWork(application, intent)
    }
}
