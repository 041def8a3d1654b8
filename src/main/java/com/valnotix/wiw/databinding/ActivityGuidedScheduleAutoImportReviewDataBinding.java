/*
 * Binds the views of the activity_guided_schedule_auto_import_review_data layout to typed public
 * fields. The layout has three parallel sections for positions, shift templates and users; each
 * section has a rotating caret, a label, a description, a container and a RecyclerView list.
 * inflate produces the root and hands it to bind, which resolves every required id in a fixed
 * order and wraps the toolbar in a ToolbarDefaultBinding. It then builds the instance through the
 * private constructor. A missing id stops the lookups and throws a NullPointerException naming
 * that id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.RotatingImageView;

public final class ActivityGuidedScheduleAutoImportReviewDataBinding implements ViewBinding {
  /**
   * The inflated top view, private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView finishBtn;

  @NonNull
  public final TextView header;

  /**
   * Caret of the positions section, typed as RotatingImageView; the shift templates and users
   * sections each bind one of the same type.
   */
  @NonNull
  public final RotatingImageView positionsCaret;

  @NonNull
  public final TextView positionsDesc;

  @NonNull
  public final TextView positionsLabel;

  @NonNull
  public final ConstraintLayout positionsLayout;

  /**
   * The RecyclerView is only bound here; its adapter and layout manager must be set by the caller
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView positionsList;

  @NonNull
  public final TextView reviewExplanation;

  @NonNull
  public final RotatingImageView shiftTemplatesCaret;

  @NonNull
  public final TextView shiftTemplatesLabel;

  @NonNull
  public final ConstraintLayout shiftTemplatesLayout;

  @NonNull
  public final RecyclerView shiftTemplatesList;

  /**
   * The shift templates section's description is named templatesDesc, and the users section's
   * container is userLayout, so field names do not share one prefix per section; search by these
   * exact names when editing.
   */
  @NonNull
  public final TextView templatesDesc;

  /**
   * Nested binding for the included toolbar, so its children come from that binding's fields
   * rather than from this class.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final RotatingImageView usersCaret;

  @NonNull
  public final TextView usersDesc;

  @NonNull
  public final TextView usersLabel;

  @NonNull
  public final RecyclerView usersList;

  /**
   * Private, so instances exist only through bind, after all nineteen looked-up views were found;
   * every field is therefore non-null.
   */
  private ActivityGuidedScheduleAutoImportReviewDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView finishBtn, @NonNull TextView header,
      @NonNull RotatingImageView positionsCaret, @NonNull TextView positionsDesc,
      @NonNull TextView positionsLabel, @NonNull ConstraintLayout positionsLayout,
      @NonNull RecyclerView positionsList, @NonNull TextView reviewExplanation,
      @NonNull RotatingImageView shiftTemplatesCaret, @NonNull TextView shiftTemplatesLabel,
      @NonNull ConstraintLayout shiftTemplatesLayout, @NonNull RecyclerView shiftTemplatesList,
      @NonNull TextView templatesDesc, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull ConstraintLayout userLayout, @NonNull RotatingImageView usersCaret,
      @NonNull TextView usersDesc, @NonNull TextView usersLabel, @NonNull RecyclerView usersList) {
    this.rootView = rootView;
    this.finishBtn = finishBtn;
    this.header = header;
    this.positionsCaret = positionsCaret;
    this.positionsDesc = positionsDesc;
    this.positionsLabel = positionsLabel;
    this.positionsLayout = positionsLayout;
    this.positionsList = positionsList;
    this.reviewExplanation = reviewExplanation;
    this.shiftTemplatesCaret = shiftTemplatesCaret;
    this.shiftTemplatesLabel = shiftTemplatesLabel;
    this.shiftTemplatesLayout = shiftTemplatesLayout;
    this.shiftTemplatesList = shiftTemplatesList;
    this.templatesDesc = templatesDesc;
    this.toolbar = toolbar;
    this.userLayout = userLayout;
    this.usersCaret = usersCaret;
    this.usersDesc = usersDesc;
    this.usersLabel = usersLabel;
    this.usersList = usersList;
  }

  /**
   * Return type narrowed to ConstraintLayout, the same type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params and is not attached; the
   * caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static ActivityGuidedScheduleAutoImportReviewDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidedScheduleAutoImportReviewDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only for layout params and returns the layout's own
    // root, which is what bind expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_guided_schedule_auto_import_review_data, parent, false);
    // A null parent with attachToParent true would call addView on null and throw
    // NullPointerException, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating; it can bind any view already inflated from this layout.
   */
  @NonNull
  public static ActivityGuidedScheduleAutoImportReviewDataBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters for the report: if both positionsList and usersList were absent, only
    // positionsList is named, because it is checked first and the break skips every later lookup.
    missingId: {
      id = R.id.finishBtn;
      TextView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.positionsCaret;
      RotatingImageView positionsCaret = ViewBindings.findChildViewById(rootView, id);
      if (positionsCaret == null) {
        break missingId;
      }

      id = R.id.positionsDesc;
      TextView positionsDesc = ViewBindings.findChildViewById(rootView, id);
      if (positionsDesc == null) {
        break missingId;
      }

      id = R.id.positionsLabel;
      TextView positionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionsLabel == null) {
        break missingId;
      }

      id = R.id.positionsLayout;
      ConstraintLayout positionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionsLayout == null) {
        break missingId;
      }

      id = R.id.positionsList;
      RecyclerView positionsList = ViewBindings.findChildViewById(rootView, id);
      if (positionsList == null) {
        break missingId;
      }

      id = R.id.reviewExplanation;
      TextView reviewExplanation = ViewBindings.findChildViewById(rootView, id);
      if (reviewExplanation == null) {
        break missingId;
      }

      id = R.id.shiftTemplatesCaret;
      RotatingImageView shiftTemplatesCaret = ViewBindings.findChildViewById(rootView, id);
      if (shiftTemplatesCaret == null) {
        break missingId;
      }

      id = R.id.shiftTemplatesLabel;
      TextView shiftTemplatesLabel = ViewBindings.findChildViewById(rootView, id);
      if (shiftTemplatesLabel == null) {
        break missingId;
      }

      id = R.id.shiftTemplatesLayout;
      ConstraintLayout shiftTemplatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftTemplatesLayout == null) {
        break missingId;
      }

      id = R.id.shiftTemplatesList;
      RecyclerView shiftTemplatesList = ViewBindings.findChildViewById(rootView, id);
      if (shiftTemplatesList == null) {
        break missingId;
      }

      id = R.id.templatesDesc;
      TextView templatesDesc = ViewBindings.findChildViewById(rootView, id);
      if (templatesDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and handed straight to ToolbarDefaultBinding.bind, which resolves
      // the toolbar's own children before the user section lookups run.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.userLayout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.usersCaret;
      RotatingImageView usersCaret = ViewBindings.findChildViewById(rootView, id);
      if (usersCaret == null) {
        break missingId;
      }

      id = R.id.usersDesc;
      TextView usersDesc = ViewBindings.findChildViewById(rootView, id);
      if (usersDesc == null) {
        break missingId;
      }

      id = R.id.usersLabel;
      TextView usersLabel = ViewBindings.findChildViewById(rootView, id);
      if (usersLabel == null) {
        break missingId;
      }

      id = R.id.usersList;
      RecyclerView usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      // Only reached after all lookups succeed; casting throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityGuidedScheduleAutoImportReviewDataBinding((ConstraintLayout) rootView,
          finishBtn, header, positionsCaret, positionsDesc, positionsLabel, positionsLayout,
          positionsList, reviewExplanation, shiftTemplatesCaret, shiftTemplatesLabel,
          shiftTemplatesLayout, shiftTemplatesList, templatesDesc, binding_toolbar, userLayout,
          usersCaret, usersDesc, usersLabel, usersList);
    }
    // id holds the failing id, and getResourceName expands it to the full package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
