/*
 * Shows a non-cancelable heads-up dialog about tag filters. Tapping the positive button sets the
 * tagsHeadsUpPrompt flag in user metadata, then finishes the host activity about 100 ms later from
 * a timer thread. Dependencies are injected in onCreate, which runs before onCreateDialog, so the
 * lateinit fields are set by the time the button lambda uses them.
 */
package com.valnotix.wiw.scheduler.filters

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.data.meta.MetaDataRepository
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class TagPickerHeadsUpDialogFragment : AppCompatDialogFragment() {

    @Inject
    lateinit var metaDataRepository: MetaDataRepository

    @Inject
    lateinit var contextProvider: CoroutineContextProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.userComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The activity is held weakly so the pending timer task does not keep it alive.
        val activity = WeakReference(activity)

        return AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme_Larger)
            .setTitle(R.string.schedule_filters_tags_headsup_title)
            .setCancelable(false)
            .setMessage(R.string.schedule_filters_tags_headsup_message)
            .setPositiveButton(R.string.got_it, { _, _ ->
                contextProvider.defaultScope().launch {
                    // Launched without being awaited, so the activity may finish before this
                    // update completes.
                    metaDataRepository.updateMetaDataForUser(tagsHeadsUpPrompt = true)
                }

                // The task cancels its own Timer after running, so the timer thread ends after one
                // use.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        activity.get()?.finish()
                        activity.clear()
                        timer.cancel()
                    }
                }, 100)
            })
            .create()
    }
}
