/*
 * Turns the fragment_user_detail_editable layout into an object that holds its views by type.
 * inflate reads the layout and passes the root to bind. bind finds each required child by id,
 * binds the nested toolbar through ToolbarDefaultBinding, and hands everything to the private
 * constructor. Lookups run in a fixed order and stop at the first absent view, so any object
 * returned has every field set. Nothing here sets text, listeners or adapters; the object only
 * keeps references into the inflated view tree.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * The fields, the constructor's parameters and the lookups in bind must stay in step. bind passes
 * the views positionally, so swapping two parameters of the same type would still compile but
 * would put views in the wrong fields.
 */
public final class FragmentUserDetailEditableBinding implements ViewBinding {
  /**
   * This is the top view of the layout. bind casts whatever view it receives to NestedScrollView,
   * so only a tree rooted in that type can be bound.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * These four views form the alert banner. They are held as plain View, ConstraintLayout,
   * TextView and ImageView rather than AppCompat types, so callers get only the framework methods
   * on them.
   */
  @NonNull
  public final View alertBannerBorder;

  @NonNull
  public final ConstraintLayout alertBannerContainer;

  @NonNull
  public final TextView alertBannerMesage;

  @NonNull
  public final ImageView alertIcon;

  /**
   * The avatar image, its ProgressBar and the change-photo label are independent views. Any
   * switching of visibility between them is left to the caller.
   */
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ProgressBar avatarProgress;

  @NonNull
  public final AppCompatTextView changePhotoLabel;

  /**
   * emailEditText is an AppCompatEditText and emailText is an AppCompatTextView, and both are
   * bound. Code that reads typed input has to use emailEditText, because emailText has no editing
   * behaviour.
   */
  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final AppCompatTextView emailHeader;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final AppCompatTextView emailText;

  /**
   * The name area pairs a header with an edit field for both first and last name. All four views
   * sit under nameLayout alongside personIcon.
   */
  @NonNull
  public final AppCompatTextView firstNameHeader;

  @NonNull
  public final AppCompatEditText firstNameText;

  @NonNull
  public final AppCompatTextView lastNameHeader;

  @NonNull
  public final AppCompatEditText lastNameText;

  @NonNull
  public final ConstraintLayout nameLayout;

  /**
   * The notes, phone, positions, schedules and tags sections each have a header, an icon and a
   * ConstraintLayout container. Each also has either an AppCompatEditText or a RecyclerView.
   */
  @NonNull
  public final AppCompatTextView notesHeader;

  @NonNull
  public final AppCompatImageView notesIcon;

  @NonNull
  public final ConstraintLayout notesLayout;

  @NonNull
  public final AppCompatEditText notesText;

  @NonNull
  public final AppCompatImageView personIcon;

  @NonNull
  public final AppCompatTextView phoneHeader;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final AppCompatEditText phoneText;

  @NonNull
  public final AppCompatTextView positionsHeader;

  @NonNull
  public final AppCompatImageView positionsIcon;

  @NonNull
  public final ConstraintLayout positionsLayout;

  /**
   * positionsList, schedulesList and tagsList are handed out as bare RecyclerViews. This class
   * attaches no adapter, so the caller supplies whatever fills them.
   */
  @NonNull
  public final RecyclerView positionsList;

  @NonNull
  public final AppCompatTextView schedulesHeader;

  @NonNull
  public final AppCompatImageView schedulesIcon;

  @NonNull
  public final ConstraintLayout schedulesLayout;

  @NonNull
  public final RecyclerView schedulesList;

  @NonNull
  public final AppCompatTextView tagsHeader;

  @NonNull
  public final AppCompatImageView tagsIcon;

  @NonNull
  public final ConstraintLayout tagsLayout;

  @NonNull
  public final RecyclerView tagsList;

  /**
   * This is a nested binding, not a View. Its views are reached through its own fields, and its
   * root is the child found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no instance can exist
   * with a missing view.
   */
  private FragmentUserDetailEditableBinding(@NonNull NestedScrollView rootView,
      @NonNull View alertBannerBorder, @NonNull ConstraintLayout alertBannerContainer,
      @NonNull TextView alertBannerMesage, @NonNull ImageView alertIcon,
      @NonNull AppCompatImageView avatar, @NonNull ProgressBar avatarProgress,
      @NonNull AppCompatTextView changePhotoLabel, @NonNull AppCompatEditText emailEditText,
      @NonNull AppCompatTextView emailHeader, @NonNull AppCompatImageView emailIcon,
      @NonNull ConstraintLayout emailLayout, @NonNull AppCompatTextView emailText,
      @NonNull AppCompatTextView firstNameHeader, @NonNull AppCompatEditText firstNameText,
      @NonNull AppCompatTextView lastNameHeader, @NonNull AppCompatEditText lastNameText,
      @NonNull ConstraintLayout nameLayout, @NonNull AppCompatTextView notesHeader,
      @NonNull AppCompatImageView notesIcon, @NonNull ConstraintLayout notesLayout,
      @NonNull AppCompatEditText notesText, @NonNull AppCompatImageView personIcon,
      @NonNull AppCompatTextView phoneHeader, @NonNull AppCompatImageView phoneIcon,
      @NonNull ConstraintLayout phoneLayout, @NonNull AppCompatEditText phoneText,
      @NonNull AppCompatTextView positionsHeader, @NonNull AppCompatImageView positionsIcon,
      @NonNull ConstraintLayout positionsLayout, @NonNull RecyclerView positionsList,
      @NonNull AppCompatTextView schedulesHeader, @NonNull AppCompatImageView schedulesIcon,
      @NonNull ConstraintLayout schedulesLayout, @NonNull RecyclerView schedulesList,
      @NonNull AppCompatTextView tagsHeader, @NonNull AppCompatImageView tagsIcon,
      @NonNull ConstraintLayout tagsLayout, @NonNull RecyclerView tagsList,
      @NonNull ToolbarDefaultBinding toolbar) {
    // The assignments do no checks of their own. The non-null guarantee on each field comes from
    // bind having already rejected any null lookup.
    this.rootView = rootView;
    this.alertBannerBorder = alertBannerBorder;
    this.alertBannerContainer = alertBannerContainer;
    this.alertBannerMesage = alertBannerMesage;
    this.alertIcon = alertIcon;
    this.avatar = avatar;
    this.avatarProgress = avatarProgress;
    this.changePhotoLabel = changePhotoLabel;
    this.emailEditText = emailEditText;
    this.emailHeader = emailHeader;
    this.emailIcon = emailIcon;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.firstNameHeader = firstNameHeader;
    this.firstNameText = firstNameText;
    this.lastNameHeader = lastNameHeader;
    this.lastNameText = lastNameText;
    this.nameLayout = nameLayout;
    this.notesHeader = notesHeader;
    this.notesIcon = notesIcon;
    this.notesLayout = notesLayout;
    this.notesText = notesText;
    this.personIcon = personIcon;
    this.phoneHeader = phoneHeader;
    this.phoneIcon = phoneIcon;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.positionsHeader = positionsHeader;
    this.positionsIcon = positionsIcon;
    this.positionsLayout = positionsLayout;
    this.positionsList = positionsList;
    this.schedulesHeader = schedulesHeader;
    this.schedulesIcon = schedulesIcon;
    this.schedulesLayout = schedulesLayout;
    this.schedulesList = schedulesList;
    this.tagsHeader = tagsHeader;
    this.tagsIcon = tagsIcon;
    this.tagsLayout = tagsLayout;
    this.tagsList = tagsList;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same NestedScrollView that bind received, which is the view a fragment hands back
   * as its content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Under the usual LayoutInflater rules, the root's layout_ attributes
   * are then not resolved against any container.
   */
  @NonNull
  public static FragmentUserDetailEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself rather
    // than the parent. Passing the parent still lets the inflater build the root's layout params
    // for that container.
    View root = inflater.inflate(R.layout.fragment_user_detail_editable, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added after inflation so that root, not parent, is what reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required child of rootView by id and returns a binding, or throws a
   * NullPointerException naming the first id it could not find. The lookups also succeed when the
   * views come from an already-inflated tree, not only one built by inflate.
   */
  @NonNull
  public static FragmentUserDetailEditableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break leaves this labelled block early and skips the return. Reaching the code after
    // the block therefore always means a lookup found nothing, and id still holds the id that
    // failed.
    missingId: {
      id = R.id.alertBannerBorder;
      View alertBannerBorder = ViewBindings.findChildViewById(rootView, id);
      if (alertBannerBorder == null) {
        break missingId;
      }

      id = R.id.alertBannerContainer;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view with the right id but an incompatible class would fail with a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout alertBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertBannerContainer == null) {
        break missingId;
      }

      id = R.id.alertBannerMesage;
      TextView alertBannerMesage = ViewBindings.findChildViewById(rootView, id);
      if (alertBannerMesage == null) {
        break missingId;
      }

      id = R.id.alertIcon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // For example, if the first five lookups succeed and avatarProgress is absent, id is left at
      // R.id.avatarProgress. The lookups after it are never run, and the message names only that
      // one view.
      id = R.id.avatarProgress;
      ProgressBar avatarProgress = ViewBindings.findChildViewById(rootView, id);
      if (avatarProgress == null) {
        break missingId;
      }

      id = R.id.changePhotoLabel;
      AppCompatTextView changePhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (changePhotoLabel == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      AppCompatEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailHeader;
      AppCompatTextView emailHeader = ViewBindings.findChildViewById(rootView, id);
      if (emailHeader == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      AppCompatImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      ConstraintLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailText;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.firstNameHeader;
      AppCompatTextView firstNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstNameHeader == null) {
        break missingId;
      }

      id = R.id.firstNameText;
      AppCompatEditText firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.lastNameHeader;
      AppCompatTextView lastNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (lastNameHeader == null) {
        break missingId;
      }

      id = R.id.lastNameText;
      AppCompatEditText lastNameText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameText == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.notesHeader;
      AppCompatTextView notesHeader = ViewBindings.findChildViewById(rootView, id);
      if (notesHeader == null) {
        break missingId;
      }

      id = R.id.notesIcon;
      AppCompatImageView notesIcon = ViewBindings.findChildViewById(rootView, id);
      if (notesIcon == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      ConstraintLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.notesText;
      AppCompatEditText notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.personIcon;
      AppCompatImageView personIcon = ViewBindings.findChildViewById(rootView, id);
      if (personIcon == null) {
        break missingId;
      }

      id = R.id.phoneHeader;
      AppCompatTextView phoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (phoneHeader == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      AppCompatImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneText;
      AppCompatEditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.positionsHeader;
      AppCompatTextView positionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (positionsHeader == null) {
        break missingId;
      }

      id = R.id.positionsIcon;
      AppCompatImageView positionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionsIcon == null) {
        break missingId;
      }

      id = R.id.positionsLayout;
      ConstraintLayout positionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionsLayout == null) {
        break missingId;
      }

      id = R.id.positionsList;
      RecyclerView positionsList = ViewBindings.findChildViewById(rootView, id);
      if (positionsList == null) {
        break missingId;
      }

      id = R.id.schedulesHeader;
      AppCompatTextView schedulesHeader = ViewBindings.findChildViewById(rootView, id);
      if (schedulesHeader == null) {
        break missingId;
      }

      id = R.id.schedulesIcon;
      AppCompatImageView schedulesIcon = ViewBindings.findChildViewById(rootView, id);
      if (schedulesIcon == null) {
        break missingId;
      }

      id = R.id.schedulesLayout;
      ConstraintLayout schedulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (schedulesLayout == null) {
        break missingId;
      }

      id = R.id.schedulesList;
      RecyclerView schedulesList = ViewBindings.findChildViewById(rootView, id);
      if (schedulesList == null) {
        break missingId;
      }

      id = R.id.tagsHeader;
      AppCompatTextView tagsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tagsHeader == null) {
        break missingId;
      }

      id = R.id.tagsIcon;
      AppCompatImageView tagsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagsIcon == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      ConstraintLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tagsList;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      // The toolbar child is looked up as a plain View, because ToolbarDefaultBinding.bind takes a
      // View and does its own typed lookups below it.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the toolbar view itself has been found. Any failure inside
      // it surfaces from that call, not through this method's missingId path.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast is done last, after all lookups have passed. A root that is not a
      // NestedScrollView therefore fails here with a ClassCastException, even though every child
      // was found.
      return new FragmentUserDetailEditableBinding((NestedScrollView) rootView, alertBannerBorder,
          alertBannerContainer, alertBannerMesage, alertIcon, avatar, avatarProgress,
          changePhotoLabel, emailEditText, emailHeader, emailIcon, emailLayout, emailText,
          firstNameHeader, firstNameText, lastNameHeader, lastNameText, nameLayout, notesHeader,
          notesIcon, notesLayout, notesText, personIcon, phoneHeader, phoneIcon, phoneLayout,
          phoneText, positionsHeader, positionsIcon, positionsLayout, positionsList, schedulesHeader,
          schedulesIcon, schedulesLayout, schedulesList, tagsHeader, tagsIcon, tagsLayout, tagsList,
          binding_toolbar);
    }
    // The id always comes from R.id, so the lookup names a resource known to this package, such as
    // "com.valnotix.wiw:id/avatar".
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends with the full
    // resource name that getResourceName returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
