/*
 * Binds the workplace switcher layout, exposing three cards, a list, a swipe-to-refresh container
 * and a nested registration toolbar binding under a LinearLayout root. inflate builds the tree and
 * sends it to bind, which resolves the children in field order and throws, naming the id, at the
 * first missing one. The toolbar is wrapped with ToolbarNoBackButtonBinding, not the default
 * toolbar binding used by the other screens. The root is exposed twice, through getRoot and
 * through rootWorkplaceSwitcher, which are the same object.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class FragmentWorkplaceSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAccountSwitcherHeader;

  @NonNull
  public final CardView cardCreateWorkplace;

  @NonNull
  public final CardView cardFindWorkplace;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ToolbarNoBackButtonBinding registrationToolbar;

  @NonNull
  public final LinearLayout rootWorkplaceSwitcher;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swiperefreshWorkplaceSwitcher;

  private FragmentWorkplaceSwitcherBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardAccountSwitcherHeader, @NonNull CardView cardCreateWorkplace,
      @NonNull CardView cardFindWorkplace, @NonNull RecyclerView recycler,
      @NonNull ToolbarNoBackButtonBinding registrationToolbar,
      @NonNull LinearLayout rootWorkplaceSwitcher,
      @NonNull ThemeAwareSwipeRefreshLayout swiperefreshWorkplaceSwitcher) {
    this.rootView = rootView;
    this.cardAccountSwitcherHeader = cardAccountSwitcherHeader;
    this.cardCreateWorkplace = cardCreateWorkplace;
    this.cardFindWorkplace = cardFindWorkplace;
    this.recycler = recycler;
    this.registrationToolbar = registrationToolbar;
    this.rootWorkplaceSwitcher = rootWorkplaceSwitcher;
    this.swiperefreshWorkplaceSwitcher = swiperefreshWorkplaceSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkplaceSwitcherBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static FragmentWorkplaceSwitcherBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; attaching happens
    // below and then needs a non-null parent.
    View root = layoutInflater.inflate(R.layout.fragment_workplace_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkplaceSwitcherBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps out of this block to the throw, so no later view is searched once
    // one is missing.
    missingId: {
      id = R.id.card_account_switcher_header;
      CardView cardAccountSwitcherHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardAccountSwitcherHeader == null) {
        break missingId;
      }

      id = R.id.card_create_workplace;
      CardView cardCreateWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (cardCreateWorkplace == null) {
        break missingId;
      }

      id = R.id.card_find_workplace;
      CardView cardFindWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (cardFindWorkplace == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.registration_toolbar;
      // Found as a plain View and passed to the nested binding, which resolves the toolbar's own
      // children.
      View registrationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (registrationToolbar == null) {
        break missingId;
      }
      ToolbarNoBackButtonBinding binding_registrationToolbar = ToolbarNoBackButtonBinding.bind(registrationToolbar);

      // Taken by a cast, not a lookup, because findChildViewById looks only below the root; the
      // cast sits between two lookups but depends on neither.
      LinearLayout rootWorkplaceSwitcher = (LinearLayout) rootView;

      id = R.id.swiperefresh_workplace_switcher;
      // Looked up after the root cast, so a missing refresh layout is reported only after every
      // earlier id has resolved.
      ThemeAwareSwipeRefreshLayout swiperefreshWorkplaceSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshWorkplaceSwitcher == null) {
        break missingId;
      }

      return new FragmentWorkplaceSwitcherBinding((LinearLayout) rootView,
          cardAccountSwitcherHeader, cardCreateWorkplace, cardFindWorkplace, recycler,
          binding_registrationToolbar, rootWorkplaceSwitcher, swiperefreshWorkplaceSwitcher);
    }
    // Example: if recycler is absent, the three card lookups succeed, id is R.id.recycler when the
    // break happens, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
