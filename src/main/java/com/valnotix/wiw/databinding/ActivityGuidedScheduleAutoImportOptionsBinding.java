/*
 * Binds the views of the activity_guided_schedule_auto_import_options layout to typed public
 * fields so callers can reach them without their own lookups. An instance is made in one of two
 * ways: inflate inflates the layout and hands the root to bind, or bind is called directly on a
 * view that is already inflated. bind looks up each required id under the root in a fixed order
 * and wraps the toolbar view in its own ToolbarDefaultBinding. It then passes everything to the
 * private constructor. The first absent id ends the lookups with a NullPointerException that names
 * it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class ActivityGuidedScheduleAutoImportOptionsBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoImportExplanation;

  @NonNull
  public final LinearLayout filePreview;

  @NonNull
  public final TextView filename;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imagePreview;

  /**
   * importBtn and importBtnDisabled are two distinct TextViews, each bound on its own; nothing
   * here switches between them, so the caller decides which one is visible.
   */
  @NonNull
  public final TextView importBtn;

  @NonNull
  public final TextView importBtnDisabled;

  @NonNull
  public final TextView loadingLabel;

  @NonNull
  public final ThemeAwareLoadingAnimationView loadingSpinner;

  /**
   * Three separate step containers are bound (step1Container, step2Container, step3Container);
   * showing or hiding them is left to the caller.
   */
  @NonNull
  public final ConstraintLayout step1Container;

  @NonNull
  public final ImageView step1Hero;

  @NonNull
  public final ConstraintLayout step2Container;

  @NonNull
  public final ConstraintLayout step3Container;

  @NonNull
  public final TextView takeAnotherPhotoButton;

  @NonNull
  public final TextView takePhotoButton;

  /**
   * Holds a nested binding for the included toolbar rather than the raw view, so the toolbar's
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView uploadAnotherFileButton;

  @NonNull
  public final TextView uploadFileButton;

  /**
   * Private, so every instance comes from bind, and only after each of the eighteen looked-up
   * views has been found non-null; that is what lets every field be marked NonNull.
   */
  private ActivityGuidedScheduleAutoImportOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoImportExplanation, @NonNull LinearLayout filePreview,
      @NonNull TextView filename, @NonNull TextView header, @NonNull ImageView imagePreview,
      @NonNull TextView importBtn, @NonNull TextView importBtnDisabled,
      @NonNull TextView loadingLabel, @NonNull ThemeAwareLoadingAnimationView loadingSpinner,
      @NonNull ConstraintLayout step1Container, @NonNull ImageView step1Hero,
      @NonNull ConstraintLayout step2Container, @NonNull ConstraintLayout step3Container,
      @NonNull TextView takeAnotherPhotoButton, @NonNull TextView takePhotoButton,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView uploadAnotherFileButton,
      @NonNull TextView uploadFileButton) {
    this.rootView = rootView;
    this.autoImportExplanation = autoImportExplanation;
    this.filePreview = filePreview;
    this.filename = filename;
    this.header = header;
    this.imagePreview = imagePreview;
    this.importBtn = importBtn;
    this.importBtnDisabled = importBtnDisabled;
    this.loadingLabel = loadingLabel;
    this.loadingSpinner = loadingSpinner;
    this.step1Container = step1Container;
    this.step1Hero = step1Hero;
    this.step2Container = step2Container;
    this.step3Container = step3Container;
    this.takeAnotherPhotoButton = takeAnotherPhotoButton;
    this.takePhotoButton = takePhotoButton;
    this.toolbar = toolbar;
    this.uploadAnotherFileButton = uploadAnotherFileButton;
    this.uploadFileButton = uploadFileButton;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityGuidedScheduleAutoImportOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidedScheduleAutoImportOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to build the root's layout params.
    // Attaching happens below instead, so bind always receives the layout's own root and not the
    // parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_guided_schedule_auto_import_options, parent, false);
    // Attaching needs a non-null parent; attachToParent true with a null parent reaches addView on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no inflation and works on any view already inflated from this layout; the lookups
   * search below rootView for each id.
   */
  @NonNull
  public static ActivityGuidedScheduleAutoImportOptionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Worked case: if only header were absent, the first three lookups succeed, id is then set to
    // R.id.header, its null check breaks out, the message names header, and no later id is looked
    // up.
    missingId: {
      id = R.id.autoImportExplanation;
      TextView autoImportExplanation = ViewBindings.findChildViewById(rootView, id);
      if (autoImportExplanation == null) {
        break missingId;
      }

      id = R.id.filePreview;
      LinearLayout filePreview = ViewBindings.findChildViewById(rootView, id);
      if (filePreview == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.importBtn;
      TextView importBtn = ViewBindings.findChildViewById(rootView, id);
      if (importBtn == null) {
        break missingId;
      }

      id = R.id.importBtnDisabled;
      TextView importBtnDisabled = ViewBindings.findChildViewById(rootView, id);
      if (importBtnDisabled == null) {
        break missingId;
      }

      id = R.id.loadingLabel;
      TextView loadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingLabel == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ThemeAwareLoadingAnimationView loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.step1Container;
      ConstraintLayout step1Container = ViewBindings.findChildViewById(rootView, id);
      if (step1Container == null) {
        break missingId;
      }

      id = R.id.step1Hero;
      ImageView step1Hero = ViewBindings.findChildViewById(rootView, id);
      if (step1Hero == null) {
        break missingId;
      }

      id = R.id.step2Container;
      ConstraintLayout step2Container = ViewBindings.findChildViewById(rootView, id);
      if (step2Container == null) {
        break missingId;
      }

      id = R.id.step3Container;
      ConstraintLayout step3Container = ViewBindings.findChildViewById(rootView, id);
      if (step3Container == null) {
        break missingId;
      }

      id = R.id.takeAnotherPhotoButton;
      TextView takeAnotherPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takeAnotherPhotoButton == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      TextView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the nested binding needs its type.
      // ToolbarDefaultBinding.bind then runs on it right away, before the remaining lookups here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.uploadAnotherFileButton;
      TextView uploadAnotherFileButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadAnotherFileButton == null) {
        break missingId;
      }

      id = R.id.uploadFileButton;
      TextView uploadFileButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new ActivityGuidedScheduleAutoImportOptionsBinding((ConstraintLayout) rootView,
          autoImportExplanation, filePreview, filename, header, imagePreview, importBtn,
          importBtnDisabled, loadingLabel, loadingSpinner, step1Container, step1Hero,
          step2Container, step3Container, takeAnotherPhotoButton, takePhotoButton,
          binding_toolbar, uploadAnotherFileButton, uploadFileButton);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
