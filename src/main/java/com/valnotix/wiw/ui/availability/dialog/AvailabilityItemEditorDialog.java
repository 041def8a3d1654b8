/*
 * Shows a themed dialog that edits one availability entry for a weekday: all day or a time range,
 * a preferred or unavailable type, and start and end times picked from 96 quarter-hour slots. The
 * constructor inflates the layout, builds the slot labels, loads them into the two NumberPickers,
 * wires the listeners and then pushes the stored values into the widgets. On Done, the picker
 * indexes are turned back into LocalTime values and the listener is told whether the entry was
 * added or changed. The listener then reads the result through the getters.
 */
package com.valnotix.wiw.ui.availability.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.valnotix.core.model.DayOfWeek;
import com.valnotix.core.util.formatting.TemporalFormatter;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.SegmentedButton2;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

public class AvailabilityItemEditorDialog extends AlertDialog
    implements DialogInterface.OnClickListener,
    AbsListView.OnScrollListener,
    AdapterView.OnItemClickListener,
    SegmentedButton2.OnSegmentClickListener
{
  private static final String LOGTAG     = AvailabilityItemEditorDialog.class.getSimpleName();

  /**
   * 24 hours times 4 quarter hours; slot i stands for i / 4 hours, so the valid indexes are 0 to
   * 95.
   */
  private static final int    NUMBER_OF_HOURS_TO_DISPLAY = 96;

  private final Context                 mContext;

  private final OnAvailabilityItemChangedListener mCallBack;

  private final Calendar                mStart                   = Calendar.getInstance();
  private final Calendar                mEnd                     = Calendar.getInstance();

  private ArrayAdapter<CharSequence> mPreferenceTypeAdapter;
  private Spinner                    mTypeSelector;
  /**
   * 1 means unavailable and 2 means preferred, as mapped by updateType and by the spinner
   * listener.
   */
  private int                        mAvailabilityType;

  private LocalTime                  mStartTime;
  private LocalTime                  mEndTime;
  private SegmentedButton2           mAllDayButton;

  private       int  mOldStartPos        = 0;
  private       int  mOldEndPos          = 0;
  /**
   * -1 marks an entry not yet stored; onClick uses it to choose between the added and changed
   * callbacks.
   */
  private       long mAvailabilityItemId = -1;
  private final NumberPicker mStartPicker;
  private final NumberPicker mEndPicker;
  private final ListView     mStartOldPicker;
  private final ListView     mEndOldPicker;

  /**
   * Set while the list is touched or flung, so onScrollStateChanged snaps only after a scroll the
   * user made.
   */
  private boolean scrolling = false;
  /**
   * When true, updateTimesFromWidget drops the picker values and stores midnight for both times.
   */
  private boolean mIsAllDay = true;

  private DayOfWeek mDayOfWeek;

  public AvailabilityItemEditorDialog(Context aContext, OnAvailabilityItemChangedListener aCallback, long aId, DayOfWeek aDay, boolean aIsAllDay, int aType, LocalTime aStartTime, LocalTime aEndTime)
  {
    this(aContext, R.style.Material_Dialog, aCallback, aId, aDay, aIsAllDay, aType, aStartTime, aEndTime);
  }

  public AvailabilityItemEditorDialog(Context aContext, DayOfWeek aDay, OnAvailabilityItemChangedListener aCallback)
  {
    // A new entry: id -1, all day, type 2 (preferred), with 08:00 to 17:00 preset in the pickers.
    this(aContext, R.style.Material_Dialog, aCallback, -1, aDay, true, 2, new LocalTime(8, 0, 0), new LocalTime(17, 0, 0));
  }

  @SuppressLint("WrongViewCast")
  public AvailabilityItemEditorDialog(Context aContext, int aTheme, OnAvailabilityItemChangedListener aCallback, long aId, DayOfWeek aDay, boolean aIsAllDay, int aType, LocalTime aStartTime, LocalTime aEndTime)
  {
    // getContext() then returns this themed wrapper, which is used for inflating, while the raw
    // mContext is only used for the button labels.
    super(new ContextThemeWrapper(aContext, aTheme), 0);
    this.mDayOfWeek = aDay;
    this.mIsAllDay = aIsAllDay;
    this.mAvailabilityItemId = aId;
    this.mContext = aContext;
    this.mCallBack = aCallback;
    this.mAvailabilityType = aType;
    this.mStartTime = aStartTime;
    this.mEndTime = aEndTime;

    Context themedContext = getContext();

    setButton(BUTTON_NEGATIVE, mContext.getResources().getString(R.string.button_cancel), this);
    setButton(BUTTON_POSITIVE, mContext.getResources().getString(R.string.done), this);

    setIcon(0);
    final LayoutInflater inflater =
        (LayoutInflater) themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View r_view = inflater.inflate(R.layout.availability_edit_dialog, null);
    setView(r_view);

    mAllDayButton = (SegmentedButton2) r_view.findViewById(R.id.availability_part_of_day_selector);
    mTypeSelector = (Spinner) r_view.findViewById(R.id.availability_type_selector_data);
    mPreferenceTypeAdapter = ArrayAdapter.createFromResource(r_view.getContext(), R.array.availability_types, android.R.layout.simple_spinner_item);
    mPreferenceTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    mTypeSelector.setAdapter(mPreferenceTypeAdapter);

    // Must run before loadChoicesForTimeSelection, which hands mHoursList to the pickers.
    generateHours();

    this.mStartPicker = (NumberPicker) r_view.findViewById(R.id.start);
    this.mEndPicker = (NumberPicker) r_view.findViewById(R.id.end);
    this.mStartOldPicker = null;
    this.mEndOldPicker = null;
    loadChoicesForTimeSelection();

    setupListeners();

    // Runs last so the pickers already have their 0 to 95 range when their values are set.
    updateWidgetsFromData();
  }

  public void updateWidgetsFromData()
  {
    // Null times fall back to the same 08:00 and 17:00 defaults that the new-entry constructor
    // uses.
    if (mStartTime == null)
      mStartTime = new LocalTime(8, 0, 0);
    if (mEndTime == null)
      mEndTime = new LocalTime(17, 0, 0);
    updateType();
    updateTime(mStartTime.getHourOfDay(), mStartTime.getMinuteOfHour(), mEndTime.getHourOfDay(), mEndTime.getMinuteOfHour());
    updatePartOfDaySelectionWidget();
  }

  public void updateType()
  {
    Resources res = getContext().getResources();
    String preferred = res.getString(R.string.availability_preferred);
    String unavailable = res.getString(R.string.availability_unavailable);
    List<String> typePossibilities = Arrays.asList(res.getStringArray(R.array.availability_types));

    // Any type other than 1 or 2 leaves the spinner on whatever entry it already shows.
    switch (mAvailabilityType)
    {
      case 1:
        mTypeSelector.setSelection(typePossibilities.indexOf(unavailable));
        break;
      case 2:
        mTypeSelector.setSelection(typePossibilities.indexOf(preferred));
        break;
    }
  }

  public void updatePartOfDaySelectionWidget()
  {
    if (mIsAllDay)
      mAllDayButton.setLeftSelected();
    else
      mAllDayButton.setRightSelected();
  }

  @Override
  public void onClick(DialogInterface aDialog, int aWhich)
  {
    // Cancel needs no work here; only Done reads the pickers and notifies the listener.
    if (aWhich == BUTTON_POSITIVE)
    {
      updateTimesFromWidget();
      if (mAvailabilityItemId != -1)
        mCallBack.onAvailabilityItemChanged(this);
      else
        mCallBack.onAvailabilityItemAdded(this);
    }
  }

  @Override
  public Bundle onSaveInstanceState()
  {
    // Adds nothing of its own to the bundle, so picker, type and all-day state come only from the
    // constructor arguments.
    Bundle state = super.onSaveInstanceState();

    return state;
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState)
  {
    super.onRestoreInstanceState(savedInstanceState);
  }

  private String[] mHoursList;

  // Builds the time labels in quarter-hour steps over a full day
  public void generateHours()
  {
    mHoursList = new String[NUMBER_OF_HOURS_TO_DISPLAY];
    Calendar tmpCal = Calendar.getInstance();
    for (int i = 0; i < NUMBER_OF_HOURS_TO_DISPLAY; i++)
    {
      // Worked example: i = 37 gives frac 9.25, hours 9 and minutes round(0.25 * 60) = 15, so the
      // label is for 9:15; i = 95 gives 23:45.
      float frac = (i / 4f);
      int hours = (int) Math.floor(frac);
      int min = Math.round((frac - hours) * 60);
      tmpCal.set(Calendar.HOUR_OF_DAY, hours);
      tmpCal.set(Calendar.MINUTE, min);
      // A slot that does not exist on this day (daylight-saving change) restarts on the day before.
      if (tmpCal.get(Calendar.HOUR_OF_DAY) != hours || tmpCal.get(Calendar.MINUTE) != min)
      {
        // Setting i to -1 makes the loop restart at slot 0 on the earlier date, so every label is
        // built from a single day; if that day also lacks a slot, it steps back again.
        tmpCal.add(Calendar.DAY_OF_MONTH, -1);
        i = -1;
        continue;
      }
      mHoursList[i] = TemporalFormatter.formatTime(null, new DateTime(tmpCal.getTimeInMillis()));
    }
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private void loadChoicesForTimeSelection()
  {
    // A max of 95 matches the last index of the 96-entry label array passed to setDisplayedValues.
    if (mStartPicker != null)
    {
      mStartPicker.setDisplayedValues(mHoursList);
      mEndPicker.setDisplayedValues(mHoursList);
      mStartPicker.setMinValue(0);
      mStartPicker.setMaxValue(95);
      mEndPicker.setMinValue(0);
      mEndPicker.setMaxValue(95);
    }
    else if (mStartOldPicker != null)
    {

    }
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    // Reads the pickers again when the dialog stops, so the getters report the shown values even
    // after Cancel.
    updateTimesFromWidget();
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private void updateTimesFromWidget()
  {
    // Both times become 00:00 for an all-day entry, whatever the pickers show.
    if (mIsAllDay)
    {
      mStartTime = new LocalTime(0, 0, 0);
      mEndTime = new LocalTime(0, 0, 0);
    }
    else
    {
      int startHours = 0;
      int startMinutes = 0;
      int endHours = 0;
      int endMinutes = 0;

      if (mStartPicker != null)
      {
        // Inverse of the label mapping: picker value 70 gives 17.5, so 17 hours and round(0.5 *
        // 60) = 30 minutes.
        float frac = (mStartPicker.getValue() / 4f);
        startHours = (int) Math.floor(frac);
        startMinutes = Math.round((frac - startHours) * 60);

        float efrac = (mEndPicker.getValue() / 4f);
        endHours = (int) Math.floor(efrac);
        endMinutes = Math.round((efrac - endHours) * 60);
      }
      else if (mStartOldPicker != null)
      {
        float frac = (mStartOldPicker.getFirstVisiblePosition() / 4f);
        startHours = (int) Math.floor(frac);
        startMinutes = Math.round((frac - startHours) * 60);

        float efrac = (mEndOldPicker.getFirstVisiblePosition() / 4f);
        endHours = (int) Math.floor(efrac);
        endMinutes = Math.round((efrac - endHours) * 60);
      }

      mStartTime = new LocalTime(startHours, startMinutes, 0);
      mEndTime = new LocalTime(endHours, endMinutes, 0);
    }
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private void updateTime(int start_h, int start_m, int end_h, int end_m)
  {
    updateValues(start_h, start_m, end_h, end_m);
    // Minutes are rounded to the nearest quarter: 8:00 gives 32, 17:00 gives 68, and 9:40 gives 36
    // + round(2.67) = 39, which is shown as 9:45.
    int start_index = start_h * 4 + Math.round((start_m) / 15f);
    int end_index = end_h * 4 + Math.round((end_m) / 15f);

    if (mStartPicker != null)
    {
      mStartPicker.setValue(start_index);
      mEndPicker.setValue(end_index);
    }
    else if (mStartOldPicker != null)
    {
      mStartOldPicker.setSelection(start_index);
      mEndOldPicker.setSelection(end_index);
    }
  }

  private void updateValues(int start_h, int start_m, int end_h, int end_m)
  {
    // Holds only the hour and minute; the date part of these Calendars stays as it was when the
    // dialog was built.
    mStart.set(Calendar.HOUR_OF_DAY, start_h);
    mEnd.set(Calendar.HOUR_OF_DAY, end_h);
    mStart.set(Calendar.MINUTE, start_m);
    mEnd.set(Calendar.MINUTE, end_m);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // When scrolling stops, the first visible row snaps to the top: if its hidden part (top) is at
    // least its visible part (bottom), the next row is taken instead.
    switch (scrollState)
    {
      case SCROLL_STATE_IDLE:
        if (scrolling)
        {
          View item = view.getChildAt(0);
          int top = Math.abs(item.getTop());
          int bottom = Math.abs(item.getBottom());

          if (top >= bottom)
            ((ListView) view).setSelectionFromTop(view.getFirstVisiblePosition() + 1, 0);
          else
            ((ListView) view).setSelectionFromTop(view.getFirstVisiblePosition(), 0);
        }
        scrolling = false;
        break;
      case SCROLL_STATE_TOUCH_SCROLL:
      case SCROLL_STATE_FLING:
        scrolling = true;
        break;
    }
  }

  public void scrollToPosition(AbsListView view, int pos)
  {
    // Any view other than the start list is treated as the end list.
    if (view.equals(mStartOldPicker))
      mOldStartPos = pos;
    else
      mOldEndPos = pos;

    // Scrolls by the current scrollY minus half the view height less 20 pixels, animated over 250
    // ms.
    int top = Math.round((view.getHeight() / 2f) - 20);
    view.smoothScrollBy(view.getScrollY() - top, 250);
  }

  public void setupListeners()
  {
    mAllDayButton.setOnSegmentClickListener(this);

    // The list listeners are attached only when no NumberPicker was found in the layout.
    if (mStartPicker == null)
    {
      mStartOldPicker.setOnScrollListener(this);
      mEndOldPicker.setOnScrollListener(this);

      mStartOldPicker.setOnItemClickListener(this);
      mEndOldPicker.setOnItemClickListener(this);
    }

    mTypeSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
      {
        String preferred = getContext().getResources().getString(R.string.availability_preferred);
        // Only the label equal to the preferred string maps to 2; every other entry in the array
        // maps to 1.
        if (mPreferenceTypeAdapter.getItem(position).equals(preferred))
          mAvailabilityType = 2;
        else
          mAvailabilityType = 1;
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView)
      {
        // Falls back to the first entry of the type array.
        mTypeSelector.setSelection(0);
      }
    });
  }

  @Override
  public void onItemClick(AdapterView<?> adapter, View view, int pos, long id)
  {
    AbsListView lview = (AbsListView) adapter;

    scrollToPosition(lview, pos);
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {

  }

  @Override
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public void onLeftSegmentClicked()
  {
    // Left segment means all day: the pickers are disabled but keep their values, which come back
    // if the right segment is chosen.
    if (mStartPicker != null)
    {
      mStartPicker.setEnabled(false);
      mEndPicker.setEnabled(false);
    }
    else
    {
      mStartOldPicker.setEnabled(false);
      mEndOldPicker.setEnabled(false);
    }
    mIsAllDay = true;
  }

  @Override
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public void onRightSegmentClicked()
  {

    if (mStartPicker != null)
    {
      // Right segment means a time range, so the pickers are enabled and their values are used on
      // save.
      mStartPicker.setEnabled(true);
      mEndPicker.setEnabled(true);
    }
    else
    {
      mStartOldPicker.setEnabled(true);
      mEndOldPicker.setEnabled(true);
    }
    mIsAllDay = false;
  }

  public long getAvailabilityItemId()
  {
    // Still -1 for a new entry, which is how onClick picked the added callback.
    return mAvailabilityItemId;
  }

  public int getAvailabilityItemType()
  {
    return mAvailabilityType;
  }

  public LocalTime getAvailabilityItemStartTime()
  {
    // Holds the converted picker value only after updateTimesFromWidget has run, through Done or
    // onStop; until then it holds the constructor value or its default.
    return mStartTime;
  }

  public LocalTime getAvailabilityItemEndTime()
  {
    return mEndTime;
  }

  public boolean isAllDay()
  {
    return mIsAllDay;
  }

  public DayOfWeek getDayOfWeek()
  {
    return mDayOfWeek;
  }

  /**
   * Receives the dialog itself so the receiver can read id, day, type, times and the all-day flag
   * through the getters.
   */
  public interface OnAvailabilityItemChangedListener
  {
    /**
     * Called on Done for an entry whose id is not -1.
     */
    void onAvailabilityItemChanged(AvailabilityItemEditorDialog aDialog);

    /**
     * Called on Done for an entry with id -1.
     */
    void onAvailabilityItemAdded(AvailabilityItemEditorDialog aDialog);
  }
}
