/*
 * Binds the profile_settings_employee_id layout. Its LinearLayout root is also exposed as
 * layoutEmployeeId, and one TextView is found by the id text_employee_id. inflate inflates the
 * resource, attaches it to the parent only on request and calls bind. bind throws
 * NullPointerException naming the id if the text view is absent. Because layoutEmployeeId and
 * getRoot() are the same object, changes made through either one reach the same view.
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

public final class ProfileSettingsEmployeeIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as the private root, set from the cast at the top of bind.
   */
  @NonNull
  public final LinearLayout layoutEmployeeId;

  @NonNull
  public final TextView textEmployeeId;

  private ProfileSettingsEmployeeIdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmployeeId, @NonNull TextView textEmployeeId) {
    this.rootView = rootView;
    this.layoutEmployeeId = layoutEmployeeId;
    this.textEmployeeId = textEmployeeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsEmployeeIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsEmployeeIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_settings_employee_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsEmployeeIdBinding bind(@NonNull View rootView) {
    // The root view doubles as the employee id layout.
    LinearLayout layoutEmployeeId = (LinearLayout) rootView;

    // id is assigned before the lookup so that the message after the block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.text_employee_id;
      // findChildViewById skips the root itself, so the text view must be a descendant; a view of
      // another class under this id throws ClassCastException.
      TextView textEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (textEmployeeId == null) {
        break missingId;
      }

      return new ProfileSettingsEmployeeIdBinding((LinearLayout) rootView, layoutEmployeeId,
          textEmployeeId);
    }
    // Reached only when the text view is missing; a root that is not a LinearLayout has already
    // thrown ClassCastException at the earlier cast, before any lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
