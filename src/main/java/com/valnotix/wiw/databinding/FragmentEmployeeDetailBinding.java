/*
 * Holds typed references to the views of the fragment_employee_detail layout so callers can use
 * fields instead of looking views up by id. Instances come only from inflate or bind: inflate
 * builds the tree from the layout resource and hands its root to bind. bind finds each required
 * view by id and passes them all to the private constructor. The first id that cannot be found
 * stops binding with a NullPointerException naming that id. Every field is final, so an instance
 * keeps the same view references for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentEmployeeDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot() as its concrete LinearLayout type; bind casts the
   * view it receives to LinearLayout, so a root of another type fails with ClassCastException, but
   * only after all the child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null once constructed, because bind returns only after every
   * lookup found a view; code reading these fields need not null-check them.
   */
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView emailHeader;

  @NonNull
  public final AppCompatImageView emailIcon;

  /**
   * Each of the email, notes, phone, positions, schedules and tags prefixes has a ConstraintLayout
   * field beside its header, icon and content fields; the name prefix has no icon field, and
   * personIcon stands on its own.
   */
  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView nameHeader;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView noPositions;

  @NonNull
  public final AppCompatTextView noSchedules;

  @NonNull
  public final AppCompatTextView notesHeader;

  @NonNull
  public final AppCompatImageView notesIcon;

  @NonNull
  public final ConstraintLayout notesLayout;

  @NonNull
  public final AppCompatTextView notesText;

  @NonNull
  public final AppCompatImageView personIcon;

  @NonNull
  public final AppCompatTextView phoneHeader;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView positionsHeader;

  @NonNull
  public final AppCompatImageView positionsIcon;

  @NonNull
  public final ConstraintLayout positionsLayout;

  /**
   * Both RecyclerView fields are only bound here; nothing in this class sets an adapter or layout
   * manager, so the caller must attach them before any rows can show.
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
  public final AppCompatTextView tagsText;

  /**
   * Unlike the other fields, this is a nested binding object rather than a View; the toolbar's own
   * views are reached through its fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final AppCompatTextView viewAvailability;

  /**
   * Private, so an instance can only come through bind, which has already checked every argument.
   * Many parameters share a type, so a swapped argument in bind would still compile but would bind
   * the wrong view.
   */
  private FragmentEmployeeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatTextView emailHeader,
      @NonNull AppCompatImageView emailIcon, @NonNull ConstraintLayout emailLayout,
      @NonNull AppCompatTextView emailText, @NonNull AppCompatTextView nameHeader,
      @NonNull ConstraintLayout nameLayout, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView noPositions, @NonNull AppCompatTextView noSchedules,
      @NonNull AppCompatTextView notesHeader, @NonNull AppCompatImageView notesIcon,
      @NonNull ConstraintLayout notesLayout, @NonNull AppCompatTextView notesText,
      @NonNull AppCompatImageView personIcon, @NonNull AppCompatTextView phoneHeader,
      @NonNull AppCompatImageView phoneIcon, @NonNull ConstraintLayout phoneLayout,
      @NonNull AppCompatTextView phoneText, @NonNull AppCompatTextView positionsHeader,
      @NonNull AppCompatImageView positionsIcon, @NonNull ConstraintLayout positionsLayout,
      @NonNull RecyclerView positionsList, @NonNull AppCompatTextView schedulesHeader,
      @NonNull AppCompatImageView schedulesIcon, @NonNull ConstraintLayout schedulesLayout,
      @NonNull RecyclerView schedulesList, @NonNull AppCompatTextView tagsHeader,
      @NonNull AppCompatImageView tagsIcon, @NonNull ConstraintLayout tagsLayout,
      @NonNull AppCompatTextView tagsText, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull AppCompatTextView viewAvailability) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.emailHeader = emailHeader;
    this.emailIcon = emailIcon;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.nameHeader = nameHeader;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.noPositions = noPositions;
    this.noSchedules = noSchedules;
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
    this.tagsText = tagsText;
    this.toolbar = toolbar;
    this.viewAvailability = viewAvailability;
  }

  /**
   * Returns the view bind received; after inflate with attachToParent true, this is the child that
   * was added, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given, because with true LayoutInflater
    // returns the parent rather than the layout's own root, and bind needs that root. The parent
    // is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.fragment_employee_detail, parent, false);
    // Attaching is done by hand here; true with a null parent fails with a NullPointerException at
    // addView, so callers must pair true with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that has already been inflated and holds these ids; it only looks views up
   * and never inflates or attaches anything.
   */
  @NonNull
  public static FragmentEmployeeDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that was not
    // found, for the error message below.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id in place. Lookups run
    // in this fixed order and stop at the first miss: if emailText and tagsText were both absent,
    // only emailText would be reported.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id. The assignment casts the result to the declared type, so a view of the wrong class
      // with this id throws ClassCastException instead of returning null.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      id = R.id.nameHeader;
      AppCompatTextView nameHeader = ViewBindings.findChildViewById(rootView, id);
      if (nameHeader == null) {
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

      id = R.id.noPositions;
      AppCompatTextView noPositions = ViewBindings.findChildViewById(rootView, id);
      if (noPositions == null) {
        break missingId;
      }

      id = R.id.noSchedules;
      AppCompatTextView noSchedules = ViewBindings.findChildViewById(rootView, id);
      if (noSchedules == null) {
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
      AppCompatTextView notesText = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tagsText;
      AppCompatTextView tagsText = ViewBindings.findChildViewById(rootView, id);
      if (tagsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is passed on to ToolbarDefaultBinding.bind rather than
      // stored; only the resulting wrapper reaches the constructor.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.viewAvailability;
      AppCompatTextView viewAvailability = ViewBindings.findChildViewById(rootView, id);
      if (viewAvailability == null) {
        break missingId;
      }

      return new FragmentEmployeeDetailBinding((LinearLayout) rootView, avatar, emailHeader,
          emailIcon, emailLayout, emailText, nameHeader, nameLayout, nameText, noPositions,
          noSchedules, notesHeader, notesIcon, notesLayout, notesText, personIcon, phoneHeader,
          phoneIcon, phoneLayout, phoneText, positionsHeader, positionsIcon, positionsLayout,
          positionsList, schedulesHeader, schedulesIcon, schedulesLayout, schedulesList, tagsHeader,
          tagsIcon, tagsLayout, tagsText, binding_toolbar, viewAvailability);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than an integer; it throws Resources.NotFoundException itself if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no catch; a missing view ends binding rather than
    // producing a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
