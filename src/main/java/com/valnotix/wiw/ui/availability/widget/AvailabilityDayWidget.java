/*
 * Builds one weekday's column of availability rows as a vertical LinearLayout. init fixes the day,
 * works out its localized name, inflates the title row and appends an ADD item widget. Every item
 * widget added later is inserted at index 1 and has its clicks forwarded to the edit listener. A
 * running count of item widgets drives whether the add row reads as adding a first or another
 * preference.
 */
package com.valnotix.wiw.ui.availability.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotix.core.model.DayOfWeek;
import com.valnotix.wiw.R;

import java.text.DateFormatSymbols;
import java.util.Locale;

public class AvailabilityDayWidget extends LinearLayout {

    private static final String LOGTAG = AvailabilityDayWidget.class.getSimpleName();

    /**
     * Gets the clicked widget itself, whether it is a real item or the add row.
     */
    public interface OnEditAvailabilityItemListener {
        void onEditAvailabilityItem(AvailabilityItemWidget aItem);
    }

    private DayOfWeek mDay;
    private String mDayName;
    /**
     * The row the user taps to add an item; its text changes with hasAvailabilityItems.
     */
    private AvailabilityItemWidget mAddWidget;

    private OnEditAvailabilityItemListener mEditListener;

    /**
     * Counts item widgets including the add row, so it is 1 right after init.
     */
    private int mNumChildWidgets = 0;

    public AvailabilityDayWidget(Context context) {
        super(context);
        init(DayOfWeek.SUNDAY);
    }

    public AvailabilityDayWidget(Context aContext, AttributeSet aAttrs) {
        this(aContext, aAttrs, 0);
    }

    public AvailabilityDayWidget(Context aContext, AttributeSet aAttrs, int aDefStyle) {
        super(aContext, aAttrs);
        TypedArray attrs = aContext.obtainStyledAttributes(
                aAttrs, R.styleable.AvailabilityDayWidget, aDefStyle, 0);
        // Reads the first attribute of the styleable as a 1-based day with default 1, so 1 maps to
        // DayOfWeek.values()[0].
        int day = attrs.getInt(0, 1);
        init(DayOfWeek.values()[day-1]);
        attrs.recycle();
    }

    public String getDayName() {
        return mDayName;
    }

    public DayOfWeek getDay() {
        return mDay;
    }

    public void setOnEditAvailabilityItemListener(OnEditAvailabilityItemListener aListener) {
        mEditListener = aListener;
    }

    private void notifyAvailabilityItemEdited(AvailabilityItemWidget aFromWidget) {
        // Without a listener the click is dropped, and only a warning is logged.
        if (mEditListener != null)
            mEditListener.onEditAvailabilityItem(aFromWidget);
        else
            Log.w(LOGTAG, "No edit listener set up for " + this + ", so skipping notifications");
    }

    private void init(DayOfWeek aDay) {
        mDay = aDay;
        setOrientation(LinearLayout.VERTICAL);
        ensureDayNameSet();
        createChildViews();
    }

    private void createChildViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.availability_day_title, this);

        TextView text = (TextView) layout.findViewById(R.id.availability_day_title_textview);
        text.setText(getDayName());

        mAddWidget = new AvailabilityItemWidget(getContext());
        mAddWidget.setDay(mDay);
        mAddWidget.setAvailabilityItem(null);
        // Added through the same path as real items, so the add row is counted and forwards its
        // clicks too.
        addAvailabilityItemWidget(mAddWidget);
    }

    public void addAvailabilityItemWidget(AvailabilityItemWidget aItem, int aPosition) {
        final AvailabilityItemWidget item = aItem;

        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyAvailabilityItemEdited(item);
            }
        });

        // Inserting at a fixed index pushes earlier items and the add row down, so the newest item
        // sits first and the add row stays last.
        addView(aItem, aPosition);
        mNumChildWidgets++;
        ensureAddButtonHasCorrectText();

    }

    public void addAvailabilityItemWidget(AvailabilityItemWidget aItem) {
        addAvailabilityItemWidget(aItem, 1); // position at which to add the item, zero-indexed
    }

    public boolean hasAvailabilityItems() {
        // Greater than 1 means at least one item beyond the add row.
        return mNumChildWidgets > 1;
    }

    private void ensureAddButtonHasCorrectText() {
        if (hasAvailabilityItems()) { //means that availability items have already been added
            mAddWidget.setText(getResources().getString(R.string.availability_add_another_preference));
        } else {
            mAddWidget.setText(getResources().getString(R.string.availability_add_preference));
        }
    }

    private void ensureDayNameSet() {
        Locale curLocale = Locale.getDefault();

        DateFormatSymbols symbols = new DateFormatSymbols(curLocale);
        String[] days = symbols.getWeekdays();
        // getWeekdays leaves index 0 empty and holds Sunday to Saturday at indices 1 to 7.
        mDayName = days[mDay.ordinal() + 1]; //enums are zero-indexed, but the weekdays array starts at 1

        // English names are made plural, so "Monday" becomes "Mondays".
        if (curLocale.getLanguage().equals("en")) {
            mDayName += "s";
        }
    }
}
