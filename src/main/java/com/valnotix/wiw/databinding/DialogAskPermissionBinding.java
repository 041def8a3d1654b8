/*
 * Binds the dialog_ask_permission layout, rooted at a ScrollView, to eleven typed fields. inflate
 * builds the tree from the layout resource and hands the root to bind. bind resolves each view by
 * ID in a fixed order, throws naming the first absent one, and otherwise passes all eleven to the
 * private constructor. Nothing is set on the views here, so text, visibility and listeners are
 * left to the holder of the binding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class DialogAskPermissionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * Each of the three secondary buttons (cancel, dontAskAgain, remindMeLater) comes as a TextView
   * plus a LinearLayout; each pair is two separate fields and two separate lookups.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout cancelContainer;

  @NonNull
  public final TextView dontAskAgainBtn;

  @NonNull
  public final LinearLayout dontAskAgainContainer;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final TextView primaryCta;

  @NonNull
  public final TextView remindMeLaterBtn;

  @NonNull
  public final LinearLayout remindMeLaterContainer;

  /**
   * Private: only bind calls it, after all eleven lookups have returned non-null views.
   */
  private DialogAskPermissionBinding(@NonNull ScrollView rootView, @NonNull TextView body,
      @NonNull LinearLayout buttonsContainer, @NonNull TextView cancelBtn,
      @NonNull LinearLayout cancelContainer, @NonNull TextView dontAskAgainBtn,
      @NonNull LinearLayout dontAskAgainContainer, @NonNull TextView header,
      @NonNull ImageView heroImage, @NonNull TextView primaryCta, @NonNull TextView remindMeLaterBtn,
      @NonNull LinearLayout remindMeLaterContainer) {
    this.rootView = rootView;
    this.body = body;
    this.buttonsContainer = buttonsContainer;
    this.cancelBtn = cancelBtn;
    this.cancelContainer = cancelContainer;
    this.dontAskAgainBtn = dontAskAgainBtn;
    this.dontAskAgainContainer = dontAskAgainContainer;
    this.header = header;
    this.heroImage = heroImage;
    this.primaryCta = primaryCta;
    this.remindMeLaterBtn = remindMeLaterBtn;
    this.remindMeLaterContainer = remindMeLaterContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The same ScrollView passed in by bind; the binding adds no state of its own beyond these
    // references.
    return rootView;
  }

  @NonNull
  public static DialogAskPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent, if given, only shapes the root's layout
    // params, and the addView below needs it non-null.
    View root = inflater.inflate(R.layout.dialog_ask_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskPermissionBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the current id to the throw, so the first missing view in this order is the
    // one reported. With cancelBtn absent, body and buttonsContainer have already passed, and
    // cancelContainer onward are never searched.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancelContainer;
      LinearLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.dontAskAgainBtn;
      TextView dontAskAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (dontAskAgainBtn == null) {
        break missingId;
      }

      id = R.id.dontAskAgainContainer;
      LinearLayout dontAskAgainContainer = ViewBindings.findChildViewById(rootView, id);
      if (dontAskAgainContainer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Bound as ImageView, so a view of another class under this ID fails with ClassCastException
      // at the assignment, not through the break.
      id = R.id.heroImage;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.primaryCta;
      TextView primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.remindMeLaterBtn;
      TextView remindMeLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindMeLaterBtn == null) {
        break missingId;
      }

      id = R.id.remindMeLaterContainer;
      LinearLayout remindMeLaterContainer = ViewBindings.findChildViewById(rootView, id);
      if (remindMeLaterContainer == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a ScrollView.
      return new DialogAskPermissionBinding((ScrollView) rootView, body, buttonsContainer, cancelBtn,
          cancelContainer, dontAskAgainBtn, dontAskAgainContainer, header, heroImage, primaryCta,
          remindMeLaterBtn, remindMeLaterContainer);
    }
    // getResourceName converts the int id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
