/*
 * Binds the promote-web layout, a ConstraintLayout with four TextViews, one of them exposed as
 * buttonPromoteWeb, and one ImageView. The inflate overloads build the view tree and route it
 * through bind. bind finds each of the five children by id and throws, naming the first one it
 * cannot resolve. The binding keeps no state beyond these final references, all set once in the
 * private constructor.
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

public final class FragmentPromoteWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView, so any TextView at button_promote_web satisfies bind; no Button class is
   * required there.
   */
  @NonNull
  public final TextView buttonPromoteWeb;

  /**
   * imageView2, textView6 and textView7 are bound exactly like the other fields, and bind requires
   * each of them.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textviewVisitCynovio;

  private FragmentPromoteWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonPromoteWeb, @NonNull ImageView imageView2,
      @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textviewVisitCynovio) {
    this.rootView = rootView;
    this.buttonPromoteWeb = buttonPromoteWeb;
    this.imageView2 = imageView2;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textviewVisitCynovio = textviewVisitCynovio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoteWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoteWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens in the
    // explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promote_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoteWebBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // For example, if textView6 is missing, button_promote_web and imageView2 pass, id becomes
    // R.id.textView6, the break skips textView7 and the last lookup, and the exception names
    // textView6.
    missingId: {
      id = R.id.button_promote_web;
      TextView buttonPromoteWeb = ViewBindings.findChildViewById(rootView, id);
      if (buttonPromoteWeb == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textview_visit_cynovio;
      TextView textviewVisitCynovio = ViewBindings.findChildViewById(rootView, id);
      if (textviewVisitCynovio == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child was found.
      return new FragmentPromoteWebBinding((ConstraintLayout) rootView, buttonPromoteWeb, imageView2,
          textView6, textView7, textviewVisitCynovio);
    }
    // getResourceName gives the package:type/name form of the failed id. An id without a name
    // would instead raise Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
