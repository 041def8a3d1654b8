/*
 * Binds the screen's inflated layout to final fields: seven child views, a nested toolbar binding
 * and the root LinearLayout. A caller either calls inflate, which inflates the layout resource and
 * passes its root to bind, or calls bind on a view it has already inflated. bind is the only code
 * that reaches the private constructor. It either returns an object with every field set or
 * throws, so no field is null once a binding exists.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityRipplingFindOutMoreBinding implements ViewBinding {
  @NonNull
  public final TextView afterGoLiveLabel;

  @NonNull
  public final TextView beforeGoLiveLabel;

  @NonNull
  public final TextView ctaOpenRipplingButton;

  @NonNull
  public final TextView heroBody;

  @NonNull
  public final ImageView heroIcon;

  @NonNull
  public final TextView heroOpenRipplingButton;

  @NonNull
  public final TextView heroTitle;

  /**
   * The layout's top-level LinearLayout, reached only through getRoot. The cast in bind requires
   * the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child binding built from the toolbar view found in bind, so the toolbar's inner views are
   * reached through this object rather than as fields here.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityRipplingFindOutMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView afterGoLiveLabel, @NonNull TextView beforeGoLiveLabel,
      @NonNull TextView ctaOpenRipplingButton, @NonNull TextView heroBody,
      @NonNull ImageView heroIcon, @NonNull TextView heroOpenRipplingButton,
      @NonNull TextView heroTitle, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.afterGoLiveLabel = afterGoLiveLabel;
    this.beforeGoLiveLabel = beforeGoLiveLabel;
    this.ctaOpenRipplingButton = ctaOpenRipplingButton;
    this.heroBody = heroBody;
    this.heroIcon = heroIcon;
    this.heroOpenRipplingButton = heroOpenRipplingButton;
    this.heroTitle = heroTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRipplingFindOutMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so layout params written on the root in XML are not
    // applied until a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRipplingFindOutMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With true, the inflater would return the
    // parent instead of the layout root, and bind must receive the layout root. The parent is
    // still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_rippling_find_out_more, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRipplingFindOutMoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, reported below.
    int id;
    // Lookups run in field order. If both hero_body and hero_title are missing, hero_body is
    // checked first, so it is the id named in the exception.
    missingId: {
      id = R.id.after_go_live_label;
      TextView afterGoLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (afterGoLiveLabel == null) {
        break missingId;
      }

      id = R.id.before_go_live_label;
      TextView beforeGoLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (beforeGoLiveLabel == null) {
        break missingId;
      }

      id = R.id.cta_open_rippling_button;
      TextView ctaOpenRipplingButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaOpenRipplingButton == null) {
        break missingId;
      }

      id = R.id.hero_body;
      TextView heroBody = ViewBindings.findChildViewById(rootView, id);
      if (heroBody == null) {
        break missingId;
      }

      id = R.id.hero_icon;
      ImageView heroIcon = ViewBindings.findChildViewById(rootView, id);
      if (heroIcon == null) {
        break missingId;
      }

      id = R.id.hero_open_rippling_button;
      TextView heroOpenRipplingButton = ViewBindings.findChildViewById(rootView, id);
      if (heroOpenRipplingButton == null) {
        break missingId;
      }

      id = R.id.hero_title;
      TextView heroTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped in its own binding, which then resolves
      // the toolbar's inner views.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Casting rootView throws ClassCastException if bind is given a root whose class is not
      // LinearLayout.
      return new ActivityRipplingFindOutMoreBinding((LinearLayout) rootView, afterGoLiveLabel,
          beforeGoLiveLabel, ctaOpenRipplingButton, heroBody, heroIcon, heroOpenRipplingButton,
          heroTitle, binding_toolbar);
    }
    // getResourceName turns the numeric id held in id into its package:type/name form, so the
    // message ends in a readable name such as id/hero_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
