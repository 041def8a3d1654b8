/*
 * Binds LocalDate items in the availability list to date header rows with an add button. Tapping
 * add either launches AvailabilityEditActivity through the supplied ActivityResultLauncher,
 * creating a new entry that starts at midnight of that date, or shows a Snackbar explaining why
 * that date cannot take one.
 */
package com.valnotix.wiw.availability;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.valnotix.wiw.R;
import com.valnotix.wiw.availability.edit.AvailabilityEditActivity;
import com.valnotix.wiw.databinding.AvailabilityHeaderItemBinding;
import com.valnotix.wiw.util.TemporalUtilsKt;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class AvailabilityHeaderAdapterDelegate extends AdapterDelegate<List<Object>> {

    private LayoutInflater inflater;
    private Activity activity;
    
    private ActivityResultLauncher resultLauncher;

    public AvailabilityHeaderAdapterDelegate(Activity activity, ActivityResultLauncher resultLauncher) {
        inflater = activity.getLayoutInflater();
        this.activity = activity;

        this.resultLauncher = resultLauncher;
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // Claims LocalDate items only, alongside the String and AvailabilityEvent delegates that
        // handle the other item types of the same list.
        return items.get(position) instanceof LocalDate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        AvailabilityHeaderItemBinding binding = AvailabilityHeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull List<Object> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        DateViewHolder dateHolder = (DateViewHolder) holder;
        LocalDate date = (LocalDate) items.get(position);
        dateHolder.binding.date.setText(TemporalUtilsKt.formatDateToShortLengthYear(date.toDateTimeAtStartOfDay()));

        // Computed at bind time rather than click time. A row bound before midnight keeps the
        // earlier result until it is rebound.
        boolean inTheFuture = AvailabilityUtils.isInTheFuture(date);

        dateHolder.binding.addButton.setOnClickListener(v -> {

            // Both checks must pass. For example, a past date fails the first test, and a future
            // date a year or more away fails the second.
            if (inTheFuture && AvailabilityUtils.isLessThenOneYearFromToday(date)) {

                // Starts the new entry at midnight of the header's date in the device's default
                // zone. It is marked as an added preference rather than an edit of an existing
                // event.
                AvailabilityEditActivity.IntentBuilder builder = new AvailabilityEditActivity.IntentBuilder(activity)
                        .startTime(date.toDateTime(LocalTime.MIDNIGHT))
                        .isAddingPreference(true);

                if (activity.getIntent().getExtras() != null) {
                    if (activity.getIntent().getExtras().containsKey("com.valnotix.wiw.availability.availability.editable.user")) {
                        // Here the extra is read as an EditableUser object, and its id is
                        // forwarded to the edit screen.
                        EditableUser user = (EditableUser) activity.getIntent().getExtras().get("com.valnotix.wiw.availability.availability.editable.user");
                        builder.editingUserId(user.getId());
                    }
                }

                resultLauncher.launch(builder.build());
            } else {
                String message;
                // The past-date message takes priority. The too-far message is reached only for
                // future dates that failed the one-year check.
                if (!inTheFuture) {
                    message = activity.getString(R.string.availability_past_date_message);
                } else {
                    message = activity.getString(R.string.availability_too_far_message);
                }

                Snackbar.make(v, message, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {
        AvailabilityHeaderItemBinding binding;

        public DateViewHolder(AvailabilityHeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
