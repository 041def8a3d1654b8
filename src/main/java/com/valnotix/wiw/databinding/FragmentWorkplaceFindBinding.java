/*
 * Binds the find-workplace layout: a text field, its labels, an empty-state text, two images and a
 * toolbar under a RelativeLayout root. inflate produces the tree and hands it to bind, and bind
 * can also be called on a tree inflated elsewhere. Seven children are looked up in a fixed order,
 * and the first absent id aborts with a NullPointerException that names it. Unlike the screens
 * that include a shared toolbar layout, the toolbar here is a Toolbar widget found directly, so no
 * nested binding is built.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Holds view references only; none of them can be null once construction succeeds.
 */
public final class FragmentWorkplaceFindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountFindEmptyText;

  @NonNull
  public final ImageView backgroundBuildings;

  @NonNull
  public final EditText findWorkplace;

  @NonNull
  public final TextView findWorkplaceLabel;

  @NonNull
  public final ImageView imageViewAccountFind;

  @NonNull
  public final TextView textviewManageWorkplaceLabel;

  /**
   * A direct Toolbar widget rather than a nested binding, since bind assigns the found view
   * straight to this type.
   */
  @NonNull
  public final Toolbar toolbarAccountFind;

  private FragmentWorkplaceFindBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountFindEmptyText, @NonNull ImageView backgroundBuildings,
      @NonNull EditText findWorkplace, @NonNull TextView findWorkplaceLabel,
      @NonNull ImageView imageViewAccountFind, @NonNull TextView textviewManageWorkplaceLabel,
      @NonNull Toolbar toolbarAccountFind) {
    this.rootView = rootView;
    this.accountFindEmptyText = accountFindEmptyText;
    this.backgroundBuildings = backgroundBuildings;
    this.findWorkplace = findWorkplace;
    this.findWorkplaceLabel = findWorkplaceLabel;
    this.imageViewAccountFind = imageViewAccountFind;
    this.textviewManageWorkplaceLabel = textviewManageWorkplaceLabel;
    this.toolbarAccountFind = toolbarAccountFind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkplaceFindBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static FragmentWorkplaceFindBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects; attaching
    // happens below and then needs a non-null parent.
    View root = layoutInflater.inflate(R.layout.fragment_workplace_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkplaceFindBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the throw; id keeps the last id tried, which is the one that
    // was missing.
    missingId: {
      id = R.id.account_find_empty_text;
      TextView accountFindEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (accountFindEmptyText == null) {
        break missingId;
      }

      id = R.id.background_buildings;
      ImageView backgroundBuildings = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBuildings == null) {
        break missingId;
      }

      id = R.id.find_workplace;
      EditText findWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (findWorkplace == null) {
        break missingId;
      }

      id = R.id.find_workplace_label;
      TextView findWorkplaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (findWorkplaceLabel == null) {
        break missingId;
      }

      id = R.id.image_view_account_find;
      ImageView imageViewAccountFind = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccountFind == null) {
        break missingId;
      }

      id = R.id.textview_manage_workplace_label;
      TextView textviewManageWorkplaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewManageWorkplaceLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_account_find;
      // A view with this id that is not a Toolbar fails with ClassCastException rather than with
      // the missing-view exception.
      Toolbar toolbarAccountFind = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccountFind == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new FragmentWorkplaceFindBinding((RelativeLayout) rootView, accountFindEmptyText,
          backgroundBuildings, findWorkplace, findWorkplaceLabel, imageViewAccountFind,
          textviewManageWorkplaceLabel, toolbarAccountFind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
