/*
 * Wraps the card_next_shift layout so callers reach its parts through typed final fields rather
 * than repeated lookups. Either inflate overload builds the tree from the layout resource and
 * passes its root to bind, the one place that finds each required child and creates an instance.
 * Two children are wrapped again in their own binding types, giving nested access through
 * alsoWorkingLayout and shiftDetailsLayout. A missing child makes bind throw instead of leaving a
 * null field.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class CardNextShiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutAlsoWorkingDashItemBinding alsoWorkingLayout;

  @NonNull
  public final TextView reportAbsenceBtn;

  /**
   * Same object as rootView, because bind fills both from one cast of the root, so this field
   * gives no extra view.
   */
  @NonNull
  public final RelativeLayout rootCardNextShift;

  @NonNull
  public final LayoutNextShiftBinding shiftDetailsLayout;

  private CardNextShiftBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAlsoWorkingDashItemBinding alsoWorkingLayout,
      @NonNull TextView reportAbsenceBtn, @NonNull RelativeLayout rootCardNextShift,
      @NonNull LayoutNextShiftBinding shiftDetailsLayout) {
    this.rootView = rootView;
    this.alsoWorkingLayout = alsoWorkingLayout;
    this.reportAbsenceBtn = reportAbsenceBtn;
    this.rootCardNextShift = rootCardNextShift;
    this.shiftDetailsLayout = shiftDetailsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNextShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNextShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // the view stays detached. The view is added below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_next_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNextShiftBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // exception names the first missing view.
    missingId: {
      id = R.id.alsoWorkingLayout;
      View alsoWorkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (alsoWorkingLayout == null) {
        break missingId;
      }
      LayoutAlsoWorkingDashItemBinding binding_alsoWorkingLayout = LayoutAlsoWorkingDashItemBinding.bind(alsoWorkingLayout);

      id = R.id.reportAbsenceBtn;
      TextView reportAbsenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportAbsenceBtn == null) {
        break missingId;
      }

      RelativeLayout rootCardNextShift = (RelativeLayout) rootView;

      id = R.id.shiftDetailsLayout;
      View shiftDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsLayout == null) {
        break missingId;
      }
      LayoutNextShiftBinding binding_shiftDetailsLayout = LayoutNextShiftBinding.bind(shiftDetailsLayout);

      return new CardNextShiftBinding((RelativeLayout) rootView, binding_alsoWorkingLayout,
          reportAbsenceBtn, rootCardNextShift, binding_shiftDetailsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
