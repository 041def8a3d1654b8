/*
 * Shows one user's time entries for one payroll period as a list grouped by day, with a total for
 * the period. newInstance stores the user and payroll as arguments; onCreate injects dependencies,
 * and onViewCreated reads the arguments back and builds a TimeSheetPresenter, which then drives
 * the screen through the TimeSheetView callbacks. bindTimesList wraps each new TimeSheetVM in an
 * adapter whose combineData flattens the entries into day headers, each followed by the entries
 * overlapping that day. The add menu item and a tap on an entry both start an activity for
 * REQUEST_CODE_REFRESH_TIMESHEET, and an OK result makes the presenter reload.
 */
package com.valnotix.wiw.attendance.timesheets.legacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnotix.wiw.APIErrorHelper;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.R;
import com.valnotix.wiw.attendance.timesheets.TimeSheetEntryVM;
import com.valnotix.wiw.attendance.timesheets.TimeSheetRepository;
import com.valnotix.wiw.attendance.timesheets.TimeSheetVM;
import com.valnotix.wiw.attendance.timesheets.TimeSheetView;
import com.valnotix.wiw.attendance.timesheets.TimesheetUtils;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.Location;
import com.cynovio.core.model.Position;
import com.cynovio.core.model.Shift;
import com.cynovio.core.model.Site;
import com.cynovio.core.model.TimePunch;
import com.cynovio.core.model.User;
import com.cynovio.core.model.UserTime;
import com.cynovio.core.model.payroll.legacy.Payroll;
import com.cynovio.core.util.TemporalUtils;
import com.cynovio.core.util.formatting.TemporalFormatter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Interval;

@Deprecated
public class TimeSheetFragment extends Fragment implements TimeSheetView {

    /**
     * Serves both as the menu group id and as the id value that means no site, location, position
     * or shift is set on an entry.
     */
    private static final int UNASSIGNED = 0;

    private static final String LOGTAG = TimeSheetFragment.class.getSimpleName();
    private static final String ARG_USER = "user";
    private static final String ARG_PAYROLL = "payroll";
    /**
     * Both the add and the open-entry launches use this code; onActivityResult does not check it
     * and refreshes on any OK result.
     */
    public static final int REQUEST_CODE_REFRESH_TIMESHEET = 12;
    private User timesUser;
    @Inject AppPreferences appPreferences;
    @Inject User currentUser;

    @Inject Account account;
    @BindView(R.id.recycler_timesheet) RecyclerView recyclerView;
    @BindView(R.id.pay_period_total) TextView payPeriodTotal;
    @BindView(R.id.open_timesheet_progress) ProgressBar progress;
    /**
     * Prints at most two decimals and drops trailing zeros, e.g. 7.5 becomes "7.5", 8.0 becomes
     * "8" and 7.333 becomes "7.33".
     */
    private NumberFormat hourFormat = new DecimalFormat("##.##");
    /**
     * payroll, start and end are null until onViewCreated reads the arguments.
     */
    private Payroll payroll;
    private TimeSheetPresenter presenter;
    private DateTime start;
    private DateTime end;

    @Inject TimeSheetRepository repository;
    @Inject FeatureRouter featureRouter;

    public TimeSheetFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment with the required parameters.
     *
     * @param user The user for whom to show the timesheet
     * @param payroll The payroll period for which to show the timesheet
     * @return A new instance of fragment TimeSheetFragment.
     */
    public static TimeSheetFragment newInstance(User user, Payroll payroll) {
        // Both values go in as Parcelables in the arguments, which is where onViewCreated and
        // onOptionsItemSelected read them back.
        Bundle args = new Bundle();
        args.putParcelable(ARG_USER, user);
        args.putParcelable(ARG_PAYROLL, payroll);
        TimeSheetFragment fragment = new TimeSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked, so the add item would never
        // appear.
        setHasOptionsMenu(true);

        // Must run before onCreateOptionsMenu and onViewCreated, which read account, currentUser,
        // repository and featureRouter.
        Injector.INSTANCE.getUserComponent()
                .inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_sheet, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment came from newInstance; with no arguments this line throws a
        // NullPointerException.
        payroll = getArguments().getParcelable(ARG_PAYROLL);
        start = payroll.getStartDate();
        end = payroll.getEndDate();
        timesUser = getArguments().getParcelable(ARG_USER);

        // A new presenter is built on every view creation, bound to the user and the period's
        // start and end.
        presenter = new TimeSheetPresenter(repository, new SchedulerProviderV2(), featureRouter,
                timesUser, start, end);

        presenter.attachView(this, savedInstanceState);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Requests still in flight are disposed, so they no longer call into this view.
        presenter.detachView();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // When the account has no settings, the add item is never offered and a non-fatal error is
        // logged instead.
        if (account.getSettings() != null) {
            // The add item shows only when canEditTimeSheetInPayPeriod allows the current user to
            // edit timesUser's sheet for this payroll.
            if (TimesheetUtils.Companion.canEditTimeSheetInPayPeriod(
                    timesUser,
                    currentUser,
                    account,
                    payroll)) {
                MenuItem item = menu.add(UNASSIGNED, R.id.menu_add, 131072, R.string.add_timesheet_entry);
                item.setIcon(AppCompatResources.getDrawable(getLifecycleActivity(), R.drawable.ic_action_add));
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        } else {
            String notSettings = "getAccountSettings() is null in " + LOGTAG;
            CrashlyticsLog.e(notSettings, new Throwable(notSettings));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            // A new entry carries only the user; the fragment's own arguments bundle, which still
            // holds the user and payroll, is passed on with the VM added. The VM key remains in
            // the fragment's arguments afterwards.
            TimeSheetEntryVM timeSheetEntryVM = new TimeSheetEntryVM();
            timeSheetEntryVM.setTimesUser(timesUser);
            Bundle bundle = getArguments();
            bundle.putParcelable("TimeSheetEntryVM", timeSheetEntryVM);
            Intent intent = TimeSheetEntryCreateActivity.Companion.newIntent(getLifecycleActivity(), bundle);
            startActivityForResult(intent, REQUEST_CODE_REFRESH_TIMESHEET);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void bindTimesList(@NonNull TimeSheetVM data) {
        // Called again for every new VM: the layout manager and adapter are replaced each time,
        // but the divider is added only when none exists, so refreshes don't stack dividers.
        recyclerView.setHasFixedSize(true);
        Context context = getContext();
        // With no context (fragment detached) the layout setup is skipped, but the adapter is
        // still set.
        if (context != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            DividerItemDecoration dividerItemDecoration =
                    new DividerItemDecoration(context, layoutManager.getOrientation());
            Drawable drawable = context.getResources().getDrawable(R.drawable.gray_divider, null);
            dividerItemDecoration.setDrawable(drawable);
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(dividerItemDecoration);
            }
        }

        recyclerView.setAdapter(new ComplexRecyclerViewAdapter(data));
    }

    @Override public void toggleProgressVisibility(boolean visible) {
        if (progress != null) {
            progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override public void showApiError(Throwable e) {
        APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, e, getView());
    }

    @Override public void setPayPeriodTotal(@NonNull TimeSheetVM vm) {
        // The period total comes from the VM for the whole payroll, not from the per-day header
        // sums.
        payPeriodTotal.setText(hourFormat.format(vm.getPayPeriodTotalHours(payroll)));
    }

    @Override public void setTitle(@NonNull String title) {
        // Requires the host to be an AppCompatActivity with a support action bar; otherwise the
        // cast or setTitle fails.
        AppCompatActivity parent = (AppCompatActivity) getLifecycleActivity();
        ActionBar actionBar = parent.getSupportActionBar();
        actionBar.setTitle(title);
    }

    /**
     * One day header row; periodTotalHours holds that day's sum from getPeriodTotalHours, not a
     * whole-period total.
     */
    private static class HeaderBean {
        DateTime dateTime;
        float periodTotalHours;
    }

    /**
     * Builds the adapter rows: for each day in ascending order, a HeaderBean followed by every
     * entry overlapping it. An entry from 22:00 Monday to 02:00 Tuesday is listed under Monday,
     * and also under Tuesday when some other entry starts on Tuesday.
     */
    private List<Object> combineData(TimeSheetVM vm) {
        List<Object> data = new ArrayList<>();
        List<UserTime> times = vm.getTimesResponse().getTimes();

        // Header days come only from start times, so a day reached only by the end of an overnight
        // entry gets no header of its own.
        List<DateTime> headerBeans = times.stream()
                .map(userTime -> userTime.getStartTime().withTimeAtStartOfDay())
                .distinct()
                .sorted()
                .collect(Collectors.toList());

        for (DateTime day : headerBeans) {
            // day is already at midnight, so this is the following midnight; the interval excludes
            // its end, and an entry starting exactly then is not counted in this day.
            DateTime dayPlus1Midnight = day.plusDays(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0);
            Interval dayInterval = new Interval(day, dayPlus1Midnight);
            List<UserTime> timesInDay = times.stream().filter(userTime -> {
                // Each userTime is turned into an interval for comparison to a
                // day interval. A time without an end lasts one second.
                Interval timeInterval = null;
                if (userTime.getStartTime() != null && userTime.getEndTime() != null) {
                    timeInterval = new Interval(userTime.getStartTime(), userTime.getEndTime());
                } else if (userTime.getStartTime() != null) {
                    timeInterval = new Interval(userTime.getStartTime(), userTime.getStartTime().plusSeconds(1));
                }
                // Joda overlaps needs a shared instant, so an entry that merely ends at the day's
                // start does not count as overlapping.
                if (timeInterval != null) {
                    return dayInterval.overlaps(timeInterval);
                } else {
                    return false;
                }
            }).collect(Collectors.toList());

            // Skips any day for which no entry overlaps, so no header is ever shown without rows.
            if (!timesInDay.isEmpty()) {
                HeaderBean header = new HeaderBean();
                header.dateTime = day;
                // Each entry's hours come from the VM independent of the day, so an overnight
                // entry's full hours count under every day it is listed under.
                header.periodTotalHours = getPeriodTotalHours(vm, day, timesInDay);
                data.add(header);
                data.addAll(timesInDay);
            }
        }

        return data;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes whenever a launched activity reports success, whichever request code it used.
        if (resultCode == Activity.RESULT_OK) {
            presenter.refresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The day parameter is not used: the result is simply the sum of getUserTimeTotalHours over
     * the given entries, starting from 0 for an empty list.
     */
    private float getPeriodTotalHours(TimeSheetVM vm, DateTime day, List<UserTime> times) {
        float periodTotalHours = 0;
        for (UserTime time : times) {
            periodTotalHours += vm.getUserTimeTotalHours(time, payroll);
        }
        return periodTotalHours;
    }

    @UiThread private class ComplexRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * getItemViewType returns -1 for any row that is neither a header nor an entry, and
         * onCreateViewHolder then returns null; combineData only ever adds those two kinds.
         */
        private final int HEADER = 0;
        private final int BODY = 1;

        private List<Object> data = new ArrayList<>();
        private TimeSheetVM vm;
        private List<UserTime> times;
        private Map<Long, Position> positions;
        private Map<Long, Site> sites;
        private Map<Long, Location> locations;
        private Map<Long, Shift> shifts;

        /** Create instance from a viewModel*/
        public ComplexRecyclerViewAdapter(TimeSheetVM vm) {
            this.vm = vm;
            times = vm.getTimesResponse().getTimes();
            positions = vm.getTimesResponse().getPositionMap();
            sites = vm.getTimesResponse().getSiteMap();
            locations = vm.getTimesResponse().getLocationMap();
            shifts = vm.getTimesResponse().getShiftMap();
            // Rows are computed once here and never change, so new data needs a new adapter, which
            // bindTimesList provides.
            data = combineData(vm);
        }

        @Override public int getItemCount() {
            return data.size();
        }

        @Override public int getItemViewType(int position) {
            if (data.get(position) instanceof HeaderBean) {
                return HEADER;
            } else if (data.get(position) instanceof UserTime) {
                return BODY;
            }

            return -1;
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case HEADER:
                    View header = inflater.inflate(R.layout.time_sheet_list_item_header, parent, false);
                    viewHolder = new HeaderViewHolder(header);
                    break;
                case BODY:
                    View body = inflater.inflate(R.layout.time_sheet_list_item, parent, false);
                    viewHolder = new BodyViewHolder(body);
                    break;
            }
            return viewHolder;
        }

        private void configureHeader(HeaderViewHolder headerViewHolder, int POSITION) {
            HeaderBean headerBean = ((HeaderBean) data.get(POSITION));
            if (headerBean != null) {
                // The header shows the full month name with no year, plus the day's total in
                // hourFormat.
                String simpleDate = TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.FULL_LENGTH_FULL_MONTH_NO_YEAR, headerBean.dateTime);
                headerViewHolder.date.setText(simpleDate);
                headerViewHolder.total.setText(hourFormat.format(headerBean.periodTotalHours));
            }
        }

        private void configureBody(BodyViewHolder bodyViewHolder, int POSITION) {
            final UserTime time = ((UserTime) data.get(POSITION));
            // Collects the VM's punches whose time id equals this entry's id, for passing on to
            // the entry screen.
            List<TimePunch> punches = new ArrayList<>();
            for (TimePunch timePunch : vm.component2().getPunches()) {
                if (timePunch.getTimeId() == time.getId()) {
                    punches.add(timePunch);
                }
            }
            // A fresh VM is built on each bind; the nulls for site, schedule, position and shift
            // are filled in by the setters below when the matching record exists.
            final TimeSheetEntryVM timeSheetEntryVM =
                    new TimeSheetEntryVM(
                            time.getId(),
                            timesUser,
                            null,
                            null,
                            null,
                            time.getNotes(),
                            time.getStartTime().toLocalTime(),
                            time.getEndTime() != null ? time.getEndTime().toLocalTime() : null,
                            time.getStartTime().toLocalDate(),
                            time.getEndTime() != null ? time.getEndTime().toLocalDate(): null,
                            null,
                            punches,
                            vm.getShiftBreaks());
            // An open entry gets the wedge icon and the unfinished-time text with its start in the
            // user or account zone. A closed one gets the layout's original icon back, which is
            // needed because holders are reused and would otherwise keep an open entry's icon.
            if (time.getEndTime() == null) {
                DateTimeZone zone = TemporalUtils.getAppropriateTimeZone(currentUser, account);
                bodyViewHolder.complete.setImageDrawable(getResources().getDrawable(R.drawable.wedge_icon));
                String unfinished = getResources().getString(R.string.open_timesheet_unfinished_time);
                String start = TemporalFormatter.formatTimeByZoneShortPeriod(zone,
                        time.getStartTime(),
                        appPreferences.is24HourTime());
                bodyViewHolder.hours.setText(String.format(unfinished, start));
            } else {
                bodyViewHolder.complete.setImageDrawable(bodyViewHolder.defaultComplete);
                bodyViewHolder.hours.setText(TemporalFormatter.formatTimeRange(
                        currentUser,
                        time.getStartTime(),
                        time.getEndTime(),
                        appPreferences.is24HourTime()));
            }
            StringBuilder details = new StringBuilder();
            String jobSite = getResources().getString(R.string.site_or_loc);
            String position;
            // A site takes precedence over a location, so the details line shows at most one of
            // them.
            if (time.getSiteId() != UNASSIGNED) {
                Site site = sites.get(time.getSiteId());
                if (site != null) {
                    timeSheetEntryVM.setJobSite(site);
                    details.append(String.format(jobSite, site.getName()));
                }
            } else if (time.getLocationId() != UNASSIGNED) {
                Location location = locations.get(time.getLocationId());
                if (location != null) {
                    timeSheetEntryVM.setSchedule(location);
                    details.append(String.format(jobSite, location.getName()));
                }
            }
            // The position name follows the site or location text, prefixed with the as_insert
            // string.
            if (time.getPositionId() != UNASSIGNED) {
                Position userPosition = positions.get(time.getPositionId());
                if (userPosition != null) {
                    timeSheetEntryVM.setPosition(userPosition);
                    position = userPosition.getName();
                    details.append(getResources().getString(R.string.as_insert) + position);
                }
            }
            // Restores the layout's original background before the shift colour may be applied, so
            // a reused holder never keeps the previous entry's shift colour.
            bodyViewHolder.color.setBackground(bodyViewHolder.defaultColorState != null
                    ? bodyViewHolder.defaultColorState.newDrawable() : null);
            if (time.getShiftId() != UNASSIGNED) {
                Shift shift = shifts.get(time.getShiftId());
                if (shift != null) {
                    timeSheetEntryVM.setShift(shift);
                    bodyViewHolder.color.setBackgroundColor(shift.getColor());
                }
            }
            // Visibility is set in both branches because a reused holder may have been hidden for
            // an earlier entry.
            if (details.toString().isEmpty()) {
                bodyViewHolder.details.setVisibility(View.GONE);
            } else {
                bodyViewHolder.details.setVisibility(View.VISIBLE);
                bodyViewHolder.details.setText(details);
            }
            // The listener reads timeSheetEntryVM only when tapped, so setters called after this
            // line still affect what the entry screen receives.
            bodyViewHolder.root.setOnClickListener(view -> {
                Intent intent =
                        TimeSheetEntryActivity.Companion.newIntent(timeSheetEntryVM, payroll, getLifecycleActivity());
                startActivityForResult(intent, REQUEST_CODE_REFRESH_TIMESHEET);
            });
            // Runs regardless of the site branch above, so the location becomes the schedule even
            // when a site was chosen.
            Location location = locations.get(time.getLocationId());
            if (location != null) {
                timeSheetEntryVM.setSchedule(location);
            }
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (holder.getItemViewType()) {
                    case HEADER:
                        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                        configureHeader(headerViewHolder, position);
                        break;
                    case BODY:
                        BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
                        configureBody(bodyViewHolder, position);
                }
        }
    }

    public class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_hours) TextView hours;
        @BindView(R.id.text_details) TextView details;
        @BindView(R.id.view_shift_color) View color;
        @BindView(R.id.icon_complete_time) ImageView complete;
        @BindView(R.id.root_time_sheet_item) FrameLayout root;
        /**
         * Captured from the freshly inflated row before any bind changes it, so each bind can
         * restore the original icon and background.
         */
        final Drawable defaultComplete;
        final Drawable.ConstantState defaultColorState;

        public BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultComplete = complete.getDrawable();
            // The constant state lets each bind create a new background drawable instead of
            // reusing one that may have been recoloured.
            defaultColorState = color.getBackground() != null ? color.getBackground().getConstantState() : null;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_day) TextView date;
        @BindView(R.id.view_total_hours) TextView total;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
