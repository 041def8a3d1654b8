/*
 * Shows a vertical timeline of one timesheet entry's history in a RecyclerView, with one row per
 * clock punch or edit. Each row gets an icon chosen by entry type and clock method, a title, and a
 * subtitle built from localized string resources. Every time in a row is formatted with the same
 * 24-hour flag, user and account given to the constructor. Clock punches with coordinates also
 * show a small map with a marker. Its MapView gets lifecycle calls from the view holder. List
 * changes go through the `data` property, and DiffUtil matches items by reason code and timestamp.
 */
package com.valnotix.wiw.attendance.timesheets.history

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.timesheets.model.EntryHistoryVM
import com.valnotix.wiw.attendance.timesheets.model.EntryType
import com.valnotix.wiw.databinding.ListItemEntryHistoryBinding
import com.valnotix.wiw.util.StaticMapBuilder
import com.valnotix.wiw.util.formatDateToShortLength
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.getShortMonthDayAndFormattedTime
import com.valnotix.wiw.util.toLocalizedString
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.attendance.ReasonCode
import com.cynovio.core.model.attendance.UpdatedType
import com.cynovio.core.model.punches.AlertType
import com.cynovio.core.model.punches.MethodType
import kotlin.properties.Delegates

/**
 * `is24HourFormat`, `account` and `user` are only passed on to the time-formatting helpers, so
 * every timestamp in the list shares the same format and time settings.
 */
class EntryHistoryUpdatedAdapter(
    private val is24HourFormat: Boolean,
    private val account: Account,
    private val user: User,
) : ListAdapter<EntryHistoryVM, EntryHistoryUpdatedAdapter.EntryHistoryViewHolder>(ENTRY_HISTORY_COMPARATOR) {

    private val mapBuilder = StaticMapBuilder()

    /**
     * Setting this property hands the new list to `submitList`. `ListAdapter` diffs it against the
     * displayed list on a background thread, so the rows can lag behind the value just assigned.
     * Assigning the same list again still calls `submitList`.
     */
    var data: List<EntryHistoryVM> by Delegates.observable(emptyList()) { _, _, newValue ->
        submitList(newValue)
    }

    /**
     * Every holder gets its own binding. The holder's init wires the map's lifecycle, so that work
     * happens once per holder and not once per bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryHistoryViewHolder {
        val binding =
            ListItemEntryHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EntryHistoryViewHolder(binding)
    }

    /**
     * Holders are recycled, so each branch below must set every view it uses: visibility, text,
     * typeface and map state. Otherwise values from a previously bound row show through.
     */
    override fun onBindViewHolder(holder: EntryHistoryViewHolder, position: Int) {
        val data = getItem(position)
        val context = holder.binding.root.context

        val dateText = data.createdAt?.formatDateToShortLength()
        // Only the first row can show the date header, and every row except the last draws the
        // connector line below its icon. With three items, row 0 shows the header, rows 0 and 1
        // draw the line, and row 2 does not.
        val isFirst = position == 0
        val isLast = position == currentList.size - 1

        holder.binding.dateHeader.apply {
            isVisible = isFirst && !dateText.isNullOrBlank()
            // The header text is upper-cased with all commas removed. When `createdAt` is null,
            // the header gets null text and is hidden.
            setText(dateText?.uppercase()?.replace(",", ""))
        }
        holder.binding.lineBottom.isVisible = !isLast

        // The `when` is exhaustive over `EntryType`, so a new entry type fails to compile here
        // until it is handled. A clock event with no method clears the icon.
        val eventImageDrawable = when (data.entryType) {
            EntryType.CLOCK_EVENT -> when (data.clockMethod) {
                MethodType.ANDROID, MethodType.IOS -> ContextCompat.getDrawable(context, R.drawable.ic_phone_with_button)
                MethodType.COMPUTER, MethodType.WEB -> ContextCompat.getDrawable(context, R.drawable.ic_laptop)
                MethodType.TERMINAL, MethodType.GENERAL -> ContextCompat.getDrawable(context, R.drawable.ic_terminal)
                null -> null
            }

            EntryType.EDIT_EVENT -> ContextCompat.getDrawable(context, R.drawable.ic_edit)
        }

        // A null alert type and `GENERAL` both count as no alert. Edit events are never alerts.
        val isAlertEvent = when (data.entryType) {
            EntryType.CLOCK_EVENT -> data.alertType != null && data.alertType != AlertType.GENERAL
            EntryType.EDIT_EVENT -> false
        }

        val eventImageBackgroundDrawable = when (data.entryType) {
            EntryType.CLOCK_EVENT -> ContextCompat.getDrawable(
                context,
                if (isAlertEvent) {
                    R.drawable.entry_history_item_background_alert
                } else {
                    R.drawable.entry_history_item_background
                }
            )

            EntryType.EDIT_EVENT -> ContextCompat.getDrawable(context, R.drawable.entry_history_item_background)
        }

        holder.binding.eventIcon.setImageDrawable(eventImageDrawable)
        holder.binding.eventIconBackground.setImageDrawable(eventImageBackgroundDrawable)

        // The `UPDATED` edit branch switches the subtitle to semibold. Restoring the holder's
        // original typeface here keeps that font from leaking into a reused row.
        holder.binding.eventSubtitle.typeface = holder.defaultSubtitleTypeface
        var eventDetails = ""

        when (data.entryType) {
            EntryType.CLOCK_EVENT -> {
                // Any reason code other than `CLOCK_IN` gets the clock-out title. A null clock
                // method is passed to the format string as null.
                val titleText = if (data.reasonCode == ReasonCode.CLOCK_IN) {
                    context.getString(
                        R.string.entry_history_clock_in_from,
                        data.clockMethod?.displayableName(context)
                    )
                } else {
                    context.getString(
                        R.string.entry_history_clock_out_from,
                        data.clockMethod?.displayableName(context)
                    )
                }
                holder.binding.eventTitle.setText(titleText)

                // A missing punch time becomes an empty string, so the subtitle and format
                // arguments never see null.
                val clockEventTime =
                    data.punchTime?.getFormattedTime(is24HourFormat, user, account) ?: ""
                // Alert rows embed the punch time in the "scheduled" or "not scheduled" message,
                // depending on whether a shift time exists. Plain rows show only the formatted
                // punch time.
                eventDetails = if (isAlertEvent) {
                    if (data.shiftTime != null) {
                        val scheduled = data.shiftTime?.getFormattedTime(is24HourFormat, user, account)
                        context.getString(R.string.punch_time_scheduled, clockEventTime, scheduled)
                    } else {
                        context.getString(R.string.punch_time_not_scheduled, clockEventTime)
                    }
                } else {
                    data.punchTime?.getFormattedTime(is24HourFormat, user, account) ?: ""
                }
                holder.binding.eventSubtitle.text = eventDetails

                // The spans begin at the first "(" of the subtitle and run to its end. The alert
                // format strings must therefore contain a parenthesis. The spanned text then
                // replaces the plain subtitle set just above.
                if (isAlertEvent) {
                    var typeFace = Typeface.create(
                        ResourcesCompat.getFont(context, R.font.source_sans_pro),
                        Typeface.NORMAL
                    )
                    // This is a resolved color value, not a resource id, which is why it can go
                    // straight into `ForegroundColorSpan`.
                    val span = context.getColor(R.color.warning)
                    val spannableString = SpannableStringBuilder(eventDetails)

                    // Highlight the parenthesised part of the subtitle
                    spannableString.setSpan(
                        ForegroundColorSpan(span),
                        eventDetails.indexOf("("),
                        eventDetails.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    spannableString.setSpan(
                        TypefaceSpan(typeFace),
                        eventDetails.indexOf("("),
                        eventDetails.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    holder.binding.eventSubtitle.setText(spannableString)
                }

                val latitude = data.latitude
                val longitude = data.longitude
                if (latitude != null && longitude != null) {
                    // The map is shown unless both coordinates are zero, so (0, 0) hides it. When
                    // either coordinate is null, the map is hidden.
                    if (latitude.toDouble() != 0.0 || longitude.toDouble() != 0.0) {
                        holder.binding.map.isVisible = true
                        val latLng = LatLng(latitude, longitude)
                        // The callback runs once the map is ready, possibly after this bind. It
                        // clears the map first because a recycled holder still carries the
                        // previous row's marker. It then adds a single marker and zooms to level
                        // 15.
                        holder.binding.map.getMapAsync { googleMap ->
                            googleMap.clear()
                            googleMap.addMarker(
                                MarkerOptions().position(latLng)
                            )
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                            // Gestures, zoom controls and the toolbar are all turned off, so the
                            // map is a fixed preview and does not catch list scrolling.
                            googleMap.uiSettings.setAllGesturesEnabled(false)
                            googleMap.uiSettings.isZoomControlsEnabled = false
                            googleMap.uiSettings.isMapToolbarEnabled = false

                            // A tap asks the item for a navigation intent and starts it only when
                            // one is returned. The listener captures this row's item, and a later
                            // bind replaces it.
                            googleMap.setOnMapClickListener {
                                val intent = data.getPunchNavIntent(context)
                                intent?.let { context.startActivity(it) }
                            }
                        }
                    } else {
                        holder.binding.map.isGone = true
                    }
                } else {
                    holder.binding.map.isGone = true
                }
            }

            // Edit events never show a map. Each handled reason code hides it, sets a title naming
            // the editor and edit time, and builds its own subtitle.
            EntryType.EDIT_EVENT -> {
                when (data.reasonCode) {
                    ReasonCode.UPDATED -> {
                        holder.binding.eventSubtitle.typeface = Typeface.create(
                            ResourcesCompat.getFont(context, R.font.source_sans_pro_semibold),
                            Typeface.NORMAL
                        )
                        holder.binding.map.isGone = true
                        holder.binding.eventTitle.text = context.getString(
                            R.string.entry_history_edit_user_time,
                            data.userFullName,
                            data.createdAt?.getFormattedTime(is24HourFormat, user, account)
                        )
                        // Schedule, job site and position changes carry their new value as text.
                        // Every other change type formats `newValueDate`. A null result selects
                        // the "removed" message instead of "changed to".
                        val newValue = when (data.changeType) {
                            UpdatedType.SCHEDULE,
                            UpdatedType.JOB_SITE,
                            UpdatedType.POSITION -> data.newValueString
                            else -> data.newValueDate?.getFormattedTime(is24HourFormat, user, account)
                        }
                        val editHistoryText = if (newValue != null) {
                            context.getString(
                                R.string.entry_history_edit_change,
                                data.changeType?.toLocalizedString(context),
                                newValue
                            )
                        } else {
                            context.getString(
                                R.string.entry_history_removed,
                                data.changeType?.toLocalizedString(context)
                            )
                        }
                        holder.binding.eventSubtitle.text = editHistoryText
                    }
                    ReasonCode.CREATED -> {
                        holder.binding.map.isGone = true
                        holder.binding.eventTitle.text = context.getString(
                            R.string.entry_history_created_at,
                            data.userFullName,
                            data.createdAt?.getFormattedTime(is24HourFormat, user, account)
                        )
                        // The start time includes the month and day, and the end time shows only
                        // the time. Either one falls back to an empty string, so the range may
                        // show a blank side.
                        val startTime = data.createdStartTime?.getShortMonthDayAndFormattedTime(
                            is24HourFormat,
                            user,
                            account
                        ) ?: ""
                        val endTime = data.createdEndTime?.getFormattedTime(is24HourFormat, user, account) ?: ""

                        holder.binding.eventSubtitle.text =
                            context.getString(R.string.time_range, startTime, endTime)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Holds the row binding, plus state captured once when the holder is created and reused on
     * every bind.
     */
    class EntryHistoryViewHolder(val binding: ListItemEntryHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read from the inflated layout before any bind changes it. This lets `onBindViewHolder`
         * restore the layout's own subtitle font.
         */
        val defaultSubtitleTypeface: Typeface? = binding.eventSubtitle.typeface
        /**
         * MapView needs its lifecycle calls forwarded by hand. It is created with no saved state,
         * then resumed, paused and destroyed with the screen that hosts the list (resumed once if
         * that screen has no lifecycle).
         */
        init {
            binding.map.onCreate(null)
            (binding.root.context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) = binding.map.onResume()
                override fun onPause(owner: LifecycleOwner) = binding.map.onPause()
                override fun onDestroy(owner: LifecycleOwner) = binding.map.onDestroy()
            }) ?: binding.map.onResume()
        }
    }

    companion object {
        /**
         * Identity is keyed by reason code plus a timestamp: `punchTime` for clock in/out and
         * `createdAt` for updates and creations. Items with different reason codes, or with any
         * other code, are never the same item. For example, two `CLOCK_IN` items with equal punch
         * times are matched even if their other fields differ. In that case `areContentsTheSame`
         * decides whether the row is rebound.
         */
        val ENTRY_HISTORY_COMPARATOR = object : DiffUtil.ItemCallback<EntryHistoryVM>() {
            override fun areItemsTheSame(oldItem: EntryHistoryVM, newItem: EntryHistoryVM): Boolean {
                return when (oldItem.reasonCode) {
                    ReasonCode.CLOCK_IN -> when (newItem.reasonCode) {
                        ReasonCode.CLOCK_IN -> oldItem.punchTime == newItem.punchTime
                        else -> false
                    }
                    ReasonCode.CLOCK_OUT -> when (newItem.reasonCode) {
                        ReasonCode.CLOCK_OUT -> oldItem.punchTime == newItem.punchTime
                        else -> false
                    }
                    ReasonCode.UPDATED -> when (newItem.reasonCode) {
                        ReasonCode.UPDATED -> oldItem.createdAt == newItem.createdAt
                        else -> false
                    }
                    ReasonCode.CREATED -> when (newItem.reasonCode) {
                        ReasonCode.CREATED -> oldItem.createdAt == newItem.createdAt
                        else -> false
                    }
                    else -> false
                }
            }

            // Content equality requires equal items as well as the same keys as identity.
            override fun areContentsTheSame(oldItem: EntryHistoryVM, newItem: EntryHistoryVM): Boolean {
                return oldItem == newItem && when (oldItem.reasonCode) {
                    ReasonCode.CLOCK_IN -> when (newItem.reasonCode) {
                        ReasonCode.CLOCK_IN -> oldItem.punchTime == newItem.punchTime
                        else -> false
                    }
                    ReasonCode.CLOCK_OUT -> when (newItem.reasonCode) {
                        ReasonCode.CLOCK_OUT -> oldItem.punchTime == newItem.punchTime
                        else -> false
                    }
                    ReasonCode.UPDATED -> when (newItem.reasonCode) {
                        ReasonCode.UPDATED -> oldItem.createdAt == newItem.createdAt
                        else -> false
                    }
                    ReasonCode.CREATED -> when (newItem.reasonCode) {
                        ReasonCode.CREATED -> oldItem.createdAt == newItem.createdAt
                        else -> false
                    }
                    else -> false
                }
            }
        }
    }
}
