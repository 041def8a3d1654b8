/*
 * A two-segment toggle in which one of a left and a right text view is selected at a time. A
 * single boolean, mIsLeftSelected, holds the state, and the right side is its negation. Both
 * setters refresh the selected state and text colors through updateUIForButtonSelection and then
 * notify the listener, whether the change came from a tap or from code. The segment labels come
 * from styled attributes read in the constructor.
 */
package com.valnotix.wiw.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotix.wiw.R;

public class SegmentedButton2 extends LinearLayout {
  private static final String LOGTAG = SegmentedButton2.class.getSimpleName();

  private OnSegmentClickListener mListener;
  private TextView mLeftView;
  private TextView mRightView;

  /**
   * true means left and false means right; it starts false, but init selects the left segment.
   */
  private boolean mIsLeftSelected;

  public SegmentedButton2(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.SegmentedButton2, 0, 0);
    // Indexes 0 and 1 are the first two entries of the SegmentedButton2 styleable; a missing
    // attribute gives null text.
    String leftText = a.getString(0);
    String rightText = a.getString(1);
    a.recycle();

    init(leftText, rightText);
  }

  public void init(String leftText, String rightText) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // With this as the root, the inflated children are attached here and rootView is this view
    // itself.
    View rootView = inflater.inflate(R.layout.segmented_button2, this);

    mLeftView = (TextView) rootView.findViewById(R.id.segmented_button2_left_textview);
    mLeftView.setText(leftText);
    // mIsLeftSelected is still false at this point, so the right view is marked selected until
    // setLeftSelected runs at the end of init.
    mLeftView.setSelected(isLeftSelected());
    mLeftView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        setLeftSelected();
      }
    });

    mRightView = (TextView) rootView.findViewById(R.id.segmented_button2_right_textview);
    mRightView.setText(rightText);
    mRightView.setSelected(isRightSelected());
    mRightView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        setRightSelected();
      }
    });

    // Sets the initial state; when init is called from the constructor, mListener is still null,
    // so no callback fires.
    setLeftSelected();
  }

  private void updateUIForButtonSelection() {
    Resources resources = getResources();
    // The selected segment's text is white and the other's is wiw_green.
    int leftTextColor = isLeftSelected() ? resources.getColor(android.R.color.white) : resources.getColor(R.color.wiw_green);
    int rightTextColor = isRightSelected() ? resources.getColor(android.R.color.white) : resources.getColor(R.color.wiw_green);

    mLeftView.setSelected(isLeftSelected());
    mLeftView.setTextColor(leftTextColor);
    mRightView.setSelected(isRightSelected());
    mRightView.setTextColor(rightTextColor);
  }

  public void setLeftSelected() {
    this.mIsLeftSelected = true;
    updateUIForButtonSelection();

    // The listener fires even if this segment was already selected, so a repeated tap or call is
    // reported again.
    if (this.mListener != null) {
      this.mListener.onLeftSegmentClicked();
    }
  }

  public void setRightSelected() {
    this.mIsLeftSelected = false;
    updateUIForButtonSelection();

    if (this.mListener != null) {
      this.mListener.onRightSegmentClicked();
    }
  }

  public boolean isLeftSelected() {
    return mIsLeftSelected;
  }

  public boolean isRightSelected() {
    return !mIsLeftSelected;
  }


  /**
   * Setting the listener does not report the current selection; use isLeftSelected to read it.
   */
  public void setOnSegmentClickListener(OnSegmentClickListener listener) {
    mListener = listener;
  }


  public interface OnSegmentClickListener {
    void onLeftSegmentClicked();
    void onRightSegmentClicked();
  }
}
