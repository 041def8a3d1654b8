/*
 * Turns availability events into the flat list a RecyclerView shows: one date item for each day
 * from listStart up to the day before listEnd, followed by that day's events, or by the string
 * "Empty" when it has none. refreshList is the entry point. It stores the new range, then
 * createDataMap builds a sorted day-to-events map, expanding each recurring event into one copy
 * per occurrence and skipping its excluded dates. getDataAsList then flattens that map into data.
 * The adapter overrides hand view types, view creation and binding to the delegates manager, which
 * reads from the same data list. getItemPosition looks up the index of a day's date item in that
 * list.
 */
package com.valnotix.wiw.availability;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.valnotix.wiw.prefs.AppPreferences;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.AvailabilityEvent;
import com.cynovio.core.model.User;
import com.cynovio.core.util.TemporalUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class AvailabilityListRecyclerAdapter extends RecyclerView.Adapter {

    private DateTime listStart;
    private DateTime listEnd;

    /**
     * Holds mixed items (LocalDate, AvailabilityEvent and the String "Empty"), so the delegates
     * tell rows apart by item type, not by position.
     */
    private List<Object> data = new ArrayList<>();

    private AdapterDelegatesManager delegatesManager;
    /**
     * Each key is a day in the current range; a null value means no events for that day, and
     * TreeMap iteration keeps the days in date order.
     */
    private NavigableMap<LocalDate, List<AvailabilityEvent>> map;

    private User user;
    private Account account;

    public AvailabilityListRecyclerAdapter(Activity activity, DateTime listStart, DateTime listEnd, AppPreferences appPreferences, ActivityResultLauncher<Intent> activityResultLauncher, User user, Account account) {

        this.user = user;
        this.account = account;

        delegatesManager = new AdapterDelegatesManager();

        // Every item type placed in data must be matched by one of these delegates for
        // getItemViewType to resolve it.
        delegatesManager.addDelegate(new AvailabilityHeaderAdapterDelegate(activity, activityResultLauncher));
        delegatesManager.addDelegate(new AvailabilityEventAdapterDelegate(activity, activityResultLauncher, appPreferences, user, account));
        delegatesManager.addDelegate(new AvailabilityEmptyAdapterDelegate(activity));

        this.listStart = listStart;
        this.listEnd = listEnd;
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(data, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(data, position, holder);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Rebuilds the map from scratch on each call, first adding every day in range with a null
     * value; events whose day is not a key are dropped later by addEventToMap.
     */
    private void createDataMap(List<AvailabilityEvent> data) {
        map = new TreeMap<>();

        List<DateTime> listOfDays = getListOfDays();

        for (DateTime day : listOfDays) {
            map.put(day.toLocalDate(), null);
        }

        // With null input every day keeps a null value, so each day is followed by "Empty" in the
        // flattened list.
        if (data == null) {
            return;
        }

        for (AvailabilityEvent event : data) {
            DateTimeZone timeZone = TemporalUtils.getAppropriateTimeZone(user, account);
            // This changes the caller's event objects: their start times are moved into the
            // user/account zone.
            event.setStartTime(event.getStartTime().withZone(timeZone));

            if (event.getRecurrence() != null) {

                TimeZone tz = timeZone.toTimeZone();
                // Occurrences are produced starting from the event's own start, in the same zone,
                // so each occurrence's calendar day below is taken in the user/account zone.
                Iterator<java.util.Date> dateIterator = event.getRecurrence().getDateIterator(event.getStartTime().toDate(), tz);

                // Exclusions match by calendar day only, so an excluded date removes any
                // occurrence on that day whatever its time.
                List<LocalDate> datesExcluded = event.getExDates().stream().map(DateTime::toLocalDate).collect(Collectors.toList());

                while (dateIterator.hasNext()) {
                    java.util.Date nextDate = dateIterator.next();
                    DateTime nextDateTime = new DateTime(nextDate);

                    LocalDate nextLocalDate = new DateTime(nextDateTime).withZone(timeZone).withTimeAtStartOfDay().toLocalDate();
                    // only add to map if part of the recurring event, not part of the excluded dates.
                    if (!datesExcluded.contains(nextLocalDate)) {
                        // Stops at the first non-excluded occurrence on or after listEnd's day.
                        // For example, with listEnd on the 8th, an occurrence on the 8th ends the
                        // loop. Occurrences before listStart still pass through and are ignored by
                        // addEventToMap.
                        if (nextLocalDate.isBefore(listEnd.toLocalDate())) {
                            // Each occurrence is stored as the object event.copy returns, with its
                            // start set to that occurrence's start time in the user/account zone.
                            addEventToMap(nextLocalDate, event.copy(nextDateTime.withZone(timeZone)));
                        } else {
                            break;
                        }
                    }

                }
            } else {
                // A non-recurring event goes only on the day it starts, even if it runs past
                // midnight.
                addEventToMap(event.getStartTime().withTimeAtStartOfDay().toLocalDate(), event);
            }
        }
    }

    /**
     * Adds only to days already in the map; the list is created on a day's first event, replacing
     * the null marker.
     */
    private void addEventToMap(LocalDate day, AvailabilityEvent event) {

        if (map.containsKey(day)) {

            // Zones the start time again, so events that arrive by either path end up in the same
            // zone.
            event.setStartTime(event.getStartTime().withZone(TemporalUtils.getAppropriateTimeZone(user, account)));

            if (map.get(day) != null) {
                List<AvailabilityEvent> daysEvents = map.get(day);
                daysEvents.add(event);
                map.put(day, daysEvents);
            } else {
                List<AvailabilityEvent> daysEvents = new ArrayList<>();
                daysEvents.add(event);
                map.put(day, daysEvents);
            }
        }
    }

    /**
     * For example, day1 with events e1 and e2, then day2 with none, gives [day1, e1, e2, day2,
     * "Empty"].
     */
    private List<Object> getDataAsList() {
        List<Object> dataList = new ArrayList<>();

        for (Map.Entry<LocalDate, List<AvailabilityEvent>> entry : map.entrySet()) {

            // add time sep
            dataList.add(entry.getKey());

            if (entry.getValue() != null) {
                dataList.addAll(entry.getValue());
            } else {
                dataList.add("Empty");
            }
        }
        return dataList;
    }

    /**
     * Counts whole days with Days.daysBetween, so the end day is left out. Start 1st 10:00 and end
     * 4th 09:00 gives 2 days (the 1st and 2nd). An end at or before the start gives no days.
     */
    private List<DateTime> getListOfDays() {
        List<DateTime> days = new ArrayList<>();

        for (int i = 0; i < Days.daysBetween(listStart, listEnd).getDays(); i++) {
            days.add(new DateTime(listStart).plusDays(i).withTimeAtStartOfDay());
        }

        return days;
    }

    /**
     * The range must be set before createDataMap, which reads listStart and listEnd; data is then
     * replaced with a fresh list before notifying.
     */
    public void refreshList(DateTime listStart, DateTime listEnd, List<AvailabilityEvent> nonFormattedData) {
        this.listStart = listStart;
        this.listEnd = listEnd;
        createDataMap(nonFormattedData);
        data.clear();
        data = getDataAsList();
        notifyDataSetChanged();
    }

    /**
     * Converts the date to a day in the default zone and returns the index of the matching date
     * item, or -1 if that day is not in the list.
     */
    public int getItemPosition(Date date) {
        LocalDate toScrollTo = new DateTime(date).withTimeAtStartOfDay().toLocalDate();

        for (Object o : data) {
            if (o instanceof LocalDate) {
                LocalDate localDate = (LocalDate) o;
                if (toScrollTo.isEqual(localDate)) {
                    return data.indexOf(o);
                }
            }
        }

        return -1;
    }
}
