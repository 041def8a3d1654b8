/*
 * Holds final references to the seven child views of the fragment_pay_settings_tab layout, rooted
 * at a ConstraintLayout. inflate creates the tree and passes its root to bind, which resolves the
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find
 * before any instance is made. Showing or hiding these views is left to callers.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentPaySettingsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final Button getStartedButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout notOnboardedContainer;

  /**
   * Typed as AppCompatTextView, so the element with this id must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView notOnboardedText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvErrorText;

  private FragmentPaySettingsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorLayout, @NonNull Button getStartedButton,
      @NonNull ImageView logo, @NonNull RelativeLayout notOnboardedContainer,
      @NonNull AppCompatTextView notOnboardedText, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvErrorText) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.getStartedButton = getStartedButton;
    this.logo = logo;
    this.notOnboardedContainer = notOnboardedContainer;
    this.notOnboardedText = notOnboardedText;
    this.recyclerView = recyclerView;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root has no layout parameters until a caller adds it to a
   * container.
   */
  @NonNull
  public static FragmentPaySettingsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaySettingsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value returned is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_pay_settings_tab, parent, false);
    // A null parent is dereferenced here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaySettingsTabBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // With, say, logo and tvErrorText both absent, errorLayout and getStartedButton are found,
      // the break at logo ends the search, and only logo is named.
      id = R.id.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.getStartedButton;
      Button getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.notOnboardedContainer;
      RelativeLayout notOnboardedContainer = ViewBindings.findChildViewById(rootView, id);
      if (notOnboardedContainer == null) {
        break missingId;
      }

      id = R.id.notOnboardedText;
      AppCompatTextView notOnboardedText = ViewBindings.findChildViewById(rootView, id);
      if (notOnboardedText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      // Every argument is non-null here; only the root cast can still fail, if the layout's root
      // is not a ConstraintLayout.
      return new FragmentPaySettingsTabBinding((ConstraintLayout) rootView, errorLayout,
          getStartedButton, logo, notOnboardedContainer, notOnboardedText, recyclerView,
          tvErrorText);
    }
    // Reached only through a break; getResourceName expands the numeric id into its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
