/*
 * Holds typed references to the views of the fragment_guided_schedule_shift_templates layout: an
 * add-template button, header, explanation text, empty-state image, loading container, template
 * list and scroll view. inflate creates the view tree from that layout and passes it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind resolves eight children one after
 * another and builds the binding only when every lookup succeeds; otherwise it throws with the
 * resource name of the first missing view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentGuidedScheduleShiftTemplatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTemplateButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView header;

  /**
   * Typed as a plain RelativeLayout, so only layout and View methods are available on it without a
   * cast.
   */
  @NonNull
  public final RelativeLayout lottieLoading;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView templateList;

  @NonNull
  public final TextView templatesExplanation;

  private FragmentGuidedScheduleShiftTemplatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTemplateButton, @NonNull LinearLayout bottomContainer,
      @NonNull ImageView emptyImage, @NonNull TextView header,
      @NonNull RelativeLayout lottieLoading, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView templateList, @NonNull TextView templatesExplanation) {
    this.rootView = rootView;
    this.addTemplateButton = addTemplateButton;
    this.bottomContainer = bottomContainer;
    this.emptyImage = emptyImage;
    this.header = header;
    this.lottieLoading = lottieLoading;
    this.scrollView = scrollView;
    this.templateList = templateList;
    this.templatesExplanation = templatesExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root and nothing is
   * attached.
   */
  @NonNull
  public static FragmentGuidedScheduleShiftTemplatesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidedScheduleShiftTemplatesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call below, so bind receives the inflated root itself
    // whether or not it ends up attached.
    View root = inflater.inflate(R.layout.fragment_guided_schedule_shift_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidedScheduleShiftTemplatesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, and the order decides which view is
    // reported; with both emptyImage and header absent, the message names emptyImage because it is
    // checked first.
    missingId: {
      id = R.id.addTemplateButton;
      TextView addTemplateButton = ViewBindings.findChildViewById(rootView, id);
      if (addTemplateButton == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      RelativeLayout lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.templateList;
      RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      id = R.id.templatesExplanation;
      TextView templatesExplanation = ViewBindings.findChildViewById(rootView, id);
      if (templatesExplanation == null) {
        break missingId;
      }

      // Every local here is non-null by the checks above; the cast needs the root to be a
      // ConstraintLayout.
      return new FragmentGuidedScheduleShiftTemplatesBinding((ConstraintLayout) rootView,
          addTemplateButton, bottomContainer, emptyImage, header, lottieLoading, scrollView,
          templateList, templatesExplanation);
    }
    // Only reachable by breaking out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
