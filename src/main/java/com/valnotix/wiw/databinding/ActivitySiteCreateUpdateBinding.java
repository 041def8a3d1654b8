/*
 * Keeps typed references to the views of the activity_site_create_update layout, so callers can
 * reach them without repeated lookups. Both inflate overloads turn the layout into views and pass
 * its root to bind. bind finds each required child by id, wraps the toolbar child in its own
 * ToolbarDefaultBinding, and hands everything to the private constructor. If a required view is
 * absent, bind stops at that view and throws with its resource name, so a returned binding always
 * has every field set. Instances hold nothing beyond these final references.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivitySiteCreateUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind stores this same LinearLayout object
   * here and in siteCreateUpdateRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addressHeader;

  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final AppCompatImageView addressInfoIcon;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final AppCompatTextView addressText;

  /**
   * Typed as a plain View, so the layout may use any view class for this id without breaking the
   * lookup in bind.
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

  /**
   * Together with noteEditText, one of the two editable fields in this binding; all the other text
   * views here are AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final AppCompatTextView nameHeader;

  @NonNull
  public final AppCompatImageView nameIcon;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final AppCompatEditText noteEditText;

  @NonNull
  public final AppCompatTextView noteHeader;

  @NonNull
  public final AppCompatImageView noteIcon;

  @NonNull
  public final ConstraintLayout noteLayout;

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
   * Same object as rootView. bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout siteCreateUpdateRoot;

  /**
   * Nested binding for the toolbar child, so the toolbar's own views are reached through it rather
   * than through fields of this class.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivitySiteCreateUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addressHeader, @NonNull AppCompatImageView addressIcon,
      @NonNull AppCompatImageView addressInfoIcon, @NonNull ConstraintLayout addressLayout,
      @NonNull AppCompatTextView addressText, @NonNull View colorBar,
      @NonNull AppCompatTextView colorHeader, @NonNull AppCompatImageView colorIcon,
      @NonNull ConstraintLayout colorLayout, @NonNull AppCompatTextView colorText,
      @NonNull AppCompatEditText nameEditText, @NonNull AppCompatTextView nameHeader,
      @NonNull AppCompatImageView nameIcon, @NonNull ConstraintLayout nameLayout,
      @NonNull AppCompatEditText noteEditText, @NonNull AppCompatTextView noteHeader,
      @NonNull AppCompatImageView noteIcon, @NonNull ConstraintLayout noteLayout,
      @NonNull AppCompatTextView scheduleAddressText, @NonNull AppCompatTextView scheduleHeader,
      @NonNull AppCompatImageView scheduleIcon, @NonNull ConstraintLayout scheduleLayout,
      @NonNull AppCompatTextView scheduleText, @NonNull LinearLayout siteCreateUpdateRoot,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.addressHeader = addressHeader;
    this.addressIcon = addressIcon;
    this.addressInfoIcon = addressInfoIcon;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.colorBar = colorBar;
    this.colorHeader = colorHeader;
    this.colorIcon = colorIcon;
    this.colorLayout = colorLayout;
    this.colorText = colorText;
    this.nameEditText = nameEditText;
    this.nameHeader = nameHeader;
    this.nameIcon = nameIcon;
    this.nameLayout = nameLayout;
    this.noteEditText = noteEditText;
    this.noteHeader = noteHeader;
    this.noteIcon = noteIcon;
    this.noteLayout = noteLayout;
    this.scheduleAddressText = scheduleAddressText;
    this.scheduleHeader = scheduleHeader;
    this.scheduleIcon = scheduleIcon;
    this.scheduleLayout = scheduleLayout;
    this.scheduleText = scheduleText;
    this.siteCreateUpdateRoot = siteCreateUpdateRoot;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top view of the layout, which a caller hands to setContentView or adds to a
   * container; it is the view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root's layout parameters are not resolved against any container, and
   * the caller must attach the root itself.
   */
  @NonNull
  public static ActivitySiteCreateUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivitySiteCreateUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is used
    // here only to build layout parameters, and the attaching happens as a separate addView below.
    View root = inflater.inflate(R.layout.activity_site_create_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A view tree that does not match the layout makes bind throw instead of returning a partial
    // binding.
    return bind(root);
  }

  /**
   * Checks the given tree against this layout. Every listed id must be found beneath rootView, and
   * rootView itself must be a LinearLayout, or the cast further down throws ClassCastException.
   */
  @NonNull
  public static ActivitySiteCreateUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any break skips the constructor call and falls through to the error path, with id still
    // holding the value that failed. Lookups run in a fixed order, so if both nameIcon and
    // noteHeader are absent, the message names nameIcon.
    missingId: {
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

      id = R.id.addressInfoIcon;
      AppCompatImageView addressInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoIcon == null) {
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
      // No specific class is demanded here, so any view that carries this id passes.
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

      id = R.id.nameEditText;
      AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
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

      id = R.id.noteEditText;
      AppCompatEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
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

      // The root is taken directly rather than searched for, so it needs no null check. The cast
      // fails if the layout's root is some other ViewGroup.
      LinearLayout siteCreateUpdateRoot = (LinearLayout) rootView;

      // The toolbar is first looked up as a plain View, so a missing toolbar is reported with its
      // id like any other view before any wrapping is tried.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the toolbar's inner views through the nested binding. Any exception thrown there
      // propagates out of this bind call.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when every lookup has succeeded. The root is passed twice, once as rootView
      // and once as siteCreateUpdateRoot.
      return new ActivitySiteCreateUpdateBinding((LinearLayout) rootView, addressHeader, addressIcon,
          addressInfoIcon, addressLayout, addressText, colorBar, colorHeader, colorIcon,
          colorLayout, colorText, nameEditText, nameHeader, nameIcon, nameLayout, noteEditText,
          noteHeader, noteIcon, noteLayout, scheduleAddressText, scheduleHeader, scheduleIcon,
          scheduleLayout, scheduleText, siteCreateUpdateRoot, binding_toolbar);
    }
    // Reached only after a break. getResourceName turns the numeric id into a readable name of the
    // form package:id/entry, such as one ending in id/addressIcon; it throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need no throws clause; its
    // message ends with the name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
