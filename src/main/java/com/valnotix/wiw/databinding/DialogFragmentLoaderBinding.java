/*
 * Wraps the dialog_fragment_loader layout, whose ConstraintLayout root must contain a
 * ThemeAwareLoadingAnimationView with id lottie and a TextView with id message. inflate builds the
 * tree, optionally adds it to a parent, and hands it to bind. bind looks up lottie first, then
 * message, and builds the binding only when both exist; otherwise it throws naming the first
 * missing id.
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
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class DialogFragmentLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the lookup result to this project view class, so a view under the lottie id of
   * another class throws ClassCastException instead of counting as missing.
   */
  @NonNull
  public final ThemeAwareLoadingAnimationView lottie;

  @NonNull
  public final TextView message;

  private DialogFragmentLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeAwareLoadingAnimationView lottie, @NonNull TextView message) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; any attaching happens on the
    // next line, and requires that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLoaderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the error names the last id tried.
    int id;
    missingId: {
      id = R.id.lottie;
      ThemeAwareLoadingAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Example: if message were absent, lottie resolves, id becomes R.id.message, the break skips
      // this line, and the exception names message.
      return new DialogFragmentLoaderBinding((ConstraintLayout) rootView, lottie, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
