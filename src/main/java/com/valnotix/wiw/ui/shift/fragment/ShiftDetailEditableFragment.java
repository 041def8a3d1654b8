/*
 * Shows one shift in an editable form and turns the edits into a shift sent to the server. The
 * shift arrives as JSON in the fragment arguments, or as a parcel from saved state, and lives in
 * mShift. The date, time and color pickers write straight into mShift, and the date and time
 * pickers then redraw the form through fillView. Location, position, site and employee tags sit in
 * four mini adapters, which the public fill...MiniAdapter methods and updateTaggedModels load.
 * isDataReadyForSubmission checks the form. submitData then builds a fresh shift from the views
 * and adapters, creates it when mShift has id 0 or updates it otherwise, and keeps the response in
 * mShift.
 */
package com.valnotix.wiw.ui.shift.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import androidx.fragment.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialog;
import com.google.gson.Gson;
import com.valnotix.core.api.helper.ShiftHelper;
import com.valnotix.core.exception.RemoteAPIRequestException;
import com.valnotix.core.model.Location;
import com.valnotix.core.model.OpenShiftUser;
import com.valnotix.core.model.Position;
import com.valnotix.core.model.Shift;
import com.valnotix.core.model.ShiftList;
import com.valnotix.core.model.Site;
import com.valnotix.core.model.User;
import com.valnotix.core.model.gson.GsonBase;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.util.formatting.TemporalFormatter;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.ui.BaseActivity;
import com.valnotix.wiw.ui.BaseDetailFragment;
import com.valnotix.wiw.ui.base.SubmitUIControllable;
import com.valnotix.wiw.ui.base.SubmittableUIController;
import com.valnotix.wiw.ui.shift.adapter.SiteMiniAdapter;
import com.valnotix.wiw.ui.shift.adapter.UserMiniAdapter;
import com.valnotix.wiw.ui.user.adapter.LocationMiniAdapter;
import com.valnotix.wiw.ui.user.adapter.PositionMiniAdapter;
import com.valnotix.wiw.ui.widget.ColorPicker;
import com.valnotix.wiw.ui.widget.ExpandableHeightListView;

import java.util.LinkedHashMap;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Implements the submit contract. isDataReadyForSubmission checks the form, submitData sends it,
 * and getSubmittedData hands back the shift kept in mShift.
 */
public class ShiftDetailEditableFragment extends BaseDetailFragment implements SubmitUIControllable {
    public static final String SHIFT_LOCATION_ID = "Shift.id";
    private static final String LOGTAG = ShiftDetailEditableFragment.class.getSimpleName();
    /**
     * The shift being edited. The pickers change its dates and color directly. Notes, break and
     * tags are read from the views and adapters only when getEditedShift builds the copy that is
     * submitted.
     */
    private Shift mShift;
    /**
     * Location shown in the location tag. It is passed along when the employee pick list opens,
     * and updateTaggedModels checks it against mShiftUser's locations when the location changes.
     */
    private Location mShiftLocation;
    /**
     * Tag rows, looked up only when a tag is restored or filled so that the row can be made
     * visible.
     */
    private RelativeLayout mUsersRow;
    private RelativeLayout mSitesRow;
    private RelativeLayout mLocationsRow;
    private RelativeLayout mPositionsRow;
    /**
     * Only item 0 of each adapter is read when saving state and when building the submitted shift.
     * updateTaggedModels clears before each add, so a selection leaves one item.
     */
    private UserMiniAdapter mUserMiniAdapter;
    private LocationMiniAdapter mLocationMiniAdapter;
    private PositionMiniAdapter mPositionMiniAdapter;
    private SiteMiniAdapter mSiteMiniAdapter;
    /**
     * The signed-in user from the application, read in onCreate. Its role and locations choose the
     * default location in fillLocationMiniAdapter.
     */
    private User mUser;
    /**
     * The tagged employee, or an empty User on a new shift. Its locations decide whether a
     * location change drops the employee tag.
     */
    private User mShiftUser;
    /**
     * Set once a new shift has its defaults, or after a restore, so a later resume calls fillView
     * instead of resetting the form to 09:00 to 17:00.
     */
    private boolean mNewShiftReady;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The same title is set again in onHiddenChanged, so it is reapplied whenever the hidden
        // state changes.
        setTitle(getResources().getString(R.string.title_activity_shift_detail_editing));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start reads the JSON argument. After recreation, mShift comes from the
        // parcel read in populateDataFromBundle instead.
        if (savedInstanceState == null) {
            String rawShiftData = getArguments().getString("Shift");
            Gson gson = CynoVioGsonHelper.getGson();
            mShift = gson.fromJson(rawShiftData, Shift.class);

        }
        // Read on every create, because the signed-in user is not put in the saved bundle.
        mUser = CynoVioBaseApplication.getInstance().getUser_2();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setTitle(getResources().getString(R.string.title_activity_shift_detail_editing));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot set to false, because the fragment framework adds the
        // returned view to the container itself.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_shift_detail_editable, container, false);
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mShift is saved together with any date and color edits the pickers wrote into it.
        outState.putParcelable("Shift.object", mShift);
        // Only item 0 of each tag adapter is saved. An empty adapter leaves its key out, and
        // populateDataFromBundle tests for that key with containsKey.
        if (!mLocationMiniAdapter.isEmpty()) {
            outState.putParcelable("Location.object", mLocationMiniAdapter.getItem(0));
        }
        if (!mPositionMiniAdapter.isEmpty()) {
            outState.putParcelable("Position.object", mPositionMiniAdapter.getItem(0));
        }
        if (!mUserMiniAdapter.isEmpty()) {
            outState.putParcelable("User.object", mUserMiniAdapter.getItem(0));
        }
        if (!mSiteMiniAdapter.isEmpty()) {
            outState.putParcelable("Site.object", mSiteMiniAdapter.getItem(0));
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restored here rather than in onCreate, because populateDataFromBundle looks up views to
        // rebind the adapters, and the view exists at this point.
        if (savedInstanceState != null) {
            populateDataFromBundle(savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // An id of 0 marks a shift not yet stored on the server. It gets defaults once, while a
        // stored shift, or a new one that already has them, is shown as it is. The listeners are
        // bound on every resume. The adapters are created only if no earlier step made them, so
        // initNewShift's adapters are not replaced.
        if (mShift.getId() == 0 && !mNewShiftReady) {
            // The flag is set right after the defaults, so the next resume takes the fillView
            // branch and keeps the user's edits.
            initNewShift();
            mNewShiftReady = true;
        } else {
            fillView();
        }
        createEvents();
        createMissingAdapters();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home pops one back stack entry when there is one, and otherwise finishes the activity.
        // Other items go to the superclass, whose answer is returned.
        boolean handled = true;
        switch (item.getItemId()){
            case android.R.id.home:
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                } else {
                    finish();
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Gives a new shift its defaults: today from 09:00 to 17:00, the default color, empty notes,
     * no break and empty tags. It also binds fresh, empty adapters to the four tag lists.
     */
    private void initNewShift() {
        // new DateTime() is the current moment in the default time zone. withTime keeps today's
        // date and sets the clock, so any moment today becomes 09:00:00.000.
        DateTime dummyStart = new DateTime().withTime(9, 0, 0, 0);
        mShift.setStartDate(new DateTime(dummyStart));
        DateTime dummyEnd = new DateTime().withTime(17, 0, 0, 0);
        mShift.setEndDate(new DateTime(dummyEnd));


        //Temporal info.
        TextView startDate = (TextView) findViewById(R.id.editable_start_date);
        TextView startTime = (TextView) findViewById(R.id.editable_start_time);
        // Only the date and time labels are written here. The break and notes fields keep whatever
        // the layout gives them.
        startDate.setText(TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.MEDIUM_LENGTH, mShift.getStartDate()));
        startTime.setText(TemporalFormatter.formatTime(mShift.getStartDate().toLocalDateTime()));
        TextView endDate = (TextView) findViewById(R.id.editable_end_date);
        TextView endTime = (TextView) findViewById(R.id.editable_end_time);
        endDate.setText(TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.MEDIUM_LENGTH, mShift.getEndDate()));
        endTime.setText(TemporalFormatter.formatTime(mShift.getEndDate().toLocalDateTime()));

        //Color.
        ColorPicker color_grid = (ColorPicker) findViewById(R.id.color_grid);
        color_grid.setVisibility(View.VISIBLE);
        // The default color goes into mShift only. fillView shows it on the grid and the chip when
        // it runs after a date or time pick or on a later resume.
        mShift.setColor(mShift.getDefaultShiftColor());

        //Breaks and notes
        mShift.setNotes("");
        mShift.setBreakTime(0);

        //Tags
        mShiftLocation = new Location();
        // Placeholders until real tags are picked, so the location change check in
        // updateTaggedModels finds a non-null user.
        mShiftUser = new User();
        RelativeLayout siteRow = (RelativeLayout) findViewById(R.id.tablerow_site);
        siteRow.setVisibility(View.VISIBLE);
        RelativeLayout locationRow = (RelativeLayout) findViewById(R.id.tablerow_location);
        locationRow.setVisibility(View.VISIBLE);
        RelativeLayout userRow = (RelativeLayout) findViewById(R.id.tablerow_employee);
        userRow.setVisibility(View.VISIBLE);
        RelativeLayout positionRow = (RelativeLayout) findViewById(R.id.tablerow_position);
        positionRow.setVisibility(View.VISIBLE);
        ExpandableHeightListView list_location = (ExpandableHeightListView) findViewById(R.id.listview_location);
        // Each adapter is new and empty and replaces any earlier one, so the lists show no tags
        // until a fill method or updateTaggedModels adds items.
        mLocationMiniAdapter = new LocationMiniAdapter(getActivity(), true);
        list_location.setAdapter(mLocationMiniAdapter);
        ExpandableHeightListView list_position = (ExpandableHeightListView) findViewById(R.id.listview_position);
        mPositionMiniAdapter = new PositionMiniAdapter(getActivity(), true);
        list_position.setAdapter(mPositionMiniAdapter);
        ExpandableHeightListView list_site = (ExpandableHeightListView) findViewById(R.id.listview_site);
        mSiteMiniAdapter = new SiteMiniAdapter(getActivity(), true);
        list_site.setAdapter(mSiteMiniAdapter);
        ExpandableHeightListView list_user = (ExpandableHeightListView) findViewById(R.id.listview_employee);
        mUserMiniAdapter = new UserMiniAdapter(getActivity(), true);
        list_user.setAdapter(mUserMiniAdapter);
    }

    /**
     * Gives each adapter that is still null an empty instance, not bound to any list, so code
     * reading getCount or item 0 has an adapter. Existing adapters and their items are kept.
     */
    private void createMissingAdapters() {
        if (mLocationMiniAdapter == null) {
            mLocationMiniAdapter = new LocationMiniAdapter(getActivity(), true);
        }
        if (mPositionMiniAdapter == null) {
            mPositionMiniAdapter = new PositionMiniAdapter(getActivity(), true);
        }
        if (mUserMiniAdapter == null) {
            mUserMiniAdapter = new UserMiniAdapter(getActivity(), true);
        }
        if (mSiteMiniAdapter == null) {
            mSiteMiniAdapter = new SiteMiniAdapter(getActivity(), true);
        }
    }

    /**
     * Rebuilds the form after recreation. The parcelled shift replaces mShift, and the flag stops
     * onResume from resetting it to defaults. Each saved tag refills its adapter, the adapter is
     * rebound to its list, and its row is shown.
     */
    private void populateDataFromBundle(Bundle savedInstanceState) {
        mShift = savedInstanceState.getParcelable("Shift.object");
        mNewShiftReady = true;
        // After recreation the adapters are null until this point, so they must exist before any
        // clear or add.
        createMissingAdapters();
        if (savedInstanceState.containsKey("User.object")) {
            mUserMiniAdapter.clear();
            mUserMiniAdapter.add((User) savedInstanceState.getParcelable("User.object"));
            ExpandableHeightListView list_user = (ExpandableHeightListView) findViewById(R.id.listview_employee);
            list_user.setAdapter(mUserMiniAdapter);
            mUsersRow = (RelativeLayout) findViewById(R.id.tablerow_employee);
            mUsersRow.setVisibility(View.VISIBLE);
        }
        if (savedInstanceState.containsKey("Location.object")) {
            mLocationMiniAdapter.clear();
            // The location also goes back into mShiftLocation, so the employee button and the
            // location check in updateTaggedModels see it again. The restored employee is not
            // copied into mShiftUser.
            mShiftLocation = savedInstanceState.getParcelable("Location.object");
            mLocationMiniAdapter.add(mShiftLocation);
            ExpandableHeightListView list_location = (ExpandableHeightListView) findViewById(R.id.listview_location);
            list_location.setAdapter(mLocationMiniAdapter);
            mLocationsRow = (RelativeLayout) findViewById(R.id.tablerow_location);
            mLocationsRow.setVisibility(View.VISIBLE);
        }
        if (savedInstanceState.containsKey("Site.object")) {
            mSiteMiniAdapter.clear();
            mSiteMiniAdapter.add((Site) savedInstanceState.getParcelable("Site.object"));
            ExpandableHeightListView list_site = (ExpandableHeightListView) findViewById(R.id.listview_site);
            list_site.setAdapter(mSiteMiniAdapter);
            mSitesRow = (RelativeLayout) findViewById(R.id.tablerow_site);
            mSitesRow.setVisibility(View.VISIBLE);
        }
        if (savedInstanceState.containsKey("Position.object")) {
            mPositionMiniAdapter.clear();
            mPositionMiniAdapter.add((Position) savedInstanceState.getParcelable("Position.object"));
            ExpandableHeightListView list_position = (ExpandableHeightListView) findViewById(R.id.listview_position);
            list_position.setAdapter(mPositionMiniAdapter);
            mPositionsRow = (RelativeLayout) findViewById(R.id.tablerow_position);
            mPositionsRow.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows mShift in the form: the color on the grid and the chip, then the break and notes, then
     * the start and end labels. It runs on resume for stored or prepared shifts, and after each
     * date or time pick.
     */
    private void fillView() {
        ColorPicker color_grid = (ColorPicker) findViewById(R.id.color_grid);
        color_grid.setVisibility(View.VISIBLE);
        //Breaks and Notes
        EditText edittext_break = (EditText) findViewById(R.id.edittext_break);
        EditText edittext_notes = (EditText) findViewById(R.id.edittext_notes);


        //Color.
        color_grid.setSelectedColor(mShift.getColor());
        View chip = findViewById(R.id.color_chip);
        chip.setBackgroundColor(mShift.getColor());
        // Break and notes go only into empty fields, so text the user typed survives when fillView
        // runs again after a pick. A break of 0 leaves the field empty, and getEditedShift reads
        // an empty field back as 0.
        if (mShift.getBreakTime() > 0 && edittext_break.getText().toString().isEmpty()) {
            edittext_break.setText(String.valueOf(mShift.getBreakTime()));
        }
        if (!mShift.getNotes().isEmpty() && edittext_notes.getText().toString().isEmpty()) {
            edittext_notes.setText(mShift.getNotes());
        }

        //Temporal info.
        TextView startDate = (TextView) findViewById(R.id.editable_start_date);
        TextView startTime = (TextView) findViewById(R.id.editable_start_time);
        // Dates use the medium length format and times use the formatter's own time format, both
        // read from the current mShift dates.
        startDate.setText(TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.MEDIUM_LENGTH, mShift.getStartDate()));
        startTime.setText(TemporalFormatter.formatTime(mShift.getStartDate().toLocalDateTime()));
        TextView endDate = (TextView) findViewById(R.id.editable_end_date);
        TextView endTime = (TextView) findViewById(R.id.editable_end_time);
        endDate.setText(TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.MEDIUM_LENGTH, mShift.getEndDate().toDateTime()));
        endTime.setText(TemporalFormatter.formatTime(mShift.getEndDate().toLocalDateTime()));


    }

    /**
     * Binds the listeners of the date and time labels, the color grid and the four tag buttons.
     * Each date and time picker writes into mShift and then calls fillView, so the labels follow
     * mShift. It runs on every resume and replaces the earlier listeners.
     */
    private void createEvents() {
        TextView startDate = (TextView) findViewById(R.id.editable_start_date);
        startDate.setOnClickListener(clickedView -> {
            // DatePickerDialog counts months from 0 and DateTime counts them from 1, hence the -1
            // when opening and the +1 in onDateSet. March is 2 in the dialog and 3 in DateTime.
            DatePickerDialog startDatePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // A new start date moves both ends onto the chosen day, each keeping its own
                    // hour and minute. Calibration then puts the end on that day or the next. For
                    // example, 22:00 to 06:00 moved to the 5th ends at 06:00 on the 6th.
                    mShift.setStartDate(new DateTime(year, monthOfYear + 1, dayOfMonth, mShift.getStartDate().getHourOfDay(), mShift.getStartDate().getMinuteOfHour(), 0));
                    mShift.setEndDate(new DateTime(year, monthOfYear + 1, dayOfMonth, mShift.getEndDate().getHourOfDay(), mShift.getEndDate().getMinuteOfHour(), 0));
                    calibrateShiftDateByShiftTime();
                    fillView();
                }
            }, mShift.getStartDate().getYear(), mShift.getStartDate().getMonthOfYear() - 1, mShift.getStartDate().getDayOfMonth());
            startDatePickerDialog.show();

        });

        TextView endDate = (TextView) findViewById(R.id.editable_end_date);
        endDate.setOnClickListener(clickedView -> {
            DatePickerDialog endDatePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Only the end moves here and no calibration runs, so the picked day stays as
                    // chosen. isDataReadyForSubmission later refuses an end that is not after the
                    // start.
                    mShift.setEndDate(new DateTime(year, monthOfYear + 1, dayOfMonth, mShift.getEndDate().getHourOfDay(), mShift.getEndDate().getMinuteOfHour(), 0));
                    fillView();
                }
            }, mShift.getEndDate().getYear(), mShift.getEndDate().getMonthOfYear() - 1, mShift.getEndDate().getDayOfMonth());
            endDatePickerDialog.show();

        });
        TextView endTime = (TextView) findViewById(R.id.editable_end_time);
        endTime.setOnClickListener(clickedView -> {
            // A new picker is built on each click. It opens on the current end time and reports
            // back only the hour and minute.
            RadialTimePickerDialog tpb = new RadialTimePickerDialog();
            tpb.setOnTimeSetListener(new RadialTimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(RadialTimePickerDialog dialog, int hourOfDay, int minute) {
                    // The end keeps its year, month and day, takes the picked hour and minute, and
                    // sets seconds and milliseconds to 0. Calibration then settles the end on the
                    // start day or the day after.
                    mShift.setEndDate(new DateTime(mShift.getEndDate().getYear(), mShift.getEndDate().getMonthOfYear(), mShift.getEndDate().getDayOfMonth(), hourOfDay, minute, 0, 0));
                    calibrateShiftDateByShiftTime();
                    fillView();
                }
            });
            tpb.setThemeCustom(R.style.TimePickerTheme);
            tpb.setStartTime(mShift.getEndDate().getHourOfDay(), mShift.getEndDate().getMinuteOfHour());
            tpb.show(getChildFragmentManager(), "End time");
        });
        TextView startTime = (TextView) findViewById(R.id.editable_start_time);
        startTime.setOnClickListener(clickedView -> {
            RadialTimePickerDialog tpb = new RadialTimePickerDialog();
            tpb.setOnTimeSetListener(new RadialTimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(RadialTimePickerDialog dialog, int hourOfDay, int minute) {
                    // Changing the start time also recalibrates the end. With a shift of 09:00 to
                    // 17:00, moving the start to 18:00 puts the end at 17:00 on the next day.
                    mShift.setStartDate(new DateTime(mShift.getStartDate().getYear(), mShift.getStartDate().getMonthOfYear(), mShift.getStartDate().getDayOfMonth(), hourOfDay, minute, 0, 0));
                    calibrateShiftDateByShiftTime();
                    fillView();
                }
            });
            tpb.setThemeCustom(R.style.TimePickerTheme);
            tpb.setStartTime(mShift.getStartDate().getHourOfDay(), mShift.getStartDate().getMinuteOfHour());
            tpb.show(getChildFragmentManager(), "Start time");
        });


        ColorPicker color_grid = (ColorPicker) findViewById(R.id.color_grid);
        // A picked color goes straight to mShift and to the chip next to the grid. No fillView
        // call is needed, since only the chip shows the color.
        color_grid.setOnColorSetListener(new ColorPicker.OnColorSetListener() {
            @Override
            public void onColorSet(int color) {
                mShift.setColor(color);
                View chip = findViewById(R.id.color_chip);
                chip.setBackgroundColor(color);
            }
        });

        ImageButton buttonTagPosition = (ImageButton) findViewById(R.id.button_tag_position);
        ImageButton buttonTagLocation = (ImageButton) findViewById(R.id.button_tag_location);
        ImageButton buttonTagSite = (ImageButton) findViewById(R.id.button_tag_site);
        ImageButton buttonTagEmployee = (ImageButton) findViewById(R.id.button_tag_employee);
        // The position, location and site buttons ask the activity to show the pick list for their
        // model, passing this class's simple name.
        buttonTagPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).showDataListFragment(BaseActivity.Model.POSITIONS, ShiftDetailEditableFragment.class.getSimpleName());
            }
        });
        buttonTagLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).showDataListFragment(BaseActivity.Model.LOCATIONS, ShiftDetailEditableFragment.class.getSimpleName());
            }
        });
        buttonTagSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).showDataListFragment(BaseActivity.Model.SITES, ShiftDetailEditableFragment.class.getSimpleName());
            }
        });
        buttonTagEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The employee list requires a tagged location first. Without one, a Snackbar asks
                // for it. With one, mShiftLocation is passed along to the list.
                if (mLocationMiniAdapter.getCount() == 0) {
                    Snackbar.make(getView(), R.string.toast_select_location, Snackbar.LENGTH_LONG).show();
                } else {
                    ((BaseActivity) getActivity()).showDataListFragment(BaseActivity.Model.USERS, ShiftDetailEditableFragment.class.getSimpleName(), mShiftLocation);
                }
            }
        });


    }

    /**
     * Builds a new Shift for the server from the form. Notes and break come from the text fields,
     * dates and color from mShift, tags from item 0 of each adapter, and the id from mShift. It is
     * always marked published.
     */
    private Shift getEditedShift() {
        Shift aEditedShift = new Shift();
        //Build it from the data collected in the fields of the layout.
        EditText shiftNotes = (EditText) findViewById(R.id.edittext_notes);
        aEditedShift.setNotes(shiftNotes.getText().toString());
        aEditedShift.setStartDate(mShift.getStartDate());
        aEditedShift.setEndDate(mShift.getEndDate());
        aEditedShift.setColor(mShift.getColor());
        aEditedShift.setPublished(true);
        EditText shiftBreak = (EditText) findViewById(R.id.edittext_break);
        // An empty break field means no break. Any other text goes through Double.valueOf, and
        // text that is not a number also means no break.
        if (shiftBreak.getText().toString().isEmpty()) {
            aEditedShift.setBreakTime(0);
        } else {
            try {
                aEditedShift.setBreakTime(Double.valueOf(shiftBreak.getText().toString()));
            } catch (NumberFormatException e) {
                aEditedShift.setBreakTime(0);
            }
        }
        // An empty location, position or site adapter leaves that id unset on the new Shift.
        if (mLocationMiniAdapter.getCount() > 0) {
            aEditedShift.setLocationId(mLocationMiniAdapter.getItem(0).getId());
        }
        if (mPositionMiniAdapter.getCount() > 0) {
            aEditedShift.setPositionId(mPositionMiniAdapter.getItem(0).getId());
        }
        // No employee gives user id 0, and the check below then marks the shift open.
        if (mUserMiniAdapter.getCount() > 0) {
            aEditedShift.setUserId(mUserMiniAdapter.getItem(0).getId());
        } else {
            aEditedShift.setUserId(0);
        }
        if (aEditedShift.getUserId() == 0) {
            aEditedShift.setOpen(true);
        }
        if (mSiteMiniAdapter.getCount() > 0) {
            aEditedShift.setSiteId(mSiteMiniAdapter.getItem(0).getId());
        }
        // Copying the id keeps 0 for a new shift, which is the value submitData tests to choose
        // between create and update.
        aEditedShift.setId(mShift.getId());
        return aEditedShift;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed. It pops the back stack or finishes the activity.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        } else {
            finish();
        }
        return true;
    }

    /**
     * Moves the end date onto the start day, or onto the following day when the end time
     * is not after the start time.
     */
    private void calibrateShiftDateByShiftTime() {
        // The times of day are compared to the minute. The end keeps its own time and takes the
        // start's day, or the day after when the start time is the same or later. Start 22:00 and
        // end 06:00 put the end at 06:00 on the next day. Start 09:00 and end 09:30, or start
        // 09:00 and end 17:00, keep the end on the start day. Seconds are reset to 0.
        if (mShift.getStartDate().getMinuteOfDay() >= mShift.getEndDate().getMinuteOfDay()) {
            mShift.setEndDate(new DateTime(mShift.getStartDate().getYear(), mShift.getStartDate().getMonthOfYear(), mShift.getStartDate().getDayOfMonth(), mShift.getEndDate().getHourOfDay(), mShift.getEndDate().getMinuteOfHour(), 0).plusDays(1));
        } else {
            mShift.setEndDate(new DateTime(mShift.getStartDate().getYear(), mShift.getStartDate().getMonthOfYear(), mShift.getStartDate().getDayOfMonth(), mShift.getEndDate().getHourOfDay(), mShift.getEndDate().getMinuteOfHour(), 0));
        }
    }


    /**
     * Creates the shift when mShift has id 0 and otherwise updates it by id. In both cases mShift
     * is replaced with the first shift in the response. A RemoteAPIRequestException is only
     * logged, and mShift then stays as it was.
     */
    @Override
    public void submitData() {
        // The current user is read from the application again here, rather than taken from mUser.
        User cUser = CynoVioBaseApplication.getInstance().getUser_2();
        // The payload is built before the branch, so both the create and the update send the same
        // fields.
        Shift aShift = getEditedShift();
        if(mShift.getId() == 0){
            try {
                ShiftList response = ShiftHelper.createShiftByBlocking(cUser,aShift);
                //If got the request from API, there should be only one object in the ShiftList response
                mShift = response.getSingleShift().get(0);
            } catch (RemoteAPIRequestException e) {
                CrashlyticsLog.e(LOGTAG,"Unable to create a shift for user with id "+ cUser.getId(),e);
            }
        }else{
            try {
                ShiftList response = ShiftHelper.updateShiftByBlocking(cUser,mShift.getId(),aShift);
                //If got the request from API, there should be only one object in the ShiftList response
                mShift = response.getSingleShift().get(0);
            } catch (RemoteAPIRequestException e) {
                CrashlyticsLog.e(LOGTAG,"Unable to update a shift with id "+mShift.getId(),e);
            }
        }
    }

    @Override
    public SubmittableUIController getSubmitController() {
        return null;
    }

    /**
     * Checks the location tag, then the employee tag, then the times, and shows a Snackbar only
     * for the first check that fails. An end equal to the start fails, so 09:00 to 09:00 on the
     * same day is refused, and so is an end before the start.
     */
    @Override
    public boolean isDataReadyForSubmission() {
        boolean ready = false;
        if (mLocationMiniAdapter.getCount() == 0) {
            Snackbar.make(getView(), R.string.toast_select_location, Snackbar.LENGTH_LONG).show();
        }
        else if (mUserMiniAdapter.getCount() == 0) {
            Snackbar.make(getView(), R.string.toast_message_no_employee, Snackbar.LENGTH_LONG).show();
        }
        else if (mShift.getStartDate().isEqual(mShift.getEndDate()) || mShift.getEndDate().isBefore(mShift.getStartDate())) {
            Snackbar.make(getView(), R.string.create_request_start_time_error, Snackbar.LENGTH_LONG).show();
        }else{
            ready = true;
        }
        return ready;
    }

    /**
     * Returns mShift, which after a successful submitData is the shift taken from the server
     * response.
     */
    @Override
    public UniquelyIdentifiablePersistedObject getSubmittedData() {
        return mShift;
    }

    /**
     * Binds a new location adapter and picks one location from the map. It takes the shift's own
     * location when the shift has one. Otherwise a supervisor gets the first of their locations
     * found in the map, and anyone else gets the first entry of the map.
     */
    public void fillLocationMiniAdapter(LinkedHashMap<Long, Location> mLocations) {
        ExpandableHeightListView list_location = (ExpandableHeightListView) findViewById(R.id.listview_location);
        list_location.setDividerHeight(0);
        list_location.setExpanded(true);
        mLocationMiniAdapter = new LocationMiniAdapter(getActivity(), true);
        list_location.setAdapter(mLocationMiniAdapter);
        // A location id missing from the map leaves the adapter empty and mShiftLocation
        // unchanged, though the row is still shown.
        if (mShift.getLocationId() > 0) {
            mLocationMiniAdapter.clear();
            if (mLocations.containsKey(mShift.getLocationId())) {
                mLocationMiniAdapter.add(mLocations.get(mShift.getLocationId()));
                mShiftLocation = mLocations.get(mShift.getLocationId());
            }
            mLocationMiniAdapter.refreshList();
            mLocationsRow = (RelativeLayout) findViewById(R.id.tablerow_location);
            mLocationsRow.setVisibility(View.VISIBLE);
        } else if (mUser.getRole() == User.Role.SUPERVISOR) {
            // The user's location ids are walked in their own order, and the first id present in
            // the map is chosen. If none is found, the adapter stays empty.
            for (Long locationId : mUser.getLocations()) {
                if (mLocations.containsKey(locationId)) {
                    mLocationMiniAdapter.add(mLocations.get(locationId));
                    mShiftLocation = mLocations.get(locationId);
                    break;
                }
            }
        } else {
            // LinkedHashMap iterates in insertion order, so this is the first location put into
            // the map.
            mLocationMiniAdapter.add(mLocations.entrySet().iterator().next().getValue());
            mShiftLocation = mLocations.entrySet().iterator().next().getValue();
        }
        mLocationMiniAdapter.refreshList();
        mLocationsRow = (RelativeLayout) findViewById(R.id.tablerow_location);
        mLocationsRow.setVisibility(View.VISIBLE);
    }

    /**
     * Binds a new position adapter. When the shift has a position id, it adds each position with
     * that id and shows the row. With no position id, the adapter stays empty and the row keeps
     * its visibility.
     */
    public void fillPositionMiniAdapter(List<Position> mPositions) {
        ExpandableHeightListView list_position = (ExpandableHeightListView) findViewById(R.id.listview_position);
        list_position.setDividerHeight(0);
        list_position.setExpanded(true);
        mPositionMiniAdapter = new PositionMiniAdapter(getActivity(), true);
        list_position.setAdapter(mPositionMiniAdapter);
        if (mShift.getPositionId() > 0) {
            mPositionMiniAdapter.clear();
            for (Position p : mPositions) {
                if (p.getId() == mShift.getPositionId()) {
                    mPositionMiniAdapter.add(p);
                }
            }
            mPositionMiniAdapter.refreshList();
            mPositionsRow = (RelativeLayout) findViewById(R.id.tablerow_position);
            mPositionsRow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds a new site adapter. When the shift has a site id, it adds each site with that id and
     * shows the row. Otherwise the adapter stays empty and the row keeps its visibility.
     */
    public void fillSiteMiniAdapter(List<Site> mSites) {
        ExpandableHeightListView list_site = (ExpandableHeightListView) findViewById(R.id.listview_site);
        list_site.setDividerHeight(0);
        list_site.setExpanded(true);
        mSiteMiniAdapter = new SiteMiniAdapter(getActivity(), true);
        list_site.setAdapter(mSiteMiniAdapter);
        if (mShift.getSiteId() > 0) {
            mSiteMiniAdapter.clear();
            for (Site s : mSites) {
                if (s.getId() == mShift.getSiteId()) {
                    mSiteMiniAdapter.add(s);
                }
            }
            mSiteMiniAdapter.refreshList();
            mSitesRow = (RelativeLayout) findViewById(R.id.tablerow_site);
            mSitesRow.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Binds a new user adapter and adds the shift's user when that id is in the map. It adds an
     * OpenShiftUser entry when the shift is open, then shows the row in every case.
     */
    public void fillUserMiniAdapter(LinkedHashMap<Long, User> mUsers) {
        ExpandableHeightListView list_user = (ExpandableHeightListView) findViewById(R.id.listview_employee);
        list_user.setDividerHeight(0);
        list_user.setExpanded(true);
        mUserMiniAdapter = new UserMiniAdapter(getActivity(), true);
        list_user.setAdapter(mUserMiniAdapter);
        if (mShift.getUserId() > 0) {
            mUserMiniAdapter.clear();
            if (mUsers.containsKey(mShift.getUserId())) {
                mUserMiniAdapter.add(mUsers.get(mShift.getUserId()));
                mShiftUser = mUsers.get(mShift.getUserId());
            }
        }
        // An open shift that also has a known user ends with two items, the real user first. Item
        // 0 is the one read when the shift is saved or submitted.
        if (mShift.isOpen()) {
            OpenShiftUser openShift = new OpenShiftUser();
            mUserMiniAdapter.add(openShift);
        }
        mUserMiniAdapter.refreshList();
        mUsersRow = (RelativeLayout) findViewById(R.id.tablerow_employee);
        mUsersRow.setVisibility(View.VISIBLE);
    }

    /**
     * Applies a pick list selection to one tag. Each loop clears before it adds, so only the last
     * selected item stays. An empty selection leaves the adapter as it was but still rebinds and
     * refreshes it.
     */
    public void updateTaggedModels(List<GsonBase> selectedItems, BaseActivity.Model type) {

        switch (type) {
            case LOCATIONS:
                ExpandableHeightListView list_location = (ExpandableHeightListView) findViewById(R.id.listview_location);
                list_location.setDividerHeight(0);
                list_location.setExpanded(true);
                for (GsonBase l : selectedItems) {
                    mLocationMiniAdapter.clear();
                    mLocationMiniAdapter.add((Location) l);
                    mShiftLocation = (Location) l;
                    //Drop the tagged user when they don't belong to the new location.
                    if (!mShift.isOpen() && mShiftUser != null && !mShiftUser.getLocations().contains(mShiftLocation.getId())) {
                        mUserMiniAdapter.clear();
                        mUserMiniAdapter.refreshList();
                    }
                }
                // The adapter is rebound after the loop and then refreshed, so the list shows the
                // adapter's new contents.
                list_location.setAdapter(mLocationMiniAdapter);
                mLocationMiniAdapter.refreshList();
                break;
            case POSITIONS:
                ExpandableHeightListView list_position = (ExpandableHeightListView) findViewById(R.id.listview_position);
                list_position.setDividerHeight(0);
                list_position.setExpanded(true);
                for (GsonBase p : selectedItems) {
                    mPositionMiniAdapter.clear();
                    mPositionMiniAdapter.add((Position) p);
                }
                list_position.setAdapter(mPositionMiniAdapter);
                mPositionMiniAdapter.refreshList();
                break;
            case USERS:
                //Only one user is expected; the last selected one is kept.
                ExpandableHeightListView list_user = (ExpandableHeightListView) findViewById(R.id.listview_employee);
                list_user.setDividerHeight(0);
                list_user.setExpanded(true);
                for (GsonBase u : selectedItems) {
                    mUserMiniAdapter.clear();
                    mUserMiniAdapter.add((User) u);
                    mShiftUser = (User) u;
                }
                list_user.setAdapter(mUserMiniAdapter);
                mUserMiniAdapter.refreshList();
                break;
            case SITES:
                ExpandableHeightListView list_site = (ExpandableHeightListView) findViewById(R.id.listview_site);
                list_site.setDividerHeight(0);
                list_site.setExpanded(true);
                for (GsonBase s : selectedItems) {
                    mSiteMiniAdapter.clear();
                    mSiteMiniAdapter.add((Site) s);
                }
                list_site.setAdapter(mSiteMiniAdapter);
                mSiteMiniAdapter.refreshList();
                break;
        }

    }

    @Override
    public boolean isUserActionEnabled() {
        return true;
    }
}
