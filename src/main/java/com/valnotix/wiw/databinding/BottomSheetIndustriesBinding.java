/*
 * Wraps the bottom_sheet_industries layout, a LinearLayout root with one RecyclerView, in typed
 * final fields. inflate builds the tree and hands its root to bind, which either returns a binding
 * whose industriesList is non-null or throws naming the missing id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class BottomSheetIndustriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView industriesList;

  private BottomSheetIndustriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView industriesList) {
    this.rootView = rootView;
    this.industriesList = industriesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIndustriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIndustriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout params can be derived from it while attaching is
    // done below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_industries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIndustriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, the only id that can reach the throw is industriesList.
    missingId: {
      id = R.id.industriesList;
      RecyclerView industriesList = ViewBindings.findChildViewById(rootView, id);
      if (industriesList == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is not a LinearLayout.
      return new BottomSheetIndustriesBinding((LinearLayout) rootView, industriesList);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
