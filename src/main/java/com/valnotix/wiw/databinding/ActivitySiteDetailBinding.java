/*
 * Keeps typed references to the views of the activity_site_detail layout, for a screen that shows
 * a site's fields as read-only text plus a directions view. Each inflate overload inflates the
 * layout and passes the root to bind. bind looks up every required child by id in a fixed order,
 * wraps the toolbar child in a ToolbarDefaultBinding, and only then calls the private constructor.
 * A missing view ends the lookup at once with a NullPointerException that names its resource, so
 * no binding is ever returned with a field unset.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivitySiteDetailBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is the same LinearLayout object that bind also
   * stores in siteDetailRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Address-section text view that, unlike the create binding, exists only in this layout; it is
   * required like every other field.
   */
  @NonNull
  public final AppCompatTextView addressGetDirections;

  @NonNull
  public final AppCompatTextView addressHeader;

  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final AppCompatTextView addressText;

  /**
   * Declared as a plain View, so whichever view class the layout uses for this id is accepted.
   */
  @NonNull
  public final View colorBar;

  @NonNull
  public final AppCompatTextView colorHeader;

  @NonNull
  public final AppCompatImageView colorIcon;

  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final AppCompatTextView colorText;

  @NonNull
  public final AppCompatTextView nameHeader;

  @NonNull
  public final AppCompatImageView nameIcon;

  @NonNull
  public final ConstraintLayout nameLayout;

  /**
   * Read-only counterpart of an edit field: name and note appear here as AppCompatTextView, so
   * text is set, not typed by the user.
   */
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView noteHeader;

  @NonNull
  public final AppCompatImageView noteIcon;

  @NonNull
  public final ConstraintLayout noteLayout;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView scheduleAddressText;

  @NonNull
  public final AppCompatTextView scheduleHeader;

  @NonNull
  public final AppCompatImageView scheduleIcon;

  @NonNull
  public final ConstraintLayout scheduleLayout;

  @NonNull
  public final AppCompatTextView scheduleText;

  /**
   * Same object as rootView, obtained by casting the root passed to bind rather than by searching
   * for an id.
   */
  @NonNull
  public final LinearLayout siteDetailRoot;

  /**
   * Nested binding for the toolbar; its own child views are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so construction goes through bind, which guarantees each argument was found before
   * this runs.
   */
  private ActivitySiteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addressGetDirections, @NonNull AppCompatTextView addressHeader,
      @NonNull AppCompatImageView addressIcon, @NonNull ConstraintLayout addressLayout,
      @NonNull AppCompatTextView addressText, @NonNull View colorBar,
      @NonNull AppCompatTextView colorHeader, @NonNull AppCompatImageView colorIcon,
      @NonNull ConstraintLayout colorLayout, @NonNull AppCompatTextView colorText,
      @NonNull AppCompatTextView nameHeader, @NonNull AppCompatImageView nameIcon,
      @NonNull ConstraintLayout nameLayout, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView noteHeader, @NonNull AppCompatImageView noteIcon,
      @NonNull ConstraintLayout noteLayout, @NonNull AppCompatTextView noteText,
      @NonNull AppCompatTextView scheduleAddressText, @NonNull AppCompatTextView scheduleHeader,
      @NonNull AppCompatImageView scheduleIcon, @NonNull ConstraintLayout scheduleLayout,
      @NonNull AppCompatTextView scheduleText, @NonNull LinearLayout siteDetailRoot,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.addressGetDirections = addressGetDirections;
    this.addressHeader = addressHeader;
    this.addressIcon = addressIcon;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.colorBar = colorBar;
    this.colorHeader = colorHeader;
    this.colorIcon = colorIcon;
    this.colorLayout = colorLayout;
    this.colorText = colorText;
    this.nameHeader = nameHeader;
    this.nameIcon = nameIcon;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.noteHeader = noteHeader;
    this.noteIcon = noteIcon;
    this.noteLayout = noteLayout;
    this.noteText = noteText;
    this.scheduleAddressText = scheduleAddressText;
    this.scheduleHeader = scheduleHeader;
    this.scheduleIcon = scheduleIcon;
    this.scheduleLayout = scheduleLayout;
    this.scheduleText = scheduleText;
    this.siteDetailRoot = siteDetailRoot;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top LinearLayout, for setContentView or for adding to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout parameters are not fitted to any container, and the
   * caller attaches the root itself.
   */
  @NonNull
  public static ActivitySiteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. attachToParent true with a null parent fails at
   * parent.addView.
   */
  @NonNull
  public static ActivitySiteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent only shapes the layout parameters,
    // and the attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_site_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated tree lacks any required view, so this never returns a partial
    // binding.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout containing every listed id below it. A wrong root type
   * makes the cast further down throw ClassCastException.
   */
  @NonNull
  public static ActivitySiteDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break leaves the block with id set to the view that was not found and skips the return.
    // Because lookups are ordered, if addressGetDirections and scheduleText are both absent, only
    // addressGetDirections is named.
    missingId: {
      id = R.id.addressGetDirections;
      AppCompatTextView addressGetDirections = ViewBindings.findChildViewById(rootView, id);
      if (addressGetDirections == null) {
        break missingId;
      }

      id = R.id.addressHeader;
      AppCompatTextView addressHeader = ViewBindings.findChildViewById(rootView, id);
      if (addressHeader == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      AppCompatImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressText;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.colorBar;
      // Any view class with this id satisfies the lookup, since no cast to a narrower type is
      // requested.
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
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

      id = R.id.nameHeader;
      AppCompatTextView nameHeader = ViewBindings.findChildViewById(rootView, id);
      if (nameHeader == null) {
        break missingId;
      }

      id = R.id.nameIcon;
      AppCompatImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.noteHeader;
      AppCompatTextView noteHeader = ViewBindings.findChildViewById(rootView, id);
      if (noteHeader == null) {
        break missingId;
      }

      id = R.id.noteIcon;
      AppCompatImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      ConstraintLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.noteText;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.scheduleAddressText;
      AppCompatTextView scheduleAddressText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAddressText == null) {
        break missingId;
      }

      id = R.id.scheduleHeader;
      AppCompatTextView scheduleHeader = ViewBindings.findChildViewById(rootView, id);
      if (scheduleHeader == null) {
        break missingId;
      }

      id = R.id.scheduleIcon;
      AppCompatImageView scheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIcon == null) {
        break missingId;
      }

      id = R.id.scheduleLayout;
      ConstraintLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.scheduleText;
      AppCompatTextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      // The root is used directly, so it is neither searched for nor null-checked. The cast fails
      // if the layout's root is not a LinearLayout.
      LinearLayout siteDetailRoot = (LinearLayout) rootView;

      // The toolbar is found as a plain View first, so a missing toolbar is reported by its id
      // before the nested bind is attempted.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the toolbar's own children through the nested binding. An exception thrown there
      // leaves this method without building a binding.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only after every lookup has succeeded. The root goes in twice, as rootView and as
      // siteDetailRoot.
      return new ActivitySiteDetailBinding((LinearLayout) rootView, addressGetDirections,
          addressHeader, addressIcon, addressLayout, addressText, colorBar, colorHeader, colorIcon,
          colorLayout, colorText, nameHeader, nameIcon, nameLayout, nameText, noteHeader, noteIcon,
          noteLayout, noteText, scheduleAddressText, scheduleHeader, scheduleIcon, scheduleLayout,
          scheduleText, siteDetailRoot, binding_toolbar);
    }
    // Runs only after a break. getResourceName converts the failed id into text such as one ending
    // in id/nameText; if the id names no resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception carrying the resolved name, so inflate and bind callers need no throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
