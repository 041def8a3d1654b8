/*
 * Holds typed references to the views of the activity_position_detail layout, so callers reach
 * them without repeated lookups. A caller starts with inflate, which builds the view tree from the
 * layout and hands its root to bind, or calls bind directly on a tree it already has. bind looks
 * up each required child by id, wraps the toolbar in its own binding and passes everything to the
 * private constructor. A binding is created only when every view is found; otherwise bind throws,
 * so each public field is set and non-null for the life of the object.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityPositionDetailBinding implements ViewBinding {
  /**
   * Root of the tree that every other field points into; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final AppCompatTextView positionHeader;

  @NonNull
  public final AppCompatImageView positionIcon;

  @NonNull
  public final ConstraintLayout positionLayout;

  @NonNull
  public final AppCompatTextView positionText;

  @NonNull
  public final ImageView tipsCheck;

  @NonNull
  public final AppCompatImageView tipsIcon;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final AppCompatTextView tipsText;

  /**
   * Nested binding over the included toolbar, so the toolbar's own children are reached through
   * that object rather than looked up here.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Only stores the views. It is private, so the one way to get an instance is bind, which has
   * already checked that no argument is null.
   */
  private ActivityPositionDetailBinding(@NonNull LinearLayout rootView, @NonNull View colorBar,
      @NonNull AppCompatTextView colorHeader, @NonNull AppCompatImageView colorIcon,
      @NonNull ConstraintLayout colorLayout, @NonNull AppCompatTextView colorText,
      @NonNull AppCompatTextView positionHeader, @NonNull AppCompatImageView positionIcon,
      @NonNull ConstraintLayout positionLayout, @NonNull AppCompatTextView positionText,
      @NonNull ImageView tipsCheck, @NonNull AppCompatImageView tipsIcon,
      @NonNull ConstraintLayout tipsLayout, @NonNull AppCompatTextView tipsText,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.colorBar = colorBar;
    this.colorHeader = colorHeader;
    this.colorIcon = colorIcon;
    this.colorLayout = colorLayout;
    this.colorText = colorText;
    this.positionHeader = positionHeader;
    this.positionIcon = positionIcon;
    this.positionLayout = positionLayout;
    this.positionText = positionText;
    this.tipsCheck = tipsCheck;
    this.tipsIcon = tipsIcon;
    this.tipsLayout = tipsLayout;
    this.tipsText = tipsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the returned view equal to the layout root,
    // because inflate with attach set to true would return the parent, which bind cannot use. A
    // non-null parent still supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_position_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout that lacks any required id fails right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityPositionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findChildViewById searches the descendants of rootView, and the target type comes from each
    // variable. A view with the right id but a different class therefore fails with a
    // ClassCastException, not a null. A view set to gone still satisfies its lookup.
    missingId: {
      id = R.id.colorBar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.colorHeader;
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
      ConstraintLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.colorText;
      AppCompatTextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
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

      id = R.id.positionText;
      AppCompatTextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.tipsCheck;
      ImageView tipsCheck = ViewBindings.findChildViewById(rootView, id);
      if (tipsCheck == null) {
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

      id = R.id.tipsText;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and null-checked first, so
      // ToolbarDefaultBinding.bind only ever receives a view that exists.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only after all fourteen lookups succeed; the cast relies on the layout root being
      // a LinearLayout.
      return new ActivityPositionDetailBinding((LinearLayout) rootView, colorBar, colorHeader,
          colorIcon, colorLayout, colorText, positionHeader, positionIcon, positionLayout,
          positionText, tipsCheck, tipsIcon, tipsLayout, tipsText, binding_toolbar);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, if
    // colorBar through colorLayout are found but colorText is absent, id still holds
    // R.id.colorText and the message ends in ":id/colorText".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
