package com.valnotix.wiw.workchat

import com.valnotix.wiw.R
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Collector that shows the conversation title and, from three participants on, the participant
 * count in the toolbar of [ChannelDetailFragment].
 */
internal class ParticipantCountToolbarUpdater(
    private val fragment: com.valnotix.wiw.workchat.ChannelDetailFragment,
    private val title: String
) {

    suspend operator fun invoke(count: Int) {
        Timber.v("WorkchatLifecycle: collected conversation with $count participants")
        // Counts below three leave this null, so 2 shows only the title while 5 passes 5 into the
        // subtitle string.
        val subtitle: Int? = count.takeIf { it >= 3 }

        withContext(fragment.contextProvider.main) {
            fragment.binding.toolbar.root.run {
                this.title = this@ParticipantCountToolbarUpdater.title
                // A null subtitle leaves any subtitle the toolbar already shows in place.
                if (subtitle != null) this.subtitle = fragment.getString(R.string.channel_detail_subtitle, subtitle)
            }
        }
    }
}
