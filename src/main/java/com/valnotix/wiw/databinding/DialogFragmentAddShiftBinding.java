package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Binding for dialog_fragment_add_shift. All four children are required, so bind never returns a
 * binding with a missing view.
 */
public final class DialogFragmentAddShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView color;

  @NonNull
  public final LinearLayout layoutCreateShift;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView shiftTempRecycler;

  private DialogFragmentAddShiftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView color, @NonNull LinearLayout layoutCreateShift,
      @NonNull ProgressBar progress, @NonNull RecyclerView shiftTempRecycler) {
    this.rootView = rootView;
    this.color = color;
    this.layoutCreateShift = layoutCreateShift;
    this.progress = progress;
    this.shiftTempRecycler = shiftTempRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and the caller's flag alone decides attaching.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_add_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddShiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in field order, so when several views are missing, only the first is named. For
    // example, with color and progress both absent, only color is reported.
    missingId: {
      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.layout_create_shift;
      LinearLayout layoutCreateShift = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateShift == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shift_temp_recycler;
      RecyclerView shiftTempRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shiftTempRecycler == null) {
        break missingId;
      }

      return new DialogFragmentAddShiftBinding((LinearLayout) rootView, color, layoutCreateShift,
          progress, shiftTempRecycler);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
