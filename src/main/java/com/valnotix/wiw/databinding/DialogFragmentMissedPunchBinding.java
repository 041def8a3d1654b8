/*
 * Wraps the dialog_fragment_missed_punch layout, a LinearLayout root that must contain two
 * TextViews, closeDialog and edit_time_sheet. inflate builds the tree, adds it to a parent only
 * when asked, and passes the root to bind. bind resolves closeDialog first and edit_time_sheet
 * second. If either is missing it throws NullPointerException naming the first missing id, so no
 * binding exists without both views.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class DialogFragmentMissedPunchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeDialog;

  /**
   * Filled from the view with id edit_time_sheet, while closeDialog uses an id spelled like its
   * field; a renamed id breaks only the lookup that uses it.
   */
  @NonNull
  public final TextView editTimeSheet;

  private DialogFragmentMissedPunchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeDialog, @NonNull TextView editTimeSheet) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.editTimeSheet = editTimeSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMissedPunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMissedPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_missed_punch, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it; the view is
    // added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMissedPunchBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the error names the last id tried.
    int id;
    missingId: {
      id = R.id.closeDialog;
      TextView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.edit_time_sheet;
      TextView editTimeSheet = ViewBindings.findChildViewById(rootView, id);
      if (editTimeSheet == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups, so a root of another class fails here
      // with ClassCastException rather than with the missing-view error.
      return new DialogFragmentMissedPunchBinding((LinearLayout) rootView, closeDialog,
          editTimeSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
