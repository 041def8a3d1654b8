/*
 * Wraps the bottom_sheet_item_picker layout, a ConstraintLayout root holding a themed loading
 * view, a RecyclerView and a TextView title, in typed final fields. Both inflate overloads build
 * the tree and pass its root to bind. bind resolves the three children by id in order, reuses the
 * root as rootItemPicker, and either returns a complete binding or throws naming the first absent
 * id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class BottomSheetItemPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Backed by the id lottie_loading; the field name differs from the id, so searching for
   * lottieLoading in R.id will not find it.
   */
  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds the same object as rootView; no separate view is looked up for it.
   */
  @NonNull
  public final ConstraintLayout rootItemPicker;

  @NonNull
  public final TextView title;

  private BottomSheetItemPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout rootItemPicker, @NonNull TextView title) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.recycler = recycler;
    this.rootItemPicker = rootItemPicker;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout params can be derived from it while attaching is
    // done below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_item_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItemPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view; if both recycler
    // and title were missing, recycler would be reported because it is checked first.
    missingId: {
      id = R.id.lottie_loading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This is not a lookup, so id stays unchanged; it fails only with ClassCastException when
      // the root is not a ConstraintLayout.
      ConstraintLayout rootItemPicker = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All locals are non-null here, which matches the @NonNull fields; the root is cast a second
      // time for the rootView argument.
      return new BottomSheetItemPickerBinding((ConstraintLayout) rootView, lottieLoading, recycler,
          rootItemPicker, title);
    }
    // getResourceName converts the int id to its package:type/entry name, so the exception names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
