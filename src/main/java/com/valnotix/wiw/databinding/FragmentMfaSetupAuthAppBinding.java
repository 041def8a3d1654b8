/*
 * Binds the fragment_mfa_setup_auth_app layout under a LinearLayout root: a shimmer placeholder, a
 * key container with the key text and a copy button, and two step labels. inflate builds the tree
 * and passes it to bind, which resolves the six children in order and throws, naming the first
 * absent one.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valnotix.wiw.R;

public final class FragmentMfaSetupAuthAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyKeyBtn;

  @NonNull
  public final LinearLayout keyLayout;

  /**
   * Held as its concrete ShimmerFrameLayout type, so callers can reach the shimmer library's own
   * methods on it without a cast.
   */
  @NonNull
  public final ShimmerFrameLayout loadingLayout;

  @NonNull
  public final TextView mfaKey;

  @NonNull
  public final TextView step1Label;

  @NonNull
  public final TextView step2Label;

  /**
   * Private; bind is the single place that creates instances, after its null checks.
   */
  private FragmentMfaSetupAuthAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyKeyBtn, @NonNull LinearLayout keyLayout,
      @NonNull ShimmerFrameLayout loadingLayout, @NonNull TextView mfaKey,
      @NonNull TextView step1Label, @NonNull TextView step2Label) {
    this.rootView = rootView;
    this.copyKeyBtn = copyKeyBtn;
    this.keyLayout = keyLayout;
    this.loadingLayout = loadingLayout;
    this.mfaKey = mfaKey;
    this.step1Label = step1Label;
    this.step2Label = step2Label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfaSetupAuthAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and, when attachToParent is true, adds the root to parent, so parent must
   * then be non-null.
   */
  @NonNull
  public static FragmentMfaSetupAuthAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mfa_setup_auth_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaSetupAuthAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copyKeyBtn;
      TextView copyKeyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyKeyBtn == null) {
        break missingId;
      }

      id = R.id.keyLayout;
      LinearLayout keyLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ShimmerFrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.mfaKey;
      TextView mfaKey = ViewBindings.findChildViewById(rootView, id);
      if (mfaKey == null) {
        break missingId;
      }

      // The IDs step1_label and step2_label map to the fields step1Label and step2Label.
      id = R.id.step1_label;
      TextView step1Label = ViewBindings.findChildViewById(rootView, id);
      if (step1Label == null) {
        break missingId;
      }

      id = R.id.step2_label;
      TextView step2Label = ViewBindings.findChildViewById(rootView, id);
      if (step2Label == null) {
        break missingId;
      }

      // Any root other than a LinearLayout makes this cast throw ClassCastException.
      return new FragmentMfaSetupAuthAppBinding((LinearLayout) rootView, copyKeyBtn, keyLayout,
          loadingLayout, mfaKey, step1Label, step2Label);
    }
    // For example, if copyKeyBtn is absent the first lookup breaks out, id still holds its ID, and
    // the message names copyKeyBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
