/*
 * Gives typed access to the activity_position_create_update layout, whose root is a LinearLayout
 * rather than a ConstraintLayout. The fields fall into groups sharing a prefix: color, position
 * and tips views, each group with a ConstraintLayout, an icon and text views. There is also a
 * plain View colorBar, an edit text, a material switch and a toolbar include. Both inflate
 * overloads end in bind. bind looks up all fourteen IDs in alphabetical field order, binds the
 * toolbar include, and constructs the instance, throwing with the first missing ID's name if any
 * lookup fails.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valnotix.wiw.R;

public final class ActivityPositionCreateUpdateBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot also returns a LinearLayout and bind casts the root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class with the ID colorBar satisfies the lookup.
   */
  @NonNull
  public final View colorBar;

  @NonNull
  public final AppCompatTextView colorHeader;

  @NonNull
  public final AppCompatImageView colorIcon;

  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final AppCompatTextView colorText;

  /**
   * Holds the editable text field. The other position views are typed as a header text, an icon
   * and a ConstraintLayout.
   */
  @NonNull
  public final AppCompatEditText positionEditText;

  @NonNull
  public final AppCompatTextView positionHeader;

  @NonNull
  public final AppCompatImageView positionIcon;

  @NonNull
  public final ConstraintLayout positionLayout;

  @NonNull
  public final AppCompatImageView tipsIcon;

  @NonNull
  public final ConstraintLayout tipsLayout;

  /**
   * A SwitchMaterial from the Material Components library. The lookup's generic type means the
   * cast to SwitchMaterial happens inside findChildViewById's return.
   */
  @NonNull
  public final SwitchMaterial tipsSwitch;

  @NonNull
  public final AppCompatTextView tipsText;

  /**
   * Holds a nested binding for the view with ID toolbar, the only include in this layout.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityPositionCreateUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull View colorBar, @NonNull AppCompatTextView colorHeader,
      @NonNull AppCompatImageView colorIcon, @NonNull ConstraintLayout colorLayout,
      @NonNull AppCompatTextView colorText, @NonNull AppCompatEditText positionEditText,
      @NonNull AppCompatTextView positionHeader, @NonNull AppCompatImageView positionIcon,
      @NonNull ConstraintLayout positionLayout, @NonNull AppCompatImageView tipsIcon,
      @NonNull ConstraintLayout tipsLayout, @NonNull SwitchMaterial tipsSwitch,
      @NonNull AppCompatTextView tipsText, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.colorBar = colorBar;
    this.colorHeader = colorHeader;
    this.colorIcon = colorIcon;
    this.colorLayout = colorLayout;
    this.colorText = colorText;
    this.positionEditText = positionEditText;
    this.positionHeader = positionHeader;
    this.positionIcon = positionIcon;
    this.positionLayout = positionLayout;
    this.tipsIcon = tipsIcon;
    this.tipsLayout = tipsLayout;
    this.tipsSwitch = tipsSwitch;
    this.tipsText = tipsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositionCreateUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no layout params for the LinearLayout root, so its
    // XML layout attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionCreateUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching would make it return the parent, and bind
    // must receive the LinearLayout root. The root is added to the parent by hand below when
    // requested.
    View root = inflater.inflate(R.layout.activity_position_create_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionCreateUpdateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block gives all fourteen lookups one shared exit to the error code, with id set
    // to whichever ID failed.
    missingId: {
      id = R.id.colorBar;
      // Only a null result stops the lookup here. The view's concrete class is not checked because
      // the local is a plain View.
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.colorHeader;
      // Each lookup assigns its result to the declared type. If a view with this ID exists but is
      // of another class, the assignment throws ClassCastException instead of reporting a missing
      // view.
      AppCompatTextView colorHeader = ViewBindings.findChildViewById(rootView, id);
      if (colorHeader == null) {
        break missingId;
      }

      id = R.id.colorIcon;
      AppCompatImageView colorIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorIcon == null) {
        break missingId;
      }

      id = R.id.colorLayout;
      // colorLayout, positionLayout and tipsLayout are separate ConstraintLayout children. They
      // are all searched for from rootView, so their depth in the tree does not matter to the
      // lookup.
      ConstraintLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.colorText;
      AppCompatTextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.positionEditText;
      AppCompatEditText positionEditText = ViewBindings.findChildViewById(rootView, id);
      if (positionEditText == null) {
        break missingId;
      }

      id = R.id.positionHeader;
      AppCompatTextView positionHeader = ViewBindings.findChildViewById(rootView, id);
      if (positionHeader == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      AppCompatImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.positionLayout;
      ConstraintLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.tipsIcon;
      AppCompatImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tipsSwitch;
      // A view with ID tipsSwitch that is present but is not a SwitchMaterial fails with a
      // ClassCastException rather than the missing-view error.
      SwitchMaterial tipsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tipsSwitch == null) {
        break missingId;
      }

      id = R.id.tipsText;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built only after its view passes the null check, and it is the last
      // step before construction.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast to LinearLayout runs only after all lookups succeed. A root of another type
      // throws ClassCastException here.
      return new ActivityPositionCreateUpdateBinding((LinearLayout) rootView, colorBar, colorHeader,
          colorIcon, colorLayout, colorText, positionEditText, positionHeader, positionIcon,
          positionLayout, tipsIcon, tipsLayout, tipsSwitch, tipsText, binding_toolbar);
    }
    // The failing integer ID is turned into its resource name, so the message identifies which of
    // the fourteen views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
