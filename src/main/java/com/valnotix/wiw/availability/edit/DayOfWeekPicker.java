/*
 * Compound view with seven day checkboxes, Sunday to Saturday, each mapped by view id to a
 * DayOfWeek, plus a list of selected days kept in step with them. Taps go through
 * onCheckedChanged, which updates the list, swaps the font and hands the listener a copy of the
 * list. Unchecking the only selected day is undone and reported as onNoDaysSelected instead.
 * Callers set the selection with setTypedSelectDays or setNoTypeSelectedDays, which also choose
 * the visual style, and no callbacks fire during those programmatic changes.
 */
package com.valnotix.wiw.availability.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.valnotix.wiw.R;
import com.valnotix.wiw.util.ViewBindingUtils;
import com.cynovio.core.model.DayOfWeek;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DayOfWeekPicker extends FrameLayout implements CompoundButton.OnCheckedChangeListener {

    private static final int NEUTRAL_STYLE = 1;
    private static final int SELECTED_STYLE = 0;

    /**
     * Filled in annotation order, Sunday first, by ButterKnife.bind in init; it is null before
     * that.
     */
    @BindViews({R.id.sunCheckBox, R.id.monCheckBox, R.id.tuesCheckBox, R.id.wedCheckBox, R.id.thurCheckBox,
            R.id.friCheckBox, R.id.satCheckBox})
    List<CheckBox> daysCheckBoxes;

    /**
     * Maps a view id to its day; built once in init and used to turn a checkbox into the day it
     * stands for.
     */
    private Map<Integer, DayOfWeek> checkBoxToIdsMap;
    /**
     * Selected days in the order they were checked, since taps append; callers only ever receive
     * copies.
     */
    private List<DayOfWeek> daysOfWeek = new ArrayList<>();
    private OnSelectedDayListener listener;
    /**
     * Set by whichever public setter ran last; read only when setSelectedDays restyles the boxes.
     */
    private int style = SELECTED_STYLE;

    public DayOfWeekPicker(Context context) {
        super(context);
        init();
    }

    public DayOfWeekPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DayOfWeekPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // inflate attaches the layout to this view, and binding must happen before the loop below,
        // which reads daysCheckBoxes.
        View rootView = inflate(getContext(), R.layout.day_of_week_picker, this);
        ButterKnife.bind(this, rootView);

        checkBoxToIdsMap = getCheckBoxIdsToDayMapping();
        for (CheckBox checkBox : daysCheckBoxes) {
            checkBox.setOnCheckedChangeListener(this);
        }

    }

    private void applyPreferenceCheckBoxStyle(CheckBox checkBox) {
        if (style == SELECTED_STYLE) {
            applySelectedStyle(checkBox);
        } else {
            applyNeutralStyle(checkBox);
        }
    }

    private void applyNeutralStyle(CheckBox checkBox) {
        checkBox.setBackgroundResource(R.drawable.selector_repeat_day_picker_neutral);
        checkBox.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray));
    }

    private void applySelectedStyle(CheckBox checkBox) {
        checkBox.setBackgroundResource(R.drawable.selector_repeat_day_picker);
        // Text colour follows the checked state at the moment of styling; taps do not restyle,
        // only setSelectedDays does.
        if (checkBox.isChecked()) {
            checkBox.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        } else {
            checkBox.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With one day left, an uncheck can only come from that day's box, so the box is checked
        // again. Detaching the listener first keeps setChecked(true) from re-entering this method,
        // and the list is not touched, so it still holds that day.
        if (daysOfWeek.size() == 1
                && !buttonView.isChecked()) {

            // Keep the last selected day checked without adding it to the list again
            buttonView.setOnCheckedChangeListener(null);
            buttonView.setChecked(true);
            buttonView.setOnCheckedChangeListener(this);
            ViewBindingUtils.whenNonNull(listener,
                OnSelectedDayListener::onNoDaysSelected);
            return;
        }
        updateDaysSelectedList(buttonView);
        setCheckboxStateFont(buttonView);
    }

    private void updateDaysSelectedList(CompoundButton buttonView) {
        DayOfWeek dayOfWeek = checkBoxToIdsMap.get(buttonView.getId());
        if (buttonView.isChecked()) {
            daysOfWeek.add(dayOfWeek);
        } else {
            daysOfWeek.remove(dayOfWeek);
        }
        // add appends and remove drops the first equal entry. The listener gets a new ArrayList,
        // so changes it makes never reach daysOfWeek.
        ViewBindingUtils.whenNonNull(listener, onSelectedDayListener ->
            onSelectedDayListener.onDaySelectedChanged(new ArrayList<>(daysOfWeek)));
    }

    private void setCheckboxStateFont(CompoundButton buttonView) {
        // Checked boxes get the semibold face and unchecked ones the regular face, loaded by
        // Calligraphy from these asset paths.
        String fontName = buttonView.isChecked() ? "fonts/source_sans_pro_semibold.ttf" : "fonts/source_sans_pro.ttf";
        CalligraphyUtils.applyFontToTextView(buttonView.getContext(), buttonView, fontName);
    }

    public void setTypedSelectDays(List<DayOfWeek> selectedDays) {
        style = SELECTED_STYLE;
        setSelectedDays(selectedDays);
    }

    public void setNoTypeSelectedDays(List<DayOfWeek> selectedDays) {
        style = NEUTRAL_STYLE;
        setSelectedDays(selectedDays);
    }

    /**
     * Replaces the whole selection; an empty list leaves every box unchecked. Each box's listener
     * is removed while its state is forced, so onCheckedChanged neither edits daysOfWeek nor
     * notifies anyone. setChecked is called only when the state differs. Font and style are then
     * reapplied to all seven boxes.
     */
    private void setSelectedDays(List<DayOfWeek> selectedDays) {
        daysOfWeek.clear();
        daysOfWeek.addAll(selectedDays);

        for (CheckBox checkBox : daysCheckBoxes) {
            checkBox.setOnCheckedChangeListener(null);

            DayOfWeek day = checkBoxToIdsMap.get(checkBox.getId());
            if (daysOfWeek.contains(day) && !checkBox.isChecked()) {
                checkBox.setChecked(true);
            }
            if (!daysOfWeek.contains(day) && checkBox.isChecked()) {
                checkBox.setChecked(false);
            }

            setCheckboxStateFont(checkBox);
            applyPreferenceCheckBoxStyle(checkBox);
            checkBox.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Builds a new map on every call, with one day for each of the seven ids.
     */
    public Map<Integer, DayOfWeek> getCheckBoxIdsToDayMapping() {
        Map<Integer, DayOfWeek> resourcesDayMapping = new ArrayMap<>();

        resourcesDayMapping.put(R.id.sunCheckBox, DayOfWeek.SUNDAY);
        resourcesDayMapping.put(R.id.monCheckBox, DayOfWeek.MONDAY);
        resourcesDayMapping.put(R.id.tuesCheckBox, DayOfWeek.TUESDAY);
        resourcesDayMapping.put(R.id.wedCheckBox, DayOfWeek.WEDNESDAY);
        resourcesDayMapping.put(R.id.thurCheckBox, DayOfWeek.THURSDAY);
        resourcesDayMapping.put(R.id.friCheckBox, DayOfWeek.FRIDAY);
        resourcesDayMapping.put(R.id.satCheckBox, DayOfWeek.SATURDAY);
        return resourcesDayMapping;
    }

    public List<DayOfWeek> getSelectedDaysOfWeek() {
        return new ArrayList<>(daysOfWeek);
    }

    public void setSelectedDayChangeListener(OnSelectedDayListener listener) {
        this.listener = listener;
    }

    /**
     * onDaySelectedChanged receives a copy of the selection after each accepted tap;
     * onNoDaysSelected fires when the last day was kept checked.
     */
    interface OnSelectedDayListener {
        void onDaySelectedChanged(List<DayOfWeek> selectedDays);
        void onNoDaysSelected();
    }
}
