/*
 * Wraps the view tree of the activity_create_task layout so screen code can reach its widgets
 * through typed, final fields instead of repeated ID lookups. Callers get an instance from either
 * inflate overload, which inflates the layout and hands the new root to bind, or by calling bind
 * directly on a tree that is already inflated. bind resolves every required child in a fixed order
 * and reaches the private constructor only when all of them were found. Otherwise it throws a
 * NullPointerException naming the first missing ID. The root must be a NestedScrollView, and the
 * toolbar child is wrapped in its own nested ToolbarDefaultBinding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Instances are immutable holders: every field is assigned once in the constructor and never
 * reassigned, so a binding stays tied to the one view tree it was created from.
 */
public final class ActivityCreateTaskBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind stores the same object in
   * nestedScrollView as well.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field is non-null in any constructed instance, because bind throws before
   * the constructor is reached if any lookup returns null.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final LinearLayout dateSelectContainer;

  @NonNull
  public final TextView interval;

  @NonNull
  public final ConstraintLayout listNameContainer;

  @NonNull
  public final AppCompatEditText listNameInput;

  @NonNull
  public final TextView listNameLabel;

  @NonNull
  public final ConstraintLayout listTypeContainer;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so nestedScrollView and
   * getRoot() are the same object for every instance.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout onContainer;

  @NonNull
  public final LinearLayout onSelectContainer;

  @NonNull
  public final ConstraintLayout repeatsContainer;

  @NonNull
  public final SwitchCompat repeatsSwitch;

  @NonNull
  public final LinearLayout repeatsTypeContainer;

  @NonNull
  public final ConstraintLayout schedulePickerContainer;

  @NonNull
  public final TextView schedulePickerLabel;

  @NonNull
  public final TextView schedulePickerText;

  @NonNull
  public final LinearLayout shiftListRadioButtonLabelContainer;

  @NonNull
  public final RadioButton shiftListTypeRadioButton;

  @NonNull
  public final LinearLayout shiftListTypeRadioContainer;

  @NonNull
  public final TextView shiftListTypeSubtitle;

  @NonNull
  public final TextView shiftListTypeTitle;

  @NonNull
  public final ConstraintLayout shiftTemplatePickerContainer;

  @NonNull
  public final TextView shiftTemplatePickerDescription;

  @NonNull
  public final TextView shiftTemplatePickerLabel;

  @NonNull
  public final TextView shiftTemplatePickerText;

  @NonNull
  public final AppCompatSpinner spinnerRepeats;

  @NonNull
  public final ConstraintLayout tasksContainer;

  @NonNull
  public final TextView tasksLabel;

  @NonNull
  public final RecyclerView tasksRecycler;

  @NonNull
  public final LinearLayout teamListRadioButtonLabelContainer;

  @NonNull
  public final RadioButton teamListTypeRadioButton;

  @NonNull
  public final LinearLayout teamListTypeRadioContainer;

  @NonNull
  public final TextView teamListTypeSubtitle;

  @NonNull
  public final TextView teamListTypeTitle;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own widgets are reached through
   * this object's fields and its root view through toolbar.getRoot().
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private so that bind is the only caller; bind passes only values it has already checked for
   * null, which is why no argument is validated here.
   */
  private ActivityCreateTaskBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrier2, @NonNull TextView date, @NonNull ConstraintLayout dateContainer,
      @NonNull LinearLayout dateSelectContainer, @NonNull TextView interval,
      @NonNull ConstraintLayout listNameContainer, @NonNull AppCompatEditText listNameInput,
      @NonNull TextView listNameLabel, @NonNull ConstraintLayout listTypeContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout onContainer,
      @NonNull LinearLayout onSelectContainer, @NonNull ConstraintLayout repeatsContainer,
      @NonNull SwitchCompat repeatsSwitch, @NonNull LinearLayout repeatsTypeContainer,
      @NonNull ConstraintLayout schedulePickerContainer, @NonNull TextView schedulePickerLabel,
      @NonNull TextView schedulePickerText,
      @NonNull LinearLayout shiftListRadioButtonLabelContainer,
      @NonNull RadioButton shiftListTypeRadioButton,
      @NonNull LinearLayout shiftListTypeRadioContainer, @NonNull TextView shiftListTypeSubtitle,
      @NonNull TextView shiftListTypeTitle, @NonNull ConstraintLayout shiftTemplatePickerContainer,
      @NonNull TextView shiftTemplatePickerDescription, @NonNull TextView shiftTemplatePickerLabel,
      @NonNull TextView shiftTemplatePickerText, @NonNull AppCompatSpinner spinnerRepeats,
      @NonNull ConstraintLayout tasksContainer, @NonNull TextView tasksLabel,
      @NonNull RecyclerView tasksRecycler,
      @NonNull LinearLayout teamListRadioButtonLabelContainer,
      @NonNull RadioButton teamListTypeRadioButton,
      @NonNull LinearLayout teamListTypeRadioContainer, @NonNull TextView teamListTypeSubtitle,
      @NonNull TextView teamListTypeTitle, @NonNull ToolbarDefaultBinding toolbar) {
    // Plain reference assignments: the fields point at the live views of the tree, so changes made
    // through a field appear in that tree.
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.date = date;
    this.dateContainer = dateContainer;
    this.dateSelectContainer = dateSelectContainer;
    this.interval = interval;
    this.listNameContainer = listNameContainer;
    this.listNameInput = listNameInput;
    this.listNameLabel = listNameLabel;
    this.listTypeContainer = listTypeContainer;
    this.nestedScrollView = nestedScrollView;
    this.onContainer = onContainer;
    this.onSelectContainer = onSelectContainer;
    this.repeatsContainer = repeatsContainer;
    this.repeatsSwitch = repeatsSwitch;
    this.repeatsTypeContainer = repeatsTypeContainer;
    this.schedulePickerContainer = schedulePickerContainer;
    this.schedulePickerLabel = schedulePickerLabel;
    this.schedulePickerText = schedulePickerText;
    this.shiftListRadioButtonLabelContainer = shiftListRadioButtonLabelContainer;
    this.shiftListTypeRadioButton = shiftListTypeRadioButton;
    this.shiftListTypeRadioContainer = shiftListTypeRadioContainer;
    this.shiftListTypeSubtitle = shiftListTypeSubtitle;
    this.shiftListTypeTitle = shiftListTypeTitle;
    this.shiftTemplatePickerContainer = shiftTemplatePickerContainer;
    this.shiftTemplatePickerDescription = shiftTemplatePickerDescription;
    this.shiftTemplatePickerLabel = shiftTemplatePickerLabel;
    this.shiftTemplatePickerText = shiftTemplatePickerText;
    this.spinnerRepeats = spinnerRepeats;
    this.tasksContainer = tasksContainer;
    this.tasksLabel = tasksLabel;
    this.tasksRecycler = tasksRecycler;
    this.teamListRadioButtonLabelContainer = teamListRadioButtonLabelContainer;
    this.teamListTypeRadioButton = teamListTypeRadioButton;
    this.teamListTypeRadioContainer = teamListTypeRadioContainer;
    this.teamListTypeSubtitle = teamListTypeSubtitle;
    this.teamListTypeTitle = teamListTypeTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view that was given to bind, so a binding made by inflate returns the freshly
   * inflated root and one made by bind returns the caller's own view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only as a source of layout params during inflation and attaches by hand
   * afterwards; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on every call so the inflater never attaches; this keeps the returned View
    // the layout root itself, since inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_create_task, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent this dereference throws
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing the exception is thrown
    // while root is already a child of parent.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView, then builds the binding from the references it
   * found; rootView must be the top of an activity_create_task tree, because it is cast to
   * NestedScrollView and searched for every listed ID.
   */
  @NonNull
  public static ActivityCreateTaskBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    // The labeled block lets each failed check skip the constructor call with a single break; the
    // statements after the block therefore run only on a miss, because full success returns from
    // inside it.
    missingId: {
      id = R.id.barrier;
      // The generic result is cast to the variable's declared type at this assignment, so a view
      // that exists under the ID but has another class fails here with ClassCastException rather
      // than with the missing-view message.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.dateSelectContainer;
      LinearLayout dateSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectContainer == null) {
        break missingId;
      }

      id = R.id.interval;
      TextView interval = ViewBindings.findChildViewById(rootView, id);
      if (interval == null) {
        break missingId;
      }

      id = R.id.listNameContainer;
      ConstraintLayout listNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (listNameContainer == null) {
        break missingId;
      }

      id = R.id.listNameInput;
      AppCompatEditText listNameInput = ViewBindings.findChildViewById(rootView, id);
      if (listNameInput == null) {
        break missingId;
      }

      id = R.id.listNameLabel;
      TextView listNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (listNameLabel == null) {
        break missingId;
      }

      id = R.id.listTypeContainer;
      ConstraintLayout listTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (listTypeContainer == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup; a root that is not a NestedScrollView
      // fails here with ClassCastException before the remaining lookups run.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.onContainer;
      ConstraintLayout onContainer = ViewBindings.findChildViewById(rootView, id);
      if (onContainer == null) {
        break missingId;
      }

      id = R.id.onSelectContainer;
      LinearLayout onSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (onSelectContainer == null) {
        break missingId;
      }

      id = R.id.repeatsContainer;
      ConstraintLayout repeatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatsContainer == null) {
        break missingId;
      }

      id = R.id.repeatsSwitch;
      SwitchCompat repeatsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (repeatsSwitch == null) {
        break missingId;
      }

      id = R.id.repeatsTypeContainer;
      LinearLayout repeatsTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatsTypeContainer == null) {
        break missingId;
      }

      id = R.id.schedulePickerContainer;
      ConstraintLayout schedulePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (schedulePickerContainer == null) {
        break missingId;
      }

      id = R.id.schedulePickerLabel;
      TextView schedulePickerLabel = ViewBindings.findChildViewById(rootView, id);
      if (schedulePickerLabel == null) {
        break missingId;
      }

      id = R.id.schedulePickerText;
      TextView schedulePickerText = ViewBindings.findChildViewById(rootView, id);
      if (schedulePickerText == null) {
        break missingId;
      }

      id = R.id.shiftListRadioButtonLabelContainer;
      // Each found view is kept only as a local until the constructor call, so a failure at any
      // later lookup leaves no partly filled binding behind.
      LinearLayout shiftListRadioButtonLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftListRadioButtonLabelContainer == null) {
        break missingId;
      }

      id = R.id.shiftListTypeRadioButton;
      RadioButton shiftListTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (shiftListTypeRadioButton == null) {
        break missingId;
      }

      id = R.id.shiftListTypeRadioContainer;
      LinearLayout shiftListTypeRadioContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftListTypeRadioContainer == null) {
        break missingId;
      }

      id = R.id.shiftListTypeSubtitle;
      TextView shiftListTypeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shiftListTypeSubtitle == null) {
        break missingId;
      }

      id = R.id.shiftListTypeTitle;
      TextView shiftListTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (shiftListTypeTitle == null) {
        break missingId;
      }

      id = R.id.shiftTemplatePickerContainer;
      ConstraintLayout shiftTemplatePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftTemplatePickerContainer == null) {
        break missingId;
      }

      id = R.id.shiftTemplatePickerDescription;
      TextView shiftTemplatePickerDescription = ViewBindings.findChildViewById(rootView, id);
      if (shiftTemplatePickerDescription == null) {
        break missingId;
      }

      id = R.id.shiftTemplatePickerLabel;
      TextView shiftTemplatePickerLabel = ViewBindings.findChildViewById(rootView, id);
      if (shiftTemplatePickerLabel == null) {
        break missingId;
      }

      id = R.id.shiftTemplatePickerText;
      TextView shiftTemplatePickerText = ViewBindings.findChildViewById(rootView, id);
      if (shiftTemplatePickerText == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of their IDs, so when several views are missing the
      // message names the alphabetically first one: with both spinnerRepeats and tasksLabel
      // absent, the break below leaves id set to R.id.spinnerRepeats and tasksLabel is never
      // checked.
      id = R.id.spinnerRepeats;
      AppCompatSpinner spinnerRepeats = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRepeats == null) {
        break missingId;
      }

      id = R.id.tasksContainer;
      ConstraintLayout tasksContainer = ViewBindings.findChildViewById(rootView, id);
      if (tasksContainer == null) {
        break missingId;
      }

      id = R.id.tasksLabel;
      TextView tasksLabel = ViewBindings.findChildViewById(rootView, id);
      if (tasksLabel == null) {
        break missingId;
      }

      id = R.id.tasksRecycler;
      RecyclerView tasksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tasksRecycler == null) {
        break missingId;
      }

      id = R.id.teamListRadioButtonLabelContainer;
      LinearLayout teamListRadioButtonLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamListRadioButtonLabelContainer == null) {
        break missingId;
      }

      id = R.id.teamListTypeRadioButton;
      RadioButton teamListTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (teamListTypeRadioButton == null) {
        break missingId;
      }

      id = R.id.teamListTypeRadioContainer;
      LinearLayout teamListTypeRadioContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamListTypeRadioContainer == null) {
        break missingId;
      }

      id = R.id.teamListTypeSubtitle;
      TextView teamListTypeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (teamListTypeSubtitle == null) {
        break missingId;
      }

      id = R.id.teamListTypeTitle;
      TextView teamListTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamListTypeTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it serves only as the root handed to
      // ToolbarDefaultBinding.bind, which produces the typed toolbar field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so ToolbarDefaultBinding.bind always receives
      // a non-null root; any exception from it propagates out of this bind unchanged.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The same root reference is passed twice, once as rootView and once as nestedScrollView,
      // matching the earlier cast.
      return new ActivityCreateTaskBinding((NestedScrollView) rootView, barrier, barrier2, date,
          dateContainer, dateSelectContainer, interval, listNameContainer, listNameInput,
          listNameLabel, listTypeContainer, nestedScrollView, onContainer, onSelectContainer,
          repeatsContainer, repeatsSwitch, repeatsTypeContainer, schedulePickerContainer,
          schedulePickerLabel, schedulePickerText, shiftListRadioButtonLabelContainer,
          shiftListTypeRadioButton, shiftListTypeRadioContainer, shiftListTypeSubtitle,
          shiftListTypeTitle, shiftTemplatePickerContainer, shiftTemplatePickerDescription,
          shiftTemplatePickerLabel, shiftTemplatePickerText, spinnerRepeats, tasksContainer,
          tasksLabel, tasksRecycler, teamListRadioButtonLabelContainer, teamListTypeRadioButton,
          teamListTypeRadioContainer, teamListTypeSubtitle, teamListTypeTitle, binding_toolbar);
    }
    // id still holds the ID whose check failed; getResourceName turns it into its full
    // package:type/entry name, so a missing listNameInput yields a message ending in
    // id/listNameInput instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null is what lets every caller treat the result and all
    // of its view fields as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
