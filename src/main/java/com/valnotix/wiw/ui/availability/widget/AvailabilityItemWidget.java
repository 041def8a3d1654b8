/*
 * Draws one availability row, as a preferred slot, an unavailable slot or an add button. Each type
 * has its own layout, and setType swaps the inflated layout whenever the type changes.
 * setAvailabilityItem picks the type from an item and then writes its time range into that
 * layout's text view. An add row has no item, so its day is held separately.
 */
package com.valnotix.wiw.ui.availability.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotix.core.model.AvailabilityItem;
import com.valnotix.core.model.DayOfWeek;
import com.valnotix.wiw.R;

public class AvailabilityItemWidget extends LinearLayout {

    private static final String LOGTAG = AvailabilityItemWidget.class.getSimpleName();

    /**
     * Each value selects a layout in setType and a text view id in setText.
     */
    public enum AvailabilityItemWidgetType {
        PREFERRED,
        UNAVAILABLE,
        ADD
    }

    private AvailabilityItem mData;
    /**
     * Stays null after the Context-only constructor until setAvailabilityItem or setType runs.
     */
    private AvailabilityItemWidgetType mType;

    private DayOfWeek mDay; // day of an ADD widget, which has no item yet

    public AvailabilityItemWidget(Context context) {
        super(context);
    }

    public AvailabilityItemWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvailabilityItemWidget(Context context, AttributeSet attrs, int aDefStyle) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(
                attrs, R.styleable.AvailabilityItemWidget, aDefStyle, 0);
        // The first styleable attribute is read as an ordinal of this enum, defaulting to ADD.
        AvailabilityItemWidgetType itemType =
                AvailabilityItemWidgetType.values()[attributes.getInt(0, AvailabilityItemWidgetType.ADD.ordinal())];
        attributes.recycle();
        setType(itemType);
    }

    public static AvailabilityItemWidget createFromAvailabilityItem(Context aContext, AvailabilityItem aItem) {
        AvailabilityItemWidget widget = new AvailabilityItemWidget(aContext);
        widget.setAvailabilityItem(aItem);
        return widget;
    }

    public AvailabilityItem getAvailabilityItem() {
        return mData;
    }

    public void setAvailabilityItem(AvailabilityItem aItem) {
        // A null item switches to the add layout but does not clear mData.
        if (aItem == null) {
            setType(AvailabilityItemWidgetType.ADD);
        } else {
            // Any type other than 2 is shown as unavailable.
            if (aItem.getType() == 2) { //means the availability is of type preferred
                setType(AvailabilityItemWidgetType.PREFERRED);
            } else {
                setType(AvailabilityItemWidgetType.UNAVAILABLE);
            }

            // The text is set after setType so it lands in the freshly inflated layout.
            setText(aItem.getHumanReadableTimeRange());
            mData = aItem;
        }
    }

    public AvailabilityItemWidgetType getType() {
        return mType;
    }

    public void setText(String aText) {
        // The id is looked up in whichever layout the current type inflated, so a type must have
        // been set first.
        int textViewId = -1;

        switch (getType()) {
            case UNAVAILABLE:
                textViewId = R.id.availability_item_unavailable_text_view;
                break;
            case PREFERRED:
                textViewId = R.id.availability_item_preferred_text_view;
                break;
            case ADD:
                textViewId = R.id.availability_item_add_text_view;
                break;
        }

        if (textViewId == -1) {
            Log.e(LOGTAG, "Can't set text for availability item, because it's not of type ADD, UNAVAILABLE, or PREFERRED");
        }

        TextView itemName = (TextView) findViewById(textViewId);
        itemName.setText(aText);
    }

    /**
     * The layout of the previous type is removed first, so a second call replaces it.
     */
    private void setType(AvailabilityItemWidgetType aType) {
        mType = aType;

        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (mType) {
            case UNAVAILABLE:
                inflater.inflate(R.layout.availability_item_unavailable, this);
                break;
            case PREFERRED:
                inflater.inflate(R.layout.availability_item_preferred, this);
                break;
            case ADD:
                inflater.inflate(R.layout.availability_item_add, this);
                break;
        }
    }

    public DayOfWeek getDay() {
        // An add row returns the day given to setDay; other rows return their item's own day.
        if (getType() == AvailabilityItemWidgetType.ADD) {
            return mDay;
        } else {
            return mData.getDay();
        }
    }

    public void setDay(DayOfWeek aDay) {
        mDay = aDay;
    }
}
