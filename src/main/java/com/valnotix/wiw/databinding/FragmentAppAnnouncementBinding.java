/*
 * Binds the fragment_app_announcement layout, a ScrollView root, to typed fields. These cover an
 * announcement card with icon, title and message, close, update and use-website text views, a
 * close container, a Space, a Barrier, a divider and a nested toolbar binding. inflate creates the
 * tree and delegates to bind, which finds each id beneath the root in field order and throws a
 * NullPointerException naming the first one missing. The view with id falseToolbar is turned into
 * a ToolbarDefaultBinding before construction, so the toolbar's own bind runs as part of this one.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentAppAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView announcementCardContainer;

  @NonNull
  public final ImageView announcementIcon;

  @NonNull
  public final TextView announcementMessage;

  @NonNull
  public final TextView announcementTitle;

  @NonNull
  public final Space bottomSpacer;

  /**
   * Barrier is a ConstraintLayout helper, but it is still a view in the hierarchy, so it is looked
   * up and required like the others.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayout closeContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ToolbarDefaultBinding falseToolbar;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final TextView useWebsiteButton;

  private FragmentAppAnnouncementBinding(@NonNull ScrollView rootView,
      @NonNull CardView announcementCardContainer, @NonNull ImageView announcementIcon,
      @NonNull TextView announcementMessage, @NonNull TextView announcementTitle,
      @NonNull Space bottomSpacer, @NonNull Barrier buttonBarrier, @NonNull TextView closeButton,
      @NonNull LinearLayout closeContainer, @NonNull View divider,
      @NonNull ToolbarDefaultBinding falseToolbar, @NonNull TextView updateButton,
      @NonNull TextView useWebsiteButton) {
    this.rootView = rootView;
    this.announcementCardContainer = announcementCardContainer;
    this.announcementIcon = announcementIcon;
    this.announcementMessage = announcementMessage;
    this.announcementTitle = announcementTitle;
    this.bottomSpacer = bottomSpacer;
    this.buttonBarrier = buttonBarrier;
    this.closeButton = closeButton;
    this.closeContainer = closeContainer;
    this.divider = divider;
    this.falseToolbar = falseToolbar;
    this.updateButton = updateButton;
    this.useWebsiteButton = useWebsiteButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container turns the layout_ attributes on the layout's root into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's ScrollView itself and not the
    // parent. Attaching, which needs a non-null parent, happens separately.
    View root = inflater.inflate(R.layout.fragment_app_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppAnnouncementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by the id last looked up.
    int id;
    missingId: {
      id = R.id.announcement_card_container;
      CardView announcementCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (announcementCardContainer == null) {
        break missingId;
      }

      id = R.id.announcement_icon;
      ImageView announcementIcon = ViewBindings.findChildViewById(rootView, id);
      if (announcementIcon == null) {
        break missingId;
      }

      id = R.id.announcement_message;
      TextView announcementMessage = ViewBindings.findChildViewById(rootView, id);
      if (announcementMessage == null) {
        break missingId;
      }

      id = R.id.announcement_title;
      TextView announcementTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitle == null) {
        break missingId;
      }

      id = R.id.bottom_spacer;
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.button_barrier;
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeContainer;
      LinearLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.falseToolbar;
      // Looked up as a plain View because it roots an included toolbar layout. The field stores
      // the binding built from it on the next line, not this view.
      View falseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (falseToolbar == null) {
        break missingId;
      }
      // If the toolbar's own bind throws, the lookups for update_button and use_website_button
      // never run, so a missing one of those surfaces only once the toolbar is complete.
      ToolbarDefaultBinding binding_falseToolbar = ToolbarDefaultBinding.bind(falseToolbar);

      id = R.id.update_button;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.use_website_button;
      // Example: with every other view present and use_website_button absent, the eleven lookups
      // before it succeed and this one breaks. The message then ends in id/use_website_button.
      TextView useWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (useWebsiteButton == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameters. closeButton, updateButton,
      // useWebsiteButton and the two announcement texts are all TextView, so swapping them would
      // compile and bind the wrong views.
      return new FragmentAppAnnouncementBinding((ScrollView) rootView, announcementCardContainer,
          announcementIcon, announcementMessage, announcementTitle, bottomSpacer, buttonBarrier,
          closeButton, closeContainer, divider, binding_falseToolbar, updateButton,
          useWebsiteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
