/*
 * Gives typed access to the fragment_scheduling_rules_dialog layout: a ConstraintLayout root
 * holding a scheduling-concerns title, list and button, cancel and publish text views, and a
 * buttonBarrier. Both inflate overloads route into bind. bind resolves all six children by id in a
 * fixed order and builds the binding only when every one exists. The first missing id produces an
 * exception naming it, which guarantees non-null fields on any returned instance.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentSchedulingRulesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier still has an id in the layout, so it is looked up and exposed like
   * any other child.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView publishButton;

  @NonNull
  public final Button schedulingConcernsButton;

  @NonNull
  public final RecyclerView schedulingConcernsList;

  @NonNull
  public final AppCompatTextView schedulingConcernsTitle;

  /**
   * Private, so instances exist only through bind and therefore always carry all six views.
   */
  private FragmentSchedulingRulesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buttonBarrier, @NonNull TextView cancelButton,
      @NonNull TextView publishButton, @NonNull Button schedulingConcernsButton,
      @NonNull RecyclerView schedulingConcernsList,
      @NonNull AppCompatTextView schedulingConcernsTitle) {
    this.rootView = rootView;
    this.buttonBarrier = buttonBarrier;
    this.cancelButton = cancelButton;
    this.publishButton = publishButton;
    this.schedulingConcernsButton = schedulingConcernsButton;
    this.schedulingConcernsList = schedulingConcernsList;
    this.schedulingConcernsTitle = schedulingConcernsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulingRulesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingRulesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater size the root for that
    // parent; the separate addView below then needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_scheduling_rules_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingRulesDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it still identifies the view that was not
    // found.
    missingId: {
      id = R.id.buttonBarrier;
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.publishButton;
      TextView publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.schedulingConcernsButton;
      // schedulingConcernsButton is typed Button while cancelButton and publishButton are
      // TextView, so the layout must use a Button (or subclass) for this id or the assignment
      // throws ClassCastException.
      Button schedulingConcernsButton = ViewBindings.findChildViewById(rootView, id);
      if (schedulingConcernsButton == null) {
        break missingId;
      }

      id = R.id.schedulingConcernsList;
      RecyclerView schedulingConcernsList = ViewBindings.findChildViewById(rootView, id);
      if (schedulingConcernsList == null) {
        break missingId;
      }

      id = R.id.schedulingConcernsTitle;
      AppCompatTextView schedulingConcernsTitle = ViewBindings.findChildViewById(rootView, id);
      if (schedulingConcernsTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a ConstraintLayout fails here after
      // all lookups succeeded.
      return new FragmentSchedulingRulesDialogBinding((ConstraintLayout) rootView, buttonBarrier,
          cancelButton, publishButton, schedulingConcernsButton, schedulingConcernsList,
          schedulingConcernsTitle);
    }
    // Example: if publishButton is absent, the buttonBarrier and cancelButton lookups succeed, id
    // stays at R.id.publishButton, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
