/*
 * Gives typed access to the sixteen child views of the fragment_annotations_edit form: title and
 * message inputs, start and end texts, three checkboxes with their row layouts, a color chip and
 * ColorPicker grid, a location button and an ExpandableHeightListView. inflate builds the tree and
 * hands it to bind, which runs sixteen id lookups in field order and throws a NullPointerException
 * naming the first id not found. A built instance therefore has every field non-null. The root
 * must be a LinearLayout, and it is cast only after every lookup succeeds.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.ColorPicker;
import com.valnotix.wiw.ui.widget.ExpandableHeightListView;

public final class FragmentAnnotationsEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonTagLocation;

  @NonNull
  public final CheckBox checkAnnouncement;

  @NonNull
  public final CheckBox checkBusinessClosed;

  @NonNull
  public final CheckBox checkNoTimeOff;

  /**
   * Typed as a plain View, so bind accepts any widget under color_chip and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View colorChip;

  @NonNull
  public final ColorPicker colorGrid;

  @NonNull
  public final TextView end;

  /**
   * The TextInputLayout wrapper around the title field; title itself is looked up separately, so
   * both must exist for bind to succeed.
   */
  @NonNull
  public final TextInputLayout inputLayoutTitle;

  /**
   * A child LinearLayout found by the id layout, held apart from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layoutAnnotationsAnnouncement;

  @NonNull
  public final RelativeLayout layoutAnnotationsBusinessClosed;

  @NonNull
  public final RelativeLayout layoutAnnotationsNoTimeOff;

  /**
   * Checked only for presence and its app widget type; a view of another class under
   * listview_location fails the assignment with ClassCastException.
   */
  @NonNull
  public final ExpandableHeightListView listviewLocation;

  @NonNull
  public final TextInputEditText message;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextInputEditText title;

  private FragmentAnnotationsEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonTagLocation, @NonNull CheckBox checkAnnouncement,
      @NonNull CheckBox checkBusinessClosed, @NonNull CheckBox checkNoTimeOff,
      @NonNull View colorChip, @NonNull ColorPicker colorGrid, @NonNull TextView end,
      @NonNull TextInputLayout inputLayoutTitle, @NonNull LinearLayout layout,
      @NonNull RelativeLayout layoutAnnotationsAnnouncement,
      @NonNull RelativeLayout layoutAnnotationsBusinessClosed,
      @NonNull RelativeLayout layoutAnnotationsNoTimeOff,
      @NonNull ExpandableHeightListView listviewLocation, @NonNull TextInputEditText message,
      @NonNull TextView start, @NonNull TextInputEditText title) {
    this.rootView = rootView;
    this.buttonTagLocation = buttonTagLocation;
    this.checkAnnouncement = checkAnnouncement;
    this.checkBusinessClosed = checkBusinessClosed;
    this.checkNoTimeOff = checkNoTimeOff;
    this.colorChip = colorChip;
    this.colorGrid = colorGrid;
    this.end = end;
    this.inputLayoutTitle = inputLayoutTitle;
    this.layout = layout;
    this.layoutAnnotationsAnnouncement = layoutAnnotationsAnnouncement;
    this.layoutAnnotationsBusinessClosed = layoutAnnotationsBusinessClosed;
    this.layoutAnnotationsNoTimeOff = layoutAnnotationsNoTimeOff;
    this.listviewLocation = listviewLocation;
    this.message = message;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnotationsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnotationsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; when attachToParent is true
    // the root is added with addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_annotations_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the constructor parameters, and whichever id fails first is
   * the only one reported, even if later ones are missing too.
   */
  @NonNull
  public static FragmentAnnotationsEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_tag_location;
      ImageButton buttonTagLocation = rootView.findViewById(id);
      if (buttonTagLocation == null) {
        break missingId;
      }

      id = R.id.check_announcement;
      CheckBox checkAnnouncement = rootView.findViewById(id);
      if (checkAnnouncement == null) {
        break missingId;
      }

      id = R.id.check_business_closed;
      CheckBox checkBusinessClosed = rootView.findViewById(id);
      if (checkBusinessClosed == null) {
        break missingId;
      }

      id = R.id.check_no_time_off;
      CheckBox checkNoTimeOff = rootView.findViewById(id);
      if (checkNoTimeOff == null) {
        break missingId;
      }

      id = R.id.color_chip;
      View colorChip = rootView.findViewById(id);
      if (colorChip == null) {
        break missingId;
      }

      id = R.id.color_grid;
      ColorPicker colorGrid = rootView.findViewById(id);
      if (colorGrid == null) {
        break missingId;
      }

      // Here end and start are TextViews, while the dual time picker binding reads NumberPickers
      // from the same R.id.end and R.id.start constants; the layout passed in decides which widget
      // each id finds.
      id = R.id.end;
      TextView end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.input_layout_title;
      TextInputLayout inputLayoutTitle = rootView.findViewById(id);
      if (inputLayoutTitle == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_annotations_announcement;
      RelativeLayout layoutAnnotationsAnnouncement = rootView.findViewById(id);
      if (layoutAnnotationsAnnouncement == null) {
        break missingId;
      }

      id = R.id.layout_annotations_business_closed;
      RelativeLayout layoutAnnotationsBusinessClosed = rootView.findViewById(id);
      if (layoutAnnotationsBusinessClosed == null) {
        break missingId;
      }

      id = R.id.layout_annotations_no_time_off;
      RelativeLayout layoutAnnotationsNoTimeOff = rootView.findViewById(id);
      if (layoutAnnotationsNoTimeOff == null) {
        break missingId;
      }

      id = R.id.listview_location;
      ExpandableHeightListView listviewLocation = rootView.findViewById(id);
      if (listviewLocation == null) {
        break missingId;
      }

      // This id constant is referenced through the Places library's R class, and the title id
      // below through an auth library's R class; the lookup matches that integer, and on failure
      // the message names the resource it resolves to.
      id = com.google.android.libraries.places.R.id.message;
      TextInputEditText message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      // Checked last, so a form lacking only the title passes fifteen lookups before failing.
      id = com.google.android.gms.auth.api.R.id.title;
      TextInputEditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast after all sixteen lookups, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-id exception.
      return new FragmentAnnotationsEditBinding((LinearLayout) rootView, buttonTagLocation,
          checkAnnouncement, checkBusinessClosed, checkNoTimeOff, colorChip, colorGrid, end,
          inputLayoutTitle, layout, layoutAnnotationsAnnouncement, layoutAnnotationsBusinessClosed,
          layoutAnnotationsNoTimeOff, listviewLocation, message, start, title);
    }
    // If every view up to check_no_time_off exists but color_chip is absent, id holds
    // R.id.color_chip when the block is left, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
