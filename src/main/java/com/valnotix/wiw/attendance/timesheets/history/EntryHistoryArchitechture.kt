/*
 * Maps punch method types to display labels and builds a map intent for a punch's coordinates,
 * returning null when no installed app can open it.
 */
package com.valnotix.wiw.attendance.timesheets.history

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.PunchVM
import com.cynovio.core.model.punches.MethodType

/**
 * Two method types share each label, so only three labels exist; the when has no else branch, so
 * each MethodType value must appear in a branch.
 */
fun MethodType.displayableName(context: Context): String = when (this) {
    MethodType.GENERAL, MethodType.TERMINAL -> context.getString(R.string.entry_history_terminal)
    MethodType.IOS, MethodType.ANDROID -> context.getString(R.string.entry_history_mobile)
    MethodType.COMPUTER, MethodType.WEB -> context.getString(R.string.entry_history_computer)
}

fun PunchVM.navIntent(context: Context): Intent? {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        // The geo URI is centred at 0,0 and searches for the latitude,longitude pair, so the map
        // app places a marker at the punch location.
        data = Uri.parse("geo:0,0?q=$latitude,$longitude")
    }

    // Returns null rather than an intent that no activity resolves, since starting an unresolved
    // intent throws ActivityNotFoundException.
    return if (intent.resolveActivity(context.packageManager) != null) intent
    else null
}
