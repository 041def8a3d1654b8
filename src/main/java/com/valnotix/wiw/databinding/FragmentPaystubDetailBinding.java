/*
 * Binds the paystub detail layout, whose views cover a loading animation, a RecyclerView and an
 * error block with a retry text, plus an included toolbar. inflate creates the tree detached,
 * optionally adds it to the parent, then calls bind. bind resolves the children in a fixed order
 * and throws NullPointerException naming the first missing id; the toolbar is wrapped in its own
 * binding. All fields are final and set only through bind.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;

public final class FragmentPaystubDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id, separate from the root, which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RecyclerView pdfRecyclerView;

  /**
   * A nested binding over the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView tryAgainBtn;

  @NonNull
  public final TextView tvErrorText;

  private FragmentPaystubDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorLayout, @NonNull ImageView logo,
      @NonNull LottieAnimationView lottieLoading, @NonNull RecyclerView pdfRecyclerView,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView tryAgainBtn,
      @NonNull TextView tvErrorText) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.logo = logo;
    this.lottieLoading = lottieLoading;
    this.pdfRecyclerView = pdfRecyclerView;
    this.toolbar = toolbar;
    this.tryAgainBtn = tryAgainBtn;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaystubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaystubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the addView below attaches when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_paystub_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaystubDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error reports which view was missing.
    int id;
    missingId: {
      id = R.id.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.pdfRecyclerView;
      RecyclerView pdfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pdfRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View first so the shared break path covers it, then
      // wrapped in its binding.
      ToolbarDefaultBinding bindingToolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.tryAgainBtn;
      TextView tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException at this
      // point.
      return new FragmentPaystubDetailBinding((ConstraintLayout) rootView, errorLayout, logo,
          lottieLoading, pdfRecyclerView, bindingToolbar, tryAgainBtn, tvErrorText);
    }
    // Builds the message from the resource name of the failed id, such as the entry for
    // tvErrorText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
