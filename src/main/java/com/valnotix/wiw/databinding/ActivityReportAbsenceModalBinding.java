/*
 * Holds typed references to the activity_report_absence_modal layout: a ConstraintLayout root with
 * banner, shift-details and note sections, two barriers, and a nested binding for the included
 * toolbar. The inflate overloads create the tree and delegate to bind. bind resolves each id in
 * declaration order and throws a NullPointerException naming the first one it cannot find. So a
 * returned instance never holds a null view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityReportAbsenceModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * A ConstraintLayout Barrier; it is a view in the hierarchy, so it is looked up and bound like
   * the visible widgets.
   */
  @NonNull
  public final Barrier bannerBarrier;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final AppCompatTextView bannerText;

  @NonNull
  public final ImageView exclamationImg;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final AppCompatTextView noteHeader;

  @NonNull
  public final AppCompatImageView noteIcon;

  @NonNull
  public final ConstraintLayout notesLayout;

  @NonNull
  public final ConstraintLayout shiftDetailsLayout;

  @NonNull
  public final AppCompatTextView shiftShiftDetails;

  @NonNull
  public final AppCompatTextView shiftUser;

  /**
   * Wraps the toolbar view in its own binding, so its inner views are reached through this field.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Second Barrier of the layout, looked up last in bind.
   */
  @NonNull
  public final Barrier toolbarBarrier;

  private ActivityReportAbsenceModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull Barrier bannerBarrier,
      @NonNull ConstraintLayout bannerLayout, @NonNull AppCompatTextView bannerText,
      @NonNull ImageView exclamationImg, @NonNull EditText noteEditText,
      @NonNull AppCompatTextView noteHeader, @NonNull AppCompatImageView noteIcon,
      @NonNull ConstraintLayout notesLayout, @NonNull ConstraintLayout shiftDetailsLayout,
      @NonNull AppCompatTextView shiftShiftDetails, @NonNull AppCompatTextView shiftUser,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull Barrier toolbarBarrier) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bannerBarrier = bannerBarrier;
    this.bannerLayout = bannerLayout;
    this.bannerText = bannerText;
    this.exclamationImg = exclamationImg;
    this.noteEditText = noteEditText;
    this.noteHeader = noteHeader;
    this.noteIcon = noteIcon;
    this.notesLayout = notesLayout;
    this.shiftDetailsLayout = shiftDetailsLayout;
    this.shiftShiftDetails = shiftShiftDetails;
    this.shiftUser = shiftUser;
    this.toolbar = toolbar;
    this.toolbarBarrier = toolbarBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportAbsenceModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportAbsenceModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; attachment happens below only when asked. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_report_absence_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportAbsenceModalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bannerBarrier;
      Barrier bannerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bannerBarrier == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerText;
      AppCompatTextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.exclamationImg;
      ImageView exclamationImg = ViewBindings.findChildViewById(rootView, id);
      if (exclamationImg == null) {
        break missingId;
      }

      id = R.id.noteEditText;
      EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.noteHeader;
      AppCompatTextView noteHeader = ViewBindings.findChildViewById(rootView, id);
      if (noteHeader == null) {
        break missingId;
      }

      id = R.id.noteIcon;
      AppCompatImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      ConstraintLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.shiftDetailsLayout;
      ConstraintLayout shiftDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsLayout == null) {
        break missingId;
      }

      id = R.id.shiftShiftDetails;
      AppCompatTextView shiftShiftDetails = ViewBindings.findChildViewById(rootView, id);
      if (shiftShiftDetails == null) {
        break missingId;
      }

      id = R.id.shiftUser;
      AppCompatTextView shiftUser = ViewBindings.findChildViewById(rootView, id);
      if (shiftUser == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because the toolbar comes from another layout and is wrapped by
      // ToolbarDefaultBinding on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before toolbarBarrier is checked, so a missing barrier discards this toolbar binding
      // along with the other lookups.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.toolbarBarrier;
      Barrier toolbarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarrier == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityReportAbsenceModalBinding((ConstraintLayout) rootView, avatar,
          bannerBarrier, bannerLayout, bannerText, exclamationImg, noteEditText, noteHeader,
          noteIcon, notesLayout, shiftDetailsLayout, shiftShiftDetails, shiftUser, binding_toolbar,
          toolbarBarrier);
    }
    // Reached only by a break, with id still holding the last id tried, for example
    // R.id.noteEditText when the note field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
