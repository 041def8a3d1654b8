/*
 * Edits one availability record in a form. It loads the record by id from the REST API and shows
 * its title, description, start and end dates, ongoing flag, rotation and per-day time items, then
 * sends edits back as a create or update, or deletes it. onAttach reads the id from the arguments,
 * and onCreate then starts a background task that waits on a latch for the API callback before
 * filling the views on the main thread. Listeners, the date picker and the item editor dialog
 * write user changes into member fields and mData, which submitData reads. An id of 0 marks a
 * record not yet stored.
 */
package com.valnotix.wiw.ui.availability.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.valnotix.core.api.CynoVioRestAPI;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.Availability;
import com.valnotix.core.model.AvailabilityItem;
import com.valnotix.core.model.AvailabilityRepetitionOption;
import com.valnotix.core.model.AvailabilityUpdateBody;
import com.valnotix.core.model.DayOfWeek;
import com.valnotix.core.model.SuccessFailureResponse;
import com.valnotix.core.model.User;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.DatePickerDialogFragment;
import com.valnotix.wiw.ui.availability.AvailabilityActivity;
import com.valnotix.wiw.ui.availability.dialog.AvailabilityItemEditorDialog;
import com.valnotix.wiw.ui.availability.widget.AvailabilityDayWidget;
import com.valnotix.wiw.ui.availability.widget.AvailabilityItemEditorDialogFragment;
import com.valnotix.wiw.ui.availability.widget.AvailabilityItemWidget;
import com.valnotix.wiw.ui.base.DeletableUIController;
import com.valnotix.wiw.ui.base.SubmittableDeletableFragment;
import com.valnotix.wiw.ui.base.SubmittableUIController;
import com.valnotix.wiw.ui.widget.FontTextView;
import com.valnotix.wiw.availability.AvailabilityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * <p>Fragment contains all fields and widgets necessary to make up an Availability item.</p>
 *
 */
public class AvailabilityOverviewFragment extends SubmittableDeletableFragment
    implements DatePickerDialog.OnDateSetListener, AvailabilityItemEditorDialog.OnAvailabilityItemChangedListener,
    AvailabilityDayWidget.OnEditAvailabilityItemListener, AdapterView.OnItemSelectedListener {

  private static final String LOGTAG = AvailabilityOverviewFragment.class.getSimpleName();
  /**
   * Record being edited. It is null until the fetch started in onCreate completes, and never null
   * after that, because a failed or skipped fetch stores an empty Availability. The item add and
   * change callbacks write into it directly.
   */
  private Availability mData;
  private DateTimeFormatter mShortDateFormatter = AvailabilityUtils.getAvailabilityShortDateFormatter();
  /**
   * Title and description as typed. They are updated from the text fields on focus change, on
   * editor action and again at submit time.
   */
  private CharSequence mTitle;
  private CharSequence mDescription;
  /**
   * Effective dates. populateFieldsFromData resets both to today's midnight before copying from
   * mData, and onDateSet replaces one of them with midnight of the picked day.
   */
  private DateTime mStartDate = new DateTime();
  private DateTime mEndDate = new DateTime();
  /**
   * While true, the end selector shows the ongoing text and is disabled; the checkbox listener
   * flips it.
   */
  private boolean mIsOngoing = true;
  /**
   * Rotation chosen in the spinner, kept in step by onItemSelected.
   */
  private AvailabilityRepetitionOption mRotation = AvailabilityRepetitionOption.EVERY_WEEK;
  /**
   * Id of the date field whose picker was opened last, so onDateSet knows which date to replace.
   * It stays 0 until a picker is opened, and onDateSet ignores a result while it is 0.
   */
  private int mIdOfLastPickedDate;
  /**
   * Set in onAttach; onEditAvailabilityItem opens the editor only while this is non-null.
   */
  private OnItemClickedListener mWidgetClickedListener;
  /**
   * Item widgets added by refreshAvailabilityItemWidgets, kept so the next refresh removes exactly
   * these from their day widgets before rebuilding.
   */
  List< AvailabilityItemWidget > mItemWidgets = new ArrayList<>();
  /**
   * Id of the record: -1 before onAttach, then the "id" argument (Bundle.getLong gives 0 when the
   * key is absent), and 0 after a successful delete. 0 means no stored record, so the fetch is
   * skipped and submit creates one.
   */
  private long mAvabId = -1L;


  /**
   * Callback for a clicked item widget. Here only its presence is checked, and the attached
   * AvailabilityActivity is registered as the listener.
   */
  public static interface OnItemClickedListener {
    void onItemClicked(AvailabilityItemWidget aWidget);
  }


  @Override
  public void onCreate(Bundle aSavedInstanceState) {
    super.onCreate(aSavedInstanceState);
    // Retaining the instance keeps mData, the edited fields and the running fetch across
    // configuration changes, so onActivityCreated can rebuild the item widgets into a new view
    // without fetching again.
    setRetainInstance(true);
    // Runs after onAttach, so mAvabId has already been read from the arguments when the fetch
    // starts. The views may not exist yet, which is why filling them waits for onPostExecute.
    refreshView();
  }


  @Override
  public void onAttach(Activity aActivity) {
    super.onAttach(aActivity);
    
    // Precondition: the host must be an AvailabilityActivity. Any other type is logged here, and
    // the cast below then throws ClassCastException.
    if(! (aActivity instanceof AvailabilityActivity)) {
      CrashlyticsLog.e(LOGTAG, "Cannot attach to an Activity not of type AvailabilityActivity", new RuntimeException("attempt to attach to activity of type: " + aActivity.getClass()));
    }
    
    AvailabilityActivity availabilityActivity = (AvailabilityActivity)aActivity;
    // Requires an arguments Bundle; a missing "id" key reads as 0, which means a new record.
    mAvabId = getArguments().getLong("id");
    // The listener always follows the activity currently attached, including a later attach after
    // the fetch has filled mData.
    setOnItemClickedListener(availabilityActivity);
    // The check is false once mData is set, for example when this retained instance is attached
    // again after the fetch finished.
    if(!dataReadyButNotPopulated()) {
      Log.e(LOGTAG, "Data not ready when activity is attached? This is odd...");
    }
  }


  @Override
  public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    ViewGroup root = (ViewGroup) aInflater.inflate(R.layout.fragment_availability_overview, aContainer, false);
    
    // Turn off the navigation drawer since we're in a hierarchical sub view here
    AvailabilityActivity availabilityActivity  = (AvailabilityActivity) getActivity();
    availabilityActivity.setDrawerIndicatorEnabled(false);
    // The spinner adapter must exist before populateFieldsFromData looks up the rotation position
    // in it.
    initRotationSpinner(root);
    return root;
  }
  
  @Override
  public void onDetach() {
    super.onDetach();
    
    AvailabilityActivity availabilityActivity  = (AvailabilityActivity) getActivity();
    // Restores the drawer indicator that onCreateView turned off.
    availabilityActivity.setDrawerIndicatorEnabled(true);
  }

  @Override
  public void onActivityCreated(Bundle aSavedInstanceState) {
    super.onActivityCreated(aSavedInstanceState);
    // On first creation mData is usually still null here, so this does nothing and the fetch's
    // onPostExecute builds the widgets later. On a recreated view of the retained instance, it
    // rebuilds the widgets from the kept mData.
    refreshAvailabilityItemWidgets();
    // Listeners are wired for each newly created view, since a new view carries none of the old
    // ones.
    initEvents();
  }


  @Override
  public void onResume() {
    super.onResume();
  }


  /**
   * Removes all child widgets from this fragment, queries the data object for its availability items,
   * and creates/adds widgets for each item that's created. This method should be called whenever
   * there is reason to believe that the view hierarchy in the fragment may no longer match the
   * true data object.
   */
  private void refreshAvailabilityItemWidgets() {
    // Nothing can be shown until the fetch has stored mData.
    if(mData != null) {
      
      CheckedTextView onGoingCheck = (CheckedTextView) getView().findViewById(R.id.availability_ongoing_checkbox);
      onGoingCheck.setChecked(mIsOngoing);
      
      // Each tracked widget's parent is the day widget it was added to, so removing it there
      // empties the days before rebuilding. Clearing the list afterwards keeps it matching the
      // view.
      for (AvailabilityItemWidget w : mItemWidgets) {
        AvailabilityDayWidget parent = (AvailabilityDayWidget)w.getParent();
        parent.removeView(w);
      }
      
      mItemWidgets.clear();
      
      // populate the hierarchy with widgets
      for (AvailabilityItem nextItem : mData.getItems()) {
        // Each item goes into the widget for its weekday; for example, an item for MONDAY ends up
        // under availability_day_monday.
        AvailabilityDayWidget widget = getWidgetForDay(nextItem.getDay());
        AvailabilityItemWidget itemWidget = AvailabilityItemWidget.createFromAvailabilityItem(getActivity(), nextItem);
        widget.addAvailabilityItemWidget(itemWidget);
        mItemWidgets.add(itemWidget);
      }
    }
  }


  /**
   * Copies mData into the member fields and then into the form views. When mData is null it falls
   * back to string resources for title and description and to today's midnight for both dates, and
   * mIsOngoing and mRotation keep their current values. It logs instead of filling when the view
   * does not exist yet.
   */
  private void populateFieldsFromData() {
    Resources res = getResources();
    mTitle = res.getString(R.string.availability_title_default);
    mDescription = res.getString(R.string.availability_description_default);
    DateTime today = new DateTime();
    // Truncates the current time to midnight in the default time zone; for example, 14:37 becomes
    // 00:00:00 of the same day.
    mStartDate = new DateTime(today.getYear(), today.getMonthOfYear(), today.getDayOfMonth(), 0, 0, 0);
    mEndDate = mStartDate;

    if(mData != null) {

      // The activity title shows the record's name.
      getActivity().setTitle(mData.getName());

      mTitle = mData.getName();
      mDescription = mData.getDescription();
      mStartDate = mData.getStartDate();
      mEndDate = mData.getEndDate();
      mIsOngoing = mData.isOnGoing();
      mRotation = mData.getRepetitionPattern();
    }

    View root = getView();

    if(root != null) {
      EditText titleEditText = (EditText)root.findViewById(R.id.availability_title_data);
      titleEditText.setText(mTitle);

      EditText descEditText = (EditText)root.findViewById(R.id.availability_description_data);
      descEditText.setText(mDescription);

      FontTextView startDateTextView = (FontTextView) root.findViewById(R.id.availability_effective_start_selector_data);
      startDateTextView.setText(mShortDateFormatter.print(mStartDate));
      CheckedTextView onGoingCheck = (CheckedTextView) root.findViewById(R.id.availability_ongoing_checkbox);
      onGoingCheck.setChecked(mIsOngoing);

      FontTextView endDateTextView = (FontTextView) root.findViewById(R.id.availability_effective_end_selector_data);
      // While ongoing, the field shows the ongoing text instead of a date.
      // setDependentStateForEndTimeSelector then sets the text again, together with the enabled
      // and clickable state.
      endDateTextView.setText(mIsOngoing ? getString(R.string.availability_ongoing) : mShortDateFormatter.print(mEndDate));
      setDependentStateForEndTimeSelector(onGoingCheck, endDateTextView);

      Spinner rotationSelection = (Spinner)root.findViewById(R.id.availability_rotation_selector_data);
      SpinnerAdapter rotationAdapter = rotationSelection.getAdapter();

      // Finds the adapter position holding mRotation. Enum constants are singletons, so == is an
      // exact match, and position 0 is the fallback when no entry matches.
      int rotationPosition = 0;
      for (int i = 0; i < rotationAdapter.getCount(); i++) {
        if (rotationAdapter.getItem(i) == mRotation) {
          rotationPosition = i;
          break;
        }
      }

      // Once the listener is installed, a changed selection is reported through onItemSelected,
      // which stores the same value in mRotation.
      rotationSelection.setSelection(rotationPosition);
    } else {
      // The member fields above are still updated even though there is no view to show them.
      CrashlyticsLog.e(LOGTAG, "Unable to add text to null fields in availability", new RuntimeException());
    }
  }


  /**
   * Runs from onActivityCreated, when the view exists. It gathers the form views and installs
   * their listeners, then the add and edit listeners for the seven day widgets.
   */
  private void initEvents() {
    View v = getView();
    if(v == null) {
      Log.w(LOGTAG, "Unable to initialize events because view is null");
    } else {
      TextView titleView = (TextView) v.findViewById(R.id.availability_title_data);
      TextView descriptionView = (TextView) v.findViewById(R.id.availability_description_data);
      TextView effectiveStartDate = (TextView) v.findViewById(R.id.availability_effective_start_selector_data);
      TextView effectiveEndDate = (TextView) v.findViewById(R.id.availability_effective_end_selector_data);
      CheckedTextView ongoing = (CheckedTextView) getView().findViewById(R.id.availability_ongoing_checkbox);
      Spinner rotationSpinner = (Spinner) v.findViewById(R.id.availability_rotation_selector_data);

      //listeners
      addInputListeners(titleView, descriptionView, effectiveStartDate, effectiveEndDate, ongoing, rotationSpinner);

      //setup add listeners for days
      setupAddListeners();
    }
  }


  /**
   * Each helper installs the listeners for one kind of input, and all of them write into the
   * member fields that submitData reads.
   */
  private void addInputListeners(TextView aTitleView, TextView aDescriptionView, TextView aEffectiveStartDateView, TextView aEffectiveEndDateView, CheckedTextView aOngoingCheckView, Spinner aRotationSpinner) {
    addTextInputListeners(aTitleView, aDescriptionView);
    addEffectiveDateListeners(aEffectiveStartDateView, aEffectiveEndDateView);
    addOngoingListener(aOngoingCheckView);
    addRotationListener(aRotationSpinner);
  }


  private void addEffectiveDateListeners(TextView aEffectiveStartDate, TextView aEffectiveEndDate) {
    aEffectiveStartDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DialogFragment newFragment = DatePickerDialogFragment.newInstance(AvailabilityOverviewFragment.this, mStartDate);
        newFragment.show(getActivity().getSupportFragmentManager(), "start_date_dialog");
        // The field is recorded after the picker is shown; the dialog result arrives only later
        // through onDateSet, which reads this id.
        mIdOfLastPickedDate = R.id.availability_start_date;
      }
    });

    aEffectiveEndDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The end picker opens only when the availability is not ongoing. The selector is also
        // made unclickable then by setDependentStateForEndTimeSelector.
        if (!mIsOngoing) {
          DialogFragment newFragment = DatePickerDialogFragment.newInstance(AvailabilityOverviewFragment.this, mEndDate);
          newFragment.show(getActivity().getSupportFragmentManager(), "end_date_dialog");
          mIdOfLastPickedDate = R.id.availability_end_date;
        }
      }
    });
  }


  private void addOngoingListener(CheckedTextView aOngoingCheckView) {
    aOngoingCheckView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        CheckedTextView checkView = (CheckedTextView) v;
        // CheckedTextView does not toggle itself on click, so the state is flipped here and copied
        // to mIsOngoing.
        checkView.setChecked(!checkView.isChecked());
        mIsOngoing = checkView.isChecked();

        // The end selector is looked up from the root view, since the listener holds no reference
        // to it.
        TextView endTimeSelector = (TextView)v.getRootView().findViewById(R.id.availability_effective_end_selector_data);
        setDependentStateForEndTimeSelector(checkView, endTimeSelector);

      }
    });
  }
  
  
  private void addRotationListener(Spinner aRotationSpinner) {
    aRotationSpinner.setOnItemSelectedListener(this);
  }


  private void addTextInputListeners(TextView aTitleView, TextView aDescriptionView) {
    // Fires both when focus is gained and when it is lost, so the stored title is whatever the
    // field holds at either moment; the keyboard is hidden each time.
    aTitleView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        TextView tv = ((TextView) v);
        mTitle = tv.getText();
        InputMethodManager inputManager = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    });

    aDescriptionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        TextView tv = ((TextView) v);
        mDescription = tv.getText();
        InputMethodManager inputManager = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    });
    
    // Returning true consumes every editor action, so default handling such as moving focus to the
    // next field does not run.
    aTitleView.setOnEditorActionListener(new EditText.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        mTitle = v.getText();
        InputMethodManager inputManager = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        return true;
      }
    });
    
    aDescriptionView.setOnEditorActionListener(new EditText.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        mDescription = v.getText();
        InputMethodManager inputManager = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        return true;
      }
    });
  }


  /**
   * Maps a weekday to its day widget in the current view. It throws when the view is absent, and
   * returns null after a warning for a value outside the seven days.
   */
  private AvailabilityDayWidget getWidgetForDay(DayOfWeek aDay) {
    View root = getView();

    if(root == null) {
      throw new IllegalStateException("Cannot retrieve widgets for a null root view. This may be because you tried to call getWidgetForDay() prior to onCreateView() being invoked.");
    }

    AvailabilityDayWidget widget = null;

    switch (aDay) {
      case SUNDAY:
        widget = (AvailabilityDayWidget) root.findViewById(R.id.availability_day_sunday);
        break;
      case MONDAY:
        widget = (AvailabilityDayWidget) root.findViewById(R.id.availability_day_monday);
        break;
      case TUESDAY:
        widget = (AvailabilityDayWidget) root.findViewById(R.id.availability_day_tuesday);
        break;
      case WEDNESDAY:
        widget = (AvailabilityDayWidget) root.findViewById(R.id.availability_day_wednesday);
        break;
      case THURSDAY:
        widget = (AvailabilityDayWidget) root.findViewById(R.id.availability_day_thursday);
        break;
      case FRIDAY:
        widget = (AvailabilityDayWidget) root.findViewById(R.id.availability_day_friday);
        break;
      case SATURDAY:
        widget = (AvailabilityDayWidget) root.findViewById(R.id.availability_day_saturday);
        break;
      default:
        Log.w(LOGTAG, "Unable to retrieve AvailabilityDayWidget for day: " + aDay + ". This will not end well.");
        break;
    }

    return widget;
  }


  /**
   * Registers this fragment as the edit listener of all seven day widgets so item clicks reach
   * onEditAvailabilityItem. It does nothing without an activity and throws when the view is
   * missing.
   */
  private void setupAddListeners() {

    if(getActivity() == null) {
      Log.w(LOGTAG, "Unable to set up add item listeners because activity is null");
    } else {
      View root = getView();
      if(root == null) {
        throw new RuntimeException("Cannot setup listeners for a null root view");
      }
      setupListener(getWidgetForDay(DayOfWeek.SUNDAY));
      setupListener(getWidgetForDay(DayOfWeek.MONDAY));
      setupListener(getWidgetForDay(DayOfWeek.TUESDAY));
      setupListener(getWidgetForDay(DayOfWeek.WEDNESDAY));
      setupListener(getWidgetForDay(DayOfWeek.THURSDAY));
      setupListener(getWidgetForDay(DayOfWeek.FRIDAY));
      setupListener(getWidgetForDay(DayOfWeek.SATURDAY));
    }
  }


  private void setupListener(AvailabilityDayWidget aWidget) {
    aWidget.setOnEditAvailabilityItemListener(this);
  }


  /**
   * Called from onAttach with the host activity.
   */
  public void setOnItemClickedListener(OnItemClickedListener aListener) {
    mWidgetClickedListener = aListener;
  }

  
  /**
   * Opens the item editor dialog, either with the clicked widget's item to edit it or with only
   * the widget's day to create a new one. This fragment is passed to the dialog as its listener,
   * so its results return through onAvailabilityItemChanged or onAvailabilityItemAdded.
   */
  @Override
  public void onEditAvailabilityItem(AvailabilityItemWidget aClickedWidget) {
    if(mWidgetClickedListener != null) {
      if(aClickedWidget.getAvailabilityItem() != null) {
        DialogFragment newFragment = AvailabilityItemEditorDialogFragment.newInstance(AvailabilityOverviewFragment.this, aClickedWidget.getAvailabilityItem());
        newFragment.show(getActivity().getSupportFragmentManager(), "time_dialog");
      } else {
        DialogFragment newFragment = AvailabilityItemEditorDialogFragment.newInstance(AvailabilityOverviewFragment.this, aClickedWidget.getDay());
        newFragment.show(getActivity().getSupportFragmentManager(), "time_dialog");
      }
    } else {
      Log.w(LOGTAG, "No OnItemClickedListener is set for " + this + ", so this event will not be handled.");
    }
  }
  
  
  /**
   * Fetches the record with the given id. Each path ends in populateDataWithObjectAndReleaseLock:
   * on success with the record, on failure with an empty record, or at once for id 0. That
   * releases the latch refreshView waits on.
   */
  private void queryAPIForAvailabilityObjectById(long aId, final CountDownLatch aLock) {
    
    CynoVioRestAPI api = CynoVioRestAdapter.getApi();
    CynoVioBaseApplication app = CynoVioBaseApplication.getInstance();
    User user = app.getUser_2();
    
    // Id 0 is a record not stored yet, so no request is made and an empty Availability is used.
    if(aId != 0L) {
      api.getAvailabilityById(user.getToken(), user.getId(), aId, new Callback< Availability >() {
        
        @Override
        public void success(Availability aAvailabilities, Response aResponse) {
          
          populateDataWithObjectAndReleaseLock(aAvailabilities, aLock);
        }
  
        @Override
        public void failure(RetrofitError aError) {
          
          CrashlyticsLog.e(LOGTAG, "Error encountered when trying to query availability by id from API", new RuntimeException(aError.getMessage()));
          // A failed fetch still stores an empty record, so the form opens with defaults rather
          // than staying without data.
          populateDataWithObjectAndReleaseLock(null, aLock);
        }
      });
    } else {
      populateDataWithObjectAndReleaseLock(null, aLock);
    }
  }


  /**
   * Stores the fetched record, or an empty Availability for null, then counts the latch down to
   * wake the waiting background task. A null latch is skipped, so the method also works without
   * one.
   */
  private void populateDataWithObjectAndReleaseLock(Availability aData, CountDownLatch aLock) {
    if(aData == null) {
      mData = new Availability();
    } else {
      mData = aData;
    }
    
    if(aLock != null) {
      aLock.countDown();
    }
  }


  /**
   * Indicates if we need to refresh the fields in this activity from the data, but have not yet performed that operation
   */
  private boolean dataReadyButNotPopulated() {
    // Example: after onAttach reads id 7 while the fetch is still running, this is true; once
    // mData is stored it is false.
    return mData == null && mAvabId != -1L && getActivity() != null;
  }


  /**
   * Adds the dialog's new item to mData and rebuilds all item widgets from it. mData must already
   * be set, which holds once the fetch has finished.
   */
  @Override
  public void onAvailabilityItemAdded(AvailabilityItemEditorDialog aDialog) {
    mData.addAvailabilityItem(aDialog.getDayOfWeek(), aDialog.getAvailabilityItemType(), aDialog.getAvailabilityItemStartTime(), aDialog.getAvailabilityItemEndTime());
    refreshAvailabilityItemWidgets();
  }


  /**
   * Receives the picked date from DatePickerDialogFragment and stores midnight of that day into
   * whichever date mIdOfLastPickedDate names, then updates that field's text.
   */
  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

    // monthOfYear is 0-indexed, but we're 1-indexed, so increment it
    monthOfYear++;
    
    if(getView() == null) {
      Log.w(LOGTAG, "Unable to set date when no view is available", new IllegalArgumentException());
    } else {
      // Example: choosing the third month of a year arrives as monthOfYear 2, becomes 3 after the
      // increment, and yields midnight of the chosen day.
      DateTime day = new DateTime(year, monthOfYear, dayOfMonth, 0, 0, 0);
      TextView tvToUpdate;
      if(mIdOfLastPickedDate == R.id.availability_start_date) {
        tvToUpdate = (TextView)getView().findViewById(R.id.availability_effective_start_selector_data);
        mStartDate = day;
      } else if(mIdOfLastPickedDate == R.id.availability_end_date) {
        tvToUpdate = (TextView)getView().findViewById(R.id.availability_effective_end_selector_data);
        mEndDate = day;
      } else {
        // Any other value, such as the initial 0 when no picker was opened here, leaves both dates
        // unchanged.
        Log.w(LOGTAG, "Unable to update date for unknown view");
        return;
      }
      
      tvToUpdate.setText(mShortDateFormatter.print(day));
      
    }
  }


  /**
   * Updates the item with the dialog's id in mData using the edited day, type and times, then
   * rebuilds the widgets, so a changed day moves the item to its new day widget.
   */
  @Override
  public void onAvailabilityItemChanged(AvailabilityItemEditorDialog aDialog) {
    mData.updateAvailabilityItem(
            aDialog.getAvailabilityItemId(),
            aDialog.getDayOfWeek(),
            aDialog.getAvailabilityItemType(),
            aDialog.getAvailabilityItemStartTime(),
            aDialog.getAvailabilityItemEndTime());

    refreshAvailabilityItemWidgets();
  }


  /**
   * <p>Refreshes the view w.r.t. the data in this fragment. Calling this method kicks off an
   * async task so we don't block the UI while querying the API.</p>
   */
  private void refreshView() {

    // doInBackground blocks on the latch so the callback-style API call acts as one synchronous
    // step. onPostExecute then fills the views on the main thread.
    AsyncTask< Void, Void, Void > refreshTask = new AsyncTask< Void, Void, Void >(){

      @Override
      protected Void doInBackground(Void... params) {
        final CountDownLatch lock = new CountDownLatch(1);
        queryAPIForAvailabilityObjectById(mAvabId, lock);

        try {
          // Waits at most 30 seconds. On timeout or interrupt it continues anyway; if mData is
          // still null, the fields get their defaults and the item widgets stay empty.
          lock.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
          CrashlyticsLog.e(LOGTAG, "Unable to get availability data from API", e);
        }

        return null;
      }


      @Override
      protected void onPostExecute(Void aVoid) {
        populateFieldsFromData();
        refreshAvailabilityItemWidgets();
      }
    };

    refreshTask.execute();
  }


  @Override
  public void promptUserForDeleteConfirmation() {
    
  }


  @Override
  public void deleteData() {
    // This blocks the caller for up to 30 seconds. Call it off the main thread, because the
    // callback that counts the latch down is delivered on the main thread on Android. The latch is
    // released on both success and failure, but only a successful delete clears the fields below.
    final CountDownLatch deletionLock = new CountDownLatch(1);
    // A one-element array lets the anonymous callback record success, since it can only capture
    // final locals.
    final boolean[] deleted = new boolean[1];

    User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
    CynoVioRestAdapter.getApi().deleteAvailability(currentUser.getToken(), currentUser.getId(), mAvabId, new Callback< SuccessFailureResponse >() {

      @Override
      public void success(SuccessFailureResponse aSuccessFailureResponse, Response aResponse) {
        deleted[0] = true;
        deletionLock.countDown();
      }


      @Override
      public void failure(RetrofitError aError) {
        Log.e(LOGTAG, "Unable to delete availability with id: " + mAvabId + "; " + aError.getMessage());
        deletionLock.countDown();
      }
    });

    // wait for deletion finished
    try {
      // A timeout ends like a failure: deleted[0] stays false and the fields are kept.
      deletionLock.await(30, TimeUnit.SECONDS);
    } catch (InterruptedException aE) {
      Log.e(LOGTAG, "Interrupted while waiting for delete operation to complete for availability preference with id: " + mAvabId, aE);
    }
    
    if(!deleted[0]) {
      return;
    }
    
    // Availability is gone so start again from empty data
    mData = new Availability();
    // Id 0 makes a later submitData create a new record instead of updating the deleted one.
    mAvabId = 0;
  }
  
  
  /**
   * Builds a new Availability from the member fields and a new list holding mData's items, wraps
   * it in an AvailabilityUpdateBody, and sends it as an update for a known id or a create for id
   * 0.
   */
  @Override
  public void submitData() {
    
    User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
    // mTitle and mDescription are taken from the fields, so text still being typed in a focused
    // field is included.
    View root = getView();
    if(root != null) {
      mTitle = ((TextView) root.findViewById(R.id.availability_title_data)).getText();
      mDescription = ((TextView) root.findViewById(R.id.availability_description_data)).getText();
    }
    Availability putAvab = new Availability(CynoVioBaseApplication.getInstance().getUser_2().getId(), mTitle.toString(), mDescription.toString(), mStartDate,
            mEndDate, mIsOngoing, mRotation, new ArrayList<>(mData.getItems()));
    AvailabilityUpdateBody avabPostBody = new AvailabilityUpdateBody(putAvab);
    Observable< Availability > availabilityObservable;
    
    // Example: id 7 sends updateAvailability with 7, while id 0 sends createAvailability, which
    // takes no record id.
    if(mAvabId != 0L) {
      availabilityObservable = CynoVioRestAdapter.getApi().updateAvailability(currentUser.getToken(), currentUser.getId(), mAvabId, avabPostBody);
    } else {
      availabilityObservable  = CynoVioRestAdapter.getApi().createAvailability(currentUser.getToken(), currentUser.getId(), avabPostBody);
    }
    
    // The request runs on the IO scheduler and its result comes back on the main thread, where
    // views can be touched. The binding ties delivery to this fragment.
    AppObservable.bindSupportFragment(this, availabilityObservable)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1< Availability >() {

              @Override
              public void call(Availability result) {
                // On success the user sees a confirmation, and popping the back stack leaves this
                // screen.
                Snackbar.make(getActivity().findViewById(android.R.id.content), R.string.availability_saved, Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                FragmentManager fragMan = getActivity().getSupportFragmentManager();
                fragMan.popBackStack();
                
              }
            },
            
            
            new Action1< Throwable >() {

              @Override
              public void call(Throwable throwable) {
                // Errors are only logged; the form stays open and keeps the user's edits.
                CrashlyticsLog.e(LOGTAG, throwable.getMessage(), throwable);
              }
            });
    
  }
  
  
  /**
   * Sets the appearance and state of the end time if the checkbox for ongoing events is checked
   * @param aOngoingCheckView The view that denotes whether or not the availability is ongoing
   * @param aEndTimeSelector The view that holds the end time
   */
  private void setDependentStateForEndTimeSelector(CheckedTextView aOngoingCheckView, TextView aEndTimeSelector) {
    if(aOngoingCheckView.isChecked()) {
      aEndTimeSelector.setText(getResources().getString(R.string.availability_ongoing));
      aEndTimeSelector.setEnabled(false);
      aEndTimeSelector.setClickable(false);
    } else {
      // When mEndDate is null, the start date is used and kept as the end date. So unchecking
      // ongoing on a record without an end date shows the start date, and a later submit sends it.
      if(mEndDate == null) {
        mEndDate = mStartDate;
      }
      String lastDateText = mShortDateFormatter.print(mEndDate);
      
      aEndTimeSelector.setText(lastDateText);
      aEndTimeSelector.setEnabled(true);
      aEndTimeSelector.setClickable(true);
    }
  }
  
  
  /**
   * Fills the spinner with every AvailabilityRepetitionOption in declaration order, so adapter
   * positions follow enum order. It must run before populateFieldsFromData reads the adapter.
   */
  private void initRotationSpinner(ViewGroup aRoot) {
    AvailabilityRepetitionOption[] options = AvailabilityRepetitionOption.values();
    Spinner rotationSelection = (Spinner)aRoot.findViewById(R.id.availability_rotation_selector_data);
    ArrayAdapter<AvailabilityRepetitionOption> rotationAdapter = new ArrayAdapter<AvailabilityRepetitionOption>(getActivity(), R.layout.row_spinner_item, options);
    rotationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    rotationSelection.setAdapter(rotationAdapter);
  }


  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The adapter holds the enum values themselves, so the selected item casts directly.
    mRotation = (AvailabilityRepetitionOption) parent.getItemAtPosition(position);
  }


  @Override
  public void onNothingSelected(AdapterView<?> parent) {
    // Falls back to the first option whenever the selection is cleared.
    parent.setSelection(0);
  }


  @Override
  public SubmittableUIController getSubmitController() {
    // The host activity must implement SubmittableUIController, or this cast throws.
    return (SubmittableUIController) getActivity();
  }


  @Override
  public boolean isDataReadyForSubmission() {
    // No validation is done, so every form state counts as ready.
    return true;
  }


  @Override
  public UniquelyIdentifiablePersistedObject getSubmittedData() {
    return null;
  }


  @Override
  public DeletableUIController getDeleteController() {
    // The host activity must implement DeletableUIController, or this cast throws.
    return (DeletableUIController) getActivity();
  }


  /**
   * Returns -1 before attach, 0 for a new or deleted record, and otherwise the stored id.
   */
  public long getAvailabilityId() {
    return mAvabId;
  }


  @Override
  public boolean isUserActionEnabled() {
    // User actions are always enabled for this fragment.
    return true;
  }
}
