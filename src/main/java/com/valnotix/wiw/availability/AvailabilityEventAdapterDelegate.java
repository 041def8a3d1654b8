/*
 * Binds AvailabilityEvent items in the availability list to a row. The row shows a type label and
 * icon, the time range or an all-day label, and a repeat marker. Where a tap leads is decided at
 * click time. Events whose date is still in the future open AvailabilityEditActivity through the
 * supplied ActivityResultLauncher, so the host receives a result. Past events start
 * AvailabilityReadOnlyActivity with no result. The user and account pick the time zone, and the
 * preferences choose 12- or 24-hour display.
 */
package com.valnotix.wiw.availability;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.valnotix.wiw.R;
import com.valnotix.wiw.availability.edit.AvailabilityEditActivity;
import com.valnotix.wiw.availability.read.AvailabilityReadOnlyActivity;
import com.valnotix.wiw.databinding.ListItemAvailabilityEventBinding;
import com.valnotix.wiw.prefs.AppPreferences;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.AvailabilityEvent;
import com.cynovio.core.model.User;
import com.cynovio.core.util.TemporalUtils;
import com.cynovio.core.util.formatting.TemporalFormatter;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AvailabilityEventAdapterDelegate extends AdapterDelegate<List<Object>> {

    private LayoutInflater inflater;
    private Activity activity;
    private AppPreferences preferences;
    private User user;
    private Account account;

    private ActivityResultLauncher resultLauncher;

    public AvailabilityEventAdapterDelegate(Activity activity, ActivityResultLauncher  resultLauncher, AppPreferences prefs, User user, Account account) {
        this.activity = activity;
        this.resultLauncher = resultLauncher;
        inflater = activity.getLayoutInflater();
        preferences = prefs;
        this.user = user;
        this.account = account;
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof AvailabilityEvent;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        ListItemAvailabilityEventBinding binding = ListItemAvailabilityEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EventViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull List<Object> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        EventViewHolder avHolder = (EventViewHolder) holder;

        AvailabilityEvent event = (AvailabilityEvent) items.get(position);

        // The start hour written here is only a first value. The hours view is rewritten below by
        // either the formatted range or the all-day label.
        int startHour = event.getStartTime().getHourOfDay();
        String finalHour = String.valueOf(startHour);

        avHolder.binding.hours.setText(finalHour);

        String type;
        Drawable identifierColor;

        // Only PREFERRED gets the preferred label and icon; every other type is shown as
        // unavailable.
        if (event.getType() == AvailabilityEvent.Type.PREFERRED) {
            type = activity.getString(R.string.availability_preferred);
            identifierColor = ContextCompat.getDrawable(activity, R.drawable.ic_avail_preferred);
        } else {
            type = activity.getString(R.string.availability_unavailable);
            identifierColor = ContextCompat.getDrawable(activity, R.drawable.ic_unavailable);
        }

        if (!event.isAllDay()) {
            // The range is formatted through the current user and the 12/24-hour preference, not
            // through a fixed pattern.
            String hours = TemporalFormatter.formatTimeRange(user, event.getStartTime(), event.getEndTime(), preferences.is24HourTime());
            avHolder.binding.hours.setText(hours);
        } else {
            avHolder.binding.hours.setText(activity.getString(R.string.all_day));
        }

        // INVISIBLE rather than GONE keeps the repeat icon's space, so rows line up whether or not
        // the event recurs.
        if (event.getRecurrence() == null) {
            avHolder.binding.repeat.setVisibility(View.INVISIBLE);
        } else {
            avHolder.binding.repeat.setVisibility(View.VISIBLE);
        }

        avHolder.binding.type.setText(type);
        avHolder.binding.iconType.setBackground(identifierColor);

        // The listener captures this position's event. It is replaced on every bind, so a recycled
        // holder opens the event it currently shows.
        avHolder.binding.rootItemAvailibilityEvent.setOnClickListener(v -> {
            DateTime eventDate;
            // For a recurring event, the occurrence date decides both the future-or-past branch
            // and the start time passed on. A one-off event uses its own start time.
            if (event.hasRRule()) {
                eventDate = event.getEventDate();
            } else {
                eventDate = event.getStartTime();
            }
            DateTimeZone appropriateTimeZone = TemporalUtils.getAppropriateTimeZone(user, account);

            if (AvailabilityUtils.isInTheFuture(eventDate)) {
                AvailabilityEditActivity.IntentBuilder builder = new AvailabilityEditActivity.IntentBuilder(activity)
                        .eventId(event.getId())
                        .startTime(eventDate.withZone(appropriateTimeZone))
                        .isAddingPreference(false);

                // When the host activity was opened with the editable-user extra, that value is
                // read as a long and forwarded as the editing user. Without extras or that key,
                // the builder is left without an editing user.
                if (activity.getIntent().getExtras() != null) {
                    if (activity.getIntent().getExtras().containsKey("com.valnotix.wiw.availability.availability.editable.user")) {
                        builder.editingUserId(activity.getIntent().getExtras().getLong("com.valnotix.wiw.availability.availability.editable.user"));
                    }
                }

                resultLauncher.launch(builder.build());
            } else {
                // The event's start time is converted into the chosen zone on the list item itself
                // before it is passed, so the read-only screen receives it in that zone.
                event.setStartTime(event.getStartTime().withZone(appropriateTimeZone));

                activity.startActivity(AvailabilityReadOnlyActivity.newIntent(activity, event, eventDate.withZone(appropriateTimeZone)));
            }
        });
    }

    static class EventViewHolder extends RecyclerView.ViewHolder {
        ListItemAvailabilityEventBinding binding;
        
        public EventViewHolder(ListItemAvailabilityEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
