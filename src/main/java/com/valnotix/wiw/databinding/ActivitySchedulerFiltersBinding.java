/*
 * Holds typed references to the views of the scheduler filters layout: two buttons, a
 * LinearLayout, a toolbar and five groups of five views, each with a container, image, label, text
 * and count. The inflate overloads create the layout and pass its root to bind. bind looks up each
 * child by id in a fixed order and stops at the first absent one, reporting it by resource name.
 * All fields are final and set once through the private constructor. Callers holding an instance
 * can therefore keep any field reference for as long as the binding lives.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivitySchedulerFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton applyFiltersButton;

  /**
   * The only LinearLayout among the bound views; if its type changes in the layout, this field and
   * the matching local in bind must change too, or the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clearFiltersContainer;

  /**
   * Container of the employees group; with imageviewEmployees, labelEmployees, textviewEmployees
   * and textviewEmployeesCount it forms one of the five parallel groups.
   */
  @NonNull
  public final ConstraintLayout employeesContainer;

  /**
   * Same object as rootView, because bind assigns it by casting the root instead of searching the
   * children.
   */
  @NonNull
  public final ConstraintLayout filtersRoot;

  @NonNull
  public final ImageView imageviewEmployees;

  @NonNull
  public final ImageView imageviewJobSites;

  @NonNull
  public final ImageView imageviewLocation;

  @NonNull
  public final ImageView imageviewPositions;

  @NonNull
  public final ImageView imageviewTags;

  @NonNull
  public final TextView labelEmployees;

  @NonNull
  public final TextView labelJobSites;

  @NonNull
  public final TextView labelLocations;

  @NonNull
  public final TextView labelPositions;

  @NonNull
  public final TextView labelTags;

  @NonNull
  public final ConstraintLayout locationsContainer;

  @NonNull
  public final ConstraintLayout positionsContainer;

  @NonNull
  public final AppCompatButton resetFiltersButton;

  /**
   * Container of the job-sites group, whose other members are imageviewJobSites, labelJobSites,
   * textviewJobSites and textviewSitesCount, so a search for JobSites alone misses this field and
   * the count.
   */
  @NonNull
  public final ConstraintLayout sitesContainer;

  @NonNull
  public final ConstraintLayout tagsContainer;

  /**
   * The five group text fields are AppCompatTextView while the five count fields are plain
   * TextView, so declared types differ within each group and must match the layout's tags.
   */
  @NonNull
  public final AppCompatTextView textviewEmployees;

  @NonNull
  public final TextView textviewEmployeesCount;

  @NonNull
  public final AppCompatTextView textviewJobSites;

  @NonNull
  public final AppCompatTextView textviewLocations;

  @NonNull
  public final TextView textviewLocationsCount;

  @NonNull
  public final AppCompatTextView textviewPositions;

  @NonNull
  public final TextView textviewPositionsCount;

  @NonNull
  public final TextView textviewSitesCount;

  @NonNull
  public final AppCompatTextView textviewTags;

  @NonNull
  public final TextView textviewTagsCount;

  /**
   * A plain Toolbar found directly by id, unlike the schedule list and searchable recycler
   * bindings, which wrap their toolbar view in ToolbarDefaultBinding.
   */
  @NonNull
  public final Toolbar toolbarScheduleFilters;

  /**
   * Many parameters share a type, such as ten TextView-typed views and six ConstraintLayouts, so
   * swapping two same-typed arguments still compiles but binds fields to the wrong views; the call
   * in bind must keep this exact order.
   */
  private ActivitySchedulerFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton applyFiltersButton, @NonNull LinearLayout clearFiltersContainer,
      @NonNull ConstraintLayout employeesContainer, @NonNull ConstraintLayout filtersRoot,
      @NonNull ImageView imageviewEmployees, @NonNull ImageView imageviewJobSites,
      @NonNull ImageView imageviewLocation, @NonNull ImageView imageviewPositions,
      @NonNull ImageView imageviewTags, @NonNull TextView labelEmployees,
      @NonNull TextView labelJobSites, @NonNull TextView labelLocations,
      @NonNull TextView labelPositions, @NonNull TextView labelTags,
      @NonNull ConstraintLayout locationsContainer, @NonNull ConstraintLayout positionsContainer,
      @NonNull AppCompatButton resetFiltersButton, @NonNull ConstraintLayout sitesContainer,
      @NonNull ConstraintLayout tagsContainer, @NonNull AppCompatTextView textviewEmployees,
      @NonNull TextView textviewEmployeesCount, @NonNull AppCompatTextView textviewJobSites,
      @NonNull AppCompatTextView textviewLocations, @NonNull TextView textviewLocationsCount,
      @NonNull AppCompatTextView textviewPositions, @NonNull TextView textviewPositionsCount,
      @NonNull TextView textviewSitesCount, @NonNull AppCompatTextView textviewTags,
      @NonNull TextView textviewTagsCount, @NonNull Toolbar toolbarScheduleFilters) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.clearFiltersContainer = clearFiltersContainer;
    this.employeesContainer = employeesContainer;
    this.filtersRoot = filtersRoot;
    this.imageviewEmployees = imageviewEmployees;
    this.imageviewJobSites = imageviewJobSites;
    this.imageviewLocation = imageviewLocation;
    this.imageviewPositions = imageviewPositions;
    this.imageviewTags = imageviewTags;
    this.labelEmployees = labelEmployees;
    this.labelJobSites = labelJobSites;
    this.labelLocations = labelLocations;
    this.labelPositions = labelPositions;
    this.labelTags = labelTags;
    this.locationsContainer = locationsContainer;
    this.positionsContainer = positionsContainer;
    this.resetFiltersButton = resetFiltersButton;
    this.sitesContainer = sitesContainer;
    this.tagsContainer = tagsContainer;
    this.textviewEmployees = textviewEmployees;
    this.textviewEmployeesCount = textviewEmployeesCount;
    this.textviewJobSites = textviewJobSites;
    this.textviewLocations = textviewLocations;
    this.textviewLocationsCount = textviewLocationsCount;
    this.textviewPositions = textviewPositions;
    this.textviewPositionsCount = textviewPositionsCount;
    this.textviewSitesCount = textviewSitesCount;
    this.textviewTags = textviewTags;
    this.textviewTagsCount = textviewTagsCount;
    this.toolbarScheduleFilters = toolbarScheduleFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulerFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulerFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent only lends layout parameters, then adds the root
    // itself when asked; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_scheduler_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulerFiltersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so that, after any break, it holds the first required id that
    // was not found; lookups run in alphabetical field order, which decides which view is reported
    // when several are missing.
    missingId: {
      id = R.id.applyFiltersButton;
      // The lookup's return type is inferred from this variable, so a view of the wrong class
      // under this id throws ClassCastException here instead of being reported as missing.
      AppCompatButton applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.clearFiltersContainer;
      LinearLayout clearFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersContainer == null) {
        break missingId;
      }

      id = R.id.employeesContainer;
      ConstraintLayout employeesContainer = ViewBindings.findChildViewById(rootView, id);
      if (employeesContainer == null) {
        break missingId;
      }

      // The root itself carries this id and findChildViewById never matches the root, so a cast is
      // the only way to bind it; a root of another class fails with ClassCastException.
      ConstraintLayout filtersRoot = (ConstraintLayout) rootView;

      id = R.id.imageviewEmployees;
      ImageView imageviewEmployees = ViewBindings.findChildViewById(rootView, id);
      if (imageviewEmployees == null) {
        break missingId;
      }

      id = R.id.imageviewJobSites;
      ImageView imageviewJobSites = ViewBindings.findChildViewById(rootView, id);
      if (imageviewJobSites == null) {
        break missingId;
      }

      id = R.id.imageviewLocation;
      ImageView imageviewLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLocation == null) {
        break missingId;
      }

      id = R.id.imageviewPositions;
      ImageView imageviewPositions = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPositions == null) {
        break missingId;
      }

      id = R.id.imageviewTags;
      ImageView imageviewTags = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTags == null) {
        break missingId;
      }

      id = R.id.labelEmployees;
      TextView labelEmployees = ViewBindings.findChildViewById(rootView, id);
      if (labelEmployees == null) {
        break missingId;
      }

      id = R.id.labelJobSites;
      TextView labelJobSites = ViewBindings.findChildViewById(rootView, id);
      if (labelJobSites == null) {
        break missingId;
      }

      id = R.id.labelLocations;
      TextView labelLocations = ViewBindings.findChildViewById(rootView, id);
      if (labelLocations == null) {
        break missingId;
      }

      id = R.id.labelPositions;
      TextView labelPositions = ViewBindings.findChildViewById(rootView, id);
      if (labelPositions == null) {
        break missingId;
      }

      id = R.id.labelTags;
      TextView labelTags = ViewBindings.findChildViewById(rootView, id);
      if (labelTags == null) {
        break missingId;
      }

      id = R.id.locationsContainer;
      ConstraintLayout locationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationsContainer == null) {
        break missingId;
      }

      id = R.id.positionsContainer;
      ConstraintLayout positionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionsContainer == null) {
        break missingId;
      }

      id = R.id.resetFiltersButton;
      AppCompatButton resetFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFiltersButton == null) {
        break missingId;
      }

      id = R.id.sitesContainer;
      ConstraintLayout sitesContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitesContainer == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      ConstraintLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.textviewEmployees;
      AppCompatTextView textviewEmployees = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmployees == null) {
        break missingId;
      }

      id = R.id.textviewEmployeesCount;
      TextView textviewEmployeesCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmployeesCount == null) {
        break missingId;
      }

      id = R.id.textviewJobSites;
      AppCompatTextView textviewJobSites = ViewBindings.findChildViewById(rootView, id);
      if (textviewJobSites == null) {
        break missingId;
      }

      id = R.id.textviewLocations;
      AppCompatTextView textviewLocations = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocations == null) {
        break missingId;
      }

      id = R.id.textviewLocationsCount;
      TextView textviewLocationsCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationsCount == null) {
        break missingId;
      }

      id = R.id.textviewPositions;
      AppCompatTextView textviewPositions = ViewBindings.findChildViewById(rootView, id);
      if (textviewPositions == null) {
        break missingId;
      }

      id = R.id.textviewPositionsCount;
      TextView textviewPositionsCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewPositionsCount == null) {
        break missingId;
      }

      id = R.id.textviewSitesCount;
      TextView textviewSitesCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewSitesCount == null) {
        break missingId;
      }

      id = R.id.textviewTags;
      AppCompatTextView textviewTags = ViewBindings.findChildViewById(rootView, id);
      if (textviewTags == null) {
        break missingId;
      }

      id = R.id.textviewTagsCount;
      TextView textviewTagsCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewTagsCount == null) {
        break missingId;
      }

      // The id is toolbar_schedule_filters while the field is toolbarScheduleFilters; a failure
      // here is reported under the id's resource name, not the field name.
      id = R.id.toolbar_schedule_filters;
      Toolbar toolbarScheduleFilters = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScheduleFilters == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed twice, once as the private root and once as
      // filtersRoot, so both fields end up holding the same object.
      return new ActivitySchedulerFiltersBinding((ConstraintLayout) rootView, applyFiltersButton,
          clearFiltersContainer, employeesContainer, filtersRoot, imageviewEmployees,
          imageviewJobSites, imageviewLocation, imageviewPositions, imageviewTags, labelEmployees,
          labelJobSites, labelLocations, labelPositions, labelTags, locationsContainer,
          positionsContainer, resetFiltersButton, sitesContainer, tagsContainer, textviewEmployees,
          textviewEmployeesCount, textviewJobSites, textviewLocations, textviewLocationsCount,
          textviewPositions, textviewPositionsCount, textviewSitesCount, textviewTags,
          textviewTagsCount, toolbarScheduleFilters);
    }
    // Runs only after a break; getResourceName turns the numeric id into a package:type/entry name
    // for the message, and the method throws rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
