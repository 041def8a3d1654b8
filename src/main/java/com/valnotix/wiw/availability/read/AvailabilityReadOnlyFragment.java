/*
 * Shows one availability event read-only, filling text views from the event and list date passed
 * as fragment arguments. onCreate injects the workplace and user, resolves the user's time zone
 * and reads the arguments; onViewCreated then hands those fields to the bind methods, each of
 * which sets one text view or hides it. Times are shown in the user's zone, the repeat text comes
 * from parsing the event's raw recurrence rule, and all labels come from string resources.
 */
package com.valnotix.wiw.availability.read;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.valnotix.wiw.R;
import com.valnotix.wiw.availability.AvailabilityDateTimeFormatter;
import com.valnotix.wiw.availability.BiWeeklyUtils;
import com.valnotix.wiw.databinding.FragmentAvailabilityReadOnlyBinding;
import com.valnotix.wiw.di.Injector;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.AvailabilityEvent;
import com.cynovio.core.model.DayOfWeek;
import com.cynovio.core.model.User;
import com.cynovio.core.model.availability.AvailabilityEventFrequency;
import com.cynovio.core.util.WorkplaceUserUtils;

import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AvailabilityReadOnlyFragment extends RxFragment {

    @Inject
    Account workplace;

    @Inject
    User user;

    Resources resources;

    TimeZone timeZone;

    DateTime listDate;

    AvailabilityEvent event;

    AvailabilityDateTimeFormatter formatter = new AvailabilityDateTimeFormatter();

    private FragmentAvailabilityReadOnlyBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.INSTANCE.getUserComponent().inject(this);
        resources = getResources();
        // The zone is resolved once here and used by bindDateRange for every conversion.
        timeZone = WorkplaceUserUtils.getUserTimeZone(user, workplace);
        // The keys match the ones written by AvailabilityReadOnlyActivity.newIntent, whose extras
        // arrive here as the arguments.
        listDate = (DateTime) getArguments().getSerializable("com.valnotix.wiw.availability.availability.preference.date.time.key");
        event = getArguments().getParcelable("com.valnotix.wiw.availability.availability.preference.key");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentAvailabilityReadOnlyBinding.inflate(inflater, container, false);
        binding.toolbarAvailabilityEdit.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarAvailabilityEdit.setNavigationOnClickListener(v -> getActivity().onBackPressed());

        // Each bind call reads fields set in onCreate, so these calls depend on onCreate having
        // run first.
        bindStartingOnDate(listDate);
        bindPreferenceType(event.getType());
        bindDateRange(event.isAllDay(), event.getStartTime(), event.getEndTime());
        bindRepeatDays(event.getRawRecurrence(), binding.textviewReadOnlyRepeatDays);
        // The end-date line is shown only when a recurrence rule exists; with a rule, a null end
        // means the repeat never ends.
        bindRepeatEndDate(event.getRawRecurrence() != null, event.getRecurrenceEnd(), binding.textviewReadOnlyRepeatEndDate);
    }

    void bindStartingOnDate(DateTime date) {
        binding.textviewReadOnlyStartingOn.setText(R.string.starting_on);
        // Appending after setText puts the starting-on label and the formatted date, separated by
        // a space, in one view.
        binding.textviewReadOnlyStartingOn.append(" " + formatter.printDate(date));
    }

    void bindPreferenceType(AvailabilityEvent.Type type) {
        // Any type other than PREFERRED is shown as unavailable to work.
        if(type.equals(AvailabilityEvent.Type.PREFERRED)) {
            binding.textviewReadOnlyPreferenceType.setText(R.string.prefer_to_work);
        } else {
            binding.textviewReadOnlyPreferenceType.setText(R.string.unavailable_to_work);
        }
    }

    void bindDateRange(boolean isAllDay, DateTime fromDate, DateTime toDate) {
        if(isAllDay) {
            binding.textviewReadOnlyRangeDate.setText(R.string.all_day);
        } else {
            binding.textviewReadOnlyRangeDate.setText(R.string.from);
            // Both ends keep their instant but move into the user's zone before formatting, so a
            // time stored as 14:00 UTC is shown as 09:00 for a user at UTC-5.
            DateTime fromDateTime = fromDate.toDateTime(DateTimeZone.forTimeZone(timeZone));
            DateTime toDateTime = toDate.toDateTime(DateTimeZone.forTimeZone(timeZone));
            binding.textviewReadOnlyRangeDate.append(" " + formatter.printTimeRange(fromDateTime, toDateTime, timeZone));
        }
    }

    void bindRepeatDays(String rRule, TextView repeatsTextView) {
        // No rule means the event does not repeat, so the line is hidden.
        if (rRule == null) {
            repeatsTextView.setVisibility(View.GONE);
        } else {
            AvailabilityEventFrequency frequency = BiWeeklyUtils.getFrequency(BiWeeklyUtils.fromRRuleString(rRule));
            String[] recurrenceOptions = resources.getStringArray(R.array.availability_recurrence_options);
            // DAILY picks option 0, WEEKLY picks option 1, and any other frequency picks option 2
            // of the recurrence options array.
            String frequencyString = frequency.equals(AvailabilityEventFrequency.DAILY)
                    ? recurrenceOptions[0]
                    : (frequency.equals(AvailabilityEventFrequency.WEEKLY) ? recurrenceOptions[1] : recurrenceOptions[2]);
            StringBuilder repeatsEveryBuilder = new StringBuilder();
            // The frequency word is lower-cased so that it fits inside the repeats sentence.
            repeatsEveryBuilder.append(resources.getString(R.string.repeats_every_x_on, frequencyString.toLowerCase()));
            repeatsEveryBuilder.append(" ");
            // Maps each DayOfWeek to its label, which relies on the days_of_week array running
            // from Monday at index 0 to Sunday at index 6.
            Map<DayOfWeek, String> dayToString = new ArrayMap<>();
            String[] weekdays = resources.getStringArray(R.array.days_of_week);
            dayToString.put(DayOfWeek.MONDAY, weekdays[0]);
            dayToString.put(DayOfWeek.TUESDAY, weekdays[1]);
            dayToString.put(DayOfWeek.WEDNESDAY, weekdays[2]);
            dayToString.put(DayOfWeek.THURSDAY, weekdays[3]);
            dayToString.put(DayOfWeek.FRIDAY, weekdays[4]);
            dayToString.put(DayOfWeek.SATURDAY, weekdays[5]);
            dayToString.put(DayOfWeek.SUNDAY, weekdays[6]);
            List<DayOfWeek> recurrenceDays = BiWeeklyUtils.getRecurrenceDays(rRule);
            // Each day appends its label and ", ", so Monday and Friday with labels Mon and Fri
            // build "Mon, Fri, " before the trailing pair of characters is removed.
            for (DayOfWeek day : recurrenceDays) {
                repeatsEveryBuilder.append(dayToString.get(day)).append(", ");
            }
            // drop the trailing ", "
            repeatsEveryBuilder.deleteCharAt(repeatsEveryBuilder.length() - 1);
            repeatsEveryBuilder.deleteCharAt(repeatsEveryBuilder.length() - 1);
            repeatsTextView.setText(repeatsEveryBuilder.toString());
        }
    }

    void bindRepeatEndDate(boolean hasRecurrence, DateTime recurrenceEnd, TextView repeatEndTextView) {
        // Without a recurrence the end-date line is hidden.
        if (!hasRecurrence) {
            repeatEndTextView.setVisibility(View.GONE);
        } else if (recurrenceEnd == null) {
            repeatEndTextView.setText(R.string.repeat_never_ends);
        } else {
            repeatEndTextView.setText(resources.getString(R.string.repeat_ends_on_x, formatter.printDate(recurrenceEnd)));
        }
    }
}
