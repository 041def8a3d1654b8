/*
 * Renders a time-entry history as a scrolling list of rows, one per clock-in, clock-out, edit or
 * creation event. Callers assign a list to the data property, which passes it to the ListAdapter;
 * the adapter diffs it against the previous list using the comparator in the companion object.
 * Each visible row is then filled in by onBindViewHolder. The bind step chooses the icon, its
 * background, the title, the subtitle and an embedded map from the event subtype and from whether
 * a clock event counts as an alert. All times are formatted with the 24-hour flag, user and
 * account given to the constructor.
 */
package com.valnotix.wiw.attendance.timesheets.history

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemEntryHistoryBinding
import com.valnotix.wiw.util.StaticMapBuilder
import com.valnotix.wiw.util.formatDateToShortLength
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.getShortMonthDayAndFormattedTime
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.punches.AlertType
import com.cynovio.core.model.punches.MethodType
import kotlin.properties.Delegates

/**
 * The is24HourFormat flag, user and account are fixed for the adapter's lifetime and are passed to
 * every time-formatting call during binding, so changing any of them requires a new adapter.
 */
class EntryHistoryAdapter(
    private val is24HourFormat: Boolean,
    private val account: Account,
    private val user: User
) :
    ListAdapter<EntryHistoryViewModel, EntryHistoryAdapter.EntryHistoryViewHolder>(ENTRY_HISTORY_COMPARATOR) {
    /**
     * Every assignment, including one of an equal list, calls submitList. The ListAdapter then
     * diffs the new list against the one it currently shows, off the main thread, before updating
     * rows.
     */
    var data: List<EntryHistoryViewModel> by Delegates.observable(
        emptyList()
    ) { _, _, new ->
        submitList(new)
    }

    private val mapBuilder = StaticMapBuilder()

    /**
     * Holds the row binding and prepares its embedded map view once per holder rather than once
     * per bind.
     */
    class EntryHistoryViewHolder(val binding: ListItemEntryHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Captures the subtitle typeface as inflated, so that a row reused after an edit event can
        // be put back from the semibold face.
        val defaultSubtitleTypeface: Typeface? = binding.eventSubtitle.typeface

        // The map view is driven through onCreate and onResume by hand because the row has no
        // lifecycle owner of its own; without these calls getMapAsync would not deliver a map.
        init {
            binding.map.onCreate(null)
            binding.map.onResume()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryHistoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListItemEntryHistoryBinding.inflate(layoutInflater, parent, false)

        return EntryHistoryViewHolder(binding)
    }

    @Suppress("NAME_SHADOWING")
    override fun onBindViewHolder(holder: EntryHistoryViewHolder, pos: Int) {
        // Every view property is reassigned on each bind because holders are recycled; any branch
        // that skips a view would leave the previous row's value on screen.
        val entry = getItem(pos)
        val formattedDate = entry.date?.formatDateToShortLength()
        with(holder.binding) {
            // The header shows only when the view model asks for it and the formatted date is
            // non-blank, so an entry with a null date never shows an empty header.
            dateHeader.visibility =
                if (entry.dateVisible && !formattedDate.isNullOrBlank()) View.VISIBLE else View.GONE
            // The formatted date is upper-cased and its commas are removed, so a value such as
            // "Tue, Mar 3" is shown as "TUE MAR 3".
            dateHeader.text = formattedDate?.uppercase()?.replace(",", "")

            // Hides the connector line under the final row so the timeline does not run past the
            // last event.
            lineBottom.visibility = if (entry.lastItem) View.GONE else View.VISIBLE

            val icon: Drawable?
            val iconBackgroundDrawable: Drawable?

            val isAlert = (entry as? EntryHistoryViewModel.ClockEvent)?.run {
                // Only a clock event whose alertType is non-null and lacks GENERAL is an alert. A
                // null list gives null == false, which is false, and so does a list that contains
                // GENERAL. Admin events are never alerts.
                punch.alertType?.contains(AlertType.GENERAL) == false
            } ?: false

            // Chooses the icon from the punch method for clock events; every admin event gets the
            // edit icon.
            when (entry) {
                is EntryHistoryViewModel.ClockEvent -> {
                    icon = when (entry.punch.method) {
                        MethodType.TERMINAL, MethodType.GENERAL -> ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_terminal
                        )
                        MethodType.IOS, MethodType.ANDROID -> ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_phone_with_button
                        )
                        MethodType.COMPUTER, MethodType.WEB -> ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_laptop
                        )
                    }
                }
                is EntryHistoryViewModel.AdminEvent -> {
                    icon = ContextCompat.getDrawable(
                        root.context,
                        R.drawable.ic_edit
                    )
                }
            }


            // An alert clock event gets the alert background. Every other entry, admin events
            // included, gets the normal background.
            iconBackgroundDrawable = when (entry) {
                is EntryHistoryViewModel.ClockEvent -> {
                    if (isAlert) {
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.entry_history_item_background_alert
                        )
                    } else {
                        ContextCompat.getDrawable(root.context, R.drawable.entry_history_item_background)
                    }
                }
                is EntryHistoryViewModel.AdminEvent -> {
                    ContextCompat.getDrawable(root.context, R.drawable.entry_history_item_background)
                }
            }

            eventIcon.setImageDrawable(icon)
            eventIconBackground.setImageDrawable(iconBackgroundDrawable)

            // Restores the default subtitle face before branching, because only the edit-event
            // branch sets a different one.
            eventSubtitle.typeface = holder.defaultSubtitleTypeface
            var subtitle: String? = ""

            when (entry) {
                is EntryHistoryViewModel.ClockEvent -> {
                    // The title names the punch method through its displayable name, with separate
                    // strings for clock-in and clock-out.
                    eventTitle.text = when (entry) {
                        is EntryHistoryViewModel.ClockEvent.ClockIn -> root.context.getString(
                            R.string.entry_history_clock_in_from,
                            entry.punch.method.displayableName(root.context)
                        )
                        is EntryHistoryViewModel.ClockEvent.ClockOut -> root.context.getString(
                            R.string.entry_history_clock_out_from,
                            entry.punch.method.displayableName(root.context)
                        )
                    }

                    if (isAlert) {
                        // Clock-ins prefer the shift start, falling back to the shift end
                        val scheduledTime =
                            (entry as? EntryHistoryViewModel.ClockEvent.ClockIn)?.shift?.startTime
                                ?: entry.shift?.endTime

                        // The actual punch time is always the leading part, followed by a
                        // parenthesised note. For example, a 9:05 punch on a shift starting at
                        // 9:00 gives "9:05 AM (scheduled at 9:00 AM)", and with no shift time it
                        // gives "9:05 AM (not scheduled)".
                        subtitle = if (scheduledTime != null) {
                            val scheduledDate = scheduledTime.getFormattedTime(
                                is24HourFormat,
                                user,
                                account
                            )
                            entry.date?.getFormattedTime(is24HourFormat, user, account)
                                .orEmpty() + " (scheduled at $scheduledDate)"
                        } else {
                            entry.date?.getFormattedTime(is24HourFormat, user, account)
                                .orEmpty() + " (not scheduled)"
                        }
                    } else {
                        subtitle = entry.date?.getFormattedTime(is24HourFormat, user, account).orEmpty()
                    }

                    eventSubtitle.text = subtitle

                    if (isAlert) {
                        // Highlight the parenthesised schedule note
                        val lightSemiBoldTypeface = Typeface.create(
                            ResourcesCompat.getFont(root.context, R.font.source_sans_pro),
                            Typeface.NORMAL
                        )
                        // Both spans start at the first "(", which the alert branch above always
                        // appends. In "9:05 AM (scheduled at 9:00 AM)" that is index 8, so
                        // characters 8 to 30 get the warning colour and the source_sans_pro face.
                        val spannableMessage = SpannableStringBuilder(subtitle)
                        spannableMessage.setSpan(
                            ForegroundColorSpan(root.context.getColor(R.color.warning)),
                            subtitle?.indexOf("(")!!,
                            subtitle.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        spannableMessage.setSpan(
                            TypefaceSpan(lightSemiBoldTypeface),
                            subtitle.indexOf("("),
                            subtitle.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        eventSubtitle.text = spannableMessage
                    }

                    // The map shows only when at least one coordinate is non-zero. Otherwise it
                    // is hidden.
                    if (entry.punch.latitude != 0f || entry.punch.longitude != 0f) {
                        // Visibility is set in both branches because a recycled row may still be
                        // showing or hiding the map from its previous entry.
                        map.visibility = View.VISIBLE
                        val location = LatLng(entry.punch.latitude.toDouble(), entry.punch.longitude.toDouble())
                        // The callback can arrive after this bind returns, and it captures this
                        // entry and location, not the holder's position.
                        map.getMapAsync {
                            // Clearing first removes the marker and listeners left by the entry
                            // this map showed before it was recycled.
                            it.clear()
                            it.addMarker(MarkerOptions().position(location))
                            it.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
                            // Gestures, zoom controls and the toolbar are all off, so the map
                            // behaves as a fixed preview and a tap reaches only the click listener
                            // below.
                            it.uiSettings.setAllGesturesEnabled(false)
                            it.uiSettings.isZoomControlsEnabled = false
                            it.uiSettings.isMapToolbarEnabled = false
                            // Tapping the map opens the punch's navigation intent when one exists;
                            // when navIntent returns null the tap does nothing.
                            it.setOnMapClickListener { _ ->
                                (entry as? EntryHistoryViewModel.ClockEvent)?.let { event ->
                                    val navIntent =
                                        event.punch.navIntent(root.context)
                                    if (navIntent != null) root.context.startActivity(
                                        navIntent
                                    )
                                }
                            }
                        }
                    } else {
                        map.visibility = View.GONE
                    }
                }
                is EntryHistoryViewModel.AdminEvent -> {
                    when (entry) {
                        is EntryHistoryViewModel.AdminEvent.EditEvent -> {
                            eventSubtitle.typeface = Typeface.create(
                                ResourcesCompat.getFont(root.context, R.font.source_sans_pro_semibold),
                                Typeface.NORMAL
                            )
                            map.visibility = View.GONE
                            eventTitle.text = root.context.getString(
                                R.string.entry_history_edit_user_time,
                                entry.user?.fullName,
                                entry.date?.getFormattedTime(is24HourFormat, user, account)
                            )
                            // Builds one line per change. A CHANGED entry shows the field name and
                            // its note, and any other edit type shows only the removed field's
                            // name.
                            eventSubtitle.text = entry.changes.joinToString(separator = "\n") { change ->
                                    if (change.editType == EntryHistoryViewModel.AdminEvent.EditType.CHANGED) {
                                        root.context.getString(
                                            R.string.entry_history_edit_change,
                                            change.editField.displayName,
                                            change.note
                                        )
                                    } else {
                                        root.context.getString(
                                            R.string.entry_history_removed,
                                            change.editField.displayName
                                        )
                                    }
                                }
                        }
                        is EntryHistoryViewModel.AdminEvent.CreationEvent -> {
                            map.visibility = View.GONE
                            eventTitle.text = root.context.getString(
                                R.string.entry_history_created_at,
                                entry.user?.fullName,
                                entry.date?.getFormattedTime(is24HourFormat, user, account)
                            )
                            // A missing end time becomes an empty string, so an open entry reads
                            // "start - " with nothing after the dash.
                            val endTime = if (entry.time.endTime != null) entry.time.endTime?.getShortMonthDayAndFormattedTime(
                                is24HourFormat,
                                user,
                                account
                            ) else ""
                            eventSubtitle.text =
                                "${entry.time.startTime?.getShortMonthDayAndFormattedTime(is24HourFormat, user, account)} - $endTime"

                        }
                    }
                }
            }


        }
    }

    companion object {
        /**
         * Gives ListAdapter its notion of identity (areItemsTheSame) and of unchanged content
         * (areContentsTheSame), so only rows that really changed are rebound.
         */
        val ENTRY_HISTORY_COMPARATOR =
            object : DiffUtil.ItemCallback<EntryHistoryViewModel>() {
                // Items of different subtypes are never the same. Clock events match by punch id;
                // admin events, which have no id here, match by their data.
                override fun areItemsTheSame(
                    oldItem: EntryHistoryViewModel,
                    newItem: EntryHistoryViewModel
                ): Boolean {
                    return when (oldItem) {
                        is EntryHistoryViewModel.ClockEvent.ClockIn -> {
                            newItem is EntryHistoryViewModel.ClockEvent.ClockIn && oldItem.punch.id == newItem.punch.id
                        }
                        is EntryHistoryViewModel.ClockEvent.ClockOut -> {
                            newItem is EntryHistoryViewModel.ClockEvent.ClockOut && oldItem.punch.id == newItem.punch.id
                        }
                        is EntryHistoryViewModel.AdminEvent.EditEvent -> {
                            // Two edit events with equal change lists count as the same item even
                            // when their user or time differ; areContentsTheSame then compares
                            // those fields.
                            newItem is EntryHistoryViewModel.AdminEvent.EditEvent && oldItem.changes == newItem.changes
                        }
                        is EntryHistoryViewModel.AdminEvent.CreationEvent -> {
                            // A creation event's identity is its user together with its time
                            // range, so a change to either is treated as a removal plus an
                            // insertion, not as an update.
                            newItem is EntryHistoryViewModel.AdminEvent.CreationEvent && oldItem.user == newItem.user && oldItem.time == newItem.time
                        }
                    }
                }

                // This is called only for pairs that areItemsTheSame accepted, and it decides
                // whether the row must be bound again.
                override fun areContentsTheSame(oldItem: EntryHistoryViewModel, newItem: EntryHistoryViewModel): Boolean {
                    return when (oldItem) {
                        is EntryHistoryViewModel.ClockEvent.ClockIn -> {
                            // Whole punch equality is used, so any changed punch field, such as
                            // its location or alert types, rebinds a clock row.
                            newItem is EntryHistoryViewModel.ClockEvent.ClockIn && oldItem.punch == newItem.punch
                        }
                        is EntryHistoryViewModel.ClockEvent.ClockOut -> {
                            newItem is EntryHistoryViewModel.ClockEvent.ClockOut && oldItem.punch == newItem.punch
                        }
                        is EntryHistoryViewModel.AdminEvent.EditEvent -> {
                            // Extends the identity check on changes with the user and time, which
                            // the title of an edit row displays.
                            newItem is EntryHistoryViewModel.AdminEvent.EditEvent && oldItem.changes == newItem.changes &&
                                    oldItem.user == newItem.user && oldItem.time == newItem.time
                        }
                        is EntryHistoryViewModel.AdminEvent.CreationEvent -> {
                            newItem is EntryHistoryViewModel.AdminEvent.CreationEvent && oldItem.user == newItem.user && oldItem.time == newItem.time
                        }
                    }
                }

            }

    }
}
