/*
 * Wraps one inflated day cell and keeps its date, day number, letter and shift flag in fields,
 * pushing each change straight into the bound views. Selection is shown but not stored, so the
 * owner must track which cell is selected.
 */
package com.valnotix.wiw.scheduler.schedule;

import android.view.View;

import com.valnotix.wiw.databinding.WeekDayViewBinding;

import org.joda.time.DateTime;

/**
 * One day cell of a WeekView (position 0 to 6): the day letter and number, a marker for the
 * selected day and a dot for a day with shifts.
 */
public class WeekDay {

    public interface OnDayClickListener {
        void dayClicked(int position, DateTime date);
    }

    private final View root;
    private final WeekDayViewBinding binding;
    private DateTime dateTime;
    private int dayNumber;
    private String dayLetter;
    private boolean hasShifts;

    /**
     * Both indicators start hidden; dateTime stays null until setDateTime is called.
     */
    public WeekDay(View root, WeekView weekView, int position) {
        this.root = root;
        this.binding = WeekDayViewBinding.bind(root);
        setDayAsSelected(false);
        setHasShifts(false);
    }

    public View getRoot() {
        return root;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public int getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(int dayNumber) {
        this.dayNumber = dayNumber;
        binding.sdvDayNumber.setText(String.valueOf(dayNumber));
    }

    public String getDayLetter() {
        return dayLetter;
    }

    public void setDayLetter(String dayLetter) {
        this.dayLetter = dayLetter;
        binding.sdvDayLetter.setText(dayLetter);
    }

    public boolean getHasShifts() {
        return hasShifts;
    }

    public void setHasShifts(boolean hasShifts) {
        this.hasShifts = hasShifts;
        // INVISIBLE rather than GONE keeps the dot's space, so the cell layout does not shift when
        // shifts appear.
        binding.sdvIndicatorHasShifts.setVisibility(hasShifts ? View.VISIBLE : View.INVISIBLE);
    }

    public void setDayAsSelected(boolean selected) {
        // Only visibility changes; no field records selection, so there is nothing to read it back
        // from.
        binding.sdvIndicatorDaySelected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
