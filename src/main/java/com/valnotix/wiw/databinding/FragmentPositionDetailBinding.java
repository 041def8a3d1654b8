/*
 * Holds typed references to the position detail layout. The layout has a color row and a position
 * row, each built from a layout, an icon, a header and a text, plus a color bar, a color chip and
 * an editable position field. inflate produces the view tree and hands its root to bind, which
 * looks up eleven children by id, stops at the first one absent and throws with that id's resource
 * name. The root is exposed twice, through getRoot and through rootPositionDetail, and both refer
 * to the same LinearLayout.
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

import com.valnotix.wiw.R;

public final class FragmentPositionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class at colorBar, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View colorBar;

  /**
   * Also plain View, with the same effect as colorBar: bind checks only that the colorChip child
   * exists.
   */
  @NonNull
  public final View colorChip;

  @NonNull
  public final AppCompatTextView colorHeader;

  @NonNull
  public final AppCompatImageView colorIcon;

  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final AppCompatTextView colorText;

  @NonNull
  public final AppCompatEditText positionEditText;

  @NonNull
  public final AppCompatTextView positionHeader;

  @NonNull
  public final AppCompatImageView positionIcon;

  @NonNull
  public final ConstraintLayout positionLayout;

  @NonNull
  public final AppCompatTextView positionText;

  /**
   * Not a looked-up child: bind fills it with rootView itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootPositionDetail;

  private FragmentPositionDetailBinding(@NonNull LinearLayout rootView, @NonNull View colorBar,
      @NonNull View colorChip, @NonNull AppCompatTextView colorHeader,
      @NonNull AppCompatImageView colorIcon, @NonNull ConstraintLayout colorLayout,
      @NonNull AppCompatTextView colorText, @NonNull AppCompatEditText positionEditText,
      @NonNull AppCompatTextView positionHeader, @NonNull AppCompatImageView positionIcon,
      @NonNull ConstraintLayout positionLayout, @NonNull AppCompatTextView positionText,
      @NonNull LinearLayout rootPositionDetail) {
    this.rootView = rootView;
    this.colorBar = colorBar;
    this.colorChip = colorChip;
    this.colorHeader = colorHeader;
    this.colorIcon = colorIcon;
    this.colorLayout = colorLayout;
    this.colorText = colorText;
    this.positionEditText = positionEditText;
    this.positionHeader = positionHeader;
    this.positionIcon = positionIcon;
    this.positionLayout = positionLayout;
    this.positionText = positionText;
    this.rootPositionDetail = rootPositionDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Adding to the parent
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_position_detail, parent, false);
    // attachToParent true with a null parent fails at addView, which is why the one-argument
    // overload passes null together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // The order of the checks decides what gets reported. For example, with colorHeader and
    // positionText both missing, the loop breaks at colorHeader and only that id appears in the
    // exception.
    missingId: {
      id = R.id.colorBar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.colorChip;
      View colorChip = ViewBindings.findChildViewById(rootView, id);
      if (colorChip == null) {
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

      id = R.id.positionText;
      AppCompatTextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // Taken from rootView by cast instead of by a lookup. A root that is not a LinearLayout
      // throws ClassCastException here, before the constructor runs.
      LinearLayout rootPositionDetail = (LinearLayout) rootView;

      return new FragmentPositionDetailBinding((LinearLayout) rootView, colorBar, colorChip,
          colorHeader, colorIcon, colorLayout, colorText, positionEditText, positionHeader,
          positionIcon, positionLayout, positionText, rootPositionDetail);
    }
    // Resolves whichever id was assigned last before the break, which is always the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
