/*
 * Binds the job-posting list layout to typed references: an empty-state panel with a description
 * and logo, a Lottie loading animation and a RecyclerView. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by id and throws if one is absent;
 * otherwise it builds an instance whose public fields never change afterwards.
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

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;

/**
 * The constructor is private and bind is its only caller, so any instance has every field resolved
 * and non-null.
 */
public final class FragmentJobPostingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyPostings;

  @NonNull
  public final TextView emptyPostingsDesc;

  @NonNull
  public final ImageView emptyPostingsWiwLogo;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RecyclerView recycler;

  private FragmentJobPostingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyPostings, @NonNull TextView emptyPostingsDesc,
      @NonNull ImageView emptyPostingsWiwLogo, @NonNull LottieAnimationView lottieLoading,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.emptyPostings = emptyPostings;
    this.emptyPostingsDesc = emptyPostingsDesc;
    this.emptyPostingsWiwLogo = emptyPostingsWiwLogo;
    this.lottieLoading = lottieLoading;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobPostingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobPostingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent's type while leaving the view detached. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_job_posting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobPostingListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Checks run in a fixed order and the first missing view wins. If lottie_loading is absent but
    // the three views before it exist, id holds R.id.lottie_loading at the break, and the message
    // names that id even if recycler is missing too.
    missingId: {
      id = R.id.empty_postings;
      ConstraintLayout emptyPostings = rootView.findViewById(id);
      if (emptyPostings == null) {
        break missingId;
      }

      id = R.id.empty_postings_desc;
      TextView emptyPostingsDesc = rootView.findViewById(id);
      if (emptyPostingsDesc == null) {
        break missingId;
      }

      id = R.id.empty_postings_wiw_logo;
      ImageView emptyPostingsWiwLogo = rootView.findViewById(id);
      if (emptyPostingsWiwLogo == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = rootView.findViewById(id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException after all lookups have succeeded.
      return new FragmentJobPostingListBinding((ConstraintLayout) rootView, emptyPostings,
          emptyPostingsDesc, emptyPostingsWiwLogo, lottieLoading, recycler);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
