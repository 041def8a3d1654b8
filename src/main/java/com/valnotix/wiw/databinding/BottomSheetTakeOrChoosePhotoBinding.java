/*
 * Binds the take-or-choose-photo bottom sheet to its LinearLayout root and two TextViews, one per
 * photo source. The inflate overloads delegate to bind, which finds both views by ID, gallery
 * option first. Any absence ends in a NullPointerException carrying the resource name of the ID
 * that failed.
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

import com.valnotix.wiw.R;

public final class BottomSheetTakeOrChoosePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectFromGalleryBtn;

  @NonNull
  public final TextView takePhotoBtn;

  /**
   * Callable only through bind, so both text views are known non-null when stored.
   */
  private BottomSheetTakeOrChoosePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectFromGalleryBtn, @NonNull TextView takePhotoBtn) {
    this.rootView = rootView;
    this.selectFromGalleryBtn = selectFromGalleryBtn;
    this.takePhotoBtn = takePhotoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTakeOrChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTakeOrChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent supplied yields correctly sized layout params while returning
    // the root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_take_or_choose_photo, parent, false);
    // Requires parent to be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTakeOrChoosePhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.selectFromGalleryBtn;
      TextView selectFromGalleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectFromGalleryBtn == null) {
        break missingId;
      }

      // Reached only when selectFromGalleryBtn was found. A layout missing both reports
      // selectFromGalleryBtn.
      id = R.id.takePhotoBtn;
      TextView takePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoBtn == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
      return new BottomSheetTakeOrChoosePhotoBinding((LinearLayout) rootView, selectFromGalleryBtn,
          takePhotoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
