/*
 * Wraps the list_item_industry_bottom_sheet layout so callers reach its check image and
 * sub-industry label through typed fields instead of repeated view lookups. Both inflate overloads
 * build the view tree and hand it to bind, which finds each required child and builds the holder
 * only when all are present. bind can also wrap a view inflated elsewhere, but that view's root
 * must be a ConstraintLayout because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemIndustryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectedCheck;

  @NonNull
  public final TextView subindustryName;

  private ListItemIndustryBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectedCheck, @NonNull TextView subindustryName) {
    this.rootView = rootView;
    this.selectedCheck = selectedCheck;
    this.subindustryName = subindustryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIndustryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIndustryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, which still lets a non-null parent supply layout
    // parameters; attaching happens by hand below, so passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_industry_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIndustryBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being tried, so a break leaves it naming the first absent view;
    // if selected_check is found but subindustryName is not, the exception names subindustryName.
    missingId: {
      id = R.id.selected_check;
      ImageView selectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheck == null) {
        break missingId;
      }

      id = R.id.subindustryName;
      TextView subindustryName = ViewBindings.findChildViewById(rootView, id);
      if (subindustryName == null) {
        break missingId;
      }

      return new ListItemIndustryBottomSheetBinding((ConstraintLayout) rootView, selectedCheck,
          subindustryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
