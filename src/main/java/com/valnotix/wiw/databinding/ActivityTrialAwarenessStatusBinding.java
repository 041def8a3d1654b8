/*
 * Gives typed access to the views of the activity_trial_awareness_status layout so callers avoid
 * their own findViewById calls. Both inflate methods inflate that layout and hand its root to
 * bind, and bind can also be called directly on a root that is already inflated. bind looks up
 * four required children in a fixed order. It builds the binding only if all of them are present,
 * and otherwise throws an exception that names the first ID it could not find.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityTrialAwarenessStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keepScheduleBtn;

  /**
   * Held as a nested binding rather than a View, so the toolbar's own children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView trialStatusDescription;

  @NonNull
  public final TextView trialStatusHeader;

  /**
   * Private, so bind is the only way to create an instance, and every field therefore refers to a
   * view that was actually found.
   */
  private ActivityTrialAwarenessStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView keepScheduleBtn, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView trialStatusDescription, @NonNull TextView trialStatusHeader) {
    this.rootView = rootView;
    this.keepScheduleBtn = keepScheduleBtn;
    this.toolbar = toolbar;
    this.trialStatusDescription = trialStatusDescription;
    this.trialStatusHeader = trialStatusHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrialAwarenessStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrialAwarenessStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // stops it from attaching. Attaching happens just below and only on request, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trial_awareness_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrialAwarenessStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so when a check breaks out of this block, id
    // still names the missing view. For example, if keepScheduleBtn is found but toolbar is not,
    // id holds R.id.toolbar when the exception is built.
    missingId: {
      id = R.id.keepScheduleBtn;
      TextView keepScheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (keepScheduleBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar root is wrapped in its own ToolbarDefaultBinding before the remaining lookups
      // run.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.trialStatusDescription;
      TextView trialStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (trialStatusDescription == null) {
        break missingId;
      }

      id = R.id.trialStatusHeader;
      TextView trialStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (trialStatusHeader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityTrialAwarenessStatusBinding((ConstraintLayout) rootView, keepScheduleBtn,
          binding_toolbar, trialStatusDescription, trialStatusHeader);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:id/toolbar, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
